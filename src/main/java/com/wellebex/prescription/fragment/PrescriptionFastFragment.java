/*
 * Paged list of fast prescriptions or fast goods, chosen by the consType argument, filtered to
 * unfinished on tab 0 and finished on other tabs. The list loads for the first time when an
 * EventBus IntStringPair carries this fragment's tab position, and it reloads on every resume
 * after that. PageLoader calls loadData, which fills the loader from the server and pushes its
 * paged list into the adapter. Tapping a row opens the detail screen, and the "new" text opens
 * patient info entry with a bizType derived from consType.
 */
package com.wellebex.prescription.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.event.IntStringPair;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.prescription.OltPrescriptionOIVo;
import com.wellebex.bridge.response.prescription.OltPrescriptionOIVoList;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.prescription.R;
import com.wellebex.prescription.viewholder.FastPrescriptionViewHolder;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 险速方处方&货品列表
 */

public class PrescriptionFastFragment extends WellebexBaseFragment implements PageLoader.DataLoadListener {

	@InjectView
	private RefreshAndMoreListView prpFastListView;
	@InjectView
	private TextView prpFastNewText;  //新建
	@InjectView
	private TextView prpFastBottomHintText;

	private PagedListAdapter<OltPrescriptionOIVo> mAdapter;
	/**
	 * The page size comes from an integer resource and is passed to the PageLoader, which supplies
	 * pageSize to loadData.
	 */
	private int PAGE_SIZE;
	private PageLoader<OltPrescriptionOIVo> pageListDataModel;

	private String consType; //险速方或险速方货品

