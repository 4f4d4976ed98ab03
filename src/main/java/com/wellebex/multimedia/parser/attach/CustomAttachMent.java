/*
 * Adapts a custom message entity to the NIM SDK attachment interface. toJson ignores the send flag
 * and returns the entity's toJsonString, so an entity subclass that overrides that method controls
 * the output format.
 */
package com.wellebex.multimedia.parser.attach;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

/**
 * 自定义消息附件：包装一个自定义消息实体，发送时输出实体的 JSON
 */
public class CustomAttachMent<T extends BaseCustomMessageEntity> implements MsgAttachment {

    private final T customMessage;

    public CustomAttachMent(T customMessage) {
        this.customMessage = customMessage;
    }

    public T getCustomMessage() {
        return customMessage;
    }

    @Override
    public String toJson(boolean send) {
        return customMessage.toJsonString();
    }
}
