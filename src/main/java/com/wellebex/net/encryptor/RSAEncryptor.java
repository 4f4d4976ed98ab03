/*
 * Performs RSA encryption with a public key and decryption with a private key, using PKCS#1 v1.5
 * padding. Each key arrives as a Base64 string and is decoded on every call: the private key as
 * PKCS#8 and the public key as X.509. The class keeps no state, so each call builds its own key
 * and cipher, and a single call handles a single block only.
 */
package com.wellebex.net.encryptor;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * RSA非对称加密解密
 *
 */
public class RSAEncryptor {

    /**
     * 基于私钥解密的方法
     *
     * @param privateKey 私钥字符串
     * @param data 待解密的数据
     */
    public byte[] decrypt(String privateKey, byte[] data) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        RSAPrivateKey prvkey = loadPrivateKey(privateKey);
        // RSA算法解密
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, prvkey);

        // The ciphertext must be one block exactly as long as the key modulus. For a 2048-bit key
        // that is 256 bytes.
        return cipher.doFinal(data);
    }

    /**
     * 基于公钥加密的方法
     *
     * @param publicKey 公钥的字符串表示
     * @param data 待加密的数据
     */
    public byte[] encrypt(String publicKey, byte[] data) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        RSAPublicKey pubkey = loadPublicKey(publicKey);
        // RSA算法加密

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, pubkey);

        // The plaintext can be at most the modulus length minus 11 bytes. For example, a 2048-bit
        // key allows 256 - 11 = 245 bytes and yields 256 bytes.
        return cipher.doFinal(data);
    }

    private RSAPrivateKey loadPrivateKey(String privateKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Base64.DEFAULT accepts line breaks in the key text. Malformed Base64 throws
        // IllegalArgumentException, which is unchecked and not declared.
        byte[] buffer = Base64.decode(privateKey, Base64.DEFAULT);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
    }

    private RSAPublicKey loadPublicKey(String publicKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Bytes that do not form a valid X.509 RSA key make generatePublic throw
        // InvalidKeySpecException.
        byte[] buffer = Base64.decode(publicKey, Base64.DEFAULT);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
        return (RSAPublicKey) keyFactory.generatePublic(keySpec);
    }
}
