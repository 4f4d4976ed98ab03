/*
 * Process-wide entry point that hands a face check request to the most recently registered
 * starter. setListener must be called before verify, because verify silently does nothing while no
 * starter is set.
 */
package com.wellebex.faceverify.manager;

import com.wellebex.faceverify.callback.FaceVerifyStarter;
import com.wellebex.faceverify.callback2.VerifyCallback;

/**
 * 人脸识别核验入口
 */
public class FaceVerifyController {
    private static FaceVerifyController instance;
    private FaceVerifyStarter listener;

    private FaceVerifyController() {
    }

    public static FaceVerifyController getInstance() {
        // Locking on the class means threads racing on first use still end up sharing one
        // instance.
        synchronized (FaceVerifyController.class) {
            if (instance == null) {
                instance = new FaceVerifyController();
            }
        }
        return instance;
    }

    /**
     * 设置验证监听器
     */
    public void setListener(FaceVerifyStarter listener) {
        this.listener = listener;
    }

    /**
     * 开始验证
     */
    public void verify(VerifyCallback verifyCallback) {
        if (listener != null) {
            // The caller's callback is passed on unchanged; this class keeps no reference to it.
            listener.start(verifyCallback);
        }
    }
}
