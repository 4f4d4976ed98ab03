/*
 * Mutable holder for one boolean, which stays false until setEnabled is called.
 */
package com.wellebex.bridge.event;

public class BooleanFlag {

    private boolean enabled;

    public boolean getEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
