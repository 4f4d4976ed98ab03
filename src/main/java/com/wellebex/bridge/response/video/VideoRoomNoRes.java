/*
 * Carries the video room number and a key as two strings with plain accessors and no checks, so
 * either may be null.
 */
package com.wellebex.bridge.response.video;

/**
 * 获取视频房间号
 */
public class VideoRoomNoRes {

    private String key;
    private String roomNo;

    public String getKey() {
        return key;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }
}
