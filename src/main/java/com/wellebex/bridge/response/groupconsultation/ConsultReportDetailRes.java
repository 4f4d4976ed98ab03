/*
 * Holds the detail of one consultation report: its id, the id of the request form it belongs to,
 * the report text and the attached diagnoses.
 */
package com.wellebex.bridge.response.groupconsultation;

import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;

import java.util.List;

/**
 * 会诊报告(详情)
 */
public class ConsultReportDetailRes {
    private Long crId;                      //会诊报告ID
    private String content;                 //会诊报告内容
    private Long ctId;                      //会诊申请单ID
    /**
     * Shares the PrescriptionDiagnosisListRes element type with ConsultOpinionRes and
     * ConsOpinionVO, so a change to that type affects all three.
     */
    private List<PrescriptionDiagnosisListRes> diagnosis;

    public String getContent() {
        return content;
    }

    public Long getCrId() {
        return crId;
    }

    public Long getCtId() {
        return ctId;
    }

    public List<PrescriptionDiagnosisListRes> getDiagnosis() {
        return diagnosis;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCrId(Long crId) {
        this.crId = crId;
    }

    public void setCtId(Long ctId) {
        this.ctId = ctId;
    }

    public void setDiagnosis(List<PrescriptionDiagnosisListRes> diagnosis) {
        this.diagnosis = diagnosis;
    }
}
