/*
 * Holds one doctor's profile: identity, hospital and section, counts, two enable flags, a fee and
 * a licence status. It is a plain mutable record with a getter and a setter per field and no other
 * logic. It declares no constructor and is not Parcelable, unlike ReferralDocRes, so every field
 * starts null until its setter is called.
 */
package com.wellebex.bridge.response.referral;

public class ReferralDocDetailRes{
    private Long docId;
    private String docName;
    private String docMidiLevel;
    private String headPhoto;
    private String resume;//简介
    /**
     * Stored as one String; no method here splits it into separate labels.
     */
    private String goodAtLabels;//个性化标签
    /**
     * tiCount and toCount are Integers, so an unset count reads as null rather than 0, and
     * unboxing it into an int throws NullPointerException.
     */
    private Integer tiCount;//转入数
    private Integer toCount;//转出数
    private Integer receiveConsCount;//接受会诊数目
    /**
     * Integer flags rather than booleans; this class defines no values for them, and any Integer
     * or null can be stored.
     */
    private Integer enableConsult;//是否可申请远程会诊
    private Integer enableReferral;//是否可申请转诊
    private Long hosId;//医院ID
    private String hosName;//所属医院
    private Long sectId;//所属科室的ID
    private String sectName;//所属科室
    private Integer referralType;//转诊类型
    //咨询费
    private Double serviceFee;
    /**
     * Kept as a String, so no enum or constant in this class limits its values.
     */
    private String licenseStatus;//执业状态


    public Long getDocId() {
        return docId;
    }

    public String getDocMidiLevel() {
        return docMidiLevel;
    }

    public String getDocName() {
        return docName;
    }

    public Integer getEnableConsult() {
        return enableConsult;
    }

    public Integer getEnableReferral() {
        return enableReferral;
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

    public String getLicenseStatus() {
        return licenseStatus;
    }

    public Integer getReceiveConsCount() {
        return receiveConsCount;
    }

    public Integer getReferralType() {
        return referralType;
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

    /**
     * Returns null when no fee was set; unboxing that result to a double throws
     * NullPointerException.
     */
    public Double getServiceFee() {
        return serviceFee;
    }

    public Integer getTiCount() {
        return tiCount;
    }

    public Integer getToCount() {
        return toCount;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public void setDocMidiLevel(String docMidiLevel) {
        this.docMidiLevel = docMidiLevel;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setEnableConsult(Integer enableConsult) {
        this.enableConsult = enableConsult;
    }

    public void setEnableReferral(Integer enableReferral) {
        this.enableReferral = enableReferral;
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

    public void setLicenseStatus(String licenseStatus) {
        this.licenseStatus = licenseStatus;
    }

    public void setReceiveConsCount(Integer receiveConsCount) {
        this.receiveConsCount = receiveConsCount;
    }

    public void setReferralType(Integer referralType) {
        this.referralType = referralType;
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

    public void setServiceFee(Double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setTiCount(Integer tiCount) {
        this.tiCount = tiCount;
    }

    public void setToCount(Integer toCount) {
        this.toCount = toCount;
    }
}
