// Stand-in for the NetEase audio/video call SDK (not served by any registry): the camera a call would send (no media: it only knows which camera is chosen).
package com.netease.nimlib.sdk.avchat.video;

public class AVChatCameraCapturer {
    private boolean frontCamera;

    public AVChatCameraCapturer(boolean frontCamera) {
        this.frontCamera = frontCamera;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }
}
