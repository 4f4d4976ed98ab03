/*
 * Describes a service item with eight string fields, a lowest price and a list of
 * FrequencyPriceRes options, and parcels the whole tree. writeToParcel and the Parcel constructor
 * run the same sequence: eight string calls, one value for lowestServicePrice, then the typed
 * list. A new field must go at the same spot on both sides. lowestFrequency and lowestServicePrice
 * are stored as given, not computed from frequencyPriceList, so they can differ from it.
 */
package com.wellebex.bridge.response.individual;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IndividualServiceRes implements Parcelable {
    private String itemTitle;
    private String dcbId;
    /**
     * isRecommend and dcbStatus are Strings, not booleans or enums, so their values are whatever
     * the source supplied.
     */
    private String isRecommend;
    private String consType;
    private String dcbStatus;
    private String serviceName;
    private String serviceIntroduction;
    private String lowestFrequency;
    private Double lowestServicePrice;
    private List<FrequencyPriceRes> frequencyPriceList;

    public String getConsType() {
        return consType;
    }

    public String getDcbId() {
        return dcbId;
    }

    public String getDcbStatus() {
        return dcbStatus;
    }

    public List<FrequencyPriceRes> getFrequencyPriceList() {
        return frequencyPriceList;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getLowestFrequency() {
        return lowestFrequency;
    }

    public Double getLowestServicePrice() {
        return lowestServicePrice;
    }

    public String getServiceIntroduction() {
        return serviceIntroduction;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setConsType(String consType) {
        this.consType = consType;
    }

    public void setDcbId(String dcbId) {
        this.dcbId = dcbId;
    }

    public void setDcbStatus(String dcbStatus) {
        this.dcbStatus = dcbStatus;
    }

    public void setFrequencyPriceList(List<FrequencyPriceRes> frequencyPriceList) {
        this.frequencyPriceList = frequencyPriceList;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setLowestFrequency(String lowestFrequency) {
        this.lowestFrequency = lowestFrequency;
    }

    public void setLowestServicePrice(Double lowestServicePrice) {
        this.lowestServicePrice = lowestServicePrice;
    }

    public void setServiceIntroduction(String serviceIntroduction) {
        this.serviceIntroduction = serviceIntroduction;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * 0 tells the Parcel system that no field holds a file descriptor, which is the only thing
     * this flag reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All eight values here are Strings, so reordering one side does not throw; a misplaced
        // dcbId, for example, would quietly land in itemTitle.
        dest.writeString(this.itemTitle);
        dest.writeString(this.dcbId);
        dest.writeString(this.isRecommend);
        dest.writeString(this.consType);
        dest.writeString(this.dcbStatus);
        dest.writeString(this.serviceName);
        dest.writeString(this.serviceIntroduction);
        dest.writeString(this.lowestFrequency);
        // writeValue keeps a null lowestServicePrice as null, which writeDouble could not do.
        dest.writeValue(this.lowestServicePrice);
        // Each FrequencyPriceRes is written by its own writeToParcel, so that class's field order
        // is part of this layout too.
        dest.writeTypedList(this.frequencyPriceList);
    }

    public IndividualServiceRes() {
    }

    protected IndividualServiceRes(Parcel in) {
        this.itemTitle = in.readString();
        this.dcbId = in.readString();
        this.isRecommend = in.readString();
        this.consType = in.readString();
        this.dcbStatus = in.readString();
        this.serviceName = in.readString();
        this.serviceIntroduction = in.readString();
        this.lowestFrequency = in.readString();
        this.lowestServicePrice = (Double) in.readValue(Double.class.getClassLoader());
        // createTypedArrayList returns an ArrayList, or null when a null list was written, so
        // callers must null-check before iterating.
        this.frequencyPriceList = in.createTypedArrayList(FrequencyPriceRes.CREATOR);
    }

    public static final Parcelable.Creator<IndividualServiceRes> CREATOR = new Parcelable.Creator<IndividualServiceRes>() {
        @Override
        public IndividualServiceRes createFromParcel(Parcel source) {
            return new IndividualServiceRes(source);
        }

        @Override
        public IndividualServiceRes[] newArray(int size) {
            return new IndividualServiceRes[size];
        }
    };
}
