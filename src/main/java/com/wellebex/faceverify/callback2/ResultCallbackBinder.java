package com.wellebex.faceverify.callback2;

/**
 * 人脸识别结果绑定
 */
public interface ResultCallbackBinder {
    /**
     * 绑定结果监听
     */
    void setResultCallback(ResultCallback resultCallback);

}
