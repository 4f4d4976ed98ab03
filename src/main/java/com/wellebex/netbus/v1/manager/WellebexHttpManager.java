/*
 * Extends the base HTTP request manager so that cancelling a Context's requests also clears two
 * in-progress flags on the user manager singleton, one for equipment upload and one for token
 * refresh. Each flag is cleared only when its stored request context matches the given Context.
 */
package com.wellebex.netbus.v1.manager;

import android.content.Context;

import com.wellebex.http.HttpRequestManager;
import com.wellebex.net.util.CloudUtil;

/**
 * 请求管理类
 */

public class WellebexHttpManager extends HttpRequestManager {

    @Override
    public void cancelRequest(Context context) {
        /**
        * 用于取消指定Context的网络请求
        */
        String uploadReqContext = WellebexUserManager.getInstance().getUnicodeReqContext();
        boolean isUploading = WellebexUserManager.getInstance().isUploadEquipmenting();
        // The match uses context.getClass().toString(), for example "class MainActivity", so the
        // stored value must be recorded in that same form.
        if(null != uploadReqContext && uploadReqContext.equals(context.getClass().toString())&& isUploading ){
            WellebexUserManager.getInstance().setUploadEquipmenting(false);
        }

        String refreshTokenReqContext = WellebexUserManager.getInstance().getRefreshTokenContext();
        boolean tokening = WellebexUserManager.getInstance().isRefreshTokening();
        if (null != refreshTokenReqContext && refreshTokenReqContext.equals(context.getClass().toString()) && tokening ){
            WellebexUserManager.getInstance().setRefreshTokening(false);
        }
        CloudUtil.cancelRequest(context);
    }
}
