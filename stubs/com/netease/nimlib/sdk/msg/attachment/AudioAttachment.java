// Stand-in for the NetEase IM SDK (not served by any registry): voice attachment; duration in milliseconds.
package com.netease.nimlib.sdk.msg.attachment;

import com.alibaba.fastjson.JSONObject;

import java.io.File;

public class AudioAttachment extends FileAttachment {
    private final long duration;

    public AudioAttachment(File file, long duration) {
        super(file);
        this.duration = duration;
    }

    @Override
    JSONObject json() {
        JSONObject json = super.json();
        json.put("dur", duration);
        return json;
    }

    public long getDuration() {
        return duration;
    }
}
