/*
 * Posts a business-info lookup to a getRestBusUrl endpoint and hands the String result to the
 * caller's listener through a CommonCallBack. The method returns at once, and the outcome arrives
 * only through the listener.
 */
package com.wellebex.bridge.request;

import android.content.Context;

import com.wellebex.json.RequestParams2;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;

public class BizRequest extends BaseRequestManager {
    /**
     * 获取业务信息
     */
    public static void getBizInfo(Context context, Long bizId, String bizType, IHttpRequestListener<String> listener) {
        // The two string codes are fixed here and select the endpoint; they are not taken from the
        // arguments.
        String connectUrl = WellebexUrlManager.getRestBusUrl("90130", "200");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("bizId", bizId);
        requestParams.put("bizType", bizType);
        CloudUtil.ajaxPost(connectUrl, requestParams, getRestRequestHeader(true), context, new CommonCallBack<>(listener), String.class, getBaseSecurityConfig());
    }
}
