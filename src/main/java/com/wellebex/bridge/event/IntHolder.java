/*
 * Immutable int holder, set only by the constructor and 0 when none is given.
 */
package com.wellebex.bridge.event;

/**
 * 保存整型数据的类
 */
public class IntHolder {


    private int value;

    public IntHolder() {

    }

    public int getValue() {

        return value;

    }

    public IntHolder(int value) {

        this.value = value;

    }

}
