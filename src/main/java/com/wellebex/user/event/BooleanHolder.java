/*
 * Read-only holder for a single boolean fixed at construction.
 */
package com.wellebex.user.event;

public class BooleanHolder {
    public boolean getFlag() {
        return flag;
    }

    private boolean flag;

    public BooleanHolder(boolean flag) {
        this.flag = flag;
    }
}
