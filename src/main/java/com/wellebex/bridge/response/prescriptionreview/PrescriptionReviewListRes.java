package com.wellebex.bridge.response.prescriptionreview;

import com.wellebex.bridge.response.base.BasePageRes;

/**
 * 处方审核分页列表
 */
public class PrescriptionReviewListRes extends BasePageRes<PrescriptionReviewRes> {
}
