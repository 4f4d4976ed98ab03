/*
 * Carries a doctor's profile and account data in one flat object: identifiers, names, hospital and
 * section, counters, flags and a balance, plus nested lists of DocConsBizRes and
 * DocDefaultParamRes entries. Each field has a matching setter and getter that assign or return it
 * unchanged. No field depends on another here, so the setters can be called in any order. Boxed
 * fields read back null until set, while docType, the one primitive, reads back 0.
 */
package com.wellebex.bridge.response.doctor;

import java.util.List;

/**
 * 医生详细信息 POJO
 */
public class DocBaseInfoRes {
    /**
     * Boxed Double, so it is null, not 0.0, when absent.
     */
    private Double balance;//余额
    /**
     * Each entry is a DocConsBizRes; the list reference is kept as given, not copied.
     */
    private List<DocConsBizRes> consBizList;//医生服务业务列表
    /**
     * DocConsBizRes has a field with the same name, but this one is stored separately, and nothing
     * in this class keeps the two in step.
     */
    private String dcbStatus;//图文问诊状态
    private String ddaId;
    /**
     * Each entry pairs a consType with a default price held as a String.
     */
    private List<DocDefaultParamRes> defaultParamList;
    /**
     * Both docId (Long) and docId32 (String) are kept; neither is derived from the other in this
     * class.
     */
    private Long docId;
    private String docId32;
    private String docName;
    /**
     * Primitive int, so it can't be null and reads 0 when never set; a real 0 can't be told apart
     * from an unset value.
     */
    private int docType;//医生类型
    /**
     * The counters evaluateNum, likeNum and storeUpNum are boxed Integers and read back null if
     * never set.
     */
    private Integer evaluateNum;
    /**
     * Integer flag with no range check; any value, including null, is accepted.
     */
    private Integer hasSignature;//是否有手写签名
    private String headPhoto;
    private Long hosId;
    private String hosName;
    private String licenseStatus;
    private Integer likeNum;
    private String mediLevelName;
    /**
     * This one field is reached through two accessor pairs, getPId/setPId and getpId/setpId.
     */
    private Long pId;
    private String phoneNo;
    private Integer putOnRecord;
    private String qrCodeContent;
    private Integer recordAudit;//是否需要备案
    private String resume;
    private Long sectId;
    private String sectName;
    private Integer storeUpNum;
    private String titleShown;
    private Long usId;

    public Double getBalance() {
        return balance;
    }

    public List<DocConsBizRes> getConsBizList() {
        return consBizList;
    }

    public String getDcbStatus() {
        return dcbStatus;
    }

    public String getDdaId() {
        return ddaId;
    }

    public List<DocDefaultParamRes> getDefaultParamList() {
        return defaultParamList;
    }

    public Long getDocId() {
        return docId;
    }

    public String getDocId32() {
        return docId32;
    }

    public String getDocName() {
        return docName;
    }

    public int getDocType() {
        return docType;
    }

    public Integer getEvaluateNum() {
        return evaluateNum;
    }

    public Integer getHasSignature() {
        return hasSignature;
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

    public Integer getLikeNum() {
        return likeNum;
    }

    public String getMediLevelName() {
        return mediLevelName;
    }

    /**
     * Returns the same field as getpId below.
     */
    public Long getPId() {
        return pId;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public Integer getPutOnRecord() {
        return putOnRecord;
    }

    public String getQrCodeContent() {
        return qrCodeContent;
    }

    public Integer getRecordAudit() {
        return recordAudit;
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

    public Integer getStoreUpNum() {
        return storeUpNum;
    }

    public String getTitleShown() {
        return titleShown;
    }

    public Long getUsId() {
        return usId;
    }

    /**
     * Lower-case-p variant that returns the same pId field as getPId.
     */
    public Long getpId() {
        return pId;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setConsBizList(List<DocConsBizRes> consBizList) {
        this.consBizList = consBizList;
    }

    public void setDcbStatus(String dcbStatus) {
        this.dcbStatus = dcbStatus;
    }

    public void setDdaId(String ddaId) {
        this.ddaId = ddaId;
    }

    public void setDefaultParamList(List<DocDefaultParamRes> defaultParamList) {
        this.defaultParamList = defaultParamList;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public void setDocId32(String docId32) {
        this.docId32 = docId32;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    /**
     * Takes a primitive, so passing a null Integer here unboxes it and throws
     * NullPointerException.
     */
    public void setDocType(int docType) {
        this.docType = docType;
    }

    public void setEvaluateNum(Integer evaluateNum) {
        this.evaluateNum = evaluateNum;
    }

    public void setHasSignature(Integer hasSignature) {
        this.hasSignature = hasSignature;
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

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    public void setMediLevelName(String mediLevelName) {
        this.mediLevelName = mediLevelName;
    }

    /**
     * Writes the same field as setpId.
     */
    public void setPId(Long pId) {
        this.pId = pId;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPutOnRecord(Integer putOnRecord) {
        this.putOnRecord = putOnRecord;
    }

    public void setQrCodeContent(String qrCodeContent) {
        this.qrCodeContent = qrCodeContent;
    }

    public void setRecordAudit(Integer recordAudit) {
        this.recordAudit = recordAudit;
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

    public void setStoreUpNum(Integer storeUpNum) {
        this.storeUpNum = storeUpNum;
    }

    public void setTitleShown(String titleShown) {
        this.titleShown = titleShown;
    }

    public void setUsId(Long usId) {
        this.usId = usId;
    }

    /**
     * Overwrites any value set by setPId, since both assign pId.
     */
    public void setpId(Long pId) {
        this.pId = pId;
    }
}
