/*
 * Carries the prescribing doctor's display details as four plain strings. Setters store values
 * without checks and getters return them, so any field left unset reads back as null.
 * PrescriptionReviewDetailRes holds one instance in docInfo.
 */
package com.wellebex.bridge.response.prescriptionreview;

/**
 * 处方开具医生信息
 *
 */
public class DoctorVO {

    /**
     * 处方开具医生
     */
    private String name;

    /**
     * 处方开具科室
     */
    private String deptName;

    /**
     * 处方开具医院
     */
    private String hosName;
    /**
     * 职称
     */
    private String mediLevelName;


    public String getDeptName() {
        return deptName;
    }

    public String getHosName() {
        return hosName;
    }

    public String getMediLevelName() {
        return mediLevelName;
    }

    public String getName() {
        return name;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setMediLevelName(String mediLevelName) {
        this.mediLevelName = mediLevelName;
    }

    public void setName(String name) {
        this.name = name;
    }
}
