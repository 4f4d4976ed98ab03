/*
 * Reports whether starting a face check yielded a token or failed with a message.
 */
package com.wellebex.faceverify.callback2;

/**
 * 开始人脸识别回调状态
 */
public interface StatusCallback {


    void onStart(String token);

    void onStatusError(String msg);
}
