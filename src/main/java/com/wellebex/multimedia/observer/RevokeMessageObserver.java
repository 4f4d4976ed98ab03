/*
 * Turns an SDK revoke notification into a BaseCustomMessageEntity and passes it to
 * CustomMessageCallback. It keeps no state between calls: every field is read in the same call
 * from the revoked message or its remote extension map. Nothing is sent when the notification, its
 * message or the callback is null.
 */
package com.wellebex.multimedia.observer;

import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.contants.MessageSourceType;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.image.ChatMsgUtils;
import com.wellebex.multimedia.callback2.CustomMessageCallback;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

/**
 * 消息撤回通知观察者
 *
 */
public class RevokeMessageObserver implements Observer<RevokeMsgNotification> {

    private static final long serialVersionUID = -3651060825294852815L;

    private CustomMessageCallback revokeCallBack;

    public RevokeMessageObserver(CustomMessageCallback revokeCallBack) {
        this.revokeCallBack = revokeCallBack;
    }

    @Override
    public void onEvent(RevokeMsgNotification revokeMsgNotification) {
        if (revokeMsgNotification != null && revokeMsgNotification.getMessage() != null && revokeCallBack != null) {
            IMMessage imMessage = revokeMsgNotification.getMessage();
            // Uses the same keys as ChatMessageObserver, including "reokeId". Here orderId stays a
            // string and gets no "0" default.
            String classType = ChatMsgUtils.getMapString(imMessage.getRemoteExtension(), "classType");
            String patId = ChatMsgUtils.getMapString(imMessage.getRemoteExtension(), "patId");
            String name = ChatMsgUtils.getMapString(imMessage.getRemoteExtension(), "patName");
            String orderId = ChatMsgUtils.getMapString(imMessage.getRemoteExtension(), "orderId");
            String dcbId = ChatMsgUtils.getMapString(imMessage.getRemoteExtension(), "dcbId");
            String deprecated = ChatMsgUtils.getMapString(imMessage.getRemoteExtension(), "deprecated");
            String revokeId = ChatMsgUtils.getMapString(imMessage.getRemoteExtension(), "reokeId");
            BaseCustomMessageEntity customMessage = new BaseCustomMessageEntity();
            customMessage.setMsgId(imMessage.getUuid());
            customMessage.setClassType(classType);
            customMessage.setOrderId(orderId);
            // An empty patId becomes 0. Otherwise the string is parsed, so "123" becomes 123.
            customMessage.setPatId(StringUtils.isEmpty(patId) ? 0 : Long.valueOf(patId));
            customMessage.setPatName(name);
            customMessage.setDcbId(dcbId);
            // An empty deprecated value becomes null, and otherwise the string is parsed as an
            // Integer.
            customMessage.setDeprecated(StringUtils.isEmpty(deprecated) ? null : Integer.valueOf(deprecated));
            customMessage.setRevokeId(revokeId);
            customMessage.setRemoteExtension(imMessage.getRemoteExtension());
            customMessage.setSessionId(imMessage.getSessionId());
            customMessage.setPushTitle(imMessage.getPushContent());
            customMessage.setTime(imMessage.getTime());
            // When the message has no config, notification is enabled by default.
            customMessage.setShowNotification(imMessage.getConfig() == null ? true : imMessage.getConfig().enablePush);
            customMessage.setContent(imMessage.getContent());

            // LEFT for incoming messages and RIGHT for outgoing ones, the same mapping as the chat
            // observer.
            if (imMessage.getDirect() == MsgDirectionEnum.In) {
                customMessage.setMessageSourceType(MessageSourceType.LEFT);
            } else {
                customMessage.setMessageSourceType(MessageSourceType.RIGHT);
            }
            // Unlike the chat observer, every non-P2P session here, not just Team, becomes chat
            // type 1.
            if (imMessage.getSessionType() == SessionTypeEnum.P2P) {
                customMessage.setChatType(0);
            } else {
                customMessage.setChatType(1);
            }
            revokeCallBack.onCustomMessage(customMessage);
        }
    }
}
