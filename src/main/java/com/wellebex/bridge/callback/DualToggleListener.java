/*
 * Callback reporting the states of two toggles in one call.
 */
package com.wellebex.bridge.callback;

/**
 * 类描述：双开关回调接口
 */
public interface DualToggleListener {

    void onToggle(boolean toggle1, boolean toggle2);

}
