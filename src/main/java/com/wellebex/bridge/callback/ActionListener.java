package com.wellebex.bridge.callback;

/**
 * 类描述：动作回调接口
 */
public interface ActionListener {

    /**
     * 动作回调
     */
    void onAction();

}
