/*
 * Wraps the order endpoints: paged listing by status, keyword search, detail, complete, confirm,
 * end, reject, and a video room lookup for a patient and doctor pair. Each method creates a new
 * RequestParams2, fills it with its arguments, and posts it via CloudUtil.ajaxPost to a
 * getHsytMedBusUrl endpoint. Each post uses getRestRequestHeader(true), the base security config
 * and the listener wrapped in a CommonCallBack. Order actions identify the order by regId alone.
 * No state is stored, so nothing here enforces an order between calls, such as confirming before
 * completing, and results return only through the listener.
 */
package com.wellebex.bridge.request;

import android.content.Context;

import com.wellebex.json.RequestParams2;
import com.wellebex.bridge.response.olt.OltOrderDetailRes;
import com.wellebex.bridge.response.olt.OltOrderListRes;
import com.wellebex.bridge.response.video.VideoRoomNoRes;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;

/**
 * 网络诊疗订单(申请列表)的相关请求
 */

public class OltOrderRequest extends BaseRequestManager {

    /**
     * 查询订单列表
     */
    public static void getOltOrderList(Context context, Integer status, Integer pageSize, Integer pageNum, IHttpRequestListener<OltOrderListRes> listener) {
        String connectUrl = WellebexUrlManager.getHsytMedBusUrl("40500", "100");
        RequestParams2 requestParams2 = new RequestParams2();
        // status is an Integer, so a null status is passed to RequestParams2.put like any other
        // value rather than being skipped here.
        requestParams2.put("status", status);
        requestParams2.put("pageSize", pageSize);
        requestParams2.put("pageNum", pageNum);
        CloudUtil.ajaxPost(connectUrl, requestParams2, getRestRequestHeader(true), context, new CommonCallBack<>(listener), OltOrderListRes.class, getBaseSecurityConfig());
    }

    /**
     * 完成互联网诊疗订单
     */
    public static void completeOltOrder(Context context, Long regId, IHttpRequestTimeListener<Boolean> listener) {
        // Complete and detail take an IHttpRequestTimeListener where the other order calls take
        // IHttpRequestListener, and CommonCallBack accepts both.
        String connectUrl = WellebexUrlManager.getHsytMedBusUrl("40500", "300");
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put("regId", regId);
        CloudUtil.ajaxPost(connectUrl, requestParams2, getRestRequestHeader(true), context, new CommonCallBack<>(listener), null, getBaseSecurityConfig());
    }

    /**
     * 同意互联网诊疗订单（处方）
     */
    public static void confirmOltOrder(Context context, Long regId, IHttpRequestListener<Boolean> listener) {
        String connectUrl = WellebexUrlManager.getHsytMedBusUrl("40500", "350");
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put("regId", regId);
        // Confirm, complete, end and reject send no response class and differ only in their
        // endpoint code and, for end, an extra endType field.
        CloudUtil.ajaxPost(connectUrl, requestParams2, getRestRequestHeader(true), context, new CommonCallBack<>(listener), null, getBaseSecurityConfig());
    }

    /**
     * 搜索互联网诊疗订单
     */
    public static void searchOltOrders(Context context, Integer pageSize, Integer pageNum, String keyWords, IHttpRequestListener<OltOrderListRes> listener) {
        String connectUrl = WellebexUrlManager.getHsytMedBusUrl("40500", "200");
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put("pageSize", pageSize);
        requestParams2.put("pageNum", pageNum);
        // keyWords is sent as given, without trimming or an empty check, alongside the same paging
        // fields the list call uses.
        requestParams2.put("keyWords", keyWords);
        CloudUtil.ajaxPost(connectUrl, requestParams2, getRestRequestHeader(true), context, new CommonCallBack<>(listener), OltOrderListRes.class, getBaseSecurityConfig());
    }

    /**
     * 结束互联网诊疗订单
     */
    public static void endOltOrder(Context context, Long regId, String endType, IHttpRequestListener<Boolean> listener) {
        String connectUrl = WellebexUrlManager.getHsytMedBusUrl("40500", "310");
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put("regId", regId);
        requestParams2.put("endType", endType);
        // endType is forwarded without validation, so the caller decides which end type applies.
        CloudUtil.ajaxPost(connectUrl, requestParams2, getRestRequestHeader(true), context, new CommonCallBack<>(listener), null, getBaseSecurityConfig());
    }

    /**
     * 拒绝互联网诊疗订单
     */
    public static void cancelOltOrder(Context context, Long regId, IHttpRequestListener<Boolean> listener) {
        String connectUrl = WellebexUrlManager.getHsytMedBusUrl("40500", "320");
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put("regId", regId);
        // This cancel method posts the regId to its own endpoint code and shares no code with
        // endOltOrder, so changes to one do not reach the other.
        CloudUtil.ajaxPost(connectUrl, requestParams2, getRestRequestHeader(true), context, new CommonCallBack<>(listener), null, getBaseSecurityConfig());
    }

    /**
     * 互联网诊疗订单详情
     */
    public static void getOltOrderDetail(Context context, Long regId, IHttpRequestTimeListener<OltOrderDetailRes> listener) {
        String connectUrl = WellebexUrlManager.getHsytMedBusUrl("40500", "330");
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put("regId", regId);
        CloudUtil.ajaxPost(connectUrl, requestParams2, getRestRequestHeader(true), context, new CommonCallBack<>(listener), OltOrderDetailRes.class, getBaseSecurityConfig());
    }

    /**
     * 根据患者和医生获取视频房间号
     */
    public static void getVideoRoomNo(Context context, Long patId, Long toDocId, IHttpRequestListener<VideoRoomNoRes> listener) {
        String connectUrl = WellebexUrlManager.getHsytMedBusUrl("40500", "340");
        RequestParams2 requestParams2 = new RequestParams2();
        // Both ids are sent together in one body, and the result reaches the listener typed as
        // VideoRoomNoRes.
        requestParams2.put("patId", patId);
        requestParams2.put("toDocId", toDocId);
        CloudUtil.ajaxPost(connectUrl, requestParams2, getRestRequestHeader(true), context, new CommonCallBack<>(listener), VideoRoomNoRes.class, getBaseSecurityConfig());
    }

}
