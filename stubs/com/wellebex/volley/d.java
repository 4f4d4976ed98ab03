// Stand-in for the repackaged Volley copy, handing on to com.android.volley.
package com.wellebex.volley;

import com.android.volley.DefaultRetryPolicy;

/** Retry policy: timeout in ms, retries, backoff multiplier. */
public class d extends DefaultRetryPolicy {

    public d(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
