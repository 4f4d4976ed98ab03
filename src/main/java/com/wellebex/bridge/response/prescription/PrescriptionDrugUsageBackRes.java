/*
 * Holds one drug line of a prescription, with its dosage, frequency, duration, total, usage and
 * remark codes, and carries it between Android components as a Parcelable. The getters and setters
 * only store and return fields. writeToParcel flattens the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in exactly that order. Nullable numeric
 * wrappers are written as zero when null, so a copy rebuilt from a parcel never has null numbers.
 * The delete-display flag is left out of the parcel entirely.
 */
package com.wellebex.bridge.response.prescription;

import android.os.Parcel;
import android.os.Parcelable;

public class PrescriptionDrugUsageBackRes implements Parcelable {

    /**
     * Nullable until parcelled: writeToParcel turns null into 0 and the Parcel constructor boxes
     * the int it reads, so after a round trip this is Integer 0, not null.
     */
    private Integer type;// 类型
    private String itemTitle;// 名称
    private Long dpId;// ID
    private String drugName;// 药品名称
    private String drugCode;// 药品编码
    private String drusSpec;// 规格
    private Double drugDosageNum;// 数量
    private String eachDosage;// 每次数量
    private String eachDosageUnit;// 每次单位
    private String dfCode;// 执行频次编码
    private String dfName;// 执行频次名称
    private Integer dfExecuteNum;// 频次执行次数
    private String dfExecuteTime;// 执行间隔时间
    private Integer dfDayNum;// 持续天数
    private String useDay;// 用药天数
    private String useDayUnit;// 用药天数单位
    private String total;// 总量
    private String totalUnit;// 总量单位
    private String usageCode;// 用法编码
    private String usage;// 用法名称
    private String useRemarkCode;// 使用说明编码
    private String useRemark;// 使用说明
    private String remark;// 备注
    private Double drugApperanceNum;// 开药数量
    /**
     * Primitive, so it starts at 0 and is written as is, unlike the Integer, Long and Double
     * fields that need a null check before parcelling.
     */
    private int packNum;// 包装数量
    private String drugManufaturer;// 生产厂家
    private Integer dismounting;// 是否可拆零
    private String drugPackingUnit;// 包装单位
    private String drugApperanceUnit;// 开药单位
    private String defaultUsageCode;// 用法默认code
    private String defaultFrequencyCode;// 执行频次默认code
    private String defaultRemarkCode;// 使用说明默认code
    /**
     * Not written by writeToParcel or read by the Parcel constructor, so an instance rebuilt from
     * a parcel always starts with this flag false.
     */
    private boolean isShowDelete;

    /**
     * Leaves every object field null, packNum 0 and isShowDelete false; callers fill it through
     * the setters.
     */
    public PrescriptionDrugUsageBackRes() {
    }

    public String getDefaultFrequencyCode() {
        return defaultFrequencyCode;
    }

    public String getDefaultRemarkCode() {
        return defaultRemarkCode;
    }

    public String getDefaultUsageCode() {
        return defaultUsageCode;
    }

    public String getDfCode() {
        return dfCode;
    }

    public Integer getDfDayNum() {
        return dfDayNum;
    }

    public Integer getDfExecuteNum() {
        return dfExecuteNum;
    }

    public String getDfExecuteTime() {
        return dfExecuteTime;
    }

    public String getDfName() {
        return dfName;
    }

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

    public String getDrugCode() {
        return drugCode;
    }

    public Double getDrugDosageNum() {
        return drugDosageNum;
    }

    public String getDrugManufaturer() {
        return drugManufaturer;
    }

    public String getDrugName() {
        return drugName;
    }

    public String getDrugPackingUnit() {
        return drugPackingUnit;
    }

    public String getDrusSpec() {
        return drusSpec;
    }

    public String getEachDosage() {
        return eachDosage;
    }

