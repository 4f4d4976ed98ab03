/*
 * Lifecycle events of a video channel: joined, left, remote user offline, first remote frame
 * decoded, connection interrupted or lost, and error codes; RemoteVideoListener extends it.
 */
package com.wellebex.multimedia.callback2;

public interface VideoEventListener {

    /**
     * 接入成功事件
     */
    void onJoinVideo(String channel, int uid, int elapsed);

    /**
     * 断开连接事件
     */
    void onLeaveVideo();

    /**
     * 对端用户断开连接事件
     */
    void onUserOffline(int uid, int reason);

    /**
     * 首帧渲染完成事件
     */
    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);


    /**
     * 视频中断
     */
    void onConnectionInterrupted();

    /**
     * 连接丢失
     */
    void onConnectionLost();

    /**
     * 发生错误事件
     */
    void onError(int err);

}
