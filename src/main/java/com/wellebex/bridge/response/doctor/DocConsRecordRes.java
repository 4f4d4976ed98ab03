/*
 * One consultation record seen from the doctor's side: a status and three time strings, plus the
 * patient's id, name, age, sex, phone, photo and words, and a usId. All fields are independent and
 * are set and read through accessors that pass values unchanged.
 */
package com.wellebex.bridge.response.doctor;

/**
 * 医生问诊记录 POJO
 */
public class DocConsRecordRes {
    /**
     * Times are Strings and are not parsed here, so comparing createTime, startTime and finishTime
     * needs conversion by the caller.
     */
    private String createTime;
    private String consStatus;
    private String finishTime;
    /**
     * Boxed Integer, null when not set; no range is enforced on age.
     */
    private Integer patAge;
    private String patHeadPhoto;
    /**
     * patId and usId are separate Long ids; neither is derived from the other here.
     */
    private Long patId;
    private String patName;
    private String patPhoneNo;
    /**
     * Sex is an Integer code whose values are not defined in this class.
     */
    private Integer patSex;
    private String patWords;
    private String startTime;
    private Long usId;

    public String getConsStatus() {
        return consStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public Integer getPatAge() {
        return patAge;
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

    public String getPatPhoneNo() {
        return patPhoneNo;
    }

    public Integer getPatSex() {
        return patSex;
    }

    public String getPatWords() {
        return patWords;
    }

    public String getStartTime() {
        return startTime;
    }

    public Long getUsId() {
        return usId;
    }

    public void setConsStatus(String consStatus) {
        this.consStatus = consStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setPatAge(Integer patAge) {
        this.patAge = patAge;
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

    public void setPatPhoneNo(String patPhoneNo) {
        this.patPhoneNo = patPhoneNo;
    }

    public void setPatSex(Integer patSex) {
        this.patSex = patSex;
    }

    public void setPatWords(String patWords) {
        this.patWords = patWords;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUsId(Long usId) {
        this.usId = usId;
    }
}
