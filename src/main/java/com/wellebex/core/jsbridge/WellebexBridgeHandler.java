/*
 * An implementation handles one script call and releases its resources in onDestroy.
 */
package com.wellebex.core.jsbridge;

/** 处理js调用的一个原生方法 */
public interface WellebexBridgeHandler {

	/** data为js传入的数据，结果通过function回复js */
	void handler(String data, WellebexCallBackFunction function);

	void onDestroy();
}
