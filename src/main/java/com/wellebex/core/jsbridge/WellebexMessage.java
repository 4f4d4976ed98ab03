/*
 * Plain bean for one bridge message. fastjson serializes it to JSON and parses it back through its
 * getters and setters. A request uses handlerName, data and optionally callbackId, while a reply
 * uses responseId and responseData.
 */
package com.wellebex.core.jsbridge;

import com.alibaba.fastjson.JSON;

import java.util.List;

/** 原生与js之间传递的一条消息 */
public class WellebexMessage {

	/** 调用方等待回复时的回调id */
	private String callbackId;
	/** 回复对应的回调id */
	private String responseId;
	private String responseData;
	private String data;
	private String handlerName;

	public String getCallbackId() {
		return callbackId;
	}

	public void setCallbackId(String callbackId) {
		this.callbackId = callbackId;
	}

	public String getResponseId() {
		return responseId;
	}

	public void setResponseId(String responseId) {
		this.responseId = responseId;
	}

	public String getResponseData() {
		return responseData;
	}

	public void setResponseData(String responseData) {
		this.responseData = responseData;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getHandlerName() {
		return handlerName;
	}

	public void setHandlerName(String handlerName) {
		this.handlerName = handlerName;
	}

	/** 未设置的字段不输出 */
	public String toJson() {
		return JSON.toJSONString(this);
	}

	/** 解析js返回的消息数组 */
	public static List<WellebexMessage> toArrayList(String json) {
		// Expects a JSON array of message objects, whose keys are matched to the setters by name.
		return JSON.parseArray(json, WellebexMessage.class);
	}
}
