// Stand-in for the NetEase audio/video call SDK (not served by any registry): record of a call, kept as a message of the conversation; duration in seconds.
package com.netease.nimlib.sdk.avchat.model;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class AVChatAttachment implements MsgAttachment {
    private final String extendMessage;
    private final AVChatType type;
    private final AVChatRecordState state;
    private final int duration;

    public AVChatAttachment(String extendMessage, AVChatType type, AVChatRecordState state, int duration) {
        this.extendMessage = extendMessage;
        this.type = type;
        this.state = state;
        this.duration = duration;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        json.put("type", type == null ? 0 : type.getValue());
        json.put("state", state == null ? null : state.name());
        json.put("duration", duration);
        json.put("extendMessage", extendMessage);
        return json.toJSONString();
    }

    public String getExtendMessage() {
        return extendMessage;
    }

    public AVChatType getType() {
        return type;
    }

    public AVChatRecordState getState() {
        return state;
    }

    public int getDuration() {
        return duration;
    }
}
