package com.wellebex.multimedia.callback2;

/**
 * 对方视频事件回调
 */
public interface RemoteVideoListener extends VideoEventListener {

    /**
     * 对端用户音频静音状态变化
     */
    void onUserMuteAudio(final int uid, final boolean isVideo);
}
