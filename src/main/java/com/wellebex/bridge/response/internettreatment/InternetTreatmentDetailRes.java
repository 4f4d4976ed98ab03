/*
 * Holds the detail view of one consultation as a mutable bean: patient identity and contact
 * fields, consultation type and status, the patient's own text and attachment string, a set of
 * times and a few display flags. Values go in only through the setters and come out only through
 * the getters. The class does no validation, conversion or defaulting, so a reader gets back
 * exactly what a caller set. Each field is a String or an object wrapper, so each starts as null
 * and a missing value stays distinct from zero.
 */
package com.wellebex.bridge.response.internettreatment;

public class InternetTreatmentDetailRes {
    /**
     * Fields are in no set order, but the getters and then the setters each run in alphabetical
     * order of property name, so a new field's pair belongs in those two runs.
     */
    private String patName;
    private Long usId;
    private String patAge;
    /**
     * Kept as an Integer code with no mapping in this class; null means it was never set.
     */
    private Integer patSex;
    private String consType;
    private String consStatus;
    private String patWords;
    /**
     * The times here are Long values with no unit or conversion applied, so they carry whatever
     * the producer put in and read as null when unset.
     */
    private Long expireTime;
    private Long createTime;
    private Long finishTime;
    private Long patId;
    private String patPhoneNo;
    private Long docFirstReplyTime;// 医生首次回复时间
    /**
     * An Integer rather than a boolean, so it can hold null as well as any numeric code; this
     * class gives the values no meaning.
     */
    private Integer showBottomBtn;
    private Long pcId;
    private Long startTime;
    private Integer terminalType;
    private String finishMsg;
    private String excMsgTitle;
    private Long consId;
    /**
     * A single String, not a list, and nothing here splits or parses it.
     */
    private String patWordsImgs;// 患者描述资料

    public Long getConsId() {
        return consId;
    }

    public String getConsStatus() {
        return consStatus;
    }

    public String getConsType() {
        return consType;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getDocFirstReplyTime() {
        return docFirstReplyTime;
    }

    public String getExcMsgTitle() {
        return excMsgTitle;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public String getFinishMsg() {
        return finishMsg;
    }

    public Long getFinishTime() {
        return finishTime;
    }

    public String getPatAge() {
        return patAge;
    }

    public Long getPatId() {
        return patId;
    }

    public String getPatName() {
        return patName;
    }

    public String getPatPhoneNo() {
        return patPhoneNo;
    }

    public Integer getPatSex() {
        return patSex;
    }

    public String getPatWords() {
        return patWords;
    }

    public String getPatWordsImgs() {
        return patWordsImgs;
    }

    public Long getPcId() { return pcId; }

    public Integer getShowBottomBtn() {
        return showBottomBtn;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Integer getTerminalType() {
        return terminalType;
    }

    public Long getUsId() { return usId; }

    public void setConsId(Long consId) {
        this.consId = consId;
    }

    public void setConsStatus(String consStatus) {
        this.consStatus = consStatus;
    }

    public void setConsType(String consType) {
        this.consType = consType;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDocFirstReplyTime(Long docFirstReplyTime) {
        this.docFirstReplyTime = docFirstReplyTime;
    }

    public void setExcMsgTitle(String excMsgTitle) {
        this.excMsgTitle = excMsgTitle;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public void setFinishMsg(String finishMsg) {
        this.finishMsg = finishMsg;
    }

    public void setFinishTime(Long finishTime) {
        this.finishTime = finishTime;
    }

    public void setPatAge(String patAge) {
        this.patAge = patAge;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setPatPhoneNo(String patPhoneNo) {
        this.patPhoneNo = patPhoneNo;
    }

    public void setPatSex(Integer patSex) {
        this.patSex = patSex;
    }

    public void setPatWords(String patWords) {
        this.patWords = patWords;
    }

    public void setPatWordsImgs(String patWordsImgs) {
        this.patWordsImgs = patWordsImgs;
    }

    public void setPcId(Long pcId) { this.pcId = pcId; }

    public void setShowBottomBtn(Integer showBottomBtn) {
        this.showBottomBtn = showBottomBtn;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setTerminalType(Integer terminalType) {
        this.terminalType = terminalType;
    }

    public void setUsId(Long usId) { this.usId = usId; }
}
