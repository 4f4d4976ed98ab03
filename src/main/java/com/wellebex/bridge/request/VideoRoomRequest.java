/*
 * Requests a video room for a patient and a target doctor through the REST URL group "90090". The
 * VideoRoomNoRes reply is handed to the listener, as in the other request classes.
 */
package com.wellebex.bridge.request;

import android.content.Context;

import com.wellebex.json.RequestParams2;
import com.wellebex.bridge.response.video.VideoRoomNoRes;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;

/**
 * 视频房间请求类
 * 处理视频房间相关的API请求
 */
public class VideoRoomRequest extends BaseRequestManager {

    /**
     * 创建视频房间
     * @param context 上下文
     * @param patId 患者ID
     * @param toDocId 目标医生ID
     * @param httpRequestListener 请求回调
     */
    public static void createVideoRoom(Context context, Long patId, Long toDocId, IHttpRequestListener<VideoRoomNoRes> httpRequestListener) {
        // Both IDs are boxed Longs put into the body unchanged, with no null check here. The reply
        // is parsed into VideoRoomNoRes.
        String url = WellebexUrlManager.getRestBusUrl("90090", "110");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("patId", patId);
        requestParams.put("toDocId", toDocId);

        CloudUtil.ajaxPost(url, requestParams, BaseRequestManager.getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), VideoRoomNoRes.class, BaseRequestManager.getBaseSecurityConfig());
    }
}
