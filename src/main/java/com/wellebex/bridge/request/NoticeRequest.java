/*
 * Groups the notice calls: listing groups, fetching tags for a message, and publishing, listing
 * and deleting notices. The group and tag calls go to getHsytMedBusUrl endpoints, while the three
 * notice calls go to getRestBusUrl. Every call posts a RequestParams2 through CloudUtil.ajaxPost
 * with getRestRequestHeader(true), the base security config and a CommonCallBack around the
 * listener. The methods are static and keep no state, so results reach the caller only through the
 * listener.
 */
package com.wellebex.bridge.request;

import android.content.Context;

import com.wellebex.json.RequestParams2;
import com.wellebex.bridge.response.group.GroupListRes;
import com.wellebex.bridge.response.notice.NoticeListRes;
import com.wellebex.bridge.response.tag.TagRes;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;

/**
 * 通知公告请求管理类
 */
public class NoticeRequest extends BaseRequestManager {
	/**
	 * 查询分组列表
	 */
	public static void getGroupList(Context context, Integer pageSize, Integer pageNum, IHttpRequestListener<GroupListRes> listener) {
		String connectUrl = WellebexUrlManager.getHsytMedBusUrl("40150", "110");
		RequestParams2 requestParams = new RequestParams2();
		// pageSize and pageNum are forwarded as given, with no defaults or bounds applied here, so
		// paging values are left to the caller.
		requestParams.put("pageSize", pageSize);
		requestParams.put("pageNum", pageNum);
		CloudUtil.ajaxPost(connectUrl, requestParams, getRestRequestHeader(true), context, new CommonCallBack<>(listener), GroupListRes.class, getBaseSecurityConfig());
	}

	/**
	 * 删除通知公告
	 */
	public static void deleteNotice(Context context, Long noticeId, IHttpRequestListener<Boolean> listener) {
		String connectUrl = WellebexUrlManager.getRestBusUrl("90280", "101");
		RequestParams2 requestParams = new RequestParams2();
		requestParams.put("noticeId", noticeId);
		// Delete and publish pass null where the list and tag calls pass a response class.
		CloudUtil.ajaxPost(connectUrl, requestParams, getRestRequestHeader(true), context, new CommonCallBack<>(listener), null, getBaseSecurityConfig());
	}

	/**
	 * 查询通知公告列表
	 */
	public static void getNoticeList(Context context, Integer pageSize, Integer pageNum, IHttpRequestListener<NoticeListRes> listener) {
		String connectUrl = WellebexUrlManager.getRestBusUrl("90280", "102");
		RequestParams2 requestParams = new RequestParams2();
		requestParams.put("pageSize", pageSize);
		requestParams.put("pageNum", pageNum);
		CloudUtil.ajaxPost(connectUrl, requestParams, getRestRequestHeader(true), context, new CommonCallBack<>(listener), NoticeListRes.class, getBaseSecurityConfig());
	}

	/**
	 * 查询标签
	 */
	public static void getTag(Context context, Long msgId, IHttpRequestListener<TagRes> listener) {
		String connectUrl = WellebexUrlManager.getHsytMedBusUrl("40150", "120");
		RequestParams2 requestParams = new RequestParams2();
		requestParams.put("msgId", msgId);
		CloudUtil.ajaxPost(connectUrl, requestParams, getRestRequestHeader(true), context, new CommonCallBack<>(listener), TagRes.class, getBaseSecurityConfig());
	}

	/**
	 * 发布通知公告
	 */
	public static void publishNotice(Context context, String notice, IHttpRequestListener<Boolean> listener) {
		String connectUrl = WellebexUrlManager.getRestBusUrl("90280", "100");
		RequestParams2 requestParams = new RequestParams2();
		// The whole notice is sent as a single string field, so any structure inside it has to be
		// built by the caller before this call.
		requestParams.put("notice", notice);
		CloudUtil.ajaxPost(connectUrl, requestParams, getRestRequestHeader(true), context, new CommonCallBack<>(listener), null, getBaseSecurityConfig());
	}
}
