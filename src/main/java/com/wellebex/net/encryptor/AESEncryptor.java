/*
 * Encrypts and decrypts strings with AES, using the UTF-8 bytes of a key string directly as the
 * key. encrypt and signalEncrypt share doFinal, and encrypt adds Base64 encoding on top. decrypt
 * reverses encrypt: it Base64-decodes first and reads the plaintext back as UTF-8.
 */
package com.wellebex.net.encryptor;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES对称加密（AES/ECB/PKCS5Padding，密钥为key的UTF-8字节，须为16、24或32字节）。
 */
public class AESEncryptor {
    /** 算法 */
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * 加密字符串，返回密文字节；密钥不可用时抛出 IllegalArgumentException
     */
    public byte[] signalEncrypt(String data, String key) {
        return doFinal(Cipher.ENCRYPT_MODE, data.getBytes(UTF8), key);
    }

    /**
     * 加密字符串，返回Base64密文
     */
    public String encrypt(String data, String key) {
        return Base64.encodeToString(signalEncrypt(data, key), Base64.DEFAULT);
    }

    /**
     * 解密Base64密文，返回明文
     */
    public String decrypt(String data, String key) {
        return new String(doFinal(Cipher.DECRYPT_MODE, Base64.decode(data, Base64.DEFAULT), key), UTF8);
    }

    /**
     * Any failure from cipher lookup, init or doFinal is rethrown as IllegalArgumentException
     * wrapping the cause. This covers a key of the wrong length and padding that does not verify
     * on decryption.
     */
    private byte[] doFinal(int mode, byte[] data, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(key.getBytes(UTF8), "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
