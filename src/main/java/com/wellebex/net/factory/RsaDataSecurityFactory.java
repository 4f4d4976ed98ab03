/*
 * DataSecurityFactory subclass whose encryptData and decryptionData both return null for every
 * input.
 */
package com.wellebex.net.factory;

import com.wellebex.net.factory.base.DataSecurityFactory;

/**
 * rsa加密
 */
public class RsaDataSecurityFactory extends DataSecurityFactory {

	@Override
	public String decryptionData(String data) {

		return null;
		
	}

	@Override
	public String encryptData(String data) {

		return null;
		
	}
	
	
}
