/*
 * Closes the hosting activity when the page asks to replace the system back action. It runs no
 * hosId check, never calls the callback, and swallows any Throwable from finish.
 */
package com.wellebex.article.web.handler.function;

import android.support.annotation.NonNull;

import com.wellebex.article.web.handler.base.BaseBridgeHandler;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.core.jsbridge.WellebexCallBackFunction;

/**
 * 替换系统返回
 */

public class CallCustomBackHandler extends BaseBridgeHandler {
    public CallCustomBackHandler(@NonNull CustomWebView webView, @NonNull WellebexBaseActivity activity) {
        super(webView, activity);
    }

    @Override
    public void handler(String data, WellebexCallBackFunction function) {
        try {
            mParent.finish();
        }catch (Throwable throwable){}
    }
}
