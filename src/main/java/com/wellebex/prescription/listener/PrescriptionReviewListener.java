/*
 * Single callback asking the owner to review the prescription.
 */
package com.wellebex.prescription.listener;

public interface PrescriptionReviewListener {

    void reviewPrescription();
}
