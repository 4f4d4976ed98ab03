package com.wellebex.bridge.response.doctor;

import com.wellebex.bridge.response.base.BasePageRes;

/**
 * 医生分页列表
 */
public class DocVoListRes extends BasePageRes<DocVoRes> {
}
