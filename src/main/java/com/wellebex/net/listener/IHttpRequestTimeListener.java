/*
 * Variant of the request callback whose success method also carries a message and the server's
 * current time as strings.
 */
package com.wellebex.net.listener;

import java.util.List;

/**
 * 带服务端时间的业务请求回调：成功时另给出响应信息与服务端当前时间
 */
public interface IHttpRequestTimeListener<T> {

	void onSuccess(T result, List<T> resultList, String responseStr, String message, String nowTime);

	void onFail(String kind, String message);
}
