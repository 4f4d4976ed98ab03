/*
 * Sends the lookup requests for the referral flow as static methods: the list of open cities, the
 * sections of a hospital, the doctors of a section, and one doctor's detail. Each builds its
 * endpoint through getReferralRestBusUrl with a code pair, puts the caller's ids into a
 * RequestParams2 where needed, and posts through CloudUtil.ajaxPost. The caller's listener is
 * wrapped in a CommonCallBack together with the result class. Nothing is stored between calls, so
 * a caller moves city, hospital, section, doctor by passing the ids from one result into the next
 * call.
 */
package com.wellebex.bridge.request;

import android.content.Context;

import com.wellebex.bridge.response.referral.ReferralCityRes;
import com.wellebex.bridge.response.referral.ReferralDocDetailRes;
import com.wellebex.bridge.response.referral.ReferralDocRes;
import com.wellebex.bridge.response.referral.ReferralSectionRes;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;

import com.wellebex.json.RequestParams2;

/**
 * Holds no fields; the header and security config come from BaseRequestManager on every call.
 */
public class ReferralRequestManager extends BaseRequestManager {

    /**
     * 加载转诊开通城市列表
     *
     * @param mContext
     * @param requestCallBack
     */
    public static void loadReferralCities(Context mContext, IHttpRequestListener<ReferralCityRes> requestCallBack) {
        // The city list takes no input, so the overload without a RequestParams2 is used.
        String url = WellebexUrlManager.getReferralRestBusUrl("70020", "110");
        CloudUtil.ajaxPost(url, getRestRequestHeader(true), mContext, new CommonCallBack(requestCallBack),
                ReferralCityRes.class, getBaseSecurityConfig());
    }


    /**
     * 加载指定医院下所有开设科室
     *
     * @param mContext
     * @param hosId
     * @param queryType 查询类型
     * @param requestCallBack
     */
    public static void loadReferralSections(Context mContext, Long hosId, Integer queryType, IHttpRequestListener<ReferralSectionRes> requestCallBack) {
        // All four referral endpoints share the first code and differ only in the second, so a
        // wrong second code reaches a different referral query.
        String url = WellebexUrlManager.getReferralRestBusUrl("70020", "130");
        RequestParams2 params = new RequestParams2();
        // hosId and queryType are put into the body even when null, unlike rtId in
        // loadReferralDocs.
        params.put("hosId", hosId);
        params.put("queryType", queryType);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), mContext, new CommonCallBack(requestCallBack),
                ReferralSectionRes.class, getBaseSecurityConfig());
    }

    /**
     * 加载科室下所有医生列表
     *
     * @param mContext
     * @param hosId           医院id
     * @param sectId          科室id
     * @param queryType       查询类型
     * @param rtId            为空时不传
     * @param requestCallBack
     */
    public static void loadReferralDocs(Context mContext, Long hosId, Long sectId, Integer queryType, Long rtId, IHttpRequestListener<ReferralDocRes> requestCallBack) {
        // hosId, sectId and queryType are always sent; rtId is the only optional field.
        String url = WellebexUrlManager.getReferralRestBusUrl("70020", "140");
        RequestParams2 params = new RequestParams2();
        params.put("hosId", hosId);
        params.put("sectId", sectId);
        params.put("queryType", queryType);
        // A null rtId leaves the key out of the body entirely, so the server sees no rtId rather
        // than an explicit null.
        if (rtId != null) {
            params.put("rtId", rtId);
        }
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), mContext, new CommonCallBack(requestCallBack),
                ReferralDocRes.class, getBaseSecurityConfig());
    }


    /**
     * 加载医生详情
     *
     * @param mContext
     * @param docId           医生id
     * @param requestCallBack
     */
    public static void loadReferralDocDetail(Context mContext, Long docId, IHttpRequestListener<ReferralDocDetailRes> requestCallBack) {
        // Needs only the doctor id, which is usually taken from a ReferralDocRes returned by
        // loadReferralDocs.
        String url = WellebexUrlManager.getReferralRestBusUrl("70020", "150");
        RequestParams2 params = new RequestParams2();
        params.put("docId", docId);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), mContext, new CommonCallBack(requestCallBack),
                ReferralDocDetailRes.class, getBaseSecurityConfig());
    }
}
