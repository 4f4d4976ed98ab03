/*
 * Defines the interface an IM backend implements: login and logout, observer setup and teardown,
 * contact and history queries, event subscriptions, and sending, resending, revoking and uploading
 * messages. Most operations return nothing and report their outcome through a callback object.
 * loadMessages is the only query that returns its result directly, and most send methods also
 * return a String. Observers come in register and unregister pairs, so an implementation must undo
 * each registration it makes.
 */
package com.wellebex.multimedia.api;

import android.content.Context;

import com.wellebex.multimedia.callback.FileDownloadCallback;
import com.wellebex.multimedia.callback2.CompletionCallback;
import com.wellebex.multimedia.callback2.CustomMessageSendCallback;
import com.wellebex.multimedia.callback2.HistoryMessageCallback;
import com.wellebex.multimedia.callback2.RecentContactCallback;
import com.wellebex.multimedia.callback2.ResultCallback;
import com.wellebex.multimedia.callback2.UploadCallback;
import com.wellebex.multimedia.callback2.UploadProgressCallback;
import com.wellebex.multimedia.entity.IMUserInfoEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.enums.MultimediaChatTypeEnum;
import com.wellebex.multimedia.upload.UploadManager;

import java.io.File;
import java.util.List;

/**
 * IM 聊天控制器：ChatManager 通过它收发消息、登录登出和查询会话
 */
public interface ChatController {

    /**
     * Takes an Android Context. The interface does not enforce any call order, so callers decide
     * whether this runs before the other methods.
     */
    void initialize(Context context);

    /**
     * A synchronous state check that returns its answer at once, unlike login, which reports
     * through a callback.
     */
    boolean isLoggedOut();

    /** 清除与该帐号单聊会话的未读数 */
    void clearUnreadCount(String account);

    /**
     * Takes no callback, so the caller is not told when logout finishes or whether it fails.
     */
    void logout();

    /** 监听登录数据同步，同步完成后开始接收消息 */
    void observeLoginSyncDataStatus();

    void unregisterMessageObserver();

    void unregisterOnlineStatusObserver();

    void unregisterRevokeObserver();

    void registerRevokeObserver();

    void registerOnlineStatusObserver();

    /**
     * The result arrives asynchronously through resultCallback, so callers must not treat the
     * account as logged in when this method returns.
     */
    void login(String account, String token, ResultCallback resultCallback);

    void queryRecentContacts(RecentContactCallback callback);

    void observeEventChanged(String groupId, boolean forceFetch, UploadProgressCallback callback);

    /**
     * Resolves a list of message uuids to custom message entities and returns them directly rather
     * than through a callback.
     */
    List<BaseCustomMessageEntity> loadMessages(List<String> uuIds);

    /**
     * Pages through history from the anchor, up to limit items. positive picks the paging
     * direction, and chatType picks the kind of session account refers to.
     */
    void loadHistoryMessages(long anchor, int limit, String account, boolean positive, MultimediaChatTypeEnum chatType,
                             HistoryMessageCallback callback);

    /**
     * Same paging as loadHistoryMessages, with a second anchor, firstAnchor, passed alongside the
     * main one.
     */
    void loadHistoryMessagesFrom(long anchor, long firstAnchor, int limit, String account, boolean positive,
                                 MultimediaChatTypeEnum chatType, HistoryMessageCallback callback);

    /**
     * Writes a local tip message into sessionId. The time and patId parameters are boxed Longs, so
     * callers can pass null.
     */
    void saveTipMessage(String sessionId, boolean enableUnreadCount, Long time, String revokeId, Long patId, String patIdStr,
                   String patName, String phone, String classType, String orderId, String dcbId, boolean isFromMe,
                   MultimediaChatTypeEnum chatType);

    /**
     * The listener type is UploadManager, not a callback interface.
     */
    void setMessageListener(UploadManager listener);

    /**
     * Counterpart of subscribeEvent for the same list of session ids.
     */
    void unSubscribeEvent(List<String> sessionIds, CompletionCallback callback);

    /**
     * Subscribes to events for several sessions at once. Completion is reported through the
     * callback.
     */
    void subscribeEvent(long time, List<String> sessionIds, CompletionCallback callback);

    /** 构造并发送文本消息，返回消息 id */
    String sendTextMessage(String text, IMUserInfoEntity userInfo, CustomMessageSendCallback callback);

    /** 按消息 id 重发 */
    void resendMessage(String msgId, IMUserInfoEntity userInfo, CustomMessageSendCallback callback);

    /**
     * Sends a java.io.File message. The returned String mirrors the text-send contract.
     */
    String sendFileMessage(File file, IMUserInfoEntity userInfo, CustomMessageSendCallback callback);

    /**
     * The audio is given by a path String plus a duration, not a File.
     */
    String sendAudioMessage(String path, long duration, IMUserInfoEntity userInfo, CustomMessageSendCallback callback);

    /**
     * Sends an application-defined entity and reports progress through the callback.
     */
    String sendCustomMessage(BaseCustomMessageEntity entity, IMUserInfoEntity userInfo, CustomMessageSendCallback callback);

    /**
     * Overload without a callback, for callers that only need the returned String.
     */
    String sendCustomMessage(BaseCustomMessageEntity entity, IMUserInfoEntity userInfo);

    /** 撤回该 uuid 的消息 */
    void revokeMessage(String uuid, UploadCallback callback);

    /**
     * The callback type is FileDownloadCallback, although the method uploads.
     */
    void uploadFile(File file, FileDownloadCallback callback);
}
