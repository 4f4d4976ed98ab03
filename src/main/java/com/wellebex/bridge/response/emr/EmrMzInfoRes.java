/*
 * Holds one outpatient summary: header fields, a diagnosis, an order time and number, and a list
 * of order entries of type EmrYzInfoRes. It is a plain bean with no checks and is not Parcelable.
 * yzCrtTime and yzNo appear both here and in each EmrYzInfoRes, and nothing in the class keeps
 * them in step.
 */
package com.wellebex.bridge.response.emr;

import java.util.List;

/**
 * 门诊小结
 */
public class EmrMzInfoRes {
    /**
     * Same name and type as the summary id field in EmrInfoRes.
     */
    private String accessEmrId;
    /**
     * 预产期
     */
    private String expectDate;
    private String patName;
    /**
     * 接诊科室
     */
    private String deptName;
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
     * 诊断结果
     */
    private String diagResult;

    /**
     * 开单时间
     */
    private String yzCrtTime;

    /**
     * 医嘱编号
     */
    private String yzNo;

    /**
     * 门诊医嘱信息
     */
    private List<EmrYzInfoRes> yzs;

    public String getAccessEmrId() {
        return accessEmrId;
    }

    public String getAccessVisitId() {
        return accessVisitId;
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

    public String getExpectDate() {
        return expectDate;
    }

    public String getHosName() {
        return hosName;
    }

    public String getPatName() {
        return patName;
    }

    public String getYzCrtTime() {
        return yzCrtTime;
    }

    public String getYzNo() {
        return yzNo;
    }

    /**
     * Returns the stored list itself, or null if setYzs was never called, so loops over it need a
     * null check.
     */
    public List<EmrYzInfoRes> getYzs() {
        return yzs;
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

    public void setDiagResult(String diagResult) {
        this.diagResult = diagResult;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setExpectDate(String expectDate) {
        this.expectDate = expectDate;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setYzCrtTime(String yzCrtTime) {
        this.yzCrtTime = yzCrtTime;
    }

    public void setYzNo(String yzNo) {
        this.yzNo = yzNo;
    }

    /**
     * Keeps the caller's list, not a copy, so later changes to it show up through getYzs.
     */
    public void setYzs(List<EmrYzInfoRes> yzs) {
        this.yzs = yzs;
    }
}
