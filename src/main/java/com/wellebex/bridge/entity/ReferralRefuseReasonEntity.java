/*
 * Plain holder for one referral refusal reason: a numeric code paired with its display name.
 */
package com.wellebex.bridge.entity;

/**
 * 转诊拒绝原因
 */
public class ReferralRefuseReasonEntity {
    private int code;
    private String name;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
