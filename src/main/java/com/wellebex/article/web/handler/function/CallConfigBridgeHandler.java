/*
 * Handles the config bridge call. After the hosId check it parses the payload into JsConfigEntity,
 * accepts only the ACTIVITY module and reads the integer "activity" parameter. A value equal to
 * the coupon code posts a StringHolder event on the default EventBus; any other value still
 * answers success without posting. Every error ends in callBackFail with the exception's message.
 */
package com.wellebex.article.web.handler.function;

import com.alibaba.fastjson.JSON;
import com.wellebex.article.web.entity.request.JsConfigEntity;
import com.wellebex.article.web.handler.base.BaseBridgeHandler;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.event.StringHolder;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.core.jsbridge.WellebexCallBackFunction;

import de.greenrobot.event.EventBus;

/**
 * 配置处理
 */

public class CallConfigBridgeHandler extends BaseBridgeHandler {
    public CallConfigBridgeHandler(CustomWebView webView, WellebexBaseActivity activity) {
        super(webView, activity);
    }

    @Override
    public void handler(String data, WellebexCallBackFunction function) {
        try {
            checkHosId(data, function);
            JsConfigEntity configEntity = JSON.parseObject(data, JsConfigEntity.class);
            if (configEntity.getModule() == null) {
                throw new IllegalArgumentException("The Module Is Wrong");
            }
            switch (configEntity.getModule()) {
                case ACTIVITY:
                    try {
                        Integer type = null;
                        // 参数缺失时按空值处理
                        try {
                            // A null param map throws here. The exception is ignored, so type
                            // stays null and hits the same null check as a missing key.
                            type = configEntity.getParam().get("activity");
                        } catch (Exception ignored) {
                        }
                        if (type == null) {
                            throw new IllegalArgumentException("The value In Param Is Null");
                        }
                        // The Integer is unboxed for this comparison. For example, {"activity":0}
                        // equals Coupon's code 0 and posts the event, while 1 only answers
                        // success.
                        if (type == JsConfigEntity.ActivityEnum.Coupon.getCode()) {
                            EventBus.getDefault().post(new StringHolder("CallConfigBridgeHandler", true));
                        }
                        callBackSuc(function, null);
                    } catch (Exception e) {
                        callBackFail(function, e.getMessage());
                    }
                    // Without this return the case would fall through into default, throw "Not
                    // Support Now" and send a second, failing result.
                    return;
                default:
                    throw new IllegalArgumentException("Not Support Now");
            }
        } catch (Exception e) {
            callBackFail(function, e.getMessage());
        }
    }
}
