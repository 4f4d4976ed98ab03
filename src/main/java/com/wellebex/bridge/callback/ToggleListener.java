/*
 * Callback reporting the new on or off state of a toggle.
 */
package com.wellebex.bridge.callback;

/**
 * 类描述：开关回调接口
 */
public interface ToggleListener {

    void onToggle(boolean toggle);

}
