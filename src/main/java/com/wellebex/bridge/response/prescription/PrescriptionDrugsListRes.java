package com.wellebex.bridge.response.prescription;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 方法简述：
 * 处方药品列表List<PrescriptionDrugsListRes>
 */
public class PrescriptionDrugsListRes implements Parcelable {
    //药品ID
    private Long drugId;
    //院内编码
    private String drugCode;
    //化学名
    private String drugChemName;
    //商品名
    private String drugTradeName;
    //规格
    private String drugSpec;
    //剂量
    private String drugDose;
    //生产厂家
    private String drugManufaturer;
    //批准文号
    private String drugLicenseNo;
    //包装单位
    private String drugPackingUnit;
    //剂量单位
    private String drugDosageUnit;
    //剂量数量
    private Double drugDosageNum;
    //外观数量
    private Double drugApperanceNum;
    //外观单位
    private String drugApperanceUnit;
    //备注
    private String remark;
    //说明
    private String tips;

    //是否拆方 0 否 1是
    private Integer dismounting;
    //类型 1中药 0西药
    private Integer type;
    //处方ID
    private Long dpId;
    //频次代码
    private String defaultFrequencyCode;
    //用法代码
    private String defaultUsageCode;
    //注解代码
    private String defaultRemarkCode;
    //停供状态
    private Integer lackStatus;
    //前次剂量
    private Double docLatestOneDosage;
    //价格
    private Double drugPrice;

    /**
     * Every field starts out null until it is set.
     */
    public PrescriptionDrugsListRes() {

    }


    /**
     * Android finds this static field by name when it reads the object back from a Parcel.
     * createFromParcel hands off to the Parcel constructor, which must read fields in exactly the
     * order writeToParcel writes them.
     */
    public static final Creator<PrescriptionDrugsListRes> CREATOR = new Creator<PrescriptionDrugsListRes>() {

        @Override
        public PrescriptionDrugsListRes createFromParcel(
                Parcel p) {
            return new PrescriptionDrugsListRes(p);
        }

        @Override
        public PrescriptionDrugsListRes[] newArray(int size) {
            return new PrescriptionDrugsListRes[size];
        }

    };

    /**
     * Returns the same shared CREATOR instance on every call.
     */
    public static Creator<PrescriptionDrugsListRes> getCREATOR() {
        return CREATOR;
    }

    /**
     * @return the defaultFrequencyCode
     */
    public String getDefaultFrequencyCode() {
        return defaultFrequencyCode;
    }


    /**
     * @return the defaultRemarkCode
     */
    public String getDefaultRemarkCode() {
        return defaultRemarkCode;
    }


    /**
     * @return the defaultUsageCode
     */
    public String getDefaultUsageCode() {
        return defaultUsageCode;
    }


    /**
     * @return the dismounting
     */
    public Integer getDismounting() {
        return dismounting;
    }


    /**
     * @return the docLatestOneDosage
     */
    public Double getDocLatestOneDosage() {
        return docLatestOneDosage;
    }


    public Long getDpId() {
        return dpId;
    }


    /**
     * @return the drugApperanceNum
     */
    public Double getDrugApperanceNum() {
        return drugApperanceNum;
    }


    /**
     * @return the drugApperanceUnit
     */
    public String getDrugApperanceUnit() {
        return drugApperanceUnit;
    }


    /**
     * @return the drugChemName
     */
    public String getDrugChemName() {
        return drugChemName;
    }


    /**
     * @return the drugCode
     */
    public String getDrugCode() {
        return drugCode;
    }


    /**
     * @return the drugDosageNum
     */
    public Double getDrugDosageNum() {
        return drugDosageNum;
    }


    /**
     * @return the drugDosageUnit
     */
    public String getDrugDosageUnit() {
        return drugDosageUnit;
    }


    /**
     * @return the drugDose
     */
    public String getDrugDose() {
        return drugDose;
    }


    /**
     * @return the drugId
     */
    public Long getDrugId() {
        return drugId;
    }


    /**
     * @return the drugLicenseNo
     */
    public String getDrugLicenseNo() {
        return drugLicenseNo;
    }


    /**
     * @return the drugManufaturer
     */
    public String getDrugManufaturer() {
        return drugManufaturer;
    }


