/*
 * Acts as a single RTC engine event handler that relays connection, error, channel join and leave,
 * first remote frame and user-offline events. They go to whichever VideoEventListener is currently
 * set. setCallBack replaces the listener, and with none set, events are dropped. Audio-mute events
 * reach only listeners that also implement RemoteVideoListener.
 */
package com.wellebex.multimedia.observer;

import com.wellebex.multimedia.callback2.RemoteVideoListener;
import com.wellebex.multimedia.callback2.VideoEventListener;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * 视频模块事件回调
 *
 */
public class RtcEventDispatcher extends IRtcEngineEventHandler {

    /**
     * Created lazily on the first getInstance call and then reused for every later call.
     */
    private static RtcEventDispatcher instance;
    private VideoEventListener callBack;

    private RtcEventDispatcher() {

    }

    public static RtcEventDispatcher getInstance() {
        if (instance == null) {
            instance = new RtcEventDispatcher();
        }
        return instance;
    }

    /**
     * Only one listener is held at a time. Setting a new one replaces the old one, and setting
     * null stops delivery.
     */
    public void setCallBack(VideoEventListener callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onConnectionInterrupted() {
        // Each handler reads the listener into a local variable, so the null check and the call
        // use the same reference.
        VideoEventListener callBack = getCallBack();
        if (callBack != null) {
            callBack.onConnectionInterrupted();
        }
    }

    @Override
    public void onConnectionLost() {
        VideoEventListener callBack = getCallBack();
        if (callBack != null) {
            callBack.onConnectionLost();
        }
    }

    @Override
    public void onError(int error) {
        VideoEventListener callBack = getCallBack();
        if (callBack != null) {
            callBack.onError(error);
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(final int uid, final int width, final int height, final int elapsed) {
        VideoEventListener callBack = getCallBack();
        if (callBack != null) {
            callBack.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        VideoEventListener callBack = getCallBack();
        if (callBack != null) {
            // A successful join is reported as onJoinVideo with the channel name, uid and elapsed
            // time.
            callBack.onJoinVideo(channel, uid, elapsed);
        }
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        VideoEventListener callBack = getCallBack();
        if (callBack != null) {
            // The RtcStats passed on leaving are not forwarded.
            callBack.onLeaveVideo();
        }
    }

    @Override
    public void onUserMuteAudio(final int uid, final boolean muted) {
        VideoEventListener callBack = getCallBack();
        // Other VideoEventListener implementations never receive mute events.
        if (callBack != null && callBack instanceof RemoteVideoListener) {
            ((RemoteVideoListener) callBack).onUserMuteAudio(uid, muted);
        }
    }

    @Override
    public void onUserOffline(final int uid, int reason) {
        VideoEventListener callBack = getCallBack();
        if (callBack != null) {
            callBack.onUserOffline(uid, reason);
        }
    }

    public VideoEventListener getCallBack() {
        return callBack;
    }

}
