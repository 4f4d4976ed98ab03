package com.wellebex.bridge.request;

/**
 * 转诊单单个字段的修改，即 ReferralRequest2.updateReferralField（70010/140）
 */
public class ReferralFieldRequest extends ReferralRequest2 {
}
