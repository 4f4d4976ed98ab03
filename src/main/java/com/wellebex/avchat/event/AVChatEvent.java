package com.wellebex.avchat.event;

/**
 * 事件：点对点音视频通话已释放
 */
public class AVChatEvent {

    private Object data;

    public Object getData() {
        return data;
    }
}
