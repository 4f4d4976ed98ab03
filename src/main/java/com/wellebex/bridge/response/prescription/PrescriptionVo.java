/*
 * Row model for a list of prescriptions. It holds the patient, the created and updated times, a
 * status code with its text description, the payment status text, the review result, and the
 * hospital, department and doctor names. The status is held both as an Integer and as a ready-made
 * description; nothing here derives one from the other, so both must be set. Times and age are
 * plain strings, stored unparsed.
 */
package com.wellebex.bridge.response.prescription;

/**
 * 方法简述：
 * 方法简述：
 * 获取交易的开处方列表
 */
public class PrescriptionVo {
    private Long pscriptId;

    private Long patId;

    private String patName;

    /**
     * The sex code is a bare Integer; the values it may take are not defined in this class.
     */
    private Integer sex;

    /**
     * Age is stored as text, so any arithmetic on it needs the caller to parse it first.
     */
    private String age;

    private String createTime;

    private String updateTime;

    /**
     * A lower-case p followed by a capital gives the accessors getpStatus and setpStatus. Tools
     * that derive property names from accessors may map these differently from the field name, so
     * rename with care.
     */
    private Integer pStatus;

    private String pStatusDesc;

    //患者离线信息ID
    private String accessVisitId;

    //处方分批id
    private Long batchNo;

    //审方结果描述
    private String result;

    /**
     * Payment status comes only as descriptive text, with no matching code field.
     */
    private String payStatusDesc;
    //医院名称
    private String hosName;
    //科室名称
    private String sectName;
    //分e药医生
    private String docName;

    public String getAccessVisitId() {
        return accessVisitId;
    }

    public String getAge() {
        return age;
    }

    public Long getBatchNo() {
        return batchNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDocName() {
        return docName;
    }

    public String getHosName() {
        return hosName;
    }

    public Long getPatId() {
        return patId;
    }

    public String getPatName() {
        return patName;
    }

    public String getPayStatusDesc() {
        return payStatusDesc;
    }

    public Long getPscriptId() {
        return pscriptId;
    }

    public String getResult() {
        return result;
    }

    public String getSectName() {
        return sectName;
    }

    public Integer getSex() {
        return sex;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Integer getpStatus() {
        return pStatus;
    }

    public String getpStatusDesc() {
        return pStatusDesc;
    }

    public void setAccessVisitId(String accessVisitId) {
        this.accessVisitId = accessVisitId;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBatchNo(Long batchNo) {
        this.batchNo = batchNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setPayStatusDesc(String payStatusDesc) {
        this.payStatusDesc = payStatusDesc;
    }

    public void setPscriptId(Long pscriptId) {
        this.pscriptId = pscriptId;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSectName(String sectName) {
        this.sectName = sectName;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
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
