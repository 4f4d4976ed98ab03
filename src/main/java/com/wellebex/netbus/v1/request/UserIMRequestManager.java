/*
 * Sends one POST for an IM account, built like the other request managers: a fixed getUdbBusUrl
 * code pair, usId, docId and ciden in a RequestContent, then CloudUtil.ajaxPost with the shared
 * header and security config, parsed into UserIMAccountRes.
 */
package com.wellebex.netbus.v1.request;

import android.content.Context;

import com.wellebex.core.content.RequestContent;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.response.user.UserIMAccountRes;

/**
 * 用户im
 *
 */
public class UserIMRequestManager extends BaseRequestManager {
    /**
     * 获取im账号
     * @param context
     * @param usId
     * @param docId
     * @param ciden
     * @param listener
     */
    public static void getUserIMAccountRes(Context context, Long usId, Long docId, String ciden, IHttpRequestListener<UserIMAccountRes> listener) {
        String url = WellebexUrlManager.getUdbBusUrl("60037", "101");
        RequestContent content = new RequestContent();
        // All three values are put without null checks, so null Longs or a null ciden go out as
        // given.
        content.put("usId", usId);
        content.put("docId", docId);
        content.put("ciden", ciden);
        CloudUtil.ajaxPost(url, content, getUdbRequestHeader(true), context, new CommonCallBack(listener), UserIMAccountRes.class, BaseRequestManager.getBaseSecurityConfig());
    }
}
