package com.wellebex.bridge.response.referral;

import com.wellebex.bridge.response.base.BasePageRes;

/**
 * 转诊会诊记录分页列表
 */
public class ReferralConsListRes extends BasePageRes<ReferralConsDetailRes> {
}
