package com.wellebex.bridge.response.prescription;

import com.wellebex.bridge.response.base.BasePageRes;

/**
 * 处方分页列表
 */
public class PrescriptionVoListRes extends BasePageRes<PrescriptionVo> {
}
