/*
 * Callbacks a one-to-one call controller uses to report progress to its screen, from a successful
 * outgoing call through the peer joining, acceptance, call end and errors.
 */
package com.wellebex.avchat.view;

import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 * 点对点通话界面：通话控制器把呼叫过程的各个节点回报给界面。
 */
public interface AVChatCallView {

    /** 呼出成功，data为本次通话 */
    void onCallStarted(AVChatData data);

    /** 对方已加入音视频连接 */
    void onPeerJoined(String account);

    /** 对方接听了本端的呼叫 */
    void onPeerAccepted();

    /** 本端接听成功 */
    void onAccepted();

    /** 通话结束 */
    void onCallEnded();

    void onError(int code, String message);
}
