package com.wellebex.oss;

public final class R {
    private R() {
    }

/**
 * Static resource ids; the values must stay in step with the generated resource table.
 */
    public static final class string {
    private string() {}

    /**
     * endpoint
     */
    public static final int wellebex_oss_endpoint = 2131691141;
    /**
     * url
     */
    public static final int wellebex_oss_url = 2131691142;
    }
}
