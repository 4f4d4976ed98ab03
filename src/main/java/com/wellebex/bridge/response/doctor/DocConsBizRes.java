/*
 * Describes one consultation business entry for a doctor: its type, status, price, income,
 * activation times, two intro URLs and two Integer flags. It implements Parcelable so it can be
 * passed through Android Parcels. writeToParcel flattens the eleven fields in a fixed order, and
 * CREATOR calls the protected Parcel constructor, which reads them back in that same order. A
 * public no-arg constructor builds instances that are then filled through the setters.
 */
package com.wellebex.bridge.response.doctor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 各类型问诊列表的POJO
 */
public class DocConsBizRes implements Parcelable {
    private String activateTime;
    private Double consPrice; //当前开启上线业务的咨询价格
    private String consType; //问诊类型
    private String dcbStatus;
    private String docId32;
    private String inactivateTime;
    private String introductionUrl;
    private String openIntrUrl;
    private Integer firstConsFreeFlag;

    private Integer freePresentChatFlag;

    private Double totalIncome;

    /**
     * The empty constructor leaves every field null; values come from the setters.
     */
    public DocConsBizRes() {

    }

    public String getActivateTime() {
        return activateTime;
    }

    public Double getConsPrice() {
        return consPrice;
    }

    public String getConsType() {
        return consType;
    }

    public String getDcbStatus() {
        return dcbStatus;
    }

    public String getDocId32() {
        return docId32;
    }

    public Integer getFirstConsFreeFlag() {
        return firstConsFreeFlag;
    }

    public Integer getFreePresentChatFlag() {
        return freePresentChatFlag;
    }

    public String getInactivateTime() {
        return inactivateTime;
    }

    public String getIntroductionUrl() {
        return introductionUrl;
    }

    public String getOpenIntrUrl() {
        return openIntrUrl;
    }

    public Double getTotalIncome() {
        return totalIncome;
    }

    public void setActivateTime(String activateTime) {
        this.activateTime = activateTime;
    }

    public void setConsPrice(Double consPrice) {
        this.consPrice = consPrice;
    }

    public void setConsType(String consType) {
        this.consType = consType;
    }

    public void setDcbStatus(String dcbStatus) {
        this.dcbStatus = dcbStatus;
    }

    public void setDocId32(String docId32) {
        this.docId32 = docId32;
    }

    public void setFirstConsFreeFlag(Integer firstConsFreeFlag) {
        this.firstConsFreeFlag = firstConsFreeFlag;
    }

    public void setFreePresentChatFlag(Integer freePresentChatFlag) {
        this.freePresentChatFlag = freePresentChatFlag;
    }

    public void setInactivateTime(String inactivateTime) {
        this.inactivateTime = inactivateTime;
    }

    public void setIntroductionUrl(String introductionUrl) {
        this.introductionUrl = introductionUrl;
    }

    public void setOpenIntrUrl(String openIntrUrl) {
        this.openIntrUrl = openIntrUrl;
    }

    public void setTotalIncome(Double totalIncome) {
        this.totalIncome = totalIncome;
    }

    /**
     * Android uses this factory to rebuild instances. createFromParcel hands off to the Parcel
     * constructor, and newArray returns an array of the requested size filled with nulls.
     */
    public static final Creator<DocConsBizRes> CREATOR = new Creator<DocConsBizRes>() {
        @Override
        public DocConsBizRes createFromParcel(Parcel source) {
            return new DocConsBizRes(source);
        }

        @Override
        public DocConsBizRes[] newArray(int size) {
            return new DocConsBizRes[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract with the Parcel constructor. Inserting, removing or
     * reordering a line without the same change there shifts every later read; for example,
     * swapping docId32 and consType here alone would load each value into the other's field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.docId32);
        dest.writeString(this.consType);
        // The boxed Double and Integer fields go through writeValue, which records a type tag and
        // so carries null through, whereas writeDouble on a null Double would throw while
        // unboxing.
        dest.writeValue(this.consPrice);
        dest.writeValue(this.totalIncome);
        dest.writeString(this.dcbStatus);
        dest.writeString(this.activateTime);
        dest.writeString(this.inactivateTime);
        dest.writeString(this.introductionUrl);
        dest.writeString(this.openIntrUrl);
        dest.writeValue(this.firstConsFreeFlag);
        dest.writeValue(this.freePresentChatFlag);
    }

    /**
     * Reads exactly eleven values in writeToParcel's order; each readValue result is cast back to
     * its boxed type and is null if null was written.
     */
    protected DocConsBizRes(Parcel in) {
        this.docId32 = in.readString();
        this.consType = in.readString();
        this.consPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.totalIncome = (Double) in.readValue(Double.class.getClassLoader());
        this.dcbStatus = in.readString();
        this.activateTime = in.readString();
        this.inactivateTime = in.readString();
        this.introductionUrl = in.readString();
        this.openIntrUrl = in.readString();
        this.firstConsFreeFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.freePresentChatFlag = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
