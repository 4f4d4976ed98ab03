/*
 * Builds the headers and security settings shared by network requests, reading values through a
 * static context inherited from BaseContextManager. Client id, client secret, product code and the
 * RSA keys are looked up lazily: on a debug server the server config is asked first, then the
 * app's string resources. getRestRequestHeader combines these with a time-based RSA signature, an
 * AES-encrypted package/time/version string and values from the user and security managers into
 * one header map. getBaseSecurityConfig enables DES response decryption only when the encryption
 * resource switch is on.
 */
package com.wellebex.netbus.v1.request.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.util.Base64;

import com.wellebex.core.base.BaseContextManager;
import com.wellebex.net.encryptor.AESEncryptor;
import com.wellebex.net.encryptor.RSAEncryptor;
import com.wellebex.net.factory.Base64DataSecurityFacyory;
import com.wellebex.net.param.SecurityConfig;
import com.wellebex.netbus.R;
import com.wellebex.netbus.v1.manager.WellebexSecurityManager;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

import java.util.HashMap;

public class BaseRequestManager extends BaseContextManager {
	private static String userIp;
	private static String prdCode;
	private static String clientId;
	private static String clientSecret;
	private static String rsaPublicKey;
	private static String rsaPrivateKey;
	/**
	 * Boxed so that null means the resource has not been read yet.
	 */
	private static Boolean hosApp;

