/*
 * Bridges the network layer's response interface to one of two listener kinds, chosen by the
 * constructor. Only that listener is set, and it gets the callbacks. On failure it receives the
 * response kind and message. On success the result is split into a single object or a list, and
 * the raw response string is always passed along. The time-aware listener also gets the message
 * and the server's current time.
 */
package com.wellebex.net.callback;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.net.listener.IHttpResponseListener;
import com.wellebex.net.param.ResponseEntity;

import java.util.List;

/**
 * 核心网络回调适配
 */
public class CommonCallBack<T> implements IHttpResponseListener {

	private static final String TAG = "CommonCallBack";

	/**
	 * Exactly one of the two listener fields is set, depending on the constructor used.
	 */
	private IHttpRequestListener<T> listener = null;

	private IHttpRequestTimeListener<T> timeListener = null;

	@SuppressWarnings("WeakerAccess")
    public CommonCallBack(IHttpRequestListener<T> listener) {
		this.listener = listener;
	}
	@SuppressWarnings("WeakerAccess")
    public CommonCallBack(IHttpRequestTimeListener<T> timeListener) {
		this.timeListener = timeListener;
	}

	@Override
	public void onResFail(ResponseEntity resEntity) {
		try {
			if (listener != null) {
				// An exception from the listener or from the response getters is printed and
				// swallowed.
				listener.onFail(resEntity.getKind(), resEntity.getMessage());
			} else if (timeListener != null) {
				timeListener.onFail(resEntity.getKind(), resEntity.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResSuccess(ResponseEntity resEntity) {
		T result = null;
		List<T> resultList = null;
		//所有网络返回原数据字符串
		String responseStr = resEntity.getResponseString();
		try {
			// A null result leaves both result and resultList null. A List result fills only
			// resultList, and any other result fills only result. The casts are unchecked, so a
			// wrong element type only shows up inside the listener.
			if (resEntity.getResult() != null) {
				if (resEntity.getResult() instanceof List) {
					//List数据
					resultList = (List<T>) resEntity.getResult();
				} else {
					//Object数据
					result = (T) resEntity.getResult();
				}
			}
		}
		catch (Exception e) {
			e.getMessage();
		} finally {
			// Because this runs in finally, the listener is called even when extracting the result
			// threw.
			if (listener != null) {
				try {
					listener.onSuccess(result, resultList, responseStr);
				} catch (Exception e) {
					// If the listener throws, it is called a second time with null data and the
					// same raw string. A second throw propagates.
					listener.onSuccess(null, null, responseStr);
				}
			} else {
				if (timeListener != null) {
					try {
						timeListener.onSuccess(result, resultList, responseStr, resEntity.getMessage(),
								resEntity.getNowTime());
					} catch (Exception e) {
						timeListener.onSuccess(null, null, responseStr, resEntity.getMessage(),
								resEntity.getNowTime());
					}

				}
			}
		}
	}
}
