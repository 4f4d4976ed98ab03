/*
 * Event wrapper for one Long id; the value may be null.
 */
package com.wellebex.onlinetreat.model;

/**
 * 事件：会诊报告 crId
 */
public class LongHolder {

    private final Long value;

    public LongHolder(Long value) {
        this.value = value;
    }

    public Long getValue() {
        return value;
    }
}
