package com.wellebex.bridge.response.report;

import com.wellebex.bridge.response.base.BasePageRes;

/**
 * 医生开单报告分页列表
 */
public class ReportListVO extends BasePageRes<ReportListItem> {
}
