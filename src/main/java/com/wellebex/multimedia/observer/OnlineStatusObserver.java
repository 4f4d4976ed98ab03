/*
 * Forwards IM login status changes to ImLoginCallback. A status that will not auto-login is
 * reported as a logout, LOGINED is reported as a login, and all other states are ignored.
 */
package com.wellebex.multimedia.observer;

import com.wellebex.multimedia.callback2.ImLoginCallback;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

/**
 * 登陆状态观察者
 *
 */
public class OnlineStatusObserver implements Observer<StatusCode> {

    private static final long serialVersionUID = -755354018050668802L;

    private ImLoginCallback onlineStatusCallBack;

    public OnlineStatusObserver(ImLoginCallback onlineStatusCallBack) {
        this.onlineStatusCallBack = onlineStatusCallBack;
    }

    @Override
    public void onEvent(StatusCode statusCode) {
        if (statusCode != null && onlineStatusCallBack != null) {
            // This check comes first, so a status that ends auto-login always maps to logout.
            if (statusCode.wontAutoLogin()) {
                onlineStatusCallBack.onIMLogout();
            } else {
                if (statusCode == StatusCode.LOGINED) {
                    onlineStatusCallBack.onIMLogin();
                }
            }
        }
    }
}
