/*
 * Holds one boolean enabled value, set by either constructor and afterwards only read through
 * getEnabled.
 */
package com.wellebex.patient.flag;

public class Toggle {
    private boolean enabled;

    public Toggle(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    // the first argument is not used
    public Toggle(boolean reserved, boolean enabled) {
        this.enabled = enabled;
    }
}
