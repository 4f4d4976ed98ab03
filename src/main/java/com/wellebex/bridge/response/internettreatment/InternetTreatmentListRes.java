package com.wellebex.bridge.response.internettreatment;

import com.wellebex.bridge.response.base.BasePageRes;

/**
 * 互联网诊疗分页列表
 */
public class InternetTreatmentListRes extends BasePageRes<InternetTreatmentRes> {
}
