package com.wellebex.patient.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TagResBean implements Parcelable {

    /**
     * id
     */
    private long tagId;
    /**
     * 名称
     */
    private String tagName;
    /**
     * 成员数量
     */
    private int patNum;
    /**
     * 标签关联ids
     */
    private long[] relationId;

    public TagResBean() {
    }

    public int getPatNum() {
        return patNum;
    }

    public long[] getRelationId() {
        return relationId;
    }

    public long getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setPatNum(int patNum) {
        this.patNum = patNum;
    }

    public void setRelationId(long[] relationId) {
        this.relationId = relationId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(tagId);
        parcel.writeString(tagName);
        parcel.writeInt(patNum);
        parcel.writeLongArray(relationId);
    }

    public static final Creator<TagResBean> CREATOR = new Creator<TagResBean>() {
        @Override
        public TagResBean createFromParcel(Parcel in) {
            return new TagResBean(in);
        }

        @Override
        public TagResBean[] newArray(int size) {
            return new TagResBean[size];
        }
    };

    protected TagResBean(Parcel in) {
        tagId = in.readLong();
        tagName = in.readString();
        patNum = in.readInt();
        relationId = in.createLongArray();
    }

}
