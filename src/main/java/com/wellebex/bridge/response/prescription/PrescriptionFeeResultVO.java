/*
 * Plain holder for a hospital's prescription service-fee settings: an on/off flag and a unit
 * price, both nullable wrapper types that are set and read without checks.
 */
package com.wellebex.bridge.response.prescription;

/**
 * 方法简述：
 * 获取院内开处方、处方支付所需参数信息
 */
public class PrescriptionFeeResultVO {
    //1 开启在线开处方服务费  2未开启
    private Integer enablePresFee;

    //医院设置的服务费单价
    private Double prescriptionFee;

    public Integer getEnablePresFee() {
        return enablePresFee;
    }

    public Double getPrescriptionFee() {
        return prescriptionFee;
    }

    public void setEnablePresFee(Integer enablePresFee) {
        this.enablePresFee = enablePresFee;
    }

    public void setPrescriptionFee(Double prescriptionFee) {
        this.prescriptionFee = prescriptionFee;
    }
}
