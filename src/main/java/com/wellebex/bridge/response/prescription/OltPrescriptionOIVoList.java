package com.wellebex.bridge.response.prescription;

import com.wellebex.bridge.response.base.BasePageRes;

/**
 * 快速处方分页列表
 */
public class OltPrescriptionOIVoList extends BasePageRes<OltPrescriptionOIVo> {
}
