/*
 * Maps each captcha purpose to the string code returned by val.
 */
package com.wellebex.netbus.v1.enums;

/**
 * 图形验证码业务类型枚举
 */
public enum UserImageCodeEnum {
    /** 通用校验 */
    CommonImage("1"),
    /** 登录校验 */
    LoginImage("2");

    /**
     * Code for this type, for example "2" for login.
     */
    private String value;

    UserImageCodeEnum(String value) {
        this.value = value;
    }

    public String val() {
        return value;
    }
}
