/*
 * Static helpers that read, save and query the state of service items, each by building a
 * RequestParams2 body and posting it with CloudUtil.ajaxPost. Every call follows the same pattern:
 * a URL from WellebexUrlManager.getRestBusUrl, the header from getRestRequestHeader(true), the
 * base security config, and the caller's listener wrapped in a CommonCallBack. Nothing is returned
 * and no state is kept between calls, so results arrive only through the listener and the methods
 * can be called in any order.
 */
package com.wellebex.bridge.request;

import android.content.Context;

import com.wellebex.json.RequestParams2;
import com.wellebex.app.AppManager;
import com.wellebex.bridge.response.individual.FrequencyPriceRes;
import com.wellebex.bridge.response.individual.IndividualServiceRes;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 网络诊疗收费项目设置的相关请求
 */

public class IndividualServiceRequest extends BaseRequestManager {

    /**
     * 根据用户信息获得服务项目
     */
    public static void getIndividualServices(Context context, IHttpRequestListener<IndividualServiceRes> listener) {
        String connectUrl = WellebexUrlManager.getRestBusUrl("90060", "180");
        // No parameter body is built here; null is passed in its place, so the request carries
        // only the header.
        CloudUtil.ajaxPost(connectUrl, null, getRestRequestHeader(true), context, new CommonCallBack<>(listener), IndividualServiceRes.class, getBaseSecurityConfig());
    }

    /**
     * 根据DcbId获取服务项目信息
     */
    public static void getServiceByDcbId(Context context, String dcbId, IHttpRequestListener<IndividualServiceRes> listener) {
        String connectUrl = WellebexUrlManager.getRestBusUrl("90060", "200");
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put("dcbId", dcbId);
        CloudUtil.ajaxPost(connectUrl, requestParams2, getRestRequestHeader(true), context, new CommonCallBack<>(listener), IndividualServiceRes.class, getBaseSecurityConfig());
    }

    /**
     * 保存服务项目
     */
    public static void saveIndividualService(Context context, String dcbId, String consType, String isRecommend,
                                             String dcbStatus, String serviceName, String serviceIntroduction,
                                             List<FrequencyPriceRes> frequencyPriceList,
                                             IHttpRequestListener<IndividualServiceRes> listener) {
        String connectUrl = WellebexUrlManager.getRestBusUrl("90060", "190");
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put("dcbId", dcbId);
        requestParams2.put("consType", consType);
        requestParams2.put("isRecommend", isRecommend);
        requestParams2.put("dcbStatus", dcbStatus);
        requestParams2.put("serviceName", serviceName);
        requestParams2.put("serviceIntroduction", serviceIntroduction);
        // An empty list leaves the frequencyPriceList key out of the body entirely instead of
        // sending an empty array.
        if (!InputValidator.isListEmpty(frequencyPriceList)) {
            JSONArray jsonArray = new JSONArray();
            for (FrequencyPriceRes frequencyPriceRes : frequencyPriceList) {
                // Each item is built inside its own try, so an item whose fields the JSONObject
                // rejects is logged and skipped while the rest are still added; with three items
                // where the second fails, the array holds two.
                try {
                    JSONObject jsonItem = new JSONObject();
                    // With org.json, putting a null value removes the key, so a getter that
                    // returns null leaves that field absent from the item.
                    jsonItem.put("dcbsId", frequencyPriceRes.getDcbsId());
                    jsonItem.put("serviceDays", frequencyPriceRes.getServiceDays());
                    jsonItem.put("serviceNum", frequencyPriceRes.getServiceNum());
                    jsonItem.put("servicePrice", frequencyPriceRes.getServicePrice());
                    jsonArray.put(jsonItem);
                } catch (Exception e) {
                    AppManager.getInstance().getLogger().logException(e);
                }
            }
            // The array is added as one nested value after the loop, so it holds only the items
            // that were built without error.
            requestParams2.put("frequencyPriceList", jsonArray);
        }

        CloudUtil.ajaxPost(connectUrl, requestParams2, getRestRequestHeader(true), context, new CommonCallBack<>(listener), IndividualServiceRes.class, getBaseSecurityConfig());
    }

    /**
     * 获取服务项目状态
     */
    public static void getServiceState(Context context, String dcbId, IHttpRequestListener<String> listener) {
        String connectUrl = WellebexUrlManager.getRestBusUrl("90060", "210");
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put("dcbId", dcbId);
        CloudUtil.ajaxPost(connectUrl, requestParams2, getRestRequestHeader(true), context, new CommonCallBack<>(listener), String.class, getBaseSecurityConfig());
    }
}
