/*
 * Bridges the app's chat interface to the NIM instant-messaging SDK. It logs in and out, registers
 * SDK observers, sends text, image, audio and custom messages, and turns stored or fetched
 * IMMessage objects back into the app's message entities. Every outgoing message gets a remote
 * extension map (classType, orderId, and patient or doctor fields), and the history and uuid
 * lookups later read those same keys back. All sends share one path, sendMessageWithExtras, which
 * builds a display entity, registers the uuid with the UploadManager and reports the SDK result
 * through a CustomMessageSendCallback. The status and progress observers report into that same
 * UploadManager, which setMessageListener sets, so initialize and setMessageListener should run
 * before sending. Online-state subscriptions keep one observer per publisher in a map, so that the
 * same instance can later be unregistered.
 */
package com.wellebex.multimedia.controller.impl;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.wellebex.app.AppManager;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.R;
import com.wellebex.multimedia.callback.FileDownloadCallback;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.multimedia.contants.MessageDetailType;
import com.wellebex.multimedia.contants.MessageSourceType;
import com.wellebex.multimedia.entity.IMUserInfoEntity;
import com.wellebex.multimedia.entity.RecentContactEntity;
import com.wellebex.multimedia.entity.im.ArticleMsgEntity;
import com.wellebex.multimedia.entity.im.ChatHistoryMessageEntity;
import com.wellebex.multimedia.entity.im.CheckMessageEntity;
import com.wellebex.multimedia.entity.im.CommonNoticeMessageEntity;
import com.wellebex.multimedia.entity.im.ConsCanSubReportMessageEntity;
import com.wellebex.multimedia.entity.im.ConsOpinionMessageEntity;
import com.wellebex.multimedia.entity.im.ConsOverTimeMessageEntity;
import com.wellebex.multimedia.entity.im.ConsPrescriptionMessageEntity;
import com.wellebex.multimedia.entity.im.ConsReportMessageEntity;
import com.wellebex.multimedia.entity.im.ConsSystemMessageEntity;
import com.wellebex.multimedia.entity.im.ConsulationEndingMessageEntity;
import com.wellebex.multimedia.entity.im.ConsummatePatMessageEntity;
import com.wellebex.multimedia.entity.im.ConsummatePatSuccessMessageEntity;
import com.wellebex.multimedia.entity.im.DeleteOrResetPatMessageEntity;
import com.wellebex.multimedia.entity.im.DiscoverMsgEntity;
import com.wellebex.multimedia.entity.im.DocAdviceMsgEntity;
import com.wellebex.multimedia.entity.im.DocumentMessageEntity;
import com.wellebex.multimedia.entity.im.DrugOrderMessageEntity;
import com.wellebex.multimedia.entity.im.FollowupPlanCreateEntity;
import com.wellebex.multimedia.entity.im.FollowupPlanFinishEntity;
import com.wellebex.multimedia.entity.im.GiftConversationMsgEntity;
import com.wellebex.multimedia.entity.im.GiftConversationSuccessMsgEntity;
import com.wellebex.multimedia.entity.im.GoodsOrderMessageEntity;
import com.wellebex.multimedia.entity.im.GroupMessageEntity;
import com.wellebex.multimedia.entity.im.GroupRoomRefreshMsgEntity;
import com.wellebex.multimedia.entity.im.GroupVideoHangupMsgEntity;
import com.wellebex.multimedia.entity.im.GroupVideoInMsgEntity;
import com.wellebex.multimedia.entity.im.GroupVideoOverTimeMsgEntity;
import com.wellebex.multimedia.entity.im.GroupVideoRefuseMsgEntity;
import com.wellebex.multimedia.entity.im.InspectionMessageEntity;
import com.wellebex.multimedia.entity.im.MedicalReportEntity;
import com.wellebex.multimedia.entity.im.MeetingLiveShareMsgEntity;
import com.wellebex.multimedia.entity.im.OpenReportMessageEntity;
import com.wellebex.multimedia.entity.im.PatEducationArticleEntity;
import com.wellebex.multimedia.entity.im.PatReportAcceptMsgEntity;
import com.wellebex.multimedia.entity.im.PatReportInfoMsgEntity;
import com.wellebex.multimedia.entity.im.PatReportInfoNewMsgEntity;
import com.wellebex.multimedia.entity.im.PatientDeleteMessageEntity;
import com.wellebex.multimedia.entity.im.PatientMessageEntity;
import com.wellebex.multimedia.entity.im.PersonalServiceEntity;
import com.wellebex.multimedia.entity.im.PreChatConsummatePatEntity;
import com.wellebex.multimedia.entity.im.PreChatInfoEntity;
import com.wellebex.multimedia.entity.im.PrescriptionDemoMessageEntity;
import com.wellebex.multimedia.entity.im.PrescriptionMessageEntity;
import com.wellebex.multimedia.entity.im.PrescriptionOldMessageEntity;
import com.wellebex.multimedia.entity.im.PreviewExaMineMsgEntity;
import com.wellebex.multimedia.entity.im.QuestionAimMessageEntity;
import com.wellebex.multimedia.entity.im.QuestionnaireMsgEntity;
import com.wellebex.multimedia.entity.im.QueueStatusMessageEntity;
import com.wellebex.multimedia.entity.im.RegInfoMsgEntity;
import com.wellebex.multimedia.entity.im.RevisitCardMessageEntity;
import com.wellebex.multimedia.entity.im.RevisitRemindMessageEntity;
import com.wellebex.multimedia.entity.im.SchedulingMessageEntity;
import com.wellebex.multimedia.entity.im.SelfPayMessageEntity;
import com.wellebex.multimedia.entity.im.ServiceBagMessageEntity;
import com.wellebex.multimedia.entity.im.SessionSwitchMessageEntity;
import com.wellebex.multimedia.entity.im.SubjectMsgEntity;
import com.wellebex.multimedia.entity.im.TrainingCourseMsgEntity;
import com.wellebex.multimedia.entity.im.TreatmentEndingMessageEntity;
import com.wellebex.multimedia.entity.im.TreatmentEndingResponseEntity;
import com.wellebex.multimedia.entity.im.TriageDetailMessageEntity;
import com.wellebex.multimedia.entity.im.TriageMessageEntity;
import com.wellebex.multimedia.entity.im.VideoBreakMessageEntity;
import com.wellebex.multimedia.entity.im.VideoCancelMessageEntity;
import com.wellebex.multimedia.entity.im.VideoFinishEntity;
import com.wellebex.multimedia.entity.im.VideoInNoticeMessageEntity;
import com.wellebex.multimedia.entity.im.VideoOverTimeMessageEntity;
import com.wellebex.multimedia.entity.im.VideoRefuseMessageEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAVChatEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAudioEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatEmojiEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatLocationEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatPicEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTextEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTipEntity;
import com.wellebex.multimedia.enums.ChatMsgStatusEnum;
import com.wellebex.multimedia.enums.MultimediaChatTypeEnum;
import com.wellebex.multimedia.image.ChatMsgUtils;
import com.wellebex.multimedia.callback2.ActionCallback;
import com.wellebex.multimedia.callback2.CompletionCallback;
import com.wellebex.multimedia.callback2.CustomMessageCallback;
import com.wellebex.multimedia.callback2.CustomMessageSendCallback;
import com.wellebex.multimedia.callback2.HistoryMessageCallback;
import com.wellebex.multimedia.callback2.ImLoginCallback;
import com.wellebex.multimedia.callback2.MessageCallback;
import com.wellebex.multimedia.callback2.RecentContactCallback;
import com.wellebex.multimedia.callback2.ResultCallback;
import com.wellebex.multimedia.callback2.UploadCallback;
import com.wellebex.multimedia.callback2.UploadProgressCallback;
import com.wellebex.multimedia.api.ChatController;
import com.wellebex.multimedia.observer.ChatMessageObserver;
import com.wellebex.multimedia.observer.OnlineStatusObserver;
import com.wellebex.multimedia.observer.RevokeMessageObserver;
import com.wellebex.multimedia.parser.attach.CustomAttachMent;
import com.wellebex.multimedia.parser.attach.StickerAttachMent;
import com.wellebex.multimedia.upload.UploadManager;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.event.EventSubscribeService;
import com.netease.nimlib.sdk.event.EventSubscribeServiceObserver;
import com.netease.nimlib.sdk.event.model.Event;
import com.netease.nimlib.sdk.event.model.EventSubscribeRequest;
import com.netease.nimlib.sdk.event.model.NimEventType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.nos.NosService;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 云信实现
 */
public class NimChatController implements ChatController {
    /**
     * Implements ChatController on top of the NIM client. Most entry points catch and drop every
     * exception, so a failure inside the SDK call shows up only as a callback that never fires or
     * a default return value.
     */
    private Context context;
    /**
     * Callbacks that notifySyncFinished runs when login data sync completes. That method empties
     * the list right after calling each entry's onAction, so a callback placed here fires for a
     * single completion only.
     */
    private ArrayList<ActionCallback> listeners = new ArrayList<ActionCallback>();

    /**
     * SDK observer for incoming messages, wrapping the MessageCallback given to the constructor.
     * The same instance is passed to observeReceiveMessage first with true and later with false.
     * That is what lets unregisterMessageObserver remove exactly what registerMessageObserver
     * added.
     */
    private Observer<List<IMMessage>> messageObserver;
    /**
     * Observer for login status changes, wrapping the ImLoginCallback.
     * registerOnlineStatusObserver and unregisterOnlineStatusObserver hand this one instance to
     * the SDK as a pair.
     */
    private Observer<StatusCode> onlineStatusObserver;
    /**
     * Observer for revoke notifications, wrapping the CustomMessageCallback. Keeping one instance
     * is what lets the unregister call match the earlier register call.
     */
    private Observer<RevokeMsgNotification> revokeObserver;
    /**
     * Set by setMessageListener and null until then. The status and progress observers return early
     * while it is null, so sends made before that call are never tracked.
     */
    private UploadManager sendListener;

    /**
     * notifySyncFinished removes hideRunnable from this handler's queue, and does so only when
     * hideRunnable is non-null.
     */
    private Handler handler;
    private Runnable hideRunnable;
    /**
     * Maps a publisher account to the event observer that observeEventChanged registered for it
     * with positive true. The instance is kept because unregistering with the SDK takes the same
     * object that was registered, and a freshly built observer would not match. There is one entry
     * per publisher, and a later put for the same account replaces the stored one.
     */
    private Map<String, Observer<List<Event>>> eventObservers = new HashMap<String, Observer<List<Event>>>();

    /**
     * The three SDK observers are created here but not registered. Registration happens later in
     * registerRevokeObserver, registerOnlineStatusObserver and registerMessageObserver, and
     * removal in unregisterRevokeObserver, unregisterOnlineStatusObserver and
     * unregisterMessageObserver.
     */
    public NimChatController(MessageCallback messageCallback,
                             ImLoginCallback imLoginCallback,
                             CustomMessageCallback customMessageCallback) {
        LoginSyncStatus syncStatus = LoginSyncStatus.NO_BEGIN;
        messageObserver = new ChatMessageObserver(messageCallback);
        onlineStatusObserver = new OnlineStatusObserver(imLoginCallback);
        revokeObserver = new RevokeMessageObserver(customMessageCallback);
    }

    /**
     * Shared by both history loaders. anchor and roamMsgAnchorTime are message times, and a
     * roamMsgAnchorTime of -1 means no second anchor was given. asc true picks the local database
     * queries (queryMessageListEx), and false picks the server pulls. SDK failures and exceptions
     * reach historyCallback as (null, false, 0). Success goes through deliverHistory, which does
     * the conversion.
     */
    private void queryHistory(long anchor, long roamMsgAnchorTime, int limit, String account, boolean asc, MultimediaChatTypeEnum msgType, final HistoryMessageCallback historyCallback) {
        RequestCallback<List<IMMessage>> callback = new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> messages) {
                deliverHistory(messages, historyCallback);
            }

            @Override
            public void onFailed(int i) {
                if (historyCallback != null) {
                    historyCallback.onGetHistoryMessage(null, false, 0);
                }
            }

