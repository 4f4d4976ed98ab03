/*
 * Exposes one boolean query, isAvailable, and holds no state.
 */
package com.wellebex.patient.flag;

public class Availability {
    public boolean isAvailable() {
        throw null;
    }

}
