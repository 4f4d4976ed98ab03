/*
 * Opens an article screen for a URL supplied by the page. After the hosId check, the payload is
 * parsed into JsNativeEntity. Only the WEB module is accepted, and its "url" parameter is passed
 * to the article module as articleUrl. A missing module, a missing or empty URL and any other
 * error end in callBackFail with the exception's message.
 */
package com.wellebex.article.web.handler.function;

import com.alibaba.fastjson.JSON;
import com.wellebex.json.RequestParams2;
import com.wellebex.article.web.entity.request.JsNativeEntity;
import com.wellebex.article.web.handler.base.BaseBridgeHandler;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.contants.ArticleActionContants;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.core.jsbridge.WellebexCallBackFunction;
import com.wellebex.core.util.StringUtils;

/**
 * 跳转原生页面
 */

public class CallNativeBridgeHandler extends BaseBridgeHandler {
    public CallNativeBridgeHandler(CustomWebView webView, WellebexBaseActivity activity) {
        super(webView, activity);
    }

    @Override
    public void handler(String data, WellebexCallBackFunction function) {
        try {
            checkHosId(data, function);
            JsNativeEntity nativeEntity = JSON.parseObject(data, JsNativeEntity.class);
            if (nativeEntity.getModule() == null) {
                throw new IllegalArgumentException("The Module Is Wrong");
            }
            switch (nativeEntity.getModule()) {
                case WEB:
                    try {
                        String url = null;
                        // 参数缺失时按空值处理
                        try {
                            // A null param map throws here. The exception is ignored, leaving url
                            // null so the empty check below rejects it.
                            url = nativeEntity.getParam().get("url");
                        } catch (Exception ignored) {
                        }
                        if (StringUtils.isEmpty(url)) {
                            throw new IllegalArgumentException("The Url In Param Is Null");
                        }
                        // Success is sent before the screen opens. An exception while opening it
                        // then also sends a failure result.
                        callBackSuc(function, null);
                        RequestParams2 params = new RequestParams2();
                        params.put("articleUrl", url);
                        mParent.openNewActivity(ArticleActionContants.ACTION_ARTICLE_MODULE.val(), params);
                    } catch (Exception e) {
                        callBackFail(function, e.getMessage());
                    }
                    // Without this return the case would fall through to default and send a
                    // second, failing "Not Support Now" result.
                    return;
                default:
                    throw new IllegalArgumentException("Not Support Now");
            }
        } catch (Exception e) {
            callBackFail(function, e.getMessage());
        }
    }
}
