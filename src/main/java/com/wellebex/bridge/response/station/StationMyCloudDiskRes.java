/*
 * Holds one station record in nine fields, each with a getter and setter that store and return the
 * value unchanged. Most fields are strings, but sheetType and ytSheetId are boxed wrappers. They
 * read back as null when unset, and unboxing them into int or long without a null check throws a
 * NullPointerException.
 */
package com.wellebex.bridge.response.station;

public class StationMyCloudDiskRes {

    private String accessPatId;
    private String checkDate;
    private String dssId;
    private String hosName;
    private String patName;
    private String sheetId;
    /**
     * An Integer rather than an int, so an absent value stays null instead of becoming 0.
     */
    private Integer sheetType;
    private String subName;
    /**
     * A Long, while sheetId is a String, so the two ids have different types and can't be compared
     * directly.
     */
    private Long ytSheetId;

    public String getAccessPatId() {
        return accessPatId;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public String getDssId() {
        return dssId;
    }

    public String getHosName() {
        return hosName;
    }

    public String getPatName() {
        return patName;
    }

    public String getSheetId() {
        return sheetId;
    }

    public Integer getSheetType() {
        return sheetType;
    }

    public String getSubName() {
        return subName;
    }

    public Long getYtSheetId() {
        return ytSheetId;
    }

    public void setAccessPatId(String accessPatId) {
        this.accessPatId = accessPatId;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public void setDssId(String dssId) {
        this.dssId = dssId;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setSheetId(String sheetId) {
        this.sheetId = sheetId;
    }

    public void setSheetType(Integer sheetType) {
        this.sheetType = sheetType;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setYtSheetId(Long ytSheetId) {
        this.ytSheetId = ytSheetId;
    }
}
