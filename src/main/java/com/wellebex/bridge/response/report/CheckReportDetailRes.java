/*
 * Mutable data holder for one check report's details: patient fields, a diagnoses list, a list of
 * report items, a total fee and status fields. Each value is read and written through a plain
 * getter and setter, with no validation, defaults or derived values.
 */
package com.wellebex.bridge.response.report;

import com.wellebex.bridge.response.prescription.ConsDiagnoseVo;

import java.util.List;

public class CheckReportDetailRes {

    private String accessVisitId;
    private String age;
    /**
     * The diagnoses list is stored and returned as the same object, not copied, so a caller's
     * later changes to it show up here; it is null until set.
     */
    private List<ConsDiagnoseVo> diagnoses;
    private String docDigitalStamp;
    /**
     * Each ReportItemTypeRes entry can turn itself into JSON or a Parcel, but this class does
     * neither for its list.
     */
    private List<ReportItemTypeRes> items;
    private String patName;
    private String patTell;
    /**
     * sex and sheetStatus are boxed Integers that stay null until set, so unboxing an unset value
     * into an int throws NullPointerException.
     */
    private Integer sex;
    private Integer sheetStatus;

    /**
     * totalFee is set on its own and is not computed from the item prices in items.
     */
    private Double totalFee;
    private String yzType;

    public String getAccessVisitId() {
        return this.accessVisitId;
    }

    public String getAge() {
        return this.age;
    }

    public List<ConsDiagnoseVo> getDiagnoses() {
        return this.diagnoses;
    }

    public String getDocDigitalStamp() {
        return this.docDigitalStamp;
    }

    public List<ReportItemTypeRes> getItems() {
        return this.items;
    }

    public String getPatName() {
        return this.patName;
    }

    public String getPatTell() {
        return this.patTell;
    }

    public Integer getSex() {
        return this.sex;
    }

    public Integer getSheetStatus() {
        return this.sheetStatus;
    }

    public Double getTotalFee() {
        return this.totalFee;
    }

    public String getYzType() {
        return this.yzType;
    }

    public void setAccessVisitId(String accessVisitId) {
        this.accessVisitId = accessVisitId;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setDiagnoses(List<ConsDiagnoseVo> diagnoses) {
        this.diagnoses = diagnoses;
    }

    public void setDocDigitalStamp(String docDigitalStamp) {
        this.docDigitalStamp = docDigitalStamp;
    }

    public void setItems(List<ReportItemTypeRes> items) {
        this.items = items;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setPatTell(String patTell) {
        this.patTell = patTell;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSheetStatus(Integer sheetStatus) {
        this.sheetStatus = sheetStatus;
    }

    public void setTotalFee(Double totalFee) {
        this.totalFee = totalFee;
    }

    public void setYzType(String yzType) {
        this.yzType = yzType;
    }
}