            @Override
            public void onException(Throwable throwable) {
                if (historyCallback != null) {
                    historyCallback.onGetHistoryMessage(null, false, 0);
                }
            }
        };
        try {
            // The session type follows the caller's chat type. Only TEAM maps to a team session;
            // any other value, including null, is queried as a one-to-one session.
            SessionTypeEnum sessionType = SessionTypeEnum.P2P;
            if (MultimediaChatTypeEnum.TEAM == msgType) {
                sessionType = SessionTypeEnum.Team;
            }
            // In the ascending branch each real anchor is moved back by one millisecond before
            // querying. For example, an anchor of 1700 becomes 1699, so the query starts just
            // before that instant rather than at it.
            if (asc) {
                // The -1 guard keeps the "no second anchor" marker intact. Without it, -1 would
                // become -2, the test below would no longer see -1, and the older-direction query
                // would run with a meaningless anchor time.
                if (roamMsgAnchorTime != -1) {
                    roamMsgAnchorTime -= 1;
                }
                // anchor has no such guard and is always decremented in this branch, even though
                // the query ignores it when a roam anchor is present.
                anchor -= 1;
                if (roamMsgAnchorTime == -1) {
                    // No roam anchor: read up to limit locally stored messages newer than anchor.
                    // An empty message of this session serves as the time anchor.
                    NIMClient.getService(MsgService.class).queryMessageListEx(MessageBuilder.createEmptyMessage(account, sessionType, anchor), QueryDirectionEnum.QUERY_NEW, limit, false).setCallback(callback);
                } else {
                    // Roam anchor given: read locally stored messages older than that time
                    // instead. anchor plays no part in this query.
                    NIMClient.getService(MsgService.class).queryMessageListEx(MessageBuilder.createEmptyMessage(account, sessionType, roamMsgAnchorTime), QueryDirectionEnum.QUERY_OLD, limit, false).setCallback(callback);
                }
            } else {
                if (roamMsgAnchorTime == -1) {
                    // Descending without a roam anchor: pull up to limit messages from the server,
                    // starting at anchor.
                    NIMClient.getService(MsgService.class).pullMessageHistory(MessageBuilder.createEmptyMessage(account, sessionType, anchor), limit, false).setCallback(callback);
                } else {
                    // Descending with a roam anchor: the server pull starts at roamMsgAnchorTime,
                    // uses anchor as the far time bound, and goes toward older messages.
                    NIMClient.getService(MsgService.class).pullMessageHistoryEx(MessageBuilder.createEmptyMessage(account, sessionType, roamMsgAnchorTime), anchor, limit, QueryDirectionEnum.QUERY_OLD, false).setCallback(callback);
                }
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void logout() {
        try {
            NIMClient.getService(AuthService.class).logout();
        } catch (Exception ex) {
        }
    }

    @Override
    public boolean isLoggedOut() {
        // Returns true for statuses where the SDK will not log back in by itself, and for plain
        // UNLOGIN. If reading the status throws, the method falls through and answers false,
        // meaning "not logged out".
        try {
            StatusCode statusCode = NIMClient.getStatus();
            return statusCode.wontAutoLogin() || statusCode == StatusCode.UNLOGIN;
        } catch (Exception ex) {
        }
        return false;
    }

    /**
     * Registers revokeObserver for revoke notifications. unregisterRevokeObserver() removes the
     * same instance, so the two calls form a pair.
     */
    @Override
    public void registerRevokeObserver() {
        try {
            if (revokeObserver == null) {
                return;
            }
            NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(revokeObserver, true);
        } catch (Exception ex) {
        }
    }

    /**
     * Unregisters onlineStatusObserver (false). Its registration is in
     * registerOnlineStatusObserver, which passes true.
     */
    @Override
    public void unregisterOnlineStatusObserver() {
        try {
            if (onlineStatusObserver == null) {
                return;
            }
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, false);
        } catch (Exception ex) {
        }
    }

    /**
     * Unregisters revokeObserver, undoing registerRevokeObserver.
     */
    @Override
    public void unregisterRevokeObserver() {
        try {
            if (revokeObserver == null) {
                return;
            }
            NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(revokeObserver, false);
        } catch (Exception ex) {
        }
    }

    @Override
    public void unregisterMessageObserver() {
        try {
            if (messageObserver == null) {
                return;
            }
            // Passing false with the same instance undoes registerMessageObserver. Each login sync
            // completion registers it again, so this call is the way to stop delivery.
            NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, false);
        } catch (Exception ex) {
        }
    }

    /**
     * Each call registers a new attachment progress observer and keeps no reference to it.
     * Progress becomes a whole-number percentage string, which is reported to sendListener
     * together with the message uuid. The uuid is how the UploadManager matches the event to the
     * task added at send time.
     */
    public void registerProgressObserver() {
        Observer<AttachmentProgress> observer = new Observer<AttachmentProgress>() {
            @Override
            public void onEvent(AttachmentProgress progress) {
                // A zero total would make BigDecimal.divide throw ArithmeticException, so such
                // events are dropped before dividing. Events that arrive before setMessageListener
                // are dropped too, because sendListener is still null.
                if (sendListener == null || progress == null || progress.getTotal() == 0) {
                    return;
                }
                BigDecimal transferred = new BigDecimal(progress.getTransferred());
                BigDecimal total = new BigDecimal(progress.getTotal());
                try {
                    // Divides to two decimals with HALF_EVEN rounding, then scales to a percent.
                    // Example: 1 of 3 bytes gives 0.33, so 33 is reported, and 2 of 3 gives 0.67,
                    // so 67. 5 of 8 gives 0.625, which rounds to the even digit 0.62 and reports
                    // 62.
                    double doubleValue = transferred.divide(total, 2, RoundingMode.HALF_EVEN).doubleValue();
                    int number = (int) Math.round(doubleValue * 100);
                    // String.format receives only the digits, so the value passed on is the number
                    // as text, such as "33", with no percent sign.
                    sendListener.notifyProgress(String.format(String.valueOf(number)), progress.getUuid());
                } catch (Exception ex) {
                    // A failure while computing or notifying is logged instead of thrown, so one
                    // bad event does not stop the observer from handling later ones.
                    AppManager.getInstance().getLogger().error(ex.getMessage());
                }
            }
        };
        NIMClient.getService(MsgServiceObserve.class).observeAttachmentProgress(observer, true);
    }

    //注册消息发送状态监听
    public void registerMsgStatusObserver() {
        // Only the final states matter here. success and fail are reported by uuid, and sending or
        // any other status is ignored. Like the progress observer, this one stays silent until
        // setMessageListener has set sendListener.
        Observer<IMMessage> messageStatusObserver = new Observer<IMMessage>() {
            @Override
            public void onEvent(IMMessage message) {
                if (sendListener == null) {
                    return;
                }
                if (message.getStatus() == MsgStatusEnum.success) {
                    sendListener.notifySuccess(message.getUuid());
                } else if (message.getStatus() == MsgStatusEnum.fail) {
                    sendListener.notifyFailed(message.getUuid());
                }
            }
        };
        // Registering the status observer here and the progress observer in
        // registerProgressObserver is done together by setMessageListener.
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageStatusObserver, true);
    }

    /**
     * Starts receiving incoming messages through messageObserver. observeLoginSyncDataStatus
     * calls this once login data sync completes, and unregisterMessageObserver() undoes it.
     */
    public void registerMessageObserver() {
        try {
            if (messageObserver == null) {
                return;
            }
            NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);
        } catch (Exception ex) {
        }
    }

    /**
     * Empties the ActionCallback list. notifySyncFinished calls this after running the callbacks.
     */
    public void clearListeners() {
        LoginSyncStatus syncStatus = LoginSyncStatus.NO_BEGIN;
        listeners.clear();
    }

    @Override
    public void login(final String account, final String token, final ResultCallback resultCallback) {
        try {
            AbortableFuture<LoginInfo> loginRequest = NIMClient.getService(AuthService.class).login(new LoginInfo(account, token));
            loginRequest.setCallback(new RequestCallbackWrapper<LoginInfo>() {
                @Override
                public void onResult(int code, LoginInfo param, Throwable exception) {
                    if (resultCallback != null) {
                        resultCallback.onResult(code == 200, exception != null ? exception.getMessage() : null);
                    }
                }
            });
        } catch (Exception ex) {
            if (resultCallback != null) {
                // 登录
                resultCallback.onResult(false, ex.getMessage());
            }
        }
    }

    /**
     * Registers onlineStatusObserver (true). unregisterOnlineStatusObserver() is the call that
     * removes it.
     */
    @Override
    public void registerOnlineStatusObserver() {
        try {
            if (onlineStatusObserver == null) {
                return;
            }
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, true);
        } catch (Exception ex) {
        }
    }

    @Override
    public void initialize(Context context) {
        // Stored for sendListener.init, which every send path calls before adding its task. Sends
        // made before initialize pass a null context.
        this.context = context;
    }

    @Override
    public void loadHistoryMessages(long anchor, int limit, String account, boolean positive, MultimediaChatTypeEnum msgType, final HistoryMessageCallback historyCallback) {
        // Passes -1 as the roam anchor, so queryHistory uses a single anchor. That means a local
        // newer-direction query when positive is true, and a server pull from anchor otherwise.
        queryHistory(anchor, -1, limit, account, positive, msgType, historyCallback);
    }

    @Override
    public void loadHistoryMessagesFrom(long anchor, long firstAnchor, int limit, String account, boolean positive, MultimediaChatTypeEnum msgType, final HistoryMessageCallback historyCallback) {
        // firstAnchor becomes queryHistory's roam anchor, so passing -1 here behaves exactly like
        // loadHistoryMessages.
        queryHistory(anchor, firstAnchor, limit, account, positive, msgType, historyCallback);
    }

    /**
     * Converts SDK history into MultimediaChatMsgEntity wrappers and hands them to historyCallback
     * together with a time. For each message it first reads the side fields: from the AVChat
     * extend JSON for call records, and from the remote extension otherwise. It then derives the
     * direction, session kind and status, and finally builds a type-specific entity. Unknown
     * types, mismatched attachments and suppressed custom types add nothing, so the result can be
     * shorter than the input, or empty, and is still reported as success.
     */
    private void deliverHistory(List<IMMessage> messages, final HistoryMessageCallback historyCallback) {
        if (historyCallback == null) {
            return;
        }
        // An empty batch is reported as (null, false, 0), the same values the SDK failure path
        // passes.
        if (InputValidator.isListEmpty(messages)) {
            historyCallback.onGetHistoryMessage(null, false, 0);
            return;
        }
        List result = new ArrayList();

        // Walks the SDK list from its end to its start, so the output is in the reverse of the
        // SDK's order: [m1, m2, m3] becomes entities for m3, m2, m1.
        for (int index = messages.size() - 1; index >= 0; index--) {
            IMMessage imMessage = messages.get(index);
            if (imMessage == null || imMessage.getMsgType() == null) {
                continue;
            }
            String classType;
            String account;
            String date;
            String dcbId;
            String userId;
            long userIdLong = 0;
            Integer deprecated = null;
            String patIdStr = null;
            // Call records carry their side fields as JSON in the attachment's extend message
            // rather than in the remote extension. account takes the caller name, date the dcbId,
            // userIdLong the patId and userId the orderId. dcbId, which later fills the revoke
            // slot, is left null.
            if (imMessage.getMsgType() == MsgTypeEnum.avchat) {
                String extra = ((AVChatAttachment) imMessage.getAttachment()).getExtendMessage();
                // The literal "extra_data" is handled like an empty extend message: every text
                // field becomes an empty string and userIdLong stays 0.
                if (TextUtils.isEmpty(extra) || extra.equals("extra_data")) {
                    userId = "";
                    account = "";
                    date = "";
                    classType = "";
                } else {
                    IMUserInfoEntity entity = JSON.parseObject(extra, IMUserInfoEntity.class);
                    classType = entity.getClassType();
                    account = entity.getCallerName();
                    date = entity.getDcbId();
                    userIdLong = entity.getPatId();
                    userId = entity.getOrderId();
                }
                dcbId = null;
            } else {
                // Other types read the remote extension written by sendMessageWithExtras or
                // saveTipMessage, using the same key names. Note the "reokeId" spelling, which
                // saveTipMessage writes too.
                Map<String, Object> extraMap = imMessage.getRemoteExtension();
                classType = ChatMsgUtils.getStringValue(extraMap, "classType");
                account = ChatMsgUtils.getStringValue(extraMap, "patName");
                date = ChatMsgUtils.getStringValue(extraMap, "dcbId");
                dcbId = ChatMsgUtils.getStringValue(extraMap, "reokeId");
                userId = ChatMsgUtils.getStringValue(extraMap, "orderId");
                patIdStr = ChatMsgUtils.getStringValue(extraMap, "patId");
                // userIdLong defaults to 0. When the extension holds a patId of any type, its
                // string form is parsed: a number 4521 or the text "4521" both give 4521. Text
                // such as "p-1" throws inside the try and leaves 0. With no patId key, "0" is
                // parsed and the result is again 0.
                if (extraMap != null) {
                    String userIDLongStr = "0";
                    try {
                        if (extraMap.get("patId") != null) {
                            userIDLongStr = String.valueOf(extraMap.get("patId"));
                        }
                        userIdLong = Long.parseLong(userIDLongStr);
                    } catch (Exception e) {
                    }
                }
                // deprecated stays null unless the extension holds an integer string. "1" gives 1,
                // and a non-numeric value is swallowed and leaves null.
                String deprecatedStr = ChatMsgUtils.getStringValue(extraMap, "deprecated");
                if (!StringUtils.isEmpty(deprecatedStr)) {
                    try {
                        deprecated = Integer.parseInt(deprecatedStr);
                    } catch (Exception e) {
                    }
                }
            }
            // Incoming messages are drawn on the left. Everything else, including locally built
            // outgoing messages, is drawn on the right.
            MessageSourceType msgType = imMessage.getDirect() == MsgDirectionEnum.In ? MessageSourceType.LEFT : MessageSourceType.RIGHT;
            // chatType is 0 for a one-to-one session and 1 for any other session type.
            int chatType = (imMessage.getSessionType() == SessionTypeEnum.P2P ? 0 : 1);
            ChatMsgStatusEnum statusEnum;
            // Maps the SDK status to the app's four states. read, unread, draft and any other SDK
            // state become OTHER. Audio read state is taken separately below.
            if (imMessage.getStatus() == MsgStatusEnum.success) {
                statusEnum = ChatMsgStatusEnum.SUCCESS;
            } else if (imMessage.getStatus() == MsgStatusEnum.fail) {
                statusEnum = ChatMsgStatusEnum.FAIL;
            } else if (imMessage.getStatus() == MsgStatusEnum.sending) {
                statusEnum = ChatMsgStatusEnum.SENDING;
            } else {
                statusEnum = ChatMsgStatusEnum.OTHER;
            }

            // 解析数据
            switch (imMessage.getMsgType()) {
                // Text messages copy the content as it is. Every branch then stamps the shared
                // fields through fillEntityFields and wraps the entity with the message side and a
                // detail type.
                case text:
                    MultimediaChatTextEntity chatTextEntity = new MultimediaChatTextEntity();
                    chatTextEntity.setContent(imMessage.getContent());
                    fillEntityFields(imMessage, chatTextEntity, classType, deprecated, userId, userIdLong, patIdStr, account, date, dcbId, imMessage.getSessionId(), imMessage.getPushContent(), msgType, chatType, statusEnum);
                    result.add(new MultimediaChatMsgEntity(msgType, MessageDetailType.TEXT, chatTextEntity));
                    break;
                case image:
                    // The image, audio, avchat and location branches add an entry only when the
                    // attachment has the expected class; otherwise the message is skipped. The
                    // content is a localized label, so list previews have readable text for media.
                    if (imMessage.getAttachment() != null && imMessage.getAttachment() instanceof ImageAttachment) {
                        ImageAttachment picAttachment = (ImageAttachment) imMessage.getAttachment();
                        MultimediaChatPicEntity chatPicEntity = new MultimediaChatPicEntity();
                        chatPicEntity.setThumbUrl(picAttachment.getThumbPath());
                        chatPicEntity.setImageUrl(ChatMsgUtils.formatUrl(picAttachment.getUrl()));
                        chatPicEntity.setPath(picAttachment.getPath());
                        chatPicEntity.setWidth(picAttachment.getWidth());
                        chatPicEntity.setHeight(picAttachment.getHeight());
                        chatPicEntity.setSize(picAttachment.getSize());
                        chatPicEntity.setMd5(picAttachment.getMd5());
                        chatPicEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_image));

                        fillEntityFields(imMessage, chatPicEntity, classType, deprecated, userId, userIdLong, patIdStr, account, date, dcbId, imMessage.getSessionId(), imMessage.getPushContent(), msgType, chatType, statusEnum);
                        result.add(new MultimediaChatMsgEntity(msgType, MessageDetailType.PIC, chatPicEntity));
                    }
                    break;
                case audio:
                    if (imMessage.getAttachment() != null && imMessage.getAttachment() instanceof AudioAttachment) {
                        AudioAttachment audioAttachment = (AudioAttachment) imMessage.getAttachment();
                        MultimediaChatAudioEntity audioEntity = new MultimediaChatAudioEntity();
                        audioEntity.setUri(ChatMsgUtils.formatUrl(audioAttachment.getUrl()));
                        audioEntity.setDuration(audioAttachment.getDuration());
                        audioEntity.setMd5(audioAttachment.getMd5());
                        audioEntity.setSize(audioAttachment.getSize());
                        audioEntity.setPath(audioAttachment.getPath());
                        // An audio message counts as played only when its SDK status is exactly
                        // read.
                        audioEntity.setRead(imMessage.getStatus() == MsgStatusEnum.read);
                        audioEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_audio));

                        fillEntityFields(imMessage, audioEntity, classType, deprecated, userId, userIdLong, patIdStr, account, date, dcbId, imMessage.getSessionId(), imMessage.getPushContent(), msgType, chatType, statusEnum);
                        result.add(new MultimediaChatMsgEntity(msgType, MessageDetailType.AUDIO, audioEntity));
                    }
                    break;
                case avchat:
                    if (imMessage.getAttachment() != null && imMessage.getAttachment() instanceof AVChatAttachment) {
                        AVChatAttachment avChatAttachment = (AVChatAttachment) imMessage.getAttachment();
                        MultimediaChatAVChatEntity avChatEntity = new MultimediaChatAVChatEntity();
                        avChatEntity.setType(avChatAttachment.getType());
                        avChatEntity.setDuration(avChatAttachment.getDuration());
                        avChatEntity.setState(avChatAttachment.getState());

                        // Audio calls and video calls each get their own label, and any other call
                        // type gets the unknown label.
                        if (avChatAttachment.getType() == AVChatType.AUDIO) {
                            avChatEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_avchat_audio));
                        } else if (avChatAttachment.getType() == AVChatType.VIDEO) {
                            avChatEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_video));
                        } else {
                            avChatEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_unknow));
                        }
                        fillEntityFields(imMessage, avChatEntity, classType, deprecated, userId, userIdLong, patIdStr, account, date, dcbId, imMessage.getSessionId(), imMessage.getPushContent(), msgType, chatType, statusEnum);
                        result.add(new MultimediaChatMsgEntity(msgType, MessageDetailType.AVCHAT, avChatEntity));
                    }
                    break;
                case tip:
                    // Every tip message is shown as a revoke notice. saveTipMessage saves its local
                    // markers as tip messages, so those render here the same way.
                    MultimediaChatTipEntity tipEntity = new MultimediaChatTipEntity();
                    tipEntity.setRealSourceType(msgType);
                    fillEntityFields(imMessage, tipEntity, classType, deprecated, userId, userIdLong, patIdStr, account, date, dcbId, imMessage.getSessionId(), imMessage.getPushContent(), msgType, chatType, statusEnum);

                    // This must come after fillEntityFields, which sets the source type to
                    // msgType. Setting CENTER afterwards is what centres the tip, while
                    // realSourceType keeps the original side.
                    tipEntity.setMessageSourceType(MessageSourceType.CENTER);
                    // Tips we sent (RIGHT) get the "revoked by myself" text, and incoming ones get
                    // the "revoked by the other side" text.
                    if (msgType == MessageSourceType.RIGHT) {
                        tipEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.hs_chat_msg_revoke_myself));
                    } else {
                        tipEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.hs_chat_msg_revoke_other));
                    }
                    result.add(new MultimediaChatMsgEntity(MessageSourceType.CENTER, MessageDetailType.TIP, tipEntity));
                    break;
                case location:
                    if (imMessage.getAttachment() != null && imMessage.getAttachment() instanceof LocationAttachment) {
                        LocationAttachment locationAttachment = (LocationAttachment) imMessage.getAttachment();
                        MultimediaChatLocationEntity locationEntity = new MultimediaChatLocationEntity();
                        locationEntity.setLatitude(locationAttachment.getLatitude());
                        locationEntity.setLongitude(locationAttachment.getLongitude());
                        locationEntity.setAddress(locationAttachment.getAddress());
                        locationEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_location));

                        fillEntityFields(imMessage, locationEntity, classType, deprecated, userId, userIdLong, patIdStr, account, date, dcbId, imMessage.getSessionId(), imMessage.getPushContent(), msgType, chatType, statusEnum);
                        result.add(new MultimediaChatMsgEntity(msgType, MessageDetailType.LOCATION, locationEntity));
                    }
                    break;
                case custom:
                    if (imMessage.getAttachment() != null) {
                        if (imMessage.getAttachment() instanceof CustomAttachMent) {
                            // A custom message can yield zero, one or two entries, so the whole
                            // list is added. Sticker attachments are not handled on this path and
                            // are skipped. The argument order matters: date, read from the dcbId
                            // key, goes in the dcbId slot, and dcbId, read from reokeId, goes in
                            // the revokeId slot.
                            List<MultimediaChatMsgEntity<Object>> entityList = buildCustomMessageEntities(imMessage, classType, userIdLong, patIdStr, account, userId, date, deprecated, dcbId, msgType, chatType, statusEnum);
                            if (!InputValidator.isListEmpty(entityList)) {
                                result.addAll(entityList);
                            }
                        }
                    }
                    break;
            }
        }
        // The time passed along belongs to the last message in the SDK's order, which is the first
        // one converted above. With [m1, m2, m3], m3's time is reported.
        historyCallback.onGetHistoryMessage(result, true, messages.get(messages.size() - 1).getTime());
    }

    /**
     * Stamps the shared fields onto the attachment's entity, then picks a detail type and a side
     * by testing the entity's class against a long instanceof chain. The first matching branch
     * wins, so a branch placed after one for its superclass would never be reached. Unlike
     * fillEntityFields, this method does not set patName; patName is used only in the group text
     * case. Some branches add nothing, and the service bag case adds two entries.
     */
    private List<MultimediaChatMsgEntity<Object>> buildCustomMessageEntities(IMMessage msg, String classType, Long patId, String patIdStr, String patName, String orderId, String dcbId, Integer deprecated, String revokeId, MessageSourceType msgType, int chatType, ChatMsgStatusEnum status) {
        MultimediaChatMsgEntity<Object> messageEntity = null, advancedEntity = null;
        List<MultimediaChatMsgEntity<Object>> result = new ArrayList<MultimediaChatMsgEntity<Object>>();
        // The stamped fields are written onto the object that getCustomMessage returns, which is
        // also the object the entries below wrap.
        CustomAttachMent customAttachMent = (CustomAttachMent) msg.getAttachment();
        customAttachMent.getCustomMessage().setMsgId(msg.getUuid());
        customAttachMent.getCustomMessage().setClassType(classType);
        customAttachMent.getCustomMessage().setOrderId(orderId);
        customAttachMent.getCustomMessage().setPatId(patId);
        // An empty patIdStr falls back to the numeric patId as text; patId 0 gives "0".
        customAttachMent.getCustomMessage().setPatIdStr(TextUtils.isEmpty(patIdStr) ? String.valueOf(patId) : patIdStr);
        customAttachMent.getCustomMessage().setDcbId(dcbId);
        customAttachMent.getCustomMessage().setDeprecated(deprecated);
        customAttachMent.getCustomMessage().setRevokeId(revokeId);
        customAttachMent.getCustomMessage().setRemoteExtension(msg.getRemoteExtension());
        customAttachMent.getCustomMessage().setSessionId(msg.getSessionId());
        customAttachMent.getCustomMessage().setPushTitle(msg.getPushContent());
        customAttachMent.getCustomMessage().setTime(msg.getTime());
        customAttachMent.getCustomMessage().setMessageSourceType(msgType);
        customAttachMent.getCustomMessage().setChatType(chatType);
        customAttachMent.getCustomMessage().setMsgStatus(status);

        // Branches that keep msgType draw the card on the sender's side. Branches that use CENTER
        // with SYSTEM render a centred system notice whatever the direction.
        if (customAttachMent.getCustomMessage() instanceof PrescriptionMessageEntity) {//电子处方
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.PRESRIPTION, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof SchedulingMessageEntity) {//预约
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.SCHEDULE, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof VideoFinishEntity) {//视频结束
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.DURATION, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof QueueStatusMessageEntity) {
            // A queue status is shown only when its range count is negative. Zero or a positive
            // count produces no entry.
            if (((QueueStatusMessageEntity) customAttachMent.getCustomMessage()).getRangeCount() < 0) {
                messageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customAttachMent.getCustomMessage());
            }
        } else if (customAttachMent.getCustomMessage() instanceof TreatmentEndingMessageEntity) {//诊疗结束通知
            // Treatment-ending notices appear only for the six listed class types, and for any
            // other classType the message is dropped. The consultation-ending branch below tests
            // the same six types in a different order.
            if (classType.equals(MessageClassType.OLT.getClassType()) || classType.equals(MessageClassType.NML.getClassType()) || classType.equals(MessageClassType.TRIAGE.getClassType()) || classType.equals(MessageClassType.GREAT.getClassType()) || classType.equals(MessageClassType.PHA_NML.getClassType()) || classType.equals(MessageClassType.INTERNET.getClassType())) {
                messageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customAttachMent.getCustomMessage());
            }
        } else if (customAttachMent.getCustomMessage() instanceof ConsulationEndingMessageEntity) {//会诊结束回复通知
            if (classType.equals(MessageClassType.OLT.getClassType()) || classType.equals(MessageClassType.NML.getClassType()) || classType.equals(MessageClassType.GREAT.getClassType()) || classType.equals(MessageClassType.TRIAGE.getClassType()) || classType.equals(MessageClassType.PHA_NML.getClassType()) || classType.equals(MessageClassType.INTERNET.getClassType())) {
                messageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customAttachMent.getCustomMessage());
            }
        } else if (customAttachMent.getCustomMessage() instanceof TreatmentEndingResponseEntity) {//诊疗结束回复通知
            //系统消息全部显示
            messageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof CheckMessageEntity) {//检查
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.CHECK, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof InspectionMessageEntity) {//检验
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.INSPECTION, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof DocumentMessageEntity) {//自由文本
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.DOCUMENT, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof PrescriptionDemoMessageEntity) {//电子处方(图片)
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.PRESRIPTION_DEMO, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof TriageMessageEntity) {//分诊
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.TRIAGE, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof GroupMessageEntity) {//群提示信息
            // Group notices are not rendered from the custom entity. A new text entity carrying
            // the group title is built instead and shown as a plain text bubble.
            GroupMessageEntity groupMessageEntity = (GroupMessageEntity) customAttachMent.getCustomMessage();

            MultimediaChatTextEntity chatTextEntity = new MultimediaChatTextEntity();
            fillEntityFields(msg, chatTextEntity, classType, deprecated, orderId, patId, patIdStr, patName, dcbId, revokeId, msg.getSessionId(), msg.getPushContent(), msgType, chatType, status);
            chatTextEntity.setContent(groupMessageEntity.getTitle());

            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.TEXT, chatTextEntity);
        } else if (customAttachMent.getCustomMessage() instanceof CommonNoticeMessageEntity) {//自定义公共通知消息,公共弹窗
            messageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof ConsummatePatMessageEntity) {//完善患者信息提示
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.CONSUMMATEPAT, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof ConsummatePatSuccessMessageEntity) {//完善患者成功提示
            messageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof ConsPrescriptionMessageEntity) {//处方
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.CONS_PRESRIPTION, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof PatientDeleteMessageEntity) {//患者删除[只有"Y"才显示]
            PatientDeleteMessageEntity patientDeleteMessageEntity = (PatientDeleteMessageEntity) customAttachMent.getCustomMessage();
            // Only a delete flag of exactly "Y" shows the notice. "N", lowercase "y" or null drop
            // it.
            if ("Y".equals(patientDeleteMessageEntity.getDelete())) {
                messageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customAttachMent.getCustomMessage());
            }
        } else if (customAttachMent.getCustomMessage() instanceof PatientMessageEntity) {//完成问诊单推送
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.PATIENT_INFO, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof PatEducationArticleEntity) {//健康宣教
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.PATEDUCATION, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof VideoRefuseMessageEntity) {//拒绝视频
            // Refusal cards are drawn on the opposite side: an incoming refusal (LEFT) is shown on
            // the right, and ours on the left. Any other side, such as CENTER, leaves tempMsgType
            // null. The flipped side is also written back into the entity.
            MessageSourceType tempMsgType = null;
            if (msgType == MessageSourceType.LEFT) {
                tempMsgType = MessageSourceType.RIGHT;
            } else if (msgType == MessageSourceType.RIGHT) {
                tempMsgType = MessageSourceType.LEFT;
            }
            customAttachMent.getCustomMessage().setMessageSourceType(tempMsgType);
            messageEntity = new MultimediaChatMsgEntity<Object>(tempMsgType, MessageDetailType.VIDEO_REFUSE, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof VideoCancelMessageEntity) {//取消视频
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.VIDEO_CANCEL, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof VideoOverTimeMessageEntity) {//超时取消视频
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.VIDEO_OVER_TIME, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof ChatHistoryMessageEntity) {
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.CHATRECORD, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof PrescriptionOldMessageEntity) {
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.PRESCRIPTION_PIC, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof DrugOrderMessageEntity) {//药品医嘱
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.DRUG_ORDER, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof SessionSwitchMessageEntity) {
            // Session switch notices are forced to the centre and shown only when isOpen is "N".
            // Any other value adds nothing.
            SessionSwitchMessageEntity button = (SessionSwitchMessageEntity) customAttachMent.getCustomMessage();
            button.setMessageSourceType(MessageSourceType.CENTER);
            if ("N".equals(button.getIsOpen())) {
                messageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, button);
            }
        } else if (customAttachMent.getCustomMessage() instanceof DeleteOrResetPatMessageEntity) {
            DeleteOrResetPatMessageEntity button = (DeleteOrResetPatMessageEntity) customAttachMent.getCustomMessage();
            button.setMessageSourceType(MessageSourceType.CENTER);
            // A delete-or-reset notice appears only when its delete flag is "Y" and its user
            // content is non-empty.
            if ("Y".equals(button.getDelete()) && !StringUtils.isEmpty(button.getUserContent())) {
                messageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, button);
            }
        } else if (customAttachMent.getCustomMessage() instanceof GoodsOrderMessageEntity) {//商品订单
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.GOODS_ORDER, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof RevisitCardMessageEntity) {//复诊卡
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.REVISIT_CARD, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof ConsSystemMessageEntity) {//会诊系统消息
            messageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof ConsOpinionMessageEntity) {//会诊意见
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.CONSOPINION, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof ConsReportMessageEntity) {//会诊报到
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.CONSREPORT, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof ConsOverTimeMessageEntity) {//会诊超时未响应
            messageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof ConsCanSubReportMessageEntity) {//视频启动后才可签到，不显示
        } else if (customAttachMent.getCustomMessage() instanceof RevisitRemindMessageEntity) {//复诊提醒
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.REVISITREMIND, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof QuestionnaireMsgEntity) {//问卷消息
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.QUESTIONNAIRE, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof SubjectMsgEntity) {//量表消息
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.SUBJECT, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof ArticleMsgEntity) {//文章消息
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.ARTICLE, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof TrainingCourseMsgEntity) {//在线培训课程消息
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.TRAINING_COURSE, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof QuestionAimMessageEntity) {//问卷式病历消息
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.QUESTION_AIM, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof DiscoverMsgEntity) {//发现推送
            // 没有数据类型不做显示
            DiscoverMsgEntity discoverMsgEntity = (DiscoverMsgEntity) customAttachMent.getCustomMessage();
            if (discoverMsgEntity.getType() != null) {
                messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.DISCOVER, customAttachMent.getCustomMessage());
            }
        } else if (customAttachMent.getCustomMessage() instanceof MeetingLiveShareMsgEntity) {//会议直播推送
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.MEETING_LIVE, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof GroupVideoInMsgEntity) {//群视频邀请
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.GROUP_VIDEO_IN, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof GroupVideoRefuseMsgEntity) {//群视频拒绝邀请
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.GROUP_VIDEO_REFUSE, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof GroupVideoHangupMsgEntity) {//群视频结束
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.GROUP_VIDEO_HANGUP, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof GroupVideoOverTimeMsgEntity) {//群视频超时不响应
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.GROUP_VIDEO_OVER_TIME, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof PatReportInfoMsgEntity) {//远程影像申请单
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.PAT_REPORT_INFO, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof PatReportInfoNewMsgEntity) {//远程影像申请单
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.PAT_REPORT_INFO, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof PatReportAcceptMsgEntity) {//和影像医生建群成功
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.PAT_REPORT_ACCEPT, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof GroupRoomRefreshMsgEntity) {//静默刷新视频房间聊天信息
        } else if (customAttachMent.getCustomMessage() instanceof FollowupPlanCreateEntity) {//手机启动复诊
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.FOLLOW_UP_PLAN_CREATE, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof FollowupPlanFinishEntity) {//复诊结束
            messageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof MedicalReportEntity) {//影像申请单
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.MEDICAL_REPORT, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof GiftConversationMsgEntity) {//送复诊
            messageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof GiftConversationSuccessMsgEntity) {//送复诊成功
            messageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof TriageDetailMessageEntity) {//分诊信息
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.TRIAGE_DETAIL, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof ServiceBagMessageEntity) {//服务包
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.SERVICE_BAG, customAttachMent.getCustomMessage());
            // The service bag yields two entries that share the same entity object: the card on
            // the message's side, then a SYSTEM entry after it.
            advancedEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.SYSTEM, customAttachMent.getCustomMessage());
        }else if (customAttachMent.getCustomMessage() instanceof DocAdviceMsgEntity) {//医嘱建议
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.DOC_ADVICE, customAttachMent.getCustomMessage());
        }else if (customAttachMent.getCustomMessage() instanceof OpenReportMessageEntity) {//播放影像
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.OPEN_REPORT, customAttachMent.getCustomMessage());
        }else if (customAttachMent.getCustomMessage() instanceof SelfPayMessageEntity) {//自费处方
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.SELF_PAY, customAttachMent.getCustomMessage());
        }else if (customAttachMent.getCustomMessage() instanceof PreChatConsummatePatEntity) {//预问诊完成问诊单
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.PRE_CHAT_CONSUMMATE_PAT, customAttachMent.getCustomMessage());
        }else if (customAttachMent.getCustomMessage() instanceof PreChatInfoEntity) {//预问诊自定义信息
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.PRE_CHAT_INFO, customAttachMent.getCustomMessage());
        }else if (customAttachMent.getCustomMessage() instanceof PersonalServiceEntity) {//服务留言
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.PERSONAL_SERVICE, customAttachMent.getCustomMessage());
        }else if (customAttachMent.getCustomMessage() instanceof PreviewExaMineMsgEntity) {//医生推送检验单
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.PREVIEW_EXAMINE, customAttachMent.getCustomMessage());
        }else if (customAttachMent.getCustomMessage() instanceof RegInfoMsgEntity) {
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.REG_INFO, customAttachMent.getCustomMessage());
        } else {
            // A custom entity that matches no branch above still appears, with detail type NONE.
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.NONE, customAttachMent.getCustomMessage());
        }
        // A null messageEntity means the message is suppressed. The two empty branches, and
        // conditional branches whose test failed, reach here with null and add nothing.
        if (messageEntity != null) {
            result.add(messageEntity);
        }
        if (advancedEntity != null) {
            result.add(advancedEntity);
        }
        return result;
    }

    /**
     * Looks up a stored message by uuid and sends it again with resend set to true; the parameter
     * named text is used as that uuid. When no message is found, nothing is sent and callback is
     * never called. userInfo must be non-null, because its chat type and side fields are read to
     * build the entity handed to the callback.
     */
    @Override
    public void resendMessage(String text, IMUserInfoEntity userInfo, final CustomMessageSendCallback callback) {
        List<String> uuids = new ArrayList<String>();
        uuids.add(text);
        // queryMessageListByUuidBlock is a blocking local lookup, so this runs on the calling
        // thread.
        List<IMMessage> messages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
        if (!InputValidator.isListEmpty(messages)) {
            IMMessage message = messages.get(0);
            MessageSourceType msgType = message.getDirect() == MsgDirectionEnum.In ? MessageSourceType.LEFT : MessageSourceType.RIGHT;
            int chatType = (MultimediaChatTypeEnum.SINGLE == userInfo.getChatType() ? 0 : 1);
            BaseCustomMessageEntity sendEntity = null;

            if (message.getMsgType() == MsgTypeEnum.custom) {
                MultimediaChatMsgEntity<Object> entity = buildCustomEntity(message, userInfo.getClassType(), (userInfo.getPatId() == null ? 0 : userInfo.getPatId()), userInfo.getPatIdStr(), userInfo.getPatName(), userInfo.getOrderId(), userInfo.getDcbId(), null, null, msgType, chatType, ChatMsgStatusEnum.UNKNOWN);
                // When buildCustomEntity suppresses the type and returns null, the raw entity from
                // the attachment is reported instead, so the callback still gets an object.
                sendEntity = entity != null ? (BaseCustomMessageEntity) entity.getMessageInfo() : ((CustomAttachMent) message.getAttachment()).getCustomMessage();
            } else {
                sendEntity = buildEntity(message, userInfo, msgType, chatType);
            }
            // Registering the uuid before sending lets the status and progress observers report
            // this resend to the UploadManager.
            if (sendListener != null) {
                sendListener.init(context);
                sendListener.addTask(message.getUuid());
            }
            final BaseCustomMessageEntity finalSendEntity = sendEntity;
            // The message is sent as stored, keeping its existing remote extension and config.
            // Before each callback the entity's status is set to SUCCESS on success, or FAIL on
            // failure or exception; an exception is reported with code -1.
            NIMClient.getService(MsgService.class).sendMessage(message, true).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    if (callback != null) {
                        finalSendEntity.setMsgStatus(ChatMsgStatusEnum.SUCCESS);
                        callback.onSent(finalSendEntity);
                    }
                }

                @Override
                public void onFailed(int code) {
                    if (callback != null) {
                        finalSendEntity.setMsgStatus(ChatMsgStatusEnum.FAIL);
                        callback.onSendError(finalSendEntity, code, null);
                    }
                }

                @Override
                public void onException(Throwable throwable) {
                    if (callback != null) {
                        finalSendEntity.setMsgStatus(ChatMsgStatusEnum.FAIL);
                        callback.onSendError(finalSendEntity, -1, throwable);
                    }
                }
            });
        }
    }

    /**
     * Single-entity counterpart of buildCustomMessageEntities, used on the send and resend paths.
     * It stamps the same fields and follows the same branch order, with one difference: the
     * service bag case returns only the card, without the extra SYSTEM entry. Keep the two chains
     * in step when adding a type, or sent and loaded messages will render differently.
     */
    private MultimediaChatMsgEntity<Object> buildCustomEntity(IMMessage msg, String classType, Long patId, String patIdStr, String patName, String orderId, String dcbId, Integer deprecated, String revokeId, MessageSourceType msgType, int chatType, ChatMsgStatusEnum status) {
        MultimediaChatMsgEntity<Object> messageEntity = null;
        CustomAttachMent customAttachMent = (CustomAttachMent) msg.getAttachment();
        customAttachMent.getCustomMessage().setMsgId(msg.getUuid());
        customAttachMent.getCustomMessage().setClassType(classType);
        customAttachMent.getCustomMessage().setOrderId(orderId);
        customAttachMent.getCustomMessage().setPatId(patId);
        customAttachMent.getCustomMessage().setPatIdStr(TextUtils.isEmpty(patIdStr) ? String.valueOf(patId) : patIdStr);
        customAttachMent.getCustomMessage().setDcbId(dcbId);
        customAttachMent.getCustomMessage().setDeprecated(deprecated);
        customAttachMent.getCustomMessage().setRevokeId(revokeId);
        customAttachMent.getCustomMessage().setRemoteExtension(msg.getRemoteExtension());
        customAttachMent.getCustomMessage().setSessionId(msg.getSessionId());
        customAttachMent.getCustomMessage().setPushTitle(msg.getPushContent());
        customAttachMent.getCustomMessage().setTime(msg.getTime());
        customAttachMent.getCustomMessage().setMessageSourceType(msgType);
        customAttachMent.getCustomMessage().setChatType(chatType);
        customAttachMent.getCustomMessage().setMsgStatus(status);

        if (customAttachMent.getCustomMessage() instanceof PrescriptionMessageEntity) {//电子处方
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.PRESRIPTION, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof SchedulingMessageEntity) {//预约
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.SCHEDULE, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof VideoFinishEntity) {//视频结束
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.DURATION, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof QueueStatusMessageEntity) {
            if (((QueueStatusMessageEntity) customAttachMent.getCustomMessage()).getRangeCount() < 0) {
                messageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customAttachMent.getCustomMessage());
            }
        } else if (customAttachMent.getCustomMessage() instanceof TreatmentEndingMessageEntity) {//诊疗结束通知
            if (classType.equals(MessageClassType.OLT.getClassType()) || classType.equals(MessageClassType.NML.getClassType()) || classType.equals(MessageClassType.TRIAGE.getClassType()) || classType.equals(MessageClassType.GREAT.getClassType()) || classType.equals(MessageClassType.PHA_NML.getClassType()) || classType.equals(MessageClassType.INTERNET.getClassType())) {
                messageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customAttachMent.getCustomMessage());
            }
        } else if (customAttachMent.getCustomMessage() instanceof ConsulationEndingMessageEntity) {//会诊结束回复通知
            if (classType.equals(MessageClassType.OLT.getClassType()) || classType.equals(MessageClassType.NML.getClassType()) || classType.equals(MessageClassType.GREAT.getClassType()) || classType.equals(MessageClassType.TRIAGE.getClassType()) || classType.equals(MessageClassType.PHA_NML.getClassType()) || classType.equals(MessageClassType.INTERNET.getClassType())) {
                messageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customAttachMent.getCustomMessage());
            }
        } else if (customAttachMent.getCustomMessage() instanceof TreatmentEndingResponseEntity) {//诊疗结束回复通知
            //系统消息全部显示
            messageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof CheckMessageEntity) {//检查
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.CHECK, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof InspectionMessageEntity) {//检验
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.INSPECTION, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof DocumentMessageEntity) {//自由文本
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.DOCUMENT, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof PrescriptionDemoMessageEntity) {//电子处方(图片)
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.PRESRIPTION_DEMO, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof TriageMessageEntity) {//分诊
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.TRIAGE, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof GroupMessageEntity) {//群提示信息
            GroupMessageEntity groupMessageEntity = (GroupMessageEntity) customAttachMent.getCustomMessage();

            MultimediaChatTextEntity chatTextEntity = new MultimediaChatTextEntity();
            fillEntityFields(msg, chatTextEntity, classType, deprecated, orderId, patId, patIdStr, patName, dcbId, revokeId, msg.getSessionId(), msg.getPushContent(), msgType, chatType, status);
            chatTextEntity.setContent(groupMessageEntity.getTitle());

            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.TEXT, chatTextEntity);
        } else if (customAttachMent.getCustomMessage() instanceof CommonNoticeMessageEntity) {//自定义公共通知消息,公共弹窗
            messageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof ConsummatePatMessageEntity) {//完善患者信息提示
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.CONSUMMATEPAT, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof ConsummatePatSuccessMessageEntity) {//完善患者成功提示
            messageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof ConsPrescriptionMessageEntity) {//处方
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.CONS_PRESRIPTION, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof PatientDeleteMessageEntity) {//患者删除[只有"Y"才显示]
            PatientDeleteMessageEntity patientDeleteMessageEntity = (PatientDeleteMessageEntity) customAttachMent.getCustomMessage();
            if ("Y".equals(patientDeleteMessageEntity.getDelete())) {
                messageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customAttachMent.getCustomMessage());
            }
        } else if (customAttachMent.getCustomMessage() instanceof PatientMessageEntity) {//问诊单完成推送
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.PATIENT_INFO, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof PatEducationArticleEntity) {//健康宣教
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.PATEDUCATION, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof VideoRefuseMessageEntity) {//拒绝视频
            MessageSourceType tempMsgType = null;
            if (msgType == MessageSourceType.LEFT) {
                tempMsgType = MessageSourceType.RIGHT;
            } else if (msgType == MessageSourceType.RIGHT) {
                tempMsgType = MessageSourceType.LEFT;
            }
            customAttachMent.getCustomMessage().setMessageSourceType(tempMsgType);
            messageEntity = new MultimediaChatMsgEntity<Object>(tempMsgType, MessageDetailType.VIDEO_REFUSE, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof VideoCancelMessageEntity) {//取消视频
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.VIDEO_CANCEL, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof VideoOverTimeMessageEntity) {//超时取消视频
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.VIDEO_OVER_TIME, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof ChatHistoryMessageEntity) {
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.CHATRECORD, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof PrescriptionOldMessageEntity) {
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.PRESCRIPTION_PIC, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof DrugOrderMessageEntity) {//药品医嘱
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.DRUG_ORDER, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof SessionSwitchMessageEntity) {
            SessionSwitchMessageEntity button = (SessionSwitchMessageEntity) customAttachMent.getCustomMessage();
            button.setMessageSourceType(MessageSourceType.CENTER);
            if ("N".equals(button.getIsOpen())) {
                messageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, button);
            }
        } else if (customAttachMent.getCustomMessage() instanceof DeleteOrResetPatMessageEntity) {
            DeleteOrResetPatMessageEntity button = (DeleteOrResetPatMessageEntity) customAttachMent.getCustomMessage();
            button.setMessageSourceType(MessageSourceType.CENTER);
            if ("Y".equals(button.getDelete()) && !StringUtils.isEmpty(button.getUserContent())) {
                messageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, button);
            }
        } else if (customAttachMent.getCustomMessage() instanceof GoodsOrderMessageEntity) {//商品订单
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.GOODS_ORDER, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof RevisitCardMessageEntity) {//复诊卡
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.REVISIT_CARD, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof ConsSystemMessageEntity) {//会诊系统消息
            messageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof ConsOpinionMessageEntity) {//会诊意见
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.CONSOPINION, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof ConsReportMessageEntity) {//会诊报道
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.CONSREPORT, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof ConsOverTimeMessageEntity) {//会诊超时未响应
            messageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof ConsCanSubReportMessageEntity) {//视频启动后才可签到，不显示
        } else if (customAttachMent.getCustomMessage() instanceof RevisitRemindMessageEntity) {//复诊提醒
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.REVISITREMIND, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof QuestionnaireMsgEntity) {//问卷消息
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.QUESTIONNAIRE, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof SubjectMsgEntity) {//量表消息
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.SUBJECT, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof ArticleMsgEntity) {//文章消息
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.ARTICLE, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof TrainingCourseMsgEntity) {//在线培训课程消息
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.TRAINING_COURSE, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof QuestionAimMessageEntity) {//问卷式病历消息
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.QUESTION_AIM, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof DiscoverMsgEntity) {//发现推送
            // 没有数据类型不做显示
            DiscoverMsgEntity discoverMsgEntity = (DiscoverMsgEntity) customAttachMent.getCustomMessage();
            if (discoverMsgEntity.getType() != null) {
                messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.DISCOVER, customAttachMent.getCustomMessage());
            }
        } else if (customAttachMent.getCustomMessage() instanceof MeetingLiveShareMsgEntity) {//会议直播推送
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.MEETING_LIVE, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof GroupVideoInMsgEntity) {//群视频邀请
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.GROUP_VIDEO_IN, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof GroupVideoRefuseMsgEntity) {//群视频拒绝邀请
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.GROUP_VIDEO_REFUSE, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof GroupVideoHangupMsgEntity) {//群视频结束
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.GROUP_VIDEO_HANGUP, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof GroupVideoOverTimeMsgEntity) {//群视频超时不响应
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.GROUP_VIDEO_OVER_TIME, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof PatReportInfoMsgEntity) {//远程影像申请单
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.PAT_REPORT_INFO, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof PatReportInfoNewMsgEntity) {//远程影像申请单
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.PAT_REPORT_INFO, customAttachMent.getCustomMessage());
        }else if (customAttachMent.getCustomMessage() instanceof PatReportAcceptMsgEntity) {//和影像医生建群成功
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.PAT_REPORT_ACCEPT, customAttachMent.getCustomMessage());
        } else if (customAttachMent.getCustomMessage() instanceof GroupRoomRefreshMsgEntity) {//静默刷新视频房间聊天信息
        } else if (customAttachMent.getCustomMessage() instanceof FollowupPlanCreateEntity) {//手机启动复诊
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.FOLLOW_UP_PLAN_CREATE, customAttachMent.getCustomMessage());
        }else if (customAttachMent.getCustomMessage() instanceof FollowupPlanFinishEntity) {//复诊结束
            messageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customAttachMent.getCustomMessage());
        }else if (customAttachMent.getCustomMessage() instanceof MedicalReportEntity) {//影像申请单
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.MEDICAL_REPORT, customAttachMent.getCustomMessage());
        }  else if (customAttachMent.getCustomMessage() instanceof GiftConversationMsgEntity) {//送复诊
            messageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customAttachMent.getCustomMessage());
        }else if (customAttachMent.getCustomMessage() instanceof GiftConversationSuccessMsgEntity) {//送复诊成功
            messageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customAttachMent.getCustomMessage());
        }else if (customAttachMent.getCustomMessage() instanceof TriageDetailMessageEntity) {//分诊信息
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.TRIAGE_DETAIL, customAttachMent.getCustomMessage());
        }else if (customAttachMent.getCustomMessage() instanceof ServiceBagMessageEntity) {//服务包
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.SERVICE_BAG, customAttachMent.getCustomMessage());
        }else if (customAttachMent.getCustomMessage() instanceof DocAdviceMsgEntity) {//医嘱建议
            // buildCustomMessageEntities has the same DocAdviceMsgEntity branch, so outgoing and
            // history mapping match for this type.
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.DOC_ADVICE, customAttachMent.getCustomMessage());
        }else if (customAttachMent.getCustomMessage() instanceof OpenReportMessageEntity) {//播放影像
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.OPEN_REPORT, customAttachMent.getCustomMessage());
        }else if (customAttachMent.getCustomMessage() instanceof SelfPayMessageEntity) {//自费处方
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.SELF_PAY, customAttachMent.getCustomMessage());
        }else if (customAttachMent.getCustomMessage() instanceof PreChatConsummatePatEntity) {//预问诊完成问诊单
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.PRE_CHAT_CONSUMMATE_PAT, customAttachMent.getCustomMessage());
        }else if (customAttachMent.getCustomMessage() instanceof PreChatInfoEntity) {//预问诊自定义信息
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.PRE_CHAT_INFO, customAttachMent.getCustomMessage());
        }else if (customAttachMent.getCustomMessage() instanceof PersonalServiceEntity) {//服务留言
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.PERSONAL_SERVICE, customAttachMent.getCustomMessage());
        }else if (customAttachMent.getCustomMessage() instanceof PreviewExaMineMsgEntity) {//医生推送检验单
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.PREVIEW_EXAMINE, customAttachMent.getCustomMessage());
        }else if (customAttachMent.getCustomMessage() instanceof RegInfoMsgEntity) {
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.REG_INFO, customAttachMent.getCustomMessage());
        } else {
            messageEntity = new MultimediaChatMsgEntity<Object>(msgType, MessageDetailType.NONE, customAttachMent.getCustomMessage());
        }
        // Null here means the type is suppressed. Both callers then use the attachment's entity.
        return messageEntity;
    }

    /**
     * Registers a new sync-status observer on each call. When login data sync reports
     * SYNC_COMPLETED, the observer starts message reception and then runs and clears the sync
     * listeners. Other statuses are ignored.
     */
    @Override
    public void observeLoginSyncDataStatus() {
        Observer<LoginSyncStatus> syncStatusObserver = new Observer<LoginSyncStatus>() {
            private static final long serialVersionUID = 400913906089145659L;

            @Override
            public void onEvent(LoginSyncStatus status) {
                // Message reception is registered before the listeners are told, so the message
                // observer is already in place when a listener's onAction runs.
                if (status == LoginSyncStatus.SYNC_COMPLETED) {
                    registerMessageObserver();
                    notifySyncFinished(false);
                }
            }
        };
        NIMClient.getService(AuthServiceObserver.class).observeLoginSyncDataStatus(syncStatusObserver, true);
    }

    /**
     * Sends the text message and returns its uuid. It returns null without sending when text,
     * userInfo or the account is empty.
     */
    @Override
    public String sendTextMessage(String text, IMUserInfoEntity userInfo, final CustomMessageSendCallback callback) {
        if (StringUtils.isEmpty(text) || (userInfo == null || StringUtils.isEmpty(userInfo.getAccount()))) {
            return null;
        }

        // Only TEAM sends to a team. Any other chat type, including null, sends one-to-one.
        SessionTypeEnum sessionTypeEnum = SessionTypeEnum.P2P;
        if (MultimediaChatTypeEnum.TEAM == userInfo.getChatType()) {
            sessionTypeEnum = SessionTypeEnum.Team;
        }

        // 创建一个文本消息
        IMMessage message = MessageBuilder.createTextMessage(userInfo.getAccount(), sessionTypeEnum, text);
        // 发送给对方的推送文案
        message.setPushContent(userInfo.getSenderName() + "：" + text);

        sendMessage2(message, userInfo, callback);

        return message.getUuid();
    }

    /**
     * Builds the display entity for a non-custom outgoing or resent message. Side fields come from
     * userInfo rather than the remote extension. Status is UNKNOWN, deprecated and revokeId are
     * null, and patId is 0 when userInfo has none. Returns null for custom messages, for types
     * without a case, and when the attachment class does not match.
     */
    private BaseCustomMessageEntity buildEntity(IMMessage msg, IMUserInfoEntity userInfo, MessageSourceType msgType, int chatType) {
        ChatMsgStatusEnum status = ChatMsgStatusEnum.UNKNOWN;
        BaseCustomMessageEntity entity = null;
        // 解析数据
        switch (msg.getMsgType()) {
            case text:
                MultimediaChatTextEntity chatTextEntity = new MultimediaChatTextEntity();
                chatTextEntity.setContent(msg.getContent());
                fillEntityFields(msg, chatTextEntity, userInfo.getClassType(), null, userInfo.getOrderId(), userInfo.getPatId() == null ? 0 : userInfo.getPatId(), userInfo.getPatIdStr(), userInfo.getPatName(), userInfo.getDcbId(), null, msg.getSessionId(), msg.getPushContent(), msgType, chatType, status);
                entity = chatTextEntity;
                break;
            case image:
                if (msg.getAttachment() != null && msg.getAttachment() instanceof ImageAttachment) {
                    ImageAttachment picAttachment = (ImageAttachment) msg.getAttachment();

                    MultimediaChatPicEntity chatPicEntity = new MultimediaChatPicEntity();
                    chatPicEntity.setThumbUrl(picAttachment.getThumbPath());
                    chatPicEntity.setImageUrl(ChatMsgUtils.formatUrl(picAttachment.getUrl()));
                    chatPicEntity.setPath(picAttachment.getPath());
                    chatPicEntity.setWidth(picAttachment.getWidth());
                    chatPicEntity.setHeight(picAttachment.getHeight());
                    chatPicEntity.setSize(picAttachment.getSize());
                    chatPicEntity.setMd5(picAttachment.getMd5());
                    chatPicEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_image));
                    fillEntityFields(msg, chatPicEntity, userInfo.getClassType(), null, userInfo.getOrderId(), userInfo.getPatId() == null ? 0 : userInfo.getPatId(), userInfo.getPatIdStr(), userInfo.getPatName(), userInfo.getDcbId(), null, msg.getSessionId(), msg.getPushContent(), msgType, chatType, status);
                    entity = chatPicEntity;
                }
                break;
            case audio:
                if (msg.getAttachment() != null && msg.getAttachment() instanceof AudioAttachment) {
                    AudioAttachment audioAttachment = (AudioAttachment) msg.getAttachment();

                    MultimediaChatAudioEntity audioEntity = new MultimediaChatAudioEntity();
                    // For a message being sent, the audio URI is built from the local file path,
                    // while the history and uuid lookups use the attachment's remote URL.
                    audioEntity.setUri(ChatMsgUtils.formatUrl(audioAttachment.getPath()));
                    audioEntity.setDuration(audioAttachment.getDuration());
                    audioEntity.setMd5(audioAttachment.getMd5());
                    audioEntity.setSize(audioAttachment.getSize());
                    audioEntity.setPath(audioAttachment.getPath());
                    audioEntity.setRead(msg.getStatus() == MsgStatusEnum.read);
                    audioEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_audio));

                    fillEntityFields(msg, audioEntity, userInfo.getClassType(), null, userInfo.getOrderId(), userInfo.getPatId() == null ? 0 : userInfo.getPatId(), userInfo.getPatIdStr(), userInfo.getPatName(), userInfo.getDcbId(), null, msg.getSessionId(), msg.getPushContent(), msgType, chatType, status);
                    entity = audioEntity;
                }
                break;
            case avchat:
                if (msg.getAttachment() != null && msg.getAttachment() instanceof AVChatAttachment) {
                    AVChatAttachment avChatAttachment = (AVChatAttachment) msg.getAttachment();
                    MultimediaChatAVChatEntity avChatEntity = new MultimediaChatAVChatEntity();
                    avChatEntity.setType(avChatAttachment.getType());
                    avChatEntity.setDuration(avChatAttachment.getDuration());
                    avChatEntity.setState(avChatAttachment.getState());

                    if (avChatAttachment.getType() == AVChatType.AUDIO) {
                        avChatEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_avchat_audio));
                    } else if (avChatAttachment.getType() == AVChatType.VIDEO) {
                        avChatEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_video));
                    } else {
                        avChatEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_unknow));
                    }
                    fillEntityFields(msg, avChatEntity, userInfo.getClassType(), null, userInfo.getOrderId(), userInfo.getPatId() == null ? 0 : userInfo.getPatId(), userInfo.getPatIdStr(), userInfo.getPatName(), userInfo.getDcbId(), null, msg.getSessionId(), msg.getPushContent(), msgType, chatType, status);
                    entity = avChatEntity;
                }
                break;
            // Tip messages get the same revoke text and centring here as in deliverHistory.
            case tip:
                MultimediaChatTipEntity tipEntity = new MultimediaChatTipEntity();
                tipEntity.setRealSourceType(msgType);
                fillEntityFields(msg, tipEntity, userInfo.getClassType(), null, userInfo.getOrderId(), userInfo.getPatId() == null ? 0 : userInfo.getPatId(), userInfo.getPatIdStr(), userInfo.getPatName(), userInfo.getDcbId(), null, msg.getSessionId(), msg.getPushContent(), msgType, chatType, status);

                tipEntity.setMessageSourceType(MessageSourceType.CENTER);
                if (msgType == MessageSourceType.RIGHT) {
                    tipEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.hs_chat_msg_revoke_myself));
                } else {
                    tipEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.hs_chat_msg_revoke_other));
                }
                entity = tipEntity;
                break;
            case location:
                if (msg.getAttachment() != null && msg.getAttachment() instanceof LocationAttachment) {
                    LocationAttachment locationAttachment = (LocationAttachment) msg.getAttachment();
                    MultimediaChatLocationEntity locationEntity = new MultimediaChatLocationEntity();
                    locationEntity.setLatitude(locationAttachment.getLatitude());
                    locationEntity.setLongitude(locationAttachment.getLongitude());
                    locationEntity.setAddress(locationAttachment.getAddress());
                    locationEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_location));

                    fillEntityFields(msg, locationEntity, userInfo.getClassType(), null, userInfo.getOrderId(), userInfo.getPatId() == null ? 0 : userInfo.getPatId(), userInfo.getPatIdStr(), userInfo.getPatName(), userInfo.getDcbId(), null, msg.getSessionId(), msg.getPushContent(), msgType, chatType, status);
                    entity = locationEntity;
                }
                break;
        }
        return entity;
    }

    /**
     * Copies the common fields onto any message entity. Several parameters are stored under other
     * names: userId becomes orderId, userIdLong becomes patId, account becomes patName, date
     * becomes dcbId, and dcbId becomes revokeId. Callers pass their values in that order, so the
     * positional arguments must stay aligned.
     */
    private void fillEntityFields(IMMessage imMessage, BaseCustomMessageEntity baseCustomMessageEntity, String classType, Integer deprecated, String userId, long userIdLong, String patIdStr, String account, String date, String dcbId, String sessionId, String pushTitle, MessageSourceType msgType, int chatType, ChatMsgStatusEnum status) {
        baseCustomMessageEntity.setMsgId(imMessage.getUuid());
        baseCustomMessageEntity.setClassType(classType);
        baseCustomMessageEntity.setOrderId(userId);
        baseCustomMessageEntity.setPatId(userIdLong);
        // An empty patIdStr falls back to userIdLong as text: patIdStr "" with userIdLong 87 gives
        // "87".
        baseCustomMessageEntity.setPatIdStr(TextUtils.isEmpty(patIdStr) ? String.valueOf(userIdLong) : patIdStr);
        baseCustomMessageEntity.setPatName(account);
        baseCustomMessageEntity.setDcbId(date);
        baseCustomMessageEntity.setDeprecated(deprecated);
        baseCustomMessageEntity.setRevokeId(dcbId);
        baseCustomMessageEntity.setRemoteExtension(imMessage.getRemoteExtension());
        baseCustomMessageEntity.setSessionId(sessionId);
        baseCustomMessageEntity.setPushTitle(pushTitle);
        baseCustomMessageEntity.setTime(imMessage.getTime());
        baseCustomMessageEntity.setMessageSourceType(msgType);
        baseCustomMessageEntity.setChatType(chatType);
        baseCustomMessageEntity.setMsgStatus(status);
    }

    @Override
    public String sendFileMessage(File picFile, final IMUserInfoEntity userInfo, final CustomMessageSendCallback callback) {
        // Returns null without sending when the file is null or does not exist on disk, or when
        // the account is empty. The file is always sent as an image message.
        if (picFile == null || !picFile.exists() || (userInfo == null || StringUtils.isEmpty(userInfo.getAccount()))) {
            return null;
        }

        SessionTypeEnum sessionTypeEnum = SessionTypeEnum.P2P;
        if (MultimediaChatTypeEnum.TEAM == userInfo.getChatType()) {
            sessionTypeEnum = SessionTypeEnum.Team;
        }
        // 创建一个图片消息
        IMMessage message = MessageBuilder.createImageMessage(userInfo.getAccount(), sessionTypeEnum, picFile);
        // 发送给对方的推送文案
        message.setPushContent(userInfo.getSenderName() + "：" + AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_image));

        sendMessage2(message, userInfo, callback);

        return message.getUuid();
    }

    @Override
    public String sendAudioMessage(String fileHiddenPath, long duration, final IMUserInfoEntity userInfo, final CustomMessageSendCallback callback) {
        // Only checks that the path is non-empty; the path is not checked for an existing file
        // here.
        if (StringUtils.isEmpty(fileHiddenPath) || (userInfo == null || StringUtils.isEmpty(userInfo.getAccount()))) {
            return null;
        }
        // 录音文件的隐藏path
        SessionTypeEnum sessionTypeEnum = SessionTypeEnum.P2P;
        if (MultimediaChatTypeEnum.TEAM == userInfo.getChatType()) {
            sessionTypeEnum = SessionTypeEnum.Team;
        }
        // 创建语音消息
        IMMessage message = MessageBuilder.createAudioMessage(userInfo.getAccount(), sessionTypeEnum, new File(fileHiddenPath), duration);
        // 发送给对方的推送文案
        message.setPushContent(userInfo.getSenderName() + "：" + AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_audio));

        sendMessage2(message, userInfo, callback);

        return message.getUuid();
    }

    /**
     * Sends the custom message with no callback and returns its uuid.
     */
    @Override
    public String sendCustomMessage(BaseCustomMessageEntity customMessageEntity, IMUserInfoEntity userInfo) {
        return sendCustomMessage(customMessageEntity, userInfo, null);
    }

    /**
     * Wraps the entity in a CustomAttachMent, chooses a push text by type, and sends. It returns
     * the uuid, or null when the entity, userInfo or account is missing.
     */
    @Override
    public String sendCustomMessage(BaseCustomMessageEntity customMessageEntity, IMUserInfoEntity userInfo, final CustomMessageSendCallback callback) {
        if (customMessageEntity == null || (userInfo == null ||
                StringUtils.isEmpty(userInfo.getAccount()))) {
            return null;
        }
        SessionTypeEnum sessionTypeEnum = SessionTypeEnum.P2P;
        if (MultimediaChatTypeEnum.TEAM == userInfo.getChatType()) {
            sessionTypeEnum = SessionTypeEnum.Team;
        }
        IMMessage message = null;

        // The app entity is wrapped as the message attachment, so buildCustomEntity in
        // sendMessageWithExtras later finds this same entity on the message.
        CustomAttachMent customAttachMent = new CustomAttachMent(customMessageEntity);
        message = MessageBuilder.createCustomMessage(userInfo.getAccount(), sessionTypeEnum, customAttachMent);

        // The push text is always the sender name, a full-width colon and a type-specific part. A
        // scheduling message, for example, reads "<sender>：" followed by the localized scheduling
        // text.
        String pushTitle = userInfo.getSenderName() + "：";
        if (customMessageEntity instanceof SchedulingMessageEntity) { // 规范了推送语
            pushTitle += AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_schedule);
        } else if (customMessageEntity instanceof TreatmentEndingMessageEntity) {//诊疗结束通知
            pushTitle += AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_request_end_pushTitle);
        } else if (customMessageEntity instanceof PrescriptionDemoMessageEntity) { // 规范了推送语
            pushTitle += AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_prescription_pic);
        } else if (customMessageEntity instanceof VideoBreakMessageEntity) { // 规范了推送语
            pushTitle += AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_video_break);
        } else if (customMessageEntity instanceof VideoInNoticeMessageEntity) { // 规范了推送语
            pushTitle += AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_video_in);
        } else if (customMessageEntity instanceof ConsummatePatMessageEntity) { // 规范了推送语
            pushTitle += AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_pat_unavailable);
        } else if (customMessageEntity instanceof PatEducationArticleEntity) { // 健康宣教
            pushTitle += AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_pat_education_article);
        } else if (customMessageEntity instanceof VideoCancelMessageEntity) { // 取消视频
            pushTitle += AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_video_cancel);
        }else if (customMessageEntity instanceof RegInfoMsgEntity) {
            pushTitle += AppManager.getInstance().getApplication().getResources().getString(R.string.hs_msg_content_type_reg_info);
        } else if (customMessageEntity instanceof QuestionnaireMsgEntity
                || customMessageEntity instanceof ArticleMsgEntity
                || customMessageEntity instanceof SubjectMsgEntity
                || customMessageEntity instanceof TrainingCourseMsgEntity
                || customMessageEntity instanceof DiscoverMsgEntity
                || customMessageEntity instanceof MeetingLiveShareMsgEntity) { // 推送语使用消息内容
            pushTitle += customMessageEntity.getContent();
        } else if (customMessageEntity instanceof CheckMessageEntity) { // 规范了推送语
            pushTitle += AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_check);
        } else if (customMessageEntity instanceof InspectionMessageEntity) { // 规范了推送语
            pushTitle += AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_inspection);
        } else if (customMessageEntity instanceof DocumentMessageEntity) { // 规范了推送语
            pushTitle += AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_document);
        } else if (customMessageEntity instanceof ConsummatePatSuccessMessageEntity) { // 规范了推送语
            pushTitle += AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_consummate_pat_success);
        } else if (customMessageEntity instanceof PrescriptionOldMessageEntity
                || customMessageEntity instanceof ConsPrescriptionMessageEntity) { // 规范了推送语
            pushTitle += AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_prescription_pic);
        } else if (customMessageEntity instanceof TreatmentEndingResponseEntity) { // 规范了推送语
            // The ending reply's result flag picks the _yes string when true and the _no string
            // when false.
            pushTitle += ((TreatmentEndingResponseEntity) customMessageEntity).isResult() ?
                    AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_system_end_cons_yes) :
                    AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_system_end_cons_no);
        } else if (customMessageEntity instanceof GiftConversationMsgEntity) { // 规范了推送语
            pushTitle += AppManager.getInstance().getApplication().getResources().getString(R.string.hs_msg_content_type_gift_conversation);
        } else if (customMessageEntity instanceof DocAdviceMsgEntity) {
            pushTitle += AppManager.getInstance().getApplication().getResources().getString(R.string.hs_msg_content_type_doc_advice);
        } else {
            // 发送给对方的推送文案
            pushTitle += customMessageEntity.getPushTitle();
        }
        message.setPushContent(pushTitle);

        // The flag named serverHistory is passed as the enablePush argument of
        // sendMessageWithExtras. These four types are therefore sent with push turned off, and
        // every other custom type pushes.
        boolean serverHistory = true;
        if ((customMessageEntity instanceof GroupVideoOverTimeMsgEntity) ||//群视频超时不响应
                (customMessageEntity instanceof GroupVideoHangupMsgEntity) ||//群视频结束
                (customMessageEntity instanceof GroupVideoRefuseMsgEntity) ||//群视频拒绝邀请
                (customMessageEntity instanceof ConsSystemMessageEntity)
                ) {
            serverHistory = false;
        }
        // Custom messages are sent with resend true.
        sendMessageWithExtras(message, userInfo, true, callback, serverHistory);

        return message.getUuid();
    }

    /**
     * Used by the text, image and audio senders. It sets resend to true, and sendMessage3 then
     * enables push.
     */
    private void sendMessage2(final IMMessage message, final IMUserInfoEntity userInfo, final CustomMessageSendCallback callback) {
        sendMessage3(message, userInfo, true, callback);
    }

    private void sendMessage3(final IMMessage message, final IMUserInfoEntity userInfo, boolean resend, final CustomMessageSendCallback callback) {
        sendMessageWithExtras(message, userInfo, resend, callback, true);
    }

    /**
     * The single send path. It writes the remote extension that the history and uuid lookups read
     * back, turns push on or off, logs a summary line and builds the entity the callback will
     * receive. It then registers the uuid with sendListener and hands the message to the SDK.
     * userInfo must be non-null; each public sender checks it before calling.
     */
    private void sendMessageWithExtras(final IMMessage message, final IMUserInfoEntity userInfo, boolean resend, final CustomMessageSendCallback callback, boolean enablePush) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // 填充后台需要使用的参数
        map.put("classType", userInfo.getClassType());
        // classType and orderId are written for every session type. deliverHistory and
        // loadMessages read them back under these same keys.
        map.put("orderId", userInfo.getOrderId());

        map.put("prdCode", AppManager.getInstance().getApplication().getApplicationContext().getResources().getString(R.string.wellebex_app_prdcode));
        // Team messages carry doctor fields instead of patient fields, so no patName, patId, phone
        // or dcbId key is written for them. Readers later find those keys absent.
        if (MultimediaChatTypeEnum.TEAM == userInfo.getChatType()) {
            map.put("docPhoto", userInfo.getDocPhoto()); // 手机传包含信息: 医生头像
            map.put("docId", userInfo.getDocId()); // 手机传包含信息: 医生id
            map.put("docName", userInfo.getDocName()); // 手机传包含信息: 医生名字
        } else {
            // A non-empty patIdStr wins; otherwise the numeric patId object is stored, possibly
            // null. deliverHistory reads either form back through String.valueOf, so "9001" and
            // 9001 both parse to 9001.
            map.put("patId",
                    TextUtils.isEmpty(userInfo.getPatIdStr()) ? userInfo.getPatId() : userInfo.getPatIdStr()); // 手机传包含信息: 病人id
            map.put("patName", userInfo.getPatName()); // 手机传包含信息: 病人姓名
            map.put("phone", userInfo.getPatPhone()); // 手机传包含信息: 病人手机号
            map.put("dcbId", userInfo.getDcbId());
        }

        // This replaces any remote extension the message already had.
        message.setRemoteExtension(map);
        CustomMessageConfig customMessageConfig = new CustomMessageConfig();
        // A fresh config is set, so only enablePush is chosen here and the other config fields
        // keep their defaults.
        customMessageConfig.enablePush = enablePush;
        // 设置消息消息的配置
        message.setConfig(customMessageConfig);
        ChatMsgUtils.log(new StringBuffer("发送消息：").append(MultimediaChatTypeEnum.TEAM == userInfo.getChatType() ? "群聊" : "单聊").append("time = ")
                .append(new Date()).append("; msgType = ").append(message.getMsgType().toString()).append("; classType = ").append(userInfo.getClassType())
                .append("; patId = ").append(userInfo.getPatId()).append("; patIdStr = ").append(userInfo.getPatIdStr()).append("; uuId = ").append(message.getUuid())
                .append("; dcbId = ").append(userInfo.getDcbId()).append("; fromAccount = ").append(message.getFromAccount())
                .append(("\n")).toString());
        // A message built for sending is not incoming, so this normally resolves to RIGHT.
        MessageSourceType msgType = message.getDirect() == MsgDirectionEnum.In ? MessageSourceType.LEFT : MessageSourceType.RIGHT;
        int chatType = (MultimediaChatTypeEnum.SINGLE == userInfo.getChatType() ? 0 : 1);
        BaseCustomMessageEntity sendEntity = null;

        if (message.getMsgType() == MsgTypeEnum.custom) {
            // Custom messages go through buildCustomEntity, and a suppressed type falls back to
            // the attachment's own entity. The status starts as UNKNOWN and is replaced in the
            // send callback.
            MultimediaChatMsgEntity<Object> entity = buildCustomEntity(message, userInfo.getClassType(), (userInfo.getPatId() == null ? 0 : userInfo.getPatId()), userInfo.getPatIdStr(), userInfo.getPatName(), userInfo.getOrderId(), userInfo.getDcbId(), null, null, msgType, chatType, ChatMsgStatusEnum.UNKNOWN);
            sendEntity = entity != null ? (BaseCustomMessageEntity) entity.getMessageInfo() : ((CustomAttachMent) message.getAttachment()).getCustomMessage();
        } else {
            sendEntity = buildEntity(message, userInfo, msgType, chatType);
        }
        if (sendListener != null) {
            sendListener.init(context);
            sendListener.addTask(message.getUuid());
        }

        final BaseCustomMessageEntity finalSendEntity = sendEntity;
        // The entity's status is set before the callback sees it. It is SUCCESS on success, FAIL
        // with the SDK code on failure, and FAIL with code -1 plus the throwable on exception. The
        // callback is optional and may be null.
        NIMClient.getService(MsgService.class).sendMessage(message, resend).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (callback != null) {
                    finalSendEntity.setMsgStatus(ChatMsgStatusEnum.SUCCESS);
                    callback.onSent(finalSendEntity);
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    finalSendEntity.setMsgStatus(ChatMsgStatusEnum.FAIL);
                    callback.onSendError(finalSendEntity, code, null);
                }
            }

            @Override
            public void onException(Throwable throwable) {
                if (callback != null) {
                    finalSendEntity.setMsgStatus(ChatMsgStatusEnum.FAIL);
                    callback.onSendError(finalSendEntity, -1, throwable);
                }
            }
        });
    }

    @Override
    public void setMessageListener(UploadManager uploadListener) {
        // Stored before the observers are registered, so they report to this manager from their
        // first event. Each call registers another status observer and another progress observer.
        this.sendListener = uploadListener;
        // 注册消息发送状态监听
        registerMsgStatusObserver();
        // 注册进度监听
        registerProgressObserver();
    }

    /**
     * Removes the pending hide runnable and runs each sync listener. It then empties the list when
     * the argument is false, which is the value the sync observer passes, so each listener fires
     * once per registration.
     */
    private void notifySyncFinished(boolean clearListeners) {
        if (hideRunnable != null) {
            handler.removeCallbacks(hideRunnable);
        }
        for (ActionCallback callback : listeners) {
            callback.onAction();
        }
        if (!clearListeners) {
            clearListeners();
        }
    }

    /**
     * Clears the unread count of the P2P session with this account.
     */
    @Override
    public void clearUnreadCount(String uid) {
        NIMClient.getService(MsgService.class).clearUnreadCount(uid, SessionTypeEnum.P2P);
    }

    @Override
    public void queryRecentContacts(final RecentContactCallback callback) {
        try {
            // This Observer is used only as a reusable conversion function. It is called directly
            // from the query callback and never registered with the SDK.
            Observer<List<RecentContact>> contactMsgObserver = new Observer<List<RecentContact>>() {
                @Override
                public void onEvent(List<RecentContact> recentContacts) {
                    List<RecentContactEntity> result = new ArrayList<RecentContactEntity>();
                    if (!InputValidator.isListEmpty(recentContacts)) {
                        for (RecentContact nrc : recentContacts) {
                            RecentContactEntity entity = new RecentContactEntity();

                            String classType = ChatMsgUtils.getStringValue(nrc.getExtension(), "classType");
                            // classType is read from the recent contact's own extension rather
                            // than from a message's remote extension.
                            if (MessageClassType.SYS.getClassType().equals(classType)
                                    || MessageClassType.CHA.getClassType().equals(classType)) {
                                // For SYS and CHA sessions the unread count is capped at 1: 5
                                // unread shows as 1, while 0 and 1 are kept. Other sessions report
                                // the real count.
                                entity.setUnReadCount(nrc.getUnreadCount() <= 1 ? nrc.getUnreadCount() : 1);
                            } else {
                                entity.setUnReadCount(nrc.getUnreadCount());
                            }
                            entity.setContactId(nrc.getContactId());
                            entity.setContent(nrc.getContent());
                            entity.setTime(nrc.getTime());
                            entity.setUuId(nrc.getRecentMessageId());
                            result.add(entity);
                        }
                    }
                    if (callback != null) {
                        callback.onRecentContacts(result);
                    }
                }
            };
            NIMClient.getService(MsgService.class)
                    .queryRecentContacts()
                    .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                        @Override
                        public void onResult(int code, List<RecentContact> recents, Throwable e) {
                            // The result code is ignored. Whatever list arrives is converted and
                            // delivered.
                            contactMsgObserver.onEvent(recents);
                        }
                    });
        } catch (Exception ex) {

        }
    }

    @Override
    public List<BaseCustomMessageEntity> loadMessages(List<String> uuIds) {
        List<BaseCustomMessageEntity> result = new ArrayList<BaseCustomMessageEntity>();
        try {
            // Blocking local lookup of the given uuids, with results in the order the SDK returns
            // them. An exception during lookup or conversion is swallowed, and the entries
            // converted so far are returned.
            List<IMMessage> messages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuIds);
            if (InputValidator.isListEmpty(messages)) {
                return result;
            }

            for (IMMessage imMessage : messages) {
                // Only one-to-one messages are converted. Team messages and entries without a type
                // are skipped, so the result can be shorter than uuIds.
                if (imMessage == null || imMessage.getSessionType() != SessionTypeEnum.P2P
                        || imMessage.getMsgType() == null) {
                    continue;
                }
                String classType;
                String account;
                String date;
                String userId;
                String reokeId = null;
                String patIdStr;
                long userIdLong = 0;
                Integer deprecated = null;
                // Here account takes the patient name from the extend JSON, where deliverHistory
                // uses the caller name. patId stays 0 and patIdStr null. An empty extend message, or
                // the literal "extra_data", leaves these fields blank.
                if (imMessage.getMsgType() == MsgTypeEnum.avchat) {
                    AVChatAttachment attachment = ((AVChatAttachment) imMessage.getAttachment());
                    String extraMsg = attachment.getExtendMessage();
                    // The literal "extra_data" skips JSON parsing, and a null parse result is
                    // replaced by an empty IMUserInfoEntity, so the getters below still have an
                    // object.
                    IMUserInfoEntity imUserInfoEntity = "extra_data".equals(extraMsg) ? null : JSON.parseObject(extraMsg, IMUserInfoEntity.class);
                    if (imUserInfoEntity == null) {
                        imUserInfoEntity = new IMUserInfoEntity();
                    }
                    classType = imUserInfoEntity.getClassType();
                    account = imUserInfoEntity.getPatName();
                    date = imUserInfoEntity.getDcbId();
                    userId = imUserInfoEntity.getOrderId();
                    patIdStr = null;
                } else {
                    Map<String, Object> remoteExtension = imMessage.getRemoteExtension();
                    classType = ChatMsgUtils.getStringValue(remoteExtension, "classType");
                    userId = ChatMsgUtils.getStringValue(remoteExtension, "orderId");
                    account = ChatMsgUtils.getStringValue(remoteExtension, "patName");
                    date = ChatMsgUtils.getStringValue(remoteExtension, "dcbId");
                    reokeId = ChatMsgUtils.getStringValue(remoteExtension, "reokeId");

                    patIdStr = ChatMsgUtils.getStringValue(remoteExtension, "patId");
                    // patId is read as text: empty leaves 0, "00123" gives 123, and a non-numeric
                    // value resets to 0. Unlike deliverHistory, patIdStr itself is kept and passed
                    // on to fillEntityFields.
                    try {
                        if (!TextUtils.isEmpty(patIdStr)) {
                            userIdLong = Long.parseLong(patIdStr);
                        }
                    } catch (Exception e) {
                        userIdLong = 0;
                    }
                    String deprecatedStr = ChatMsgUtils.getStringValue(remoteExtension, "deprecated");
                    if (!StringUtils.isEmpty(deprecatedStr)) {
                        try {
                            deprecated = Integer.parseInt(deprecatedStr);
                        } catch (Exception e) {
                            deprecated = null;
                        }
                    }
                }
                MessageSourceType msgType = imMessage.getDirect() == MsgDirectionEnum.In ? MessageSourceType.LEFT : MessageSourceType.RIGHT;
                int chatType = (imMessage.getSessionType() == SessionTypeEnum.P2P ? 0 : 1);
                ChatMsgStatusEnum status;
                if (imMessage.getStatus() == MsgStatusEnum.success) {
                    status = ChatMsgStatusEnum.SUCCESS;
                } else if (imMessage.getStatus() == MsgStatusEnum.fail) {
                    status = ChatMsgStatusEnum.FAIL;
                } else if (imMessage.getStatus() == MsgStatusEnum.sending) {
                    status = ChatMsgStatusEnum.SENDING;
                } else {
                    status = ChatMsgStatusEnum.OTHER;
                }

                // 解析数据
                switch (imMessage.getMsgType()) {
                    case text:
                        MultimediaChatTextEntity chatTextEntity = new MultimediaChatTextEntity();
                        chatTextEntity.setContent(imMessage.getContent());
                        fillEntityFields(imMessage, chatTextEntity, classType, deprecated, userId, userIdLong, patIdStr, account, date, reokeId, imMessage.getSessionId(), imMessage.getPushContent(), msgType, chatType, status);
                        result.add(chatTextEntity);
                        break;
                    case image:
                        if (imMessage.getAttachment() != null && imMessage.getAttachment() instanceof ImageAttachment) {
                            ImageAttachment picAttachment = (ImageAttachment) imMessage.getAttachment();

                            MultimediaChatPicEntity chatPicEntity = new MultimediaChatPicEntity();
                            chatPicEntity.setThumbUrl(picAttachment.getThumbPath());
                            chatPicEntity.setImageUrl(ChatMsgUtils.formatUrl(picAttachment.getUrl()));
                            chatPicEntity.setPath(picAttachment.getPath());
                            chatPicEntity.setWidth(picAttachment.getWidth());
                            chatPicEntity.setHeight(picAttachment.getHeight());
                            chatPicEntity.setSize(picAttachment.getSize());
                            chatPicEntity.setMd5(picAttachment.getMd5());
                            chatPicEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_image));
                            fillEntityFields(imMessage, chatPicEntity, classType, deprecated, userId, userIdLong, patIdStr, account, date, reokeId, imMessage.getSessionId(), imMessage.getPushContent(), msgType, chatType, status);
                            result.add(chatPicEntity);
                        }
                        break;
                    case audio:
                        if (imMessage.getAttachment() != null && imMessage.getAttachment() instanceof AudioAttachment) {
                            AudioAttachment audioAttachment = (AudioAttachment) imMessage.getAttachment();

                            MultimediaChatAudioEntity audioEntity = new MultimediaChatAudioEntity();
                            audioEntity.setUri(ChatMsgUtils.formatUrl(audioAttachment.getUrl()));
                            audioEntity.setDuration(audioAttachment.getDuration());
                            audioEntity.setMd5(audioAttachment.getMd5());
                            audioEntity.setSize(audioAttachment.getSize());
                            audioEntity.setPath(audioAttachment.getPath());
                            audioEntity.setRead(imMessage.getStatus() == MsgStatusEnum.read);
                            audioEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_audio));
                            fillEntityFields(imMessage, audioEntity, classType, deprecated, userId, userIdLong, patIdStr, account, date, reokeId, imMessage.getSessionId(), imMessage.getPushContent(), msgType, chatType, status);
                            result.add(audioEntity);
                        }
                        break;
                    case avchat:
                        if (imMessage.getAttachment() != null && imMessage.getAttachment() instanceof AVChatAttachment) {
                            AVChatAttachment avChatAttachment = (AVChatAttachment) imMessage.getAttachment();
                            MultimediaChatAVChatEntity avChatEntity = new MultimediaChatAVChatEntity();
                            avChatEntity.setType(avChatAttachment.getType());
                            avChatEntity.setDuration(avChatAttachment.getDuration());
                            avChatEntity.setState(avChatAttachment.getState());

                            if (avChatAttachment.getType() == AVChatType.AUDIO) {
                                avChatEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_avchat_audio));
                            } else if (avChatAttachment.getType() == AVChatType.VIDEO) {
                                avChatEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_video));
                            } else {
                                avChatEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_unknow));
                            }
                            fillEntityFields(imMessage, avChatEntity, classType, deprecated, userId, userIdLong, patIdStr, account, date, reokeId, imMessage.getSessionId(), imMessage.getPushContent(), msgType, chatType, status);
                            result.add(avChatEntity);
                        }
                        break;
                    case location:
                        if (imMessage.getAttachment() != null && imMessage.getAttachment() instanceof LocationAttachment) {
                            LocationAttachment locationAttachment = (LocationAttachment) imMessage.getAttachment();
                            MultimediaChatLocationEntity locationEntity = new MultimediaChatLocationEntity();
                            locationEntity.setLatitude(locationAttachment.getLatitude());
                            locationEntity.setLongitude(locationAttachment.getLongitude());
                            locationEntity.setAddress(locationAttachment.getAddress());
                            locationEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_location));

                            fillEntityFields(imMessage, locationEntity, classType, deprecated, userId, userIdLong, patIdStr, account, date, reokeId, imMessage.getSessionId(), imMessage.getPushContent(), msgType, chatType, status);
                            result.add(locationEntity);
                        }
                        break;
                    case custom:
                        if (imMessage.getAttachment() != null) {
                            // Sticker attachments are recognised only on this path; deliverHistory
                            // skips them.
                            if (imMessage.getAttachment() instanceof StickerAttachMent) {
                                StickerAttachMent stickerAttachMent = (StickerAttachMent) imMessage.getAttachment();

                                MultimediaChatEmojiEntity chatEmojiEntity = new MultimediaChatEmojiEntity();
                                chatEmojiEntity.setCatalog(stickerAttachMent.getCatalog());
                                chatEmojiEntity.setChartlet(stickerAttachMent.getChartlet());
                                chatEmojiEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_emoji));
                                fillEntityFields(imMessage, chatEmojiEntity, classType, deprecated, userId, userIdLong, patIdStr, account, date, reokeId, imMessage.getSessionId(), imMessage.getPushContent(), msgType, chatType, status);
                                result.add(chatEmojiEntity);
                            } else if (imMessage.getAttachment() instanceof CustomAttachMent) {
                                CustomAttachMent customAttachMent = (CustomAttachMent) imMessage.getAttachment();
                                customAttachMent.getCustomMessage().setMsgId(imMessage.getUuid());
                                customAttachMent.getCustomMessage().setClassType(classType);
                                customAttachMent.getCustomMessage().setOrderId(userId);
                                customAttachMent.getCustomMessage().setPatId(userIdLong);
                                // patIdStr is stored as read, with no fallback to the numeric
                                // patId. The fillEntityFields paths would turn an empty value into
                                // the number's text.
                                customAttachMent.getCustomMessage().setPatIdStr(patIdStr);
                                customAttachMent.getCustomMessage().setPatName(account);
                                customAttachMent.getCustomMessage().setDcbId(date);
                                customAttachMent.getCustomMessage().setDeprecated(deprecated);
                                customAttachMent.getCustomMessage().setRevokeId(reokeId);
                                customAttachMent.getCustomMessage().setRemoteExtension(imMessage.getRemoteExtension());
                                customAttachMent.getCustomMessage().setSessionId(imMessage.getSessionId());
                                customAttachMent.getCustomMessage().setPushTitle(imMessage.getPushContent());
                                customAttachMent.getCustomMessage().setTime(imMessage.getTime());
                                customAttachMent.getCustomMessage().setMessageSourceType(msgType);
                                // showNotification mirrors the stored config's push flag, and is
                                // true when the message has no config.
                                customAttachMent.getCustomMessage().setShowNotification(imMessage.getConfig() == null ? true : imMessage.getConfig().enablePush);
                                customAttachMent.getCustomMessage().setChatType(chatType);
                                customAttachMent.getCustomMessage().setMsgStatus(status);
                                result.add(customAttachMent.getCustomMessage());
                            }
                        }
                        break;
                }
            }
        } catch (Exception ex) {
        }
        return result;
    }

    @Override
    public void revokeMessage(final String uuId, final UploadCallback callback) {
        List<String> uuids = new ArrayList<String>();
        uuids.add(uuId);
        // Blocking uuid lookup. When no message is found, the method returns without calling the
        // callback. Once a message exists, callback must be non-null, because each SDK outcome is
        // forwarded to it directly.
        List<IMMessage> result = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
        if (InputValidator.isListEmpty(result)) {
            return;
        }
        NIMClient.getService(MsgService.class).revokeMessage(result.get(0)).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                callback.onSuccess();
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable throwable) {
                callback.onException(throwable);
            }
        });
    }

    @Override
    public void saveTipMessage(String sessionId, boolean enableUnreadCount, Long time, String revokeId, Long patId, String patIdStr, String patName, String phone, String classType, String orderId, String dcbId, boolean isFromMe, MultimediaChatTypeEnum chatType) {
        SessionTypeEnum sessionTypeEnum = SessionTypeEnum.P2P;
        // Only SINGLE maps to one-to-one here; TEAM, any other value and null all give a team
        // session. The send methods do the opposite and map only TEAM to a team.
        if (MultimediaChatTypeEnum.SINGLE == chatType) {
            sessionTypeEnum = SessionTypeEnum.P2P;
        } else {
            sessionTypeEnum = SessionTypeEnum.Team;
        }
        IMMessage message = MessageBuilder.createTipMessage(sessionId, sessionTypeEnum);
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The keys match those that deliverHistory and loadMessages read, including the reokeId
        // spelling. A non-empty patIdStr is preferred over the Long patId.
        map.put("patId", !TextUtils.isEmpty(patIdStr) ? patIdStr : patId);
        map.put("patName", patName);
        map.put("phone", phone);
        map.put("classType", classType);
        map.put("orderId", orderId);
        map.put("dcbId", dcbId);
        map.put("reokeId", revokeId);
        message.setRemoteExtension(map);

        CustomMessageConfig customMessageConfig = new CustomMessageConfig();
        // enableUnreadCount decides whether this local tip adds to the session's unread count.
        customMessageConfig.enableUnreadCount = enableUnreadCount;
        // 设置消息消息的配置
        message.setConfig(customMessageConfig);
        // The tip is saved locally and not sent. It is marked successful and given the direction
        // the caller asks for, and that direction decides the side and text it gets when loaded
        // back.
        message.setStatus(MsgStatusEnum.success);
        if (isFromMe) {
            message.setDirect(MsgDirectionEnum.Out);
        } else {
            message.setDirect(MsgDirectionEnum.In);
        }

        // A null time uses saveMessageToLocal. A given time goes to saveMessageToLocalEx together
        // with the message.
        if (time == null) {
            NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
        } else {
            NIMClient.getService(MsgService.class).saveMessageToLocalEx(message, true, time);
        }
    }

    /**
     * Uploads the file through the NOS service. Success passes the SDK result on. A failure code
     * is discarded and reported as onFileFailed. callback must not be null.
     */
    @Override
    public void uploadFile(final File file, final FileDownloadCallback callback) {
        // The MIME type passed to the upload comes from ChatMsgUtils.getMimeType for this file.
        NIMClient.getService(NosService.class).upload(file, ChatMsgUtils.getMimeType(file)).setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Object param) {
                callback.onFileResult(file, param);
            }

            @Override
            public void onFailed(int code) {
                callback.onFileFailed(file);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onFileError(file, exception);
            }
        });
    }

    /**
     * Subscribes to online-state events of the given publishers. subScriptTime is the
     * subscription expiry, and current states are synced at once.
     */
    @Override
    public void subscribeEvent(long subScriptTime, List<String> publishers, final CompletionCallback completionCallback) {
        EventSubscribeRequest request = new EventSubscribeRequest();
        // Only online-state events are requested, which matches the filter observeEventChanged
        // applies.
        request.setEventType(NimEventType.ONLINE_STATE.getValue());
        // [可选]是否同步当前的事件状态
        request.setSyncCurrentValue(true);
        // [可选]过期时间
        request.setExpiry(subScriptTime);
        // [可选]发布者
        request.setPublishers(publishers);

        NIMClient.getService(EventSubscribeService.class).subscribeEvent(request).setCallback(new RequestCallbackWrapper<List<String>>() {
            @Override
            public void onResult(int code, List<String> objectResult, Throwable exception) {
                if (completionCallback != null) {
                    // Only code 200 counts as success. Any other code, including a failure with an
                    // exception, is reported through onFailed.
                    if (code == 200) {
                        completionCallback.onSuccess();
                    } else {
                        completionCallback.onFailed();
                    }
                }
            }
        });
    }

    /**
     * Cancels the online-state subscription for these publishers, with the same code-200 rule as
     * subscribeEvent.
     */
    @Override
    public void unSubscribeEvent(List<String> publishers, final CompletionCallback completionCallback) {
        EventSubscribeRequest request = new EventSubscribeRequest();
        request.setEventType(NimEventType.ONLINE_STATE.getValue());
        request.setPublishers(publishers);
        NIMClient.getService(EventSubscribeService.class).unSubscribeEvent(request).setCallback(new RequestCallbackWrapper<List<String>>() {
            @Override
            public void onResult(int code, List<String> objectResult, Throwable exception) {
                if (completionCallback != null) {
                    if (code == 200) {
                        completionCallback.onSuccess();
                    } else {
                        completionCallback.onFailed();
                    }
                }
            }
        });
    }

    /**
     * positive true registers a new event observer for one publisher, and false unregisters the
     * observer stored for that publisher by an earlier call.
     */
    @Override
    public void observeEventChanged(final String publisher, final boolean positive, final UploadProgressCallback callBack) {
        Observer<List<Event>> publishedListener = new Observer<List<Event>>() {
            @Override
            public void onEvent(List<Event> eventList) {
                // Events from other publishers and non-online-state events are dropped. The
                // publisher and the raw event value go to onOnlineStateChanged.
                for (Event e : eventList) {
                    if (e.getPublisherAccount().equals(publisher)) {
                        // 先筛选账号，再过滤掉非在线状态事件
                        if (e.getEventType() == NimEventType.ONLINE_STATE.getValue()) {
                            if (callBack != null) {
                                callBack.onOnlineStateChanged(e.getPublisherAccount(), e.getEventValue());
                            }
                        }
                    }
                }
            }
        };
        // With positive false and no stored observer for the publisher, the fresh listener built
        // above, which was never registered, is the one passed to the SDK.
        if (positive) {
            eventObservers.put(publisher, publishedListener);
        } else if (eventObservers.containsKey(publisher)) {
            publishedListener = eventObservers.remove(publisher);
        }
        // positive is also the SDK's register flag, so one value both updates the map and
        // registers or unregisters.
        NIMClient.getService(EventSubscribeServiceObserver.class).observeEventChanged(publishedListener, positive);
    }
}
