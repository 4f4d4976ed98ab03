/*
 * Sends reminder save and lookup calls to a REST business endpoint. Both static methods build the
 * URL from a pair of codes and fill a RequestParams2 body. Each posts it with the authenticated
 * header and the base security config, and wraps the listener in a CommonCallBack whose results
 * are parsed as RemindVoRes.
 */
package com.wellebex.bridge.request;

import android.content.Context;

import com.wellebex.bridge.request.entity.RemindParams;
import com.wellebex.bridge.response.patient.RemindVoRes;
import com.wellebex.json.RequestParams2;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;

public class RemindRequest extends BaseRequestManager {
    /**
     * Copies seven RemindParams fields into the body under keys that match their getter names. A
     * null remindParams throws on the first getter, before any request is sent.
     */
    public static void saveRemind(Context context, RemindParams remindParams, IHttpRequestListener<RemindVoRes> listener) {
       String userUrl = WellebexUrlManager.getRestBusUrl("90340","110");
        RequestParams2 mParams = new RequestParams2();
        mParams.put("remindId", remindParams.getRemindId());
        mParams.put("orderId", remindParams.getOrderId());
        mParams.put("patId", remindParams.getPatId());
        mParams.put("bizType", remindParams.getBizType());
        mParams.put("bizTime", remindParams.getBizTime());
        mParams.put("remark", remindParams.getRemark());
        mParams.put("classType", remindParams.getClassType());
        CloudUtil.ajaxPost(userUrl, mParams , getRestRequestHeader(true), context, new CommonCallBack(listener), RemindVoRes.class,getBaseSecurityConfig());
    }

    /**
     * Sends only remindId. The reply is parsed into the same RemindVoRes type that saveRemind
     * uses, so one listener type serves both calls.
     */
    public static void queryRemind(Context context,Long remindId,IHttpRequestListener<RemindVoRes> listener){
        String url = WellebexUrlManager.getRestBusUrl("90340","120");
        RequestParams2 mParams = new RequestParams2();
        mParams.put("remindId",remindId);
        CloudUtil.ajaxPost(url,mParams,getRestRequestHeader(true),context,new CommonCallBack(listener),RemindVoRes.class,getBaseSecurityConfig());
    }
}
