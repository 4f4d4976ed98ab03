/*
 * Holds one station record as seven string fields with plain getters and setters and no logic, so
 * every value, including the date in checkDate, keeps whatever text form the caller set. A field
 * that was never assigned reads back as null.
 */
package com.wellebex.bridge.response.station;

public class StationHosEimgRes {

    /**
     * Kept as a String, so the id is compared and passed on as text, not as a number.
     */
    private String accessPatId;
    private String checkDate;
    private String hosName;
    private String imgId;
    private String patName;
    private String sheetId;
    private String subName;

    public String getAccessPatId() {
        return accessPatId;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public String getHosName() {
        return hosName;
    }

    public String getImgId() {
        return imgId;
    }

    public String getPatName() {
        return patName;
    }

    public String getSheetId() {
        return sheetId;
    }

    public String getSubName() {
        return subName;
    }

    public void setAccessPatId(String accessPatId) {
        this.accessPatId = accessPatId;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setSheetId(String sheetId) {
        this.sheetId = sheetId;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }
}
