/*
 * Wraps one boolean flag, exposed as getIsExist and setIsExist, which stays false until it is set.
 */
package com.wellebex.bridge.response.prescription;

public class MedicalRecordCompletSucessVO {
    private boolean isExist;

    public boolean getIsExist() {
        return isExist;
    }

    public void setIsExist(boolean exist) {
        isExist = exist;
    }
}
