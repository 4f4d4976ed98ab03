/*
 * DES variant of DataSecurityFactory whose ciphertext travels as Base64 text: encryptData encrypts
 * the string's bytes with the key's bytes and Base64-encodes the result, and decryptionData undoes
 * those steps in reverse order. Each call creates its own DESEncryptor from the stored Context;
 * failures are logged and give null.
 */
package com.wellebex.net.factory;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.wellebex.net.encryptor.DESEncryptor;
import com.wellebex.net.factory.base.DataSecurityFactory;

/**
 * des加解密处理
 */
public class DesDataSecurityFactory extends DataSecurityFactory{

	private static final String LOG_TAG = "DesDataSecurityFactory";

	private Context context;

	/**
	 * 仍然需要传入key值
	 */
	public DesDataSecurityFactory(String key , Context context){
		super.setKey(key);
		super.setNeedKey(true);
		this.context = context;
	}

	@Override
	public String decryptionData(String data) {

		String backDate = null;
		try {
			// Decoding must come first, since the cipher works on the raw bytes that encryptData
			// produced before encoding them.
			byte[] tempDate = Base64.decode(data, Base64.DEFAULT);
			DESEncryptor encryptor = new DESEncryptor(context);
			tempDate = encryptor.decrypt(tempDate, key.getBytes());
			backDate = new String(tempDate);
		} catch (Exception e) {
			Log.e(LOG_TAG, "decryptionData failed", e);
		}
		return backDate;

	}

	@Override
	public String encryptData(String data) {

		String backDate = null;
		try {
			DESEncryptor encryptor = new DESEncryptor(context);
			byte[] tempDate = encryptor.encrypt(data.getBytes(), key.getBytes());
			backDate = Base64.encodeToString(tempDate, Base64.DEFAULT);
		} catch (Exception e) {
			Log.e(LOG_TAG, "encryptData failed", e);
		}
		return backDate;

	}


}
