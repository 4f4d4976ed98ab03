/*
 * Holds one medical record entry as eight String fields with plain accessors. It is the element
 * type listed by PatMedicalRecordListVO.
 */
package com.wellebex.bridge.response.patient;

public class PatMedicalRecordVO {

    /**
     * The two access ids are Strings rather than numbers, so leading zeros or non-digit characters
     * pass through unchanged.
     */
    private String accessEmrId;
    private String accessVisitId;
    private String deptName;
    private String diagResults;
    /**
     * docNames is one String, not a list, so any splitting into separate names is left to the
     * reader.
     */
    private String docNames;
    /**
     * expectDate is kept as text and is never parsed or validated here, so a malformed date is
     * only noticed by code that parses it later.
     */
    private String expectDate;
    private String hosName;
    private String leaveHosSummary;

    public String getAccessEmrId() {
        return accessEmrId;
    }

    public String getAccessVisitId() {
        return accessVisitId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDiagResults() {
        return diagResults;
    }

    public String getDocNames() {
        return docNames;
    }

    public String getExpectDate() {
        return expectDate;
    }

    public String getHosName() {
        return hosName;
    }

    public String getLeaveHosSummary() {
        return leaveHosSummary;
    }

    public void setAccessEmrId(String accessEmrId) {
        this.accessEmrId = accessEmrId;
    }

    public void setAccessVisitId(String accessVisitId) {
        this.accessVisitId = accessVisitId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDiagResults(String diagResults) {
        this.diagResults = diagResults;
    }

    public void setDocNames(String docNames) {
        this.docNames = docNames;
    }

    public void setExpectDate(String expectDate) {
        this.expectDate = expectDate;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setLeaveHosSummary(String leaveHosSummary) {
        this.leaveHosSummary = leaveHosSummary;
    }
}
