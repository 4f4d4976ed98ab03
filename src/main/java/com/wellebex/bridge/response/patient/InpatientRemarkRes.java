/*
 * Wraps a single remark string for an inpatient, set and read without checks.
 */
package com.wellebex.bridge.response.patient;

/**
 * 住院患者备注
 */
public class InpatientRemarkRes {
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
