/*
 * Triage detail message that refers to a triage record by triageId and shows a title and a
 * summary. All three values are nullable and stored unchanged.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 图文导诊信息
 */
public class TriageDetailMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so a missing id stays null instead of becoming 0.
     */
    private Long triageId;
    private String title;
    private String summary;

    public Long getTriageId() {
        return triageId;
    }

    public void setTriageId(Long triageId) {
        this.triageId = triageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
