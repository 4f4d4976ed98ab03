/*
 * Parcelable record of one resource tied to a referral ticket: four ids, a resource URL, a
 * resource type and a local URL, with no logic beyond setters, getters and the Parcel round trip.
 * Its parcel order is not the field declaration order: writeToParcel writes resType, resUrl,
 * rtrId, rtId, ctrId, ctId, then localResUrl, and the Parcel constructor reads exactly that
 * sequence.
 */
package com.wellebex.bridge.response.referral;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会诊单 传入api的结构
 */
public class ReferralTicketRes implements Parcelable {
    private Long rtrId;
    private Long rtId;
    private Long ctrId;
    private Long ctId;
    /**
     * resUrl and localResUrl are independent fields; nothing here keeps them in sync, so setting
     * one leaves the other as it was.
     */
    private String resUrl;
    private Integer resType;
    private String localResUrl;

    public Long getCtId() {
        return ctId;
    }

    public Long getCtrId() {
        return ctrId;
    }

    public String getLocalResUrl() {
        return localResUrl;
    }

    public Integer getResType() {
        return resType;
    }

    public String getResUrl() {
        return resUrl;
    }

    public Long getRtId() {
        return rtId;
    }

    public Long getRtrId() {
        return rtrId;
    }

    public void setCtId(Long ctId) {
        this.ctId = ctId;
    }

    public void setCtrId(Long ctrId) {
        this.ctrId = ctrId;
    }

    public void setLocalResUrl(String localResUrl) {
        this.localResUrl = localResUrl;
    }

    public void setResType(Integer resType) {
        this.resType = resType;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public void setRtId(Long rtId) {
        this.rtId = rtId;
    }

    public void setRtrId(Long rtrId) {
        this.rtrId = rtrId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be added at the same position here and in the Parcel constructor;
        // reading the four Long ids out of order would silently swap them, since they share one
        // type.
        dest.writeValue(this.resType);
        dest.writeString(this.resUrl);
        dest.writeValue(this.rtrId);
        dest.writeValue(this.rtId);
        dest.writeValue(this.ctrId);
        dest.writeValue(this.ctId);
        dest.writeString(this.localResUrl);
    }

    public ReferralTicketRes() {
    }

    /**
     * Each id is read with readValue and a cast, so a null written by writeValue comes back as
     * null instead of 0.
     */
    protected ReferralTicketRes(Parcel in) {
        this.resType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.resUrl = in.readString();
        this.rtrId = (Long) in.readValue(Long.class.getClassLoader());
        this.rtId = (Long) in.readValue(Long.class.getClassLoader());
        this.ctrId = (Long) in.readValue(Long.class.getClassLoader());
        this.ctId = (Long) in.readValue(Long.class.getClassLoader());
        this.localResUrl = in.readString();
    }

    public static final Parcelable.Creator<ReferralTicketRes> CREATOR = new Parcelable.Creator<ReferralTicketRes>() {
        @Override
        public ReferralTicketRes createFromParcel(Parcel source) {
            return new ReferralTicketRes(source);
        }

        @Override
        public ReferralTicketRes[] newArray(int size) {
            return new ReferralTicketRes[size];
        }
    };
}
