/*
 * Parcelable hospital entry with an id, a name and a selection flag; the fields are protected so
 * subclasses can reach them directly. writeToParcel and the Parcel constructor both use the order
 * hosId, hosName, checked.
 */
package com.wellebex.bridge.response.referral;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会诊医院HosName
 */
public class ReferralHosRes implements Parcelable {

    protected Long hosId;
    protected String hosName;
    protected boolean checked;

    public Long getHosId() {
        return hosId;
    }

    public String getHosName() {
        return hosName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setHosId(Long hosId) {
        this.hosId = hosId;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.hosId);
        dest.writeString(this.hosName);
        // writeValue autoboxes checked to Boolean; the constructor reads it back with readValue
        // and a Boolean cast that unboxes it, so these two calls must stay paired.
        dest.writeValue(this.checked);
    }

    public ReferralHosRes() {
    }

    /**
     * Leaves checked at its default false; use the three-argument form to start selected.
     */
    public ReferralHosRes(Long hosId, String hosName) {
        this.hosId = hosId;
        this.hosName = hosName;
    }

    public ReferralHosRes(Long hosId, String hosName, boolean checked) {
        this.hosId = hosId;
        this.hosName = hosName;
        this.checked = checked;
    }

    /**
     * Reads in the same order writeToParcel wrote; swapping any two reads would hand one field's
     * value to another or fail a cast.
     */
    protected ReferralHosRes(Parcel in) {
        this.hosId = (Long) in.readValue(Long.class.getClassLoader());
        this.hosName = in.readString();
        this.checked = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReferralHosRes> CREATOR = new Parcelable.Creator<ReferralHosRes>() {
        @Override
        public ReferralHosRes createFromParcel(Parcel source) {
            return new ReferralHosRes(source);
        }

        @Override
        public ReferralHosRes[] newArray(int size) {
            return new ReferralHosRes[size];
        }
    };
}