    /**
     * @return the drugPackingUnit
     */
    public String getDrugPackingUnit() {
        return drugPackingUnit;
    }


    public Double getDrugPrice() {
        return drugPrice;
    }


    /**
     * @return the drugSpec
     */
    public String getDrugSpec() {
        return drugSpec;
    }


    /**
     * @return the drugTradeName
     */
    public String getDrugTradeName() {
        return drugTradeName;
    }


    /**
     * @return the lackStatus
     */
    public Integer getLackStatus() {
        return lackStatus;
    }


    /**
     * @return the remark
     */
    public String getRemark() {
        return remark;
    }


    /**
     * @return the tips
     */
    public String getTips() {
        return tips;
    }


    /**
     * @return the type
     */
    public Integer getType() {
        return type;
    }


    /**
     * @param defaultFrequencyCode the defaultFrequencyCode to set
     */
    public void setDefaultFrequencyCode(String defaultFrequencyCode) {
        this.defaultFrequencyCode = defaultFrequencyCode;
    }


    /**
     * @param defaultRemarkCode the defaultRemarkCode to set
     */
    public void setDefaultRemarkCode(String defaultRemarkCode) {
        this.defaultRemarkCode = defaultRemarkCode;
    }


    /**
     * @param defaultUsageCode the defaultUsageCode to set
     */
    public void setDefaultUsageCode(String defaultUsageCode) {
        this.defaultUsageCode = defaultUsageCode;
    }


    /**
     * @param dismounting the dismounting to set
     */
    public void setDismounting(Integer dismounting) {
        this.dismounting = dismounting;
    }


    /**
     * @param docLatestOneDosage the docLatestOneDosage to set
     */
    public void setDocLatestOneDosage(Double docLatestOneDosage) {
        this.docLatestOneDosage = docLatestOneDosage;
    }


    public void setDpId(Long dpId) {
        this.dpId = dpId;
    }


    /**
     * @param drugApperanceNum the drugApperanceNum to set
     */
    public void setDrugApperanceNum(Double drugApperanceNum) {
        this.drugApperanceNum = drugApperanceNum;
    }


    /**
     * @param drugApperanceUnit the drugApperanceUnit to set
     */
    public void setDrugApperanceUnit(String drugApperanceUnit) {
        this.drugApperanceUnit = drugApperanceUnit;
    }


    /**
     * @param drugChemName the drugChemName to set
     */
    public void setDrugChemName(String drugChemName) {
        this.drugChemName = drugChemName;
    }


    /**
     * @param drugCode the drugCode to set
     */
    public void setDrugCode(String drugCode) {
        this.drugCode = drugCode;
    }


    /**
     * @param drugDosageNum the drugDosageNum to set
     */
    public void setDrugDosageNum(Double drugDosageNum) {
        this.drugDosageNum = drugDosageNum;
    }


    /**
     * @param drugDosageUnit the drugDosageUnit to set
     */
    public void setDrugDosageUnit(String drugDosageUnit) {
        this.drugDosageUnit = drugDosageUnit;
    }


    /**
     * @param drugDose the drugDose to set
     */
    public void setDrugDose(String drugDose) {
        this.drugDose = drugDose;
    }


    /**
     * @param drugId the drugId to set
     */
    public void setDrugId(Long drugId) {
        this.drugId = drugId;
    }


    /**
     * @param drugLicenseNo the drugLicenseNo to set
     */
    public void setDrugLicenseNo(String drugLicenseNo) {
        this.drugLicenseNo = drugLicenseNo;
    }


    /**
     * @param drugManufaturer the drugManufaturer to set
     */
    public void setDrugManufaturer(String drugManufaturer) {
        this.drugManufaturer = drugManufaturer;
    }


    /**
     * @param drugPackingUnit the drugPackingUnit to set
     */
    public void setDrugPackingUnit(String drugPackingUnit) {
        this.drugPackingUnit = drugPackingUnit;
    }


    public void setDrugPrice(Double drugPrice) {
        this.drugPrice = drugPrice;
    }


    /**
     * @param drugSpec the drugSpec to set
     */
    public void setDrugSpec(String drugSpec) {
        this.drugSpec = drugSpec;
    }


