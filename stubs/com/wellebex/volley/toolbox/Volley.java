// Stand-in for the repackaged Volley copy, handing on to com.android.volley.
package com.wellebex.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.NoCache;
import com.wellebex.volley.BaseSSLSocketFactory;

/** Builds and starts a request queue. */
public class Volley {

    /** Without a stack given, requests go through the served HurlStack with the rewriter and SSL factory. */
    public static RequestQueue newRequestQueue(Context context, BaseHttpStack stack,
            com.android.volley.toolbox.HurlStack.UrlRewriter urlRewriter, BaseSSLSocketFactory sslFactory) {
        if (stack == null) {
            stack = new HurlStack(urlRewriter, sslFactory);
        }
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(stack));
        queue.start();
        return queue;
    }
}
