/*
 * AES variant of DataSecurityFactory: each call builds a new AESEncryptor and runs it with the
 * inherited key, returning null when the cipher throws.
 */
package com.wellebex.net.factory;

import com.wellebex.net.encryptor.AESEncryptor;
import com.wellebex.net.factory.base.DataSecurityFactory;

/**
 * aes加密
 */
public class AesDataSecurityFactory extends DataSecurityFactory{

	private static final String LOG_TAG = "AesDataSecurityFactory";

	/**
	 * 仍然需要传入key值
	 */
	public AesDataSecurityFactory(String key){
		super.setKey(key);
		super.setNeedKey(true);
	}

	@Override
	public String decryptionData(String data) {

		String backData = null;
		try {
			AESEncryptor encryptor = new AESEncryptor();
			backData = encryptor.decrypt(data, key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return backData;

	}

	@Override
	public String encryptData(String data) {

		String backData = null;
		try{
			AESEncryptor encryptor = new AESEncryptor();
			backData = encryptor.encrypt(data, key);
		}catch(Exception e){
			e.getMessage();
		}
		return backData;

	}



}
