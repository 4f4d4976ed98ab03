/*
 * Holds a hotline number and its remark as two Strings, set and read through plain accessors with
 * no checks, so either may be null.
 */
package com.wellebex.bridge.response.menu;

public class CallPhoneMsgRes {
    private String hotPhone;// 热线电话
    private String phoneRemark;// 热线电话说明

    public String getHotPhone() {
        return hotPhone;
    }

    public String getPhoneRemark() {
        return phoneRemark;
    }

    public void setHotPhone(String hotPhone) {
        this.hotPhone = hotPhone;
    }

    public void setPhoneRemark(String phoneRemark) {
        this.phoneRemark = phoneRemark;
    }
}
