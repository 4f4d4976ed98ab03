package com.wellebex.bridge.response.olt;

import com.wellebex.bridge.response.base.BasePageRes;

/**
 * 复诊订单分页列表
 */
public class OltOrderListRes extends BasePageRes<OltOrderRes> {
}
