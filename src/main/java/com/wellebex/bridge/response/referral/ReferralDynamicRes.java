/*
 * Plain data holder for one consultation activity entry, filled through its setters and read back
 * through its getters with no logic or checks between them. It implements no interface, so unlike
 * the Parcelable referral types beside it, it cannot be written to a Parcel.
 */
package com.wellebex.bridge.response.referral;

/**
 * 描述：会诊动态
 *
 */
public class ReferralDynamicRes {

    /**
     * A primitive int, so it reads 0 when never set, while every boxed field in this class reads
     * null until assigned.
     */
    private int total;
    private Long docId;//医生id
    private String docName;//	医生名称
    private Long rtId;//	会诊单id
    private Long rrId;//	会诊记录id
    /**
     * Time values are kept as raw strings; nothing here parses or checks their format, so callers
     * must agree on it.
     */
    private String createTime;//创建时间
    private Integer operationType;//	动态操作类型
    private String operationDesc;//	动态描述
    /**
     * Held as an unparsed string like createTime; nothing in this class keeps it ordered relative
     * to lastCreateTime.
     */
    private String firstCreateTime;
    private String lastCreateTime;
    private String operatorTitle;
    private Integer unreadFlag;//	动态未读标志
    /**
     * Boxed, so null means the value was never set; this class places no range on it.
     */
    private Integer transDirection;


    public String getCreateTime() {
        return createTime;
    }

    public Long getDocId() {
        return docId;
    }

    public String getDocName() {
        return docName;
    }

    public String getFirstCreateTime() {
        return firstCreateTime;
    }

    public String getLastCreateTime() {
        return lastCreateTime;
    }

    public String getOperationDesc() {
        return operationDesc;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public String getOperatorTitle() {
        return operatorTitle;
    }

    public Long getRrId() {
        return rrId;
    }

    public Long getRtId() {
        return rtId;
    }

    /**
     * Returns 0 rather than null when total was never set, so a 0 here cannot tell an absent total
     * from a real zero.
     */
    public int getTotal() {
        return total;
    }

    public Integer getTransDirection() {
        return transDirection;
    }

    public Integer getUnreadFlag() {
        return unreadFlag;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setFirstCreateTime(String firstCreateTime) {
        this.firstCreateTime = firstCreateTime;
    }

    public void setLastCreateTime(String lastCreateTime) {
        this.lastCreateTime = lastCreateTime;
    }

    public void setOperationDesc(String operationDesc) {
        this.operationDesc = operationDesc;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public void setOperatorTitle(String operatorTitle) {
        this.operatorTitle = operatorTitle;
    }

    public void setRrId(Long rrId) {
        this.rrId = rrId;
    }

    public void setRtId(Long rtId) {
        this.rtId = rtId;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTransDirection(Integer transDirection) {
        this.transDirection = transDirection;
    }

    public void setUnreadFlag(Integer unreadFlag) {
        this.unreadFlag = unreadFlag;
    }
}
