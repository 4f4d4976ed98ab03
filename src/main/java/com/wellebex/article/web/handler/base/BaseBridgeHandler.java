/*
 * Shared base for the bridge handlers. It keeps the web view and hosting activity each handler
 * acts on, and wraps results into a JsResultEntity JSON string for the page's callback. It also
 * offers the yunId check that most handlers run first. Subclasses implement handler and report
 * through callBackSuc or callBackFail. checkHosId signals failure by throwing, so a subclass must
 * call it inside its own try block for the failure to reach the callback.
 */
package com.wellebex.article.web.handler.base;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.wellebex.article.web.entity.request.base.JsBaseEntity;
import com.wellebex.article.web.entity.response.JsResultEntity;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.core.jsbridge.WellebexBridgeHandler;
import com.wellebex.core.jsbridge.WellebexCallBackFunction;
import com.wellebex.netbus.v1.manager.WellebexServerManager;

/**
 * Handler 基类
 */

public abstract class BaseBridgeHandler implements WellebexBridgeHandler {

    protected CustomWebView customWebView;
    protected WellebexBaseActivity mParent;

    public BaseBridgeHandler(@NonNull CustomWebView webView, @NonNull WellebexBaseActivity activity) {
        customWebView = webView;
        mParent = activity;
    }

    /**
     * A null callback is skipped, so a page that passes no callback gets no result.
     */
    private void callBack(WellebexCallBackFunction callback, boolean isSuccess, String errmsg, Object data) {
        if (callback != null) {
            callback.onCallBack(new JsResultEntity(isSuccess, errmsg, data).toJsonString());
        }
    }

    protected void callBackFail(WellebexCallBackFunction callback, String errmsg) {
        callBack(callback, false, errmsg, null);
    }

    protected void callBackSuc(WellebexCallBackFunction callback, Object data) {
        callBack(callback, true, null, data);
    }

    /**
     * Parse errors are swallowed and fall through to the same IllegalArgumentException. Bad JSON,
     * a missing yunId and a mismatched id therefore all report "The HosId Is Wrong".
     */
    protected void checkHosId(String data, WellebexCallBackFunction callback) {
        try {
            JsBaseEntity entity = JSON.parseObject(data, JsBaseEntity.class);
            if (entity != null && entity.getYunId() != null && entity.getYunId().equals(WellebexServerManager.getWellebexHosId())) {
                return;
            }
        } catch (Exception e) {
        }
        throw new IllegalArgumentException("The HosId Is Wrong");
    }

    @Override
    public void onDestroy() {
        //nothing
    }
}
