/*
 * Holds a doctor's full profile: identity, contact and ID card number, photos, hospital and
 * section, specialties and labels, title, level, resume and QR content. It is Parcelable so it can
 * travel in Android Parcels. writeToParcel writes all eighteen fields in one fixed order, and
 * CREATOR rebuilds an instance through the protected Parcel constructor, which reads them back in
 * that order. The public no-arg constructor gives an empty instance to fill with setters.
 */
package com.wellebex.bridge.response.doctor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 医生详细信息的POJO，包含了的医生列表项的所有完整信息
 */
public class DocDetailInfoRes implements Parcelable {
    private String bodyPhoto;
    private String docId32;
    private String docName;
    private String generalDoc;
    /**
     * goodAt and goodAtLabels are both plain Strings; nothing in this class splits one into the
     * other or joins them.
     */
    private String goodAt;
    private String goodAtLabels;
    private String headPhoto;
    /**
     * hosId and sectId are the only non-String fields: boxed Longs that may be null.
     */
    private Long hosId;
    private String hosName;
    /**
     * Stored and parcelled exactly as given, with no masking in this class.
     */
    private String idCardNo;
    private String licenseStatus;
    private String mediLevelName;
    private String phoneNo;
    private String qrCodeContent;
    private String resume;
    private Long sectId;
    private String sectName;
    private String titleShown;

    public String getBodyPhoto() {
        return bodyPhoto;
    }

    public String getDocId32() {
        return docId32;
    }

    public String getDocName() {
        return docName;
    }

    public String getGeneralDoc() {
        return generalDoc;
    }

    public String getGoodAt() {
        return goodAt;
    }

    public String getGoodAtLabels() {
        return goodAtLabels;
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

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getLicenseStatus() {
        return licenseStatus;
    }

    public String getMediLevelName() {
        return mediLevelName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getQrCodeContent() {
        return qrCodeContent;
    }

    public String getResume() {
        return resume;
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

    public void setBodyPhoto(String bodyPhoto) {
        this.bodyPhoto = bodyPhoto;
    }

    public void setDocId32(String docId32) {
        this.docId32 = docId32;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setGeneralDoc(String generalDoc) {
        this.generalDoc = generalDoc;
    }

    public void setGoodAt(String goodAt) {
        this.goodAt = goodAt;
    }

    public void setGoodAtLabels(String goodAtLabels) {
        this.goodAtLabels = goodAtLabels;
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

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setLicenseStatus(String licenseStatus) {
        this.licenseStatus = licenseStatus;
    }

    public void setMediLevelName(String mediLevelName) {
        this.mediLevelName = mediLevelName;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setQrCodeContent(String qrCodeContent) {
        this.qrCodeContent = qrCodeContent;
    }

    public void setResume(String resume) {
        this.resume = resume;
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

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate arrays. The
     * first hands off to the Parcel constructor; the second is a plain array allocation.
     */
    public static final Creator<DocDetailInfoRes> CREATOR = new Creator<DocDetailInfoRes>() {
        @Override
        public DocDetailInfoRes createFromParcel(Parcel source) {
            return new DocDetailInfoRes(source);
        }

        @Override
        public DocDetailInfoRes[] newArray(int size) {
            return new DocDetailInfoRes[size];
        }
    };

    /**
     * 0 means the parcelled contents include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here differs from the declaration order, and the Parcel constructor depends
     * on exactly this sequence. Any added field must go at the same position in both methods;
     * moving hosName before hosId here alone would shift every following read out of line.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.docId32);
        dest.writeString(this.licenseStatus);
        dest.writeString(this.docName);
        dest.writeString(this.headPhoto);
        dest.writeString(this.bodyPhoto);
        // writeValue is used for the two Long fields so that null survives the round trip;
        // writeLong would unbox the value and throw on null.
        dest.writeValue(this.hosId);
        dest.writeString(this.hosName);
        dest.writeValue(this.sectId);
        dest.writeString(this.sectName);
        dest.writeString(this.goodAt);
        dest.writeString(this.titleShown);
        dest.writeString(this.mediLevelName);
        dest.writeString(this.resume);
        dest.writeString(this.qrCodeContent);
        dest.writeString(this.goodAtLabels);
        dest.writeString(this.generalDoc);
        dest.writeString(this.phoneNo);
        dest.writeString(this.idCardNo);
    }

    /**
     * Leaves all fields null for construction through the setters.
     */
    public DocDetailInfoRes() {
    }

    /**
     * Mirrors writeToParcel line for line; each readValue result is cast to Long and is null where
     * null was written.
     */
    protected DocDetailInfoRes(Parcel in) {
        this.docId32 = in.readString();
        this.licenseStatus = in.readString();
        this.docName = in.readString();
        this.headPhoto = in.readString();
        this.bodyPhoto = in.readString();
        this.hosId = (Long) in.readValue(Long.class.getClassLoader());
        this.hosName = in.readString();
        this.sectId = (Long) in.readValue(Long.class.getClassLoader());
        this.sectName = in.readString();
        this.goodAt = in.readString();
        this.titleShown = in.readString();
        this.mediLevelName = in.readString();
        this.resume = in.readString();
        this.qrCodeContent = in.readString();
        this.goodAtLabels = in.readString();
        this.generalDoc = in.readString();
        this.phoneNo = in.readString();
        this.idCardNo = in.readString();
    }
}
