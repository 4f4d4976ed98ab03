/*
 * Data holder for one entry in a report list, with patient fields, diagnoses, sheetStatus and
 * yzType, and osId and createTime held as boxed Longs. Every field is set and read through plain
 * accessors with no checks.
 */
package com.wellebex.bridge.response.report;

import com.wellebex.bridge.response.prescription.ConsDiagnoseVo;

import java.util.List;

public class ReportListItem {
    private String age;
    /**
     * createTime and osId are boxed Longs that stay null until set, so unboxing an unset value
     * into a long throws NullPointerException.
     */
    private Long createTime;
    /**
     * diagnoses is stored and returned as the same list object, not a copy.
     */
    private List<ConsDiagnoseVo> diagnoses;
    private Long osId;
    private String patName;
    /**
     * sex and sheetStatus are boxed Integers, likewise null until set.
     */
    private Integer sex;
    private Integer sheetStatus;
    private String yzType;

    public String getAge() {
        return this.age;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public List<ConsDiagnoseVo> getDiagnoses() {
        return this.diagnoses;
    }

    public Long getOsId() {
        return this.osId;
    }

    public String getPatName() {
        return this.patName;
    }

    public Integer getSex() {
        return this.sex;
    }

    public Integer getSheetStatus() {
        return this.sheetStatus;
    }

    public String getYzType() {
        return this.yzType;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDiagnoses(List<ConsDiagnoseVo> diagnoses) {
        this.diagnoses = diagnoses;
    }

    public void setOsId(Long osId) {
        this.osId = osId;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSheetStatus(Integer sheetStatus) {
        this.sheetStatus = sheetStatus;
    }

    public void setYzType(String yzType) {
        this.yzType = yzType;
    }
}
