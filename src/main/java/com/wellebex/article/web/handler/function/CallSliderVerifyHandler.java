/*
 * Relays the result of a slider verification from the page to native code. The payload is parsed
 * into JsSliderEntity, and its valid result's code, value, session id and signature are posted on
 * the default EventBus as a SliderVerifyEvent. No hosId check runs and no success result is sent;
 * only an exception, such as one from parsing, triggers the callback.
 */
package com.wellebex.article.web.handler.function;

import com.alibaba.fastjson.JSON;
import com.wellebex.article.web.handler.base.BaseBridgeHandler;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.core.jsbridge.WellebexCallBackFunction;
import com.wellebex.netbus.v1.entity.JsSliderEntity;
import com.wellebex.netbus.v1.entity.JsSliderResultEntity;
import com.wellebex.netbus.v1.event.SliderVerifyEvent;

import de.greenrobot.event.EventBus;

/**
 * 滑块验证回调
 */

public class CallSliderVerifyHandler extends BaseBridgeHandler {

    public CallSliderVerifyHandler(CustomWebView webView, WellebexBaseActivity activity) {
        super(webView, activity);
    }

    @Override
    public void handler(String data, WellebexCallBackFunction function) {
        try {
            JsSliderEntity entity = JSON.parseObject(data, JsSliderEntity.class);
            // fastjson returns null for null or empty text, and in that case nothing is posted and
            // no callback is made.
            if (entity != null) {
                JsSliderResultEntity resultEntity = entity.getValidResult();
                EventBus.getDefault().post(new SliderVerifyEvent(true, resultEntity.getCode(), resultEntity.getValue(), resultEntity.getCsessionid(), resultEntity.getSig()));
            }
        } catch (Exception e) {
            callBackFail(function, e.getMessage());
        }
    }
}
