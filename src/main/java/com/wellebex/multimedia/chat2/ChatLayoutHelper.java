/*
 * Wrapper contract for a video call engine: initialise with a token, place local and remote video
 * in LinearLayout containers, join or leave a channel with or without an explicit uid, and toggle
 * camera, speaker and microphone.
 */
package com.wellebex.multimedia.chat2;

import android.widget.LinearLayout;

/**
 * 视频通话相关操作接口
 */
public interface ChatLayoutHelper {

    void switchCamera();

    void setupLocalVideo(LinearLayout container);

    void setupRemoteVideo(LinearLayout container, int uid);

    void init(String token);

    void setDefaultAudioRouteToSpeakerphone(boolean defaultToSpeaker);

    boolean isSpeakerphoneEnabled();

    int joinChannel(String channelName);

    void leaveChannel();

    void setEnableSpeakerphone(boolean enabled);

    int muteLocalAudioStream(boolean muted);

    int joinChannel(String channelName, int uid);

}
