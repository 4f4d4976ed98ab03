package com.wellebex.referral.enums;

/**
 * 转诊类型
 */
public enum ReferralEnums$ReferralType {
    /**
     * 转入
     */
    IN,
    /**
     * 转出
     */
    OUT
}
