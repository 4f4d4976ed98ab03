// Stand-in for the Alipay ZIM face verification SDK (not served by any registry): verify reports, on the main thread, the outcome set by setOutcome; until then not passed (code -1).
package com.alipay.mobile.security.zim.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.Map;

public class ZIMFacade {

    private static volatile int outcomeCode = -1;
    private static volatile String outcomeMsg = "no face verification in this build";

    /** Sets the code and message every later verification reports. */
    public static void setOutcome(int code, String msg) {
        outcomeCode = code;
        outcomeMsg = msg;
    }

    public static void install(Context context) {
    }

    /** Device description sent with the token request. */
    public static String getMetaInfos(Context context) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("deviceType", "android");
            meta.put("deviceModel", Build.MODEL);
            meta.put("osVersion", Build.VERSION.RELEASE);
        } catch (Exception ignored) {
        }
        return meta.toString();
    }

    ZIMFacade() {
    }

    public void verify(String token, Map<String, String> params, final ZIMCallback callback) {
        final ZIMResponse response = new ZIMResponse();
        response.code = outcomeCode;
        response.msg = outcomeMsg;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.response(response);
            }
        });
    }
}
