/*
 * Describes one patient registration as a doctor sees it online. It holds ids for the
 * registration, patient, doctor, user and schedule, the patient's display details, a push token,
 * an unread-message count and the requested chat mode. Every field is plain mutable state behind a
 * getter and setter, with no validation and no derived values.
 */
package com.wellebex.bridge.response.doctor;

import java.util.List;

/**
 * 医生详情返回信息
 */

public class DocOnlieUserRes {

    /**
     * regId, patId, docId, usId and schId are boxed Longs, so each is null until set, and nothing
     * here checks that they belong to the same registration.
     */
    private Long regId;

    private Long patId;

    private Long docId;

    private String usName;

    private String headPhotoUrl;


    /**
     * 状态
     */
    private Integer status;

    /**
     * 是否复诊
     */
    private Boolean isReturnVisit;


    private Long usId;

    private Long schId;

    private Integer terminalType;
    /**
     * 医患 pushToken
     */
    private String pushToken;

    /**
     * 挂号给医生发的消息条数
     */
    private int unReadNum;


    private Integer acUserId;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * createTime is stored as an unparsed string, and no format is enforced.
     */
    private String createTime;

    //*就诊人

    /**
     * 就诊人名字
     */
    private String patName;

    /**
     * 病历号
     */
    private String patCardNo;

    /**
     * 病人手机号
     */
    private String phoneNo;

    /**
     * 病人年龄
     */
    private Integer patAge;

    /**
     * 病人性别
     */
    private Integer patSex;

    /**
     * patAgeStr is held apart from patAge and is never computed from it here, so the two can
     * disagree if only one of them is set.
     */
    private String patAgeStr;

    /**
     * 我说
     */
    private String patWords;

    /**
     * 就诊人上传的图片
     */
    private List<String> patUploadPics;

    private Integer expectChatType; //期望环信聊天方式的聊天类型 0 文字 1 图文 2 视频
    private Long videoRecordId;

    public Integer getAcUserId() {
        return acUserId;
    }

    public void setAcUserId(Integer acUserId) {
        this.acUserId = acUserId;
    }

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public String getPatCardNo() {
        return patCardNo;
    }

    public void setPatCardNo(String patCardNo) {
        this.patCardNo = patCardNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public Integer getPatAge() {
        return patAge;
    }

    public void setPatAge(Integer patAge) {
        this.patAge = patAge;
    }

    public Integer getPatSex() {
        return patSex;
    }

    public void setPatSex(Integer patSex) {
        this.patSex = patSex;
    }

    public String getPatAgeStr() {
        return patAgeStr;
    }

    public void setPatAgeStr(String patAgeStr) {
        this.patAgeStr = patAgeStr;
    }

    public String getPatWords() {
        return patWords;
    }

    public void setPatWords(String patWords) {
        this.patWords = patWords;
    }

    /**
     * Returns the stored list reference itself, so changes made through it alter this object's
     * state.
     */
    public List<String> getPatUploadPics() {
        return patUploadPics;
    }

    public void setPatUploadPics(List<String> patUploadPics) {
        this.patUploadPics = patUploadPics;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getHeadPhotoUrl() {
        return headPhotoUrl;
    }

    public void setHeadPhotoUrl(String headPhotoUrl) {
        this.headPhotoUrl = headPhotoUrl;
    }


    public Long getRegId() {
        return regId;
    }

    public void setRegId(Long regId) {
        this.regId = regId;
    }

    public Long getPatId() {
        return patId;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public String getUsName() {
        return usName;
    }

    public void setUsName(String usName) {
        this.usName = usName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getUsId() {
        return usId;
    }

    public void setUsId(Long usId) {
        this.usId = usId;
    }

    public Long getSchId() {
        return schId;
    }

    public void setSchId(Long schId) {
        this.schId = schId;
    }

    public Integer getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(Integer terminalType) {
        this.terminalType = terminalType;
    }

    /**
     * Unlike the boxed fields, unReadNum is a primitive int, so it reads 0 rather than null when
     * never set, and "no unread messages" cannot be told apart from "never filled".
     */
    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    /**
     * The stored value is not checked against the documented chat types 0, 1 and 2, so any
     * Integer, including null, passes through.
     */
    public Integer getExpectChatType() {
        return expectChatType;
    }

    public void setExpectChatType(Integer expectChatType) {
        this.expectChatType = expectChatType;
    }


    public Long getVideoRecordId() {
        return videoRecordId;
    }

    public void setVideoRecordId(Long videoRecordId) {
        this.videoRecordId = videoRecordId;
    }
    /**
     * Under JavaBeans naming these accessors expose the property as returnVisit, while the field
     * is named isReturnVisit. Code that maps by field name and code that maps by accessor name
     * therefore use different keys.
     */
    public Boolean getReturnVisit() {
        return isReturnVisit;
    }

    public void setReturnVisit(Boolean isReturnVisit) {
        this.isReturnVisit = isReturnVisit;
    }

}
