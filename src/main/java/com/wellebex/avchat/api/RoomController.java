/*
 * Declares what a multi-party audio/video room implementation offers: creating, joining and
 * leaving a room, inviting members, and controlling the local microphone and camera.
 */
package com.wellebex.avchat.api;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.wellebex.avchat.entity.GroupDoc;

import java.util.List;

/**
 * 多人音视频房间的操作：建房、加入、离开、邀请成员以及本端麦克风和摄像头。
 */
public interface RoomController {

    /** 建房成功后通知待邀请成员，groupId随邀请带给对方 */
    void createRoom2(String roomId, Long groupId);

    void joinRoom(String roomId, AVChatType avChatType);

    void leaveRoom(String roomId);

    /** 新一批受邀成员 */
    void updateInvitees(List<GroupDoc> members);

    void onGroupChanged(GroupDoc member);

    void setMicrophoneMuted(boolean muted);

    void switchCamera();
}
