package com.wellebex.article.web.entity.request;

/**
 * JS 取图请求：type 为 take(拍照) 或 select(相册)
 */
public class JsPhotoEntity {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
