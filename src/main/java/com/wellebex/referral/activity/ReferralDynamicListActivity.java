/*
 * Shows a paged list of stored consultation and referral messages and routes a tapped message to
 * its detail screen. The PageLoader calls loadData for each page, which reads from MessageDao and
 * feeds the shared paged list that both the adapter and the list view use. A tap parses the
 * message content, marks the message read, and opens a referral or consultation detail according
 * to the direction field in that content. A MessageRefreshEvent on the bus triggers a reload.
 */
package com.wellebex.referral.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.json.RequestParams2;
import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.PageSizeConstants;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.db.entity.MessageResDB;
import com.wellebex.bridge.event.ClassTypeEvent;
import com.wellebex.bridge.event.MessageRefreshEvent;
import com.wellebex.bridge.utils.MessageDao;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.referral.R;
import com.wellebex.referral.viewholder.ReferralDynamicListViewHolder;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ReferralDynamicListActivity extends WellebexBaseActivity implements PageLoader.DataLoadListener, IUserStatusListener {
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private RefreshAndMoreListView dynamicLvList;
    private PagedListAdapter<MessageResDB> mAdapter;
    private PageLoader<MessageResDB> pagedListDataModel;
    private NotificationManager notificationManager;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_referral_dynamic_list_a1;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        initViewData();
    }


    private void initViewData() {
        notificationManager = (NotificationManager) AppManager.getInstance().getApplication().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Registered here and unregistered in onDestroy, so MessageRefreshEvent reloads only reach
        // a live screen.
        EventBus.getDefault().register(this);
        pagedListDataModel = new PageLoader<MessageResDB>(PageSizeConstants.pageSize);
        pagedListDataModel.setListener(this);
        mAdapter = new PagedListAdapter<MessageResDB>();
        mAdapter.setHolderCreator(new ViewHolderCreator<MessageResDB>() {
            @Override
            public ViewHolder<MessageResDB> createViewHolder(int position) {
                return new ReferralDynamicListViewHolder(ReferralDynamicListActivity.this);
            }
        });
        // The adapter and the list view read the same paged list object held by the loader, so
        // setPageData in loadData updates what the adapter shows.
        mAdapter.setPagedList(pagedListDataModel.getPagedList());
        dynamicLvList.setPagedListDataModel(pagedListDataModel);
        dynamicLvList.setAdapter(mAdapter);
        dynamicLvList.setOnItemClickListener(itemClickListener);
        // Starts the first load, which arrives as a call to loadData.
        dynamicLvList.autoLoadData();
    }

    /**
     * 动态列表条目点击事件
     */
    private SafeItemClickListener itemClickListener = new SafeItemClickListener() {
        @Override
        public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Only rows that are MessageResDB instances are handled, and taps on other rows do
            // nothing.
            if (parent.getItemAtPosition(position)!=null&&parent.getItemAtPosition(position) instanceof MessageResDB){
                MessageResDB recentDB=(MessageResDB)parent.getItemAtPosition(position);
                try {
                    // Parsing comes first, so content that fails to parse leaves the message
                    // unread and opens nothing. Once parsed, it is marked read in memory and in
                    // storage before routing. Any exception is logged.
                    RequestParams2 requestParams=new RequestParams2(recentDB.getContent());
                    //修改消息状态为已读
                    recentDB.setIsRead(1);
                    mAdapter.notifyDataSetChanged();
                    MessageDao.markReadByMessageId(recentDB.getMessageId());
                    // Referral content: transDirection 0 opens the request detail with rtId alone,
                    // and 1 opens the reply detail with rtId and rrId. Any other value opens
                    // nothing, though the message has already been marked read.
                    if(requestParams.has("transDirection")){//转诊消息
                        int transDirection=requestParams.getInt("transDirection");
                        //转诊申请id
                        Long rtId=requestParams.getLong("rtId");
                        //转诊回复id
                        Long rrId=requestParams.getLong("rrId");
                        RequestParams2 requestParams2 = new RequestParams2();
                        requestParams2.put("rtId", rtId);
                        if(transDirection==0){//查看转诊申请单
                            openNewActivity(ReferralActionContants.ACTION_REFERRAL_OUT_DETAIL.val(), requestParams2);
                        }else if(1==transDirection){//查看转诊回复单
                            requestParams2.put("rrId", rrId);
                            openNewActivity(ReferralActionContants.ACTION_REFERRAL_IN_DETAIL.val(), requestParams2);
                        }
                    }else if(requestParams.has("consDirection")){//会诊消息
                        // Consultation content follows the same pattern with ctId and ctrId. The
                        // consultation category event is posted after this branch for any
                        // consDirection value, even one that opened no screen.
                        int consDirection=requestParams.getInt("consDirection");
                        //会诊申请id
                        Long ctId=requestParams.getLong("ctId");
                        //会诊回复id
                        Long ctrId=requestParams.getLong("ctrId");
                        RequestParams2 requestParams2 = new RequestParams2();
                        requestParams2.put("ctId", ctId);
                        if(consDirection==0){//查看会诊申请单
                            openNewActivity(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_OUT_DETAIL.val(), requestParams2);
                        }else if(1==consDirection){//查看会诊回复单
                            requestParams2.put("ctrId", ctrId);
                            openNewActivity(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_IN_DETAIL.val(), requestParams2);
                        }
                        //发送会诊动态分类事件
                        EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.CONS_DYNAMIC));
                    }
                }catch (Exception e){
                    Log.e("ReferralDynamicListActivity", "Failed to open message " + recentDB.getMessageId(), e);
                }
            }
        }
    };

    @Override
    public void loadData(int pageSize, int page, boolean initData) {
        // The loader's page is 1-based and the DAO takes a 0-based index: page 1 with pageSize 20
        // queries index 0. A full page keeps loading more open; a short page ends the list.
        List<MessageResDB> list = MessageDao.queryConsAndReferralMessages(page-1,pageSize);
        // The unread count only sets the adapter's selected position, at count minus one: 3 unread
        // gives position 2, and none gives -1.
        int allCount = MessageDao.countConsAndReferralUnread();
        pagedListDataModel.setPageData(list, list.size() < pageSize ? 0 : Integer.MAX_VALUE,initData);
        mAdapter.setSelectedPosition(allCount-1);
        mAdapter.notifyDataSetChanged();
        // 通知页面数据装载完成
        dynamicLvList.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * Any MessageRefreshEvent reloads the list from the start through autoLoadData.
     */
    public void onEventMainThread(MessageRefreshEvent event) {
        dynamicLvList.autoLoadData();
    }


    @Override
    public void onUserLogout() {
        // A logout closes the screen.
        finish();
    }

    @Override
    public void onUserLogin() {
    }
}
