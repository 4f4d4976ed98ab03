/*
 * Holds the patient detail payload as a mutable bean with twenty-eight private fields, each having
 * a plain getter and setter and no other logic. It nests types from the consult, emr and tag
 * response packages alongside the patient-local PatInfoMenuRes and PatMedicalRecordRes, so one
 * instance carries the whole detail view. Nothing is validated, defaulted or derived here. Every
 * field starts null until a caller sets it, so readers must handle null for any field, including
 * each list.
 */
package com.wellebex.bridge.response.patient;

import com.wellebex.bridge.response.consult.PatWordRecordRes;
import com.wellebex.bridge.response.emr.EmrInfoRes;
import com.wellebex.bridge.response.emr.ReportItemVO;
import com.wellebex.bridge.response.tag.TagVoRes;

import java.util.List;

/**
 * 获取患者详情外层对象
 */
public class PatDetailRes {

    private String  allergic;
    /**
     * Flag-like values such as this one, allowShowEmr and preCheckFlag are Strings, not booleans.
     * The accepted values are decided by whoever fills the object, and nothing here checks them.
     */
    private String  allergicHistoryFlag;
    private String  allowShowEmr;
    /**
     * This Integer and its String companion on the next line are stored independently. Setting one
     * never updates the other, so a caller that changes the number must also refresh the text, or
     * the two will disagree.
     */
    private Integer bizExpireTime;
    private String  bizExpireTimeStr;
    private String  city;
    private String  county;
    private String  docRemark;
    private String fvHosName;
    private String fvSvType;
    /**
     * mzEmrList and zhEmrList share the element type EmrInfoRes but are kept as two separate
     * lists. Which list an entry goes into is decided by the code that fills this object.
     */
    private List<EmrInfoRes> mzEmrList;
    private String  pastHistory;
    /**
     * Like bizExpireTime, the numeric age and patAgeStr have no link: an age of 40 stays beside
     * whatever patAgeStr was last set. Being Integers, patAge and patSex may be null, and unboxing
     * them into an int without a check throws NullPointerException.
     */
    private Integer patAge;
    private String  patAgeStr;
    private List<PatInfoMenuRes> patBlockMenus;
    private String  patHeadPhoto;
    /**
     * patId, relationId and usId are boxed Longs, so compare them with equals rather than ==. ==
     * only matches the same instance, or small values served from the Long cache.
     */
    private Long    patId;
    private List<PatMedicalRecordRes> patMedicalRecords;
    private String  patName;
    private Integer patSex;
    private PatWordRecordRes patWordRecordVo;
    private String  preCheckFlag;
    private String  province;
    private Long    relationId;
    private List<ReportItemVO> sheets;
    private List<TagVoRes>     tagList;
    private Long               usId;
    private List<EmrInfoRes>   zhEmrList;

    public String getAllergic() {
        return allergic;
    }

    public String getAllergicHistoryFlag() {
        return allergicHistoryFlag;
    }

    public String getAllowShowEmr() {
        return allowShowEmr;
    }

    public Integer getBizExpireTime() {
        return bizExpireTime;
    }

    public String getBizExpireTimeStr() {
        return bizExpireTimeStr;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getDocRemark() {
        return docRemark;
    }

    public String getFvHosName() {
        return fvHosName;
    }

    public String getFvSvType() {
        return fvSvType;
    }

    public List<EmrInfoRes> getMzEmrList() {
        return mzEmrList;
    }

    public String getPastHistory() {
        return pastHistory;
    }

    public Integer getPatAge() {
        return patAge;
    }

    public String getPatAgeStr() {
        return patAgeStr;
    }

    public List<PatInfoMenuRes> getPatBlockMenus() {
        return patBlockMenus;
    }

    public String getPatHeadPhoto() {
        return patHeadPhoto;
    }

    public Long getPatId() {
        return patId;
    }

    public List<PatMedicalRecordRes> getPatMedicalRecords() {
        return patMedicalRecords;
    }

    public String getPatName() {
        return patName;
    }

    public Integer getPatSex() {
        return patSex;
    }

    public PatWordRecordRes getPatWordRecordVo() {
        return patWordRecordVo;
    }

    public String getPreCheckFlag() {
        return preCheckFlag;
    }

    public String getProvince() {
        return province;
    }

    public Long getRelationId() {
        return relationId;
    }

    public List<ReportItemVO> getSheets() {
        return sheets;
    }

    public List<TagVoRes> getTagList() {
        return tagList;
    }

    public Long getUsId() {
        return usId;
    }

    public List<EmrInfoRes> getZhEmrList() {
        return zhEmrList;
    }

    public void setAllergic(String allergic) {
        this.allergic = allergic;
    }

    public void setAllergicHistoryFlag(String allergicHistoryFlag) {
        this.allergicHistoryFlag = allergicHistoryFlag;
    }

    public void setAllowShowEmr(String allowShowEmr) {
        this.allowShowEmr = allowShowEmr;
    }

    public void setBizExpireTime(Integer bizExpireTime) {
        this.bizExpireTime = bizExpireTime;
    }

    public void setBizExpireTimeStr(String bizExpireTimeStr) {
        this.bizExpireTimeStr = bizExpireTimeStr;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setDocRemark(String docRemark) {
        this.docRemark = docRemark;
    }

    public void setFvHosName(String fvHosName) {
        this.fvHosName = fvHosName;
    }

    public void setFvSvType(String fvSvType) {
        this.fvSvType = fvSvType;
    }

    /**
     * List setters store the caller's reference as is, and the getters hand that same reference
     * back. Adding to a list after setting it, or through a getter, therefore changes what this
     * object holds.
     */
    public void setMzEmrList(List<EmrInfoRes> mzEmrList) {
        this.mzEmrList = mzEmrList;
    }

    public void setPastHistory(String pastHistory) {
        this.pastHistory = pastHistory;
    }

    public void setPatAge(Integer patAge) {
        this.patAge = patAge;
    }

    public void setPatAgeStr(String patAgeStr) {
        this.patAgeStr = patAgeStr;
    }

    public void setPatBlockMenus(List<PatInfoMenuRes> patBlockMenus) {
        this.patBlockMenus = patBlockMenus;
    }

    public void setPatHeadPhoto(String patHeadPhoto) {
        this.patHeadPhoto = patHeadPhoto;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

    public void setPatMedicalRecords(List<PatMedicalRecordRes> patMedicalRecords) {
        this.patMedicalRecords = patMedicalRecords;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setPatSex(Integer patSex) {
        this.patSex = patSex;
    }

    public void setPatWordRecordVo(PatWordRecordRes patWordRecordVo) {
        this.patWordRecordVo = patWordRecordVo;
    }

    public void setPreCheckFlag(String preCheckFlag) {
        this.preCheckFlag = preCheckFlag;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    public void setSheets(List<ReportItemVO> sheets) {
        this.sheets = sheets;
    }

    public void setTagList(List<TagVoRes> tagList) {
        this.tagList = tagList;
    }

    public void setUsId(Long usId) {
        this.usId = usId;
    }

    public void setZhEmrList(List<EmrInfoRes> zhEmrList) {
        this.zhEmrList = zhEmrList;
    }
}
