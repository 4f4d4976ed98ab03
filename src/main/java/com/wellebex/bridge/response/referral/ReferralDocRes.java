/*
 * Carries a doctor's id, name, level text and fee together with two selection flags, checked and
 * selectable, and moves them through an Android Parcel. writeToParcel writes six values and the
 * Parcel constructor reads them back in exactly that order. A Parcel stores no field names, so
 * changing the order in one method without the other shifts every later value.
 */
package com.wellebex.bridge.response.referral;

import android.os.Parcel;
import android.os.Parcelable;

public class ReferralDocRes implements Parcelable {
    protected Long docId;
    protected String docName;
    protected String docMidiLevel;

    protected Double conFee;

    // checked：记录是否当前已选医生
    // selectable：记录是否可选当前医生
    private boolean checked;
    private boolean selectable;

    public ReferralDocRes() {
    }

    public Double getConFee() {
        return conFee;
    }

    public Long getDocId() {
        return docId;
    }

    public String getDocMidiLevel() {
        return docMidiLevel;
    }

    public String getDocName() {
        return docName;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }


    public void setConFee(Double conFee) {
        this.conFee = conFee;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public void setDocMidiLevel(String docMidiLevel) {
        this.docMidiLevel = docMidiLevel;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag and can carry null, which keeps an unset Long or Double
        // intact across the Parcel.
        dest.writeValue(this.docId);
        dest.writeString(this.docName);
        dest.writeString(this.docMidiLevel);
        dest.writeValue(this.conFee);
        // The primitive booleans are boxed to Boolean here, so the constructor's casts always get
        // a non-null Boolean from data this method wrote.
        dest.writeValue(this.checked);
        dest.writeValue(this.selectable);
    }

    protected ReferralDocRes(Parcel in) {
        this.docId = (Long) in.readValue(Long.class.getClassLoader());
        this.docName = in.readString();
        this.docMidiLevel = in.readString();
        this.conFee = (Double) in.readValue(Double.class.getClassLoader());
        this.checked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.selectable = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android looks up a static field named CREATOR to rebuild Parcelable objects; newArray
     * supplies typed arrays for them.
     */
    public static final Creator<ReferralDocRes> CREATOR = new Creator<ReferralDocRes>() {
        @Override
        public ReferralDocRes createFromParcel(Parcel source) {
            return new ReferralDocRes(source);
        }

        @Override
        public ReferralDocRes[] newArray(int size) {
            return new ReferralDocRes[size];
        }
    };
}
