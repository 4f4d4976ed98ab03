/*
 * Holds one patient entry together with data on the last read record, as nullable boxed and string
 * values set and read through plain accessors with no checks. The age exists both as a number and
 * as display text, stored separately, so setting one never updates the other.
 */
package com.wellebex.bridge.response.patient;

public class MyConsedPatientVO {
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
    * 平台ID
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
     * Named after the field isMyPat without its prefix; it returns a Boolean null, not false, when
     * the flag was never set, so Boolean.TRUE.equals(getMyPat()) avoids unboxing a null.
     */
    public Boolean getMyPat() {
        return isMyPat;
    }

    /**
     * Boxed age; null when unset, and independent of patAgeStr.
     */
    public Integer getPatAge() {
        return patAge;
    }

    public String getPatAgeStr() {
        return patAgeStr;
    }

    public Long getPatId() {
        return patId;
    }

    public String getPatName() {
        return patName;
    }

    /**
     * Returns the whole comma-separated text; for "a,b", split(",") gives two entries, one per
     * number.
     */
    public String getPatPhoneNo() {
        return patPhoneNo;
    }

    public Integer getPatSex() {
        return patSex;
    }

    public Long getUsId() {
        return usId;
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

    /**
     * The only way to change isMyPat; it stores null as given.
     */
    public void setMyPat(Boolean myPat) {
        isMyPat = myPat;
    }

    public void setPatAge(Integer patAge) {
        this.patAge = patAge;
    }

    public void setPatAgeStr(String patAgeStr) {
        this.patAgeStr = patAgeStr;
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

    /**
     * usId and patId are separate Longs; neither setter touches the other.
     */
    public void setUsId(Long usId) {
        this.usId = usId;
    }

}
