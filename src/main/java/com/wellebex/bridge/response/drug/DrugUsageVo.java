/*
 * Carries one drug-usage entry (its code, name and three lookup codes, all Strings) and makes it
 * Parcelable. writeToParcel and the Parcel constructor move the five fields in one fixed order. No
 * null markers are needed, because Parcel.writeString accepts null and readString gives it back.
 */
package com.wellebex.bridge.response.drug;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用法信息
 */
public class DrugUsageVo implements Parcelable {
    private String drugUsageCode; //用法编码
    private String drugUsageName; //用法名称
    private String drugUsagePinyin;//拼音码
    private String drugUsageWb;//五笔码
    private String drugUsageLatin;//英文缩写

    /**
     * Leaves all five fields null.
     */
    public DrugUsageVo() {
        super();
    }

    public String getDrugUsageCode() {
        return drugUsageCode;
    }

    public String getDrugUsageLatin() {
        return drugUsageLatin;
    }

    public String getDrugUsageName() {
        return drugUsageName;
    }

    public String getDrugUsagePinyin() {
        return drugUsagePinyin;
    }

    public String getDrugUsageWb() {
        return drugUsageWb;
    }

    public void setDrugUsageCode(String drugUsageCode) {
        this.drugUsageCode = drugUsageCode;
    }

    public void setDrugUsageLatin(String drugUsageLatin) {
        this.drugUsageLatin = drugUsageLatin;
    }

    public void setDrugUsageName(String drugUsageName) {
        this.drugUsageName = drugUsageName;
    }

    public void setDrugUsagePinyin(String drugUsagePinyin) {
        this.drugUsagePinyin = drugUsagePinyin;
    }

    public void setDrugUsageWb(String drugUsageWb) {
        this.drugUsageWb = drugUsageWb;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is code, name, pinyin, wb, latin. The constructor below must read in the same
        // order; since all five are Strings, a mismatch puts values in the wrong fields without
        // any error.
        dest.writeString(this.drugUsageCode);
        dest.writeString(this.drugUsageName);
        dest.writeString(this.drugUsagePinyin);
        dest.writeString(this.drugUsageWb);
        dest.writeString(this.drugUsageLatin);
    }

    protected DrugUsageVo(Parcel in) {
        this.drugUsageCode = in.readString();
        this.drugUsageName = in.readString();
        this.drugUsagePinyin = in.readString();
        this.drugUsageWb = in.readString();
        this.drugUsageLatin = in.readString();
    }

    /**
     * Required public static CREATOR, through which Android rebuilds single objects and arrays
     * from a Parcel.
     */
    public static final Creator<DrugUsageVo> CREATOR = new Creator<DrugUsageVo>() {
        @Override
        public DrugUsageVo createFromParcel(Parcel source) {
            return new DrugUsageVo(source);
        }

        @Override
        public DrugUsageVo[] newArray(int size) {
            return new DrugUsageVo[size];
        }
    };
}
