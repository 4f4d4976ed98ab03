/*
 * Shows a consultation's chat history as a selectable list and uploads the messages the user
 * ticks. initLayout reads the intent extras, then initViewData wires the toolbar menu, adapter and
 * listeners and makes the first pullMessageList call with an upper time bound. ChatManager answers
 * through onGetHistoryMessage, which keeps only custom messages matching this screen's class type
 * and order id, adds them to the adapter, or asks again with another time. Row clicks toggle a
 * check icon and keep selHisList in step with it. The confirm menu item opens a dialog whose
 * positive button uploads selHisList and finishes with RESULT_OK.
 */
package com.wellebex.onlinetreat.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.request.ConsultationRequest;
import com.wellebex.bridge.response.consult.ConsulationRecordRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.MessageDao;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.cache.StringCache;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.multimedia.contants.MessageDetailType;
import com.wellebex.multimedia.listener.OnGetHistoryMessageListener;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAudioEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatPicEntity;
import com.wellebex.multimedia.enums.MultimediaChatTypeEnum;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.adapter.ChatMsgAdapter;
import com.wellebex.onlinetreat.message2.BitmapUtils;
import com.wellebex.onlinetreat.message2.ChatUiUtils;
import com.wellebex.refreshloadview.LoadListener;
import com.wellebex.refreshloadview.SwipeRefreshLoadView;
import com.wellebex.ui.materialdialogs.GravityEnum;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 历史记录选择界面
 */

public class OnlineChatHistorySelActivity extends WellebexBaseActivity implements IUserStatusListener, OnGetHistoryMessageListener {
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private SwipeRefreshLoadView messageSRLV;
    private ChatMsgAdapter messageAdapter;

    private MaterialDialog poolInDialog;

    /**
     * The three long ids default to -666 when the extra is missing; relationId is turned into null
     * for the adapter at that value.
     */
    private long patId;
    private long usId;
    private long relationId;
    /**
     * Time cursor for the next pull: onGetHistoryMessage sets it to the first custom message of a
     * batch, and loadData sets it to the first adapter row.
     */
    private long lastMsgTime;
    /**
     * Upper bound of the first pull, and the fallback bound when lastMsgTime is still 0 on the
     * local-to-remote retry.
     */
    private long pullTime = 0;
    private String consId;
    /**
     * Passed to every ChatManager load; onGetHistoryMessage clears it once, after an empty
     * non-database batch, and pulls again.
     */
    private boolean isReadLocalInfo = false;
    private boolean isFromPatDetail = false;
    private boolean isFromDocDetail = false;
    private boolean isFirstPullHistory = false;

    private MessageClassType classType;

    /**
     * Records the user has ticked, at most one per send time when send times are non-null; this
     * list is what poolInHttps uploads.
     */
    private List<ConsulationRecordRes> selHisList = new ArrayList<>();
    private String patName;
    private String userImAccount;
    private String createTime;
    private String finishTime;
    private String expireTime;
    private String consType;

    /**
     * Paging uses the time of adapter row 0 as the bound; if the adapter is empty or that row's
     * info is not a custom message, no request is made.
     */
    LoadListener onLoadListener = new LoadListener() {
        @Override
        public void loadData(int pageSize, int pageIndex, boolean isDropDown) {
            if (messageAdapter.getDataModel().getSize() > 0) {
                MultimediaChatMsgEntity firstEntity = (MultimediaChatMsgEntity) messageAdapter.getDataModel().getItem(0);
                Object infoContent = firstEntity.getMessageInfo();
                if (infoContent != null && BaseCustomMessageEntity.class.isAssignableFrom(infoContent.getClass())) {
                    BaseCustomMessageEntity entity = (BaseCustomMessageEntity) infoContent;
                    lastMsgTime = entity.getTime();
                    pullMessageList(lastMsgTime);
                }
            }
        }
    };

