/*
 * Plain settings object for network security: whether to encrypt requests, decrypt responses or
 * decrypt everything, a key, a debug flag and an algorithm choice. The no-argument constructor
 * turns encryption and decryption off and picks NONE; the four-argument one sets those plus the
 * key but leaves isDebug and isDecryptionAll false. Nothing here acts on the settings, and nothing
 * here copies them into DataSecurityFactory, whose flags they resemble.
 */
package com.wellebex.net.param;

/**
 * 
 * <网络安全配置>
 * 
 */
public class SecurityConfig
{
    
    private boolean encryptRequest;// 是否对请求参数加密
    
    private boolean decryptResponse;// 是否对响应参数解密
    
    /**
     * protected, unlike its sibling fields, so subclasses can set it without the setter.
     */
    protected boolean isDecryptionAll;// 真为全部解密
    
    private String key;// 秘钥
    
    private boolean isDebug;// 是否进行debug测试
    
    private SecurityAlgorithm algorithm;// 加密算法
    
    public SecurityConfig()
    {
        this.encryptRequest = false;
        this.decryptResponse = false;
        this.algorithm = SecurityAlgorithm.NONE;
    }
    
    /**
     * algorithm is stored as passed, so null is possible and getAlgorithm then returns null.
     */
    public SecurityConfig(boolean encryptRequest, boolean decryptResponse, String key, SecurityAlgorithm algorithm)
    {
        super();
        this.encryptRequest = encryptRequest;
        this.decryptResponse = decryptResponse;
        this.key = key;
        this.algorithm = algorithm;
    }
    
    public SecurityAlgorithm getAlgorithm()
    {
        return algorithm;
    }
    
    public String getKey()
    {
        return key;
    }
    
    public boolean isDebug()
    {
        return isDebug;
    }
    
    public boolean isDecryptResponse()
    {
        return decryptResponse;
    }
    
    public boolean isDecryptionAll()
    {
        return isDecryptionAll;
    }
    
    public boolean isEncryptRequest()
    {
        return encryptRequest;
    }
    
    public void setAlgorithm(SecurityAlgorithm algorithm)
    {
        this.algorithm = algorithm;
    }
    
    public void setDebug(boolean isDebug)
    {
        this.isDebug = isDebug;
    }
    
    public void setDecryptResponse(boolean decryptResponse)
    {
        this.decryptResponse = decryptResponse;
    }
    
    public void setDecryptionAll(boolean isDecryptionAll)
    {
        this.isDecryptionAll = isDecryptionAll;
    }
    
    public void setEncryptRequest(boolean encryptRequest)
    {
        this.encryptRequest = encryptRequest;
    }
    
    public void setKey(String key)
    {
        this.key = key;
    }
    
    /**
     * Only names the choices; no behaviour is attached to any value in this class.
     */
    public static enum SecurityAlgorithm
    {
        // 无加密算法
        NONE,
        // DES加密算法
        DES,
        // AES加密算法
        AES,
        // BASE64加密算法
        BASE64,
        // RSA加密算法
        RSA;
        
    }
}
