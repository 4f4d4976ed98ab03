/*
 * Mutable holder for the four string fields of a slider check result: code, csessionid, sig and
 * value. Each has a plain getter and setter with no validation, so any field may be null.
 */
package com.wellebex.netbus.v1.entity;

/**
 * 滑块校验结果实体类
 */
public class JsSliderResultEntity {

    /**
     * 校验码
     */
    private String code;
    /**
     * csessionid
     */
    private String csessionid;
    /**
    * Sig
    */
    private String sig;
    /**
    * value
    */
    private String value;

    public String getCode() {
        return code;
    }

    public String getCsessionid() {
        return csessionid;
    }

    public String getSig() {
        return sig;
    }

    public String getValue() {
        return value;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCsessionid(String csessionid) {
        this.csessionid = csessionid;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
