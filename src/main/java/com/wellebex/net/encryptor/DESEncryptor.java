/*
 * Encrypts and decrypts bytes with DES in CBC mode and PKCS5 padding. The IV string is read once
 * in the constructor, from the saved preference when one exists and otherwise from a string
 * resource. The key is supplied on each call. Both methods use the same stored IV, so decrypt
 * reverses encrypt when given the same key.
 */
package com.wellebex.net.encryptor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.wellebex.net.R;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Des对称加密。
 *
 */
public class DESEncryptor {
    /** 算法 */
    private static final String TRANSFORMATION = "DES/CBC/PKCS5Padding";
    /** 偏移量向量 **/
    private String ivParameterSpec = null;


    public DESEncryptor(Context context) {
        super();
        // Any exception here is ignored and can leave ivParameterSpec null. In that case both
        // encrypt and decrypt throw NullPointerException when they read it.
        try {
            SharedPreferences share = context.getSharedPreferences("wellebexNetEncryption", Context.MODE_PRIVATE);
            if(share!=null&&share.contains("wellebexNetEncryptionDesIv")){
                ivParameterSpec = share.getString("wellebexNetEncryptionDesIv",null);
            }
            // The resource fallback also covers a preference that is present but null.
            if(ivParameterSpec==null){
                ivParameterSpec = context.getResources().getString(R.string.wellebex_app_net_des_iv);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 解密字节数组。
     * @param data 被加密的数据
     * @param key 密钥
     * @return 解密后的字节数组
     */
    public byte[] decrypt(byte[] data, byte[] key) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The IV string is turned into bytes with the platform default charset. DES in CBC mode
        // needs exactly 8 bytes, otherwise init throws InvalidAlgorithmParameterException.
        IvParameterSpec iv = new IvParameterSpec(ivParameterSpec.getBytes());
        SecureRandom sr = new SecureRandom();
        // DESKeySpec reads the first 8 bytes of the key and throws InvalidKeyException when there
        // are fewer. encrypt instead wraps the raw key bytes in a SecretKeySpec.
        DESKeySpec dks = new DESKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = keyFactory.generateSecret(dks);

        Cipher cipher = Cipher.getInstance(TRANSFORMATION);

        cipher.init(Cipher.DECRYPT_MODE, securekey, iv, sr);

        // A wrong key or IV, or altered data, usually surfaces here as BadPaddingException. Input
        // whose length is not a multiple of 8 gives IllegalBlockSizeException.
        return cipher.doFinal(data);
    }

    /**
     * 加密字节数组
     *
     * @param data 被加密的数据
     * @param key  密钥
     * @return 加密后的字节数组
     */
    @SuppressLint("TrulyRandom")
    public byte[] encrypt(byte[] data, byte[] key) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        IvParameterSpec iv = new IvParameterSpec(ivParameterSpec.getBytes());
        SecretKeySpec keySpec = new SecretKeySpec(key, "DES");

        Cipher cipher = Cipher.getInstance(TRANSFORMATION);

        cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);

        // Output is padded up to the next multiple of 8, always adding at least one byte. For
        // example, 13 bytes become 16, and 16 bytes become 24.
        return cipher.doFinal(data);
    }
}
