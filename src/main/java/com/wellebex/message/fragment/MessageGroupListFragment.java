/*
 * Shows a paged list of group message records from NoticeRequest.getGroupList, with a send button
 * and rows that open the group room screen. initLayout links a PageLoader of 15 items per page, a
 * PagedListAdapter and the RefreshAndMoreListView, and makes the fragment the loader's listener,
 * so page requests arrive in loadData. A GroupMsgRefreshEvent only marks the list stale, and the
 * reload runs in the next onResume.
 */
package com.wellebex.message.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.MessageActionContants;
import com.wellebex.bridge.contants.PatientActionContants;
import com.wellebex.bridge.event.GroupMsgRefreshEvent;
import com.wellebex.bridge.request.NoticeRequest;
import com.wellebex.bridge.response.group.GroupListRes;
import com.wellebex.bridge.response.group.GroupRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.message.R;
import com.wellebex.message.viewholder.MessageGroupListViewHolder;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MessageGroupListFragment extends WellebexBaseFragment implements PageLoader.DataLoadListener {

	/** 发送群消息view */
	@InjectView
	private TextView messageGroupSendText;
	/** 群消息列表 */
	@InjectView
	private RefreshAndMoreListView messageGoupListView;

	/** 数据模型 */
	private PageLoader<GroupRes> pagedListDataModel;

	/** 适配器对象 */
	private PagedListAdapter<GroupRes> mAdapter;

	/** 是否需要刷新数据 */
	private boolean needRefresh = true;

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_fragment_message_group_list;
	}

	@Override
	protected void initLayout() {
		// This registration is undone in onDestroy, and while it lasts onEventMainThread receives
		// GroupMsgRefreshEvent on the main thread.
		EventBus.getDefault().register(this);

		initAdapter();

		initViewListener();
	}

	private void initAdapter() {
		View headView = LayoutInflater.from(mParent).inflate(R.layout.wellebex_include_message_thick_divide_horizontal,
				null, false);
		// The divider header is added only when the load-more view is a ListView, and it carries
		// no data, so getItemAtPosition returns null for its row.
		if (messageGoupListView.getLoadMoreView() != null && messageGoupListView.getLoadMoreView() instanceof ListView) {
			((ListView) messageGoupListView.getLoadMoreView()).addHeaderView(headView);
		}
		// 创建Model及加载器对象
		pagedListDataModel = new PageLoader<GroupRes>(15);
		// Makes this fragment the loader's DataLoadListener, so its loadData callback is what
		// fetches each page.
		pagedListDataModel.setListener(this);

		// 创建适配器对象
		mAdapter = new PagedListAdapter<GroupRes>();
		mAdapter.setHolderCreator(new ViewHolderCreator<GroupRes>() {

			@Override
			public ViewHolder<GroupRes> createViewHolder(int position) {

				return new MessageGroupListViewHolder(mParent);
			}
		});
		// Adapter and loader share one paged list, so rows stored through setPageData show once
		// notifyDataSetChanged runs.
		mAdapter.setPagedList(pagedListDataModel.getPagedList());

		messageGoupListView.setPagedListDataModel(pagedListDataModel);
		messageGoupListView.setAdapter(mAdapter);
		messageGoupListView.setOnItemClickListener(itemClickListener);
	}

	private void initViewListener() {
		messageGroupSendText.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				mParent.openNewActivity(PatientActionContants.ACTION_PATIENT_SEND_GROUP_MSG.val());
			}
		});

	}

	@Override
	public void loadData(int pageSize, int pageNum, final boolean isRefresh) {
		NoticeRequest.getGroupList(mParent, pageSize, pageNum, new IHttpRequestListener<GroupListRes>() {
			@Override
			public void onSuccess(GroupListRes t, List<GroupListRes> tList, String strMsg) {

				// A non-empty page goes to the loader with the server total and the refresh flag,
				// which says whether it replaces or extends the list.
				if (null != t && !InputValidator.isListEmpty(t.getList())) {
					pagedListDataModel.setPageData(t.getList(), t.getTotal(), isRefresh);
				} else {
					// An empty or missing result on refresh clears the list to zero items; on
					// load-more it calls rollback instead of storing an empty page.
					if (isRefresh) {
						pagedListDataModel.setPageData(null, 0, true);
					} else {
						pagedListDataModel.rollback();
					}
				}
				// Every success outcome ends here, so loadMoreFinish always receives the loader's
				// current empty and end state.
				mAdapter.notifyDataSetChanged();
				messageGoupListView.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
			}

			@Override
			public void onFail(String strErrCode, String strMsg) {
				// A failure, on refresh or load-more alike, calls rollback and then ends loading
				// the same way as the success path.
				pagedListDataModel.rollback();
				mAdapter.notifyDataSetChanged();
				messageGoupListView.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
			}

		});

	}

	/**
	 * 点击进入群消息详情
	 */
	private SafeItemClickListener itemClickListener = new SafeItemClickListener() {

		@Override
		public void onSingleItemClick(AdapterView<?> parent, View v, int position, long id) {
			// The instanceof test skips rows without a GroupRes, such as the data-less header.
			if (parent.getItemAtPosition(position) instanceof GroupRes) {
				GroupRes groupRes = (GroupRes) parent.getItemAtPosition(position);
				RequestParams2 p = new RequestParams2();
				p.put("msgTime", groupRes.getCreateTime());
				p.put("msgContent", groupRes.getContent());
				p.put("msgTitle", groupRes.getDescribe());
				p.put("groupMsgId", groupRes.getMsgId());
				mParent.openNewActivity(MessageActionContants.ACTION_MESSAGE_GROUP_ROOM.val(), p);
			}
		}
	};

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/** 更新广播 */
	public void onEventMainThread(GroupMsgRefreshEvent event) {
		needRefresh = true;
	}

	@Override
	public void onResume() {
		// needRefresh starts true, so the first resume loads the list, and clearing it before
		// autoLoadData limits later reloads to resumes after a refresh event.
		if (needRefresh) {
			needRefresh = false;
			messageGoupListView.autoLoadData();
		}
		super.onResume();
	}
}
