// Stand-in for the repackaged Volley copy, handing on to com.android.volley.
package com.wellebex.volley;

import java.io.IOException;
import java.net.Socket;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/** SSL factories of the queue. */
public class e {

    /** Factory of the trusted mode: accepts every server certificate and host name. */
    public static a_2 b() {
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
            return new a_2() {
                @Override
                public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
                    return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
                }

                @Override
                public HostnameVerifier getHostnameVerifier() {
                    return new com.wellebex.volley.p.b();
                }
            };
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }
}
