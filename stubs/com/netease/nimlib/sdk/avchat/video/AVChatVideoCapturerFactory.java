// Stand-in for the NetEase audio/video call SDK (not served by any registry): makes camera capturers.
package com.netease.nimlib.sdk.avchat.video;

public class AVChatVideoCapturerFactory {
    public static AVChatCameraCapturer createCameraCapturer(boolean frontCamera) {
        return new AVChatCameraCapturer(frontCamera);
    }
}
