/*
 * Callback that receives a drug usage entry the user asked to delete.
 */
package com.wellebex.prescription.listener;

import com.wellebex.bridge.response.prescription.PrescriptionDrugUsageBackRes;

public interface DeleteDrugListener {

    void deleteDrug(PrescriptionDrugUsageBackRes prescriptionDrugUsageRes);
}
