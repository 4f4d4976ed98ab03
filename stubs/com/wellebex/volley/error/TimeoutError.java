// Stand-in for the repackaged Volley copy, handing on to com.android.volley.
package com.wellebex.volley.error;

/** Handed on for a served com.android.volley.TimeoutError. */
public class TimeoutError extends VolleyError {

    public TimeoutError(Throwable cause) {
        super(cause);
    }
}
