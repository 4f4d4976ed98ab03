/*
 * Answers the page's auth-info request by returning the app's REST request headers, after the
 * hosId check, as the data of a success result. The headers come from the request manager, lose
 * their Cache-Control and Accept entries, and gain the phone number when one is known. Any
 * exception, including a failed check, becomes a failure result with its message.
 */
package com.wellebex.article.web.handler.extand;

import com.wellebex.article.web.handler.base.BaseBridgeHandler;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.core.jsbridge.WellebexCallBackFunction;
import com.wellebex.core.util.StringUtils;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;

import java.util.HashMap;

public class CallAuthBridgeHandler extends BaseBridgeHandler {

    public CallAuthBridgeHandler(CustomWebView webView, WellebexBaseActivity activity) {
        super(webView, activity);
    }

    @Override
    public void handler(String data, WellebexCallBackFunction function) {
        try {
            checkHosId(data, function);
            HashMap<String, String> headers = BaseRequestManager.getRestRequestHeader(true);
            headers.remove("Cache-Control");
            headers.remove("Accept");
            // When the user manager has no phone number, the phoneNo key is left out of the
            // returned map.
            if (!StringUtils.isEmpty(WellebexUserManager.getInstance().getPhoneNo())) {
                headers.put("phoneNo", WellebexUserManager.getInstance().getPhoneNo());
            }
            callBackSuc(function, headers);
        } catch (Exception e) {
            callBackFail(function, e.getMessage());
        }
    }
}
