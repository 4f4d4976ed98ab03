/*
 * Reports a boolean outcome together with a message string.
 */
package com.wellebex.multimedia.callback2;

/**
 * 执行结果回调
 */
public interface ResultCallback {

    void onResult(boolean success, String msg);
}
