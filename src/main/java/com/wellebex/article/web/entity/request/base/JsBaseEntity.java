/*
 * Carries the yunId that requests are parsed into, so the hosId check can compare it with the
 * current server id.
 */
package com.wellebex.article.web.entity.request.base;

/**
 * JS请求基础实体，定义必须添加的定制入参
 */
public class JsBaseEntity {
    /**
     * 定制入参-医院id
     */
    protected String yunId;

    public String getYunId() {
        return yunId;
    }

    public void setYunId(String yunId) {
        this.yunId = yunId;
    }
}
