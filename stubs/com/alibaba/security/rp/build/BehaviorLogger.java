// Stand-in for the Alibaba real-person verification SDK (not served by any registry): behaviour events go to the Android log.
package com.alibaba.security.rp.build;

import android.util.Log;

import java.util.Map;

public class BehaviorLogger {

    public static void log(int level, String tag, String event, Map<String, Object> info) {
        Log.i(tag, event + " " + info);
    }
}
