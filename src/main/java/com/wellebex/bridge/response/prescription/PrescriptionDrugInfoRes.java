/*
 * Holds one drug line of a prescription: identifiers, names, dosage, packaging, frequency, usage,
 * day counts, remarks and two display flags. Most fields are protected so subclasses can read them
 * directly. dismounting, isSharePre and isShowHeadPatInfo are private and reachable only through
 * their accessors. Accessors do no conversion or validation, and wrapper-typed fields stay null
 * until set, while the two booleans default to false.
 */
package com.wellebex.bridge.response.prescription;

public class PrescriptionDrugInfoRes {
    protected Integer dfDayNum; // 配药天数
    /**
     * Private, unlike most fields, so subclasses must use getDismounting and setDismounting; it is
     * null until set.
     */
    private Integer dismounting;
    protected Long dpId; // 主键
    /**
     * Stored as Double while minPackNum is Integer, so fractional package counts fit here but not
     * there.
     */
    protected Double drugApperanceNum; // 包装数量
    protected String drugApperanceUnit; // 包装单位
    protected String drugChemName; // 药品化学名
    protected String drugCode;
    /**
     * Numeric Double, while oneDosage is a String; this class never derives one from the other.
     */
    protected Double drugDosageNum; // 剂量
    protected String drugDosageUnit; // 剂量单位
    protected String drugManufaturer; // 厂家
    protected String drugPackingUnit; // 售卖单位
    protected String drugSpec; // 规格
    protected String drugTradeName; // 商品名
    protected String frequencyCode; // 用药频次代码
    /**
     * Kept as a String even though it names a quantity, so arithmetic on it needs parsing first.
     */
    protected String frequencyQty; // 频次数量
    protected String frequencyText; // 频次说明
    /**
     * Primitive boolean, so it is false unless setSharePre(true) is called; its accessors are
     * isSharePre and setSharePre, without "is" in the setter.
     */
    private boolean isSharePre;//是不是共享开立处方
    private boolean isShowHeadPatInfo;//是不是在处方笺模版第一条显示患者信息
    protected String itemTitle; // 药品名称
    protected Integer minPackNum; // 最小包装数量
    protected String minPackNumDesc; // 最小包装数量描述
    protected String minPackUnit; // 最小包装单位
    /**
     * oneDosage and totalDosage are Strings with no link in this class; a total is never computed
     * from the single dose and the day count.
     */
    protected String oneDosage; // 单次剂量
    protected String oneDosageUnit; // 单次剂量单位
    protected String otherRemark; // 其它说明 备注
    protected String remark; // 备注
    protected String totalDosage; // 总量
    /**
     * Integer code whose allowed values are not defined in this class; it is null when unset.
     */
    protected Integer type; // 药品类型
    protected String usageCode; // 用法代码
    protected String usageDesc;
    protected String usageText; // 用法说明
    /**
     * useDay and dfDayNum are independent fields, so setting one does not update the other.
     */
    protected Integer useDay;//用药天数
    protected String useRemarkCode;//用药备注代码
    protected String useRemarkText;//用药备注
    /**
     * The accessors keep a lower-case p after get and set, so callers must use getpMedDetailId and
     * setpMedDetailId exactly.
     */
    protected Long pMedDetailId;

    public Integer getDfDayNum() {
        return dfDayNum;
    }

    /**
     * Returns Integer; code that unboxes it to int throws NullPointerException when dismounting
     * was never set.
     */
    public Integer getDismounting() {
        return dismounting;
    }

    public Long getDpId() {
        return dpId;
    }

    public Double getDrugApperanceNum() {
        return drugApperanceNum;
    }

    public String getDrugApperanceUnit() {
        return drugApperanceUnit;
    }

    public String getDrugChemName() {
        return drugChemName;
    }

    public String getDrugCode() {
        return drugCode;
    }

    public Double getDrugDosageNum() {
        return drugDosageNum;
    }

    public String getDrugDosageUnit() {
        return drugDosageUnit;
    }

    public String getDrugManufaturer() {
        return drugManufaturer;
    }

    public String getDrugPackingUnit() {
        return drugPackingUnit;
    }

    public String getDrugSpec() {
        return drugSpec;
    }

    public String getDrugTradeName() {
        return drugTradeName;
    }

    public String getFrequencyCode() {
        return frequencyCode;
    }

    public String getFrequencyQty() {
        return frequencyQty;
    }

