/*
 * Event wrapper for one String value, stored and returned unchanged; it may be null.
 */
package com.wellebex.onlinetreat.model;

/**
 * 事件：对方 IM 账号
 */
public class StringHolder {

    private final String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
