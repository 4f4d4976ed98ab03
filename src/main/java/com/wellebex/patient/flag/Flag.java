/*
 * Holds one boolean checked value, set in the constructor and afterwards only read.
 */
package com.wellebex.patient.flag;

public class Flag {
    private boolean checked;

    public Flag(boolean checked) {
        this.checked = checked;
    }

    public boolean getChecked() {
        return checked;
    }
}
