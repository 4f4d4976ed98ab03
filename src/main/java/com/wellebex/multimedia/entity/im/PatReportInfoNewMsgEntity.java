/*
 * Custom message announcing a new report. It holds a title and basic patient details.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 新报告提醒：标题、患者性别(0 女)和年龄
 */
public class PatReportInfoNewMsgEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    /**
     * Integer, not String, unlike patSex in PatientMessageEntity. Null means unknown.
     */
    private Integer patSex;
    /**
     * Age arrives already formatted as text, so it is shown without calculation.
     */
    private String patAgeStr;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getPatSex() {
        return patSex;
    }

    public void setPatSex(Integer patSex) {
        this.patSex = patSex;
    }

    public String getPatAgeStr() {
        return patAgeStr;
    }

    public void setPatAgeStr(String patAgeStr) {
        this.patAgeStr = patAgeStr;
    }
}
