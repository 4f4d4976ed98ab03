/*
 * Holds the result of reviewing prescriptions for one patient: the review status, result text and
 * expiry, plus ids linking it to a visit and a batch. It has both a single prescription id and a
 * list of ids, and nothing here keeps the two consistent. It also has two signature strings, one
 * labelled for Alipay medical and one holding a WeChat mini-program JS ticket.
 */
package com.wellebex.bridge.response.prescription;

import java.util.List;

/**
 * 方法简述：
 * 获取审方结果
 */
public class PrescriptionSummaryRes {

    /**
     * patId and patName are set separately; no code here checks that the name matches the id.
     */
    private Long patId;
    private String patName;
    private String accessVisitId;
    //处方id
    private Long pscriptId;
    //处方ids
    private List<Long> pscriptIds;
    //审方状态
    private Integer reviewStatus;
    //审方结果描述
    private String result;
    //处方过期时间
    private String reviewExpireTime;
    private Long batchNo;
    //支付宝医疗sign
    private String alipaySign;
    //微信小程序 jsticket
    private String sign;

    public String getAccessVisitId() {
        return accessVisitId;
    }

    public String getAlipaySign() {
        return alipaySign;
    }

    public Long getBatchNo() {
        return batchNo;
    }

    public Long getPatId() {
        return patId;
    }

    public String getPatName() {
        return patName;
    }

    public Long getPscriptId() {
        return pscriptId;
    }

    public List<Long> getPscriptIds() {
        return pscriptIds;
    }

    public String getResult() {
        return result;
    }

    public String getReviewExpireTime() {
        return reviewExpireTime;
    }

    public Integer getReviewStatus() {
        return reviewStatus;
    }

    public String getSign() {
        return sign;
    }

    public void setAccessVisitId(String accessVisitId) {
        this.accessVisitId = accessVisitId;
    }

    public void setAlipaySign(String alipaySign) {
        this.alipaySign = alipaySign;
    }

    public void setBatchNo(Long batchNo) {
        this.batchNo = batchNo;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setPscriptId(Long pscriptId) {
        this.pscriptId = pscriptId;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getPscriptIds.
     */
    public void setPscriptIds(List<Long> pscriptIds) {
        this.pscriptIds = pscriptIds;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * The expiry is kept as a raw string; parsing it and knowing its format are left to the
     * caller.
     */
    public void setReviewExpireTime(String reviewExpireTime) {
        this.reviewExpireTime = reviewExpireTime;
    }

    public void setReviewStatus(Integer reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
