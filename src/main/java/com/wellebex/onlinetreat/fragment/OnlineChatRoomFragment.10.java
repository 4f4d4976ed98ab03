package com.wellebex.onlinetreat.fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.wellebex.app.AppManager;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.entity.db.ConsulationResponseResDB;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.event.FlagHolder;
import com.wellebex.bridge.event.LongHolder;
import com.wellebex.bridge.event.NullableBooleanHolder;
import com.wellebex.bridge.request.ConsultationRequest;
import com.wellebex.bridge.request.InternetTreatmentRequest;
import com.wellebex.bridge.request.OltOrderRequest;
import com.wellebex.bridge.utils.MessageDao;
import com.wellebex.bridge.view.FreeImageView;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.chat2.VoicePlayer;
import com.wellebex.multimedia.callback2.CustomMessageSendCallback;
import com.wellebex.multimedia.callback2.HistoryMessageCallback;
import com.wellebex.multimedia.callback2.ImEventCallback;
import com.wellebex.multimedia.callback2.MessageCallback;
import com.wellebex.multimedia.callback2.VideoEventCallback;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.multimedia.contants.MessageDetailType;
import com.wellebex.multimedia.contants.MessageSourceType;
import com.wellebex.multimedia.entity.IMUserInfoEntity;
import com.wellebex.multimedia.entity.im.CommonNoticeMessageEntity;
import com.wellebex.multimedia.entity.im.PatEducationArticleEntity;
import com.wellebex.multimedia.entity.im.PatientDeleteMessageEntity;
import com.wellebex.multimedia.entity.im.PrescriptionOldMessageEntity;
import com.wellebex.multimedia.entity.im.QuestionAimMessageEntity;
import com.wellebex.multimedia.entity.im.SchedulingMessageEntity;
import com.wellebex.multimedia.entity.im.SessionSwitchMessageEntity;
import com.wellebex.multimedia.entity.im.VideoBreakMessageEntity;
import com.wellebex.multimedia.entity.im.VideoFinishEntity;
import com.wellebex.multimedia.entity.im.VideoInNoticeMessageEntity;
import com.wellebex.multimedia.entity.im.VideoRefuseMessageEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAudioEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatEmojiEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatLocationEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatPicEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTextEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTimeEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTipEntity;
import com.wellebex.multimedia.image.ChatMsgUtils;
import com.wellebex.multimedia.view.VoiceView;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.adapter.ChatMsgAdapter;
import com.wellebex.onlinetreat.listener.MsgTimeListener;
import com.wellebex.onlinetreat.message.MessageSender;
import com.wellebex.onlinetreat.message2.ChatUiUtils;
import com.wellebex.refreshloadview.SwipeRefreshLoadView;
import com.wellebex.ui.chatwidget.ChatInputWidget;
import java.util.ArrayList;
import java.util.List;

/**
 * Chat room screen for one consultation. It takes live messages, video events and paged history,
 * and shows only those that match this conversation.
 */
public class OnlineChatRoomFragment extends WellebexBaseFragment implements MessageCallback, VideoEventCallback, HistoryMessageCallback {
    @InjectView
    private ChatInputWidget multimediaInputPanel;



    @InjectView
    private TextView endTreatBtn;
    @InjectView
    private TextView endTreatContentTv;
    @InjectView
    private SwipeRefreshLoadView messageSRLV;

    ChatMsgAdapter messageAdapter;
    MessageClassType classType;
    private long patId;
    private String patName, patPhone;
    private long beforeTime = 0;  //用来控制时间是否需要显示
    private Integer videoSource;
    private View videoView;
    String consId, consType;
    IMUserInfoEntity userInfo;
    /**
     * Paging cursor for the next history pull, taken from the first custom entry of each batch.
     */
    private long lastMsgTime;

