/*
 * Holds one entry of a patient consultation list: identity, age as number and as text, avatar,
 * phone numbers, and the date, id and description of the last read record. All twelve fields are
 * nullable and change only through setters, with no checks.
 */
package com.wellebex.bridge.response.patient;

public class PatConsultListRes {
    /**
     * 上次阅读日期
     */
    private String lastConsDate;
    /**
     * 上次阅读ID
     */
    private Long lastConsId;
    /**
     * 上次阅读信息(格式：几天前 手机解析)
     */
    private String lastConsType;
    /**
     * 是否是我的患者
     */
    private Boolean isMyPat;
    /**
     * 患者年龄
     */
    private Integer patAge;
    /**
     * 患者年龄(人可读)
     */
    private String patAgeStr;
    /**
     * 平台用户头像
     */
    private String patHeadPhoto;
    /**
     * 患者ID
     */
    private Long patId;
    /**
     * 患者姓名
     */
    private String patName;
    /**
     * 患者关联手机号(多个用逗号分割)
     */
    private String patPhoneNo;
    /**
     * 患者性别：1：男；2：女；0:未知
     */
    private Integer patSex;

    /**
     * A Long kept apart from patId; setting one does not change the other.
     */
    private Long usId;

    public String getLastConsDate() {
        return lastConsDate;
    }

    public Long getLastConsId() {
        return lastConsId;
    }

    public String getLastConsType() {
        return lastConsType;
    }

    /**
     * A Boolean null means the flag was never set; Boolean.TRUE.equals(getMyPat()) treats null as
     * false without unboxing.
     */
    public Boolean getMyPat() {
        return isMyPat;
    }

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

    public String getPatPhoneNo() {
        return patPhoneNo;
    }

    public Integer getPatSex() {
        return patSex;
    }

    public Long getUsId() {
        return usId;
    }

    /**
     * By JavaBean naming this setter names the property isMyPat while getMyPat names it myPat, so
     * tools that pair accessors by property name see two different properties.
     */
    public void setIsMyPat(Boolean myPat) {
        isMyPat = myPat;
    }

    public void setLastConsDate(String lastConsDate) {
        this.lastConsDate = lastConsDate;
    }

    public void setLastConsId(Long lastConsId) {
        this.lastConsId = lastConsId;
    }

    public void setLastConsType(String lastConsType) {
        this.lastConsType = lastConsType;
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

    /**
     * Stores the comma-separated text as one String; splitting it into numbers is left to the
     * caller.
     */
    public void setPatPhoneNo(String patPhoneNo) {
        this.patPhoneNo = patPhoneNo;
    }

    public void setPatSex(Integer patSex) {
        this.patSex = patSex;
    }

    public void setUsId(Long usId) {
        this.usId = usId;
    }

}
