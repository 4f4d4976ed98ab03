package com.wellebex.multimedia.callback2;

/**
 * 公用事件回调，用于主动触发事件时的回调
 */
public interface ActionCallback {

    /**
     * 事件回调
     */
    void onAction();
}
