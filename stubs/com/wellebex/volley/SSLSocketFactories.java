// Stand-in for the repackaged Volley copy, handing on to com.android.volley.
package com.wellebex.volley;

import com.wellebex.volley.ssl.TrustAllHostnameVerifier;

import java.io.IOException;
import java.net.Socket;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/** SSL factories of the queue. */
public class SSLSocketFactories {

    /** Factory of the trusted mode: accepts every server certificate and host name. */
    public static BaseSSLSocketFactory newTrustAllFactory() {
        try {
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[] {new X509TrustManager() {
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            }}, null);
            return new BaseSSLSocketFactory() {
                @Override
                public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
                    return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
                }

                @Override
                public HostnameVerifier getHostnameVerifier() {
                    return new TrustAllHostnameVerifier();
                }
            };
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }
}
