/*
 * Mutable response bean for one entry in a list of records: ids, pat fields, time strings, a
 * status with its display name, a triage flag, a purpose list and an unread count. Each method
 * reads or writes a single field with no logic. Several fields are declared after the methods that
 * use them, which Java permits because field placement within a class does not limit access from
 * its methods.
 */
package com.wellebex.bridge.response.consult;

import java.util.List;

public class ConsulationOrderRes {

    private Long consId;

    private String consType;

    private Integer patAge;

    private Integer degree;

    private String createTime;

    /**
     * isVerbosePat is an Integer rather than a Boolean despite the is prefix, and its getter
     * getIsVerbosePat exposes it as property isVerbosePat.
     */
    private Integer isVerbosePat;

    private String finishTime;

    private Integer patSex;

    //判别号
    private Long patId;

    //患者姓名
    private String patName;

    private String patHeadPhoto;

    //患者关系名称
    private String relation;

    private String patPhoneNo;

    private String patAgeStr;

    /**
     * remainTime is a Long while expireTime is a String, and neither is derived from the other
     * here.
     */
    private Long remainTime;

    private String startTime;
    /**
     * 	问诊发起处终端类型
     * 1 互联网医院， 2 CRM系统
     */
    private Integer terminalType;

    //患者倒计时的结束时间
    private String expireTime;

    //会话的状态
    private String consStatus;

    //会话状态名称
    private String consStatusName;

    //是否需要处理
    private Boolean triageFlag;

    //问诊目的
    private List<String> consPurposes;

    /**
     * consTypeName is declared just below these accessors. The pair behaves like the others and
     * returns null until set.
     */
    public String getConsTypeName() {
        return consTypeName;
    }

    public void setConsTypeName(String consTypeName) {
        this.consTypeName = consTypeName;
    }

    //预约子类型
    private String consTypeName;

    public Long getConsId() {
        return consId;
    }

    public Integer getConsNum() {
        return consNum;
    }

    /**
     * Returns the stored list reference itself, so a caller that modifies it changes this object's
     * list. The result may be null when the list was never set.
     */
    public List<String> getConsPurposes() {
        return consPurposes;
    }

    public String getConsStatus() {
        return consStatus;
    }

    /**
     * consStatusName is stored independently of consStatus, and nothing here maps one to the
     * other, so both must be set.
     */
    public String getConsStatusName() {
        return consStatusName;
    }

    public String getConsType() {
        return consType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getDegree() {
        return degree;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public Integer getIsVerbosePat() {
        return isVerbosePat;
    }

    public Integer getPatAge() {
        return patAge;
    }

    public String getPatAgeStr() {
        return patAgeStr;
    }

    public String getPatHeadPhoto() {
        return patHeadPhoto;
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

    public String getPtUsId() {
        return ptUsId;
    }

    public String getRelation() {
        return relation;
    }

    public Long getRemainTime() {
        return remainTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getTerminalType() {
        return terminalType;
    }

    /**
     * The boxed Boolean is null until set, so unboxing it without a check throws
     * NullPointerException.
     */
    public Boolean getTriageFlag() {
        return triageFlag;
    }

    /**
     * unReadNum is a primitive int, so it reads 0 rather than null when never set, unlike the
     * boxed fields around it.
     */
    public int getUnReadNum() {
        return unReadNum;
    }

    /**
     * usId is a Long while ptUsId is a String; they are separate fields with separate setters.
     */
    public Long getUsId() {
        return usId;
    }

    public void setConsId(Long consId) {
        this.consId = consId;
    }

    public void setConsNum(Integer consNum) {
        this.consNum = consNum;
    }

    /**
     * The list is stored by reference without copying, so later changes to the caller's list show
     * through getConsPurposes.
     */
    public void setConsPurposes(List<String> consPurposes) {
        this.consPurposes = consPurposes;
    }

    public void setConsStatus(String consStatus) {
        this.consStatus = consStatus;
    }

    public void setConsStatusName(String consStatusName) {
        this.consStatusName = consStatusName;
    }

    public void setConsType(String consType) {
        this.consType = consType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDegree(Integer degree) {
        this.degree = degree;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setIsVerbosePat(Integer isVerbosePat) {
        this.isVerbosePat = isVerbosePat;
    }

    public void setPatAge(Integer patAge) {
        this.patAge = patAge;
    }

    public void setPatAgeStr(String patAgeStr) {
        this.patAgeStr = patAgeStr;
    }

    public void setPatHeadPhoto(String patHeadPhoto) {
        this.patHeadPhoto = patHeadPhoto;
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

    public void setPtUsId(String ptUsId) {
        this.ptUsId = ptUsId;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setRemainTime(Long remainTime) {
        this.remainTime = remainTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTerminalType(Integer terminalType) {
        this.terminalType = terminalType;
    }

    public void setTriageFlag(Boolean triageFlag) {
        this.triageFlag = triageFlag;
    }

    /**
     * This setter takes a primitive int, so null cannot be stored. Passing a null Integer unboxes
     * at the call site and throws NullPointerException.
     */
    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public void setUsId(Long usId) {
        this.usId = usId;
    }

    //问诊编号,预约时的预约单号
    private Integer consNum;

    private int unReadNum;

    private String ptUsId;

    private Long usId;

    private String patWords;

}
