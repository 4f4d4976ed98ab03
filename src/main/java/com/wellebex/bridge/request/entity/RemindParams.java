/*
 * Mutable request holder for adding a business reminder. A caller fills it through the setters,
 * and a reader gets back exactly the values stored, with no validation, defaulting or conversion
 * in between.
 */
package com.wellebex.bridge.request.entity;

/**
 * 新增业务提醒接口，请求参数
 */
public class RemindParams {

    /**
     * Every field uses a wrapper type, so any of them can be left null to mean not supplied.
     * bizTime is carried as a String and is not parsed here.
     */
    private Long remindId;

    private Long orderId;

    private Long patId;

    private String bizType;

    private String bizTime;

    private String remark;

    private String classType;

    public RemindParams() {
    }

    public String getBizTime() {
        return bizTime;
    }

    public String getBizType() {
        return bizType;
    }

    public String getClassType() {
        return classType;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Long getPatId() {
        return patId;
    }

    public String getRemark() {
        return remark;
    }

    public Long getRemindId() {
        return remindId;
    }

    public void setBizTime(String bizTime) {
        this.bizTime = bizTime;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemindId(Long remindId) {
        this.remindId = remindId;
    }
}
