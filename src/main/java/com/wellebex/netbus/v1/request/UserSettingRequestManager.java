package com.wellebex.netbus.v1.request;

import android.content.Context;

import com.wellebex.json.RequestParams2;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.response.user.UserPushSetRes;

/**
 * 管理器—用户推送设置中心
 * 
 *
 */
public class UserSettingRequestManager extends BaseRequestManager {

	/**
	 * 获取用户推送设置信息
	 * 
	 * @param context
	 * @param isInterceptMsg
	 *            프론트 엔드 푸시 처리 안 함 표시
	 * @param httpRequestListener
	 */
	public static void getUserSettingRes(final Context context, final boolean isInterceptMsg, IHttpRequestListener<UserPushSetRes> httpRequestListener) {
		// Defaults isAppNativeBegin to false.
		getUserSettingRes(context, isInterceptMsg, false, httpRequestListener);
	}
	

	/**
	 * 获取用户推送设置信息
	 * 
	 * @param context
	 * @param isInterceptMsg
	 *            프론트 엔드 푸시 처리 안 함 표시
	 * @param httpRequestListener
	 */
	public static void getYunUserSettingRes(final Context context, final boolean isInterceptMsg,
			IHttpRequestListener<UserPushSetRes> httpRequestListener) {
		// Defaults isAppNativeBegin to false.
		getYunUserSettingRes(context, isInterceptMsg, false, httpRequestListener);
	}

	/**
	 * 修改用户推送设置
	 * 
	 * @param context
	 * @param setId
	 *            ID 구분기호
	 * @param pushSet
	 *            푸시 설정
	 * @param httpRequestListener
	 */
	public static void saveUserSettingRes(final Context context, final Long setId, final Integer pushSet,
			IHttpRequestListener<Boolean> httpRequestListener) {
		// The plain variants use code group "60290" and the Yun variants use "80290"; otherwise
		// the requests match. All of them build the URL through getRestBusUrl with
		// getWellebexHosId() and send the REST header, not the UDB one.
		String url        = WellebexUrlManager.getRestBusUrl(WellebexServerManager.getWellebexHosId(), "60290", "110");
		RequestParams2 requestParams = new RequestParams2();
		requestParams.put("setId", setId);
		requestParams.put("pushSet", pushSet);
		CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), null, getBaseSecurityConfig());
	}

	/**
	 * 修改用户推送设置
	 * 
	 * @param context
	 * @param setId
	 *            ID 구분기호
	 * @param pushSet
	 *            푸시 설정
	 * @param httpRequestListener
	 */
	public static void saveYunUserSettingRes(final Context context, final Long setId, final Integer pushSet,
			IHttpRequestListener<Boolean> httpRequestListener) {
		// This is the same request as saveUserSettingRes, sent under group "80290".
		String url = WellebexUrlManager.getRestBusUrl(WellebexServerManager.getWellebexHosId(),
				"80290", "110");
		RequestParams2 requestParams = new RequestParams2();
		requestParams.put("setId", setId);
		requestParams.put("pushSet", pushSet);
		CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), null, getBaseSecurityConfig());
	}
	

	/**
	 * 获取用户推送设置信息
	 * 
	 * @param context
	 * @param isInterceptMsg
	 *            프론트 엔드 푸시 처리 안 함 표시
	 * @param isAppNativeBegin
	 *            앱 네이티브 시작 여부
	 * @param httpRequestListener
	 */
	public static void getUserSettingRes(final Context context, final boolean isInterceptMsg, final boolean isAppNativeBegin,
			IHttpRequestListener<UserPushSetRes> httpRequestListener) {
		String url        = WellebexUrlManager.getRestBusUrl(WellebexServerManager.getWellebexHosId(), "60290", "100");
		RequestParams2 requestParams = new RequestParams2();
		// Both flags are always sent, including when false.
		requestParams.put("isInterceptMsg", isInterceptMsg);
		requestParams.put("isAppNativeBegin", isAppNativeBegin);
		CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), UserPushSetRes.class, getBaseSecurityConfig());
	}
	

	/**
	 * 获取用户推送设置信息
	 * 
	 * @param context
	 * @param isInterceptMsg
	 *            프론트 엔드 푸시 처리 안 함 표시
	 * @param isAppNativeBegin
	 *            앱 네이티브 시작 여부
	 * @param httpRequestListener
	 */
	public static void getYunUserSettingRes(final Context context, final boolean isInterceptMsg, final boolean isAppNativeBegin,
			IHttpRequestListener<UserPushSetRes> httpRequestListener) {
		String url = WellebexUrlManager.getRestBusUrl(WellebexServerManager.getWellebexHosId(),
				"80290", "100");
		RequestParams2 requestParams = new RequestParams2();
		// This matches getUserSettingRes except for the "80290" group.
		requestParams.put("isInterceptMsg", isInterceptMsg);
		requestParams.put("isAppNativeBegin", isAppNativeBegin);
		CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), UserPushSetRes.class, getBaseSecurityConfig());
	}
}
