package com.wellebex.article.web.entity.request;

/**
 * JS 加载框请求：type 为 show 或 hide
 */
public class JsLoadingEntity {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
