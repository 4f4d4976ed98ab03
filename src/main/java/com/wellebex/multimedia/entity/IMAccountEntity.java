/*
 * Mutable holder for the account and token pair that matches the first two arguments of the
 * controller's login method.
 */
package com.wellebex.multimedia.entity;

/**
 * IM 账号和登录令牌
 */
public class IMAccountEntity {

    /**
     * Stays null until setAccount is called; nothing here checks it for emptiness.
     */
    private String account;
    private String token;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
