/*
 * Carries a doctor id, a hospital id and share strings for WeChat, Alipay, a mini-program QR code
 * and the share content. It implements Parcelable so that it can be flattened into an Android
 * Parcel and rebuilt through CREATOR. A Parcel stores values by position without names, so
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.wellebex.bridge.response.doctor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 醫生二维码
 */

public class DocQrCodeRes implements Parcelable {

    /**
     * 医生id
     */
    private Long docId;

    /**
     * 医院id
     */
    private Long hosId;

    /**
     * 微信分享地址
     */
    private String qrFriending;

    /**
     * 支付宝分享地址
     */
    private String alipayQrFriending;

    /**
     * 分享小程序二维码
     */
    private String miniProgramQrCode;

    /**
     * 分享内容
     */
    private String qrCodeContent;

    /**
     * Leaves every field null; CREATOR calls the protected Parcel constructor instead.
     */
    public DocQrCodeRes() {
    }

    public String getAlipayQrFriending() {
        return alipayQrFriending;
    }

    public Long getDocId() {
        return docId;
    }

    public Long getHosId() {
        return hosId;
    }

    public String getMiniProgramQrCode() {
        return miniProgramQrCode;
    }

    public String getQrCodeContent() {
        return qrCodeContent;
    }

    public String getQrFriending() {
        return qrFriending;
    }

    public void setAlipayQrFriending(String alipayQrFriending) {
        this.alipayQrFriending = alipayQrFriending;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public void setHosId(Long hosId) {
        this.hosId = hosId;
    }

    public void setMiniProgramQrCode(String miniProgramQrCode) {
        this.miniProgramQrCode = miniProgramQrCode;
    }

    public void setQrCodeContent(String qrCodeContent) {
        this.qrCodeContent = qrCodeContent;
    }

    public void setQrFriending(String qrFriending) {
        this.qrFriending = qrFriending;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Long ids go through writeValue because it records a type tag and can therefore carry
        // null, which writeLong cannot.
        dest.writeValue(this.docId);
        dest.writeValue(this.hosId);
        // The strings are written in the order qrFriending, qrCodeContent, alipayQrFriending,
        // miniProgramQrCode, which differs from declaration order. The constructor below must keep
        // exactly this sequence.
        dest.writeString(this.qrFriending);
        dest.writeString(this.qrCodeContent);
        dest.writeString(this.alipayQrFriending);
        dest.writeString(this.miniProgramQrCode);
    }

    protected DocQrCodeRes(Parcel in) {
        // Long's class loader lets readValue resolve the boxed type. The cast holds because the
        // matching writeValue stored either a Long or null.
        this.docId = (Long) in.readValue(Long.class.getClassLoader());
        this.hosId = (Long) in.readValue(Long.class.getClassLoader());
        this.qrFriending = in.readString();
        this.qrCodeContent = in.readString();
        this.alipayQrFriending = in.readString();
        this.miniProgramQrCode = in.readString();
    }

    public static final Parcelable.Creator<DocQrCodeRes> CREATOR = new Parcelable.Creator<DocQrCodeRes>() {
        @Override
        public DocQrCodeRes createFromParcel(Parcel source) {
            return new DocQrCodeRes(source);
        }

        @Override
        public DocQrCodeRes[] newArray(int size) {
            return new DocQrCodeRes[size];
        }
    };
}
