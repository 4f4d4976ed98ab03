/*
 * Carries a single session code across Android components by writing it to and reading it from a
 * Parcel.
 */
package com.wellebex.netbus.v1.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片查询类，封装Session Code
 */
public class ImageVerifyInfoEntity implements Parcelable {

    /**
     * Session Code
     */
    private String sessionCode;

    /**
     * Reads the one string in the same order writeToParcel writes it, so adding a field means
     * changing both methods in matching order.
     */
    protected ImageVerifyInfoEntity(Parcel in) {
        sessionCode = in.readString();
    }

    /**
     * The Android framework uses it to rebuild instances from a Parcel and to allocate typed
     * arrays.
     */
    public static final Creator<ImageVerifyInfoEntity> CREATOR = new Creator<ImageVerifyInfoEntity>() {
        @Override
        public ImageVerifyInfoEntity createFromParcel(Parcel in) {
            return new ImageVerifyInfoEntity(in);
        }

        @Override
        public ImageVerifyInfoEntity[] newArray(int size) {
            return new ImageVerifyInfoEntity[size];
        }
    };

    public String getSessionCode() {
        return sessionCode;
    }

    public void setSessionCode(String sessionCode) {
        this.sessionCode = sessionCode;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    /**
    * Parcelable接口 写出对象数据
    */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(sessionCode);
    }
}
