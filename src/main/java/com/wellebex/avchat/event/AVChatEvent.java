/*
 * Hang-up event subtype that also exposes a data object.
 */
package com.wellebex.avchat.event;

/**
 * 事件：点对点音视频通话已释放（即已挂断，悬浮窗随之关闭）
 */
public class AVChatEvent extends AVChatHangUpEvent {

    private Object data;

    public Object getData() {
        return data;
    }
}
