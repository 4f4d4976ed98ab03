/*
 * Declares the steps of a one-to-one call: starting it to an account, accepting it, hanging up
 * locally, and cleaning up after the peer ends it.
 */
package com.wellebex.avchat.handler;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;

/**
 * 点对点通话的呼叫、接听与结束。
 */
public interface AVChatCallHandler {

    void startCall(String account, String extendMessage, AVChatType type);

    void acceptCall(AVChatType type);

    /** 本端挂断，code为退出原因，time为通话时长 */
    void hangUp(int code, long time);

    /** 对方已结束通话后本端收尾 */
    void endCall(int status);
}
