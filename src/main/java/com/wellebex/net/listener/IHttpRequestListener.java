/*
 * Generic callback with one success method that receives parsed data and one failure method.
 */
package com.wellebex.net.listener;

import java.util.List;

/**
 * 业务请求回调：成功时给出解析后的对象或列表及原始响应串，失败时给出错误码与错误信息
 */
public interface IHttpRequestListener<T> {

	void onSuccess(T result, List<T> resultList, String responseStr);

	void onFail(String kind, String message);
}
