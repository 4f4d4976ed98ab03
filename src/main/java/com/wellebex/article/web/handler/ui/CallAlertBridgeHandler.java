/*
 * Shows a one-button alert dialog for a web page request and answers through the bridge callback.
 * The request string is checked, parsed into a JsAlertEntity and rendered with a light theme.
 * Success is sent only when the button is pressed, while any exception from checking, parsing or
 * building the dialog becomes a failure callback carrying its message.
 */
package com.wellebex.article.web.handler.ui;

import com.alibaba.fastjson.JSON;
import com.wellebex.article.R;
import com.wellebex.article.web.entity.request.JsAlertEntity;
import com.wellebex.article.web.handler.base.BaseBridgeHandler;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.core.jsbridge.WellebexCallBackFunction;
import com.wellebex.core.util.StringUtils;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

public class CallAlertBridgeHandler extends BaseBridgeHandler {

    private static final String JS_DIALOG_BTN_POSITIVE = "positive";//js alert 默认的点击按钮

	public CallAlertBridgeHandler(CustomWebView mWebView, WellebexBaseActivity parent) {
		super(mWebView, parent);
	}

	@Override
	public void handler(String s, final WellebexCallBackFunction function) {
		try {
			super.checkHosId(s, function);
			JsAlertEntity alertEntity = JSON.parseObject(s, JsAlertEntity.class);
			// Content that StringUtils treats as blank is rejected before any dialog is built, so
			// the page gets a failure instead of an empty alert.
			if (StringUtils.isBlank(alertEntity.getContent())) {
				throw new IllegalArgumentException("The Content Must Not Be None");
			}

			String okBtnStr = mParent.getString(android.R.string.ok);
			// The platform OK label is kept unless the request supplies a non-blank label of its
			// own.
			if (!StringUtils.isBlank(alertEntity.getOkButton())){
				okBtnStr = alertEntity.getOkButton();
			}
			
			MaterialDialog.Builder builder = new MaterialDialog.Builder(mParent);
			//set theme
			builder.theme(Theme.LIGHT);
			//title
			if(!StringUtils.isBlank(alertEntity.getTitle())) {
				builder.title(alertEntity.getTitle());
			}
			//content
			builder.content(alertEntity.getContent());
			//positive
			builder.positiveText(okBtnStr);
			//color
			builder.positiveColor(mParent.getResources().getColor(R.color.wellebex_app_color_dialog_positive));
			builder.callback(new MaterialDialog.ButtonCallback() {
				@Override
				public void onPositive(MaterialDialog materialDialog) {
                    // The page receives "positive"; once the dialog is shown, no other path in
                    // this handler answers the request.
                    callBackSuc(function, JS_DIALOG_BTN_POSITIVE);
				}
			});
			builder.show();
		} catch (Exception e) {
			super.callBackFail(function, e.getMessage());
		}
	}
}
