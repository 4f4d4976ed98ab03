/*
 * Listener that is handed each incoming custom message as its base entity type.
 */
package com.wellebex.multimedia.callback2;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

/**
 * 自定义消息回调
 */
public interface CustomMessageCallback {


    void onCustomMessage(BaseCustomMessageEntity entity);

}
