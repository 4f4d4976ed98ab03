/*
 * JSONObject that is built empty or parsed from a JSON string, and whose get delegates to opt so a
 * lookup of an absent name does not throw.
 */
package com.wellebex.net.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面间传递的JSON数据；get 取不到时返回 null 而不抛异常
 */
public class JsonData extends JSONObject {

	public JsonData() {
		super();
	}

	public JsonData(String json) throws JSONException {
		super(json);
	}

	@Override
	public Object get(String name) {
		return opt(name);
	}
}
