// Stand-in for the repackaged Volley copy, handing on to com.android.volley.
package com.wellebex.volley.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/** Host name check that accepts every host (trusted mode). */
public class TrustAllHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return true;
    }
}
