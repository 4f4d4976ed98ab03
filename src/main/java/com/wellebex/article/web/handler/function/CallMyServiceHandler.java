/*
 * Opens the my-service screen through the hosting activity's action-based navigation. It runs no
 * hosId check and answers success before the screen opens, so a failure while opening follows an
 * earlier success on the same callback.
 */
package com.wellebex.article.web.handler.function;

import com.wellebex.article.web.handler.base.BaseBridgeHandler;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.core.jsbridge.WellebexCallBackFunction;

/**
 * 我的服务页面
 */

public class CallMyServiceHandler extends BaseBridgeHandler {
    public CallMyServiceHandler(CustomWebView webView, WellebexBaseActivity activity) {
        super(webView, activity);
    }

    @Override
    public void handler(String data, WellebexCallBackFunction function) {
        try {
            callBackSuc(function, null);
            mParent.openNewActivity(UserActionContants.ACTION_MY_SERVICE.val());
        } catch (Exception e) {
            callBackFail(function, e.getMessage());
        }
    }
}
