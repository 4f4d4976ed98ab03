package com.wellebex.util.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.LinkedHashMap;

/**
 * 按放入顺序生成JSON的键值表：值为null的键写为null，对象按其getter转为JSON。
 */
public class JsonMap extends LinkedHashMap<String, Object> {

	/** A value built with the platform's org.json (such as RequestParams2) goes in as the JSON it holds. */
	@Override
	public Object put(String key, Object value) {
		return super.put(key, value instanceof org.json.JSONObject || value instanceof org.json.JSONArray ? JSON.parse(value.toString()) : value);
	}

	@Override
	public String toString() {
		return JSON.toJSONString(this, SerializerFeature.WriteMapNullValue);
	}
}
