/*
 * Custom message carrying the patient's intake form. It holds a title, age and sex as text, visit
 * type, hospital name, the patient's own words and a list of picture references. Every field is a
 * String or a list of Strings, so values pass through without conversion. The getters and setters
 * add no logic.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 患者诊断和慢病信息(问诊单)
 */
public class PatientMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userTitle;
    private String patAge;
    /**
     * A String here, while the report message stores sex as an Integer, so callers must not mix
     * the two types.
     */
    private String patSex;
    private String fvSvType;
    private String fvHosName;
    private String patWords;
    /**
     * The setter stores the list reference it is given, and the getter returns that same
     * reference. Changes made by the caller after setting therefore show through the getter.
     */
    private java.util.List<String> patUploadPics;

    public String getUserTitle() {
        return userTitle;
    }

    public void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }

    public String getPatAge() {
        return patAge;
    }

    public void setPatAge(String patAge) {
        this.patAge = patAge;
    }

    public String getPatSex() {
        return patSex;
    }

    public void setPatSex(String patSex) {
        this.patSex = patSex;
    }

    public String getFvSvType() {
        return fvSvType;
    }

    public void setFvSvType(String fvSvType) {
        this.fvSvType = fvSvType;
    }

    public String getFvHosName() {
        return fvHosName;
    }

    public void setFvHosName(String fvHosName) {
        this.fvHosName = fvHosName;
    }

    public String getPatWords() {
        return patWords;
    }

    public void setPatWords(String patWords) {
        this.patWords = patWords;
    }

    public java.util.List<String> getPatUploadPics() {
        return patUploadPics;
    }

    public void setPatUploadPics(java.util.List<String> patUploadPics) {
        this.patUploadPics = patUploadPics;
    }
}