    public String getFrequencyText() {
        return frequencyText;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public Integer getMinPackNum() {
        return minPackNum;
    }

    public String getMinPackNumDesc() {
        return minPackNumDesc;
    }

    public String getMinPackUnit() {
        return minPackUnit;
    }

    public String getOneDosage() {
        return oneDosage;
    }

    public String getOneDosageUnit() {
        return oneDosageUnit;
    }

    public String getOtherRemark() {
        return otherRemark;
    }

    public String getRemark() {
        return remark;
    }

    public String getTotalDosage() {
        return totalDosage;
    }

    /**
     * A null type unboxed in a switch or a comparison with int throws NullPointerException, so
     * check it for null first.
     */
    public Integer getType() {
        return type;
    }

    public String getUsageCode() {
        return usageCode;
    }

    public String getUsageDesc() {
        return usageDesc;
    }

    public String getUsageText() {
        return usageText;
    }

    /**
     * Returns null, not 0, when no day count was set.
     */
    public Integer getUseDay() {
        return useDay;
    }

    public String getUseRemarkCode() {
        return useRemarkCode;
    }

    public String getUseRemarkText() {
        return useRemarkText;
    }

    /**
     * Returns the raw Long, which stays null when the line has no stored id.
     */
    public Long getpMedDetailId() {
        return pMedDetailId;
    }

    public boolean isSharePre() {
        return isSharePre;
    }

    /**
     * Reads false by default, so the patient-info flag is off unless a caller sets it.
     */
    public boolean isShowHeadPatInfo() {
        return isShowHeadPatInfo;
    }

    public void setDfDayNum(Integer dfDayNum) {
        this.dfDayNum = dfDayNum;
    }

    public void setDismounting(Integer dismounting) {
        this.dismounting = dismounting;
    }

    public void setDpId(Long dpId) {
        this.dpId = dpId;
    }

    public void setDrugApperanceNum(Double drugApperanceNum) {
        this.drugApperanceNum = drugApperanceNum;
    }

    public void setDrugApperanceUnit(String drugApperanceUnit) {
        this.drugApperanceUnit = drugApperanceUnit;
    }

    public void setDrugChemName(String drugChemName) {
        this.drugChemName = drugChemName;
    }

    public void setDrugCode(String drugCode) {
        this.drugCode = drugCode;
    }

    public void setDrugDosageNum(Double drugDosageNum) {
        this.drugDosageNum = drugDosageNum;
    }

    public void setDrugDosageUnit(String drugDosageUnit) {
        this.drugDosageUnit = drugDosageUnit;
    }

    public void setDrugManufaturer(String drugManufaturer) {
        this.drugManufaturer = drugManufaturer;
    }

    public void setDrugPackingUnit(String drugPackingUnit) {
        this.drugPackingUnit = drugPackingUnit;
    }

    public void setDrugSpec(String drugSpec) {
        this.drugSpec = drugSpec;
    }

    public void setDrugTradeName(String drugTradeName) {
        this.drugTradeName = drugTradeName;
    }

    public void setFrequencyCode(String frequencyCode) {
        this.frequencyCode = frequencyCode;
    }

    public void setFrequencyQty(String frequencyQty) {
        this.frequencyQty = frequencyQty;
    }

    public void setFrequencyText(String frequencyText) {
        this.frequencyText = frequencyText;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setMinPackNum(Integer minPackNum) {
        this.minPackNum = minPackNum;
    }

    public void setMinPackNumDesc(String minPackNumDesc) {
        this.minPackNumDesc = minPackNumDesc;
    }

    public void setMinPackUnit(String minPackUnit) {
        this.minPackUnit = minPackUnit;
    }

    public void setOneDosage(String oneDosage) {
        this.oneDosage = oneDosage;
    }

    public void setOneDosageUnit(String oneDosageUnit) {
        this.oneDosageUnit = oneDosageUnit;
    }

    public void setOtherRemark(String otherRemark) {
        this.otherRemark = otherRemark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Assigns the field without this because the parameter name differs from the field name.
     */
    public void setSharePre(boolean sharePre) {
        isSharePre = sharePre;
    }

    public void setShowHeadPatInfo(boolean showHeadPatInfo) {
        isShowHeadPatInfo = showHeadPatInfo;
    }

    public void setTotalDosage(String totalDosage) {
        this.totalDosage = totalDosage;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUsageCode(String usageCode) {
        this.usageCode = usageCode;
    }

    public void setUsageDesc(String usageDesc) {
        this.usageDesc = usageDesc;
    }

    public void setUsageText(String usageText) {
        this.usageText = usageText;
    }

    public void setUseDay(Integer useDay) {
        this.useDay = useDay;
    }

    public void setUseRemarkCode(String useRemarkCode) {
        this.useRemarkCode = useRemarkCode;
    }

    public void setUseRemarkText(String useRemarkText) {
        this.useRemarkText = useRemarkText;
    }

    public void setpMedDetailId(Long pMedDetailId) {
        this.pMedDetailId = pMedDetailId;
    }
}
