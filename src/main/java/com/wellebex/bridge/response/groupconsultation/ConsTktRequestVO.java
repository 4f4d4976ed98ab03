/*
 * Describes a doctor offered for a consultation: hospital, department, doctor identity and photo,
 * fee, and a level code and name. It is Parcelable so a chosen doctor can be handed between
 * components. writeToParcel and the Parcel constructor share one field order, which differs from
 * the declaration order because headPhoto goes last. Ids and the fee go through writeValue so a
 * null survives the round trip.
 */
package com.wellebex.bridge.response.groupconsultation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会诊选择接诊人员
 */

public class ConsTktRequestVO implements Parcelable {
    private Long hosId;               //医院id
    private String hosName;           //医院名称
    private Long sectId;              //科室id
    private String sectName;          //科室名称
    private Long docId;               //医生ID
    private String docName;           //医生姓名
    private String headPhoto;         //医生头像
    /**
     * Boxed Double, so a missing fee stays null rather than 0.0; code that formats or sums it must
     * check for null first.
     */
    private Double conFee;            //会诊费
    /**
     * The level code and medeLevelName-style label are set separately through their own setters,
     * and nothing here keeps the two in step.
     */
    private String medelLevel;        //医生级别 1、住院医, 2、主治医, 3、副主任, 4、主任
    private String mediLevelName;     //医生级别名称

    public ConsTktRequestVO() {
    }

    public Double getConFee() {
        return conFee;
    }

    public Long getDocId() {
        return docId;
    }

    public String getDocName() {
        return docName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public Long getHosId() {
        return hosId;
    }

    public String getHosName() {
        return hosName;
    }

    public String getMedelLevel() {
        return medelLevel;
    }

    public String getMediLevelName() {
        return mediLevelName;
    }

    public Long getSectId() {
        return sectId;
    }

    public String getSectName() {
        return sectName;
    }

    public void setConFee(Double conFee) {
        this.conFee = conFee;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setHosId(Long hosId) {
        this.hosId = hosId;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setMedelLevel(String medelLevel) {
        this.medelLevel = medelLevel;
    }

    public void setMediLevelName(String mediLevelName) {
        this.mediLevelName = mediLevelName;
    }

    public void setSectId(Long sectId) {
        this.sectId = sectId;
    }

    public void setSectName(String sectName) {
        this.sectName = sectName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.hosId);
        dest.writeString(this.hosName);
        dest.writeValue(this.sectId);
        dest.writeString(this.sectName);
        dest.writeValue(this.docId);
        dest.writeString(this.docName);
        dest.writeValue(this.conFee);
        dest.writeString(this.medelLevel);
        dest.writeString(this.mediLevelName);
        dest.writeString(this.headPhoto);
    }

    /**
     * A read out of step with the write order would assign values to the wrong fields or fail a
     * cast, since the Parcel carries no names.
     */
    protected ConsTktRequestVO(Parcel in) {
        this.hosId = (Long) in.readValue(Long.class.getClassLoader());
        this.hosName = in.readString();
        this.sectId = (Long) in.readValue(Long.class.getClassLoader());
        this.sectName = in.readString();
        this.docId = (Long) in.readValue(Long.class.getClassLoader());
        this.docName = in.readString();
        this.conFee = (Double) in.readValue(Double.class.getClassLoader());
        this.medelLevel = in.readString();
        this.mediLevelName = in.readString();
        this.headPhoto = in.readString();
    }

    public static final Parcelable.Creator<ConsTktRequestVO> CREATOR = new Parcelable.Creator<ConsTktRequestVO>() {
        @Override
        public ConsTktRequestVO createFromParcel(Parcel source) {
            return new ConsTktRequestVO(source);
        }

        @Override
        public ConsTktRequestVO[] newArray(int size) {
            return new ConsTktRequestVO[size];
        }
    };
}
