/*
 * Holds one pharmacist review outcome: the status code and its text, a rejection reason, the
 * review time as a string, a signature string, and the reviewer's name, hospital and title.
 * PrescriptionReviewDetailRes exposes one as phaReviewResult. It has no logic. Fields start null,
 * setters store values unchecked, and nothing ties rejectReason to any particular status value.
 */
package com.wellebex.bridge.response.prescriptionreview;

/**
 * 处方审方结果信息
 *
 */
public class ReviewResult {

    /**
     * ReviewResultVO has a field with the same name and Long type, and nothing here links the two.
     */
    private Long opalId;
    /**
     * 审方结果
     */
    private Integer reviewStatus;

    /**
     * 审方结果文字描述
     */
    private String reviewStatusDesc;

    /**
     * 驳回理由
     */
    private String rejectReason;

    /**
     * 审方时间
     */
    private String reviewTime;

    /**
     * CA签名 PDF格式
     */
    private String signature;

    /**
     * 医生姓名
     */
    private String pharmacistName;

    /**
     * 医院名称
     */
    private String hosName;

    /**
     * 职称
     */
    private String mediLevelName;


    public String getHosName() {
        return hosName;
    }

    public String getMediLevelName() {
        return mediLevelName;
    }

    public Long getOpalId() {
        return opalId;
    }

    public String getPharmacistName() {
        return pharmacistName;
    }


    public String getRejectReason() {
        return rejectReason;
    }

    /**
     * Setting the code does not update reviewStatusDesc, so each must be set on its own.
     */
    public Integer getReviewStatus() {
        return reviewStatus;
    }

    public String getReviewStatusDesc() {
        return reviewStatusDesc;
    }

    public String getReviewTime() {
        return reviewTime;
    }

    /**
     * Returns the signature text exactly as stored, and this class does no encoding or decoding of
     * it.
     */
    public String getSignature() {
        return signature;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setMediLevelName(String mediLevelName) {
        this.mediLevelName = mediLevelName;
    }

    public void setOpalId(Long opalId) {
        this.opalId = opalId;
    }

    public void setPharmacistName(String pharmacistName) {
        this.pharmacistName = pharmacistName;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setReviewStatus(Integer reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public void setReviewStatusDesc(String reviewStatusDesc) {
        this.reviewStatusDesc = reviewStatusDesc;
    }

    public void setReviewTime(String reviewTime) {
        this.reviewTime = reviewTime;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
