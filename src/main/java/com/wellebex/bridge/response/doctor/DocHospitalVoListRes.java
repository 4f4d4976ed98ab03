package com.wellebex.bridge.response.doctor;

import com.wellebex.bridge.response.base.BasePageRes;

/**
 * 医院分页列表
 */
public class DocHospitalVoListRes extends BasePageRes<DocHospitalVoRes> {
}
