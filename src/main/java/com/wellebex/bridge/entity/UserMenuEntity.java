/*
 * Describes one menu entry (icon, title, content, colour, action, two codes and two flags) and can
 * be passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the fields in exactly the same order, because a Parcel is read back in sequence with
 * no field names. CREATOR is the static hook Android calls to rebuild instances and arrays.
 */
package com.wellebex.bridge.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserMenuEntity implements Parcelable {
    private String icon;
    private String title;
    private String content;
    private String contentColor;
    private String action;
    private String paramCode;
    private String nativeCode;
    //是否为新菜单，默认false
    private boolean newFlag;
    private boolean webType;

    public UserMenuEntity() {

    }

    public String getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    public String getContentColor() {
        return contentColor;
    }

    public String getIcon() {
        return icon;
    }

    public String getNativeCode() {
        return nativeCode;
    }

    public String getParamCode() {
        return paramCode;
    }

    public String getTitle() {
        return title;
    }

    public boolean isNewFlag() {
        return newFlag;
    }

    public boolean isWebType() {
        return webType;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentColor(String contentColor) {
        this.contentColor = contentColor;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNativeCode(String nativeCode) {
        this.nativeCode = nativeCode;
    }

    public void setNewFlag(boolean newFlag) {
        this.newFlag = newFlag;
    }

    public void setParamCode(String paramCode) {
        this.paramCode = paramCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebType(boolean webType) {
        this.webType = webType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and bytes, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.contentColor);
        dest.writeString(this.action);
        // Each boolean goes out as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.newFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.webType ? (byte) 1 : (byte) 0);
        // paramCode and nativeCode are written after the two flag bytes, not in declaration order.
        // The Parcel constructor follows this same sequence, so a new field must be added at the
        // same position in both methods.
        dest.writeString(this.paramCode);
        dest.writeString(this.nativeCode);
    }

    public UserMenuEntity(Parcel in) {
        this.icon = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.contentColor = in.readString();
        this.action = in.readString();
        // The flags are read in the order written, newFlag first and then webType; swapping the
        // two lines would swap their values.
        this.newFlag = in.readByte() != 0;
        this.webType = in.readByte() != 0;
        this.paramCode = in.readString();
        this.nativeCode = in.readString();
    }

    /**
     * createFromParcel hands the parcel to the Parcel constructor, and newArray returns an array
     * of the requested size with every slot null.
     */
    public static final Creator<UserMenuEntity> CREATOR = new Creator<UserMenuEntity>() {
        @Override
        public UserMenuEntity createFromParcel(Parcel source) {
            return new UserMenuEntity(source);
        }

        @Override
        public UserMenuEntity[] newArray(int size) {
            return new UserMenuEntity[size];
        }
    };
}
