/*
 * Shows or hides the host activity's progress dialog at the page's request. The type must be
 * exactly "show" or "hide", compared case-sensitively, so "Show" fails with "Wrong Type". A
 * missing or blank type is rejected too, and every rejection reaches the page as a failure
 * carrying the exception message.
 */
package com.wellebex.article.web.handler.ui;

import com.alibaba.fastjson.JSON;
import com.wellebex.article.web.entity.request.JsLoadingEntity;
import com.wellebex.article.web.handler.base.BaseBridgeHandler;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.core.jsbridge.WellebexCallBackFunction;
import com.wellebex.core.util.StringUtils;

public class CallLoadingBridgeHandler extends BaseBridgeHandler {
	private static final String JS_LOADING_SHOW = "show";//js loading 显示 type
	private static final String JS_LOADING_HIDE = "hide";

	public CallLoadingBridgeHandler(CustomWebView mWebView, WellebexBaseActivity parent) {
		super(mWebView,parent);
	}

	@Override
	public void handler(String s, WellebexCallBackFunction function) {
		try {
			super.checkHosId(s, function);
			JsLoadingEntity loadingEntity = JSON.parseObject(s, JsLoadingEntity.class);
			if (StringUtils.isBlank(loadingEntity.getType())) {
				throw new IllegalArgumentException("The Type Must Not Be None");
			}
			if (!loadingEntity.getType().equals(JS_LOADING_SHOW) && !loadingEntity.getType().equals(JS_LOADING_HIDE)) {
				throw new IllegalArgumentException("Wrong Type");
			}
			// Success is sent with no data before the dialog changes. For example, {"type":"hide"}
			// is answered first, and only then does cancelProgressDialog run.
			callBackSuc(function, null);

			if (loadingEntity.getType().equals(JS_LOADING_SHOW)) {
				mParent.showProgressDialog(mParent);
			} else {
				mParent.cancelProgressDialog();
			}
		} catch (Exception e) {
			super.callBackFail(function, e.getMessage());
		}
	}
}
