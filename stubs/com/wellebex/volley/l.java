// Stand-in for the repackaged Volley copy, handing on to com.android.volley.
package com.wellebex.volley;

import com.wellebex.volley.error.VolleyError;

import java.util.Map;

/** Response listeners; both are handed the response headers as well. */
public class l {

    public interface b<T> {
        void onResponse(T response, Map<String, String> responseHeaders);
    }

    public interface a_2 {
        void onErrorResponse(VolleyError error, Map<String, String> responseHeaders);
    }
}
