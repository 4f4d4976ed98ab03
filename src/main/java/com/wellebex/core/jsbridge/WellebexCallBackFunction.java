/*
 * One-method callback that carries string data between native code and page script.
 */
package com.wellebex.core.jsbridge;

/** 收到js返回数据或需要回复js时的回调 */
public interface WellebexCallBackFunction {
	void onCallBack(String data);
}
