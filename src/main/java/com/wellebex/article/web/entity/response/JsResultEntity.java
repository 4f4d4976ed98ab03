/*
 * Immutable reply sent back to page script, turned into a JSON string with the keys success,
 * errmsg and data.
 */
package com.wellebex.article.web.entity.response;

import com.alibaba.fastjson.JSONObject;

/**
 * 回调给 JS 的结果：是否成功、错误信息和数据
 */
public class JsResultEntity {

    private final boolean success;
    private final String errmsg;
    private final Object data;

    /**
     * Shorthand for a reply that carries no data.
     */
    public JsResultEntity(boolean success, String errmsg) {
        this(success, errmsg, null);
    }

    public JsResultEntity(boolean success, String errmsg, Object data) {
        this.success = success;
        this.errmsg = errmsg;
        this.data = data;
    }

    /**
     * Builds a fresh object on each call; fastjson serializes data, so the getters of data decide
     * its nested keys.
     */
    public String toJsonString() {
        JSONObject json = new JSONObject();
        json.put("success", success);
        json.put("errmsg", errmsg);
        json.put("data", data);
        return json.toJSONString();
    }
}
