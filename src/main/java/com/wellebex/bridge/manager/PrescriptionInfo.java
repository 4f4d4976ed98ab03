/*
 * Mutable holder for the prescription currently being written: primary and secondary diagnosis
 * lists, a drug usage list, identifiers and text fields, each reached through a plain getter and
 * setter with no validation.
 */
package com.wellebex.bridge.manager;

import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.bridge.response.prescription.PrescriptionDrugUsageBackRes;

import java.util.ArrayList;

/**
 * 当前开处方的信息
 */

public class PrescriptionInfo {
    /**
     * List setters store the caller's list itself, so later changes made through either reference
     * are seen by both.
     */
    private ArrayList<PrescriptionDiagnosisListRes> diagnosisList;
    private ArrayList<PrescriptionDiagnosisListRes> secondaryDiagnosisList;
    private String prescriptionName;
    private ArrayList<PrescriptionDrugUsageBackRes> drugUsageList;
    private Long visitId;
    private String frequency;
    private String instruction;
    private String pharmacyName;
    private String remark;
    /**
     * status and totalCount are primitive ints and read 0 until set, so an unset value cannot be
     * told apart from 0.
     */
    private int status;
    /**
     * orderId, visitId and prescriptionId are Long and stay null until set, so unboxing an unset
     * one to long throws NullPointerException.
     */
    private Long orderId;
    private int totalCount;
    private Long prescriptionId;
    /**
     * Three states: null until setSigned is called, then true or false; unboxing the null throws.
     */
    private Boolean signed;
    private String diagnosisCode;

    public void setSecondaryDiagnosisList(ArrayList<PrescriptionDiagnosisListRes> secondaryDiagnosisList) {
        this.secondaryDiagnosisList = secondaryDiagnosisList;
    }

    public void setPrescriptionName(String prescriptionName) {
        this.prescriptionName = prescriptionName;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public ArrayList<PrescriptionDiagnosisListRes> getSecondaryDiagnosisList() {
        return secondaryDiagnosisList;
    }

    public ArrayList<PrescriptionDiagnosisListRes> getDiagnosisList() {
        return diagnosisList;
    }

    public String getPrescriptionName() {
        return prescriptionName;
    }

    public ArrayList<PrescriptionDrugUsageBackRes> getDrugUsageList() {
        return drugUsageList;
    }

    public String getFrequency() {
        return frequency;
    }

    public Boolean getSigned() {
        return signed;
    }

    public String getInstruction() {
        return instruction;
    }

    public Long getVisitId() {
        return visitId;
    }

    public String getRemark() {
        return remark;
    }

    public String getPharmacyName() {
        return pharmacyName;
    }

    public int getStatus() {
        return status;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setSigned(Boolean signed) {
        this.signed = signed;
    }

    public void setDiagnosisList(ArrayList<PrescriptionDiagnosisListRes> diagnosisList) {
        this.diagnosisList = diagnosisList;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPharmacyName(String pharmacyName) {
        this.pharmacyName = pharmacyName;
    }

    /**
     * No range check: a negative count is stored as given.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setVisitId(Long visitId) {
        this.visitId = visitId;
    }

    public void setDrugUsageList(ArrayList<PrescriptionDrugUsageBackRes> drugUsageList) {
        this.drugUsageList = drugUsageList;
    }

    public Long getPrescriptionId() {
        return prescriptionId;
    }

    /**
     * Any int is accepted; no status values are checked here.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    /**
     * Sets only the identifier; no other field is changed or reset.
     */
    public void setPrescriptionId(Long prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public String getDiagnosisCode() {
        return diagnosisCode;
    }

    /**
     * diagnosisCode is a separate string and is not derived from or kept in step with the
     * diagnosis lists.
     */
    public void setDiagnosisCode(String diagnosisCode) {
        this.diagnosisCode = diagnosisCode;
    }
}
