// Stand-in for the Alibaba real-person verification SDK (not served by any registry): there is no verification server in this build, so every call gives no response (null).
package com.alibaba.security.rp.utils;

import android.content.Context;

import java.util.Map;

import okhttp3.Response;

public class OkHttpManager {

    public static Response executeCall(Context context, String path, Map<String, String> headers, String json) {
        return null;
    }
}
