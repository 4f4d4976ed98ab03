/*
 * Flattens a JSONObject into RequestParams, one string entry per top-level key, for the GET and
 * DELETE routes.
 */
package com.wellebex.net.util;

import com.wellebex.net.param.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 请求参数处理类
 */
public class RequestParamUtil {

	private static final String LOG_TAG = "RequestParamUtil";

	/**
	 * JSON对象转成请求参数类
	 * 
	 * @param jsonObject json对象
	 * @return 请求参数类
	 */
	public static RequestParams jsonToParams(JSONObject jsonObject) {
		// A null object gives null params.
		if (jsonObject == null) {
			return null;
		}

		JSONArray jsonNameArray = null;
		String key;
		Object value;
		RequestParams result = null;

		try {
			// For an empty object names() returns null, so length() throws and the empty
			// RequestParams already created is returned.
			jsonNameArray = jsonObject.names();
			result = new RequestParams();

			for (int i = 0; i < jsonNameArray.length(); i++) {
				key = jsonNameArray.getString(i);
				value = jsonObject.get(key);
				if (value != null) {
					// Values become text through String.valueOf: 5 gives "5" and a nested object
					// gives its JSON text.
					result.put(key, String.valueOf(value));
				}
			}

		} catch (Exception e) {
			e.getMessage();
		}

		return result;
	}

}
