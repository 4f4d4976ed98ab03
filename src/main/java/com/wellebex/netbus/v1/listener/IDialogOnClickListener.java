package com.wellebex.netbus.v1.listener;

/**
 * dialog按钮点击回调接口
 */

public interface IDialogOnClickListener {

    /**
     * 第一按钮或者取消按钮点击事件
     */
    void onNegativeClick();

    /**
     * 第二按钮或者确定按钮点击事件
     */
    void onPositiveClick();
}
