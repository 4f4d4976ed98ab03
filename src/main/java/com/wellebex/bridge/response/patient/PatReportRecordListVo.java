package com.wellebex.bridge.response.patient;

import com.wellebex.bridge.response.base.BasePageRes;

/**
 * 患者报告记录分页列表
 */
public class PatReportRecordListVo extends BasePageRes<PatReportRecordVO> {
}
