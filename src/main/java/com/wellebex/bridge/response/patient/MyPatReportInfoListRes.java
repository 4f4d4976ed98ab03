package com.wellebex.bridge.response.patient;

import com.wellebex.bridge.response.base.BasePageRes;

/**
 * 我的患者报告分页列表
 */
public class MyPatReportInfoListRes extends BasePageRes<MyPatReportInfoVo> {
}