    public String getEachDosageUnit() {
        return eachDosageUnit;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public int getPackNum() {
        return packNum;
    }

    public String getRemark() {
        return remark;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalUnit() {
        return totalUnit;
    }

    public Integer getType() {
        return type;
    }

    public String getUsage() {
        return usage;
    }

    public String getUsageCode() {
        return usageCode;
    }

    public String getUseDay() {
        return useDay;
    }

    public String getUseDayUnit() {
        return useDayUnit;
    }

    public String getUseRemark() {
        return useRemark;
    }

    public String getUseRemarkCode() {
        return useRemarkCode;
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    public void setDefaultFrequencyCode(String defaultFrequencyCode) {
        this.defaultFrequencyCode = defaultFrequencyCode;
    }

    public void setDefaultRemarkCode(String defaultRemarkCode) {
        this.defaultRemarkCode = defaultRemarkCode;
    }

    public void setDefaultUsageCode(String defaultUsageCode) {
        this.defaultUsageCode = defaultUsageCode;
    }

    public void setDfCode(String dfCode) {
        this.dfCode = dfCode;
    }

    public void setDfDayNum(Integer dfDayNum) {
        this.dfDayNum = dfDayNum;
    }

    public void setDfExecuteNum(Integer dfExecuteNum) {
        this.dfExecuteNum = dfExecuteNum;
    }

    public void setDfExecuteTime(String dfExecuteTime) {
        this.dfExecuteTime = dfExecuteTime;
    }

    public void setDfName(String dfName) {
        this.dfName = dfName;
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

    public void setDrugCode(String drugCode) {
        this.drugCode = drugCode;
    }

    public void setDrugDosageNum(Double drugDosageNum) {
        this.drugDosageNum = drugDosageNum;
    }

    public void setDrugManufaturer(String drugManufaturer) {
        this.drugManufaturer = drugManufaturer;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setDrugPackingUnit(String drugPackingUnit) {
        this.drugPackingUnit = drugPackingUnit;
    }

    public void setDrusSpec(String drusSpec) {
        this.drusSpec = drusSpec;
    }

    public void setEachDosage(String eachDosage) {
        this.eachDosage = eachDosage;
    }

    public void setEachDosageUnit(String eachDosageUnit) {
        this.eachDosageUnit = eachDosageUnit;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setPackNum(int packNum) {
        this.packNum = packNum;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Pairs with the getter isShowDelete(); it writes the field of that name directly.
     */
    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotalUnit(String totalUnit) {
        this.totalUnit = totalUnit;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public void setUsageCode(String usageCode) {
        this.usageCode = usageCode;
    }

    public void setUseDay(String useDay) {
        this.useDay = useDay;
    }

    public void setUseDayUnit(String useDayUnit) {
        this.useDayUnit = useDayUnit;
    }

    public void setUseRemark(String useRemark) {
        this.useRemark = useRemark;
    }

    public void setUseRemarkCode(String useRemarkCode) {
        this.useRemarkCode = useRemarkCode;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so the parcel carries no special
     * contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null Integer cannot be unboxed for writeInt, so it is replaced by 0; for example type
        // == null is written as 0 and comes back as 0.
        dest.writeInt(this.type != null ? this.type : 0);
        dest.writeString(this.itemTitle);
        // Same null-to-zero rule for the Long id: a null dpId is written as 0L and read back as
        // Long 0.
        dest.writeLong(this.dpId != null ? this.dpId : 0);
        dest.writeString(this.drugName);
        dest.writeString(this.drugCode);
        dest.writeString(this.drusSpec);
        // Doubles follow the rule too: a null drugDosageNum is written as 0.0.
        dest.writeDouble(this.drugDosageNum != null ? this.drugDosageNum : 0);
        dest.writeString(this.eachDosage);
        dest.writeString(this.eachDosageUnit);
        dest.writeString(this.dfCode);
        dest.writeString(this.dfName);
        dest.writeInt(this.dfExecuteNum != null ? this.dfExecuteNum : 0);
        dest.writeString(this.dfExecuteTime);
        dest.writeInt(this.dfDayNum != null ? this.dfDayNum : 0);
        dest.writeString(this.useDay);
        dest.writeString(this.useDayUnit);
        dest.writeString(this.total);
        dest.writeString(this.totalUnit);
        dest.writeString(this.usageCode);
        dest.writeString(this.usage);
        dest.writeString(this.useRemarkCode);
        dest.writeString(this.useRemark);
        dest.writeString(this.remark);
        dest.writeDouble(this.drugApperanceNum != null ? this.drugApperanceNum : 0);
        // packNum is a primitive int, so no null check is needed here.
        dest.writeInt(this.packNum);
        dest.writeString(this.drugManufaturer);
        // A null dismounting is written as 0, the same value a real 0 would give, so the two
        // cannot be told apart after parcelling.
        dest.writeInt(this.dismounting != null ? this.dismounting : 0);
        dest.writeString(this.drugPackingUnit);
        dest.writeString(this.drugApperanceUnit);
        dest.writeString(this.defaultUsageCode);
        dest.writeString(this.defaultFrequencyCode);
        dest.writeString(this.defaultRemarkCode);
    }

    /**
     * Used only through CREATOR. Each numeric read is boxed into its wrapper field, so numbers
     * that were null before parcelling are now 0, 0L or 0.0. Strings keep null, since writeString
     * and readString carry null through the parcel.
     */
    protected PrescriptionDrugUsageBackRes(Parcel in) {
        this.type = in.readInt();
        this.itemTitle = in.readString();
        this.dpId = in.readLong();
        this.drugName = in.readString();
        this.drugCode = in.readString();
        this.drusSpec = in.readString();
        this.drugDosageNum = in.readDouble();
        this.eachDosage = in.readString();
        this.eachDosageUnit = in.readString();
        this.dfCode = in.readString();
        this.dfName = in.readString();
        this.dfExecuteNum = in.readInt();
        this.dfExecuteTime = in.readString();
        this.dfDayNum = in.readInt();
        this.useDay = in.readString();
        this.useDayUnit = in.readString();
        this.total = in.readString();

        this.totalUnit = in.readString();
        this.usageCode = in.readString();
        this.usage = in.readString();
        this.useRemarkCode = in.readString();
        this.useRemark = in.readString();
        this.remark = in.readString();
        this.drugApperanceNum = in.readDouble();
        this.packNum = in.readInt();
        this.drugManufaturer = in.readString();
        this.dismounting = in.readInt();

        this.drugPackingUnit = in.readString();
        this.drugApperanceUnit = in.readString();
        this.defaultUsageCode = in.readString();
        this.defaultFrequencyCode = in.readString();
        this.defaultRemarkCode = in.readString();
    }

    /**
     * Android's Parcelable machinery looks up this public static field by name to rebuild
     * instances from a parcel and to allocate arrays of them.
     */
    public static final Creator<PrescriptionDrugUsageBackRes> CREATOR = new Creator<PrescriptionDrugUsageBackRes>() {
        @Override
        public PrescriptionDrugUsageBackRes createFromParcel(Parcel source) {
            return new PrescriptionDrugUsageBackRes(source);
        }

        @Override
        public PrescriptionDrugUsageBackRes[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills it.
            return new PrescriptionDrugUsageBackRes[size];
        }
    };
}
