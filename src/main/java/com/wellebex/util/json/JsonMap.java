package com.wellebex.util.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.LinkedHashMap;

/**
 * 按放入顺序生成JSON的键值表：值为null的键写为null，对象按其getter转为JSON。
 */
public class JsonMap extends LinkedHashMap<String, Object> {

	@Override
	public String toString() {
		return JSON.toJSONString(this, SerializerFeature.WriteMapNullValue);
	}
}
