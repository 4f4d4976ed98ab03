// Stand-in for the repackaged Volley copy, handing on to com.android.volley.
package com.wellebex.volley.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpResponse;
import com.wellebex.volley.BaseSSLSocketFactory;
import com.wellebex.volley.SSLSocketFactories;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * The served HurlStack with a URL rewriter and the queue's SSL factory, set per connection so that
 * a request with the SSL check off gets the trusting factory instead.
 */
public class HurlStack extends com.android.volley.toolbox.HurlStack {

    private static final ThreadLocal<Request<?>> CURRENT = new ThreadLocal<Request<?>>();

    private final BaseSSLSocketFactory sslFactory;

    public HurlStack(UrlRewriter urlRewriter, BaseSSLSocketFactory sslFactory) {
        super(urlRewriter, null);
        this.sslFactory = sslFactory;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        CURRENT.set(request);
        try {
            return super.executeRequest(request, additionalHeaders);
        } finally {
            CURRENT.remove();
        }
    }

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        // As a phone's HTTP stack does, characters outside ASCII go out percent-encoded (UTF-8).
        try {
            url = new URL(new java.net.URI(url.toString()).toASCIIString());
        } catch (java.net.URISyntaxException ignored) {
        }
        HttpURLConnection connection = super.createConnection(url);
        if (connection instanceof HttpsURLConnection) {
            Request<?> request = CURRENT.get();
            BaseSSLSocketFactory factory = sslFactory;
            if (request instanceof StringRequest && !((StringRequest) request).isCheckSSL()) {
                factory = SSLSocketFactories.newTrustAllFactory();
            }
            if (factory != null) {
                factory.domain = request instanceof StringRequest ? ((StringRequest) request).getHostName() : null;
                ((HttpsURLConnection) connection).setSSLSocketFactory(factory);
                ((HttpsURLConnection) connection).setHostnameVerifier(factory.getHostnameVerifier());
            }
        }
        return connection;
    }
}
