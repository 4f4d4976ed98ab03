/*
 * Holds one lab sheet entry as a plain bean. The patient, hospital and visit ids are nullable
 * Longs, while the sheet id is a String. The report date is a String and is not parsed. Every
 * field stays null until set.
 */
package com.wellebex.bridge.response.emr;

/**
 * 检验单
 */
public class ReportItemVO {
    /**
     * 病人id(主键)
     */
    private Long patId;
    /**
     * 检验单号
     */
    private String sheetId;
    /**
     * 检验单类型
     */
    private String sheetType;
    /**
     * 医院标识
     */
    private Long hosId;
    /**
     * 医院名称
     */
    private String hosName;
    /**
     * 报告日期
     */
    private String checkDate;
    /**
     * 就诊记录标识(主键)
     */
    private Long pcId;
    /**
     * 检验单名称
     */
    private String sheetName;

    /**
     * 申请科室
     */
    private String fb1;

    public String getCheckDate() {
        return checkDate;
    }

    /**
     * Here fb1 holds the requesting department, while the fb1 of EmrInfoRes holds the doctor's
     * name, so the same field name carries different data in the two classes.
     */
    public String getFb1() {
        return fb1;
    }

    public Long getHosId() {
        return hosId;
    }

    public String getHosName() {
        return hosName;
    }

    /**
     * patId and pcId are Long, so unboxing a missing one into long throws NullPointerException.
     */
    public Long getPatId() {
        return patId;
    }

    public Long getPcId() {
        return pcId;
    }

    public String getSheetId() {
        return sheetId;
    }

    public String getSheetName() {
        return sheetName;
    }

    public String getSheetType() {
        return sheetType;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public void setFb1(String fb1) {
        this.fb1 = fb1;
    }

    public void setHosId(Long hosId) {
        this.hosId = hosId;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

    public void setPcId(Long pcId) {
        this.pcId = pcId;
    }

    public void setSheetId(String sheetId) {
        this.sheetId = sheetId;
    }

    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }

    public void setSheetType(String sheetType) {
        this.sheetType = sheetType;
    }
}
