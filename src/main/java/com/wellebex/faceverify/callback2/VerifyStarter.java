package com.wellebex.faceverify.callback2;

/**
 * 开始人脸识别到外部的回调,(验证入口回调)
 */
public interface VerifyStarter {
    /**
     * 开始识别
     */
    void  startVerify(String bestImage, StatusCallback callback);
}
