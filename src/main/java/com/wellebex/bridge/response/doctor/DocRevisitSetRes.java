/*
 * Describes one return-visit option: how many visits it covers, their price, a time unit kept as a
 * string, the option's id and whether it is selected. These objects fill the list held by
 * DocRevisitRes.
 */
package com.wellebex.bridge.response.doctor;

/**
 * 医生复诊价格与复诊次数
 */

public class DocRevisitSetRes {

    /**复诊次数*/
    private Integer revisitTimes;
    /**复诊价格*/
    private Double revisitPrice;
    /**复诊时间 单位*/
    private String revisitUnit;
    /**复诊设置id*/
    private Long dcbsId;
    /**复诊选择状态:false:-切换到未选择 true:-切换到已选择*/
    private Boolean checkedStatus;

    /**
     * checkedStatus is a Boolean, so it can be null as well as true or false, and unboxing it
     * directly in a condition throws when it is unset.
     */
    public Boolean getCheckedStatus() {
        return checkedStatus;
    }

    public Long getDcbsId() {
        return dcbsId;
    }

    public Double getRevisitPrice() {
        return revisitPrice;
    }

    public Integer getRevisitTimes() {
        return revisitTimes;
    }

    public String getRevisitUnit() {
        return revisitUnit;
    }

    public void setCheckedStatus(Boolean checkedStatus) {
        this.checkedStatus = checkedStatus;
    }

    public void setDcbsId(Long dcbsId) {
        this.dcbsId = dcbsId;
    }

    public void setRevisitPrice(Double revisitPrice) {
        this.revisitPrice = revisitPrice;
    }

    public void setRevisitTimes(Integer revisitTimes) {
        this.revisitTimes = revisitTimes;
    }

    public void setRevisitUnit(String revisitUnit) {
        this.revisitUnit = revisitUnit;
    }
}
