/*
 * Holds a consultation opinion tied to both the request form id and the response form id, with the
 * opinion text and its list of diagnoses. Unlike ConsOpinionVO it does not implement Parcelable,
 * so it cannot be written to a Parcel as it stands.
 */
package com.wellebex.bridge.response.groupconsultation;

import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;

import java.util.List;

public class ConsultOpinionRes {

    private Long ctId;//会诊申请单ID
    private Long ctrId;//会诊响应单ID
    private String opinion;
    /**
     * Stored as given, and null until setDiagnosis is called.
     */
    private List<PrescriptionDiagnosisListRes> diagnosis;

    public Long getCtId() {
        return ctId;
    }

    public Long getCtrId() {
        return ctrId;
    }

    public List<PrescriptionDiagnosisListRes> getDiagnosis() {
        return diagnosis;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setCtId(Long ctId) {
        this.ctId = ctId;
    }

    public void setCtrId(Long ctrId) {
        this.ctrId = ctrId;
    }

    public void setDiagnosis(List<PrescriptionDiagnosisListRes> diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }
}
