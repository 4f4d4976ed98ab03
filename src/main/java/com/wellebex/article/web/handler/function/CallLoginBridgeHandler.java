/*
 * Sends the user to the login screen after clearing stored user info, and reloads the web view
 * once a login happens. The handler registers itself with the user manager on construction and
 * unregisters in onDestroy. The owner must call onDestroy to stop login notifications from
 * reaching a closed page.
 */
package com.wellebex.article.web.handler.function;

import com.wellebex.article.web.handler.base.BaseBridgeHandler;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.core.jsbridge.WellebexCallBackFunction;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

/**
 * 登录页面
 */

public class CallLoginBridgeHandler extends BaseBridgeHandler implements IUserStatusListener {
    public CallLoginBridgeHandler(CustomWebView webView, WellebexBaseActivity activity) {
        super(webView, activity);
        WellebexUserManager.getInstance().register(this);
    }

    @Override
    public void handler(String data, WellebexCallBackFunction function) {
        try {
            checkHosId(data, function);
            // Success is reported before the old user info is cleared and the login screen is
            // opened.
            callBackSuc(function, null);
            WellebexUserManager.clearUserInfo();
            mParent.openNewActivity(UserActionContants.ACTION_USER_NEW_LOGIN.val());
        } catch (Exception e) {
            callBackFail(function, e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
    }

    @Override
    public void onUserLogin() {
        // This runs on any login the user manager reports, not only logins started by this
        // handler. The null check skips the reload when no view is held.
        if (customWebView != null) {
            customWebView.reload();
        }
    }

    @Override
    public void onUserLogout() {
        //nothing
    }
}
