/*
 * Holds one patient report entry: the patient's identity and age, the hospital and record ids, the
 * visit date, a condition description, a summary text, a review status and the report's pictures.
 * Every field is nullable and moves only through its getter and setter, with no conversion or
 * check, so dates stay unparsed strings and ids stay boxed Longs.
 */
package com.wellebex.bridge.response.patient;

public class MyPatReportInfoVo {
    /**
     * 病情描述
     */
    private String conditionDesc;
    /**
     * 辅检摘要
     */
    private String diseaseName;
    /**
     * 医院ID
     */
    private Long hosId;
    /**
     * 患者年龄
     */
    private Integer patAge;
    /**
     * 患者年龄(人可读)
     */
    private String patAgeStr;
    /**
     * 平台患者头像
     */
    private String patHeadPhoto;
    /**
     * 患者ID
     */
    private Long patId;
    /**
     * 患者就诊关联姓名
     */
    private String patName;
    /**
     * 患者性别：1：男；2：女；0:未知
     */
    private Integer patSex;
    /**
     * 档案ID
     */
    private Long priId;
    /**
     * 关联ID
     */
    private Long relationId;
    /**
     * 审核状态
     */
    private String status;
    /**
     * 就诊日期
     */
    private String treatmentDate;
    /**
     * 待查报告图片
     */
    private String uploadPics;
    /**
     * 平台ID
     */
    private Long usId;
    public String getConditionDesc() {
        return conditionDesc;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public Long getHosId() {
        return hosId;
    }

    /**
     * The numeric age and patAgeStr are independent fields; neither getter derives its result from
     * the other.
     */
    public Integer getPatAge() {
        return patAge;
    }

    public String getPatAgeStr() {
        return patAgeStr;
    }

    public String getPatHeadPhoto() {
        return patHeadPhoto;
    }

    public Long getPatId() {
        return patId;
    }

    public String getPatName() {
        return patName;
    }

    /**
     * Boxed Integer; null when unset, so unboxing it to int throws NullPointerException.
     */
    public Integer getPatSex() {
        return patSex;
    }

    public Long getPriId() {
        return priId;
    }

    public Long getRelationId() {
        return relationId;
    }

    /**
     * The review status is a String, not an Integer, so compare it with equals on text values.
     */
    public String getStatus() {
        return status;
    }

    public String getTreatmentDate() {
        return treatmentDate;
    }

    /**
     * The pictures come as one String rather than a list, so any split into separate pictures
     * happens outside this class.
     */
    public String getUploadPics() {
        return uploadPics;
    }

    public Long getUsId() {
        return usId;
    }

    public void setConditionDesc(String conditionDesc) {
        this.conditionDesc = conditionDesc;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public void setHosId(Long hosId) {
        this.hosId = hosId;
    }

    public void setPatAge(Integer patAge) {
        this.patAge = patAge;
    }

    public void setPatAgeStr(String patAgeStr) {
        this.patAgeStr = patAgeStr;
    }

    public void setPatHeadPhoto(String patHeadPhoto) {
        this.patHeadPhoto = patHeadPhoto;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setPatSex(Integer patSex) {
        this.patSex = patSex;
    }

    /**
     * priId, relationId and hosId are separate Longs; setting one leaves the others as they were.
     */
    public void setPriId(Long priId) {
        this.priId = priId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTreatmentDate(String treatmentDate) {
        this.treatmentDate = treatmentDate;
    }

    public void setUploadPics(String uploadPics) {
        this.uploadPics = uploadPics;
    }

    public void setUsId(Long usId) {
        this.usId = usId;
    }

}
