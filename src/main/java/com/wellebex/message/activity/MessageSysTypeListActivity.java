/*
 * Lists the system message subtypes, one row per subtype, read from the local store in a single
 * load, and opens that subtype's message list on tap. loadData drops a second row of type 0, then
 * appends a row for each of the four known subtypes that the store lacks, so all four always
 * appear. The activity listens for chat messages and MessageReadEvent from initLayout until
 * onDestroy. A new system message reloads at once, while a read event only sets needRefresh so
 * that the next onResume reloads.
 */
package com.wellebex.message.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.json.RequestParams2;
import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.MessageActionContants;
import com.wellebex.bridge.db.entity.SysMsgTypeResDB;
import com.wellebex.bridge.event.MessageReadEvent;
import com.wellebex.bridge.utils.MessageDao;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.message.R;
import com.wellebex.message.enums.SystemMsgTypeEnum;
import com.wellebex.message.viewholder.MessageSysTypeListViewHolder;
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

public class MessageSysTypeListActivity extends WellebexBaseActivity implements PageLoader.DataLoadListener, MessageCallback {
    @InjectView
    protected RefreshAndMoreListView messageListView;

    @InjectView
    private Toolbar wellebexToolBar;

    private PageLoader<SysMsgTypeResDB> pagedListDataModel;
    private PagedListAdapter<SysMsgTypeResDB> mAdapter;
    /**
     * Set by the read event and cleared in onResume after the reload starts.
     */
    private boolean needRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_message_system_list_a1;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);

        // Both registrations are undone in onDestroy.
        ChatManager.getInstance().addMessageListener(this);
        EventBus.getDefault().register(this);

        pagedListDataModel = new PageLoader<SysMsgTypeResDB>(15);
        pagedListDataModel.setListener(this);

        mAdapter = new PagedListAdapter<>();
        mAdapter.setHolderCreator(new ViewHolderCreator<SysMsgTypeResDB>() {
            @Override
            public ViewHolder<SysMsgTypeResDB> createViewHolder(int position) {
                return new MessageSysTypeListViewHolder(MessageSysTypeListActivity.this);
            }
        });
        mAdapter.setPagedList(pagedListDataModel.getPagedList());

        messageListView.setPagedListDataModel(pagedListDataModel);
        messageListView.setAdapter(mAdapter);

        messageListView.setOnItemClickListener(itemClickListener);

        messageListView.autoLoadData();
    }

    /**
     * 处理item点击事件
     */
    private SafeItemClickListener itemClickListener = new SafeItemClickListener() {

        @Override
        public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (parent.getItemAtPosition(position) != null &&
                    parent.getItemAtPosition(position) instanceof SysMsgTypeResDB) {
                SysMsgTypeResDB sysMsgTypeResDB = (SysMsgTypeResDB) parent
                        .getItemAtPosition(position);
                // Rows whose content is null or empty open nothing. The subtype is passed as
                // "msgType", the extra MessageSysListActivity reads.
                if (sysMsgTypeResDB != null && ! TextUtils.isEmpty(sysMsgTypeResDB.getContent())) {
                    RequestParams2 bundle = new RequestParams2();
                    bundle.put("msgType", sysMsgTypeResDB.getSysType());
                    openNewActivity(MessageActionContants.ACTION_MESSAGE_SYSTEM_LIST.val(), bundle);
                }
            }
        }
    };

    @Override
    public void loadData(int pageSize, int pageNum, boolean needClearList) {
        // The query ignores pageSize and pageNum, so every load returns the whole subtype list.
        List<SysMsgTypeResDB> pageData = MessageDao.querySysMsgTypes();

        //存在多于1条的系统消息类型，去掉此条无效数据
        int typeCount = 0;
        // Counts rows of type 0 and removes the second one found, then stops. With three type-0
        // rows, only the second is removed and the third stays. Breaking right after remove keeps
        // the for-each loop from advancing its iterator over the changed list.
        for (SysMsgTypeResDB resDB : pageData) {
            if (resDB.getSysType() == 0) {
                typeCount ++;
            }
            if (typeCount > 1) {
                pageData.remove(resDB);
                break;
            }
        }

        boolean hasPat = false;
        boolean hasAccount = false;
        boolean hasPresc = false;
        boolean hasService = false;
        // Records which of the four known subtypes already have a stored row.
        for (SysMsgTypeResDB resDB : pageData) {
            if (resDB.getSysType() == SystemMsgTypeEnum.SYSTEM_MSG_TYPE_PAT.getCode()) {
                hasPat = true;
            } else if (resDB.getSysType() == SystemMsgTypeEnum.SYSTEM_MSG_TYPE_ACCOUNT.getCode()) {
                hasAccount = true;
            } else if (resDB.getSysType() == SystemMsgTypeEnum.SYSTEM_MSG_TYPE_PRESCRIPTION.getCode()) {
                hasPresc = true;
            } else if (resDB.getSysType() == SystemMsgTypeEnum.SYSTEM_MSG_TYPE_SERVICE.getCode()) {
                hasService= true;
            }
        }
        //各个子类型必须都显示
        if (!hasPat) {
            // Missing subtypes are appended at the end in a fixed order: patient, account,
            // prescription, service.
            SysMsgTypeResDB sysMsgTypeResDB = new SysMsgTypeResDB(SystemMsgTypeEnum.SYSTEM_MSG_TYPE_PAT.getCode());
            pageData.add(sysMsgTypeResDB);
        }
        if (!hasAccount) {
            SysMsgTypeResDB sysMsgTypeResDB = new SysMsgTypeResDB(SystemMsgTypeEnum.SYSTEM_MSG_TYPE_ACCOUNT.getCode());
            pageData.add(sysMsgTypeResDB);
        }
        if (!hasPresc) {
            SysMsgTypeResDB sysMsgTypeResDB = new SysMsgTypeResDB(SystemMsgTypeEnum.SYSTEM_MSG_TYPE_PRESCRIPTION.getCode());
            pageData.add(sysMsgTypeResDB);
        }
        if (!hasService) {
            SysMsgTypeResDB sysMsgTypeResDB = new SysMsgTypeResDB(SystemMsgTypeEnum.SYSTEM_MSG_TYPE_SERVICE.getCode());
            pageData.add(sysMsgTypeResDB);
        }

        // Despite its name, this is the row count. It is passed as the total, so the single load
        // covers the whole list. For example, 2 stored rows plus 2 added rows give 4, and the
        // selected position becomes 3.
        int unreadCount = pageData.size();
        pagedListDataModel.setPageData(pageData, unreadCount, needClearList);

        // The list is never empty here, because a patient row is either found or added above.
        if (unreadCount > 0) {
            mAdapter.setSelectedPosition(unreadCount - 1);
        }
        mAdapter.notifyDataSetChanged();

        messageListView.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
    }

    @Override
    protected void onDestroy() {
        ChatManager.getInstance().removeMessageListener(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 系统消息被标为已读后，返回本页时刷新
     */
    public void onEventMainThread(MessageReadEvent event) {
        needRefresh = true;
    }

    @Override
    public void onGetTextMessage(MultimediaChatTextEntity entity) {

    }

    @Override
    public void onGetImageMessage(MultimediaChatPicEntity entity) {

    }

    @Override
    public void onGetAudioMessage(MultimediaChatAudioEntity entity) {

    }

    @Override
    public void onGetCustomMessage(BaseCustomMessageEntity entity) {
        try {
            String classType = entity.getClassType();
            if (classType != null && classType.equals(MessageClassType.SYS.getClassType())) {
                if (entity instanceof SystemMessageEntity) {
                    // Unlike the per-subtype list screen, any system-class message reloads this
                    // screen, whatever its subtype.
                    messageListView.autoLoadData();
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

    @Override
    public void onResume() {
        // The reload is started before super.onResume, and the flag is cleared so it happens once
        // per read event batch.
        if(needRefresh) {
            messageListView.autoLoadData();
            needRefresh = false;
        }
        super.onResume();
    }
}
