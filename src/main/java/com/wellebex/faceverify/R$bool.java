package com.wellebex.faceverify;

public final class R$bool {
    /**
     * Read with getResources().getBoolean; the int is an ID, not the flag itself.
     */
    public static final int bool_name = 2131034115;

    private R$bool() {}
}
