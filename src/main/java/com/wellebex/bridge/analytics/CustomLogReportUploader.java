/*
 * Uploads batches of log lines through LogRequest. Each line is parsed into its own parameter
 * object, the objects are collected into a JSON array, and the array is sent together with an
 * intercept flag.
 */
package com.wellebex.bridge.analytics;

import android.content.Context;

import com.wellebex.bridge.request.LogRequest;
import com.wellebex.json.RequestParams2;
import com.wellebex.log.api.LogAppender;

import java.util.List;

import org.json.JSONArray;

/**
 * 类描述：自定义的上报实现
 */
public class CustomLogReportUploader implements LogAppender {

    private Context context;

    public CustomLogReportUploader(Context context) {
        this.context = context;
    }

    @Override
    public boolean uploadLines(String appKey, List<String> lines) {
        // Without a context nothing is sent and false is returned; every other path returns true
        // without checking the upload result.
        if (context == null) {
            return false;
        }
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put("isInterceptMsg", true);

        JSONArray msgArray = new JSONArray();
        try {
            for (int i = 0; i < lines.size(); i++) {
                try {
                    // A line that fails to parse is skipped, so the array may hold fewer entries
                    // than there are lines.
                    msgArray.put(new RequestParams2(lines.get(i)));
                } catch (Exception e) {}
            }
        } catch (Exception e) {
        }

        requestParams2.put("appJsonControlParamKey", msgArray);

        LogRequest.uploadLog(this.context, requestParams2, null);

        return true;
    }
}
