package com.wellebex.bridge.event;

/**
 * 视频通话结束的事件
 */
public class VideoCallEndEvent {
}
