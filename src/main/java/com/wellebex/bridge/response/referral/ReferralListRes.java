package com.wellebex.bridge.response.referral;

import com.wellebex.bridge.response.base.BasePageRes;

/**
 * 转诊分页列表
 */
public class ReferralListRes extends BasePageRes<ReferralDetailRes> {
}
