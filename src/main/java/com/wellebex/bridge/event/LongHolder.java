/*
 * Holder for a nullable Long, which is null until setValue is called.
 */
package com.wellebex.bridge.event;

/**
 * 封装可空Long的类
 */
public class LongHolder {
    private Long value;

    public Long getValue() {
        return value;
    }

    public void setValue(Long value) {
        this.value = value;
    }
}
