/*
 * Pairs a remark text with its code as a plain bean. Both fields stay null until set, and unlike
 * the frequency and usage entries this type is not Parcelable.
 */
package com.wellebex.bridge.response.drug;

/**
 * 用法备注信息
 */
public class DrugUseRemarkVo {
    private String useRemark; //备注
    private String useRemarkCode; //编码

    public DrugUseRemarkVo() {
        super();
    }

    public String getUseRemark() {
        return useRemark;
    }

    public String getUseRemarkCode() {
        return useRemarkCode;
    }

    public void setUseRemark(String useRemark) {
        this.useRemark = useRemark;
    }

    public void setUseRemarkCode(String useRemarkCode) {
        this.useRemarkCode = useRemarkCode;
    }
}
