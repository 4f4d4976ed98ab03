package com.wellebex.bridge.request;

/**
 * 接诊医生提交意见，即 ReferralRequest2.submitOpinion（70010/240）
 */
public class ReferralOpinionRequest extends ReferralRequest2 {
}
