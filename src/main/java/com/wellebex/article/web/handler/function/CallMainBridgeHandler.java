/*
 * Takes the user to the home screen on the page's request. After the hosId check passes, it
 * reports success and then asks the hosting activity to open its home activity. A failed check, or
 * an exception from either step, becomes a failure result.
 */
package com.wellebex.article.web.handler.function;

import com.wellebex.article.web.handler.base.BaseBridgeHandler;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.core.jsbridge.WellebexCallBackFunction;

/**
 * 首页
 */

public class CallMainBridgeHandler extends BaseBridgeHandler {
    public CallMainBridgeHandler(CustomWebView webView, WellebexBaseActivity activity) {
        super(webView, activity);
    }

    @Override
    public void handler(String data, WellebexCallBackFunction function) {
        try {
            checkHosId(data, function);
            callBackSuc(function, null);
            mParent.openHomeActivity();
        } catch (Exception e) {
            callBackFail(function, e.getMessage());
        }
    }
}
