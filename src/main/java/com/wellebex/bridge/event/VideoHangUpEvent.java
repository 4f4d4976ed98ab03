package com.wellebex.bridge.event;

/**
 * 视频挂断的事件
 */
public class VideoHangUpEvent {
}
