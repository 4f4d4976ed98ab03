/*
 * Carries a doctor's application details: a result flag, name, phone, hospital, department,
 * medical level name and ID card number. It implements Parcelable so it can travel in an Android
 * Parcel. The flag is written first as a byte, followed by six strings in declaration order, and
 * the Parcel constructor reads them back in that same sequence.
 */
package com.wellebex.bridge.response.doctor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 医生申请框架信息
 */
public class InsVo implements Parcelable {

    private boolean result;
    private String docName;
    private String phoneNo;
    private String hosName;
    private String sectName;
    private String mediLevelName;
    private String idCardNo;

    public InsVo() {

    }

    /**
     * result is a primitive boolean, so a new instance reports false until setResult is called.
     */
    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public String getSectName() {
        return sectName;
    }

    public void setSectName(String sectName) {
        this.sectName = sectName;
    }

    public String getMediLevelName() {
        return mediLevelName;
    }

    public void setMediLevelName(String mediLevelName) {
        this.mediLevelName = mediLevelName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // result goes first as a single byte, 1 or 0. Moving it, or any string, changes the
        // positions the constructor reads from.
        dest.writeByte(this.result ? (byte) 1 : (byte) 0);
        dest.writeString(this.docName);
        dest.writeString(this.phoneNo);
        dest.writeString(this.hosName);
        dest.writeString(this.sectName);
        dest.writeString(this.mediLevelName);
        dest.writeString(this.idCardNo);
    }

    protected InsVo(Parcel in) {
        // Any non-zero byte becomes true, and each readString returns null where null was written.
        this.result = in.readByte() != 0;
        this.docName = in.readString();
        this.phoneNo = in.readString();
        this.hosName = in.readString();
        this.sectName = in.readString();
        this.mediLevelName = in.readString();
        this.idCardNo = in.readString();
    }

    /**
     * Creator needs no Parcelable prefix because InsVo implements Parcelable and so inherits the
     * nested interface name.
     */
    public static final Creator<InsVo> CREATOR = new Creator<InsVo>() {
        @Override
        public InsVo createFromParcel(Parcel source) {
            return new InsVo(source);
        }

        @Override
        public InsVo[] newArray(int size) {
            return new InsVo[size];
        }
    };
}
