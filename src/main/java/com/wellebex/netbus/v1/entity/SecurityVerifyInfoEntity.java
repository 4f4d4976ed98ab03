/*
 * Parcelable holder for a security-check prompt, passed between components as a Parcel.
 * writeToParcel and the Parcel constructor must handle the four fields in the same order: title,
 * subject, name, then time. Changing the order in one without the other shifts every later field.
 */
package com.wellebex.netbus.v1.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 安全校验提示信息：标题、内容（%s 由 name 替换）、剩余次数
 */
public class SecurityVerifyInfoEntity implements Parcelable {

    private String title;

    private String subject;

    private String name;

    /**
     * Nullable; writeValue and readValue keep a null count as null, which writeInt and readInt
     * could not.
     */
    private Integer time;

    public SecurityVerifyInfoEntity() {
    }

    protected SecurityVerifyInfoEntity(Parcel in) {
        title = in.readString();
        subject = in.readString();
        name = in.readString();
        time = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * CREATOR is required by the Parcelable contract to rebuild instances; it simply calls the
     * Parcel constructor.
     */
    public static final Creator<SecurityVerifyInfoEntity> CREATOR = new Creator<SecurityVerifyInfoEntity>() {
        @Override
        public SecurityVerifyInfoEntity createFromParcel(Parcel in) {
            return new SecurityVerifyInfoEntity(in);
        }

        @Override
        public SecurityVerifyInfoEntity[] newArray(int size) {
            return new SecurityVerifyInfoEntity[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeString(subject);
        parcel.writeString(name);
        parcel.writeValue(time);
    }
}
