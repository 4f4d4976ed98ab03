/*
 * Parcelable holder for a child-level directory entry, made of a title and an "add" flag.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, title first
 * and then the flag. CREATOR rebuilds instances through that constructor.
 */
package com.wellebex.report.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChildLevelDirectoryEntity implements Parcelable {

    private String title;

    private boolean isAdd;

    public ChildLevelDirectoryEntity() {
    }

    public String getTitle() {
        return title;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // The boolean is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.isAdd ? (byte) 1 : (byte) 0);
    }

    protected ChildLevelDirectoryEntity(Parcel in) {
        this.title = in.readString();
        // Any non-zero byte reads back as true, which mirrors the 1/0 written in writeToParcel.
        this.isAdd = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ChildLevelDirectoryEntity> CREATOR = new Parcelable.Creator<ChildLevelDirectoryEntity>() {
        @Override
        public ChildLevelDirectoryEntity createFromParcel(Parcel source) {
            return new ChildLevelDirectoryEntity(source);
        }

        @Override
        public ChildLevelDirectoryEntity[] newArray(int size) {
            return new ChildLevelDirectoryEntity[size];
        }
    };
}
