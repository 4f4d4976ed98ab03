/*
 * Send-status listener: onSent on success, otherwise onSendError with the entity, a numeric status
 * and the cause.
 */
package com.wellebex.multimedia.callback2;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

/**
 * 消息发送状态回调
 */
public interface CustomMessageSendCallback {


    void onSent(BaseCustomMessageEntity entity);

    void onSendError(BaseCustomMessageEntity entity, int status, Throwable throwable);

}
