/*
 * Describes an examination sheet issued as a medical order, with patient, sheet, hospital and date
 * details. It can be filled through the nine-argument constructor or through setters, and
 * toJsonString puts every field under data beside the inherited event and classType. The
 * patient-name accessors override ones declared in the base entity, so code that reads the name
 * through the base type gets this class's patName.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.json.RequestParams2;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * <p>
 * 医嘱--检查单
 */
public class CheckMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 4642741590987317566L;

    /** 患者姓名 */
    private String            patName;

    /** 患者性别 */
    private String            patSex;

    /** 患者年龄 */
    private String            patAge;

    /** 检查logo */
    private String            logo;

    /** 检查名称 */
    private String            sheetName;

    /** 检查单Id */
    private String            sheetId;

    /** 所属医院id */
    private Long              hosId;

    /** 所属医院名称 */
    private String            hosName;

    /** 检查日期 */
    private String            checkDate;

    /**
     * The no-argument form leaves every field null, for code that fills the entity through
     * setters.
     */
    public CheckMessageEntity() {
    }

    /**
     * Argument order differs from field order: hosId and hosName come before sheetId, and
     * checkDate is last. Positional callers must follow this signature; for example (name, sex,
     * age, logo, sheetName, 12L, hosName, sheetId, date) sets hosId to 12.
     */
    public CheckMessageEntity(String patName, String patSex, String patAge, String logo, String sheetName, Long hosId,
                              String hosName, String sheetId, String checkDate) {
        this.patName = patName;
        this.patSex = patSex;
        this.patAge = patAge;
        this.logo = logo;
        this.sheetName = sheetName;
        this.hosId = hosId;
        this.hosName = hosName;
        this.sheetId = sheetId;
        this.checkDate = checkDate;
    }

    public String getCheckDate() {
        return checkDate;
    }

    /**
     * Boxed, so an unknown hospital id can be null.
     */
    public Long getHosId() {
        return hosId;
    }

    public String getHosName() {
        return hosName;
    }

    public String getLogo() {
        return logo;
    }

    public String getPatAge() {
        return patAge;
    }

    @Override
    public String getPatName() {
        return patName;
    }

    public String getPatSex() {
        return patSex;
    }

    public String getSheetId() {
        return sheetId;
    }

    public String getSheetName() {
        return sheetName;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public void setHosId(Long hosId) {
        this.hosId = hosId;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPatAge(String patAge) {
        this.patAge = patAge;
    }

    @Override
    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setPatSex(String patSex) {
        this.patSex = patSex;
    }

    public void setSheetId(String sheetId) {
        this.sheetId = sheetId;
    }

    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }

    @Override
    public String toJsonString() {
        RequestParams2 result = new RequestParams2();
        result.put("event", event);
        result.put("classType", classType);

        // Keys match the field names exactly; patAge and checkDate stay strings, while hosId is
        // written as a Long.
        RequestParams2 data = new RequestParams2();
        data.put("patName", patName);
        data.put("patSex", patSex);
        data.put("patAge", patAge);
        data.put("logo", logo);
        data.put("sheetName", sheetName);
        data.put("hosId", hosId);
        data.put("hosName", hosName);
        data.put("sheetId", sheetId);
        data.put("checkDate", checkDate);
        result.put("data", data);
        return result.toString();
    }

}
