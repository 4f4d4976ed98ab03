package com.wellebex.bridge.response.doctor;

import com.wellebex.bridge.response.base.BasePageRes;

/**
 * 奖励金转入转出记录分页列表
 */
public class DctRewardAccountListRes extends BasePageRes<DctRewardAccountRes> {
}
