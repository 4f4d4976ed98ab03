package com.wellebex.multimedia.callback2;

/**
 * Paired notifications for the start and end of an IM session.
 */
public interface ImLoginCallback {


    /**
     * IM 登陆成功的回调
     */
    void onIMLogin();

    /**
     * IM 登出回调
     */
    void onIMLogout();


}
