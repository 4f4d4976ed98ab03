/*
 * Carries one consultation entry as a mutable bean. It shares the patient and timing fields of the
 * detail bean and adds a type display name, a purposes list, a triage flag, a remaining time, an
 * unread count, an account id string and a second, string form of the creation time. There is no
 * logic: setters store, getters return, and no field is derived from another. So createTime,
 * creatTimeStr and the isStringCreatTime flag match only if whoever fills them keeps them in step.
 */
package com.wellebex.bridge.response.internettreatment;

import java.util.List;

public class InternetTreatmentRes {
    private Long consId;
    private String patName;
    private Long usId;
    private String patAge;
    private Integer patSex;
    private String consType;
    private String consTypeName;
    private String consStatus;
    private String patWords;
    private Long startTime;
    private Long expireTime;
    private Long createTime;
    private Long finishTime;
    private Long patId;
    /**
     * The getter is getIsVerbosePat, so under JavaBeans naming the property is called
     * isVerbosePat; the Integer may be null.
     */
    private Integer isVerbosePat;// 是否全科病人
    private String ptUsId;
    /**
     * A primitive boolean, so it defaults to false. Its accessors are isStringCreatTime() and
     * setStringCreatTime(), which under JavaBeans naming form a property called stringCreatTime
     * rather than isStringCreatTime.
     */
    private boolean isStringCreatTime;
    private String creatTimeStr;
    /**
     * The setter stores the caller's list reference and the getter hands back that same reference,
     * so a change made through either side is seen by both; null stays null and is not replaced by
     * an empty list.
     */
    private List<String> consPurposes;// 咨询目的

    /**
     * A boxed Boolean with three states (null, true, false); unboxing it while null throws a
     * NullPointerException.
     */
    private Boolean triageFlag;// 是否开通人工分诊

    /**
     * Set independently; nothing here computes it from expireTime or startTime.
     */
    private Long remainTime;

    /**
     * A primitive int, so it defaults to 0, and an unset count cannot be told apart from zero
     * unread, unlike the boxed fields.
     */
    private int unReadNum;

    private String userAccid;

    public Long getConsId() {
        return consId;
    }

    public List<String> getConsPurposes() {
        return consPurposes;
    }

    public String getConsStatus() {
        return consStatus;
    }

    public String getConsType() {
        return consType;
    }

    public String getConsTypeName() {
        return consTypeName;
    }

    public String getCreatTimeStr() {
        return creatTimeStr;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public Long getFinishTime() {
        return finishTime;
    }

    public Integer getIsVerbosePat() {
        return isVerbosePat;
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

    public Integer getPatSex() {
        return patSex;
    }

    public String getPatWords() {
        return patWords;
    }

    public String getPtUsId() {
        return ptUsId;
    }

    public Long getRemainTime() {
        return remainTime;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Boolean getTriageFlag() { return triageFlag; }

    public int getUnReadNum() { return unReadNum; }

    public Long getUsId() { return usId; }

    public String getUserAccid() { return userAccid; }

    public boolean isStringCreatTime() {
        return isStringCreatTime;
    }

    public void setConsId(Long consId) {
        this.consId = consId;
    }

    public void setConsPurposes(List<String> consPurposes) {
        this.consPurposes = consPurposes;
    }

    public void setConsStatus(String consStatus) {
        this.consStatus = consStatus;
    }

    public void setConsType(String consType) {
        this.consType = consType;
    }

    public void setConsTypeName(String consTypeName) {
        this.consTypeName = consTypeName;
    }

    public void setCreatTimeStr(String creatTimeStr) {
        this.creatTimeStr = creatTimeStr;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public void setFinishTime(Long finishTime) {
        this.finishTime = finishTime;
    }

    public void setIsVerbosePat(Integer isVerbosePat) {
        this.isVerbosePat = isVerbosePat;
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

    public void setPatSex(Integer patSex) {
        this.patSex = patSex;
    }

    public void setPatWords(String patWords) {
        this.patWords = patWords;
    }

    public void setPtUsId(String ptUsId) {
        this.ptUsId = ptUsId;
    }

    public void setRemainTime(Long remainTime) {
        this.remainTime = remainTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    /**
     * Assigns without this. because the parameter name differs from the field name.
     */
    public void setStringCreatTime(boolean stringCreatTime) {
        isStringCreatTime = stringCreatTime;
    }

    public void setTriageFlag(Boolean triageFlag) { this.triageFlag = triageFlag; }

    public void setUnReadNum(int unReadNum) { this.unReadNum = unReadNum; }

    public void setUsId(Long usId) {
        this.usId = usId;
    }

    public void setUserAccid(String userAccid) {
        this.userAccid = userAccid;
    }
}
