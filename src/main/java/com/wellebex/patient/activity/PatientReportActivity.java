/*
 * Shows the signed-in patient's health reports as a paged list. A PageLoader built with the page
 * size from resources calls back into loadData, because this activity is its DataLoadListener.
 * loadData fetches one page with getMyReportInfoList, feeds it back to the loader, then points the
 * adapter at the loader's list and tells the list view whether it is empty or at the end. onResume
 * triggers autoLoadData on every return to the screen. Tapping a row, or the button inside a row,
 * opens the report detail screen with the row's "priId".
 */
package com.wellebex.patient.activity;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.PatientActionContants;
import com.wellebex.bridge.request.PatientRequest;
import com.wellebex.bridge.response.patient.MyPatReportInfoListRes;
import com.wellebex.bridge.response.patient.MyPatReportInfoVo;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.patient.R;
import com.wellebex.patient.viewholder.PatientReportViewHolder;

import java.util.List;

/**
 * 患者端健康档案ListActivity
 **
 */
public class PatientReportActivity extends WellebexBaseActivity implements IUserStatusListener, PageLoader.DataLoadListener {
	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private RefreshAndMoreListView patReportListView;
	private PagedListAdapter<MyPatReportInfoVo> mAdapter;
	private PageLoader<MyPatReportInfoVo> pageListDataModel;
	/**
	 * Read from an integer resource in initListAdapter; it sets the size of every page the loader
	 * requests.
	 */
	private int PAGE_SIZE;

	PatientReportViewHolder.ReportClickListener buttonListener = new PatientReportViewHolder.ReportClickListener() {
		@Override
		public void onReportClick(MyPatReportInfoVo item) {
			RequestParams2 params2 = new RequestParams2();
			params2.put("priId", item.getPriId());
			openNewActivity(PatientActionContants.ACTION_PATIENT_REPORT_DETAIL.val(), params2);
		}
	};

	/**
	 * 初始化数据列表Adapter
	 */
	private void initListAdapter(){
		// The header is added only when the load-more view is a ListView. It is added before
		// setAdapter below, which older ListView versions require.
		View topLayout = LayoutInflater.from(this).inflate(R.layout.hs_include_tendp_app_bg_horizontal, null, false);
		AbsListView absListView = patReportListView.getLoadMoreView();
		if(absListView!=null && absListView instanceof ListView){
			ListView listView = (ListView)absListView;
			listView.addHeaderView(topLayout);
		}
		PAGE_SIZE = getResources().getInteger(R.integer.wellebex_app_list_page_size);
		pageListDataModel = new PageLoader<MyPatReportInfoVo>(PAGE_SIZE);
		// The loader calls loadData through this listener whenever a page is needed.
		pageListDataModel.setListener(this);
		mAdapter = new PagedListAdapter<MyPatReportInfoVo>();
		mAdapter.setHolderCreator(new ViewHolderCreator<MyPatReportInfoVo>() {
			@Override
			public ViewHolder<MyPatReportInfoVo> createViewHolder(int viewType) {
				return new PatientReportViewHolder(PatientReportActivity.this, buttonListener);
			}
		});
		mAdapter.setPagedList(pageListDataModel.getPagedList());
		patReportListView.setPagedListDataModel(pageListDataModel);
		patReportListView.setAdapter(mAdapter);
		patReportListView.setOnItemClickListener(new SafeItemClickListener(){
			@Override
			public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
				// getItemAtPosition counts the header row, which holds no data. The instanceof
				// check therefore ignores taps on the header and opens details only for report
				// rows.
				Object object = parent.getItemAtPosition(position);
				if(object!=null && object instanceof MyPatReportInfoVo){
					MyPatReportInfoVo myPatReportInfoVo = (MyPatReportInfoVo)object;
					RequestParams2 params2 = new RequestParams2();
					params2.put("priId", myPatReportInfoVo.getPriId());
					openNewActivity(PatientActionContants.ACTION_PATIENT_REPORT_DETAIL.val(), params2);
				}
			}
		});
	}

	@Override
	public void loadData(final int pageNum, int pageSize, final boolean getMore) {
		PatientRequest.getMyReportInfoList(this, pageNum, pageSize, new IHttpRequestListener<MyPatReportInfoListRes>() {
			@Override
			public void onSuccess(MyPatReportInfoListRes myPatReportInfoListRes, List<MyPatReportInfoListRes> list, String params) {
				if (myPatReportInfoListRes != null) {
					// The response's total lets the loader decide whether more pages exist.
					pageListDataModel.setPageData(myPatReportInfoListRes.getList(), myPatReportInfoListRes.getTotal(), getMore);
				} else{
					// A null response is stored as an empty page with a total of 0.
					pageListDataModel.setPageData(null, 0, getMore);
				}

				mAdapter.notifyDataSetChanged();
				// The adapter is pointed at the loader's current list again, so it shows the
				// merged pages.
				mAdapter.setPagedList(pageListDataModel.getPagedList());
				patReportListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
			}

			@Override
			public void onFail(String errorCode, String errorMsg) {
				// On failure the loader rolls back, then the adapter and the list view get the
				// same refresh as on success so loading ends either way.
				pageListDataModel.rollback();
				mAdapter.setPagedList(pageListDataModel.getPagedList());
				patReportListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_patient_report;
	}

	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		WellebexUserManager.getInstance().register(this);
		initListAdapter();
	}

	@Override
	protected void onDestroy() {
		WellebexUserManager.getInstance().unRegister(this);
		super.onDestroy();
	}

	@Override
	public void onUserLogin() {

	}

	@Override
	public void onUserLogout() {
		this.finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so the list also reloads after returning from the detail screen.
		patReportListView.autoLoadData();
	}
}
