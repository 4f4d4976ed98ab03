/*
 * Holds the switches and key that govern request encryption and response decryption, and leaves
 * the transforms themselves, encryptData and decryptionData, to subclasses. The fields are
 * protected, so a subclass may set them directly as well as through the setters; all flags start
 * false and the key starts null. WellebexSecurityIntercept.needOperation reads isNeedKey and
 * getKey to decide whether key negotiation must come first.
 */
package com.wellebex.net.factory.base;

/**
 * 
 * <请求安全加密类>
 * 
 */
public abstract class DataSecurityFactory
{
    // 是否对请求数据加密
    protected boolean isEncryptEnable;
    
    // 是否对网络响应数据解密
    protected boolean isDecryptionEnable;
    
    // 是否对全部网络响应数据加密解密
    protected boolean isDecryptionAll;
    
    // 是否需要秘钥
    protected boolean isNeedKey;
    
    // 秘钥
    protected String key;
    
    /**
     * 对结果进行加密
     */
    public abstract String encryptData(String respString);
    
    /**
     * 对数据进行解密
     */
    public abstract String decryptionData(String respString);
    
    /**
     * Returns null until setKey is called; with isNeedKey true, a null key here makes
     * WellebexSecurityIntercept.needOperation report that key negotiation is needed.
     */
    public String getKey()
    {
        return key;
    }
    
    public boolean isDecryptionAll()
    {
        return isDecryptionAll;
    }
    
    public boolean isDecryptionEnable()
    {
        return isDecryptionEnable;
    }
    
    public boolean isEncryptEnable()
    {
        return isEncryptEnable;
    }
    
    public boolean isNeedKey()
    {
        return isNeedKey;
    }
    
    public void setDecryptionAll(boolean isDecryptionAll)
    {
        this.isDecryptionAll = isDecryptionAll;
    }
    
    public void setDecryptionEnable(boolean isDecryptionEnable)
    {
        this.isDecryptionEnable = isDecryptionEnable;
    }
    
    public void setEncryptEnable(boolean isEncryptEnable)
    {
        this.isEncryptEnable = isEncryptEnable;
    }
    
    /**
     * Any non-null value counts as a key for that check, and setting null makes negotiation be
     * requested again whenever a key is needed.
     */
    public void setKey(String key)
    {
        this.key = key;
    }
    
    public void setNeedKey(boolean isNeedKey)
    {
        this.isNeedKey = isNeedKey;
    }
}