	/**
	 * Returns this app's versionName, or null if the package lookup throws; it feeds the "version"
	 * header and the signal string.
	 */
	private static String getAppVersionNumber() {
		String localVersion = null;
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			localVersion = packageInfo.versionName;
		} catch (Exception e) {
		}
		return localVersion;
	}

	/**
	 * Requests stay unencrypted and only responses are DES-decrypted, and only when isEncryptable
	 * is true; the debug flag is copied in either case.
	 */
	protected static SecurityConfig getBaseSecurityConfig() {
		boolean isEncryptable = isEncryptable();
		SecurityConfig securityConfig = new SecurityConfig();
		if (isEncryptable) {
			securityConfig.setEncryptRequest(false);
			securityConfig.setDecryptResponse(true);
			securityConfig.setAlgorithm(SecurityConfig.SecurityAlgorithm.DES);
			securityConfig.setDecryptionAll(false);
			securityConfig.setKey(getDesEncryptKey());
		}
		securityConfig.setDebug(isDebug);
		return securityConfig;
	}
	
	public static String getClientId() {
		// Once a non-null value is found it is cached; if both sources fail, null is returned and
		// the lookup is retried on the next call.
		if (clientId == null) {
			if (WellebexServerManager.isDebugServer(context)) {
				clientId = WellebexServerManager.getServerConfig(context,
						"wellebexServerClientId");
			}
			if (clientId == null) {
				try {
					clientId = context
							.getString(R.string.wellebex_app_udb_auth_client_id);
				} catch (Exception e) {
				}
			}
		}
		return clientId;
	}
	
	/**
	 * Same lookup order as getClientId, but a value taken from the string resource is returned
	 * directly without being stored in clientSecret, so the resource is read again on each call.
	 */
	public static String getClientSecret() {
		if (clientSecret == null) {
			if (WellebexServerManager.isDebugServer(context)) {
				clientSecret = WellebexServerManager.getServerConfig(context,
						"wellebexServerClientSecret");
			}
			if (clientSecret == null) {
				try {
					return context
							.getString(R.string.wellebex_app_udb_auth_client_secret);
				} catch (Exception e) {
				}
			}
		}
		return clientSecret;
	}
	
	/**
	 * Prefers a key saved in the "wellebexNetEncryption" private preferences and falls back to the
	 * string resource; whichever is found goes through the same Base64DataSecurityFacyory decoding
	 * step before use.
	 */
	protected static String getDesEncryptKey() {
		String decryptedKey = null;
		try {
			SharedPreferences sharedPreferences = context
					.getSharedPreferences("wellebexNetEncryption",
							Context.MODE_PRIVATE);
			if (sharedPreferences != null) {
				if (sharedPreferences
						.contains("wellebexNetEncryptionDesKey")) {
					decryptedKey = sharedPreferences.getString(
							"wellebexNetEncryptionDesKey", null);
				}
			}
			// Runs when the preference key is absent or stored as null.
			if (decryptedKey == null) {
				decryptedKey = context.getResources().getString(
						R.string.wellebex_app_net_des_key);
			}
		} catch (Exception e) {
		}
		Base64DataSecurityFacyory dataSecurityFactory = new Base64DataSecurityFacyory();
		decryptedKey = dataSecurityFactory
				.decryptionData(decryptedKey);
		return decryptedKey;
	}

	/**
	 * Cached after the first non-null result, debug server config first, then the string resource.
	 */
	public static String getPrdCode() {
		if (prdCode == null) {
			if (WellebexServerManager.isDebugServer(context)) {
				prdCode = WellebexServerManager.getServerConfig(context,
						"wellebexServerProCode");
			}
			if (prdCode == null) {
				try {
					prdCode = context.getString(R.string.wellebex_app_prdcode);
				} catch (Exception e) {
				}
			}
		}
		return prdCode;
	}
	
	/**
	 * Same cached lookup as getPrdCode, for the RSA private key.
	 */
	public static String getPrivateKey() {
		if (rsaPrivateKey == null) {
			if (WellebexServerManager.isDebugServer(context)) {
				rsaPrivateKey = WellebexServerManager.getServerConfig(context,
						"wellebexServerRsaPrivateKey");
			}
			if (rsaPrivateKey == null) {
				try {
					rsaPrivateKey = context
							.getString(R.string.wellebex_app_udb_auth_rsa_private_key);
				} catch (Exception e) {
				}
			}
		}
		return rsaPrivateKey;
	}

	/**
	 * Same cached lookup, for the RSA public key used by getPublicKeySignature.
	 */
	public static String getPublicKey() {
		if (rsaPublicKey == null) {
			if (WellebexServerManager.isDebugServer(context)) {
				rsaPublicKey = WellebexServerManager.getServerConfig(context,
						"wellebexServerRsaPublicKey");
			}
			if (rsaPublicKey == null) {
				try {
					rsaPublicKey = context
							.getString(R.string.wellebex_app_udb_auth_rsa_public_key);
				} catch (Exception e) {
				}
			}
		}
		return rsaPublicKey;
	}

	/**
	 * RSA-encrypts the text's bytes in the platform default charset with the public key; any
	 * failure yields null.
	 */
	protected static String getPublicKeySignature(String originalString) {
		String signature = null;
		try {
			byte[] signInfo = new RSAEncryptor().encrypt(getPublicKey(), originalString
					.getBytes());
			// Base64.DEFAULT wraps its output with line breaks, which are stripped so the value
			// fits in a single header.
			signature = Base64.encodeToString(signInfo, Base64.DEFAULT)
					.replaceAll("\\n", "");
		} catch (Exception e) {
		}
		return signature;
	}

	/**
	 * A new map is built per call, so the signature and signal are regenerated for each request;
	 * entries may hold null when a lookup fails.
	 */
	public static HashMap<String, String> getRestRequestHeader(boolean urlEncode) {
		HashMap<String, String> header = new HashMap<String, String>();
		header.put("Cache-Control", "no-cache");
		header.put("Accept", "application/json");
		header.put("terminalType", "1");
		header.put("client_id", getClientId());
		header.put("access_token", WellebexUserManager.getInstance().getToken());
		header.put("unicode", WellebexUserManager.getAppUniCode());
		header.put("signature", getSignature());
		header.put("prdCode", getPrdCode());
		header.put("version", getAppVersionNumber());
		header.put("signal", getSignalEncryInfo());
		header.put("yidunSlide", WellebexSecurityManager.getInstance().getHeaderOfYidunSlide());
		// Only the header name depends on isHosApp; the value is the same hos id in both cases.
		String appIdKey = isHosApp() ? "hosId" : "yunId";
		header.put(appIdKey, WellebexServerManager.getWellebexHosId());
		return header;
	}

	/**
	 * Encrypts "<package>+<current millis>+<version>" with the AES key from resources and returns
	 * it as newline-free Base64. Returns null when the hs_app_360wb_switch resource is true or any
	 * step throws.
	 */
	protected static String getSignalEncryInfo() {
		try {
			String packageName = context.getPackageName();
			long fileTime = System.currentTimeMillis();
			String versionNum = getAppVersionNumber();
			if (!context.getResources().getBoolean(R.bool.hs_app_360wb_switch)) {
				StringBuilder builder = new StringBuilder();
				builder.append(packageName);
				builder.append("+");
				builder.append(fileTime);
				builder.append("+");
				builder.append(versionNum);
				AESEncryptor aesEncryptor = new AESEncryptor();
				byte[] data = aesEncryptor.signalEncrypt(builder.toString(),
						context.getResources().getString(
								R.string.hs_signal_aes_key));
				return Base64.encodeToString(data, Base64.DEFAULT).replaceAll(
						"\\n", "");
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Signs the current time in milliseconds combined with WellebexUserManager.getTiemlag(), so
	 * each call produces a fresh signature.
	 */
	public static String getSignature() {
		StringBuilder builder = new StringBuilder();
		builder.append(System.currentTimeMillis()
				+ WellebexUserManager.getTiemlag());
		return getPublicKeySignature(builder.toString());
	}

	/**
	 * Delegates to getRestRequestHeader, so UDB and REST requests carry the same headers.
	 */
	protected static HashMap<String, String> getUdbRequestHeader(boolean udbMerge) {
		return getRestRequestHeader(udbMerge);
	}

	protected static String getUnicode() {
		return WellebexUserManager.getAppUniCode();
	}

	/**
	 * A missing resource or any failure leaves encryption off.
	 */
	protected static boolean isEncryptable() {
		boolean safe = false;
		try {
			safe = context.getResources().getBoolean(
					R.bool.wellebex_app_net_encrypt_switch);
		} catch (Exception e) {
		}
		return safe;
	}
	
	/**
	 * Read once and cached; unlike the other lookups this read is not inside a try, so a missing
	 * resource throws.
	 */
	public static boolean isHosApp() {
		if (hosApp == null) {
			hosApp = context.getResources().getBoolean(R.bool.wellebex_app_hos_app);
		}
		return hosApp;
	}
}
