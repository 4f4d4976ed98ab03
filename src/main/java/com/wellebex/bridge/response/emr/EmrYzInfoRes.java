/*
 * Holds one order entry, either a prescription or an examination request, as a plain bean. Exam
 * fields such as part, name, description and sample type sit next to a list of EmrRpDrugRes drug
 * lines. Nothing in the class chooses between the two shapes or checks that either is filled.
 * Times are Strings and are not parsed.
 */
package com.wellebex.bridge.response.emr;

import java.util.List;

/**
 * 处方和检查申请单信息
 */
public class EmrYzInfoRes {
    /**
     * 开单时间
     */
    private String yzCrtTime;

    /**
     * 医嘱编号
     */
    private String yzNo;

    /**
     * 医嘱类型名称
     */
    private String yzTypeName;

    /**
     * 检查部位
     */
    private String checkPart;

    /**
     * 检查名称
     */
    private String checkName;

    /**
     * 执行时间
     */
    private String yzExecuteTime;

    /**
     * 检查描述
     */
    private String yzDescription;

    /**
     * 样本类型
     */
    private String sampleType;

    /**
     * Drug lines of this entry; null until setDrugs is called.
     */
    private List<EmrRpDrugRes> drugs;

    public String getCheckName() {
        return checkName;
    }

    public String getCheckPart() {
        return checkPart;
    }

    public List<EmrRpDrugRes> getDrugs() {
        return drugs;
    }

    public String getSampleType() {
        return sampleType;
    }

    /**
     * Returned as stored; no date format is enforced.
     */
    public String getYzCrtTime() {
        return yzCrtTime;
    }

    public String getYzDescription() {
        return yzDescription;
    }

    public String getYzExecuteTime() {
        return yzExecuteTime;
    }

    public String getYzNo() {
        return yzNo;
    }

    public String getYzTypeName() {
        return yzTypeName;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public void setCheckPart(String checkPart) {
        this.checkPart = checkPart;
    }

    /**
     * Stores the caller's list itself, so later edits to that list show through getDrugs.
     */
    public void setDrugs(List<EmrRpDrugRes> drugs) {
        this.drugs = drugs;
    }

    public void setSampleType(String sampleType) {
        this.sampleType = sampleType;
    }

    public void setYzCrtTime(String yzCrtTime) {
        this.yzCrtTime = yzCrtTime;
    }

    public void setYzDescription(String yzDescription) {
        this.yzDescription = yzDescription;
    }

    public void setYzExecuteTime(String yzExecuteTime) {
        this.yzExecuteTime = yzExecuteTime;
    }

    public void setYzNo(String yzNo) {
        this.yzNo = yzNo;
    }

    public void setYzTypeName(String yzTypeName) {
        this.yzTypeName = yzTypeName;
    }
}
