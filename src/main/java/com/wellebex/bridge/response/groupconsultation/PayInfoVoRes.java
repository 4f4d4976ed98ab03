/*
 * Bundles an order id with its list of PayInfoRes entries and parcels both, with each entry nested
 * through PayInfoRes.CREATOR. Both sides use the same order: orderId first, then the typed list.
 */
package com.wellebex.bridge.response.groupconsultation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PayInfoVoRes implements Parcelable {
    private Long orderId;
    private List<PayInfoRes> payInfos;

    public Long getOrderId() {
        return orderId;
    }

    public List<PayInfoRes> getPayInfos() {
        return payInfos;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPayInfos(List<PayInfoRes> payInfos) {
        this.payInfos = payInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.orderId);
        // writeTypedList writes a count, then each element's own writeToParcel output; a null list
        // is written as -1, and createTypedArrayList returns it as null, while an empty list comes
        // back as an empty ArrayList.
        dest.writeTypedList(this.payInfos);
    }

    public PayInfoVoRes() {
    }

    protected PayInfoVoRes(Parcel in) {
        this.orderId = (Long) in.readValue(Long.class.getClassLoader());
        this.payInfos = in.createTypedArrayList(PayInfoRes.CREATOR);
    }

    public static final Parcelable.Creator<PayInfoVoRes> CREATOR = new Parcelable.Creator<PayInfoVoRes>() {
        @Override
        public PayInfoVoRes createFromParcel(Parcel source) {
            return new PayInfoVoRes(source);
        }

        @Override
        public PayInfoVoRes[] newArray(int size) {
            return new PayInfoVoRes[size];
        }
    };
}
