/*
 * Immutable event wrapping one int, the selected tab index.
 */
package com.wellebex.doctor.holder;

/**
 * 事件：在线门诊当前选中的标签页
 */
public class IntHolder {

    private final int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
