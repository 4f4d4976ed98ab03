/*
 * Holds an image path and a flag that marks the camera entry. It writes both into a Parcel so a
 * Photo can be passed between components.
 */
package com.wellebex.photopicker.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一张本地图片；可经Intent在选图页与预览页之间传递。
 */
public class Photo implements Parcelable {

    private String path;

    /** 是否为拍照入口 */
    private boolean isCamera;

    public Photo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isCamera() {
        return isCamera;
    }

    public void setIsCamera(boolean isCamera) {
        this.isCamera = isCamera;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Creator reads these back in the same order, the path and then one flag byte. A new
        // field must sit at the same position on both sides.
        dest.writeString(path);
        dest.writeByte(isCamera ? (byte) 1 : (byte) 0);
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel source) {
            Photo photo = new Photo(source.readString());
            photo.isCamera = source.readByte() != 0;
            return photo;
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