    /**
     * Toggles one row between chosen and not chosen, keeping the icon tag and selHisList in step.
     */
    private SwipeRefreshLoadView.ItemClickListener itemClickListener = new SwipeRefreshLoadView.ItemClickListener() {
        @Override
        public void onItemClick(ViewGroup viewGroup, View view, int index, long l) {
            try {
                MultimediaChatMsgEntity entity = messageAdapter.getItemAtPosition(index);
                if (entity == null) {
                    return;
                }
                ImageView selectIcon = (ImageView) view.findViewById(R.id.itemSelIV);
                // The icon's tag holds the drawable id it currently shows; rows whose icon has no
                // tag are not selectable and are ignored.
                if (selectIcon.getTag() == null) {
                    return;
                }

                Object infoContent = entity.getMessageInfo();
                if (infoContent == null || !(infoContent instanceof BaseCustomMessageEntity)) {
                    return;
                }
                BaseCustomMessageEntity customEntity = (BaseCustomMessageEntity) infoContent;
                // Converted before the branch so both adding and removing compare the same send
                // time.
                ConsulationRecordRes selEntity = ChatUiUtils.toRecordRes(customEntity, entity.getMessageSourceType());

                // A tag equal to the unchosen drawable means the row is being chosen now; any
                // other tag means it is being unchosen.
                if (Integer.parseInt(selectIcon.getTag().toString()) == R.drawable.hs_chat_btn_choose) {
                    boolean isHasEntity = false;
                    // Duplicates are detected only by equal send time, so re-ticking a row that is
                    // already listed does not add it twice.
                    for (ConsulationRecordRes res : selHisList) {
                        if (res.getSendTime() != null && res.getSendTime().equals(selEntity.getSendTime())) {
                            isHasEntity = true;
                            break;
                        }
                    }

                    if (!isHasEntity) {
                        selHisList.add(selEntity);
                    }

                    selectIcon.setImageResource(R.drawable.hs_chat_btn_choose_sel);
                    // The tag must change with the image, since the next click reads the tag, not
                    // the image, to decide the direction.
                    selectIcon.setTag(R.drawable.hs_chat_btn_choose_sel);
                } else {
                    // Only the first record with a matching send time is removed; the break is
                    // required because continuing the for-each after remove would throw
                    // ConcurrentModificationException.
                    for (ConsulationRecordRes res : selHisList) {
                        if (res.getSendTime() != null && res.getSendTime().equals(selEntity.getSendTime())) {
                            selHisList.remove(res);
                            break;
                        }
                    }

                    selectIcon.setImageResource(R.drawable.hs_chat_btn_choose);
                    selectIcon.setTag(R.drawable.hs_chat_btn_choose);
                }


            } catch (Exception e) {

            }
        }
    };

