/*
 * Holds one drug line of a prescription under review: its identity, names, spec, dosage totals,
 * packaging, usage text and the system review outcome for that line. PrescriptionReviewDetailRes
 * keeps a list of these in detailList. Every field is a wrapper type or a String that its setter
 * stores as given, so a missing value is null rather than zero. Nothing checks that the status or
 * type codes fall inside the documented sets.
 */
package com.wellebex.bridge.response.prescriptionreview;

public class DrugInfo {

    private Long dpId;

    /**
     * 药品商品名
     */
    private String drugTradeName;
    /**
     * 药品通用名
     */
    private String drugChemName;
    /**
     * 药品规格
     */
    private String drugSpec;
    /**
     * 药品厂家
     */
    private String drugManufaturer;
    /**
     * 药品总量
     */
    private Integer medTotalDosage;
    /**
     * 药品总量单位
     */
    private String medTotalDosageUnit;
    /**
     * 最小包装数量
     */
    private Integer minPackNum;

    /**
     * 最小包装单位
     */
    private String minPackUnit;

    /**
     * 用法用量
     */
    private String usageDesc;

    /**
     * 审方状态 0:无问题 1:存在不适宜
     */
    private Integer sysReviewStatus;

    /**
     * 审方备注
     */
    private String sysReviewNote;

    /**
     * 药品类型 0:西药 1:中成 2:中草 3:溶液 4:分装 5:自带
     */
    private Integer type;

    public Long getDpId() {
        return dpId;
    }

    public String getDrugChemName() {
        return drugChemName;
    }

    public String getDrugManufaturer() {
        return drugManufaturer;
    }

    public String getDrugSpec() {
        return drugSpec;
    }

    public String getDrugTradeName() {
        return drugTradeName;
    }

    /**
     * Returns the Integer as stored, and a caller that unboxes it into an int gets a
     * NullPointerException when it was never set.
     */
    public Integer getMedTotalDosage() {
        return medTotalDosage;
    }

    public String getMedTotalDosageUnit() {
        return medTotalDosageUnit;
    }

    public Integer getMinPackNum() {
        return minPackNum;
    }

    public String getMinPackUnit() {
        return minPackUnit;
    }

    public String getSysReviewNote() {
        return sysReviewNote;
    }

    /**
     * The value is not checked against the 0 and 1 codes noted on the field, so any Integer, or
     * null, can come back.
     */
    public Integer getSysReviewStatus() {
        return sysReviewStatus;
    }

    /**
     * As with the status, the type code comes back unchecked. A caller switching on it needs a
     * default branch for values outside 0 to 5 and for null.
     */
    public Integer getType() {
        return type;
    }

    public String getUsageDesc() {
        return usageDesc;
    }

    public void setDpId(Long dpId) {
        this.dpId = dpId;
    }

    public void setDrugChemName(String drugChemName) {
        this.drugChemName = drugChemName;
    }

    public void setDrugManufaturer(String drugManufaturer) {
        this.drugManufaturer = drugManufaturer;
    }

    public void setDrugSpec(String drugSpec) {
        this.drugSpec = drugSpec;
    }

    public void setDrugTradeName(String drugTradeName) {
        this.drugTradeName = drugTradeName;
    }

    public void setMedTotalDosage(Integer medTotalDosage) {
        this.medTotalDosage = medTotalDosage;
    }

    public void setMedTotalDosageUnit(String medTotalDosageUnit) {
        this.medTotalDosageUnit = medTotalDosageUnit;
    }

    public void setMinPackNum(Integer minPackNum) {
        this.minPackNum = minPackNum;
    }

    public void setMinPackUnit(String minPackUnit) {
        this.minPackUnit = minPackUnit;
    }

    public void setSysReviewNote(String sysReviewNote) {
        this.sysReviewNote = sysReviewNote;
    }

    public void setSysReviewStatus(Integer sysReviewStatus) {
        this.sysReviewStatus = sysReviewStatus;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUsageDesc(String usageDesc) {
        this.usageDesc = usageDesc;
    }

}
