/*
 * Plain holder for one reminder entry's fields, read and written only through getters and setters,
 * with no validation, conversion or parceling of its own.
 */
package com.wellebex.bridge.response.patient;

public class RemindVoRes {

    /**
     * The id is boxed, so it stays null until set.
     */
    private Long remindId;
    private String remindTitle;
    private String docName;
    private String patName;
    private Integer patSex;
    /**
     * Age is a String here, kept exactly as given; this class does no conversion to a number.
     */
    private String patAge;
    private String remark;
    /**
     * bizTime and bizTimeFormat are independent strings: setting one never updates the other, so
     * callers that need both must set both.
     */
    private String bizTime;
    private String bizTimeFormat;

    public Long getRemindId() {
        return remindId;
    }

    public String getRemindTitle() {
        return remindTitle;
    }

    public String getDocName() {
        return docName;
    }

    public String getPatName() {
        return patName;
    }

    public Integer getPatSex() {
        return patSex;
    }

    public String getPatAge() {
        return patAge;
    }

    public String getRemark() {
        return remark;
    }

    public String getBizTime() {
        return bizTime;
    }

    public String getBizTimeFormat() {
        return bizTimeFormat;
    }

    public void setRemindId(Long remindId) {
        this.remindId = remindId;
    }

    public void setRemindTitle(String remindTitle) {
        this.remindTitle = remindTitle;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setPatSex(Integer patSex) {
        this.patSex = patSex;
    }

    public void setPatAge(String patAge) {
        this.patAge = patAge;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setBizTime(String bizTime) {
        this.bizTime = bizTime;
    }

    public void setBizTimeFormat(String bizTimeFormat) {
        this.bizTimeFormat = bizTimeFormat;
    }
}
