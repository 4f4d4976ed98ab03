/*
 * Queries, searches, adds and deletes good-at labels through a medical bus service, one static
 * method per operation, and keeps no state between calls. Each method resolves a URL with
 * getHsytMedBusUrl from a shared first code and its own second code, builds any parameters it
 * needs, and posts them through CloudUtil.ajaxPost with the header from getRestRequestHeader(true)
 * and the base security config. All four methods parse the reply as GoodAtLabelRes and pass it to
 * the listener through a CommonCallBack.
 */
package com.wellebex.bridge.request;

import android.content.Context;

import com.wellebex.json.RequestParams2;
import com.wellebex.bridge.response.goodat.GoodAtLabelRes;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;

public class GoodAtLabelRequestManager extends BaseRequestManager {

    /**
     * 查询擅长标签
     *
     * @param context
     * @param listener
     */
    public static void getGoodAtLabels(Context context, IHttpRequestListener<GoodAtLabelRes> listener){
        // Passes null where the RequestParams2 would go, so no label fields are sent; this differs
        // from the parameterless ajaxPost overload that the follow-up manager uses.
        String url = WellebexUrlManager.getHsytMedBusUrl("40170", "110");
        CloudUtil.ajaxPost(url, null, getRestRequestHeader(true), context,
                new CommonCallBack(listener), GoodAtLabelRes.class, getBaseSecurityConfig());
    }

    /**
     * 根据擅长标签名称查询标签
     *
     * @param context
     * @param labelName
     * @param listener
     */
    public static void getGoodAtLabelByName(Context context, String labelName, IHttpRequestListener<GoodAtLabelRes> listener){
        String url = WellebexUrlManager.getHsytMedBusUrl("40170", "120");
        RequestParams2 params = new RequestParams2();
        // The name is sent as given, and nothing here trims it or rejects an empty string.
        params.put("labelName", labelName);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context,
                new CommonCallBack(listener), GoodAtLabelRes.class, getBaseSecurityConfig());
    }

    /**
     * 提交擅长标签
     *
     * @param context
     * @param labelName
     * @param labelId
     * @param listener
     */
    public static void addGoodAtLabel(Context context, String labelName, Long labelId, IHttpRequestListener<GoodAtLabelRes> listener){
        String url = WellebexUrlManager.getHsytMedBusUrl("40170", "130");
        RequestParams2 params = new RequestParams2();
        // The name and the id travel together, and deleteGoodAtLabel sends the same two keys,
        // differing only in its endpoint code.
        params.put("labelName", labelName);
        params.put("labelId", labelId);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context,
                new CommonCallBack(listener), GoodAtLabelRes.class, getBaseSecurityConfig());
    }

    public static void deleteGoodAtLabel(Context context, String labelName, Long labelId, IHttpRequestListener<GoodAtLabelRes> listener){
        // Answers the labels that remain after the delete.
        String url = WellebexUrlManager.getHsytMedBusUrl("40170", "140");
        RequestParams2 params = new RequestParams2();
        params.put("labelName", labelName);
        params.put("labelId", labelId);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context,
                new CommonCallBack(listener), GoodAtLabelRes.class, getBaseSecurityConfig());
    }

}
