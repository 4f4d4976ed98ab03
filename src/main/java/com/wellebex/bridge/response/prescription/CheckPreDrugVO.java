/*
 * Holds a drug code and two drug name strings in a mutable bean, and lets Android pass the bean
 * between components as a Parcelable. writeToParcel and the CREATOR handle the three strings in
 * the same fixed order, so the two must always change together.
 */
package com.wellebex.bridge.response.prescription;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckPreDrugVO implements Parcelable {

    private String drugChemName;
    private String drugCode;
    private String drugTradeName;

    public String getDrugChemName() {
        return drugChemName;
    }

    public String getDrugCode() {
        return drugCode;
    }

    public String getDrugTradeName() {
        return drugTradeName;
    }

    public void setDrugChemName(String drugChemName) {
        this.drugChemName = drugChemName;
    }

    public void setDrugCode(String drugCode) {
        this.drugCode = drugCode;
    }

    public void setDrugTradeName(String drugTradeName) {
        this.drugTradeName = drugTradeName;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is drugCode, drugChemName, drugTradeName, and createFromParcel must
        // read in that same order; swapping two lines would put values into the wrong fields
        // without any error.
        dest.writeString(this.drugCode);
        dest.writeString(this.drugChemName);
        dest.writeString(this.drugTradeName);
    }

    public CheckPreDrugVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Unparceling builds the object through the public no-argument constructor and assigns the
     * fields directly, so the setters are not called on this path.
     */
    public static final Creator<CheckPreDrugVO> CREATOR = new Creator<CheckPreDrugVO>() {
        @Override
        public CheckPreDrugVO createFromParcel(Parcel source) {
            CheckPreDrugVO checkPreDrugVO = new CheckPreDrugVO();
            checkPreDrugVO.drugCode = source.readString();
            checkPreDrugVO.drugChemName = source.readString();
            checkPreDrugVO.drugTradeName = source.readString();
            return checkPreDrugVO;
        }

        @Override
        public CheckPreDrugVO[] newArray(int size) {
            return new CheckPreDrugVO[size];
        }
    };
}
