// Stand-in for the repackaged Volley copy, handing on to com.android.volley.
package com.wellebex.volley;

import com.android.volley.VolleyError;

import java.util.Map;

/** Holder of the listener types that the app implements; both are handed the response headers as well. */
public class Response {

    public interface Listener<T> {
        void onResponse(T response, Map<String, String> responseHeaders);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error, Map<String, String> responseHeaders);
    }
}
