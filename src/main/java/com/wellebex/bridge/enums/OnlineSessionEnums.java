/*
 * Maps each session state to its fixed integer code, 1 or 2.
 */
package com.wellebex.bridge.enums;

/**
 * 复诊会话状态，编码同复诊订单状态：1 会话中，2 会话结束
 */
public enum OnlineSessionEnums {
    Online_Session(1), Session_Over(2);

    private final int code;

    OnlineSessionEnums(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
