/*
 * Holds one inpatient summary as a plain bean of Strings: patient, doctor and hospital, admission
 * and discharge department and time, history texts and the discharge diagnosis. No field is
 * checked or defaulted, so each is null until set. Admission and discharge times are free Strings,
 * so nothing here ensures that the discharge time follows the admission time or that either parses
 * as a date.
 */
package com.wellebex.bridge.response.emr;

/**
 * 住院小结信息
 */
public class EmrZyInfoRes {
    /**
     * Same name and type as the summary id in EmrInfoRes and EmrMzInfoRes.
     */
    private String accessEmrId;
    /**
     * 病人姓名
     */
    private String patName;
    /**
     * 接诊医生
     */
    private String docName;
    /**
     * 接诊医院
     */
    private String hosName;
    /**
     * 就诊记录id
     */
    private String accessVisitId;

    /**
     * 入院科室
     */
    private String inHosDeptName;
    /**
     * 入院时间
     */
    private String inHosTime;
    /**
     * 出院科室
     */
    private String leaveHosDeptName;
    /**
     * 出院时间
     */
    private String leaveHosTime;
    /**
     * 入院简要病史
     */
    private String presentHistory;
    /**
     * 既往史
     */
    private String pastHistory;
    /**
     * 出院诊断
     */
    private String leaveHosSummary;


    public String getAccessEmrId() {
        return accessEmrId;
    }

    public String getAccessVisitId() {
        return accessVisitId;
    }

    public String getDocName() {
        return docName;
    }

    public String getHosName() {
        return hosName;
    }

    public String getInHosDeptName() {
        return inHosDeptName;
    }

    /**
     * Time values are Strings returned as stored; this class imposes no format.
     */
    public String getInHosTime() {
        return inHosTime;
    }

    public String getLeaveHosDeptName() {
        return leaveHosDeptName;
    }

    public String getLeaveHosSummary() {
        return leaveHosSummary;
    }

    public String getLeaveHosTime() {
        return leaveHosTime;
    }

    /**
     * The history texts are returned unchanged, with no trimming or length limit.
     */
    public String getPastHistory() {
        return pastHistory;
    }

    public String getPatName() {
        return patName;
    }

    public String getPresentHistory() {
        return presentHistory;
    }

    public void setAccessEmrId(String accessEmrId) {
        this.accessEmrId = accessEmrId;
    }

    public void setAccessVisitId(String accessVisitId) {
        this.accessVisitId = accessVisitId;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setInHosDeptName(String inHosDeptName) {
        this.inHosDeptName = inHosDeptName;
    }

    public void setInHosTime(String inHosTime) {
        this.inHosTime = inHosTime;
    }

    public void setLeaveHosDeptName(String leaveHosDeptName) {
        this.leaveHosDeptName = leaveHosDeptName;
    }

    public void setLeaveHosSummary(String leaveHosSummary) {
        this.leaveHosSummary = leaveHosSummary;
    }

    /**
     * Setting leaveHosTime does not look at inHosTime; the two are independent.
     */
    public void setLeaveHosTime(String leaveHosTime) {
        this.leaveHosTime = leaveHosTime;
    }

    public void setPastHistory(String pastHistory) {
        this.pastHistory = pastHistory;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setPresentHistory(String presentHistory) {
        this.presentHistory = presentHistory;
    }
}
