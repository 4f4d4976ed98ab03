/*
 * Callbacks from drug list rows: add or look with the row position and drug, and the lack register
 * tap.
 */
package com.wellebex.prescription.listener;

import com.wellebex.bridge.response.prescription.PrescriptionDrugsListRes;

public interface DrugActionListener {

    void addListener(int position, PrescriptionDrugsListRes prescriptionDrugsListRes);

    void lookListener(int position, PrescriptionDrugsListRes prescriptionDrugsListRes);

    void lackListener();
}
