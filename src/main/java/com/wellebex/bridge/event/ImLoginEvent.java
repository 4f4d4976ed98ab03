/*
 * Event that hands an IM account and token from whoever fetched them to whoever logs in. The
 * no-argument form leaves both values null.
 */
package com.wellebex.bridge.event;

/**
 * 取得IM账号后通知登录页登录IM的事件：account 为IM账号（accid），token 为IM登录令牌
 */
public class ImLoginEvent {
    private String account;
    private String token;

    public ImLoginEvent() {
    }

    public ImLoginEvent(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }
}
