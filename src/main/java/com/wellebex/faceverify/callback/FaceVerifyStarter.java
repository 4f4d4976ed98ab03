/*
 * Declares the single entry point that starts a face verification and reports the outcome to a
 * VerifyCallback.
 */
package com.wellebex.faceverify.callback;

import com.wellebex.faceverify.callback2.VerifyCallback;

/**
 * description 开始人脸识别接口
 */

public interface FaceVerifyStarter {

    void start(VerifyCallback listener);
}
