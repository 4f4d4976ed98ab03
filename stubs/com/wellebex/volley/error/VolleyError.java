// Stand-in for the repackaged Volley copy, handing on to com.android.volley.
package com.wellebex.volley.error;

/** A served Volley error handed on to the app's error listeners. */
public class VolleyError extends com.android.volley.VolleyError {

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
