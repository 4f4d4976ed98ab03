/*
 * Shows a paged, pull-to-refresh list of group notices, loaded 15 at a time through
 * NoticeRequest.getGroupList. PageLoader holds the pages: loadData is called for each page, and
 * the response is stored with setPageData before the adapter is pointed at the loader's list again
 * and refreshed. A GroupListRefreshEvent posted on EventBus reloads the list. Tapping a row opens
 * the group room screen and passes the notice's time, content, description and id. The activity is
 * marked @Deprecated.
 */
package com.wellebex.message.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.MessageActionContants;
import com.wellebex.bridge.event.GroupListRefreshEvent;
import com.wellebex.bridge.request.NoticeRequest;
import com.wellebex.bridge.response.group.GroupListRes;
import com.wellebex.bridge.response.group.GroupRes;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.json.RequestParams2;
import com.wellebex.message.R;
import com.wellebex.message.viewholder.MessageGroupListViewHolder;
import com.wellebex.net.listener.IHttpRequestListener;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 标签通知
 */
@Deprecated
public class MessageGroupListActivity extends WellebexBaseActivity implements PageLoader.DataLoadListener {
    @InjectView
    private RefreshAndMoreListView messageGouplvList;
    private PageLoader<GroupRes> pagedListDataModel;
    private PagedListAdapter<GroupRes> mAdapter;
    @InjectView
    private Toolbar wellebexToolBar;
    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_message_group_list_a1;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        // Registration with the default EventBus is undone in onDestroy. Otherwise the bus keeps
        // delivering refresh events to a finished activity.
        EventBus.getDefault().register(this);
        // Page size 15. PageLoader passes it back to loadData as pageSize.
        pagedListDataModel = new PageLoader<GroupRes>(15);
        pagedListDataModel.setListener(this);
        mAdapter = new PagedListAdapter<GroupRes>();
        mAdapter.setHolderCreator(new ViewHolderCreator<GroupRes>() {
            @Override
            public ViewHolder<GroupRes> createViewHolder(int position) {
                return new MessageGroupListViewHolder(MessageGroupListActivity.this);
            }
        });
        // The adapter reads its rows from the loader's paged list, so it must be re-pointed after
        // each setPageData.
        mAdapter.setPagedList(pagedListDataModel.getPagedList());
        messageGouplvList.setPagedListDataModel(pagedListDataModel);
        messageGouplvList.setAdapter(mAdapter);
        messageGouplvList.setOnItemClickListener(itemClickListener);
        emptyView = getLayoutInflater().inflate(R.layout.wellebex_fragment_emptyview, null);
        ((TextView)emptyView.findViewById(R.id.wellebexTvEmpty)).setText(getResources().getString(R.string.wellebex_message_common_nodata));
        // The inflated view shows the "no data" text whenever the list has no rows.
        messageGouplvList.setEmptyView(emptyView, null);
        messageGouplvList.autoLoadData();
    }

    /**
     * 标签通知
     */
    @Override
    public void loadData(int pageSize, int pageNum, final boolean isRefresh) {
        NoticeRequest.getGroupList(this, pageSize, pageNum, new IHttpRequestListener<GroupListRes>() {
            @Override
            public void onSuccess(GroupListRes entityRes, List<GroupListRes> resList, String resMsg) {
                if (entityRes != null && !InputValidator.isListEmpty(entityRes.getList())) {
                    // A non-empty page is stored together with the server's total. isRefresh tells
                    // the loader whether to replace its data or append to it.
                    pagedListDataModel.setPageData(entityRes.getList(), entityRes.getTotal(), isRefresh);
                } else {
                    // An empty or null response stores no data. On a refresh the visible rows are
                    // also cleared, and the loader is rolled back just as on a network failure.
                    pagedListDataModel.setPageData(null, 0, isRefresh);
                    if (isRefresh) {
                        mAdapter.clearItems();
                    }
                    pagedListDataModel.rollback();
                }

                mAdapter.setPagedList(pagedListDataModel.getPagedList());
                mAdapter.notifyDataSetChanged();
                // The loader's empty and end states are reported to the list view once each
                // request has been handled.
                messageGouplvList.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                // On failure the loader is rolled back, and a failed refresh additionally clears
                // the rows already shown.
                pagedListDataModel.rollback();
                if (isRefresh) {
                    mAdapter.clearItems();
                }
                mAdapter.notifyDataSetChanged();
                mAdapter.setPagedList(pagedListDataModel.getPagedList());
                messageGouplvList.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus 2 calls methods named onEventMainThread on the main thread, so the reload can touch
     * views directly.
     */
    public void onEventMainThread(GroupListRefreshEvent event) {
        messageGouplvList.autoLoadData();
    }

    private SafeItemClickListener itemClickListener = new SafeItemClickListener() {
        @Override
        public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Rows that are not GroupRes instances are ignored.
            if (parent.getItemAtPosition(position) instanceof GroupRes) {
                GroupRes groupRes = (GroupRes) parent.getItemAtPosition(position);
                RequestParams2 params = new RequestParams2();
                params.put("msgTime", groupRes.getCreateTime());
                params.put("msgContent", groupRes.getContent());
                params.put("msgTitle", groupRes.getDescribe());
                // These keys must match what MessageGroupRoomActivity.getIntentData reads:
                // msgTime, msgContent, msgTitle and groupMsgId.
                params.put("groupMsgId", groupRes.getMsgId());
                openNewActivity(MessageActionContants.ACTION_MESSAGE_GROUP_ROOM.val(), params);
            }
        }
    };
}
