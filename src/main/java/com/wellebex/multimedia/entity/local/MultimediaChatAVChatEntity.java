/*
 * Local record of an audio or video call shown in the chat list. It holds the call type and record
 * state as SDK enums, plus the call duration. Unlike the im entities, it is not Serializable.
 */
package com.wellebex.multimedia.entity.local;

import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

/**
 * 音视频通话记录消息
 */
public class MultimediaChatAVChatEntity extends BaseCustomMessageEntity {

    private AVChatType type;
    /**
     * Primitive int, so an unset duration reads as 0.
     */
    private int duration;
    private AVChatRecordState state;

    public AVChatType getType() {
        return type;
    }

    public void setType(AVChatType type) {
        this.type = type;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public AVChatRecordState getState() {
        return state;
    }

    public void setState(AVChatRecordState state) {
        this.state = state;
    }
}
