/*
 * Holds one entry of a prescription's review history, which PrescriptionReviewDetailRes keeps as
 * the reviewLogs list. Its fields mirror ReviewResult, except that it adds opspId and roleType and
 * carries reviewStatusSubDesc where ReviewResult has reviewStatusDesc. All values are stored and
 * returned unchanged, and each starts null until set.
 */
package com.wellebex.bridge.response.prescriptionreview;

/**
 * 药师审方信息
 */
public class ReviewResultVO {

    /**
     * 处方ID
     */
    private Long opspId;

    /**
     * 审方结果
     */
    private Integer reviewStatus;

    /**
     * 审方结果文字描述
     */
    private String reviewStatusSubDesc;

    /**
     * 驳回理由
     */
    private String rejectReason;

    /**
     * 审方时间
     */
    private String reviewTime;
    /**
     * 角色类型
     */
    private Integer roleType;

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

    /**
     * Kept separately from opspId, and setting one never changes the other.
     */
    private Long opalId;

    public String getHosName() {
        return hosName;
    }

    public String getMediLevelName() {
        return mediLevelName;
    }

    public Long getOpalId() {
        return opalId;
    }

    public Long getOpspId() {
        return opspId;
    }

    public String getPharmacistName() {
        return pharmacistName;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    /**
     * Like roleType, this Integer is returned unchecked, and unboxing it when unset throws
     * NullPointerException.
     */
    public Integer getReviewStatus() {
        return reviewStatus;
    }

    /**
     * ReviewResult uses the name reviewStatusDesc where this class uses reviewStatusSubDesc. Code
     * that copies between the two types by matching property names would leave this field empty.
     */
    public String getReviewStatusSubDesc() {
        return reviewStatusSubDesc;
    }

    public String getReviewTime() {
        return reviewTime;
    }

    /**
     * No set of role codes is defined or checked here, so any Integer or null is kept.
     */
    public Integer getRoleType() {
        return roleType;
    }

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

    public void setOpspId(Long opspId) {
        this.opspId = opspId;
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

    public void setReviewStatusSubDesc(String reviewStatusSubDesc) {
        this.reviewStatusSubDesc = reviewStatusSubDesc;
    }

    public void setReviewTime(String reviewTime) {
        this.reviewTime = reviewTime;
    }

    public void setRoleType(Integer roleType) {
        this.roleType = roleType;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }


}
