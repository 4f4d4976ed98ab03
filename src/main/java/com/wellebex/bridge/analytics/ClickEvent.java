/*
 * Builds the common parameter set for click analytics events. A single static instance is reused.
 * buildDefault clears it and refills the product, source, user, device, version and timestamp
 * fields, and setBpCode adds the event code to that same instance. A caller must therefore finish
 * with one event before building the next.
 */
package com.wellebex.bridge.analytics;

import android.os.Build;

import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.message2.ParamMap;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;

import java.util.UUID;

/**
 * 类描述：自定义事件的参数统一
 */
public class ClickEvent extends ParamMap {

    private static ClickEvent instance = new ClickEvent();

    public static ClickEvent buildDefault() {
        try {
            if (instance.getParams() != null) {
                instance.getParams().clear();
            }
        } catch (Exception e) {
        }

        instance.put("prdType", "DCT");
        instance.put("prdCode", BaseRequestManager.getPrdCode());

        instance.put("srcId", WellebexServerManager.getWellebexHosDigital());

        try {
            // If the user id is missing or not numeric, parsing throws and usId is left out of the
            // map.
            instance.put("usId", Long.parseLong(WellebexUserManager.getInstance().getUsId()));
        } catch (Exception e) {}

        instance.put("unicode", WellebexUserManager.getAppUniCode());
        instance.put("phoneNo", WellebexUserManager.getInstance().getPhoneNo());

        String clickUniqueId = null;
        try {
            // A random UUID without its dashes gives 32 hex characters; if that fails, the current
            // time in milliseconds is used instead.
            clickUniqueId = UUID.randomUUID().toString().replace("-", "");
        } catch (Exception e) {
        }

        if (clickUniqueId == null) {
            clickUniqueId = String.valueOf(System.currentTimeMillis());
        }

        instance.put("clickUniqueId", clickUniqueId);

        instance.put("terminalType", 1);

        try {
            instance.put("osVersion", Build.MODEL + " " + Build.VERSION.RELEASE);
        } catch (Exception e) {
        }
        instance.put("appVersion", AndroidUtils.getVersionName());

        try {
            CalendarDate calendarDate = CalendarDate.ofMillis(System.currentTimeMillis());
            // The date string is followed by padded hours, minutes and seconds, so 9:05:03 becomes
            // "09:05:03".
            instance.put("clickTime", calendarDate.getDateString() + " " + calendarDate.getHourPadded() + ":" + calendarDate.getMinutePadded() + ":" + calendarDate.getSecondPadded());
        } catch (Exception e) {
        }

        return instance;
    }


    /**
     * Writes into the shared instance rather than into this object, and returns it for chaining
     * after buildDefault.
     */
    public ClickEvent setBpCode(String bpCode) {
        instance.put("bpCode", bpCode);
        return instance;
    }
}
