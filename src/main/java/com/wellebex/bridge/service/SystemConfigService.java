/*
 * Fetches system parameters by code in the background. onHandleIntent takes the codes from the
 * "paramCode" string-array extra and calls fetchParam once for each code. Each fetch issues its
 * own request, and the result arrives in a listener. On success with a non-empty value, the slider
 * verification code goes to the user manager, and every other code is cached using its own code as
 * the key. Failures and empty values are dropped silently, so any earlier value stays in place.
 */
package com.wellebex.bridge.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.wellebex.base.support.CacheHelper;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

import java.util.List;

public class SystemConfigService extends IntentService {

    public SystemConfigService() {
        super(SystemConfigService.class.getSimpleName());
    }

    private void fetchParam(final String paramCode) {
        AppSystemRequestManager.loadSysParam(this, false, paramCode, null, new IHttpRequestListener<SysParamRes>() {
            @Override
            public void onSuccess(SysParamRes sysParamRes, List<SysParamRes> list, String s) {
                if (sysParamRes != null && !TextUtils.isEmpty(sysParamRes.getParamValue())) {
                    if (SystemEnums.ParamCode.SLIDER_CERTIFICATION_WEB_ADDR.getParamCode().equals(paramCode)) {
                        WellebexUserManager.getInstance().setVerifySliderUrl(sysParamRes.getParamValue());
                    } else {
                        CacheHelper.put(paramCode, sysParamRes.getParamValue());
                    }
                }
            }

            @Override
            public void onFail(String s, String s1) {

            }
        });
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // A missing extra yields null and an empty array yields no iterations, so in both cases
        // nothing is fetched.
        String[] params = intent.getStringArrayExtra("paramCode");
        if (params != null) {
            for (String param : params) {
                fetchParam(param);
            }
        }
    }

    public SystemConfigService(String name) {
        super(name);
    }
}
