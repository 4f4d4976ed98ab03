package com.wellebex.faceverify.callback2;

/**
 * 人脸识别结果回调
 */
public interface ResultCallback {
    /**
     * 验证成功
     */
    void onResult(String token);

    /**
     * 验证失败
     */
    void onError(String msg);
}
