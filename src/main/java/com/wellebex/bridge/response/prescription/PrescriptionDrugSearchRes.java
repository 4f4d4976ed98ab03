package com.wellebex.bridge.response.prescription;

import com.wellebex.bridge.response.base.BasePageRes;

/**
 * 药品搜索分页列表
 */
public class PrescriptionDrugSearchRes extends BasePageRes<PrescriptionDrugsListRes> {
}
