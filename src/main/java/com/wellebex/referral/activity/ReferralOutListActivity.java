/*
 * Shows the outgoing referral list page by page, marks rows that have unread referral messages in
 * the local database, and opens the detail screen for a tapped row. initLayout sets up the toolbar
 * and calls initAdapter, which builds the PageLoader, the adapter and the empty view and registers
 * this activity as the loader's listener. loadData reloads the unread messages, requests a page
 * and sets each row's unread flag by matching rtId values. A row tap marks its matching messages
 * read and posts a change event. The toolbar menu and the empty-state button both start a new
 * referral, and logout closes the screen.
 */
package com.wellebex.referral.activity;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.db.entity.MessageResDB;
import com.wellebex.bridge.event.ClassTypeEvent;
import com.wellebex.bridge.request.ReferralRequest2;
import com.wellebex.bridge.response.referral.ReferralDetailRes;
import com.wellebex.bridge.response.referral.ReferralListRes;
import com.wellebex.bridge.utils.MessageDao;
import com.wellebex.core.util.InputValidator;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.referral.R;
import com.wellebex.referral.enums.ReferralEnums;
import com.wellebex.referral.viewholder.ReferralDetailHolder;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 转诊转出列表界面类
 */
public class ReferralOutListActivity extends WellebexBaseActivity implements IUserStatusListener,
        PageLoader.DataLoadListener {

    @InjectView
    private Toolbar               wellebexToolBar;
    @InjectView
    private RefreshAndMoreListView outListLv;

    /**
     * Inflated without a parent and kept hidden until a page load comes back with no items.
     */
    private View                             emptyView;
    /**
     * Read from an integer resource in initAdapter before the loader is built.
     */
    private int                              PAGE_SIZE;
    private PageLoader<ReferralDetailRes>    pagedListDataModel;
    private PagedListAdapter<ReferralDetailRes> mAdapter;
    /**
     * Snapshot of unread referral messages, reloaded at the start of every loadData call; the item
     * click handler matches taps against it.
     */
    private List<MessageResDB>               msgList;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_referral_out_list_a1;
    }

    /**
     * Registers for user status so onUserLogout can close the screen; the menu click handler
     * starts a new referral and returns false.
     */
    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_launch);
        wellebexToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                launchReferral();
                return false;
            }
        });
        initAdapter();
    }

    /**
     * Builds the loader, adapter and empty view, then starts loading, so it needs the injected
     * list view to exist already.
     */
    private void initAdapter() {
        PAGE_SIZE = getResources().getInteger(R.integer.wellebex_referral_list_page_size);
        //初始化数据模型
        pagedListDataModel = new PageLoader<ReferralDetailRes>(PAGE_SIZE);
        pagedListDataModel.setListener(this);

        //构造adapter
        mAdapter = new PagedListAdapter<ReferralDetailRes>();
        // Every row gets the same holder configured for outgoing referrals; viewType is ignored.
        mAdapter.setHolderCreator(new ViewHolderCreator<ReferralDetailRes>() {

            @Override
            public ViewHolder<ReferralDetailRes> createViewHolder(int viewType) {
                return new ReferralDetailHolder(ReferralEnums.ReferralType.OUT);
            }
        });
        // The adapter shares the loader's paged list and is given it again after each successful
        // load or rollback.
        mAdapter.setPagedList(pagedListDataModel.getPagedList());

        outListLv.setPagedListDataModel(pagedListDataModel);
        outListLv.setAdapter(mAdapter);

        emptyView = LayoutInflater.from(this).inflate(R.layout.wellebex_include_referral_out_empty_a1, null);
        View launchView = emptyView.findViewById(R.id.launchReferralBtn);
        // The launch click is only attached when the view found in the empty layout is a TextView.
        if (launchView instanceof TextView) {
            launchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    launchReferral();
                }
            });
        }
        emptyView.setVisibility(View.GONE);
        outListLv.setEmptyView(emptyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        //条目点击动作
        outListLv.setOnItemClickListener(itemClickListener);

        //开始加载数据
        outListLv.autoLoadData();
    }

    /**
     * 构建条目点击动作监听
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        // The type check skips positions whose item is not a ReferralDetailRes. For every unread
        // message whose JSON content has the same rtId, the message is marked read in the database
        // and in memory, the row's flag is cleared and a REFERRAL event is posted, once per
        // matching message. Content that fails to parse is skipped silently, and the detail screen
        // opens whether or not anything matched.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //判断数据类型
            if (parent.getItemAtPosition(position) instanceof ReferralDetailRes) {
                ReferralDetailRes detailRes = (ReferralDetailRes) parent.getItemAtPosition(position);
                Long rtid = detailRes.getRtId();
                //将未读转为已读
                for (MessageResDB msg : msgList) {
                    try {
                        Long targetRtId = new RequestParams2(msg.getContent()).getLong("rtId");
                        if (rtid.equals(targetRtId)) {
                            MessageDao.markReadByMessageId(msg.getMessageId());
                            msg.setIsRead(1);
                            detailRes.setUnreadFlag(0);
                            mAdapter.notifyDataSetChanged();
                            //发布状态变更事件
                            EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.REFERRAL));
                        }
                    } catch (Exception e) {
                    }
                }

                //跳转界面
                RequestParams2 params = new RequestParams2();
                // rtId is the only value the detail screen receives.
                params.put("rtId", detailRes.getRtId());
                openNewActivity(ReferralActionContants.ACTION_REFERRAL_OUT_DETAIL.val(), params);
            }
        }
    };

    /**
     * 发起转诊
     */
    private void launchReferral() {
        // Opens the referral selection screen with the step display turned on and the
        // outgoing-referral title.
        RequestParams2 params = new RequestParams2();
        params.put("showStep", true);
        params.put("transferTitle", getString(R.string.wellebex_referral_launch_out_hint));
        //跳转到转诊选择界面
        openNewActivity(ReferralActionContants.ACTION_REFERRAL_SELECT.val(), params);
    }

    @Override
    public void onUserLogin() {

    }

    /**
     * Logout closes the screen; login needs no action here.
     */
    @Override
    public void onUserLogout() {
        finish();
    }

    /**
     * Page request handler, registered with the loader in initAdapter; isRefresh is passed
     * straight through to setPageData.
     */
    @Override
    public void loadData(int pageSize, int pageNo, final boolean isRefresh) {
        //加载未读消息
        msgList = MessageDao.queryUnreadReferralMessages();
        ReferralRequest2.loadReferralList(this, pageNo, pageSize, new IHttpRequestTimeListener<ReferralListRes>() {

            @Override
            public void onSuccess(ReferralListRes responseBody, List<ReferralListRes> sourceList, String timestamp, String requestHost, String message) {
                //对比未读消息
                if (responseBody != null && !InputValidator.isListEmpty(responseBody.getList())) {
                    // A row's flag is 1 if any unread message's rtId matches and 0 otherwise,
                    // because the loop breaks on a match. Example: messages with rtId 5 and 9 and
                    // a row with rtId 9 give 0 after the first message and 1 after the second.
                    // Unparsable messages leave the flag as it was.
                    for (ReferralDetailRes item : responseBody.getList()) {
                        Long rtid = item.getRtId();
                        if (InputValidator.isListEmpty(msgList)) {
                            item.setUnreadFlag(0);
                        } else {
                            for (MessageResDB msg : msgList) {
                                try {
                                    Long targetRtId = new RequestParams2(msg.getContent()).getLong("rtId");
                                    if (rtid.equals(targetRtId)) {
                                        item.setUnreadFlag(1);
                                        break;
                                    } else {
                                        item.setUnreadFlag(0);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }

                    // Only non-empty pages reach the loader with the server's total count.
                    pagedListDataModel.setPageData(responseBody.getList(), responseBody.getTotal(), isRefresh);
                    mAdapter.setPagedList(pagedListDataModel.getPagedList());
                } else {
                    // A null or empty response shows the empty view and records an empty page with
                    // total 0.
                    emptyView.setVisibility(View.VISIBLE);
                    pagedListDataModel.setPageData(null, 0, isRefresh);
                }

                mAdapter.notifyDataSetChanged();
                // Ends the loading state using the loader's empty and end flags.
                outListLv.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
            }

            @Override
            public void onFail(String message, String requestHost) {
                // The loader rolls back the pending page and the list is re-bound, so it shows the
                // state from before the request.
                pagedListDataModel.rollback();
                mAdapter.setPagedList(pagedListDataModel.getPagedList());
                outListLv.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes the user-status registration made in initLayout.
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }
}
