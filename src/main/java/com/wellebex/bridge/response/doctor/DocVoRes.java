/*
 * Represents one entry in a doctor list: ids and names for the doctor, consultation department,
 * department and hospital, plus consultation count, star rating, fee, online count and a
 * client-side isChecked selection flag. It implements Parcelable so entries can pass through an
 * Android Parcel. writeToParcel and the Parcel constructor walk the same seventeen values in the
 * same order.
 */
package com.wellebex.bridge.response.doctor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 医生首页列表
 */

public class DocVoRes implements Parcelable {
    /** 医生id*/
    private Long docId;
    /** 医生名称*/
    private String docName;
    /** 医生头像*/
    private String headPhoto;
    /** 医生职称*/
    private String titleShown;
    /** 医生级别名称*/
    private String mediLevelName;
    /** 擅长*/
    private String goodAt;
    /** 会诊科室编码*/
    private Long conSectId2;
    /** 会诊科室名称*/
    private String conSectName2;
    /** 科室编码*/
    private Long sectId;
    /** 科室名称*/
    private String sectName;
    /** 医院编码*/
    private Long hosId;
    /** 医院名称*/
    private String hosName;

    /** 会诊次数*/
    private Integer conCount;
    /** 会诊星级*/
    private String conStar;
    /** 会诊费用 */
    private Double conFee;
    /** 在线人数*/
    private Integer oltCount;
    /**
     *-----------该医生是否被选中 此参数自定义 并非后台数据
     * */
    private boolean isChecked;

    /**
     * isChecked is false for a fresh instance. Because writeToParcel includes it as the trailing
     * byte, a selection made in the list survives being parcelled and restored.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Leaves every boxed field null and isChecked false; CREATOR builds instances through the
     * protected Parcel constructor instead.
     */
    public DocVoRes() {
    }

    public Integer getConCount() {
        return conCount;
    }

    public Double getConFee() {
        return conFee;
    }

    public Long getConSectId2() {
        return conSectId2;
    }

    public String getConSectName2() {
        return conSectName2;
    }

    public String getConStar() {
        return conStar;
    }

    public Long getDocId() {
        return docId;
    }

    public String getDocName() {
        return docName;
    }

    public String getGoodAt() {
        return goodAt;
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

    public String getMediLevelName() {
        return mediLevelName;
    }

    public Integer getOltCount() {
        return oltCount;
    }

    public Long getSectId() {
        return sectId;
    }

    public String getSectName() {
        return sectName;
    }

    public String getTitleShown() {
        return titleShown;
    }

    public void setConCount(Integer conCount) {
        this.conCount = conCount;
    }

    public void setConFee(Double conFee) {
        this.conFee = conFee;
    }

    public void setConSectId2(Long conSectId2) {
        this.conSectId2 = conSectId2;
    }

    public void setConSectName2(String conSectName2) {
        this.conSectName2 = conSectName2;
    }

    public void setConStar(String conStar) {
        this.conStar = conStar;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setGoodAt(String goodAt) {
        this.goodAt = goodAt;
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

    public void setMediLevelName(String mediLevelName) {
        this.mediLevelName = mediLevelName;
    }

    public void setOltCount(Integer oltCount) {
        this.oltCount = oltCount;
    }

    public void setSectId(Long sectId) {
        this.sectId = sectId;
    }

    public void setSectName(String sectName) {
        this.sectName = sectName;
    }

    public void setTitleShown(String titleShown) {
        this.titleShown = titleShown;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boxed Long, Integer and Double fields go through writeValue, which prefixes a type
        // tag so that null survives the round trip. The strings use writeString, which also
        // accepts null.
        dest.writeValue(this.docId);
        dest.writeString(this.docName);
        dest.writeString(this.headPhoto);
        dest.writeString(this.titleShown);
        dest.writeString(this.mediLevelName);
        dest.writeString(this.goodAt);
        dest.writeValue(this.conSectId2);
        dest.writeString(this.conSectName2);
        dest.writeValue(this.sectId);
        dest.writeString(this.sectName);
        dest.writeValue(this.hosId);
        dest.writeString(this.hosName);
        dest.writeValue(this.conCount);
        dest.writeString(this.conStar);
        dest.writeValue(this.conFee);
        dest.writeValue(this.oltCount);
        // The flag is stored as one byte, 1 for true and 0 for false. The constructor maps any
        // non-zero byte back to true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    protected DocVoRes(Parcel in) {
        // Reads must mirror the write sequence exactly: docId, docName, headPhoto, titleShown,
        // mediLevelName, goodAt, conSectId2, conSectName2, sectId, sectName, hosId, hosName,
        // conCount, conStar, conFee, oltCount, isChecked. Adding or moving a field on only one
        // side shifts every later read onto the wrong value.
        this.docId = (Long) in.readValue(Long.class.getClassLoader());
        this.docName = in.readString();
        this.headPhoto = in.readString();
        this.titleShown = in.readString();
        this.mediLevelName = in.readString();
        this.goodAt = in.readString();
        this.conSectId2 = (Long) in.readValue(Long.class.getClassLoader());
        this.conSectName2 = in.readString();
        this.sectId = (Long) in.readValue(Long.class.getClassLoader());
        this.sectName = in.readString();
        this.hosId = (Long) in.readValue(Long.class.getClassLoader());
        this.hosName = in.readString();
        // The casts to Integer and Double rely on writeValue having stored those same boxed types;
        // a mismatch throws ClassCastException here.
        this.conCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.conStar = in.readString();
        this.conFee = (Double) in.readValue(Double.class.getClassLoader());
        this.oltCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isChecked = in.readByte() != 0;
    }

    /**
     * CREATOR is the static field Android's Parcel machinery looks up by name to rebuild
     * instances. newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<DocVoRes> CREATOR = new Parcelable.Creator<DocVoRes>() {
        @Override
        public DocVoRes createFromParcel(Parcel source) {
            return new DocVoRes(source);
        }

        @Override
        public DocVoRes[] newArray(int size) {
            return new DocVoRes[size];
        }
    };
}
