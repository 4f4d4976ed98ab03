/*
 * Opens the user QR code screen in add-patient mode when the page asks to add a friend. Unlike
 * most handlers it runs no hosId check, and it answers success before starting the activity.
 */
package com.wellebex.article.web.handler.function;

import com.wellebex.json.RequestParams2;
import com.wellebex.article.web.handler.base.BaseBridgeHandler;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.contants.BridgeContants.UserQRCodeBizType;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.core.jsbridge.WellebexCallBackFunction;

/**
 * 扫码加好友
 */

public class CallAddFriendHandler extends BaseBridgeHandler {
    public CallAddFriendHandler(CustomWebView webView, WellebexBaseActivity activity) {
        super(webView, activity);
    }

    @Override
    public void handler(String data, WellebexCallBackFunction function) {
        try {
            // Success is sent first. If opening the screen then throws, the same callback also
            // receives a failure result for this call.
            callBackSuc(function, null);
            RequestParams2 params = new RequestParams2();
            params.put("qrCodeType", UserQRCodeBizType.ADD_PATIENT.getCode());
            mParent.openNewActivity(UserActionContants.ACTION_USER_QR_CODE.val(), params);
        } catch (Exception e) {
            callBackFail(function, e.getMessage());
        }
    }
}
