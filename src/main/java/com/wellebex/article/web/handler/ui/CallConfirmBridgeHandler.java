/*
 * Shows a two-button confirm dialog for a web page request and tells the page which button was
 * pressed. The request is checked, parsed into the same JsAlertEntity used for alerts, and given
 * platform OK and Cancel labels unless the request overrides them. Both buttons answer the same
 * callback with success and a word naming the button. Any exception before the dialog shows is
 * reported as a failure with its message.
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

public class CallConfirmBridgeHandler extends BaseBridgeHandler {
	
	private static final String JS_DIALOG_BTN_POSITIVE = "positive";//js confirm 确定按钮
	private static final String JS_DIALOG_BTN_NEGATIVE = "negative";//js confirm 取消按钮

	public CallConfirmBridgeHandler(CustomWebView mWebView, WellebexBaseActivity parent) {
		super(mWebView, parent);
	}

	@Override
	public void handler(String s, final WellebexCallBackFunction callBackFunction) {
		try {
			super.checkHosId(s, callBackFunction);
			JsAlertEntity alertEntity = JSON.parseObject(s, JsAlertEntity.class);
			if (StringUtils.isBlank(alertEntity.getContent())) {
				throw new IllegalArgumentException("The Content Must Not Be None");
			}

			String okBtnStr = mParent.getString(android.R.string.ok);
			String cancelBtnStr = mParent.getString(android.R.string.cancel);
			// The button labels are tested with isEmpty, not isBlank as the title and content are,
			// so a label made only of spaces is still used as given.
			if (!StringUtils.isEmpty(alertEntity.getOkButton())){
				okBtnStr = alertEntity.getOkButton();
			}
			if(!StringUtils.isEmpty(alertEntity.getCancelButton())){
				cancelBtnStr = alertEntity.getCancelButton();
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
			//negative
			builder.negativeText(cancelBtnStr);
			//color
			builder.positiveColor(mParent.getResources().getColor(R.color.wellebex_app_color_dialog_positive));
			// The negative button gets its own colour resource, separate from the positive one.
			builder.negativeColor(mParent.getResources().getColor(R.color.wellebex_app_color_dialog_negative));
			// Each button answers the one captured callback with its own word, "positive" or
			// "negative". Closing the dialog without pressing a button sends nothing from this
			// handler.
			builder.callback(new MaterialDialog.ButtonCallback() {
				@Override
				public void onNegative(MaterialDialog materialDialog) {
                    callBackSuc(callBackFunction, JS_DIALOG_BTN_NEGATIVE);
				}

				@Override
				public void onPositive(MaterialDialog materialDialog) {
                    callBackSuc(callBackFunction, JS_DIALOG_BTN_POSITIVE);
				}
			});
			builder.show();
		} catch (Exception e) {
			super.callBackFail(callBackFunction, e.getMessage());
		}
	}
}
