/*
 * Holds registration slot details for a chat message: department name, treatment date and noon
 * period. All three are plain strings with no parsing or validation, and no custom JSON output is
 * defined here.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 号别信息：科室、就诊日期和午别
 */
public class RegInfoMsgEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String sectName;
    /**
     * The date is kept as text; no date format is enforced in this class.
     */
    private String treatDate;
    private String noonType;

    public String getSectName() {
        return sectName;
    }

    public void setSectName(String sectName) {
        this.sectName = sectName;
    }

    public String getTreatDate() {
        return treatDate;
    }

    public void setTreatDate(String treatDate) {
        this.treatDate = treatDate;
    }

    public String getNoonType() {
        return noonType;
    }

    public void setNoonType(String noonType) {
        this.noonType = noonType;
    }
}
