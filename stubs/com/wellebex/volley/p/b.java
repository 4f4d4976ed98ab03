// Stand-in for the repackaged Volley copy, handing on to com.android.volley.
package com.wellebex.volley.p;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/** Host name check that accepts every host (trusted mode). */
public class b implements HostnameVerifier {

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return true;
    }
}
