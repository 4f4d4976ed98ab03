/*
 * Event wrapper for one Integer count, stored unchanged; it may be null.
 */
package com.wellebex.onlinetreat.model;

/**
 * 事件：剩余可发送消息数
 */
public class IntegerHolder {

    private final Integer value;

    public IntegerHolder(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
