/*
 * Holds one report entry as six Strings, including its check date kept as text, with plain getters
 * and setters.
 */
package com.wellebex.bridge.response.patient;

public class PatReportRecordVO {

    /**
     * checkDate is never parsed, so a sort on it is a text sort. That only matches date order if
     * every value uses the same zero-padded format.
     */
    private String checkDate;
    private String docName;
    private String fb1;
    private String hosName;
    /**
     * sheetId is a String, so it is compared with equals, and no numeric range is implied.
     */
    private String sheetId;
    private String sheetName;

    public String getCheckDate() {
        return checkDate;
    }

    public String getDocName() {
        return docName;
    }

    public String getFb1() {
        return fb1;
    }

    public String getHosName() {
        return hosName;
    }

    public String getSheetId() {
        return sheetId;
    }

    public String getSheetName() {
        return sheetName;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setFb1(String fb1) {
        this.fb1 = fb1;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setSheetId(String sheetId) {
        this.sheetId = sheetId;
    }

    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }
}
