package com.wellebex.oss;

/**
 * Static resource ids; the values must stay in step with the generated resource table.
 */
public final class R$string {
    private R$string() {}

    /**
     * endpoint
     */
    public static final int wellebex_oss_endpoint = 2131691141;
    /**
     * url
     */
    public static final int wellebex_oss_url = 2131691142;
}
