/*
 * Detail row for one prescription item: adds the visit record id, the doctor's signature, the item
 * type, the patient's name, age and sex descriptions and the prescription result to the drug
 * fields inherited from PrescriptionDrugInfoRes. It only holds values set from outside and has no
 * logic of its own. Unset String fields read as null, while itemType is a primitive and reads as
 * 0.
 */
package com.wellebex.prescription.entity;

import com.wellebex.bridge.response.prescription.PrescriptionDrugInfoRes;

public class PrescriptionDetailItemRes extends PrescriptionDrugInfoRes {
    /**
     * 就诊记录id
     */
    private String accPscriptId;

    /**
     * 医生签名信息
     */
    private String docSignature;

    /**
     * 处方项目类型
     */
    private int itemType;

    /**
     * 病患年龄描述
     */
    private String patAgeDesc;

    /**
     * 病患名称
     */
    private String patName;

    /**
     * 病患性别描述
     */
    private String patSexDesc;

    /**
     * 问诊单处方结果
     */
    private String result;

    public String getAccPscriptId() {
        return accPscriptId;
    }

    public String getDocSignature() {
        return docSignature;
    }

    /**
     * itemType is a primitive int, so a row whose type was never set reports 0 and cannot be told
     * apart from an explicit 0.
     */
    public int getItemType() {
        return itemType;
    }

    public String getPatAgeDesc() {
        return patAgeDesc;
    }

    public String getPatName() {
        return patName;
    }

    public String getPatSexDesc() {
        return patSexDesc;
    }

    public String getResult() {
        return result;
    }

    public void setAccPscriptId(String accPscriptId) {
        this.accPscriptId = accPscriptId;
    }

    public void setDocSignature(String docSignature) {
        this.docSignature = docSignature;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPatAgeDesc(String patAgeDesc) {
        this.patAgeDesc = patAgeDesc;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setPatSexDesc(String patSexDesc) {
        this.patSexDesc = patSexDesc;
    }

    public void setResult(String result) {
        this.result = result;
    }

}
