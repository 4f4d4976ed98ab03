/*
 * Lists the system messages of one subtype, read page by page from the local message store, and
 * sends a tapped message to a screen chosen by its subtype and the bizType in its JSON content.
 * The subtype comes from the "msgType" extra; without a usable value the empty view is shown and
 * no loader or adapter is built. The activity registers itself as a chat message listener in
 * initLayout and removes itself in onDestroy, and an incoming system message of the same subtype
 * triggers a reload. A tap marks the message read in the store and in memory, then posts a
 * MessageReadEvent that the subtype list screen listens for.
 */
package com.wellebex.message.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.json.RequestParams2;
import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.ArticleActionContants;
import com.wellebex.bridge.contants.FollowUpActionContants;
import com.wellebex.bridge.contants.MessageActionContants;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.contants.PatientActionContants;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.db.entity.MessageResDB;
import com.wellebex.bridge.event.MessageReadEvent;
import com.wellebex.bridge.utils.MessageDao;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.message.R;
import com.wellebex.message.enums.SystemMsgTypeEnum;
import com.wellebex.message.viewholder.MessageSysListViewHolder;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.multimedia.callback2.MessageCallback;
import com.wellebex.multimedia.entity.im.SystemMessageEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAVChatEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAudioEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatEmojiEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatLocationEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatPicEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTextEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTipEntity;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MessageSysListActivity extends WellebexBaseActivity implements PageLoader.DataLoadListener, MessageCallback {
    @InjectView
    protected RefreshAndMoreListView messageListView;
    @InjectView
    private Toolbar wellebexToolBar;

    private int sysType;
    private PageLoader<MessageResDB> pagedListDataModel;
    private PagedListAdapter<MessageResDB> mAdapter;

    /**
     * -666 is the "no value" marker for the extra. With a null intent, sysType keeps its field
     * default of 0, so the method returns true and type 0 is used.
     */
    private boolean getIntentData() {
        Intent intent = this.getIntent();
        if (intent != null) {
            sysType = intent.getIntExtra("msgType",-666);
        }
        return -666 != sysType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_message_system_list_a1;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        initWholeView(R.id.messageListView);

        // Registered before the intent check, so it happens on both branches; onDestroy removes it
        // in both cases too.
        ChatManager.getInstance().addMessageListener(this);

        if (getIntentData()) {
            // Any code that matches none of the four known subtypes gets the history title.
            if (sysType == SystemMsgTypeEnum.SYSTEM_MSG_TYPE_PAT.getCode()) {
                setTitle(getResources().getString(R.string.wellebex_message_type_pat));
            } else if (sysType == SystemMsgTypeEnum.SYSTEM_MSG_TYPE_ACCOUNT.getCode()) {
                setTitle(getResources().getString(R.string.wellebex_message_type_account));
            } else if (sysType == SystemMsgTypeEnum.SYSTEM_MSG_TYPE_PRESCRIPTION.getCode()) {
                setTitle(getResources().getString(R.string.wellebex_message_type_prescription));
            } else if (sysType == SystemMsgTypeEnum.SYSTEM_MSG_TYPE_SERVICE.getCode()) {
                setTitle(getResources().getString(R.string.wellebex_message_type_service_remind));
            } else {
                setTitle(getResources().getString(R.string.wellebex_message_type_history));
            }

            // Pages hold 15 rows, and the loader reports load requests to this activity's
            // loadData.
            pagedListDataModel = new PageLoader<MessageResDB>(15);
            pagedListDataModel.setListener(this);

            this.mAdapter = new PagedListAdapter<>();
            mAdapter.setHolderCreator(new ViewHolderCreator<MessageResDB>() {
                @Override
                public ViewHolder<MessageResDB> createViewHolder(int position) {
                    return new MessageSysListViewHolder(MessageSysListActivity.this);
                }
            });
            // The adapter shows the loader's own paged list, so rows handed to setPageData are
            // what the list displays.
            mAdapter.setPagedList(pagedListDataModel.getPagedList());

            messageListView.setPagedListDataModel(pagedListDataModel);
            messageListView.setAdapter(mAdapter);

            messageListView.setOnItemClickListener(itemClickListener);

            messageListView.autoLoadData();
        } else {
            setViewByStatus(EMPTY_VIEW);
        }
    }

    /**
     * 处理item点击事件
     */
    private SafeItemClickListener itemClickListener = new SafeItemClickListener() {

        @Override
        public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The null and type checks skip taps on rows that are not messages, such as headers or
            // footers the list view may add.
            if (parent.getItemAtPosition(position) != null &&
                    parent.getItemAtPosition(position) instanceof MessageResDB) {
                MessageResDB messageResDB = (MessageResDB) parent
                        .getItemAtPosition(position);
                if (messageResDB != null) {
                    try {
                        // The stored content is JSON with bizType and bizContent. bizContent is
                        // itself a JSON string and is parsed again only when non-empty; otherwise
                        // contentJson stays an empty object.
                        RequestParams2 jsonContent = new RequestParams2(messageResDB.getContent());
                        String jsonTextType = jsonContent.getString("bizType");
                        String contentStr = jsonContent.getString("bizContent");
                        RequestParams2 contentJson = new RequestParams2();
                        if (!TextUtils.isEmpty(contentStr)) {
                            contentJson = new RequestParams2(contentStr);
                        }
                        //判断系统消息子类型
                        if (messageResDB.getSysType() == SystemMsgTypeEnum.SYSTEM_MSG_TYPE_PAT.getCode()) {
                            //我的患者
                            //患者报告
                            if ("PAT_REPORT".equalsIgnoreCase(jsonTextType)) {
                                RequestParams2 bundle = new RequestParams2();
                                // In this branch the report id is read from the nested bizContent
                                // as priId. The fallback PAT_REPORT branch further down reads
                                // bizId from the outer content instead.
                                long priId = contentJson.getLong("priId");
                                bundle.put("priId", priId);
                                openNewActivity(PatientActionContants.ACTION_PATIENT_REPORT_DETAIL.val(), bundle);
                            }
                        } else if (messageResDB.getSysType() == SystemMsgTypeEnum.SYSTEM_MSG_TYPE_ACCOUNT.getCode()) {
                            //我的钱包
                            //收入提醒
                            if ("ACCOUNT_INCOME".equalsIgnoreCase(jsonTextType)) {
                                openNewActivity(UserActionContants.ACTION_USER_INCOME_RECORD.val());
                            } else if ("ACCOUNT_WITHDRAW".equalsIgnoreCase(jsonTextType)) {
                                //提现
                                openNewActivity(UserActionContants.ACTION_USER_WITHDRAW_RECORD.val());
                            }
                        } else if (messageResDB.getSysType() == SystemMsgTypeEnum.SYSTEM_MSG_TYPE_PRESCRIPTION.getCode()) {
                            //处方管理
                            //处方详情
                            if ("REVIEW_NOT_PASS".equalsIgnoreCase(jsonTextType) || "REVIEW_PASS".equalsIgnoreCase(jsonTextType)) {
                                // Approved and rejected prescriptions both open the same record
                                // detail screen, keyed by pscriptId from bizContent.
                                Long pscriptId = contentJson.getLong("pscriptId");
                                RequestParams2 bundle = new RequestParams2();
                                bundle.put("pscriptId", pscriptId);
                                openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_RECORD_DETAIL.val(), bundle);
                            }
                        } else if (messageResDB.getSysType() == SystemMsgTypeEnum.SYSTEM_MSG_TYPE_SERVICE.getCode()) {
                            //服务提醒
                            if("SERVICE_UNANSWERED".equalsIgnoreCase(jsonTextType) || "SERVICE_EXPIRE_CLOSE".equalsIgnoreCase(jsonTextType)){
                                Long orderId = contentJson.getLong("orderId");
                                String classType = contentJson.getString("classType");
                                String consType = contentJson.getString("consType");
                                RequestParams2 bundle = new RequestParams2();
                                // The order id goes to the chat screen under the key consId, as a
                                // string, together with classType and consType.
                                bundle.put("consId", String.valueOf(orderId));
                                bundle.put("classType", classType);
                                bundle.put("consType", consType);
                                openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val(), bundle);
                            } else if("SERVICE_OPEN".equalsIgnoreCase(jsonTextType)){
                                RequestParams2 bundle = new RequestParams2();
                                // The page title comes from resources, and the URL comes from the
                                // serviceUrl field of bizContent.
                                bundle.put("articleTitle", getResources().getString(R.string.wellebex_message_service_intro_hint));
                                bundle.put("articleUrl", contentJson.getString("serviceUrl"));
                                openNewActivity(ArticleActionContants.ACTION_ARTICLE_MODULE.val(), bundle);
                            } else if ("SERVICE_CLOSE".equalsIgnoreCase(jsonTextType)){
                                openNewActivity(UserActionContants.ACTION_MY_SERVICE.val());
                            } else if("SERVICE_KEEP_CHAT".equalsIgnoreCase(jsonTextType)){
                                // 无需跳转
                            } else if("EXPIRE_CONS_ADD_TREATMENT".equalsIgnoreCase(jsonTextType)){
                                String consType = contentJson.getString("consType");
                                // Unlike the unanswered and expired branch above, no classType is
                                // passed here, only consType and consId.
                                String consId = String.valueOf(contentJson.getLong("orderId"));
                                RequestParams2 requestParams = new RequestParams2();
                                requestParams.put("consType", consType);
                                requestParams.put("consId", consId);
                                openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val(), requestParams);
                            }
                        } else if ("PAT_REPORT".equalsIgnoreCase(jsonTextType)) {
                            //其他系统消息
                            //患者报告
                            RequestParams2 bundle = new RequestParams2();
                            bundle.put("priId", jsonContent.getLong("bizId"));
                            openNewActivity(PatientActionContants.ACTION_PATIENT_REPORT_DETAIL.val(), bundle);
                        } else if ("VISIT_PLAN_REMIND".equalsIgnoreCase(jsonTextType)) {
                            //随访提醒
                            openNewActivity(FollowUpActionContants.ACTION_FOLLOW_UP_TASK.val());
                        } else {
                            // The fallback opens the detail screen. Its keys match the extras
                            // MessageSysDetailActivity reads, with the body taken from the
                            // "abstractxt" field and the time from the stored message date.
                            RequestParams2 bundle = new RequestParams2();
                            bundle.put("msgTitle", jsonContent.getString("title"));
                            bundle.put("msgTime", messageResDB.getDate());
                            bundle.put("msgContent", jsonContent.getString("abstractxt"));
                            openNewActivity(MessageActionContants.ACTION_MESSAGE_SYSTEM_DETAIL.val(), bundle);
                        }
                        // Runs after every branch, including those that open nothing. An exception
                        // while parsing or navigating jumps to the catch, so the message then
                        // stays unread and no event is posted.
                        MessageDao.markReadByMessageId(messageResDB.getMessageId());
                        messageResDB.setIsRead(1);
                        // Setting the flag on the in-memory row as well lets the adapter redraw it
                        // as read without querying the store again.
                        mAdapter.notifyDataSetChanged();

                        //未读消息数减1
                        EventBus.getDefault().post(new MessageReadEvent());
                    } catch (Exception e) {
                        AppManager.getInstance().getLogger().error(e);
                    }
                }
            }
        }
    };

    @Override
    public void loadData(int pageSize, int pageNum, boolean needClearList) {
        // The query receives pageNum - 1, so a request for page 1 reads offset page 0.
        List<MessageResDB> pageData = MessageDao.querySysMessages(sysType, pageNum - 1, pageSize);
        int unreadCount = 0;
        // Counts the unread messages of this subtype only, across all pages.
        unreadCount += MessageDao.countSysUnread(sysType);

        // A full page keeps loading more open; a short page ends the list.
        pagedListDataModel.setPageData(pageData, pageData.size() < pageSize ? 0 : Integer.MAX_VALUE, needClearList);

        // With 3 unread messages this passes 2; with none it passes -1.
        mAdapter.setSelectedPosition(unreadCount - 1);
        mAdapter.notifyDataSetChanged();

        // Tells the list view whether the list is empty and whether the last page was reached,
        // ending its loading state.
        messageListView.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
    }

    @Override
    protected void onDestroy() {
        // Removing the listener here pairs with the registration in initLayout.
        ChatManager.getInstance().removeMessageListener(this);
        super.onDestroy();
    }

    /**
     * Text, image, audio, emoji, location, call and tip messages do not affect this list, so these
     * callbacks do nothing.
     */
    @Override
    public void onGetTextMessage(MultimediaChatTextEntity entity) {

    }

    @Override
    public void onGetImageMessage(MultimediaChatPicEntity entity) {

    }

    @Override
    public void onGetAudioMessage(MultimediaChatAudioEntity entity) {

    }

    /**
     * Reloads only for custom messages whose classType equals the system class type, which are
     * SystemMessageEntity instances of this screen's subtype. Any exception is logged and not
     * rethrown.
     */
    @Override
    public void onGetCustomMessage(BaseCustomMessageEntity entity) {
        try {
            String classType = entity.getClassType();
            if (classType != null && classType.equals(MessageClassType.SYS.getClassType())) {
                if (entity instanceof SystemMessageEntity) {
                    if (((SystemMessageEntity) entity).getSysType() == sysType) {
                        messageListView.autoLoadData();
                    }
                }
            }
        } catch (Exception e) {
            AppManager.getInstance().getLogger().error(e);
        }
    }

    @Override
    public void onGetEmojiMessage(MultimediaChatEmojiEntity entity) {

    }

    @Override
    public void onGetLocationMessage(MultimediaChatLocationEntity entity) {

    }

    @Override
    public void onGetAVChatMessage(MultimediaChatAVChatEntity entity) {

    }

    @Override
    public void onGetTipMessage(MultimediaChatTipEntity entity) {

    }
}
