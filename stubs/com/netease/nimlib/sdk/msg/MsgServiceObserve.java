// Stand-in for the NetEase IM SDK (not served by any registry): observers of received, revoked and sent messages, of upload progress and of custom notifications.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ObserverList;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import java.util.List;

/**
 * Unlike the SDK, where MsgServiceObserve is an interface, this stub is a class, and MsgService
 * fires its package-private observer lists directly.
 */
public class MsgServiceObserve {
    final ObserverList<List<IMMessage>> receive = new ObserverList<List<IMMessage>>();
    final ObserverList<RevokeMsgNotification> revoke = new ObserverList<RevokeMsgNotification>();
    final ObserverList<IMMessage> status = new ObserverList<IMMessage>();
    final ObserverList<AttachmentProgress> progress = new ObserverList<AttachmentProgress>();
    final ObserverList<CustomNotification> notification = new ObserverList<CustomNotification>();

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        receive.observe(observer, register);
    }

    public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
        revoke.observe(observer, register);
    }

    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        status.observe(observer, register);
    }

    public void observeAttachmentProgress(Observer<AttachmentProgress> observer, boolean register) {
        progress.observe(observer, register);
    }

    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        notification.observe(observer, register);
    }
}
