/*
 * Shows a paged list of doctor-issued requests and opens a request's detail when tapped.
 * PageLoader decides which page to fetch and calls loadData. loadData requests that page and hands
 * the result back with setPageData, or calls rollback on failure. The adapter draws the loader's
 * own paged list, so the adapter is refreshed after each page. onResume calls autoLoadData, so the
 * list reloads each time the screen comes back.
 */
package com.wellebex.report.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.ReportActionContants;
import com.wellebex.bridge.request.ReportRequest;
import com.wellebex.bridge.response.report.ReportListItem;
import com.wellebex.bridge.response.report.ReportListVO;
import com.wellebex.json.RequestParams2;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.report.R;
import com.wellebex.report.viewholder.DocCreatReportViewHolder;

import java.util.List;

/**
 * 申请单列表（医生开具）
 * 
 */
public class ReportDocCreatListActivity extends WellebexBaseActivity implements  PageLoader.DataLoadListener {

	@InjectView
	private Toolbar wellebexToolBar;
	// 报告列表
	@InjectView
	private RefreshAndMoreListView reportListView;

	// 分页模型
	private PageLoader<ReportListItem> pageListDataModel;
	// 列表适配器
	private PagedListAdapter<ReportListItem> mAdapter;
	/**
	 * Number of items the PageLoader asks for per page.
	 */
	private int PAGE_SIZE = 15;

	@Override
	protected int getLayoutId() {
		return R.layout.hs_report_activity_doc_creat_list;
	}

	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		initListAdapter();
	}

	private void initListAdapter() {
		pageListDataModel = new PageLoader<>(PAGE_SIZE);
		// The loader calls back into loadData whenever it needs a page.
		pageListDataModel.setListener(this);
		mAdapter = new PagedListAdapter<>();
		mAdapter.setHolderCreator(new ViewHolderCreator<ReportListItem>() {

			@Override
			public ViewHolder<ReportListItem> createViewHolder(int viewType) {
				return new DocCreatReportViewHolder(ReportDocCreatListActivity.this);
			}
		});
		// The adapter shares the loader's list, so pages stored by setPageData appear after
		// notifyDataSetChanged.
		mAdapter.setPagedList(pageListDataModel.getPagedList());

		reportListView.setPagedListDataModel(pageListDataModel);
		reportListView.setAdapter(mAdapter);
		reportListView.setOnItemClickListener(itemClickListener);
	}

	@Override
	public void loadData(final int loadType, final int pageIndex, final boolean isFullRefresh) {
		ReportRequest.queryReportList(this, loadType, pageIndex, new IHttpRequestListener<ReportListVO>() {

			@Override
			public void onSuccess(ReportListVO reportListVO, List<ReportListVO> args1, String arg2) {
				if (reportListVO != null && !InputValidator.isListEmpty(reportListVO.getList())) {
					// The server's total lets the loader tell whether more pages remain.
					pageListDataModel.setPageData(reportListVO.getList(), reportListVO.getTotal(), isFullRefresh);
				} else {
					// A null response or an empty page is stored as an empty page with total 0.
					pageListDataModel.setPageData(null, 0, isFullRefresh);
				}
				mAdapter.notifyDataSetChanged();
				// Tells the list view whether the data is empty and whether the last page was
				// reached, so it can stop offering more.
				reportListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
			}

			@Override
			public void onFail(String code, String message) {
				// Undoes the loader's pending page change so the same page can be requested again.
				pageListDataModel.rollback();
				reportListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
			}
		});

	}

	SafeItemClickListener itemClickListener = new SafeItemClickListener() {
		@Override
		public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
			ReportListItem itemInfo = (ReportListItem) parent.getItemAtPosition(position);
			// Only rows that are ReportListItem open a detail, passing that item's osId.
			if (itemInfo instanceof ReportListItem) {
				RequestParams2 params = new RequestParams2();
				params.put("osId", itemInfo.getOsId());
				openNewActivity(ReportActionContants.ACTION_REPORT_CHECK_DETAIL.val(), params);
			}
		}
	};

	@Override
	public void onResume() {
        // Runs before super.onResume, so a load is requested every time the screen resumes.
        reportListView.autoLoadData();
		super.onResume();
	}
}
