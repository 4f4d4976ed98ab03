/*
 * No-op fallback handler: it never answers the callback and holds no resources.
 */
package com.wellebex.core.jsbridge;

/** js调用未注册的方法时使用：不做处理 */
public class WellebexDefaultHandler implements WellebexBridgeHandler {

	@Override
	public void handler(String data, WellebexCallBackFunction function) {
	}

	@Override
	public void onDestroy() {
	}
}
