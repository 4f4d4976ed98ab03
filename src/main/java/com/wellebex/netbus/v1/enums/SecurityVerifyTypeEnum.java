/*
 * Five security check types, each carrying the string that val() returns.
 */
package com.wellebex.netbus.v1.enums;

/**
 * 安全校验类型枚举
 */
public enum SecurityVerifyTypeEnum {
    /**
     * Its val() differs from name(): 360_DEVICE.
     */
    DEVICE_360("360_DEVICE"),
    YD_FACE("YD_FACE"),
    YD_DEVICE("YD_DEVICE"),
    TX_FACE("TX_FACE"),
    ALI_YUN_FACE("ALI_YUN_FACE");

    private String value;

    SecurityVerifyTypeEnum(String value) {
        this.value = value;
    }

    public String val() {
        return value;
    }
}
