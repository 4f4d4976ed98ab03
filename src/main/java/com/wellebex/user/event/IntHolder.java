/*
 * Read-only holder for a single int fixed at construction.
 */
package com.wellebex.user.event;

public class IntHolder {

    public int getValue() {
        return value;
    }

    private int value;

    public IntHolder(int value) {
        this.value = value;
    }

}
