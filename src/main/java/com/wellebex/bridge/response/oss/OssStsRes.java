/*
 * Carries one set of temporary storage credentials, an expiration value plus access key id, key
 * secret and security token, through plain getters and setters with no validation.
 */
package com.wellebex.bridge.response.oss;

public class OssStsRes {
    /**
     *有效期（单位是毫秒）
     */
    private Long stsExpirationTime;
    /**
     *临时秘钥
     */
    private String stsAccessKeyId;
    /**
     * No toString is declared, so logging the object prints only the class name and hash code, not
     * this value.
     */
    private String stsAccessKeySecret;
    private String stsSecurityToken;
    /**
     * Returns a boxed Long that is null when unset, and unboxing it to long then throws
     * NullPointerException.
     */
    public Long getStsExpirationTime() {
        return stsExpirationTime;
    }

    public String getStsAccessKeyId() {
        return stsAccessKeyId;
    }

    public String getStsAccessKeySecret() {
        return stsAccessKeySecret;
    }

    public String getStsSecurityToken() {
        return stsSecurityToken;
    }

    public void setStsExpirationTime(Long stsExpirationTime) {
        this.stsExpirationTime = stsExpirationTime;
    }

    public void setStsAccessKeyId(String stsAccessKeyId) {
        this.stsAccessKeyId = stsAccessKeyId;
    }

    public void setStsAccessKeySecret(String stsAccessKeySecret) {
        this.stsAccessKeySecret = stsAccessKeySecret;
    }

    public void setStsSecurityToken(String stsSecurityToken) {
        this.stsSecurityToken = stsSecurityToken;
    }

}
