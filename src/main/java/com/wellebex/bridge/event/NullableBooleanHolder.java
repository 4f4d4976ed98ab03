/*
 * Holder for a three-state Boolean that can be true, false or null, and starts as null.
 */
package com.wellebex.bridge.event;

/**
 * 封装可空Boolean的类
 */
public class NullableBooleanHolder {
    private Boolean value;

    public Boolean getValue() {
        return value;
    }

    public void setValue(Boolean value) {
        this.value = value;
    }
}
