/*
 * Posts a user id, doctor id and ciden to a getHsytMedBusUrl endpoint and delivers the result,
 * typed as UserIMAccountRes, to the caller's listener through a CommonCallBack. The call returns
 * immediately.
 */
package com.wellebex.bridge.request;

import android.content.Context;

import com.wellebex.json.RequestParams2;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.response.user.UserIMAccountRes;

/**
 * 用户的IM账号
 */

public class UserIMAccountRequest extends BaseRequestManager {

    /**
     * 查询用户的IM账号
     */
    public static void getUserIMAccountRes(Context context, Long usId, Long docId, String ciden, IHttpRequestListener<UserIMAccountRes> listener) {
        String connectUrl = WellebexUrlManager.getHsytMedBusUrl("40350", "100");
        RequestParams2 requestParams2 = new RequestParams2();
        // All three fields are put as given, so a null id is passed to RequestParams2.put rather
        // than left out here.
        requestParams2.put("usId", usId);
        requestParams2.put("docId", docId);
        requestParams2.put("ciden", ciden);
        CloudUtil.ajaxPost(connectUrl, requestParams2, getRestRequestHeader(true), context, new CommonCallBack<>(listener), UserIMAccountRes.class, getBaseSecurityConfig());
    }

}
