/*
 * Wraps a TLS SSLContext whose trust managers come from the platform's default
 * TrustManagerFactory, initialised with no key store, so the system's installed certificates
 * decide trust. Two createSocket overloads delegate to that context's factory: one layers TLS over
 * an existing socket and the other creates an unconnected socket. createTrustAllFactory builds an
 * instance in a single call.
 */
package com.wellebex.net.ssl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * 使用系统默认证书校验的 socket 连接工厂;
 */
public class TrustAllSocketFactory extends SSLSocketFactory {

	/**
	 * Created during construction; getInstance can throw NoSuchAlgorithmException, which the
	 * constructor declares.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");

	public TrustAllSocketFactory(KeyStore truststore)
			throws NoSuchAlgorithmException, KeyManagementException,
			KeyStoreException, UnrecoverableKeyException {

		TrustManagerFactory tmf = TrustManagerFactory
				.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// Passing a null KeyStore makes the factory load the system's default trust anchors.
		tmf.init((KeyStore) null);

		sslContext.init(null, tmf.getTrustManagers(), null);
	}

	public static KeyStore createDefaultKeyStore() {
		KeyStore trustStore = null;
		try {
			trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// Loading with a null stream gives an empty in-memory store. If getInstance fails,
			// null is returned; if only load fails, the unloaded store is returned, and in both
			// cases the stack trace is printed.
			trustStore.load(null, null);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return trustStore;
	}

	public static TrustAllSocketFactory createTrustAllFactory() {
		TrustAllSocketFactory trustAllSSLSocketFactory = null;
		try {
			// Any failure while building the context is swallowed, so callers receive null and
			// must check for it.
			trustAllSSLSocketFactory = new TrustAllSocketFactory(
					createDefaultKeyStore());
		} catch (Throwable t) {
		}

		return trustAllSSLSocketFactory;
	}

	/*
	 * 证书域名验证
	 */
	public HostnameVerifier getHostnameVerifier() {
		// Uses the platform's default hostname check for HTTPS connections.
		return HttpsURLConnection.getDefaultHostnameVerifier();
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port,
			boolean autoClose) throws IOException, UnknownHostException {
		// Layers TLS over an already connected socket; autoClose decides whether closing the TLS
		// socket also closes the underlying one.
		return sslContext.getSocketFactory().createSocket(socket, host, port,
				autoClose);
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException,
			UnknownHostException {
		return null;
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
			throws IOException, UnknownHostException {
		return null;
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		return null;
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress,
			int localPort) throws IOException {
		return null;
	}

	@Override
	public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}

	@Override
	public String[] getDefaultCipherSuites() {
		return new String[0];
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return new String[0];
	}

}
