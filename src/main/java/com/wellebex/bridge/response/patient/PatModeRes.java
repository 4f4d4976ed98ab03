/*
 * Carries a single Integer, patManagementModel, which is null until set, so unboxing it to an int
 * needs a null check first.
 */
package com.wellebex.bridge.response.patient;

public class PatModeRes {
    private Integer patManagementModel;

    public Integer getPatManagementModel() {
        return patManagementModel;
    }

    public void setPatManagementModel(Integer patManagementModel) {
        this.patManagementModel = patManagementModel;
    }
}
