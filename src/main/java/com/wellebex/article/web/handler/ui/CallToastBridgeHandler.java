/*
 * Shows a gray fading toast with the page's text and reports success when the toast is dismissed.
 * Blank content, a failed check or a parsing error is reported as a failure carrying the exception
 * message.
 */
package com.wellebex.article.web.handler.ui;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.wellebex.article.web.entity.request.JsToastEntity;
import com.wellebex.article.web.handler.base.BaseBridgeHandler;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.core.jsbridge.WellebexCallBackFunction;
import com.wellebex.core.util.StringUtils;
import com.wellebex.ui.supertoasts.SuperToast;

public class CallToastBridgeHandler extends BaseBridgeHandler {

	public CallToastBridgeHandler(CustomWebView mWebView, WellebexBaseActivity parent) {
		super(mWebView, parent);
	}

	@Override
	public void handler(String data, final WellebexCallBackFunction function) {
		try {
			super.checkHosId(data, function);
			JsToastEntity toastEntity = JSON.parseObject(data, JsToastEntity.class);
			if (StringUtils.isBlank(toastEntity.getContent())) {
				throw new IllegalArgumentException("The Content Must Not Be None");
			}
			// A duration of zero or less falls back to 2000, so 0 becomes 2000 while 3500 stays
			// 3500.
			int duration = toastEntity.getDuration() > 0 ? toastEntity.getDuration() : 2000;
			ToastHelper.show(mParent, toastEntity.getContent(), 
					SuperToast.Animations.FADE, 
					-1, 
					SuperToast.Background.GRAY, 
					duration, 
					new SuperToast.OnDismissListener() {
						@Override
						public void onDismiss(View view) {
							// Success is sent only when the toast goes away, not when it appears.
							callBackSuc(function, null);
						}
					});
		} catch (Exception e) {
			super.callBackFail(function, e.getMessage());
		}
	}
}
