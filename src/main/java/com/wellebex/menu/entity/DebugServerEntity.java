/*
 * Mutable holder for seven server configuration strings, each reached through its own getter and
 * setter pair.
 */
package com.wellebex.menu.entity;

/**
 * There is no constructor logic or validation: every field starts null, setters accept any value
 * including null, and getters return the last value set.
 */
public class DebugServerEntity {

    private String imServer;                        // IM服务配置
    private String payServer;                       // 支付服务配置
    private String pushServer;                      // 推送服务配置
    private String restReferralServer;
    private String restServer;                      // REST服务配置
    private String udbAuthServer;                   // UDB认证服务配置
    private String udbServer;                       // UDB服务配置

    /**
     * Each accessor touches only its own field, so setting one server leaves the other six
     * unchanged.
     */
    public String getImServer() {
        return imServer;
    }

    public String getPayServer() {
        return payServer;
    }

    public String getPushServer() {
        return pushServer;
    }

    public String getRestReferralServer() {
        return restReferralServer;
    }

    public String getRestServer() {
        return restServer;
    }

    public String getUdbAuthServer() {
        return udbAuthServer;
    }

    public String getUdbServer() {
        return udbServer;
    }

    public void setImServer(String imServer) {
        this.imServer = imServer;
    }

    public void setPayServer(String payServer) {
        this.payServer = payServer;
    }

    public void setPushServer(String pushServer) {
        this.pushServer = pushServer;
    }

    public void setRestReferralServer(String restReferralServer) {
        this.restReferralServer = restReferralServer;
    }

    public void setRestServer(String restServer) {
        this.restServer = restServer;
    }

    public void setUdbAuthServer(String udbAuthServer) {
        this.udbAuthServer = udbAuthServer;
    }

    public void setUdbServer(String udbServer) {
        this.udbServer = udbServer;
    }
}
