/*
 * Callback pair for the user becoming logged in or logged out.
 */
package com.wellebex.netbus.v1.listener;

/**
 * 用户登录状态监听
 */
public interface IUserStatusListener {

    void onUserLogin();

    void onUserLogout();
}
