/*
 * Maps each sex to the boxed Integer code returned by val.
 */
package com.wellebex.netbus.v1.enums;

/**
 * 用户性别枚举，值同 UserInfoRes.sex：1 男，0 女
 */
public enum UserInfoSexEnum {
    MALE(1),
    FEMALE(0);

    private Integer value;

    UserInfoSexEnum(Integer value) {
        this.value = value;
    }

    public Integer val() {
        return value;
    }
}
