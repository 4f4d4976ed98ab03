/*
 * Event carrying the outcome of a slider check: a success flag plus the same four strings held by
 * the slider result entity. The empty constructor leaves success false and the strings null, while
 * the full constructor sets all five.
 */
package com.wellebex.netbus.v1.event;

/**
 * 滑块校验事件，success字段标记校验结果是否获取成功
 */
public class SliderVerifyEvent {

    /**
    * 是否成功
    */
    private boolean success;
    private String code;
    private String csessionid;
    private String sig;
    private String value;

    public SliderVerifyEvent() {
    }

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

    public boolean isSuccess() {
        return success;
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

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Arguments come in the order code, value, csessionid, sig, which is not the field declaration
     * order, so callers must pass value second.
     */
    public SliderVerifyEvent(boolean success, String code, String value, String csessionid, String sig) {
        this.success = success;
        this.code = code;
        this.value = value;
        this.csessionid = csessionid;
        this.sig = sig;
    }
}
