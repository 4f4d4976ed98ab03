/*
 * Describes one visit record entry. It is built either through the no-argument constructor and
 * setters, or all at once through the ten-argument constructor, and no field is checked or
 * derived.
 */
package com.wellebex.bridge.response.patient;

/**
 * 就诊记录
 */
public class PatMedicalRecordRes {
    private Long bizId;
    private String bizType;
    private String subBizType;
    /**
     * The accessors for this field are getCurrentDoctor and setCurrentDoctor, so bean tools that
     * go by accessor names see the property as currentDoctor, not isCurrentDoctor. Being a
     * Boolean, it may also be null, which is neither true nor false.
     */
    private Boolean isCurrentDoctor;
    private String showType;
    private String hosName;
    private String docName;
    private String sectName;
    private String diagnoses; //诊断结果
    /**
     * Held as a Long, unlike the String time fields in the other record types here. No unit or
     * format is fixed in this class.
     */
    private Long createTime;

    public PatMedicalRecordRes() {
    }

    public Long getBizId() {
        return bizId;
    }

    public String getBizType() {
        return bizType;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Boolean getCurrentDoctor() {
        return isCurrentDoctor;
    }

    public String getDiagnoses() {
        return diagnoses;
    }

    public String getDocName() {
        return docName;
    }

    public String getHosName() {
        return hosName;
    }

    public String getSectName() {
        return sectName;
    }

    public String getShowType() {
        return showType;
    }

    public String getSubBizType() {
        return subBizType;
    }

    public void setBizId(Long bizId) {
        this.bizId = bizId;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCurrentDoctor(Boolean currentDoctor) {
        isCurrentDoctor = currentDoctor;
    }

    public void setDiagnoses(String diagnoses) {
        this.diagnoses = diagnoses;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setSectName(String sectName) {
        this.sectName = sectName;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setSubBizType(String subBizType) {
        this.subBizType = subBizType;
    }

    /**
     * Parameter order matches the field order above. Seven of the ten are Strings, five of them
     * adjacent from showType through diagnoses, so a swapped pair compiles and silently lands in
     * the wrong field, for example docName passed where hosName belongs.
     */
    public PatMedicalRecordRes(Long bizId, String bizType, String subBizType, Boolean isCurrentDoctor, String showType, String hosName, String docName, String sectName, String diagnoses, Long createTime) {
        this.bizId = bizId;
        this.bizType = bizType;
        this.subBizType = subBizType;
        this.isCurrentDoctor = isCurrentDoctor;
        this.showType = showType;
        this.hosName = hosName;
        this.docName = docName;
        this.sectName = sectName;
        this.diagnoses = diagnoses;
        this.createTime = createTime;
    }
}
