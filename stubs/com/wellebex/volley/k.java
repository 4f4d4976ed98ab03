// Stand-in for the repackaged Volley copy, handing on to com.android.volley.
package com.wellebex.volley;

import android.content.Context;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

/** The served RequestQueue. */
public class k extends RequestQueue {

    public k(Cache cache, Network network) {
        super(cache, network);
    }

    public <T> Request<T> a(Request<T> request) {
        return add(request);
    }

    /** Cancels the requests tagged with this context. */
    public void a(Context context) {
        cancelAll(context);
    }
}
