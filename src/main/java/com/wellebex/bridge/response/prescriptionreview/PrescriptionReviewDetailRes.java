/*
 * Gathers everything shown for one prescription in review. It holds the ids, the prescribing
 * doctor as a DoctorVO, the patient's name, sex and age text, and the review status with two
 * description strings. It also holds an expiry time kept as text, a version number, the drug lines
 * as DrugInfo, the pharmacist's result as a ReviewResult and a history of ReviewResultVO entries.
 * It is a plain carrier with no logic: each setter stores the reference it is given, and each
 * getter hands that same reference back.
 */
package com.wellebex.bridge.response.prescriptionreview;

import java.util.List;

/**
 * 审方概要信息
 *
 */
public class PrescriptionReviewDetailRes {

    private Long pscriptId;

    /**
     * 处方开具医生信息
     */
    private DoctorVO docInfo;

    /**
     * 处方状态
     */
    private String result;

    /**
     * 审方状态
     */
    private Integer reviewStatus;

    /**
     * 审方状态描述
     */
    private String reviewStatusDesc;

    /**
     * 审方状态描述2
     */
    private String reviewStatusSubDesc;

    /**
     * 患者姓名
     */
    private String patName;

    /**
     * 患者性别 1:男 2:女 3:不确定 9:未说明
     */
    private Integer patSex;


    /**
     * 过期时间
     */
    private String reviewExpireTime;

    /**
     * Kept as a String while pscriptId is a Long, and no code here relates the two values.
     */
    private String accPscriptId;

    /**
     * 患者年龄 多少岁+多少月
     * 注意是从大到小 大月小日如 26岁03月 3天 1天
     */
    private String patAgeDesc;

    /**
     * 版本号
     */
    private Integer version;

    /**
     * 药品明细
     */
    private List<DrugInfo> detailList;

    /**
     * 医生审方结果
     */
    private ReviewResult phaReviewResult;

    public String getAccPscriptId() {
        return accPscriptId;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it or removing from it changes this
     * object's content.
     */
    public List<DrugInfo> getDetailList() {
        return detailList;
    }

    public DoctorVO getDocInfo() {
        return docInfo;
    }

    public String getPatAgeDesc() {
        return patAgeDesc;
    }

    public String getPatName() {
        return patName;
    }

    public Integer getPatSex() {
        return patSex;
    }

    public ReviewResult getPhaReviewResult() {
        return phaReviewResult;
    }

    public Long getPscriptId() {
        return pscriptId;
    }

    public String getResult() {
        return result;
    }

    public String getReviewExpireTime() {
        return reviewExpireTime;
    }

    public Integer getVersion() {
        return version;
    }


    /**
     * Declared among the accessors rather than with the other fields, and it stays null until
     * setReviewLogs is called.
     */
    private List<ReviewResultVO> reviewLogs;

    public List<ReviewResultVO> getReviewLogs() {
        return reviewLogs;
    }

    /**
     * The parameter name differs from the field, but the list is stored as reviewLogs unchanged.
     */
    public void setReviewLogs(List<ReviewResultVO> reviewResultList) {
        this.reviewLogs = reviewResultList;
    }

    public void setAccPscriptId(String accPscriptId) {
        this.accPscriptId = accPscriptId;
    }

    public void setDetailList(List<DrugInfo> detailList) {
        this.detailList = detailList;
    }

    public void setDocInfo(DoctorVO docInfo) {
        this.docInfo = docInfo;
    }

    public void setPatAgeDesc(String patAgeDesc) {
        this.patAgeDesc = patAgeDesc;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setPatSex(Integer patSex) {
        this.patSex = patSex;
    }

    public void setPhaReviewResult(ReviewResult phaReviewResult) {
        this.phaReviewResult = phaReviewResult;
    }

    public void setPscriptId(Long pscriptId) {
        this.pscriptId = pscriptId;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setReviewExpireTime(String reviewExpireTime) {
        this.reviewExpireTime = reviewExpireTime;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    /**
     * Unboxing this into an int throws NullPointerException if it was never set.
     */
    public Integer getReviewStatus() {
        return reviewStatus;
    }

    public String getReviewStatusDesc() {
        return reviewStatusDesc;
    }

    public String getReviewStatusSubDesc() {
        return reviewStatusSubDesc;
    }

    public void setReviewStatus(Integer reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public void setReviewStatusDesc(String reviewStatusDesc) {
        this.reviewStatusDesc = reviewStatusDesc;
    }

    public void setReviewStatusSubDesc(String reviewStatusSubDesc) {
        this.reviewStatusSubDesc = reviewStatusSubDesc;
    }
}
