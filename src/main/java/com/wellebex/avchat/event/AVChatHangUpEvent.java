package com.wellebex.avchat.event;

/**
 * 事件：音视频通话已挂断，悬浮窗随之关闭
 */
public class AVChatHangUpEvent {
}
