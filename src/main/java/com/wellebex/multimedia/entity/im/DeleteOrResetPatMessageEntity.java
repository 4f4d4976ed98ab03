/*
 * Custom message for deleting or resetting patient information. It holds a text flag and two
 * audience-specific texts, one for the doctor and one for the patient.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 删除或重新填写资料：delete 为 "Y" 时显示医生端/患者端提示
 */
public class DeleteOrResetPatMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Compared as text, not as a boolean. A value other than "Y", including null, does not select
     * the prompt branch.
     */
    private String delete;
    /**
     * Text for the doctor-side view.
     */
    private String docContent;
    /**
     * Text for the patient-side view, kept separately so each side can show its own wording.
     */
    private String userContent;

    public String getDelete() {
        return delete;
    }

    public void setDelete(String delete) {
        this.delete = delete;
    }

    public String getDocContent() {
        return docContent;
    }

    public void setDocContent(String docContent) {
        this.docContent = docContent;
    }

    public String getUserContent() {
        return userContent;
    }

    public void setUserContent(String userContent) {
        this.userContent = userContent;
    }
}
