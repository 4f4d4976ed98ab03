package com.wellebex.bridge.response.prescription;

import com.wellebex.bridge.response.base.BasePageRes;

/**
 * 病历分页列表
 */
public class MedicalRecordListVO extends BasePageRes<MedicalRecordListItemVO> {
}
