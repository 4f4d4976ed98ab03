/*
 * Low-level callback that receives the whole ResponseEntity in both the success method and the
 * failure method.
 */
package com.wellebex.net.listener;

import com.wellebex.net.param.ResponseEntity;

/**
 * 网络层回调：RES_SUCCESS 走 onResSuccess，其余状态走 onResFail
 */
public interface IHttpResponseListener {

	void onResSuccess(ResponseEntity resEntity);

	void onResFail(ResponseEntity resEntity);
}
