/*
 * Turns the page's share request into a StringHolder event named after this class, posted on the
 * default EventBus for subscribers, and then answers success. The event is posted only after the
 * hosId check passes. A failed check, or any exception while posting, returns a failure result
 * instead.
 */
package com.wellebex.article.web.handler.function;

import com.wellebex.article.web.handler.base.BaseBridgeHandler;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.event.StringHolder;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.core.jsbridge.WellebexCallBackFunction;

import de.greenrobot.event.EventBus;

/**
 * 分享页面
 */

public class CallShareBridgeHandler extends BaseBridgeHandler {
    public CallShareBridgeHandler(CustomWebView webView, WellebexBaseActivity activity) {
        super(webView, activity);
    }

    @Override
    public void handler(String data, WellebexCallBackFunction function) {
        try {
            checkHosId(data, function);
            EventBus.getDefault().post(new StringHolder("CallShareBridgeHandler"));
            callBackSuc(function, null);
        } catch (Exception e) {
            callBackFail(function, e.getMessage());
        }
    }
}
