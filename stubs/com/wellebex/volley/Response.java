// Stand-in for the repackaged Volley copy, handing on to com.android.volley.
package com.wellebex.volley;

/** Holder of the listener types that the app implements; the same types as l.b and l.a_2. */
public class Response {

    public interface Listener<T> extends l.b<T> {
    }

    public interface ErrorListener extends l.a_2 {
    }
}
