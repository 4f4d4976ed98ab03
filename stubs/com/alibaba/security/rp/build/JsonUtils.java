// Stand-in for the Alibaba real-person verification SDK (not served by any registry): JSON helpers of LivenessComponent, on Android's org.json.
package com.alibaba.security.rp.build;

import org.json.JSONObject;

public class JsonUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Maps become JSON objects, collections and arrays JSON arrays; null gives "null". */
    public static String toJson(Object value) {
        return String.valueOf(JSONObject.wrap(value));
    }
}
