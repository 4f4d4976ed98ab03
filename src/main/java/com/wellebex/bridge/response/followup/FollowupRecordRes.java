/*
 * Represents one follow-up record entry: the record number, the patient's id, name, sex and age,
 * the summary text and the visit time. Every field is a boxed type or string with no default, so
 * any value absent from the source stays null, and callers that unbox patSex or patId must allow
 * for that.
 */
package com.wellebex.bridge.response.followup;

/**
 * 随访记录返回的json
 */
public class FollowupRecordRes {
    private Long dvprId;              //编号
    /**
     * Age arrives as a ready-made description string rather than a number, so no age arithmetic
     * happens here.
     */
    private String patAgeDesc;        //年龄
    private Long patId;               //患者人员编号
    private String patName;           //患者姓名
    private Integer patSex;           //患者性别
    private String visitSummary;      //记录
    /**
     * Visit time is kept as text, so ordering or comparing records by it needs parsing outside
     * this class.
     */
    private String visitTime;         //随访时间

    public Long getDvprId() {
        return dvprId;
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

    public Integer getPatSex() {
        return patSex;
    }

    public String getVisitSummary() {
        return visitSummary;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setDvprId(Long dvprId) {
        this.dvprId = dvprId;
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

    public void setPatSex(Integer patSex) {
        this.patSex = patSex;
    }

    public void setVisitSummary(String visitSummary) {
        this.visitSummary = visitSummary;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }
}
