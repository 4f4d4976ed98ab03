/*
 * Callback that reports a consulting doctor and whether it is now checked.
 */
package com.wellebex.referral.listener;

import com.wellebex.bridge.response.doctor.DocVoRes;

/**
 * 会诊医生选择监听
 */
public interface ConsultDoctorSelectListener {
    void onConsultDoctorSelect(DocVoRes docVoRes, boolean isCheck);
}
