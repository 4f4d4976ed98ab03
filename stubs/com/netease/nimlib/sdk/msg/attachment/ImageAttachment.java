// Stand-in for the NetEase IM SDK (not served by any registry): picture attachment; width and height read from the file.
package com.netease.nimlib.sdk.msg.attachment;

import android.graphics.BitmapFactory;

import com.alibaba.fastjson.JSONObject;

import java.io.File;

public class ImageAttachment extends FileAttachment {
    private final int width;
    private final int height;

    public ImageAttachment(File file) {
        super(file);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        width = options.outWidth;
        height = options.outHeight;
    }

    @Override
    JSONObject json() {
        JSONObject json = super.json();
        json.put("w", width);
        json.put("h", height);
        return json;
    }

    public String getThumbPath() {
        return getPath();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
