/*
 * Base64 encoding and decoding of strings through android.util.Base64, with no key; any exception,
 * such as from a null argument or malformed input to decode, yields null.
 */
package com.wellebex.net.factory;

import android.util.Base64;

import com.wellebex.net.factory.base.DataSecurityFactory;

/**
 * base64加密
 */
public class Base64DataSecurityFacyory extends DataSecurityFactory{

	private static final String LOG_TAG = "Base64DataSecurityFacyory";

	@Override
	public String decryptionData(String data) {

		String backDate = null;
		try {
			backDate = new String(Base64.decode(data, Base64.DEFAULT));
		} catch (Exception e) {
			e.getMessage();
		}
		return backDate;

	}

	@Override
	public String encryptData(String data) {

		String backDate = null;
		try {
			// DEFAULT mode wraps long output with line breaks and ends it with a newline.
			backDate = Base64.encodeToString(data.getBytes(), Base64.DEFAULT );
		} catch (Exception e) {
			e.getMessage();
		}
		return backDate;

	}

}