	private int STATE_TYPE_UNFINISH = 0;  //未完成处方/货品
	private int STATE_TYPE_FINISH = 1;   //已完成处方/货品
	/**
	 * stateType is picked from the tab position in getBundleData and sent with every list request.
	 */
	private int stateType = 0;
	private int fragmentTab;
	private boolean isInit;

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_fragment_prescription_fast;
	}

	@Override
	protected void initLayout() {
		EventBus.getDefault().register(this);
		getBundleData();
		initListAdapter();
		initViewListener();
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public void onEventMainThread(IntStringPair intStringPair) {
		// The first matching tab event triggers the initial load; afterwards onResume handles
		// refreshes.
		if (fragmentTab == intStringPair.getCode() && !isInit) {
			prpFastListView.autoLoadData();
			isInit = true;
		}
	}

	@Override
	public void onResume() {
		// Before the first load, resume does nothing, so a tab that was never shown makes no
		// request. After it, each return to this screen reloads the list, for example after
		// creating or viewing a prescription.
		if (isInit) {
			prpFastListView.autoLoadData();
		}
		super.onResume();
	}

	// 获取Bundle传递数据
	private void getBundleData() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			fragmentTab = bundle.getInt("tabPosition", 0);
			consType = bundle.getString("consType");
		}
		// Tab 0 gives STATE_TYPE_UNFINISH (0); any other tab gives STATE_TYPE_FINISH (1).
		stateType = fragmentTab == 0 ? STATE_TYPE_UNFINISH : STATE_TYPE_FINISH;
		// A missing or empty consType falls back to the FAST_PRP code. The two texts below use
		// prescription wording only for FAST_PRP, and goods wording for any other value.
		consType = TextUtils.isEmpty(consType) ? UserEnums.ConsType.FAST_PRP.getCodeName() : consType; //默认是险速方
		prpFastBottomHintText.setText(consType.equals(UserEnums.ConsType.FAST_PRP.getCodeName()) ? R.string.wellebex_prescription_fast_empty_hint : R.string.wellebex_prescription_fast_goods_empty_hint);
		prpFastNewText.setText(consType.equals(UserEnums.ConsType.FAST_PRP.getCodeName()) ? R.string.wellebex_prescription_fast_new_prp_hint : R.string.wellebex_prescription_fast_new_goods_hint);
	}

	// 加载数据，设置adapter
	private void initListAdapter() {
		PAGE_SIZE = getResources().getInteger(R.integer.wellebex_app_list_page_size);
		pageListDataModel = new PageLoader<>(PAGE_SIZE);
		pageListDataModel.setListener(this);
		mAdapter = new PagedListAdapter<>();
		mAdapter.setHolderCreator(new ViewHolderCreator<OltPrescriptionOIVo>() {
			@Override
			public ViewHolder<OltPrescriptionOIVo> createViewHolder(int viewType) {
				// Each holder receives consType. This relies on getBundleData running before
				// initListAdapter in initLayout.
				return new FastPrescriptionViewHolder(mParent, consType);
			}
		});

		mAdapter.setPagedList(pageListDataModel.getPagedList());
		prpFastListView.setPagedListDataModel(pageListDataModel);
		prpFastListView.setAdapter(mAdapter);
		prpFastListView.setOnItemClickListener(itemClickListener);
	}

	/**
	 * 跳转至填写患者信息页面
	 */
	private void initViewListener() {
		prpFastNewText.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				//险速方新建处方 va 险速货品新建处方
				BizTypeEnums bizType = UserEnums.ConsType.FAST_GOODS.getCodeName().equals(consType) ? BizTypeEnums.FAST_GOODS_FROM_NAVI : BizTypeEnums.FAST_PRP_FROM_NAVI;
				RequestParams2 requestParams = new RequestParams2();
				requestParams.put("bizType", bizType);
				mParent.openNewActivity(PrescriptionActionContants.ACTION_PATIENT_INFO_EDIT.val(), requestParams);
			}
		});
	}

	// 列表监听
	private SafeItemClickListener itemClickListener = new SafeItemClickListener() {
		@Override
		public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
			Object item = parent.getItemAtPosition(position);
			// Rows that are null or not an OltPrescriptionOIVo are ignored, so the click never
			// casts an unexpected item.
			if (null == item || !(item instanceof OltPrescriptionOIVo)) {
				return;
			}
			OltPrescriptionOIVo oltPrescriptionOIVo = (OltPrescriptionOIVo) item;
			RequestParams2 requestParams = new RequestParams2();
			requestParams.put("pscriptId", oltPrescriptionOIVo.getPscriptId());
			requestParams.put("consType", consType);
			requestParams.put("source", 2002);
			mParent.openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_FAST_DETAIL.val(), requestParams);
		}
	};


	@Override
	public void loadData(int pageNoIndex, int pageSize, final boolean clear) {
		PrescriptionRequest.listOltPrescriptions(mParent, consType, stateType, pageNoIndex, pageSize, new IHttpRequestListener<OltPrescriptionOIVoList>() {
			@Override
			public void onSuccess(OltPrescriptionOIVoList listRes, List<OltPrescriptionOIVoList> outputList, String errMsg) {
				if (null == listRes || InputValidator.isListEmpty(listRes.getList())) {
					// A null response or an empty list always passes clear = true with a total of
					// 0, so the loaded rows are dropped and the empty hint shows, even when a
					// later page was requested.
					pageListDataModel.setPageData(null, 0, true);
					prpFastBottomHintText.setVisibility(View.VISIBLE);
				} else {
					pageListDataModel.setPageData(listRes.getList(), listRes.getTotal().intValue(), clear);
					prpFastBottomHintText.setVisibility(View.GONE);
				}

				mAdapter.notifyDataSetChanged();
				mAdapter.setPagedList(pageListDataModel.getPagedList());
				// The list view is told whether the loader is empty or at its end, so it can stop
				// its loading state and decide whether more pages can load.
				prpFastListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());

			}

			@Override
			public void onFail(String code, String errMsg) {
				// On failure the loader is rolled back, then its list is re-bound and its state is
				// reported the same way as on success, so the list view leaves its loading state.
				pageListDataModel.rollback();
				mAdapter.setPagedList(pageListDataModel.getPagedList());
				prpFastListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
			}
		});
	}
}