    /**
     * @param drugTradeName the drugTradeName to set
     */
    public void setDrugTradeName(String drugTradeName) {
        this.drugTradeName = drugTradeName;
    }


    /**
     * @param lackStatus the lackStatus to set
     */
    public void setLackStatus(Integer lackStatus) {
        this.lackStatus = lackStatus;
    }


    /**
     * @param remark the remark to set
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }


    /**
     * @param tips the tips to set
     */
    public void setTips(String tips) {
        this.tips = tips;
    }


    /**
     * @param type the type to set
     */
    public void setType(Integer type) {
        this.type = type;
    }


    /**
     * Fields are written in a fixed order that the Parcel constructor mirrors one for one. Adding,
     * removing or reordering a write without the matching read shifts every later field. Boxed
     * numbers are never written as null: a null is written as 0 or 0.0. After a round trip, a
     * missing value can't be told from a real zero.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong takes a primitive, so unboxing a null drugId would throw NullPointerException.
        // The guard avoids that.
        if (drugId != null)
            dest.writeLong(drugId);
        else
            dest.writeLong(0);
        // writeString accepts null, and readString returns it as null, so string fields keep their
        // null-ness across the parcel.
        dest.writeString(drugCode);
        dest.writeString(drugChemName);
        dest.writeString(drugTradeName);
        dest.writeString(drugSpec);
        dest.writeString(drugDose);
        dest.writeString(drugManufaturer);
        dest.writeString(drugLicenseNo);
        dest.writeString(drugPackingUnit);
        dest.writeString(drugDosageUnit);
        // A null dosage is written as 0.0 and reads back as 0.0, not null.
        if (drugDosageNum != null) {
            dest.writeDouble(drugDosageNum);
        } else {
            dest.writeDouble(0.0);
        }
        if (drugApperanceNum != null) {
            dest.writeDouble(drugApperanceNum);
        } else {
            dest.writeDouble(0.0);
        }
        dest.writeString(drugApperanceUnit);
        dest.writeString(remark);
        dest.writeString(tips);
        // A null dismounting reads back as 0, which is the field's "否" value. A null type reads
        // back as 0, which is the field's "西药" value.
        dest.writeInt(dismounting != null ? dismounting : 0);
        dest.writeInt(type != null ? type : 0);
        // A null dpId is written as 0L.
        dest.writeLong(dpId != null ? dpId : 0);
        dest.writeString(defaultFrequencyCode);
        dest.writeString(defaultUsageCode);
        dest.writeString(defaultRemarkCode);
        // A null lackStatus reads back as 0, the same as an explicit status of 0.
        dest.writeInt(lackStatus != null ? lackStatus : 0);
        if (docLatestOneDosage != null) {
            dest.writeDouble(docLatestOneDosage);
        } else {
            dest.writeDouble(0.0);
        }
        if (drugPrice != null) {
            dest.writeDouble(drugPrice);
        } else {
            dest.writeDouble(0.0);
        }
    }

    /**
     * Reads in exactly writeToParcel's order. Every boxed numeric field comes back non-null,
     * because the reads return autoboxed primitives.
     */
    public PrescriptionDrugsListRes(Parcel p) {

        drugId = p.readLong();
        drugCode = p.readString();
        drugChemName = p.readString();
        drugTradeName = p.readString();
        drugSpec = p.readString();
        drugDose = p.readString();
        drugManufaturer = p.readString();
        drugLicenseNo = p.readString();
        drugPackingUnit = p.readString();
        drugDosageUnit = p.readString();
        // Gives 0.0 wherever the source field was null when written.
        drugDosageNum = p.readDouble();
        drugApperanceNum = p.readDouble();
        drugApperanceUnit = p.readString();
        remark = p.readString();
        tips = p.readString();
        dismounting = p.readInt();
        type = p.readInt();
        dpId = p.readLong();
        defaultFrequencyCode = p.readString();
        defaultUsageCode = p.readString();
        defaultRemarkCode = p.readString();
        lackStatus = p.readInt();
        docLatestOneDosage = p.readDouble();
        drugPrice = p.readDouble();
    }


    /**
     * No file descriptors are written, so there are no special contents to flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
