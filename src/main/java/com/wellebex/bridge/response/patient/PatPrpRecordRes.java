/*
 * Describes one record entry whose fields are all Strings except hosId, with plain accessors and
 * no derived values. It is the element type of PatPrpRecordListRes.
 */
package com.wellebex.bridge.response.patient;

public class PatPrpRecordRes {

    private String accessSheetId;
    /**
     * crtTime is text, unlike the Long createTime in PatMedicalRecordRes, so ordering by it
     * compares strings, not times. For example, "9" sorts after "10" unless the format pads it.
     */
    private String crtTime;
    private String deptName;
    private String diagResult;
    private String docName;
    private String drugInfo;
    /**
     * hosId is a boxed Long beside the String hosName. Nothing keeps the two consistent, and hosId
     * may be null.
     */
    private Long hosId;
    private String hosName;
    private String rpType;
    /**
     * sheetNo and accessSheetId are separate Strings, and neither is checked for presence or
     * uniqueness here.
     */
    private String sheetNo;

    public String getAccessSheetId() {
        return accessSheetId;
    }

    public String getCrtTime() {
        return crtTime;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDiagResult() {
        return diagResult;
    }

    public String getDocName() {
        return docName;
    }

    public String getDrugInfo() {
        return drugInfo;
    }

    public Long getHosId() {
        return hosId;
    }

    public String getHosName() {
        return hosName;
    }

    public String getRpType() {
        return rpType;
    }

    public String getSheetNo() {
        return sheetNo;
    }

    public void setAccessSheetId(String accessSheetId) {
        this.accessSheetId = accessSheetId;
    }

    public void setCrtTime(String crtTime) {
        this.crtTime = crtTime;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDiagResult(String diagResult) {
        this.diagResult = diagResult;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setDrugInfo(String drugInfo) {
        this.drugInfo = drugInfo;
    }

    public void setHosId(Long hosId) {
        this.hosId = hosId;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setRpType(String rpType) {
        this.rpType = rpType;
    }

    public void setSheetNo(String sheetNo) {
        this.sheetNo = sheetNo;
    }
}
