/*
 * Holds one row of a doctor's income detail as plain mutable fields: a session id, its type code
 * and display name, the patient name, a settlement time kept as an unparsed string, and a price in
 * yuan.
 */
package com.wellebex.bridge.response.doctor;

/**
 * 医生收入明细
 */

public class DocIncomeDetailRes {
    /**会话id*/
    private Long consId;
    /**会话类型*/
    private String consType;
    /**会话类型名称*/
    private String consTypeName;
    /**就诊人姓名*/
    private String patName;
    /**结算时间*/
    private String jsTime;
    /**会话价格,单位为：元*/
    private Double consPrice;

    /**
     * Every field is a boxed type with no default, so each getter returns null until its setter
     * has been called; callers must null-check before unboxing.
     */
    public Long getConsId() {
        return consId;
    }

    public Double getConsPrice() {
        return consPrice;
    }

    public String getConsType() {
        return consType;
    }

    public String getConsTypeName() {
        return consTypeName;
    }

    public String getJsTime() {
        return jsTime;
    }

    public String getPatName() {
        return patName;
    }

    public void setConsId(Long consId) {
        this.consId = consId;
    }

    public void setConsPrice(Double consPrice) {
        this.consPrice = consPrice;
    }

    public void setConsType(String consType) {
        this.consType = consType;
    }

    public void setConsTypeName(String consTypeName) {
        this.consTypeName = consTypeName;
    }

    public void setJsTime(String jsTime) {
        this.jsTime = jsTime;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }
}
