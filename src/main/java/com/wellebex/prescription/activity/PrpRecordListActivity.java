/*
 * Shows a paged list of one patient's prescription records and opens a detail screen when a row is
 * tapped. initLayout sets the toolbar and the empty hint, reads the patient id from the Intent,
 * and then wires a PageLoader to the adapter and the list view. loadData is the DataLoadListener
 * callback registered on the loader. It requests one page for patId and hands the loader either
 * the page data or a rollback, then rebinds the adapter and ends the list's loading state.
 * onResume calls autoLoadData each time the screen comes back to the foreground.
 */
package com.wellebex.prescription.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.prescription.PrescriptionVo;
import com.wellebex.bridge.response.prescription.PrescriptionVoListRes;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.prescription.R;
import com.wellebex.prescription.viewholder.CommonRecordViewHolder;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;

import java.util.List;

/**
 * 处方记录
 */
public class PrpRecordListActivity extends WellebexBaseActivity implements PageLoader.DataLoadListener {

	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private RefreshAndMoreListView prpRecordLV;
	@InjectView
	private View leftLineV;

	private PageLoader<PrescriptionVo> pageListDataModel;
	private PagedListAdapter<PrescriptionVo> mAdapter;

	/**
	 * Patient whose records are requested. It stays 0 when there is no Intent, becomes -666 when
	 * the Intent has no patId extra, and is sent as-is with every page request.
	 */
	private long patId;

	/**
	 *  获取Intent传入的患者ID
	 */
	private void getBundleData() {
		final Intent intent = getIntent();
		if (intent != null) {
			patId = intent.getLongExtra("patId", -666L);
		}
	}

	/**
	 *  初始化adapter
	 */
	private void initListAdapter(){

		pageListDataModel = new PageLoader<>(15);
		//pageListDataModel 监听
		pageListDataModel.setListener(this);

		mAdapter = new PagedListAdapter<>();
		mAdapter.setHolderCreator(position -> new CommonRecordViewHolder());

		mAdapter.setPagedList(pageListDataModel.getPagedList());
		//实现逐页加载
		prpRecordLV.setPagedListDataModel(pageListDataModel);

		mAdapter.setPagedList(pageListDataModel.getPagedList());
		prpRecordLV.setPagedListDataModel(pageListDataModel);
		// The adapter is attached only after it holds the loader's paged list, so its first bind
		// already sees the loader's data.
		prpRecordLV.setAdapter(mAdapter);

		/*--------------------列表点击事件-------------------------*/
		prpRecordLV.setOnItemClickListener(new SafeItemClickListener() {
			@Override
			public void onSingleItemClick(AdapterView<?> parent, View v, int position, long id) {
				Object entity = parent.getItemAtPosition(position);
				// Only a null item returns early; the detail screen is opened for any other item.
				if (entity == null) { return; }
				RequestParams2 params = new RequestParams2();
				// Only a PrescriptionVo fills the detail keys. The patId sent here comes from the
				// tapped record, not from the activity's field.
				if (entity instanceof PrescriptionVo) {
					/*-------------------详情页参数-------------------------*/
					PrescriptionVo recordData = (PrescriptionVo) entity;
					params.put("pscriptId", recordData.getPscriptId());
					params.put("accessVisitId",recordData.getAccessVisitId());
					params.put("batchNo", recordData.getBatchNo());
					params.put("patId", recordData.getPatId());
				}

				/*-------------------startActivity-------------------------*/
				openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_RECORD_DETAIL.val(), params);
			}
		});
	}

	/**
	 * 设置列表为空时的提示文字
	 */
	private void setEmptyText(){
		// Any failure is printed and ignored so layout setup can continue, such as a missing
		// footer view (a null setText) or a view that is not a TextView.
		try {
			TextView emptyV = (TextView)prpRecordLV.findViewById(R.id.wellebexFooterIv);
			emptyV.setText(R.string.wellebex_prescription_doc_record_empty_hint);
		}catch (Throwable e){
			e.printStackTrace();
		}
	}

	/**
	 * 布局资源ID
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.hs_activity_prp_record_list;
	}

	@Override
	protected void initLayout() {

		setToolBar(wellebexToolBar);

		setEmptyText();

		// The patient id is read before the list is wired, so it is set before any loadData
		// request uses it.
		getBundleData();

		initListAdapter();
	}


	/**
	 *   逐页加载
	 */
	@Override
	public void loadData(int pageId, int limit, boolean fromZero) {

		/*--------------------分页请求处方记录-------------------------*/
		PrescriptionRequest.listPrescriptionsByPatient(this, patId, limit, pageId, new IHttpRequestListener<PrescriptionVoListRes>() {
			@Override
			public void onSuccess(PrescriptionVoListRes result, List<PrescriptionVoListRes> listData, String flag) {
				// A null or empty page is stored as null with total 0 and hides the left line. A
				// non-empty page is stored with the server's total.
				if(result == null || InputValidator.isListEmpty(result.getList())){
					leftLineV.setVisibility(View.GONE);
					pageListDataModel.setPageData(null,0,fromZero);
				}else{
					leftLineV.setVisibility(View.VISIBLE);
					pageListDataModel.setPageData(result.getList(),result.getTotal(),fromZero);
				}
				// After the loader is updated, the adapter is notified and rebound. loadMoreFinish
				// then passes the loader's empty and end state to the list view.
				mAdapter.notifyDataSetChanged();
				mAdapter.setPagedList(pageListDataModel.getPagedList());
				prpRecordLV.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
			}

			@Override
			public void onFail(String resultCode, String message) {
				leftLineV.setVisibility(View.GONE);
				// On failure the loader is rolled back instead of being given data. The list view
				// is still told that loading has finished.
				pageListDataModel.rollback();
				mAdapter.setPagedList(pageListDataModel.getPagedList());
				prpRecordLV.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		/*------回到页面时自动加载列表---------*/
		prpRecordLV.autoLoadData();
	}


}
