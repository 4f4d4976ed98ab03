/*
 * Callback invoked once a back action has been confirmed.
 */
package com.wellebex.bridge.callback;

/**
 * 类描述：后退确认回调接口
 */
public interface BackConfirmListener {

    void onBackConfirm();

}
