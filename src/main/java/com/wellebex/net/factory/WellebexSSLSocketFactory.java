/*
 * Builds the TLS socket factory for the network layer from two resource switches: trust mode and
 * mutual authentication. Trust without mutual returns a trust-all factory from SSLSocketFactories;
 * the other cases build this class, loading a DES-encrypted client.p12 as client key store for
 * mutual authentication and, with neither switch, a trust store holding sever.cer. When no trust
 * store is given, server certificates pass only if the leaf's public key matches the one in
 * sever.cer. Socket creation and hostname checks use the inherited domain, minus any port suffix.
 */
package com.wellebex.net.factory;

import android.content.Context;

import com.wellebex.net.R;
import com.wellebex.volley.BaseSSLSocketFactory;
import com.wellebex.volley.SSLSocketFactories;
import com.wellebex.volley.ssl.DomainHostnameVerifier;
import com.wellebex.volley.ssl.TrustAllHostnameVerifier;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

// SSL socket factory supporting server public key pinning and mutual authentication
public class WellebexSSLSocketFactory extends BaseSSLSocketFactory {

	/**
	 * Created at field initialisation, which is why the constructor declares
	 * NoSuchAlgorithmException.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");
	private boolean isSSLTrust = false;

	// Build a WellebexSSLSocketFactory
	private WellebexSSLSocketFactory(Context context, KeyStore keyStore, String keyPassword, KeyStore trustStore, boolean isTrust) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {

		isSSLTrust = isTrust;

		TrustManagerFactory tmf = null;
		KeyManagerFactory kmf = null;
		if (trustStore != null) {
			tmf = TrustManagerFactory.getInstance(TrustManagerFactory
					.getDefaultAlgorithm());
			tmf.init(trustStore);
		}
		if (keyStore != null) {
			kmf = KeyManagerFactory.getInstance(KeyManagerFactory
					.getDefaultAlgorithm());
			kmf.init(keyStore, keyPassword == null ? null : keyPassword.toCharArray());
		}

		// Without a trust store the anonymous manager below replaces the platform checks; a null
		// SecureRandom lets SSLContext pick its default.
		sslContext.init(kmf != null ? kmf.getKeyManagers() : null, tmf != null ? tmf.getTrustManagers() : new TrustManager[] {
			new X509TrustManager() {

				public void checkClientTrusted(
						X509Certificate[] chain,
						String authType)
						{}

				// 比对服务端证书公钥与本地 sever.cer 的公钥
				public void checkServerTrusted(
						X509Certificate[] chain,
						String authType) throws CertificateException {
					InputStream stream;
					try {
						// The asset is reopened on every server check; if it cannot be opened the
						// chain is rejected.
						stream = context.getAssets().open("sever.cer");
					} catch (Exception e) {
						throw new CertificateException("Not trusted");
					}

					CertificateFactory factory = CertificateFactory.getInstance("X.509");

					X509Certificate caInput;
					try {
						caInput = (X509Certificate) factory.generateCertificate(stream);
					} finally {
						try {
							stream.close();
						} catch (IOException e) {
						}
					}
					// Both keys become hex through a non-negative BigInteger, which drops leading
					// zeros the same way on each side; bytes 0x0A 0xFF give "aff". Only chain[0],
					// the server's own certificate, is compared.
					String keyStore = new BigInteger(1, caInput.getPublicKey().getEncoded()).toString(16);

					String keyChain = new BigInteger(1, chain[0].getPublicKey().getEncoded()).toString(16);

					if(!keyStore.equalsIgnoreCase(keyChain)){
						throw new CertificateException("Not trusted");
					}
				}

				public X509Certificate[] getAcceptedIssuers() {
					return null;
				}
			}
		}, null);
	}

	// Get the SSLSocketFactory
	public static BaseSSLSocketFactory getWellebexSSLSocketFactory(
			Context context) {

		try {

			// Defaults used when a resource is missing: once a read throws, the remaining values
			// keep these, so no switches at all means trust-all. The password resource is stored
			// Base64-encoded and decoded here.
			boolean isTrust = true;
			boolean isMutual = false;
			String keyPassword = null;

			try {
				isTrust = context.getResources().getBoolean(R.bool.wellebex_app_net_ssl_trust);
				isMutual = context.getResources().getBoolean(R.bool.wellebex_app_net_ssl_mutual);
				keyPassword = context.getResources().getString(R.string.wellebex_app_net_ssl_mutual_psw);
				keyPassword = new Base64DataSecurityFacyory().decryptionData(keyPassword);
			} catch (Exception e) {
			}

			// Four cases: trust without mutual gives trust-all; trust with mutual and mutual
			// without trust both load the client key store and rely on the key-pinning manager,
			// differing only in isSSLTrust; neither loads sever.cer as the trust store.
			if(isTrust && !isMutual){

				return SSLSocketFactories.newTrustAllFactory();

			}else if(isTrust && isMutual) {

				KeyStore clientKeyStore = getClientKeyStore(context,
						keyPassword);

				return new WellebexSSLSocketFactory(context, clientKeyStore, keyPassword, null, isTrust);

			}else if(!isTrust && !isMutual){

				KeyStore trustKeyStore = getTrustKeyStore(context);

				return new WellebexSSLSocketFactory(context, null, null,
						trustKeyStore, isTrust);

			}else {

				KeyStore clientKeyStore = getClientKeyStore(context,
						keyPassword);

				return new WellebexSSLSocketFactory(context, clientKeyStore, keyPassword, null, isTrust);
			}
		} catch (Exception e) {
		}

		// Reached when any step above throws.
		return null;
	}

	// 读取 DES 加密的 client.p12 并加载为 PKCS12 KeyStore
	private static KeyStore getClientKeyStore(Context context,
			String clientPass) {
		InputStream is = null;
		InputStream cin = null;
		KeyStore clientKeyStore = null;

		// The DES key is kept Base64-encoded in resources; its UTF-8 bytes serve as both key and
		// IV, so they must be 8 bytes long for DES/CBC.
		String strDESKey = context.getResources().getString(R.string.wellebex_app_net_des_native_key);
		strDESKey = new Base64DataSecurityFacyory().decryptionData(strDESKey);
		try {
			clientKeyStore = KeyStore.getInstance("PKCS12");

			is = context.getAssets().open("client.p12");

			final SecretKey desKey = new SecretKeySpec(strDESKey.getBytes("UTF-8"),"DES");
			final IvParameterSpec iv = new IvParameterSpec(strDESKey.getBytes("UTF-8"));
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, desKey, iv);

			// The asset is decrypted as a stream while KeyStore.load reads it.
			cin = new CipherInputStream(is, cipher);

			char[] passwd = null;
			if(clientPass != null){
				passwd = clientPass.toCharArray();
			}

			// Any failure is printed and the store is returned as far as it got: null, or created
			// but not loaded.
			clientKeyStore.load(cin, passwd);

		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (is != null){
				try {
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (cin != null) {
				try {
					cin.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return clientKeyStore;
	}

	// 由 sever.cer 生成信任的 KeyStore
	private static KeyStore getTrustKeyStore(Context context) {
		InputStream is = null;
		KeyStore trustKeyStore = null;
		try {
			is = context.getAssets().open("sever.cer");
			// Returns null if sever.cer is missing or cannot be turned into a store.
			trustKeyStore = getKeystoreOfCA(is);

		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			try {
				if (is != null){
					is.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return trustKeyStore;
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
			throws IOException {

		// When the inherited domain is set, the handshake names it instead of the host argument; a
		// port suffix such as name:443 is cut to name, and if that call throws the full domain
		// string is tried.
		if(domain != null && domain.length() > 0){
			if(domain.contains(":")){
				try {
					return this.sslContext.getSocketFactory().createSocket(socket, domain.substring(0,domain.indexOf(":")), port, autoClose);
				} catch (Exception e) {

				}
			}

			return this.sslContext.getSocketFactory().createSocket(socket, domain, port, autoClose);

		}else{
			return this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
		}
	}

	@Override
	public HostnameVerifier getHostnameVerifier(){
		// isSSLTrust true accepts any hostname; otherwise names are checked against domain without
		// its port, or against null when domain is empty.
		if(isSSLTrust){
			return new TrustAllHostnameVerifier();
		}else{
			if(domain != null && domain.length() > 0){

				if(domain.contains(":")){
					return new DomainHostnameVerifier(domain.substring(0, domain.indexOf(":")));
				}else{
					return new DomainHostnameVerifier(domain);
				}

			}else{
				return new DomainHostnameVerifier(null);
			}
		}
	}

	/**
	 * 
	 * ca文件转化成keystore
	 * 
	 * @param ca
	 *            输入流
	 * @return keystoreOfCA keystoreOfCA
	 */
	private static KeyStore getKeystoreOfCA(InputStream ca) {
		Certificate cert = null;
		BufferedInputStream bis = null;
		try {
			CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
			bis = new BufferedInputStream(ca);
			cert = certFactory.generateCertificate(bis);
		} catch (CertificateException e) {
			e.printStackTrace();
		} finally{
			try {
				bis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		KeyStore keystoreOfCA = null;
		try {
			// An empty PKCS12 store from the BC provider holding the single certificate under
			// alias "trust".
			keystoreOfCA = KeyStore.getInstance("PKCS12", "BC");
			keystoreOfCA.load(null, null);
			keystoreOfCA.setCertificateEntry("trust", cert);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return keystoreOfCA;
	}
}
