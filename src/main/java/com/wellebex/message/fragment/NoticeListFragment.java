/*
 * Lists notices page by page through NoticeRequest.getNoticeList. Both the send button and a
 * tapped row open the same notice edit action. The send button passes only a title. A row also
 * passes the notice id and its text. Setup in initLayout ties a PageLoader of 15 per page, a
 * PagedListAdapter and the RefreshAndMoreListView together, with this fragment as the loader's
 * DataLoadListener. An EmptyMessage event on the EventBus sets a stale flag, and onResume turns
 * that flag into a reload.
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
import com.wellebex.bridge.request.NoticeRequest;
import com.wellebex.bridge.response.notice.NoticeListRes;
import com.wellebex.bridge.response.notice.NoticeRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.message.R;
import com.wellebex.message.pair.EmptyMessage;
import com.wellebex.message.viewholder.MessageNoticeViewHolder;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import de.greenrobot.event.EventBus;

import java.util.List;

public class NoticeListFragment extends WellebexBaseFragment implements PageLoader.DataLoadListener {

	/** 发送通知view */
	@InjectView
	private TextView messageNoticeSendText;
	/** 通知列表 */
	@InjectView
	private RefreshAndMoreListView messageNoticeListView;

	/** 数据模型 */
	private PageLoader<NoticeRes> pagedListDataModel;

	/** 适配器对象 */
	private PagedListAdapter<NoticeRes> mAdapter;

	/** 是否需要刷新数据 */
	private boolean needRefresh = true;

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_fragment_message_notice;
	}

	@Override
	protected void initLayout() {
		// Pairs with the unregister in onDestroy and must come before any EmptyMessage can be
		// delivered to onEventMainThread.
		EventBus.getDefault().register(this);

		initAdapter();

		initViewListener();
	}

	private void initAdapter() {
		View headView = LayoutInflater.from(mParent).inflate(R.layout.wellebex_include_message_thick_divide_horizontal,
				null, false);

		// The header is attached only when the load-more view is a real ListView, and it is added
		// without a data object, so its row has no NoticeRes behind it.
		if (messageNoticeListView.getLoadMoreView() != null && messageNoticeListView.getLoadMoreView() instanceof ListView) {
			((ListView) messageNoticeListView.getLoadMoreView()).addHeaderView(headView);
		}

		// 创建Model及加载器对象
		pagedListDataModel = new PageLoader<NoticeRes>(15);
		pagedListDataModel.setListener(this);

		// 创建适配器对象
		mAdapter = new PagedListAdapter<NoticeRes>();
		mAdapter.setHolderCreator(new ViewHolderCreator<NoticeRes>() {

			@Override
			public ViewHolder<NoticeRes> createViewHolder(int position) {

				return new MessageNoticeViewHolder(mParent);
			}
		});
		// The adapter reads the loader's own paged list, so whatever the loader stores is what the
		// rows display after notifyDataSetChanged.
		mAdapter.setPagedList(pagedListDataModel.getPagedList());

		messageNoticeListView.setPagedListDataModel(pagedListDataModel);
		messageNoticeListView.setAdapter(mAdapter);
		messageNoticeListView.setOnItemClickListener(itemClickListener);
	}

	private void initViewListener() {
		messageNoticeSendText.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				RequestParams2 p = new RequestParams2();
				// A new notice starts with the create title string and no noticeId or content.
				p.put("editTitle", getString(R.string.wellebex_message_notice_edit_title));
				mParent.openNewActivity(MessageActionContants.ACTION_MESSAGE_NOTICE_EDIT.val(), p);
			}
		});

	}

	@Override
	public void loadData(int pageSize, int pageNum, final boolean isRefresh) {
		NoticeRequest.getNoticeList(mParent, pageSize, pageNum, new IHttpRequestListener<NoticeListRes>() {
			@Override
			public void onSuccess(NoticeListRes t, List<NoticeListRes> tList, String strMsg) {

				// A response with rows is stored together with its total and whether this call
				// replaces or extends the list.
				if (null != t && !InputValidator.isListEmpty(t.getList())) {
					pagedListDataModel.setPageData(t.getList(), t.getTotal(), isRefresh);
				} else {
					// With no rows, a refresh stores an empty list with total 0, while a load-more
					// calls rollback.
					if (isRefresh) {
						pagedListDataModel.setPageData(null, 0, true);
					} else {
						pagedListDataModel.rollback();
					}
				}
				// Runs after every success case so the list redraws and loadMoreFinish gets the
				// loader's empty and end flags.
				mAdapter.notifyDataSetChanged();
				messageNoticeListView.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
			}

			@Override
			public void onFail(String strErrCode, String strMsg) {
				// On failure rollback runs whether the request was a refresh or a load-more, then
				// loading is ended as on success.
				pagedListDataModel.rollback();
				mAdapter.notifyDataSetChanged();
				messageNoticeListView.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
			}

		});
	}

	/**
	 * 通知详情
	 */
	private SafeItemClickListener itemClickListener = new SafeItemClickListener() {

		@Override
		public void onSingleItemClick(AdapterView<?> parent, View v, int position, long id) {
			// Only rows backed by a NoticeRes react, so the header row is ignored.
			if (parent.getItemAtPosition(position) instanceof NoticeRes) {
				NoticeRes noticeRes = (NoticeRes) parent.getItemAtPosition(position);
				RequestParams2 p = new RequestParams2();
				// Opens the edit action with this notice's id and content and the notice title
				// string, unlike the send button, which gives only a title.
				p.put("noticeId", noticeRes.getNoticeId());
				p.put("editTitle", getString(R.string.wellebex_message_notice_title));
				p.put("editContent", noticeRes.getNotice());
				mParent.openNewActivity(MessageActionContants.ACTION_MESSAGE_NOTICE_EDIT.val(), p);
			}
		}
	};

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/** 更新广播 */
	public void onEventMainThread(EmptyMessage event) {
		// Only sets the flag; the list is not reloaded until the fragment's next onResume.
		needRefresh = true;
	}

	@Override
	public void onResume() {
		// The flag begins true, so the first resume performs the initial load; it is cleared first
		// so later resumes reload only after another event.
		if (needRefresh) {
			needRefresh = false;
			messageNoticeListView.autoLoadData();
		}
		super.onResume();
	}

}
