/*
 * Sends one POST that creates a course order. The static method builds an endpoint URL from two
 * service codes and packs the IDs and class type into a RequestParams2. It hands both to
 * CloudUtil.ajaxPost with the header and security config inherited from BaseRequestManager, wraps
 * the listener in a CommonCallBack and gives Boolean as the result class.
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
 * 课程订单Request
 */
public class ClassOrderRequest extends BaseRequestManager {

    /**
     * 创建课程订单
     */
    public static void createClassOrder(Context activity,
                                                Long orderId,
                                                Long usId,
                                                Long patId,
                                                String classType,
                                                Long toDocId,
                                                IHttpRequestListener<Boolean> listener) {
        // The code pair selects the server operation, so changing either string points this
        // request at a different endpoint.
        String url = WellebexUrlManager.getRestBusUrl("90100", "100");
        RequestParams2 params = new RequestParams2();
        params.put("orderId", orderId);//订单ID
        params.put("usId", usId);
        params.put("patId", patId);//患者ID
        params.put("classType", classType);
        params.put("toDocId", toDocId);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), activity, new CommonCallBack(listener), Boolean.class,
                getBaseSecurityConfig());
    }
}
