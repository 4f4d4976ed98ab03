/*
 * Custom message sent when a follow-up plan is created. It carries the plan id, the creation time
 * as formatted text, and two counts that describe the visit schedule. It stores values without
 * parsing or checking them.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 随访计划创建：创建时间(yyyy-MM-dd HH:mm:ss)、随访频率和次数
 */
public class FollowupPlanCreateEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long dvppId;
    /**
     * Kept as a String in the documented pattern. It is never parsed here, so a malformed value
     * passes through unchanged.
     */
    private String createTime;
    /**
     * Boxed Integer; null means the frequency was not supplied.
     */
    private Integer visitFrequency;
    /**
     * Boxed Integer giving the number of visits; null when absent.
     */
    private Integer visitNum;

    public Long getDvppId() {
        return dvppId;
    }

    public void setDvppId(Long dvppId) {
        this.dvppId = dvppId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getVisitFrequency() {
        return visitFrequency;
    }

    public void setVisitFrequency(Integer visitFrequency) {
        this.visitFrequency = visitFrequency;
    }

    public Integer getVisitNum() {
        return visitNum;
    }

    public void setVisitNum(Integer visitNum) {
        this.visitNum = visitNum;
    }
}
