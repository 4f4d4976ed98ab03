/*
 * Holds one follow-up plan: its creation time as text, a plan id, and three integer settings for
 * frequency, count and method. Setters fill the fields and getters return them unchanged. No field
 * has a default, so any value never set reads as null.
 */
package com.wellebex.bridge.response.followup;

public class FollowupGetPlanRes{

    /**
     * Kept as a string, so its format is whatever the sender supplied; nothing here parses or
     * checks it.
     */
    private String createTime;//创建时间
    private Long dvppId;//主题
    private Integer visitFrequency;//频率
    private Integer visitNum;//次数
    private Integer visitType;//方式

    public String getCreateTime() {
        return createTime;
    }

    public Long getDvppId() {
        return dvppId;
    }

    public Integer getVisitFrequency() {
        return visitFrequency;
    }

    public Integer getVisitNum() {
        return visitNum;
    }

    public Integer getVisitType() {
        return visitType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDvppId(Long dvppId) {
        this.dvppId = dvppId;
    }

    public void setVisitFrequency(Integer visitFrequency) {
        this.visitFrequency = visitFrequency;
    }

    public void setVisitNum(Integer visitNum) {
        this.visitNum = visitNum;
    }

    public void setVisitType(Integer visitType) {
        this.visitType = visitType;
    }
}
