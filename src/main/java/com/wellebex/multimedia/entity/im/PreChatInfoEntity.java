/*
 * Custom message carrying pre-consultation details: an id, a title and the patient's description.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 预问诊信息
 */
public class PreChatInfoEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long; null when the payload has no id.
     */
    private Long ctId;
    private String title;
    /**
     * Free text from the patient, stored as received.
     */
    private String patTell;

    public Long getCtId() {
        return ctId;
    }

    public void setCtId(Long ctId) {
        this.ctId = ctId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPatTell() {
        return patTell;
    }

    public void setPatTell(String patTell) {
        this.patTell = patTell;
    }
}
