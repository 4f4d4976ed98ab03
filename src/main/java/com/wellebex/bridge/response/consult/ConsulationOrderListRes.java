package com.wellebex.bridge.response.consult;

import com.wellebex.bridge.response.base.BasePageRes;

/**
 * 问诊订单分页列表
 */
public class ConsulationOrderListRes extends BasePageRes<ConsulationOrderRes> {
}
