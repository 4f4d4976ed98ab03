/*
 * Carries one system parameter as four strings: the code that identifies it, a name, a remark and
 * the value, each with plain accessors. SystemConfigService reads getParamValue and ignores the
 * result when it is null or empty. The fields are protected, so subclasses and classes in the same
 * package can reach them directly.
 */
package com.wellebex.bridge.response.system;

public class SysParamRes {

    protected String paramCode;
    protected String paramName;
    protected String paramRemark;
    protected String paramValue;

    public String getParamCode() {
        return paramCode;
    }

    public String getParamName() {
        return paramName;
    }

    public String getParamRemark() {
        return paramRemark;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamCode(String paramCode) {
        this.paramCode = paramCode;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public void setParamRemark(String paramRemark) {
        this.paramRemark = paramRemark;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
}
