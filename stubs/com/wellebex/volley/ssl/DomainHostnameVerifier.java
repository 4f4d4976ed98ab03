// Stand-in for the repackaged Volley copy, handing on to com.android.volley.
package com.wellebex.volley.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/** Platform host name check against the given domain, or against the URL's host when it is null. */
public class DomainHostnameVerifier implements HostnameVerifier {

    private final String domain;

    public DomainHostnameVerifier(String domain) {
        this.domain = domain;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(domain != null ? domain : hostname, session);
    }
}
