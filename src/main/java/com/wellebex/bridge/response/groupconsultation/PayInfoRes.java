/*
 * Carries one payment entry, a nullable Integer channel plus a sign string, across Android Parcel
 * boundaries. writeToParcel and the Parcel constructor must keep the same order (channel, then
 * sign), because a Parcel stores values by position, not by name.
 */
package com.wellebex.bridge.response.groupconsultation;

import android.os.Parcel;
import android.os.Parcelable;

public class PayInfoRes implements Parcelable {
    private Integer channel;
    private String sign;

    public Integer getChannel() {
        return channel;
    }

    public String getSign() {
        return sign;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue rather than writeInt adds a type tag, so a null channel is written and read
        // back as null instead of failing on unboxing.
        dest.writeValue(this.channel);
        dest.writeString(this.sign);
    }

    public PayInfoRes() {
    }

    protected PayInfoRes(Parcel in) {
        this.channel = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sign = in.readString();
    }

    public static final Parcelable.Creator<PayInfoRes> CREATOR = new Parcelable.Creator<PayInfoRes>() {
        @Override
        public PayInfoRes createFromParcel(Parcel source) {
            return new PayInfoRes(source);
        }

        @Override
        public PayInfoRes[] newArray(int size) {
            return new PayInfoRes[size];
        }
    };
}
