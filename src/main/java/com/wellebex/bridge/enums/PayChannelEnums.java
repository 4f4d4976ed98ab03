/*
 * Payment channels with fixed integer values: 1 for ALIPAY and 2 for WECHAT.
 */
package com.wellebex.bridge.enums;

/**
 * 支付渠道
 */
public enum PayChannelEnums {
    ALIPAY(1), WECHAT(2);

    private final int value;

    PayChannelEnums(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
