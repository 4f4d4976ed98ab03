/*
 * Custom message for deleting a patient or cancelling treatment. It holds a text flag and an
 * explanation.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 删除患者或取消诊治：delete 为 "Y"/"N"
 */
public class PatientDeleteMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * String flag compared as text; see the class comment for its values.
     */
    private String delete;
    /**
     * Extra explanation text; may be null.
     */
    private String excMsg;

    public String getDelete() {
        return delete;
    }

    public void setDelete(String delete) {
        this.delete = delete;
    }

    public String getExcMsg() {
        return excMsg;
    }

    public void setExcMsg(String excMsg) {
        this.excMsg = excMsg;
    }
}
