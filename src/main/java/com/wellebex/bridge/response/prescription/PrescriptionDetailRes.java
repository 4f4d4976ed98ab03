/*
 * Holds one prescription's detail: patient descriptors, diagnosis codes, drug lines as
 * PrescriptionDrugInfoRes, order text, doctor signature and result fields. Every field is private
 * with a plain getter and setter. Nothing is validated, defaulted or copied, so an unset field
 * reads back as null and lists are shared with whoever passed them in.
 */
package com.wellebex.bridge.response.prescription;

import java.util.List;

public class PrescriptionDetailRes {

    /**
     * Wrapper Integer, so it is null until set; unboxing a null value to int throws
     * NullPointerException.
     */
    private Integer abolition;
    private String accPscriptId;
    /**
     * The setter keeps the caller's list object, so later changes to that list show through
     * getDetailList.
     */
    private List<PrescriptionDrugInfoRes> detailList; // 药品明细
    private String docSignature; // 医生电子签名
    private List<String> icdCodes; // 诊断ICD代码列表
    private String medicalOrder; // 医嘱内容
    private String patAgeDesc; // 年龄描述
    private String patName;
    private String patSexDesc; // 性别描述
    private String pscriptClass;
    private String pscriptId; // 处方编号
    /**
     * result and results are separate fields, and setting one leaves the other unchanged.
     */
    private String result;
    private List<String> results;

    public Integer getAbolition() {
        return abolition;
    }

    public String getAccPscriptId() {
        return accPscriptId;
    }

    /**
     * Returns the stored list itself, not a copy, or null if setDetailList was never called.
     */
    public List<PrescriptionDrugInfoRes> getDetailList() {
        return detailList;
    }

    public String getDocSignature() {
        return docSignature;
    }

    public List<String> getIcdCodes() {
        return icdCodes;
    }

    public String getMedicalOrder() {
        return medicalOrder;
    }

    public String getPatAgeDesc() {
        return patAgeDesc;
    }

    public String getPatName() {
        return patName;
    }

    public String getPatSexDesc() {
        return patSexDesc;
    }

    public String getPscriptClass() {
        return pscriptClass;
    }

    public String getPscriptId() {
        return pscriptId;
    }

    public String getResult() {
        return result;
    }

    public List<String> getResults() {
        return results;
    }

    public void setAbolition(Integer abolition) {
        this.abolition = abolition;
    }

    public void setAccPscriptId(String accPscriptId) {
        this.accPscriptId = accPscriptId;
    }

    /**
     * Null is accepted and stored as is, so callers that iterate getDetailList must handle null.
     */
    public void setDetailList(List<PrescriptionDrugInfoRes> detailList) {
        this.detailList = detailList;
    }

    public void setDocSignature(String docSignature) {
        this.docSignature = docSignature;
    }

    public void setIcdCodes(List<String> icdCodes) {
        this.icdCodes = icdCodes;
    }

    public void setMedicalOrder(String medicalOrder) {
        this.medicalOrder = medicalOrder;
    }

    public void setPatAgeDesc(String patAgeDesc) {
        this.patAgeDesc = patAgeDesc;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setPatSexDesc(String patSexDesc) {
        this.patSexDesc = patSexDesc;
    }

    public void setPscriptClass(String pscriptClass) {
        this.pscriptClass = pscriptClass;
    }

    public void setPscriptId(String pscriptId) {
        this.pscriptId = pscriptId;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResults(List<String> results) {
        this.results = results;
    }
}
