/*
 * Custom message for an image-based prescription. It holds the image url, its width and height,
 * and a description. It overrides toJsonString so the payload is serialized in a nested layout
 * instead of the inherited format.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.json.RequestParams2;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 旧样式处方(图片)：地址、宽高和说明
 */
public class PrescriptionOldMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String url;
    /**
     * Primitive int, so it reads 0 when never set and is still written as 0 by toJsonString.
     */
    private int width;
    /**
     * Same as width: it defaults to 0 and is always serialized.
     */
    private int height;
    private String desc;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toJsonString() {
        // The top level holds only the inherited event and classType, so receivers must read the
        // four fields from the nested data object.
        RequestParams2 result = new RequestParams2();
        result.put("event", event);
        result.put("classType", classType);
        // Example: url "u", width 100, height 200, desc "d" produce data {url:"u", width:100,
        // height:200, desc:"d"} under the key "data".
        RequestParams2 data = new RequestParams2();
        data.put("url", url);
        data.put("width", width);
        data.put("height", height);
        data.put("desc", desc);
        result.put("data", data);
        return result.toString();
    }
}
