/*
 * Carries one prescription with its patient, payment and review data, the fee, several times and
 * signatures, and a list of PrescriptionDrugInfoRes drug lines. Many values come in pairs of an
 * Integer status and a String description. The review expiry appears both as a Long and as a
 * String. Each pair stays in step only if the caller sets both values. Every accessor reads or
 * writes its field directly with no checks, and the boxed fields stay null until they are set.
 */
package com.wellebex.bridge.response.prescription;

import java.util.List;

public class OltPrescriptionOIVo {

    // 处方编码
    private Long pscriptId;
    // 患者id
    private Long patId;
    // 创建时间
    private String createTime;
    // 是否作废
    private Integer abolition;
    // 接入处方编号
    private String accPscriptId;
    // 支付状态
    private Integer payStatus;
    // 支付状态描述
    private String payStatusDesc;


    // 审核状态
    private Integer reviewStatus;
    // 审核状态描述
    private String reviewStatusDesc;

    /**
     * A second text for the review status, stored apart from reviewStatusDesc; nothing here
     * combines the two.
     */
    private String reviewStatusSubDesc;
    //审核药师信息
    private String reviewPhaName;
    /**
     * Two more strings about the reviewer, kept alongside reviewPhaName and set and read
     * independently.
     */
    private String reviewPhaMediLevelName;
    private String reviewPhaWorkPlace;

    //审核拒绝原因
    private String reviewRejectReason;

    // 处方费用
    private Double prescriptionFee;
    // 支付过期时间
    private String payExpireTime;
    // 审核过期时间戳
    private Long reviewExpireTimeStamp;
    // 审核过期时间
    private String reviewExpireTime;
    // 是否可支付
    private Integer enablePresFee;

    // 患者年龄
    private Integer patAge;
    // 患者姓名
    private String patName;
    // 患者性别
    private Integer patSex;
    //患者手机号
    private String patPhoneNo;
    //患者年龄描述
    private String patAgeDesc;

    /**
     * pStatus is an Integer code and pStatusDesc is a String. Each has its own setter, so setting
     * one leaves the other unchanged.
     */
    private Integer pStatus;
    private String pStatusDesc;

    //返回结果
    private String result;
    //处方单
    private String medicalOrder;
    // 请求时服务器的时间
    private String currentTime;
    // 签名
    private String sign;
    //支付宝签名
    private String alipaySign;
    //处方的批次号
    private Long batchNo;
    //处方的更新时间
    private String updateTime;
    //支付时间
    private String nowTime;

    /**
     * This field is package-private, unlike the others, so code in the same package can reach the
     * list without the accessors. It holds whatever list reference was last stored.
     */
    List<PrescriptionDrugInfoRes> detailList;

    public Integer getAbolition() {
        return abolition;
    }

    public String getAccPscriptId() {
        return accPscriptId;
    }

    /**
     * Reads accessVisitId, which is declared just below this getter. Java lets a method use a
     * field declared later in the class, so this order has no effect.
     */
    public String getAccessVisitId() {
        return accessVisitId;
    }

    // 接入就诊编号
    private String accessVisitId;


    public String getAlipaySign() {
        return alipaySign;
    }

