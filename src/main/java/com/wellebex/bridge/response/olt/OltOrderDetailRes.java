/*
 * Holds the detail of one service order as a plain mutable value holder: times as unparsed
 * strings, coded states as boxed Integers or Strings, patient and doctor data, and the patient's
 * uploaded pictures as a list. Every field starts as null and changes only through its setter. No
 * method checks or converts values, so codes outside the documented sets pass through unchanged.
 * Start, end, expiry and first-reply times are stored as text, so a caller must parse them before
 * comparing.
 */
package com.wellebex.bridge.response.olt;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves all twenty-three fields null
 * until their setters are called.
 */
public class OltOrderDetailRes {
    /**
     * 过敏史链接（0:否；1:是）
     */
    private String allergicHistoryFlag;
    /**
     * 下单时间
     */
    private String createTime;
    /**
     * 医生回复时间
     */
    private String docFirstReplyTime;
    /**
     * 医生id
     */
    private Long docId;
    /**
     * 服务结束时间
     */
    private String endTime;
    /**
     * 期望消息（1：文字；2：语音；3：视频）
     */
    private Integer expectChatType;
    /**
     * 服务预期时间
     */
    private String expectTime;
    /**
     * 过期时间
     */
    private String expireTime;
    /**
     * 服务完成原因
     */
    private String finishReason;
    /**
     * 费用名称
     */
    private String fvHosName;
    /**
     * 服务项目类型code：1：图文服务；2：语音服务；3：视频服务
     */
    private String fvSvType;
    /**
     * 患者年龄(人可读)
     */
    private String patAgeStr;
    /**
     * 患者ID
     */
    private Long patId;
    /**
     * 患者姓名
     */
    private String patName;
    /**
     * 患者就诊关联手机号
     */
    private String patPhone;
    /**
     * 患者性别(0：男；1：女)
     */
    private Integer patSex;
    /**
     * 患者上传的图片
     */
    private List<String> patUploadPics;
    /**
     * 患者主诉
     */
    private String patWords;
    /**
     * 就诊关联id
     */
    private Long regId;
    /**
     * 服务开始时间
     */
    private String startTime;
    /**
     * 0临时；1进行中；2已完成;3已取消(未接单)；4：已退单
     */
    private Integer status;
    /**
     * 10：im消息；20：手机银行；30：微信
     */
    private Integer terminalType;
    /**
     * 患者id
     */
    private Long usId;
    /**
     * The flag is a String, so compare it with the text "0" or "1"; an Integer 1 never equals it.
     */
    public String getAllergicHistoryFlag() {
        return allergicHistoryFlag;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDocFirstReplyTime() {
        return docFirstReplyTime;
    }

    public Long getDocId() {
        return docId;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Returns null when unset, and unboxing into an int, for example in a switch, then throws
     * NullPointerException.
     */
    public Integer getExpectChatType() {
        return expectChatType;
    }

    public String getExpectTime() {
        return expectTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getFinishReason() {
        return finishReason;
    }

    public String getFvHosName() {
        return fvHosName;
    }

    /**
     * Holds its service code as a String although expectChatType uses Integer codes 1 to 3, so
     * relating the two needs a conversion such as Integer.parseInt, which throws on null or
     * non-numeric text.
     */
    public String getFvSvType() {
        return fvSvType;
    }

    public String getPatAgeStr() {
        return patAgeStr;
    }

    public Long getPatId() {
        return patId;
    }

    public String getPatName() {
        return patName;
    }

    public String getPatPhone() {
        return patPhone;
    }

    public Integer getPatSex() {
        return patSex;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * object; the result is null when nothing was set.
     */
    public List<String> getPatUploadPics() {
        return patUploadPics;
    }

    public String getPatWords() {
        return patWords;
    }

    /**
     * regId, patId and usId are independent fields; setting one never updates another.
     */
    public Long getRegId() {
        return regId;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Boxed status; a switch on getStatus() throws NullPointerException if no status was set.
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * Boxed Integer; null when unset, distinct from any of the documented codes.
     */
    public Integer getTerminalType() {
        return terminalType;
    }

    public Long getUsId() {
        return usId;
    }

    public void setAllergicHistoryFlag(String allergicHistoryFlag) {
        this.allergicHistoryFlag = allergicHistoryFlag;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDocFirstReplyTime(String docFirstReplyTime) {
        this.docFirstReplyTime = docFirstReplyTime;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExpectChatType(Integer expectChatType) {
        this.expectChatType = expectChatType;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setFinishReason(String finishReason) {
        this.finishReason = finishReason;
    }

    public void setFvHosName(String fvHosName) {
        this.fvHosName = fvHosName;
    }

    public void setFvSvType(String fvSvType) {
        this.fvSvType = fvSvType;
    }

    public void setPatAgeStr(String patAgeStr) {
        this.patAgeStr = patAgeStr;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setPatPhone(String patPhone) {
        this.patPhone = patPhone;
    }

    public void setPatSex(Integer patSex) {
        this.patSex = patSex;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * through getPatUploadPics.
     */
    public void setPatUploadPics(List<String> patUploadPics) {
        this.patUploadPics = patUploadPics;
    }

    public void setPatWords(String patWords) {
        this.patWords = patWords;
    }

    public void setRegId(Long regId) {
        this.regId = regId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTerminalType(Integer terminalType) {
        this.terminalType = terminalType;
    }

    public void setUsId(Long usId) {
        this.usId = usId;
    }

}
