/*
 * Requests for the consultation list and detail and for starting, ending, confirming and
 * cancelling a consultation, each posted with CloudUtil.ajaxPost to a URL from
 * WellebexUrlManager.getHsytMedBusUrl. Every method builds a fresh RequestParams2, uses the header
 * from getRestRequestHeader(true) and the base security config, and wraps the listener in a
 * CommonCallBack. Every call but the list identifies the consultation by consId. The list call
 * instead filters by type, status, receive flag and patient, and pages by size and number. Results
 * come back only through the listener, and no state is shared between calls.
 */
package com.wellebex.bridge.request;

import android.content.Context;

import com.wellebex.json.RequestParams2;
import com.wellebex.bridge.response.internettreatment.InternetTreatmentDetailRes;
import com.wellebex.bridge.response.internettreatment.InternetTreatmentListRes;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;

/**
 * 网络诊疗消息（互联网诊疗）列表的相关请求
 */
public class InternetTreatmentRequest extends BaseRequestManager {

    /**
     * 互联网诊疗列表
     */
    public static void getInternetTreatmentList(Context context, String consType, String consStatus, Integer receiveFlag, Long patId, Integer pageSize, Integer pageNum, IHttpRequestListener<InternetTreatmentListRes> listener) {
        // All six filters are boxed values passed straight through, so a null argument reaches
        // RequestParams2.put unchanged; what is then sent depends on that class.
        String connectUrl = WellebexUrlManager.getHsytMedBusUrl("40510", "110");
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put("consType", consType);
        requestParams2.put("consStatus", consStatus);
        requestParams2.put("receiveFlag", receiveFlag);
        requestParams2.put("patId", patId);
        requestParams2.put("pageSize", pageSize);
        requestParams2.put("pageNum", pageNum);
        CloudUtil.ajaxPost(connectUrl, requestParams2, getRestRequestHeader(true), context, new CommonCallBack<>(listener), InternetTreatmentListRes.class, getBaseSecurityConfig());
    }

    /**
     * 互联网诊疗_消息详情
     */
    public static void getInternetTreatmentDetail(Context context, Long consId, IHttpRequestTimeListener<InternetTreatmentDetailRes> listener) {
        // The detail and start calls take an IHttpRequestTimeListener instead of
        // IHttpRequestListener, and CommonCallBack wraps either.
        String connectUrl = WellebexUrlManager.getHsytMedBusUrl("40510", "120");
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put("consId", consId);
        CloudUtil.ajaxPost(connectUrl, requestParams2, getRestRequestHeader(true), context, new CommonCallBack<>(listener), InternetTreatmentDetailRes.class, getBaseSecurityConfig());
    }

    /**
     * 开始咨询_互联网诊疗_消息详情
     */
    public static void setTreatmentType(Context context, Long consId, String consType, IHttpRequestTimeListener<Boolean> listener) {
        String connectUrl = WellebexUrlManager.getHsytMedBusUrl("40510", "130");
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put("consId", consId);
        requestParams2.put("consType", consType);
        // No response class is given here, unlike the list and detail calls, while the listener is
        // typed Boolean.
        CloudUtil.ajaxPost(connectUrl, requestParams2, getRestRequestHeader(true), context, new CommonCallBack<>(listener), null, getBaseSecurityConfig());
    }

    /**
     * 结束咨询_互联网诊疗_消息详情
     */
    public static void endTreatment(Context context, Long consId, String endType, String consType, IHttpRequestListener<Boolean> listener) {
        String connectUrl = WellebexUrlManager.getHsytMedBusUrl("40510", "140");
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put("consId", consId);
        requestParams2.put("endType", endType);
        requestParams2.put("consType", consType);
        // endType and consType are sent as given, with no check here on their values.
        CloudUtil.ajaxPost(connectUrl, requestParams2, getRestRequestHeader(true), context, new CommonCallBack<>(listener), null, getBaseSecurityConfig());
    }

    /**
     * 同意/拒绝网络诊疗申请
     */
    public static void confirmTreatmentType(Context context, Long consId, String consType, IHttpRequestListener<Boolean> listener) {
        String connectUrl = WellebexUrlManager.getHsytMedBusUrl("40510", "160");
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put("consId", consId);
        requestParams2.put("consType", consType);
        // This method and setTreatmentType send the same two fields and differ only in the
        // endpoint code, so calling the wrong one posts the same body to the other operation.
        CloudUtil.ajaxPost(connectUrl, requestParams2, getRestRequestHeader(true), context, new CommonCallBack<>(listener), null, getBaseSecurityConfig());
    }

    /**
     * 取消网络诊疗申请
     */
    public static void cancelTreatment(Context context, Long consId, IHttpRequestListener<Boolean> listener) {
        String connectUrl = WellebexUrlManager.getHsytMedBusUrl("40510", "170");
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put("consId", consId);
        CloudUtil.ajaxPost(connectUrl, requestParams2, getRestRequestHeader(true), context, new CommonCallBack<>(listener), null, getBaseSecurityConfig());
    }
}
