package com.wellebex.patient.callback;

import com.wellebex.bridge.response.patient.PatConsultListRes;

public interface ConsultListCallback {
    void onAddPatientClick(PatConsultListRes patConsultInfo);
}
