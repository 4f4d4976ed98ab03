/*
 * Posts a log payload that the caller has built and reports the outcome through a Boolean-typed
 * listener.
 */
package com.wellebex.bridge.request;

import android.content.Context;

import com.wellebex.json.RequestParams2;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;

/**
 * 日志请求类
 * 处理日志上传相关的API请求
 */
public class LogRequest extends BaseRequestManager {

    /**
     * 上传日志
     * @param context 上下文
     * @param requestParams 请求参数
     * @param httpRequestListener 请求回调
     */
    public static void uploadLog(Context context, RequestParams2 requestParams, IHttpRequestListener<Boolean> httpRequestListener) {
        // The URL comes from getLogBusUrl, which takes no codes. The caller's RequestParams2 is
        // passed straight through, so this method adds no fields of its own.
        String url = WellebexUrlManager.getLogBusUrl();

        CloudUtil.ajaxPost(url, requestParams, BaseRequestManager.getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), null, BaseRequestManager.getBaseSecurityConfig());
    }
}
