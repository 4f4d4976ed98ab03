/*
 * Shows a paged list of internet-treatment orders for the consultation type and status passed in
 * the arguments, with no filter spinners. A PageLoader calls loadData, and the adapter and list
 * view share the loader's paged list. The fragment registers on the default EventBus in initLayout
 * and unregisters in onDestroy. While registered, a ConsultRefreshEvent reloads the list only for
 * CONSULTING. Tapping a row opens the waiting-receive screen for NEW or the chat screen for
 * CONSULTING.
 */
package com.wellebex.patient.fragment;

import static com.wellebex.bridge.contants.OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT;
import static com.wellebex.bridge.contants.OnlinetreatActionContants.ACTION_ONLINETREAT_WAIT_RECEIVE;
import static com.wellebex.bridge.enums.MessageEnums.ConsulationStatusEnum.CONSULTING;
import static com.wellebex.bridge.enums.MessageEnums.ConsulationStatusEnum.NEW;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.event.ConsultRefreshEvent;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.InternetTreatmentRequest;
import com.wellebex.bridge.response.internettreatment.InternetTreatmentListRes;
import com.wellebex.bridge.response.internettreatment.InternetTreatmentRes;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.patient.R;
import com.wellebex.patient.consult.ConsultUtils;
import com.wellebex.patient.viewholder.PatientListViewHolder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PatientListFragment extends WellebexBaseFragment implements PageLoader.DataLoadListener{

	/**
	 * 1000 for a CONSULTING list, otherwise the integer resource.
	 */
	private int PAGE_SIZE;
	private PagedListAdapter<InternetTreatmentRes> mAdapter;
	private PageLoader<InternetTreatmentRes> pageListDataModel;

	@InjectView
	private RefreshAndMoreListView patListView;

	private ArrayList<String> consTypes;
	/**
	 * Only the single entry of consTypes, or null; this type, not the whole list, is sent with
	 * each request.
	 */
	private String consType;
	private String consStatus;		// 接诊状态

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_fragment_patient_consult_list;
	}

	@Override
	protected void initLayout() {
		// Registration here is paired with unregister in onDestroy, so events are delivered only
		// between the two.
		EventBus.getDefault().register(this);
		// A missing consStatus does not stop setup here; the list then uses the resource page
		// size.
		getBundleData();
		initListAdapter();
	}
	
	/**
	 * 初始列表适配器 
	 */
	private void initListAdapter(){
		if(CONSULTING.getStatus().equalsIgnoreCase(consStatus)){
			PAGE_SIZE=1000;
		}else{
			PAGE_SIZE=getResources().getInteger(R.integer.wellebex_patient_adviced_config_page_size);
		}
		pageListDataModel=new PageLoader<InternetTreatmentRes>(PAGE_SIZE);
		pageListDataModel.setListener(this);
		
		mAdapter=new PagedListAdapter<InternetTreatmentRes>();
		mAdapter.setHolderCreator(new ViewHolderCreator<InternetTreatmentRes>() {
			@Override
			public ViewHolder<InternetTreatmentRes> createViewHolder(int viewType) {
				PatientListViewHolder holder=new PatientListViewHolder(mParent);
				return holder;
			}
		});
		mAdapter.setPagedList(pageListDataModel.getPagedList());
    	patListView.setPagedListDataModel(pageListDataModel);
		patListView.setAdapter(mAdapter);
		patListView.setOnItemClickListener(itemClickListener);
	}

	/**
	 * 请求列表数据
	 * @param pageIndex
	 * @param pageSize
	 * @param isLoadMore
	 */
	
	@SuppressWarnings("unchecked")
	@Override
	public void loadData(final int pageIndex, final int pageSize, final boolean isLoadMore) {
		// The request carries only type, status and paging, with no section or illness-level
		// filter.
		InternetTreatmentRequest.getInternetTreatmentList(mParent, consType, consStatus, null, null, pageIndex, pageSize,
				new IHttpRequestListener<InternetTreatmentListRes>() {
					@Override
					public void onSuccess(InternetTreatmentListRes data, List<InternetTreatmentListRes> dataList, String mmessage) {
						ArrayList<String> consIds = new ArrayList<String>();
						// An empty page is handled like a null response: on load-more the adapter
						// items are cleared, then the loader is rolled back.
						if (data == null || InputValidator.isListEmpty(data.getList())) {
							if(isLoadMore){
								mAdapter.clearItems();
							}
							pageListDataModel.rollback();
						} else {
							// consIds is filled from the page and passed to updateConsultRoles;
							// after an empty or null response it stays empty.
							ConsultUtils.saveInternetConsIds(data.getList(), consIds);
							pageListDataModel.setPageData(data.getList(), data.getTotal(), isLoadMore);
							mAdapter.setPagedList(pageListDataModel.getPagedList());
						}
						mAdapter.notifyDataSetChanged();
						patListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
						ConsultUtils.updateConsultRoles(consType, consStatus, consIds);
					}

					@Override
					public void onFail(String errorCode, String errorMessage) {
						// Failure clears items on load-more, rolls back, and rebinds the adapter
						// without calling updateConsultRoles.
						if(isLoadMore){
							mAdapter.clearItems();
						}
						pageListDataModel.rollback();
						mAdapter.setPagedList(pageListDataModel.getPagedList());
						patListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
					}
				});
	}

	private void getBundleData() {
		Bundle bd = getArguments();
		if (bd != null) {
			consTypes = bd.getStringArrayList("consType");
			// Example: ["A"] gives consType "A"; an empty list, a null list or more than one entry
			// give null.
			consType = consTypes!=null && consTypes.size() == 1 ? consTypes.get(0) : null;
			consStatus=bd .getString("consStatus");
		}
	}
	
	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	/**
	 * EventBus calls this on the main thread for each posted ConsultRefreshEvent; lists with other
	 * statuses ignore it.
	 */
	public void onEventMainThread(ConsultRefreshEvent event){
		if(CONSULTING.getStatus().equalsIgnoreCase(consStatus)){
			patListView.autoLoadData();
		}
	}
	/**
	 * 单个item点击事件
	 */
	private SafeItemClickListener itemClickListener = new SafeItemClickListener() {
		@SuppressWarnings("unchecked")
		@Override
		public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
			Object item = parent.getItemAtPosition(position);
			if (item == null || !(item instanceof InternetTreatmentRes)) {
				return;
			}

			InternetTreatmentRes order = (InternetTreatmentRes) item;
			// NEW opens the waiting-receive screen with patient, order, type, hospital and status;
			// an order without consId does nothing.
			if (NEW.getStatus().equalsIgnoreCase(consStatus)) {
				if (order != null && order.getConsId() != null) {
					RequestParams2 params = new RequestParams2();
					params.put("patId", order.getPatId());
					params.put("orderId", order.getConsId());
					params.put("consType", order.getConsType());
					params.put("hosId", DocInfoManager.getInstance().getHosId());
					params.put("consStatus", order.getConsStatus());
					mParent.openNewActivity(ACTION_ONLINETREAT_WAIT_RECEIVE.val(), params);
				}
			} else if (CONSULTING.getStatus().equalsIgnoreCase(consStatus)) {
				// 进入处理段
				if (order != null && order.getConsId() != null) {
					RequestParams2 params = new RequestParams2();
					params.put("consId", String.valueOf(order.getConsId()));
					params.put("consType", order.getConsType());
					mParent.openNewActivity(ACTION_ONLINETREAT_DOCTORCHAT.val(), params);
				}
			}
		}
	};
	
	@Override
	public void onResume() {
		// Every resume asks the list view to load again, before super.onResume.
		patListView.autoLoadData();
		super.onResume();
	}

}
