/*
 * Process-wide singleton that holds the application context and the current call flag and type;
 * the sound player and the phone-state check read the context from here.
 */
package com.wellebex.avchat.manager;

import android.content.Context;

/**
 * 全局的通话状态：是否正在通话（含呼叫、来电响铃）及通话类型（AVChatType的值，0为无）。
 */
public class AVChatEnvironment {

    private static final AVChatEnvironment INSTANCE = new AVChatEnvironment();

    private Context context;

    private boolean inCall;

    private int chatType;

    public static AVChatEnvironment getInstance() {
        return INSTANCE;
    }

    /**
     * Stores the application context, not the caller's, so an activity passed in is not retained.
     * It must run before getContext is used, which returns null until then.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public boolean isInCall() {
        return inCall;
    }

    public void setInCall(boolean inCall) {
        this.inCall = inCall;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }
}
