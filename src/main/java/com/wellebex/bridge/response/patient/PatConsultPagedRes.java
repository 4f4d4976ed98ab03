package com.wellebex.bridge.response.patient;

import com.wellebex.bridge.response.base.BasePageRes;

/**
 * 咨询过的患者分页列表
 */
public class PatConsultPagedRes extends BasePageRes<PatConsultListRes> {
}
