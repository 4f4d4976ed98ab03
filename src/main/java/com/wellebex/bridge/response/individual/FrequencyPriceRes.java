/*
 * Parcelable holding one option of dcbsId, an Integer serviceNum, serviceDays and a Double
 * servicePrice. Each field is written with writeValue, which tags its type so null survives, and
 * the Parcel constructor must read the fields in the same order. IndividualServiceRes nests a list
 * of these through CREATOR, so changing this layout changes that Parcel too.
 */
package com.wellebex.bridge.response.individual;

import android.os.Parcel;
import android.os.Parcelable;

public class FrequencyPriceRes implements Parcelable {
    private Long dcbsId;
    private Integer serviceNum;
    private Integer serviceDays;
    private Double servicePrice;

    public Long getDcbsId() {
        return dcbsId;
    }

    public Integer getServiceDays() {
        return serviceDays;
    }

    public Integer getServiceNum() {
        return serviceNum;
    }

    public Double getServicePrice() {
        return servicePrice;
    }

    public void setDcbsId(Long dcbsId) {
        this.dcbsId = dcbsId;
    }

    public void setServiceDays(Integer serviceDays) {
        this.serviceDays = serviceDays;
    }

    public void setServiceNum(Integer serviceNum) {
        this.serviceNum = serviceNum;
    }

    public void setServicePrice(Double servicePrice) {
        this.servicePrice = servicePrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // serviceNum and serviceDays are both Integer, so swapping their order on only one side
        // would not throw; the two values would just trade places.
        dest.writeValue(this.dcbsId);
        dest.writeValue(this.serviceNum);
        dest.writeValue(this.serviceDays);
        dest.writeValue(this.servicePrice);
    }

    public FrequencyPriceRes() {
    }

    /**
     * Protected so that subclasses can chain to it; outside code rebuilds instances through
     * CREATOR.createFromParcel.
     */
    protected FrequencyPriceRes(Parcel in) {
        this.dcbsId = (Long) in.readValue(Long.class.getClassLoader());
        this.serviceNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.serviceDays = (Integer) in.readValue(Integer.class.getClassLoader());
        // The cast fails with ClassCastException if the value at this position is not a Double,
        // which happens when the write order here has drifted from writeToParcel.
        this.servicePrice = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Parcelable.Creator<FrequencyPriceRes> CREATOR = new Parcelable.Creator<FrequencyPriceRes>() {
        @Override
        public FrequencyPriceRes createFromParcel(Parcel source) {
            return new FrequencyPriceRes(source);
        }

        @Override
        public FrequencyPriceRes[] newArray(int size) {
            return new FrequencyPriceRes[size];
        }
    };
}
