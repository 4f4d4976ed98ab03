/*
 * Revisit reminder message holding a reminder id, a doctor title, the revisit date and remarks.
 * All values are nullable and stored as given, and the date stays text, so any formatting happens
 * where it is filled or shown.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 复诊提醒
 */
public class RevisitRemindMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so an absent reminder id stays null rather than becoming 0.
     */
    private Long remindId;
    private String docTitle;
    private String revisitDate;
    private String remarks;

    public Long getRemindId() {
        return remindId;
    }

    public void setRemindId(Long remindId) {
        this.remindId = remindId;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    public String getRevisitDate() {
        return revisitDate;
    }

    public void setRevisitDate(String revisitDate) {
        this.revisitDate = revisitDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
