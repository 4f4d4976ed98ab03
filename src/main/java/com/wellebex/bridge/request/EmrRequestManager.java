/*
 * Requests electronic medical record data. Each static method builds an endpoint URL from two
 * string codes, fills a RequestParams2 with its arguments and posts through CloudUtil.ajaxPost,
 * and results reach the caller only through the listener wrapped in a CommonCallBack. The
 * outpatient and inpatient detail calls take identical arguments and differ only in endpoint code
 * and response class. No fields are kept, so no call depends on another having run first.
 */
package com.wellebex.bridge.request;

import android.content.Context;

import com.wellebex.json.RequestParams2;
import com.wellebex.bridge.response.emr.EmrInfoListRes;
import com.wellebex.bridge.response.emr.EmrMzInfoRes;
import com.wellebex.bridge.response.emr.EmrPendingCountRes;
import com.wellebex.bridge.response.emr.EmrZyInfoRes;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;

/**
 * 电子病历相关接口
 */
public class EmrRequestManager extends BaseRequestManager {

    /**
     * 获取电子病历列表信息
     *
     * @param context
     * @param patId                病人id
     * @param hosId                医院id
     * @param emrType   			就诊类型 MZ门诊 ZY住院
     * @param pageSize             一页大小
     * @param pageNum              页号
     * @param iHttpRequestListener 回调的listener
     */
    public static void getEmrInfoList(Context context, Long patId, Long hosId, Integer emrType, Integer pageSize, Integer pageNum, IHttpRequestListener<EmrInfoListRes> iHttpRequestListener) {
        // The list call pages with pageSize and pageNum. emrType is an Integer and is sent as
        // given, with no mapping applied here.
        String url = WellebexUrlManager.getRestBusUrl("90260", "100");

        RequestParams2 params = new RequestParams2();
        params.put("patId", patId);
        params.put("hosId", hosId);
        params.put("emrType", emrType);
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), EmrInfoListRes.class, getBaseSecurityConfig());
    }

    /**
     * 获取住院电子病历信息
     *
     * @param context
     * @param patId                病人Id
     * @param hosId                医院id
     * @param accessEmrId          电子病历id
     * @param accessVisitId        就诊序号
     * @param fb1              	   预留字段
     * @param iHttpRequestListener 回调的listener
     */
    public static void getEmrZyInfo(Context context, Long patId, Long hosId, String accessEmrId, String accessVisitId, String fb1, IHttpRequestListener<EmrZyInfoRes> iHttpRequestListener) {
        // The inpatient record uses the code "102" and the outpatient record uses "101". Swapping
        // the codes would parse one record type's reply into the other's class.
        String url = WellebexUrlManager.getRestBusUrl("90260", "102");

        RequestParams2 params = new RequestParams2();
        params.put("patId", patId);
        params.put("hosId", hosId);
        params.put("accessEmrId", accessEmrId);
        params.put("accessVisitId", accessVisitId);
        // fb1 is forwarded as given, including null, in the same way as in getEmrMzInfo.
        params.put("fb1", fb1);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), EmrZyInfoRes.class, getBaseSecurityConfig());
    }

    /**
     * 获取门诊电子病历信息
     *
     * @param context
     * @param patId                病人Id
     * @param hosId                医院id
     * @param accessEmrId          电子病历id
     * @param accessVisitId        就诊序号
     * @param fb1              	   预留字段
     * @param iHttpRequestListener 回调的listener
     */
    public static void getEmrMzInfo(Context context, Long patId, Long hosId, String accessEmrId, String accessVisitId, String fb1, IHttpRequestListener<EmrMzInfoRes> iHttpRequestListener) {
        String url = WellebexUrlManager.getRestBusUrl("90260", "101");

        RequestParams2 params = new RequestParams2();
        params.put("patId", patId);
        params.put("hosId", hosId);
        params.put("accessEmrId", accessEmrId);
        params.put("accessVisitId", accessVisitId);
        params.put("fb1", fb1);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), EmrMzInfoRes.class, getBaseSecurityConfig());
    }

    /**
     * 获取待处理电子病历数量
     *
     * @param context
     * @param iHttpRequestListener 回调的listener
     */
    public static void getEmrPendingCount(Context context, IHttpRequestListener<EmrPendingCountRes> iHttpRequestListener) {
        // This is the only EMR call that uses the med-bus builder. It sends no parameters, so it
        // takes the ajaxPost overload without a RequestParams2.
        String url = WellebexUrlManager.getHsytMedBusUrl("40520", "160");

        CloudUtil.ajaxPost(url, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), EmrPendingCountRes.class, getBaseSecurityConfig());
    }
}