    /**
     * Both flags are boxed but read as plain booleans, so they must be set before the first
     * history callback.
     */
    private Boolean isFirstPullHistory;
    private Boolean isReadLocalInfo;
    ArrayList<String> picList;
    private String endType;
    private String endContent;
    private ImEventCallback dataInteractionCallBack;
    private MsgTimeListener msgTimeListener;
    VoiceView currentVoiceView;
    VoicePlayer audioMultimediaController;
    @InjectView
    FreeImageView returnPrecritionIV;

    @InjectView
    private TextView chatContinueTV;
    private String docFirstReplyTime;
    private String userImAccount;
    private ConsulationResponseResDB consulation;
    private long pullTime;

    @Override
    public void onGetTextMessage(final MultimediaChatTextEntity entity) {
        // Each live handler acts only on messages of this conversation. Any exception along the
        // way, such as one from an unset listener, is dropped, and the remaining steps for that
        // message are skipped.
        try {
            if (isCurrentMessage(entity.getClassType(), entity.getOrderId())) {
                msgTimeListener.onGetMsgTime(entity.getTime());
                addChatMsg(new MultimediaChatMsgEntity<Object>(entity.getMessageSourceType(), MessageDetailType.TEXT, entity));
                MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, entity.getContent(), consId, false);

            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onGetEmojiMessage(final MultimediaChatEmojiEntity entity) {
        try {
            isCurrentMessage(entity.getClassType(), entity.getOrderId());
        } catch (Exception e1) {

        }
    }

    @Override
    public void onGetLocationMessage(final MultimediaChatLocationEntity entity) {
        try {
            if (isCurrentMessage(entity.getClassType(), entity.getOrderId())) {
                msgTimeListener.onGetMsgTime(entity.getTime());
                addChatMsg(new MultimediaChatMsgEntity<Object>(entity.getMessageSourceType(), MessageDetailType.LOCATION, entity));
                MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_location), consId, false);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onGetImageMessage(final MultimediaChatPicEntity entity) {
        try {
            if (isCurrentMessage(entity.getClassType(), entity.getOrderId())) {
                msgTimeListener.onGetMsgTime(entity.getTime());
                addChatMsg(new MultimediaChatMsgEntity<Object>(entity.getMessageSourceType(), MessageDetailType.PIC, entity));
                MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_image), consId, false);
                String picUrl;
                // A non-empty local path wins over the remote URL. Here it is added to picList as
                // is.
                if (StringUtils.isEmpty(entity.getPath())) {
                    picUrl = entity.getImageUrl();
                } else {
                    picUrl = entity.getPath();
                }
                picList.add(picUrl);

                ChatUiUtils.saveChatImage(entity, patName);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onGetTipMessage(final MultimediaChatTipEntity entity) {
        try {
            if (isCurrentMessage(entity.getClassType(), entity.getOrderId())) {
                msgTimeListener.onGetMsgTime(entity.getTime());
                // Tips are always placed in the center, whatever side they came from.
                MultimediaChatMsgEntity<Object> message = new MultimediaChatMsgEntity<>(MessageSourceType.CENTER, MessageDetailType.TIP, entity);
                addChatMsg(message);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onGetHistoryMessage(final List<MultimediaChatMsgEntity<Object>> listHistory, final boolean isComplete, final long time) {

        List<MultimediaChatMsgEntity<Object>> tempList = null;
        List<MultimediaChatMsgEntity<Object>> sortMsgList = null;
        if (!InputValidator.isListEmpty(listHistory)) {
            tempList = new ArrayList<>();
            sortMsgList = new ArrayList<>();
            List<BaseCustomMessageEntity> temp = new ArrayList<>();
            for (int i = 0; i < listHistory.size(); i++) {
                MultimediaChatMsgEntity<Object> msgEntity = listHistory.get(i);
                // Entries whose payload is not a BaseCustomMessageEntity are dropped entirely.
                // They are not shown, not used for the cursor and not checked for the first-pull
                // events.
                if (BaseCustomMessageEntity.class.isAssignableFrom(msgEntity.getMessageInfo().getClass())) {
                    BaseCustomMessageEntity baseCustomMessageEntity = (BaseCustomMessageEntity) msgEntity.getMessageInfo();
                    temp.add(baseCustomMessageEntity);
                    lastMsgTime = baseCustomMessageEntity.getTime();
                    if (isCurrentMessage(baseCustomMessageEntity.getClassType(), baseCustomMessageEntity.getOrderId())
                            && msgEntity.getMessageDetailType() != MessageDetailType.NONE) {
                        if (baseCustomMessageEntity instanceof SessionSwitchMessageEntity) {
                            // 会话切换消息不显示，也不计入排序列表
                            continue;
                        }

                        Object object = msgEntity.getMessageInfo();
                        // Outgoing content messages of these types trigger the first-reply
                        // handling. Tips, time rows and other notices do not.
                        if (msgEntity.getMessageSourceType() == MessageSourceType.RIGHT && (object instanceof MultimediaChatTextEntity ||
                                object instanceof MultimediaChatAudioEntity || object instanceof SchedulingMessageEntity ||
                                object instanceof PatEducationArticleEntity || object instanceof MultimediaChatPicEntity ||
                                object instanceof PrescriptionOldMessageEntity)) {
                            subFirstReply();
                        }

                        long currentTime = baseCustomMessageEntity.getTime();
                        // A time row goes before a message only when the message is more than
                        // 600000 ms (10 minutes) after the previous shown message, so a gap of
                        // exactly 10 minutes adds none. A 12-minute gap adds one and a 5-minute
                        // gap adds none. beforeTime starts at 0 and is kept across calls, so the
                        // first message shown gets a row.
                        if (currentTime - beforeTime > 10 * 60 * 1000) {
                            BaseCustomMessageEntity imTimeEntity = new MultimediaChatTimeEntity();
                            imTimeEntity.setTime(baseCustomMessageEntity.getTime());
                            MultimediaChatMsgEntity<Object> message = new MultimediaChatMsgEntity<>(MessageSourceType.CENTER, MessageDetailType.TIME, imTimeEntity);
                            tempList.add(message);

                        }
                        // beforeTime moves only for displayed messages of this conversation.
                        // Hidden or foreign entries never reset the gap.
                        beforeTime = currentTime;

                        // The played state of voice messages is restored from MessageDao by
                        // message id, so it survives a reload.
                        if (msgEntity.getMessageInfo() instanceof MultimediaChatAudioEntity) {
                            String msgId = ((MultimediaChatAudioEntity) msgEntity.getMessageInfo()).getMsgId();
                            ((MultimediaChatAudioEntity) msgEntity.getMessageInfo()).setRead(MessageDao.isMessagePlayed(msgId));
                        }
                        tempList.add(msgEntity);

                        if (baseCustomMessageEntity instanceof MultimediaChatPicEntity) {
                            MultimediaChatPicEntity picEntity = (MultimediaChatPicEntity) baseCustomMessageEntity;
                            ChatUiUtils.saveChatImage(picEntity, patName);
                            if (!TextUtils.isEmpty(picEntity.getPath())) {
                                // A local path is converted with toLocalUrl before it is listed. A
                                // missing path falls back to the remote URL.
                                picList.add(ChatMsgUtils.toLocalUrl(picEntity.getPath()));
                            } else {
                                picList.add(picEntity.getImageUrl());
                            }
                        } else if (baseCustomMessageEntity instanceof PrescriptionOldMessageEntity) {
                            PrescriptionOldMessageEntity PrescriptionOldMessageEntity = (PrescriptionOldMessageEntity) baseCustomMessageEntity;
                            picList.add(PrescriptionOldMessageEntity.getUrl());
                        } else if (baseCustomMessageEntity instanceof QuestionAimMessageEntity) {
                            // A question aim message is followed by a centered system notice
                            // carrying the continue-chat tip.
                            CommonNoticeMessageEntity notice = new CommonNoticeMessageEntity();
                            notice.setNotification(getString(R.string.wellebex_onlinechat_continue_chat_tip_label));
                            MultimediaChatMsgEntity<Object> notice2 = new MultimediaChatMsgEntity<>();
                            notice2.setMessageInfo(notice);
                            notice2.setMessageDetailType(MessageDetailType.SYSTEM);
                            notice2.setMessageSourceType(MessageSourceType.CENTER);
                            tempList.add(notice2);
                        }
                    }
                    // Every custom entry lands here, including those from other conversations and
                    // NONE types. Only this conversation's session switch messages are left out,
                    // so the entry examined below may belong to another conversation.
                    sortMsgList.add(msgEntity);
                }
            }

            // The paging cursor ends as the time of the first custom entry in the batch, whichever
            // conversation it belongs to. This overwrites the value assigned inside the loop.
            if (temp.size() > 0) {
                lastMsgTime = temp.get(0).getTime();
            }
        }

        // Only the last entry of the batch is examined, and only on the first pull that yields
        // custom entries. An empty first pull leaves the flag set for the next one.
        if (isFirstPullHistory && !InputValidator.isListEmpty(sortMsgList)) {
            Object object = sortMsgList.get(sortMsgList.size() - 1).getMessageInfo();
            if (object instanceof PatientDeleteMessageEntity) {
                PatientDeleteMessageEntity messageEntity = (PatientDeleteMessageEntity) object;
                if ("Y".equals(messageEntity.getDelete())) {
                    if (dataInteractionCallBack != null) {
                        dataInteractionCallBack.onGetTimeRefreshEventFromIM();
                        dataInteractionCallBack.onGetMessageFromIM(messageEntity, false);
                        // With a callback set, the activity closes unless videoSource is -666.
                        // With or without one, the input panel is collapsed and the chat is
                        // finished.
                        if (videoSource.intValue() != -666) {
                            mParent.finish();
                        }
                    }
                    multimediaInputPanel.hideChatInputMore();
                    chatFinishHandle(null, null);
                }
            } else if (object instanceof VideoInNoticeMessageEntity) {
                VideoInNoticeMessageEntity messageEntity = (VideoInNoticeMessageEntity) object;
                // 显示超过十分钟则忽略
                if (dataInteractionCallBack != null && System.currentTimeMillis() - messageEntity.getTime() < 10 * 60 * 1000) {
                    dataInteractionCallBack.onGetMessageFromIM(messageEntity, false);
                }
            }
            isFirstPullHistory = false;
        }

        if (!InputValidator.isListEmpty(tempList)) {
            // Target row to scroll to once the batch is added. With an empty list it is the last
            // new row, count + size - 1. With rows already present it becomes size - 1 + the last
            // visible row. For example, 20 rows, 5 new and row 12 visible give 24 - 20 + 12 = 16.
            int position = messageAdapter.getDataModel().getCount() + tempList.size() - 1;
            if (messageAdapter.getDataModel().getCount() != 0) { // 有现存数据，说明拉的是历史记录,找到当前最后一个可见位置
                RecyclerView.LayoutManager layoutManaget = messageSRLV.getRecyclerView().getLayoutManager();
                if (layoutManaget instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManaget;
                    position = position - messageAdapter.getDataModel().getCount() + manager.findLastVisibleItemPosition();
                }
            }

            messageAdapter.addDataList(tempList, true);
            msgPositionToLast(position);
            mParent.cancelProgressDialog();

            // 第一次拿到图片消息时保存在本地
            MultimediaChatMsgEntity<Object> msgEntity = tempList.get(tempList.size() - 1);
            if ((null == msgEntity || msgEntity.getMessageDetailType() == MessageDetailType.PIC || msgEntity.getMessageDetailType() == MessageDetailType.PRESCRIPTION_PIC) && msgEntity.getMessageInfo() instanceof MultimediaChatPicEntity) {
                MultimediaChatPicEntity picEntity = (MultimediaChatPicEntity) msgEntity.getMessageInfo();
                ChatUiUtils.saveChatImage(picEntity, patName);
            }
        } else if (isComplete && !InputValidator.isListEmpty(listHistory)) {
            pullMessageList(lastMsgTime);
        } else if (isComplete && 0 != time) {
            pullMessageList(time);
        } else if (!isComplete && isReadLocalInfo) {
            isReadLocalInfo = false;
            if (messageAdapter.getDataList().size() > 0 && 0 != lastMsgTime) {
                pullMessageList(lastMsgTime);
            } else {
                pullMessageList(pullTime);
            }
        } else {
            mParent.cancelProgressDialog();
            messageSRLV.setOnRefreshListener(null);
            messageSRLV.setEnabled(false);
        }
    }

    private void msgPositionToLast(int position) {
        messageSRLV.getRecyclerView().scrollToPosition(position);
    }


    @Override
    public void onGetRefuseVideoEventFromVideo(final String roomNo) {
        if (videoView != null) {
            videoView.setEnabled(true);
        }
        // With an empty room number, only the video view is re-enabled. No break message goes out
        // and the video runnable is left as it is.
        if (!TextUtils.isEmpty(roomNo)) {
            VideoBreakMessageEntity vdEntity = new VideoBreakMessageEntity();
            vdEntity.setEvent(5006);
            vdEntity.setClassType(classType.getClassType());
            vdEntity.setRoomNo(roomNo);
            ChatManager.getInstance().createMessage(vdEntity, userInfo);
            setVideoRunnable(0, null);
        }
    }

    @Override
    public void onGetReceiveVideoEventFromVideo() {
        setVideoRunnable(0, null);
    }

    @Override
    public void onGetVideoLastTimeFromVideo(final long time, final boolean isDoctor) {
        // Duration in whole seconds, truncated: 65432 ms becomes 65. Anything under 1000 ms gives
        // 0, and then no finish message is sent.
        int duration = (int) (time / 1000);
        if (0 != duration) {
            VideoFinishEntity vfEntity = new VideoFinishEntity();
            vfEntity.setEvent(5007);
            vfEntity.setClassType(classType.getClassType());
            vfEntity.setDuration(duration);

            ChatManager.getInstance().sendMessageWithCallback(vfEntity, userInfo, new CustomMessageSendCallback() {
                @Override
                public void onSent(BaseCustomMessageEntity sendMessage) {
                    // The event is set to 5007 again on the sent copy before it is shown on the
                    // right side. A failed send adds nothing to the list.
                    sendMessage.setEvent(5007);
                    addChatMsg(new MultimediaChatMsgEntity<Object>(MessageSourceType.RIGHT, MessageDetailType.DURATION, sendMessage));
                }

                @Override
                public void onSendError(BaseCustomMessageEntity sendingMessage, int errorCode, Throwable errorInfo) {

                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The player is used only when both it and the current voice view are set.
        if (audioMultimediaController != null && currentVoiceView != null) {
            audioMultimediaController.play(currentVoiceView);
        }
    }

    private void connectSeverOperation(boolean isShowEnd) {
        subFirstReply();
        if (isShowEnd) {
            subResponseHttp();
        }
        subChatTime();
    }

    /**
     * 结束就诊请求
     */
    private void finishTreatHttps(String primaryContent, final String finalEndReason, final boolean isGift) {
        IHttpRequestListener<Boolean> listener = new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data, List<Boolean> parseData, String msg) {
                // The top hint changes only when the end reason is the solution reason.
                if (getString(R.string.wellebex_onlinetreat_end_reason_solution).equals(finalEndReason)) {
                    endTreatContentTv.setText(getString(R.string.wellebex_onlinetreat_chat_top_wait_tip_hint));
                }
                // On success with a gift, this listener does not cancel the progress dialog.
                if (isGift) {
                    showGiftDialog();
                } else {
                    mParent.cancelProgressDialog();
                }
            }

            @Override
            public void onFail(String code, String message) {
                mParent.cancelProgressDialog();
            }
        };
        mParent.showProgressDialog(mParent);
        try {
            // An empty consId sends a null id. A non-numeric one throws; the error is logged, the
            // progress dialog is cleared and no request is sent.
            Long consIdLong = TextUtils.isEmpty(consId) ? null : Long.parseLong(consId);
            // Routing by consType, ignoring case: triage, internet and PHA_NML go to the internet
            // treatment endpoint, and OLT goes to its own. Everything else, including a null
            // consType, goes to the consultation endpoint.
            if (MessageClassType.TRIAGE.getConsType().equalsIgnoreCase(consType)
                    || MessageClassType.INTERNET.getConsType().equalsIgnoreCase(consType)|| MessageClassType.PHA_NML.getConsType().equalsIgnoreCase(consType)) {
                InternetTreatmentRequest.endTreatment(mParent, consIdLong, primaryContent, consType, listener);
            } else if (MessageClassType.OLT.getConsType().equalsIgnoreCase(consType)) {
                OltOrderRequest.endOltOrder(mParent, consIdLong, primaryContent, listener);
            } else {
                ConsultationRequest.endConsultation(mParent, consIdLong, primaryContent, consType, listener);
            }
        } catch (Exception e) {
            mParent.cancelProgressDialog();
            AppManager.getInstance().getLogger().logError(e);
        }
    }

    public void onEventMainThread(NullableBooleanHolder holder) {

        if (holder.getValue()) {
            returnPrecritionIV.setVisibility(View.VISIBLE);
        } else {
            returnPrecritionIV.setVisibility(View.GONE);
        }
    }

    /**
     * 当前咨询已回复时，启用结束就诊按钮
     */
    public void onEventMainThread(LongHolder idEvent) {
        // Events for other consultations are ignored. The id is compared as text against consId.
        if (idEvent != null && idEvent.getValue() != null && consId.equals(String.valueOf(idEvent.getValue()))) {
            if (consulation != null) {
                consulation.setIsReply(1);
            }
            // The first reply time is stamped from the local clock when the event arrives.
            docFirstReplyTime = CalendarDate.now().getDateString();

            endTreatBtn.setBackgroundResource(R.drawable.wellebex_shape_end_treat_btn_corner_normal);
            endTreatBtn.setTextColor(getResources().getColor(R.color.wellebex_app_color_primary));
            endTreatBtn.setEnabled(true);
        }
    }

    public void onEventMainThread(VideoRefuseMessageEntity entity) {
        if (entity == null) {
            return;
        }
        MessageSourceType type = null;
        // The side is mirrored: LEFT shows on the right and RIGHT on the left. Any other side
        // passes a null type.
        if (entity.getMessageSourceType() == MessageSourceType.LEFT) {
            type = MessageSourceType.RIGHT;
        } else if (entity.getMessageSourceType() == MessageSourceType.RIGHT) {
            type = MessageSourceType.LEFT;
        }
        addChatMsg(new MultimediaChatMsgEntity<Object>(type, MessageDetailType.VIDEO_REFUSE, entity));
    }


    public void onEventMainThread(FlagHolder holder) {
        if (holder == null) {
            return;
        }
        if (holder.getEnabled()) {
            // An enabled flag acts on the stored end type. FINISH ends the treatment,
            // FINISH_REVISIT opens the revisit reminder, and anything else does nothing.
            if (MessageEnums.ConsEndType.FINISH.getStatus().equals(endType)) {
                finishInternetTreatHttps(endType, endContent);
            } else if (MessageEnums.ConsEndType.FINISH_REVISIT.getStatus().equals(endType)) {
                goToRevisitRemindPage();
            }

        } else {
            chatContinueTV.setVisibility(View.GONE);
        }
    }

}
