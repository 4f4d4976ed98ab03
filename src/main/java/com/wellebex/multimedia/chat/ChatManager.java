/*
 * Routes the app's instant-messaging features through one shared chat controller and keeps the
 * current IM account and token in memory and in preferences. Loading the class creates the
 * singleton, which registers for app user logout and builds the controller with three listener
 * objects; the controller's events then flow through them. Incoming messages fan out to registered
 * MessageCallback listeners, or are buffered until the first listener is added and then replayed.
 * Login is a guarded sequence: check the flag and feature switch, pick credentials, call the
 * controller, register observers, then report. Logout and release reverse it by clearing
 * credentials and unregistering observers.
 */
package com.wellebex.multimedia.chat;

import android.content.Context;
import android.text.TextUtils;

import com.wellebex.app.AppManager;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.PreferenceUtils;
import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.R;
import com.wellebex.multimedia.api.ChatController;
import com.wellebex.multimedia.callback.FileDownloadCallback;
import com.wellebex.multimedia.controller.impl.NimChatController;
import com.wellebex.multimedia.callback2.AccountCallback;
import com.wellebex.multimedia.callback2.CompletionCallback;
import com.wellebex.multimedia.callback2.CustomMessageCallback;
import com.wellebex.multimedia.callback2.CustomMessageSendCallback;
import com.wellebex.multimedia.callback2.HistoryMessageCallback;
import com.wellebex.multimedia.callback2.ImAccountCallback;
import com.wellebex.multimedia.callback2.ImLoginCallback;
import com.wellebex.multimedia.callback2.MessageCallback;
import com.wellebex.multimedia.callback2.RecentContactCallback;
import com.wellebex.multimedia.callback2.ResultCallback;
import com.wellebex.multimedia.callback2.UploadCallback;
import com.wellebex.multimedia.callback2.UploadProgressCallback;
import com.wellebex.multimedia.entity.IMAccountEntity;
import com.wellebex.multimedia.entity.IMUserInfoEntity;
import com.wellebex.multimedia.entity.im.VideoInNoticeMessageEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAVChatEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAudioEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatEmojiEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatLocationEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatPicEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTextEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTipEntity;
import com.wellebex.multimedia.enums.MultimediaChatTypeEnum;
import com.wellebex.multimedia.upload.UploadManager;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChatManager implements IUserStatusListener {
    /**
     * The static initializer calls getInstance(), so the singleton and the controller are built as
     * soon as the class is first used, whether by getInstance() or by a static method such as
     * isDisconnected().
     */
    private static ChatManager instance = getInstance();
    /**
     * The in-memory credentials used by login() and loginInternal(). They are null until set by
     * loginWithCredentials() and are reset by clearCache().
     */
    private String account;
    private String token;

    private ArrayList<MessageCallback> messageListeners;
    /**
     * Static and assigned once in getInstance(). Most methods below return early or report failure
     * when it is null, but loginInternal() uses it without a check.
     */
    private static ChatController sController;
    /**
     * Holds messages that arrived while no MessageCallback was registered. It is created lazily
     * and replayed to the next listener passed to addMessageListener(), then cleared.
     */
    private ArrayList<BaseCustomMessageEntity> pendingMessages;

    /**
     * Blocks overlapping logins. It is set in loginWithCredentials() and reset on each shown exit:
     * user not logged in, account fetch returning null, the loginInternal() result, and release().
     */
    private boolean loggingIn = false;
    /**
     * Receives every message type from the controller. Each handler forwards to all registered
     * listeners in list order, or appends to pendingMessages when the list is null or empty, so no
     * message is dropped while nothing listens.
     */
    private MessageCallback messageListener = new MessageCallback() {

        @Override
        public void onGetAVChatMessage(MultimediaChatAVChatEntity avChatEntity) {
            if (!InputValidator.isListEmpty(messageListeners)) {
                for (MessageCallback messageListener : messageListeners) {
                    messageListener.onGetAVChatMessage(avChatEntity);
                }
            } else {
                // Created on first use so a manager that always has listeners never allocates the
                // buffer.
                if (pendingMessages == null) {
                    pendingMessages = new ArrayList<>();
                }

                pendingMessages.add(avChatEntity);
            }
        }

        @Override
        public void onGetAudioMessage(MultimediaChatAudioEntity chatAudioEntity) {
            if (!InputValidator.isListEmpty(messageListeners)) {
                for (MessageCallback messageListener : messageListeners) {
                    messageListener.onGetAudioMessage(chatAudioEntity);
                }
            } else {
                if (pendingMessages == null) {
                    pendingMessages = new ArrayList<>();
                }

                pendingMessages.add(chatAudioEntity);
            }
        }

        @Override
        public void onGetCustomMessage(BaseCustomMessageEntity chatCustomMessage) {
            if (!InputValidator.isListEmpty(messageListeners)) {
                for (MessageCallback messageListener : messageListeners) {
                    messageListener.onGetCustomMessage(chatCustomMessage);
                }
            } else {
                if (pendingMessages == null) {
                    pendingMessages = new ArrayList<>();
                }

                pendingMessages.add(chatCustomMessage);
            }
        }

        @Override
        public void onGetEmojiMessage(MultimediaChatEmojiEntity chatEmojiEntity) {
            if (!InputValidator.isListEmpty(messageListeners)) {
                for (MessageCallback messageListener : messageListeners) {
                    messageListener.onGetEmojiMessage(chatEmojiEntity);
                }
            } else {
                if (pendingMessages == null) {
                    pendingMessages = new ArrayList<>();
                }

                pendingMessages.add(chatEmojiEntity);
            }
        }

        @Override
        public void onGetImageMessage(MultimediaChatPicEntity chatPicEntity) {
            if (!InputValidator.isListEmpty(messageListeners)) {
                for (MessageCallback messageListener : messageListeners) {
                    messageListener.onGetImageMessage(chatPicEntity);
                }
            } else {
                if (pendingMessages == null) {
                    pendingMessages = new ArrayList<>();
                }

                pendingMessages.add(chatPicEntity);
            }
        }

        @Override
        public void onGetLocationMessage(MultimediaChatLocationEntity locationEntity) {
            if (!InputValidator.isListEmpty(messageListeners)) {
                for (MessageCallback messageListener : messageListeners) {
                    messageListener.onGetLocationMessage(locationEntity);
                }
            } else {
                if (pendingMessages == null) {
                    pendingMessages = new ArrayList<>();
                }

                pendingMessages.add(locationEntity);
            }
        }

        @Override
        public void onGetTextMessage(MultimediaChatTextEntity multimediaChatTextEntity) {

            if (!InputValidator.isListEmpty(messageListeners)) {
                for (MessageCallback messageListener : messageListeners) {
                    messageListener.onGetTextMessage(multimediaChatTextEntity);
                }
            } else {
                if (pendingMessages == null) {
                    pendingMessages = new ArrayList<>();
                }

                pendingMessages.add(multimediaChatTextEntity);
            }
        }

        @Override
        public void onGetTipMessage(MultimediaChatTipEntity textEntity) {

            if (!InputValidator.isListEmpty(messageListeners)) {
                for (MessageCallback messageListener : messageListeners) {
                    messageListener.onGetTipMessage(textEntity);
                }
            } else {
                if (pendingMessages == null) {
                    pendingMessages = new ArrayList<>();
                }

                pendingMessages.add(textEntity);
            }
        }
    };

    /**
     * Null until the first addIMListener(). Unlike messages, login and logout events that arrive
     * with no listener are not buffered; they are simply lost.
     */
    private ArrayList<ImLoginCallback> imListeners;
    /**
     * Passed to the controller in getInstance(). Login events are only forwarded. On logout the
     * stored credentials and observers are cleared first, so listeners see an already reset
     * manager.
     */
    private ImLoginCallback loginListener = new ImLoginCallback() {

        @Override
        public void onIMLogin() {
            if (imListeners != null) {
                for (ImLoginCallback listener : imListeners) {
                    listener.onIMLogin();
                }
            }
        }

        @Override
        public void onIMLogout() {
            // 清除本地帐号缓存
            instance.clearCache();
            release();

            if (imListeners != null) {
                for (ImLoginCallback listener : imListeners) {
                    listener.onIMLogout();
                }
            }

        }
    };

    /**
     * Turns each custom message from the controller into a saved tip message. A chat type of 0
     * maps to SINGLE and any other value to TEAM; for example 1 or 2 both give TEAM. The two
     * boolean arguments are always false here.
     */
    private CustomMessageCallback customMessageListener = new CustomMessageCallback() {

        @Override
        public void onCustomMessage(BaseCustomMessageEntity customMsgEntity) {
            if (sController != null) {
                sController.saveTipMessage(customMsgEntity.getSessionId(), false, customMsgEntity.getTime(), customMsgEntity.getMsgId(),
                        customMsgEntity.getPatId(), customMsgEntity.getPatIdStr(), customMsgEntity.getPatName(), null,
                        customMsgEntity.getClassType(), customMsgEntity.getOrderId(), customMsgEntity.getDcbId(),
                        false, customMsgEntity.getChatType() == 0 ? MultimediaChatTypeEnum.SINGLE : MultimediaChatTypeEnum.TEAM);
            }
        }
    };

    /**
     * 获取 ChatManager 实例
     */
    public static ChatManager getInstance() {
        // Created once, inside the class lock. The new instance registers with WellebexUserManager
        // so that a user logout reaches onUserLogout(). The controller gets the application
        // context, so it never holds an Activity.
        if (instance == null) {
            // Double-checked creation: the inner test keeps a second thread that waited on the
            // lock from building another instance and controller.
            synchronized (ChatManager.class) {
                if (instance == null) {
                    instance = new ChatManager();
                    WellebexUserManager.getInstance().register(instance);
                    Context mContext = AppManager.getInstance().getApplication().getApplicationContext();
                    // The controller keeps references to the singleton's three listener fields.
                    // They are initialized in the constructor, so none of them is null at this
                    // point.
                    sController = new NimChatController(instance.messageListener, instance.loginListener, instance.customMessageListener);
                    // initialize() runs once, right after construction, before any other
                    // controller call made through this class.
                    sController.initialize(mContext);
                }
            }
        }
        return instance;
    }

    public static boolean isDisconnected() {
        // With no controller, this reports disconnected, so callers try a login.
        if (sController == null) {
            return true;
        }

        return sController.isLoggedOut();
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        // An app user logout becomes a full IM logout, including removal of the stored account and
        // token.
        logout();
    }

    /**
     * 清除本地缓存
     */
    public void clearCache() {
        // Both preference entries are removed, so a later login without arguments finds nothing
        // stored and must fetch the account through AccountCallback.
        PreferenceUtils.removePreference("wellebexDocIMXml", "wellebexDocIMAccount");
        PreferenceUtils.removePreference("wellebexDocIMXml", "wellebexDocIMToken");

        // Only the in-memory fields are reset here. The controller session stays as is; logout()
        // and the logout listener call release() for that.
        if (instance != null) {
            account = null;
            token = null;
        }
    }

    public void observeLoginSyncDataStatus() {
        if (sController == null) {
            return;
        }
        sController.observeLoginSyncDataStatus();
    }

    /**
     * 注销
     */
    public void logout() {
        // Unlike resetSession(), this also clears the stored credentials. The controller's
        // logout() is reached twice: once inside release() and once below.
        clearCache();
        release();
        if (sController == null) {
            return;
        }
        sController.logout();
    }

    /**
     * 重置会话
     */
    public void resetSession() {
        // Ends the session and observers but keeps account and token in memory and preferences, so
        // a later login() can reconnect without fetching a new account.
        release();
        if (sController == null) {
            return;
        }
        sController.logout();
    }

    public void release() {
        // Resetting the flag here lets a new login start even if an earlier one never returned.
        loggingIn = false;
        if (sController != null) {
            // Unregisters the online-status and revoke observers that loginInternal() registers
            // after a successful login, along with the message observer.
            sController.logout();
            sController.unregisterMessageObserver();
            sController.unregisterOnlineStatusObserver();
            sController.unregisterRevokeObserver();
        }
    }

    /**
     * 移除消息监听。
     */
    public void removeMessageListener(MessageCallback callback) {
        // When the last listener is removed, new incoming messages are buffered again in
        // pendingMessages.
        if (callback != null && messageListeners != null && messageListeners.contains(callback)) {
            messageListeners.remove(callback);
        }
    }

    /**
     * 派发缓存消息至新注册的 Listener
     *
     * @param listener
     */
    private void dispatchPendingMessages(MessageCallback listener) {
        // Replays buffered messages in arrival order to this one listener only, using the concrete
        // type to pick the callback method.
        if (!InputValidator.isListEmpty(pendingMessages)) {
            for (int i = 0; i < pendingMessages.size(); i++) {
                BaseCustomMessageEntity pendingMessage = pendingMessages.get(i);
                if (pendingMessage instanceof MultimediaChatTextEntity) {
                    listener.onGetTextMessage((MultimediaChatTextEntity) pendingMessage);
                } else if (pendingMessage instanceof MultimediaChatPicEntity) {
                    listener.onGetImageMessage((MultimediaChatPicEntity) pendingMessage);
                } else if (pendingMessage instanceof MultimediaChatAudioEntity) {
                    listener.onGetAudioMessage((MultimediaChatAudioEntity) pendingMessage);
                } else if (pendingMessage instanceof MultimediaChatEmojiEntity) {
                    listener.onGetEmojiMessage((MultimediaChatEmojiEntity) pendingMessage);
                } else if (pendingMessage instanceof MultimediaChatLocationEntity) {
                    listener.onGetLocationMessage((MultimediaChatLocationEntity) pendingMessage);
                } else if (pendingMessage instanceof MultimediaChatTipEntity) {
                    listener.onGetTipMessage((MultimediaChatTipEntity) pendingMessage);
                } else {
                    // A video notice is delivered only when it is the last buffered entry. For
                    // [text, videoNotice, videoNotice] (size 3), the one at index 1 is skipped
                    // because 1 < 2, and the one at index 2 is delivered.
                    if (i < pendingMessages.size() - 1) {
                        //视频通知仅在位于最后一条时派发
                        if (pendingMessage instanceof VideoInNoticeMessageEntity) {
                            continue;
                        }
                    }
                    listener.onGetCustomMessage(pendingMessage);
                }
            }

            // Clearing after the replay means a second listener added later does not get the same
            // messages again.
            pendingMessages.clear();
        }
    }

    /**
     * 移除 IM 监听。
     */
    public void removeIMListener(ImLoginCallback callback) {
        if (callback != null && imListeners != null && imListeners.contains(callback)) {
            imListeners.remove(callback);
        }
    }

    public void clearUnreadCount(String user_name) {
        if (sController == null) {
            return;
        }

        sController.clearUnreadCount(user_name);
    }

    public List<BaseCustomMessageEntity> loadMessages(List<String> names) {
        if (sController == null) {
            // Null here is distinct from an empty list returned by the controller, so callers can
            // tell that no controller exists.
            return null;
        }

        return sController.loadMessages(names);
    }

    public String sendTextMessage(String filePath, IMUserInfoEntity sendPeople, CustomMessageSendCallback callback) {
        if (sController == null) {
            // Returns whatever string the controller gives for the sent message, or null with no
            // controller. The first argument is passed through unchanged.
            return null;
        }

        return sController.sendTextMessage(filePath, sendPeople, callback);
    }

    /**
     * 手动登录IM
     *
     * @param account     IM 帐号
     * @param token       IM token
     * @param loginResult 登录回调接口
     */
    public void loginWithCredentials(String account, String token, final ResultCallback loginResult) {
        // A call made while a login is running returns at once without calling loginResult, so
        // that caller gets no result.
        if (loggingIn) {
            return;
        }

        // When the resource switch turns IM off, this returns before loggingIn is set and without
        // calling loginResult.
        if (!AppManager.getInstance().getApplication().getApplicationContext().getResources().getBoolean(R.bool.wellebex_app_use_im)) {
            return;
        }

        loggingIn = true;

        // Fails fast with (false, null) when the app user is not really logged in, and clears the
        // flag that was just set.
        if (!WellebexUserManager.isUserRealLogined()) {
            if (loginResult != null) {
                loginResult.onResult(false, null);
            }
            loggingIn = false;
            return;
        }
        // Credentials are chosen in order: both arguments if neither is empty, else the stored
        // preference pair, else a remote fetch.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            this.account = account;
            this.token = token;
        } else {
            this.account = (String) PreferenceUtils.getObject(
                    "wellebexDocIMXml",
                    "wellebexDocIMAccount");
            this.token = (String) PreferenceUtils.getObject(
                    "wellebexDocIMXml",
                    "wellebexDocIMToken");

            if (TextUtils.isEmpty(this.account) || TextUtils.isEmpty(this.token)) {
                // The fetch is asynchronous. The method returns at once and login continues inside
                // onAccount, with loggingIn still true.
                AccountCallback.create(AppManager.getInstance().getApplication().getApplicationContext()).fetchAccount(new ImAccountCallback() {

                    @Override
                    public void onAccount(IMAccountEntity imAccount) {
                        // 异常情况，没取到账号
                        if (imAccount == null) {
                            if (loginResult != null) {
                                loginResult.onResult(false, null);
                            }

                            loggingIn = false;
                            return;
                        }

                        // The fetched pair is written to preferences before login is tried, so it
                        // stays stored even if the login fails.
                        ChatManager.this.account = imAccount.getAccount();
                        ChatManager.this.token = imAccount.getToken();
                        PreferenceUtils.putObject("wellebexDocIMXml", "wellebexDocIMAccount", ChatManager.this.account);
                        PreferenceUtils.putObject("wellebexDocIMXml", "wellebexDocIMToken", ChatManager.this.token);
                        loginInternal(loginResult);
                    }
                });
                return;
            }
        }
        // Reached when arguments or stored preferences supplied the credentials.
        loginInternal(loginResult);


    }

    /**
     * Logs in with the account and token fields rather than parameters, so callers must set them
     * first.
     */
    private void loginInternal(final ResultCallback loginResult) {
        sController.login(account, token, new ResultCallback() {
            @Override
            public void onResult(boolean isSuccessful, String errorMessage) {
                if (isSuccessful) {
                    // Stores the pair again on success. saveCredentials() skips the write if
                    // either value is empty.
                    saveCredentials(account, token);
                    AppManager.getInstance().getLogger().log("-------- IM登录成功2！--------");
                    sController.registerOnlineStatusObserver();
                    // Observers are registered only after a successful login, so a failed login
                    // leaves nothing for release() to undo beyond the logout call.
                    sController.registerRevokeObserver();
                    // observeLoginSyncDataStatus() runs once the post-login setup calls have run;
                    // message receipt starts when login data sync completes.
                    observeLoginSyncDataStatus();
                }

                if (null != loginResult) {
                    loginResult.onResult(isSuccessful, errorMessage);
                }

                // Cleared after loginResult runs, so a login started from inside that callback is
                // still blocked by the flag and returns at once.
                loggingIn = false;
            }
        });

    }

    public void queryRecentContacts(RecentContactCallback callback) {
        if (sController == null) {
            return;
        }

        sController.queryRecentContacts(callback);
    }

    public void login(ResultCallback callback) {
        // Uses the current fields. After clearCache() they are null, which sends
        // loginWithCredentials() to the stored preferences or the remote fetch.
        loginWithCredentials(account, token, callback);
    }

    public void observeEventChanged(String content, boolean businessEnvironment, UploadProgressCallback callback) {
        if (sController != null) {
            sController.observeEventChanged(content, businessEnvironment, callback);
        }
    }

    public void loadHistoryMessages(long patientId, int avChatType, final String patientImAccount, final boolean resend, final MultimediaChatTypeEnum chatType, HistoryMessageCallback callback) {
        if (sController == null) {
            return;
        }

        sController.loadHistoryMessages(patientId, avChatType, patientImAccount, resend, chatType, callback);
    }

    /**
     * 注册消息监听。
     */
    public void addMessageListener(MessageCallback callback) {
        // A null callback is ignored, so it never reaches dispatchPendingMessages().
        if (callback == null) {
            return;
        }

        if (messageListeners == null) {
            messageListeners = new ArrayList<>();
        }

        // Duplicates are skipped, but buffered messages are still replayed to a callback that was
        // already registered.
        if (!messageListeners.contains(callback)) {
            messageListeners.add(callback);
        }

        dispatchPendingMessages(callback);
    }


    /**
     * 注册 IM 监听。
     */
    public void addIMListener(ImLoginCallback callback) {
        // Adds without duplicates. No stored login state is replayed to the new listener.
        if (callback == null) {
            return;
        }

        if (imListeners == null) {
            imListeners = new ArrayList<>();
        }

        if (!imListeners.contains(callback)) {
            imListeners.add(callback);
        }
    }

    public void resendMessage(String filePath, IMUserInfoEntity sendPeople, CustomMessageSendCallback callback) {
        if (sController != null) {
            sController.resendMessage(filePath, sendPeople, callback);
        } else {
            if (callback != null) {
                // Without a controller, failure is reported with null and 0 arguments rather than
                // by returning silently as the other send methods do.
                callback.onSendError(null, 0, null);
            }
        }
    }

    public void revokeMessage(String uuid, UploadCallback callback) {
        if (sController == null) {
            return;
        }

        sController.revokeMessage(uuid, callback);
    }

    public String sendAudioMessage(String audioPath, long audioTimeLength, IMUserInfoEntity sendPeople, CustomMessageSendCallback callback) {
        if (sController == null) {
            return null;
        }

        return sController.sendAudioMessage(audioPath, audioTimeLength, sendPeople, callback);
    }

    public void saveTipMessage(String sessionId, boolean businessSessionId, Long time, String messageId, Long patientId, String messageType, String patientName, String classType, String orderId, String dcbId, boolean recreate, MultimediaChatTypeEnum chatType) {
        if (sController == null) {
            return;
        }

        // Inserts null as the sixth argument and passes the remaining values in order to the
        // thirteen-argument overload.
        saveTipMessage(sessionId, businessSessionId, time, messageId, patientId, null, messageType, patientName, classType, orderId, dcbId, recreate, chatType);
    }

    public void saveTipMessage(String sessionIdStr, boolean isIntoBiz, Long diagnosticTime, String patientTempId, Long referrerId, String oppositeId, String oppositeName, String patientName,
                                       String classTypeStr, String doctorAdviceId, String operMachineId, boolean isRevisit, MultimediaChatTypeEnum chatType) {
        if (sController == null) {
            return;
        }

        sController.saveTipMessage(sessionIdStr, isIntoBiz, diagnosticTime, patientTempId, referrerId, oppositeId, oppositeName, patientName, classTypeStr, doctorAdviceId, operMachineId, isRevisit, chatType);
    }

    public void setMessageListener(UploadManager userConfig) {
        if (sController == null) {
            return;
        }

        // Hands the UploadManager to the controller; with no controller the call does nothing.
        sController.setMessageListener(userConfig);
    }

    public void unSubscribeEvent(List<String> messages, CompletionCallback callback) {
        if (sController != null) {
            sController.unSubscribeEvent(messages, callback);
        } else {
            // Without a controller, the failure is reported through onFailed().
            if (callback != null) {
                callback.onFailed();
            }
        }
    }

    public void subscribeEvent(long patientModel, List<String> messages, CompletionCallback callback) {
        if (sController != null) {
            sController.subscribeEvent(patientModel, messages, callback);
        } else {
            // Same as above: onFailed() is called when no controller exists.
            if (callback != null) {
                callback.onFailed();
            }
        }
    }

    public void loadHistoryMessagesFrom(long patientId, long businessPatientId, int avChatType, final String patientImAccount, final boolean resend, final MultimediaChatTypeEnum chatType, HistoryMessageCallback callback) {
        if (sController == null) {
            return;
        }

        sController.loadHistoryMessagesFrom(patientId, businessPatientId, avChatType, patientImAccount, resend, chatType, callback);
    }

    /**
     * 发送自定义消息，不带发送回调
     */
    public String sendCustomMessage(BaseCustomMessageEntity message, IMUserInfoEntity sendPeople) {
        // The no-callback form; the result is the controller's string, or null with no controller.
        if (sController == null) {
            return null;
        }

        return sController.sendCustomMessage(message, sendPeople);
    }

    public String sendCustomMessage(BaseCustomMessageEntity chatCustomModel, IMUserInfoEntity sendPeople, CustomMessageSendCallback callback) {
        if (sController == null) {
            return null;
        }

        return sController.sendCustomMessage(chatCustomModel, sendPeople, callback);
    }

    /**
     * 发送文件
     */
    public String sendFile(File file, IMUserInfoEntity sendPeople, CustomMessageSendCallback callback) {
        if (sController == null) {
            return null;
        }

        // Forwards to the controller's sendFileMessage(), returning its string or null with no
        // controller.
        return sController.sendFileMessage(file, sendPeople, callback);
    }

    /**
     * 上传文件
     *
     * @param file
     * @param callback
     */
    public void uploadFile(File file, FileDownloadCallback callback) {
        if (sController == null) {
            // With no controller this returns without calling the callback, so the caller gets no
            // progress or result.
            return;
        }

        sController.uploadFile(file, callback);
    }

    //=================私有方法===================

    /**
     * 保存帐号和token
     *
     * @param account IM 帐号
     * @param token   IM 密码
     */
    private void saveCredentials(String account, String token) {
        // Requires both values, so an empty account or token never overwrites the stored pair.
        if (StringUtils.isEmpty(account) || StringUtils.isEmpty(token)) {
            return;
        }

        PreferenceUtils.putObject("wellebexDocIMXml", "wellebexDocIMAccount", account);
        PreferenceUtils.putObject("wellebexDocIMXml", "wellebexDocIMToken", token);
    }
}
