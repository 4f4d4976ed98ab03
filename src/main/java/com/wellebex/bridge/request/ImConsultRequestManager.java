package com.wellebex.bridge.request;

import android.content.Context;

import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;

import com.wellebex.json.RequestParams2;

/**
 * Calls that set up IM consultation channels under service "92040", built with getIMBusUrl. Both
 * calls expect a Boolean result.
 */
public class ImConsultRequestManager extends BaseRequestManager {

    /**
     * 创建会诊通道和录诊关系，关联会诊号
     *
     * @param mContext
     * @param consId            会诊id
     * @param recordFrom        录诊来源
     * @param initiatorType     申请类型
     * @param classType
     * @param docId             主治医id
     * @param docUsId           主治医usId
     * @param patId             患者id
     * @param patUsId           患者usId
     * @param initiatorId        申请人id
     * @param requestCallBack
     */
    public static void createChannelWithRecord(Context mContext, String channeId, Long consId, String recordFrom, String initiatorType, String classType, Long docId, Long docUsId, Long patId, Long patUsId, Long initiatorId, IHttpRequestListener<Boolean> requestCallBack) {
        // Operation "102" differs from operation "103" in createChannel only by also sending
        // recordFrom. The argument named channeId goes out under the key "channelId".
        String url = WellebexUrlManager.getIMBusUrl("92040", "102");
        RequestParams2 params = new RequestParams2();
        params.put("channelId", channeId);
        params.put("consId", consId);
        params.put("recordFrom", recordFrom);
        params.put("initiatorType", initiatorType);
        params.put("classType", classType);
        params.put("docId", docId);
        params.put("docUsId", docUsId);
        params.put("patId", patId);
        params.put("patUsId", patUsId);
        params.put("initiatorId", initiatorId);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), mContext, new CommonCallBack(requestCallBack),
                Boolean.class, getBaseSecurityConfig());
    }

    /**
     * 创建会诊通道
     *
     * @param mContext
     * @param channelId         IMChannelId
     * @param consId            会诊id
     * @param initiatorType     申请类型
     * @param classType
     * @param docId             主治医id
     * @param docUsId           主治医usId
     * @param patId             患者id
     * @param patUsId           患者usId
     * @param initiatorId       申请人id
     * @param requestCallBack
     */
    public static void createChannel(Context mContext, String channelId, Long consId, String initiatorType, String classType, Long docId, Long docUsId, Long patId, Long patUsId, Long initiatorId, IHttpRequestListener<Boolean> requestCallBack) {
        // Keep this key set in step with createChannelWithRecord, apart from recordFrom.
        String url = WellebexUrlManager.getIMBusUrl("92040", "103");
        RequestParams2 params = new RequestParams2();
        params.put("channelId", channelId);
        params.put("consId", consId);
        params.put("initiatorType", initiatorType);
        params.put("classType", classType);
        params.put("docId", docId);
        params.put("docUsId", docUsId);
        params.put("patId", patId);
        params.put("patUsId", patUsId);
        params.put("initiatorId", initiatorId);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), mContext, new CommonCallBack(requestCallBack),
                Boolean.class, getBaseSecurityConfig());
    }
}