    public Long getBatchNo() {
        return batchNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public List<PrescriptionDrugInfoRes> getDetailList() {
        return detailList;
    }

    public Integer getEnablePresFee() {
        return enablePresFee;
    }

    public String getMedicalOrder() {
        return medicalOrder;
    }

    public String getNowTime() {
        return nowTime;
    }

    /**
     * patAge is an Integer and patAgeDesc is a separate String, and neither is computed from the
     * other.
     */
    public Integer getPatAge() {
        return patAge;
    }

    public String getPatAgeDesc() {
        return patAgeDesc;
    }

    public Long getPatId() {
        return patId;
    }

    public String getPatName() {
        return patName;
    }

    public String getPatPhoneNo() {
        return patPhoneNo;
    }

    public Integer getPatSex() {
        return patSex;
    }

    public String getPayExpireTime() {
        return payExpireTime;
    }

    /**
     * Holds only the Integer as given. The matching text lives in payStatusDesc and is not looked
     * up from this code.
     */
    public Integer getPayStatus() {
        return payStatus;
    }

    public String getPayStatusDesc() {
        return payStatusDesc;
    }

    /**
     * prescriptionFee is a Double, so amounts are binary floating point. For example, 0.1 plus 0.2
     * gives 0.30000000000000004, so any rounding for display is up to callers.
     */
    public Double getPrescriptionFee() {
        return prescriptionFee;
    }

    public Long getPscriptId() {
        return pscriptId;
    }

    public String getResult() {
        return result;
    }

    /**
     * reviewExpireTime is a String and reviewExpireTimeStamp is a Long. No code here derives one
     * from the other, so they agree only if both were set to match.
     */
    public String getReviewExpireTime() {
        return reviewExpireTime;
    }

    public Long getReviewExpireTimeStamp() {
        return reviewExpireTimeStamp;
    }

    public String getReviewPhaMediLevelName() {
        return reviewPhaMediLevelName;
    }

    public String getReviewPhaName() {
        return reviewPhaName;
    }

    public String getReviewPhaWorkPlace() {
        return reviewPhaWorkPlace;
    }

    public String getReviewRejectReason() {
        return reviewRejectReason;
    }

    public Integer getReviewStatus() {
        return reviewStatus;
    }

    public String getReviewStatusDesc() {
        return reviewStatusDesc;
    }

    public String getReviewStatusSubDesc() {
        return reviewStatusSubDesc;
    }

    public String getSign() {
        return sign;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * With the name getpStatus, JavaBeans introspection yields the property name pStatus. A getter
     * named getPStatus would yield PStatus instead.
     */
    public Integer getpStatus() {
        return pStatus;
    }

    public String getpStatusDesc() {
        return pStatusDesc;
    }

    /**
     * abolition is a boxed Integer, and this class gives its values no meaning.
     */
    public void setAbolition(Integer abolition) {
        this.abolition = abolition;
    }

    public void setAccPscriptId(String accPscriptId) {
        this.accPscriptId = accPscriptId;
    }

    public void setAccessVisitId(String accessVisitId) {
        this.accessVisitId = accessVisitId;
    }

    /**
     * alipaySign and sign are held as plain strings; this class neither builds nor checks them.
     */
    public void setAlipaySign(String alipaySign) {
        this.alipaySign = alipaySign;
    }

    public void setBatchNo(Long batchNo) {
        this.batchNo = batchNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Stores the given list reference as is, so a caller that later changes that list also changes
     * this object's detailList.
     */
    public void setDetailList(List<PrescriptionDrugInfoRes> detailList) {
        this.detailList = detailList;
    }

    /**
     * enablePresFee is an Integer rather than a boolean, so null is possible as a state in
     * addition to whatever codes are sent.
     */
    public void setEnablePresFee(Integer enablePresFee) {
        this.enablePresFee = enablePresFee;
    }

    public void setMedicalOrder(String medicalOrder) {
        this.medicalOrder = medicalOrder;
    }

    /**
     * nowTime and currentTime are both Strings with no parsing here, so their format is whatever
     * the setter received.
     */
    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public void setPatAge(Integer patAge) {
        this.patAge = patAge;
    }

    public void setPatAgeDesc(String patAgeDesc) {
        this.patAgeDesc = patAgeDesc;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setPatPhoneNo(String patPhoneNo) {
        this.patPhoneNo = patPhoneNo;
    }

    public void setPatSex(Integer patSex) {
        this.patSex = patSex;
    }

    public void setPayExpireTime(String payExpireTime) {
        this.payExpireTime = payExpireTime;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayStatusDesc(String payStatusDesc) {
        this.payStatusDesc = payStatusDesc;
    }

    public void setPrescriptionFee(Double prescriptionFee) {
        this.prescriptionFee = prescriptionFee;
    }

    /**
     * pscriptId is a Long and accPscriptId is a separate String, and the class never links one to
     * the other.
     */
    public void setPscriptId(Long pscriptId) {
        this.pscriptId = pscriptId;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setReviewExpireTime(String reviewExpireTime) {
        this.reviewExpireTime = reviewExpireTime;
    }

    public void setReviewExpireTimeStamp(Long reviewExpireTimeStamp) {
        this.reviewExpireTimeStamp = reviewExpireTimeStamp;
    }

    public void setReviewPhaMediLevelName(String reviewPhaMediLevelName) {
        this.reviewPhaMediLevelName = reviewPhaMediLevelName;
    }

    public void setReviewPhaName(String reviewPhaName) {
        this.reviewPhaName = reviewPhaName;
    }

    public void setReviewPhaWorkPlace(String reviewPhaWorkPlace) {
        this.reviewPhaWorkPlace = reviewPhaWorkPlace;
    }

    public void setReviewRejectReason(String reviewRejectReason) {
        this.reviewRejectReason = reviewRejectReason;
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

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setpStatus(Integer pStatus) {
        this.pStatus = pStatus;
    }

    public void setpStatusDesc(String pStatusDesc) {
        this.pStatusDesc = pStatusDesc;
    }
}
