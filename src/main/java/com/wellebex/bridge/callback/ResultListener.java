/*
 * Callback delivering a string result together with an integer status.
 */
package com.wellebex.bridge.callback;

/**
 * 类描述：返回值回调接口
 */
public interface ResultListener {

    void onResult(String data, int status);

}
