/*
 * Receives callbacks for a multi-party room: its creation, local join and leave, remote users
 * joining or leaving, speaker volumes and errors.
 */
package com.wellebex.avchat.listener;

import java.util.Map;

/**
 * 多人音视频房间的事件。
 */
public interface RoomEventListener {

    void onRoomCreated(String roomName);

    /** 本端已加入房间 */
    void onJoined();

    /** 本端已离开房间 */
    void onLeft();

    void onUserJoined(String account);

    void onUserLeft(String account);

    /** 正在说话的成员及其音量 */
    void onSpeakerReport(Map<String, Integer> speakers);

    void onError(int code, String errorMsg);
}