    /**
     * ToolBar标题按钮事件的统一监听
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // With nothing selected the confirm button does nothing and no dialog appears.
            if (item.getItemId() == R.id.toolbarSureBtn) {

                if (InputValidator.isListEmpty(selHisList)) {
                    return false;
                }

                // Built once and reused on later clicks; it is not cancelable, so only its buttons
                // close it.
                if (poolInDialog == null) {
                    poolInDialog = new MaterialDialog.Builder(OnlineChatHistorySelActivity.this)
                            .theme(Theme.LIGHT)
                            .contentGravity(GravityEnum.CENTER)
                            .content(R.string.wellebex_onlinechat_302_pool_in_hint)
                            .cancelable(false)
                            .positiveText(R.string.wellebex_common_sure_hint)
                            .positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive))
                            .negativeText(R.string.wellebex_common_cancel_hint)
                            .negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative))
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    // Only the positive button starts the upload; cancel just
                                    // closes the dialog and keeps the selection.
                                    poolInHttps();
                                }
                            }).build();
                }

                // Guards against stacking a second show on a dialog already on screen.
                if (!poolInDialog.isShowing()) {
                    poolInDialog.show();
                }
            }
            return false;
        }
    };

    /**
     * 调取接口拉取消息记录
     *
     * @param lastPullTime 拉取消息的时间点
     */
    private void pullMessageList(long lastPullTime) {
        // Pages are 100 messages of a single chat with userImAccount; when createTime is known the
        // load is bounded below by it, otherwise only by lastPullTime.
        try {
            if (!StringUtils.isEmpty(createTime)) {
                // Drops everything from the first dot, so a value such as "…12:00:00.0" parses as
                // "…12:00:00"; the field keeps the trimmed text, so later calls split it again
                // without change.
                createTime = createTime.split("\\.")[0];
                long beginTime = BitmapUtils.parseTime(createTime, "yyyy-MM-dd HH:mm:ss");
                ChatManager.getInstance().loadHistoryMessagesFrom(beginTime, lastPullTime, 100, userImAccount, isReadLocalInfo, MultimediaChatTypeEnum.SINGLE, this);
            } else {
                ChatManager.getInstance().loadHistoryMessages(lastPullTime, 100, userImAccount, isReadLocalInfo, MultimediaChatTypeEnum.SINGLE, this);
            }
        } catch (NumberFormatException e) {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_onlinetreat_chat_history_sel_a1;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        // The view is set up and history pulled only when an intent is present.
        if (getIntentData()) {
            initViewData();
        }
    }

    private boolean getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            relationId = intent.getLongExtra("relationId", -666);
            patId = intent.getLongExtra("patId", -666);
            usId = intent.getLongExtra("usId", -666);
            consId = intent.getStringExtra("consId");
            patName = intent.getStringExtra("patName");
            createTime = intent.getStringExtra("createTime");
            finishTime = intent.getStringExtra("finishTime");
            expireTime = intent.getStringExtra("expireTime");
            consType = intent.getStringExtra("consType");
            isReadLocalInfo = intent.getBooleanExtra("isReadLocalInfo", false);
            // The extra keys "isFromPatFrom" and "isFromDocFrom" differ from the field names;
            // callers must use these keys.
            isFromPatDetail = intent.getBooleanExtra("isFromPatFrom", false);
            isFromDocDetail =  intent.getBooleanExtra("isFromDocFrom", false);
            // The doctor-detail flag wins over the patient-detail flag, and only when neither is
            // set is the type derived from consType; isCurrentMessage filters on this value.
            classType = isFromDocDetail ? MessageClassType.MYDOC : isFromPatDetail ? MessageClassType.MYP : CommonUtils.getMessageClassType(consType);
            // The chat peer's IM account is looked up in the string cache by usId and used in
            // every history request.
            userImAccount = StringCache.getInstance().getEntry(usId);
            return true;
        }
        return false;
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        finish();
    }

    private void initViewData() {
        setTitle(StringUtils.isEmpty(patName) ? "" : patName);
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_sure);
        wellebexToolBar.setOnMenuItemClickListener(onMenuItemClickListener);
        // Page size 100 matches the pull size used in pullMessageList.
        messageAdapter = new ChatMsgAdapter(100, OnlineChatHistorySelActivity.this, true, MultimediaChatTypeEnum.SINGLE, patId, -666 == relationId ? null : relationId, patName, null, null);
        messageSRLV.setAdapter(messageAdapter);
        messageSRLV.setOnLoadListener(onLoadListener);
        messageSRLV.setOnItemClickListener(itemClickListener);

        // Upper bound is finish time if present, else expire time, else now; one hour (3600000 ms)
        // is then added, e.g. a finish at 12:00:00 gives a bound of 13:00:00.
        if (!StringUtils.isEmpty(finishTime)) {
            finishTime = finishTime.split("\\.")[0];
            pullTime = BitmapUtils.parseTime(finishTime, "yyyy-MM-dd HH:mm:ss");
        } else if (!StringUtils.isEmpty(expireTime)) {
            expireTime = expireTime.split("\\.")[0];
            pullTime = BitmapUtils.parseTime(expireTime, "yyyy-MM-dd HH:mm:ss");
        } else {
            pullTime = System.currentTimeMillis();
        }
        pullTime += 3600000;

        //第一次去请求消息列表
        isFirstPullHistory = true;
        pullMessageList(pullTime);
    }

    /**
     * Both values must be non-null and equal; consId goes through String.valueOf, so a null consId
     * compares as "null".
     */
    private boolean isCurrentMessage(String classType, String orderId) {
        // 判断类型和订单号，确保是当前聊天的消息在更新列表
        return classType != null && classType.equals(this.classType.getClassType())
                && orderId != null && orderId.equals(String.valueOf(consId));
    }

    /**
     * 接收拉取消息列表结果的监听，判断是否为自定义消息，并且是否是当前订单
     *
     * @param pMessageList 拉取到的消息
     */
    @Override
    public void onGetHistoryMessage(List<MultimediaChatMsgEntity<Object>> pMessageList, boolean isUseDatabaseMessageTime, long serviceOrMethodsPullItemTime) {
        // addList holds the rows to display; compairList holds every custom message in the batch,
        // matching or not, and drives the retry decisions below.
        List<MultimediaChatMsgEntity<Object>> addList = null;
        List<MultimediaChatMsgEntity<Object>> compairList = null;
        if (!InputValidator.isListEmpty(pMessageList)) {
            addList = new ArrayList<MultimediaChatMsgEntity<Object>>();
            compairList = new ArrayList<MultimediaChatMsgEntity<Object>>();
            List<BaseCustomMessageEntity> serviceList = new ArrayList<BaseCustomMessageEntity>();
            for (MultimediaChatMsgEntity<Object> multimediaChatMsgEntity : pMessageList) {
                if (BaseCustomMessageEntity.class.isAssignableFrom(multimediaChatMsgEntity.getMessageInfo().getClass())) {
                    BaseCustomMessageEntity baseCustomMessageEntity = (BaseCustomMessageEntity) multimediaChatMsgEntity.getMessageInfo();
                    serviceList.add(baseCustomMessageEntity);
                    // Overwritten per item, but after the loop it is reset to the first custom
                    // message's time.
                    lastMsgTime = baseCustomMessageEntity.getTime();
                    if (isCurrentMessage(baseCustomMessageEntity.getClassType(), baseCustomMessageEntity.getOrderId())) {
                        // Matching messages whose detail type is NONE are not shown, though they
                        // still count in compairList.
                        if (multimediaChatMsgEntity.getMessageDetailType() != MessageDetailType.NONE) {
                            // Audio messages get their read flag from MessageDao by message id
                            // before display.
                            if (multimediaChatMsgEntity.getMessageInfo() instanceof MultimediaChatAudioEntity) {
                                String messageId = ((MultimediaChatAudioEntity) multimediaChatMsgEntity.getMessageInfo()).getMsgId();
                                ((MultimediaChatAudioEntity) multimediaChatMsgEntity.getMessageInfo()).setRead(MessageDao.isMessagePlayed(messageId));
                            }
                            addList.add(multimediaChatMsgEntity);
                            if (baseCustomMessageEntity instanceof MultimediaChatPicEntity) {
                                ChatUiUtils.bindPatName((MultimediaChatPicEntity) baseCustomMessageEntity, patName);
                            }
                        }
                    }
                    compairList.add(multimediaChatMsgEntity);
                }
            }

            if (serviceList.size() > 0) {
                lastMsgTime = serviceList.get(0).getTime();
            }
        }

        if (isFirstPullHistory && !InputValidator.isListEmpty(compairList)) {
            isFirstPullHistory = false;
        }

        if (!InputValidator.isListEmpty(addList)) {
            // Scroll target starts at the last new item's index within addList.
            int lastPosition = addList.size() - 1;
            MultimediaChatMsgEntity lastMsg = addList.get(lastPosition);
            int lastPositionAble = lastPosition - 1;
            // Reduces to adapter size > 1, read before the new rows are added; then the last
            // visible position is added, e.g. 5 new rows (index 4) with 10 rows shown and row 7
            // visible gives position 11.
            if (messageAdapter.getDataModel().getSize() + lastPositionAble > lastPosition) {
                RecyclerView.LayoutManager layoutManager = messageSRLV.getRecyclerView().getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    lastPosition += ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                }
            }
            messageAdapter.addDataList(addList, true);
            msgPositionToLast(lastMsg, lastPosition);
        } else if (isUseDatabaseMessageTime && !InputValidator.isListEmpty(compairList)) {
            pullMessageList(lastMsgTime);
        } else if (isUseDatabaseMessageTime && serviceOrMethodsPullItemTime != 0) {
            pullMessageList(serviceOrMethodsPullItemTime);
        } else if (!isUseDatabaseMessageTime && InputValidator.isListEmpty(compairList) && isReadLocalInfo) {
            isReadLocalInfo = false;
            pullMessageList(0 == lastMsgTime ? pullTime : lastMsgTime);
        } else {
            // No more to load: refresh is disabled so the user cannot trigger further pulls.
            messageSRLV.setOnRefreshListener(null);
            messageSRLV.setEnabled(false);
        }
    }

    /**
     * 列表滚动到指定位置，图片消息延迟滚动
     *
     * @param msg      条目对象
     * @param position 条目index
     */
    private void msgPositionToLast(MultimediaChatMsgEntity<Object> msg, final int position) {
        // The last message's patient name is bound again here before scrolling, for both plain and
        // prescription pictures.
        if (msg != null && (msg.getMessageDetailType() == MessageDetailType.PIC || msg.getMessageDetailType() == MessageDetailType.PRESCRIPTION_PIC)) {
            if (msg.getMessageInfo() instanceof MultimediaChatPicEntity) {
                ChatUiUtils.bindPatName((MultimediaChatPicEntity) msg.getMessageInfo(), patName);
            }

            messageSRLV.postDelayed(new Runnable() {
                @Override
                public void run() {
                    messageSRLV.getRecyclerView().scrollToPosition(position);
                }
            }, 500);
        } else {
            messageSRLV.getRecyclerView().scrollToPosition(position);
        }
    }

    private void poolInHttps() {
        showProgressDialog(OnlineChatHistorySelActivity.this);
        // An empty consId is sent as null, otherwise parsed as a long; on success the caller gets
        // RESULT_OK and the screen closes, on failure only the progress dialog closes, so the
        // selection stays for another try.
        ConsultationRequest.uploadChatRecords(this, StringUtils.isEmpty(consId) ? null : Long.parseLong(consId), selHisList, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean model, List<Boolean> list, String total) {
                cancelProgressDialog();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(String error, String errorException) {
                cancelProgressDialog();
            }
        });
    }
}
