/*
 * Signs text with an RSA private key: the key string is Base64-decoded into PKCS#8 form, the
 * content is encoded in the given charset, and the bytes are signed with SHA-1 and RSA. Any
 * failure in those steps yields null instead of an exception, so callers must check the result.
 */
package com.wellebex.net.signature;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA签名类
 * 
 */
public class RSASignature
{
    
    /**
     * 签名字符串
     * 
     * @param content
     *            需要签名的内容
     * @param key
     *            私钥字符串
     * @return 签名完成的byte[]，失败时为null
     */
    private static byte[] signData(String content, String key, String charset)
    {
        // 签名的bytes值
        byte[] signB = null;
        try
        {
            byte[] buffer = Base64.decode(key, Base64.DEFAULT);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey privateKey = keyFactory.generatePrivate(keySpec);
            // SHA1WithRSA is RSASSA-PKCS1-v1_5 over a SHA-1 digest.
            Signature signature = Signature.getInstance("SHA1WithRSA");
            
            // 加密数据定义为content
            signature.initSign(privateKey);
            // An unknown charset name throws here and, like a bad key or null content, ends in a
            // null result.
            signature.update(content.getBytes(charset));
            
            signB = signature.sign();
        }
        catch (Exception e1)
        {
            signB = null;
        }
        
        return signB;
    }
    
    public static byte[] sign(String content, String key)
    {
        // "utf8" is an accepted alias for UTF-8 in Java.
        String charset = "utf8";
        return sign(content, key, charset);
    }
    
    /**
     * 签名
     * 
     * @param content
     *            需要签名的内容
     * @param key
     *            私钥字符串
     * @param charset
     *            字符编码格式
     * @return 签名完成的byte[]，失败时为null
     */
    public static byte[] sign(String content, String key, String charset)
    {
        // Returns raw signature bytes, not Base64 text.
        return signData(content, key, charset);
    }
    
}
