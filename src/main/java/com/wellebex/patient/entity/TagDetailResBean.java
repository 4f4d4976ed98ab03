package com.wellebex.patient.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TagDetailResBean implements Parcelable {
    /**
     * 成员
     */
    private long relationId;
    private long patId;
    private String patName;
    private String patHeadPhoto;
    private String patAgeStr;
    private int patAge;
    private int patSex = -1;

    public TagDetailResBean() {
    }

    public int getPatAge() {
        return patAge;
    }

    public String getPatAgeStr() {
        return patAgeStr;
    }

    public String getPatHeadPhoto() {
        return patHeadPhoto;
    }

    public long getPatId() {
        return patId;
    }

    public String getPatName() {
        return patName;
    }

    public int getPatSex() {
        return patSex;
    }

    public long getRelationId() {
        return relationId;
    }

    public void setPatAge(int patAge) {
        this.patAge = patAge;
    }

    public void setPatAgeStr(String patAgeStr) {
        this.patAgeStr = patAgeStr;
    }

    public void setPatHeadPhoto(String patHeadPhoto) {
        this.patHeadPhoto = patHeadPhoto;
    }

    public void setPatId(long patId) {
        this.patId = patId;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setPatSex(int patSex) {
        this.patSex = patSex;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(relationId);
        parcel.writeLong(patId);
        parcel.writeString(patName);
        parcel.writeString(patHeadPhoto);
        parcel.writeString(patAgeStr);
        parcel.writeInt(patAge);
        parcel.writeInt(patSex);
    }

    public static final Creator<TagDetailResBean> CREATOR = new Creator<TagDetailResBean>() {
        @Override
        public TagDetailResBean createFromParcel(Parcel parcel) {
            TagDetailResBean tagDetailResBean = new TagDetailResBean();
            tagDetailResBean.relationId = parcel.readLong();
            tagDetailResBean.patId = parcel.readLong();
            tagDetailResBean.patName = parcel.readString();
            tagDetailResBean.patHeadPhoto = parcel.readString();
            tagDetailResBean.patAgeStr = parcel.readString();
            tagDetailResBean.patAge = parcel.readInt();
            tagDetailResBean.patSex = parcel.readInt();
            return tagDetailResBean;
        }

        @Override
        public TagDetailResBean[] newArray(int i) {
            return new TagDetailResBean[i];
        }
    };
}
