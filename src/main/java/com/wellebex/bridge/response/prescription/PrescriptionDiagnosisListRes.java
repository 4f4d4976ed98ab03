/*
 * Diagnosis entry with an ICD code, a name, a highlighted form of the name and an added flag. It
 * implements Parcelable so it can be passed between Android components. writeToParcel and the
 * Parcel constructor must handle the same four values in the same order, and CREATOR rebuilds
 * instances through that constructor.
 */
package com.wellebex.bridge.response.prescription;

import android.os.Parcel;
import android.os.Parcelable;

public class PrescriptionDiagnosisListRes implements Parcelable {

    private String icdCode;
    private String icdName;
    private String icdNameHighlight;
    /**
     * Primitive boolean, so it is false after the no-argument constructor; in a Parcel it travels
     * as one byte.
     */
    private boolean isAdded;

    /**
     * Leaves all three strings null and the flag false.
     */
    public PrescriptionDiagnosisListRes() {
    }

    public String getIcdCode() {
        return icdCode;
    }

    public String getIcdName() {
        return icdName;
    }

    public String getIcdNameHighlight() {
        return icdNameHighlight;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    public void setIcdCode(String icdCode) {
        this.icdCode = icdCode;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }

    public void setIcdNameHighlight(String icdNameHighlight) {
        this.icdNameHighlight = icdNameHighlight;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icdCode);
        dest.writeString(this.icdName);
        dest.writeString(this.icdNameHighlight);
        // A Parcel has no boolean slot here, so true is written as byte 1 and false as byte 0.
        dest.writeByte((byte) (isAdded ? 1 : 0));
    }

    /**
     * Reads back in exactly the write order: code, name, highlight, flag. If either side is
     * reordered, values shift, for example the name would land in icdCode. Any nonzero byte reads
     * as true.
     */
    public PrescriptionDiagnosisListRes(Parcel in) {
        this.icdCode = in.readString();
        this.icdName = in.readString();
        this.icdNameHighlight = in.readString();
        this.isAdded = in.readByte() != 0;
    }

    /**
     * Parcelable requires this static CREATOR for unmarshalling; newArray returns an array of the
     * given size filled with nulls.
     */
    public static final Parcelable.Creator<PrescriptionDiagnosisListRes> CREATOR = new Creator<PrescriptionDiagnosisListRes>() {

        @Override
        public PrescriptionDiagnosisListRes createFromParcel(Parcel source) {
            return new PrescriptionDiagnosisListRes(source);
        }

        @Override
        public PrescriptionDiagnosisListRes[] newArray(int size) {
            return new PrescriptionDiagnosisListRes[size];
        }
    };
}
