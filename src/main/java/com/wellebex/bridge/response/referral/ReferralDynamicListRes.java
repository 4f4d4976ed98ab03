package com.wellebex.bridge.response.referral;

import com.wellebex.bridge.response.base.BasePageRes;

/**
 * 转诊动态分页列表
 */
public class ReferralDynamicListRes extends BasePageRes<ReferralDynamicRes> {
}
