// Stand-in for the NetEase IM SDK (not served by any registry): the message store of an in-memory IM server.
package com.netease.nimlib.sdk.msg;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MsgService {
    private static final Comparator<IMMessage> BY_TIME = new Comparator<IMMessage>() {
        @Override
        public int compare(IMMessage a, IMMessage b) {
            return Long.compare(a.getTime(), b.getTime());
        }
    };
    private final List<IMMessage> messages = new ArrayList<IMMessage>();
    private final Map<String, Integer> unread = new HashMap<String, Integer>();
    private MsgAttachmentParser parser;
    private boolean unreachable;

    /**
     * Keeps the message and reports its status to the status observers: success, or fail (code
     * 1000) while no account is logged in or the server is out of reach. A file is taken as
     * uploaded to its own file uri. The observers hear of it on the main thread once the server
     * has answered, as the SDK tells them: after this call has returned.
     */
    public AbortableFuture<Void> sendMessage(final IMMessage message, boolean resend) {
        final MsgServiceObserve observers = NIMClient.getService(MsgServiceObserve.class);
        keep(message);
        final boolean failed = NIMClient.getStatus() != StatusCode.LOGINED || unreachable;
        final FileAttachment file = !failed && message.getAttachment() instanceof FileAttachment ? (FileAttachment) message.getAttachment() : null;
        if (file != null) {
            file.setUrl(Uri.fromFile(new File(file.getPath())).toString());
        }
        message.setStatus(failed ? MsgStatusEnum.fail : MsgStatusEnum.success);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (file != null) {
                    observers.progress.notify(new AttachmentProgress(message.getUuid(), file.getSize(), file.getSize()));
                }
                observers.status.notify(message);
            }
        });
        return failed ? AbortableFuture.<Void>failure(1000) : AbortableFuture.<Void>success(null);
    }

    /** The IM server out of reach (true), as a lost network leaves it, or back (false). */
    public void setUnreachable(boolean unreachable) {
        this.unreachable = unreachable;
    }

    public AbortableFuture<Void> revokeMessage(IMMessage message) {
        synchronized (messages) {
            messages.remove(message);
        }
        return AbortableFuture.success(null);
    }

    public AbortableFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        return saveMessageToLocalEx(message, notify, message.getTime());
    }

    /** Stores the message at the given time; notify hands it to the receive observers. */
    public AbortableFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time) {
        message.setTime(time);
        keep(message);
        countUnread(message);
        if (notify) {
            NIMClient.getService(MsgServiceObserve.class).receive.notify(Collections.singletonList(message));
        }
        return AbortableFuture.success(null);
    }

    /** Local history from the anchor, nearest first, at most limit messages. */
    public AbortableFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        return AbortableFuture.success(query(anchor, 0, direction, limit));
    }

    /** Server history older than the anchor (time 0 means from now), newest first. */
    public AbortableFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
        return AbortableFuture.success(query(anchor, 0, QueryDirectionEnum.QUERY_OLD, limit));
    }

    /** As pullMessageHistory, bounded on the far side by toTime when it is above 0. */
    public AbortableFuture<List<IMMessage>> pullMessageHistoryEx(IMMessage anchor, long toTime, int limit, QueryDirectionEnum direction, boolean persist) {
        return AbortableFuture.success(query(anchor, toTime, direction, limit));
    }

    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> result = new ArrayList<IMMessage>();
        for (String uuid : uuids) {
            IMMessage message = find(uuid);
            if (message != null) {
                result.add(message);
            }
        }
        return result;
    }

    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        synchronized (unread) {
            unread.remove(sessionType + "/" + account);
        }
    }

    /** One entry per conversation with its latest message, latest conversation first. */
    public AbortableFuture<List<RecentContact>> queryRecentContacts() {
        Map<String, IMMessage> latest = new LinkedHashMap<String, IMMessage>();
        for (IMMessage message : sorted()) {
            latest.put(message.getSessionType() + "/" + message.getSessionId(), message);
        }
        List<RecentContact> result = new ArrayList<RecentContact>();
        for (Map.Entry<String, IMMessage> entry : latest.entrySet()) {
            Integer count;
            synchronized (unread) {
                count = unread.get(entry.getKey());
            }
            result.add(0, new RecentContact(entry.getValue(), count == null ? 0 : count));
        }
        return AbortableFuture.success(result);
    }

    /** Accepted by the server, which hands it on to its addressee: here, when that is the account logged in. */
    public AbortableFuture<Void> sendCustomNotification(CustomNotification notification) {
        if (notification.getSessionId() != null && notification.getSessionId().equals(NIMClient.getCurrentAccount())) {
            deliverCustomNotification(notification);
        }
        return AbortableFuture.success(null);
    }

    /** A custom notification from a peer, as the IM server delivers it: handed to the observers. */
    public void deliverCustomNotification(CustomNotification notification) {
        NIMClient.getService(MsgServiceObserve.class).notification.notify(notification);
    }

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    /** The attachment of a custom message's JSON, by the parser the app registered (null without one). */
    public MsgAttachment parseAttachment(String json) {
        return parser == null ? null : parser.parse(json);
    }

    /**
     * A message from a peer, as the IM server delivers it: kept, counted unread and handed to the
     * receive observers. No attachment makes a text message; a custom attachment can be had from
     * parseAttachment.
     */
    public IMMessage deliverMessage(String sessionId, SessionTypeEnum sessionType, String fromAccount, String text, MsgAttachment attachment, Map<String, Object> remoteExtension) {
        return deliverMessage(sessionId, sessionType, fromAccount, text, attachment, remoteExtension, null);
    }

    /** As above, with the text the IM server pushes with it (the message's push content). */
    public IMMessage deliverMessage(String sessionId, SessionTypeEnum sessionType, String fromAccount, String text, MsgAttachment attachment, Map<String, Object> remoteExtension, String pushContent) {
        MsgTypeEnum type = attachment == null ? MsgTypeEnum.text
                : attachment instanceof ImageAttachment ? MsgTypeEnum.image
                : attachment instanceof AudioAttachment ? MsgTypeEnum.audio
                : attachment instanceof LocationAttachment ? MsgTypeEnum.location
                : attachment instanceof AVChatAttachment ? MsgTypeEnum.avchat : MsgTypeEnum.custom;
        IMMessage message = new IMMessage(sessionId, sessionType, fromAccount, type, text, attachment);
        message.setRemoteExtension(remoteExtension);
        message.setPushContent(pushContent);
        saveMessageToLocal(message, true);
        return message;
    }

    /** A peer revoked the message with this uuid: it is dropped and the revoke observers told. */
    public void deliverRevoke(String uuid) {
        IMMessage message = find(uuid);
        if (message != null) {
            revokeMessage(message);
            NIMClient.getService(MsgServiceObserve.class).revoke.notify(new RevokeMsgNotification(message));
        }
    }

    private void keep(IMMessage message) {
        synchronized (messages) {
            if (!messages.contains(message)) {
                messages.add(message);
            }
        }
    }

    private void countUnread(IMMessage message) {
        if (message.getDirect() == MsgDirectionEnum.In && message.getConfig() != null && message.getConfig().enableUnreadCount) {
            String key = message.getSessionType() + "/" + message.getSessionId();
            synchronized (unread) {
                Integer count = unread.get(key);
                unread.put(key, count == null ? 1 : count + 1);
            }
        }
    }

    private IMMessage find(String uuid) {
        for (IMMessage message : sorted()) {
            if (message.getUuid().equals(uuid)) {
                return message;
            }
        }
        return null;
    }

    private List<IMMessage> sorted() {
        List<IMMessage> copy;
        synchronized (messages) {
            copy = new ArrayList<IMMessage>(messages);
        }
        Collections.sort(copy, BY_TIME);
        return copy;
    }

    /** Messages of the anchor's conversation beyond its time (up to toTime when above 0), nearest first. */
    private List<IMMessage> query(IMMessage anchor, long toTime, QueryDirectionEnum direction, int limit) {
        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        long from = old && anchor.getTime() <= 0 ? Long.MAX_VALUE : anchor.getTime();
        List<IMMessage> result = new ArrayList<IMMessage>();
        for (IMMessage message : sorted()) {
            long time = message.getTime();
            if (message.getSessionType() == anchor.getSessionType() && TextUtils.equals(message.getSessionId(), anchor.getSessionId())
                    && (old ? time < from && (toTime <= 0 || time > toTime) : time > from && (toTime <= 0 || time < toTime))) {
                result.add(message);
            }
        }
        if (old) {
            Collections.reverse(result);
        }
        return new ArrayList<IMMessage>(result.subList(0, Math.min(Math.max(limit, 0), result.size())));
    }
}
