/*
 * Describes one row of an order list as a mutable value holder with twenty fields: order and
 * service times as strings, coded categories and states as boxed Integers, patient identity and
 * contact data, and an unread-message count. Values enter only through setters and leave only
 * through getters, with no checks, so each getter returns exactly what was last set.
 */
package com.wellebex.bridge.response.olt;

/**
 * 工作台--订单列表
 */
public class OltOrderRes {
    /**
     * 订单创建时间
     */
    private String createTime;
    /**
     * 0：临时医嘱(服务开始时间为当天)1长期医嘱(服务开始时间为之后的时间) 2约时服务
     */
    private Integer dayType;
    /**
     * 医生ID
     */
    private Long docId;
    /**
     * 服务结束时间
     */
    private String endTime;
    /**
     * 文字语音视频(1：文字；2：语音；3：视频)
     */
    private Integer expectChatType;
    /**
     * 下单时选择的期望医生回复时间
     */
    private String expectTime;
    /**
     * 年龄显示
     */
    private String patAgeStr;
    /**
     * 患者id
     */
    private Long patId;
    /**
     * 患者身份证
     */
    private String patIdCardNo;
    /**
     * 患者名称
     */
    private String patName;
    /**
     * 患者电话
     */
    private String patPhone;
    /**
     * 患者性别：1：男；2：女；0:未知
     */
    private Integer patSex;
    /**
     * 患者主诉
     */
    private String patWords;
    /**
     * 平台用户ID
     */
    private String ptUsId;
    /**
     * 挂号ID
     */
    private Long regId;
    /**
     * 服务开始时间
     */
    private String startTime;
    /**
     * 0:已取消 1:进行中 2:已完成 3:未接单 4.已评价 5.已退款 6.已退单
     */
    private Integer status;
    /**
     * 未读数量
     */
    private int unReadNum;
    /**
     * 平台前置机患者id
     */
    private Long usId;
    /**
     * 平台患者id
     */
    private String usImAcIcd;
    public String getCreateTime() {
        return createTime;
    }

    /**
     * Boxed Integer: null means no value was set, which is different from the documented value 0.
     */
    public Integer getDayType() {
        return dayType;
    }

    public Long getDocId() {
        return docId;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getExpectChatType() {
        return expectChatType;
    }

    public String getExpectTime() {
        return expectTime;
    }

    public String getPatAgeStr() {
        return patAgeStr;
    }

    public Long getPatId() {
        return patId;
    }

    /**
     * Returns the id card number exactly as stored; nothing here masks it, so any masking for
     * display is left to the caller.
     */
    public String getPatIdCardNo() {
        return patIdCardNo;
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

    public String getPatWords() {
        return patWords;
    }

    /**
     * Unlike usId this id is a String, so it cannot be compared with the Long ids without a
     * conversion.
     */
    public String getPtUsId() {
        return ptUsId;
    }

    public Long getRegId() {
        return regId;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Boxed status; null when unset, so a switch or an int assignment on it throws
     * NullPointerException.
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * unReadNum is a primitive int, so it reads 0 rather than null when no count was set; a
     * missing count and a real zero look the same.
     */
    public int getUnReadNum() {
        return unReadNum;
    }

    public Long getUsId() {
        return usId;
    }

    /**
     * A String id kept separate from usId; setting either one leaves the other unchanged.
     */
    public String getUsImAcIcd() {
        return usImAcIcd;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDayType(Integer dayType) {
        this.dayType = dayType;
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

    public void setPatAgeStr(String patAgeStr) {
        this.patAgeStr = patAgeStr;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

    public void setPatIdCardNo(String patIdCardNo) {
        this.patIdCardNo = patIdCardNo;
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

    public void setPatWords(String patWords) {
        this.patWords = patWords;
    }

    public void setPtUsId(String ptUsId) {
        this.ptUsId = ptUsId;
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

    /**
     * Accepts any int, including negative values; nothing bounds the count.
     */
    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public void setUsId(Long usId) {
        this.usId = usId;
    }

    public void setUsImAcIcd(String usImAcIcd) {
        this.usImAcIcd = usImAcIcd;
    }

}
