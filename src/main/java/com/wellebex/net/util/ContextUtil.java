/*
 * Calls the listener's onResSuccess when the net status is RES_SUCCESS, and onResFail for any
 * other status, TIME_OUT included.
 */
package com.wellebex.net.util;

import com.wellebex.net.listener.IHttpResponseListener;
import com.wellebex.net.param.ResponseEntity;

public class ContextUtil {

	public static void httpInject(ResponseEntity responseEntity, IHttpResponseListener httpResponseListener) {
		if (responseEntity.getNetStatus() == ResponseEntity.ResponseStatus.RES_SUCCESS) {
			httpResponseListener.onResSuccess(responseEntity);
		} else {
			httpResponseListener.onResFail(responseEntity);
		}

	}
}
