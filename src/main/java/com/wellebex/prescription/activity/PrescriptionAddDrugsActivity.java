/*
 * Lets the user browse a two-level drug directory: a parent list of categories and a child list of
 * the selected category's items, both filled from one directory request. Tapping the search bar or
 * a child item opens another screen for a result with request code 65, forwarding
 * addDrugWithUsage, bizType and drugLookFlag. When that screen returns a "drugUsageData"
 * parcelable, this activity hands it back to its own caller and finishes. The activity registers
 * with the user manager in initLayout, unregisters in onDestroy, and closes on logout.
 */
package com.wellebex.prescription.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.prescription.PrescriptionDrugDirectoryRes;
import com.wellebex.bridge.response.prescription.PrescriptionDrugDirectorySecondRes;
import com.wellebex.bridge.response.prescription.PrescriptionDrugUsageBackRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.prescription.R;
import com.wellebex.prescription.adapter.DrugDirectoryAdapter;
import com.wellebex.prescription.viewholder.DrugChildViewHolder;
import com.wellebex.ui.adapter.ListDataAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import java.util.List;

public class PrescriptionAddDrugsActivity extends WellebexBaseActivity implements IUserStatusListener {

	@InjectView
	private ListView drugParentLv;
	@InjectView
	private ListView drugChildLv;
	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private LinearLayout drugAddTitleLayout;
	@InjectView
	private TextView searchContentTv;
	@InjectView
	private TextView offParentListItem; // 滚动时显示的标题
	@InjectView
	private View offParentListItemLeft; // 第一父项左边
	/* 子项adapter */
	private ListDataAdapter<PrescriptionDrugDirectorySecondRes> childAdapter;
	/* 父项Adapter */
	private DrugDirectoryAdapter drugParentListViewAdapter;
	/* 是否添加药品用法 */
	private boolean addDrugWithUsage = true;
	/**
	 * Index of the highlighted parent category; it starts at 0 to match the child list filled from
	 * element 0. The scroll listener also uses it as the threshold for showing the pinned header.
	 */
	private int currentParentPosition = 0;
	/** 业务类型 **/
	private BizTypeEnums bizType;
	// 医院用药品信息查询版本标识
	private boolean drugLookFlag = false;
	/* 搜索栏点击事件 */
	SafeClickListener searchClickEffectiveListener = new SafeClickListener() {
		@Override
		public void onSingleClick(View v) {
			RequestParams2 params2 = new RequestParams2();
			params2.put("addDrugWithUsage", addDrugWithUsage);
			params2.put("bizType", bizType);
			params2.put("drugLookFlag", drugLookFlag);
			// Request code 65 is shared with the child-item click, and onActivityResult only acts
			// on this code.
			openNewActivityForResult(PrescriptionActionContants.ACTION_PRESCRIPTION_SEARCH_DRUGS.val(), 65, params2);
		}
	};

	private void getBundleData() {
		Intent intent = getIntent();
		if (null != intent) {
			// A missing extra keeps the default of true, the same as the field's initial value.
			addDrugWithUsage = intent.getBooleanExtra("addDrugWithUsage", true);
			bizType = (BizTypeEnums) intent.getSerializableExtra("bizType");
			drugLookFlag = intent.getBooleanExtra("drugLookFlag", false);
		}
		// A missing or null bizType falls back to FAST_PRP_FROM_IM, so later comparisons never see
		// null.
		bizType = (null == bizType) ? BizTypeEnums.FAST_PRP_FROM_IM : bizType;
		// The drug wording is used when drugLookFlag is set or bizType is either FAST_PRP value;
		// for example, FAST_GOODS_FROM_NAVI with drugLookFlag false gets the goods title and
		// search hint.
		setTitle(drugLookFlag || bizType == BizTypeEnums.FAST_PRP_FROM_IM || bizType == BizTypeEnums.FAST_PRP_FROM_NAVI
				? R.string.wellebex_prescription_add_drugs_title_name : R.string.wellebex_prescription_add_goods_name);
		searchContentTv.setText(drugLookFlag || bizType == BizTypeEnums.FAST_PRP_FROM_IM || bizType == BizTypeEnums.FAST_PRP_FROM_NAVI
				? R.string.wellebex_prescription_look_drugs_name : R.string.wellebex_prescription_look_goods_name);
	}

	private void initChildListView() {
		childAdapter = new ListDataAdapter<>();
		childAdapter.setHolderCreator(new ViewHolderCreator<PrescriptionDrugDirectorySecondRes>() {
			@Override
			public ViewHolder<PrescriptionDrugDirectorySecondRes> createViewHolder(int index) {
				return new DrugChildViewHolder();
			}
		});
		drugChildLv.setAdapter(childAdapter);

		drugChildLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped row's item comes from the adapter and is cast to the child item type.
				PrescriptionDrugDirectorySecondRes drug = (PrescriptionDrugDirectorySecondRes) parent.getAdapter()
						.getItem(position);
				RequestParams2 params2 = new RequestParams2();
				// The category code selects which drugs the list screen shows; the other three
				// values are the same ones the search screen receives.
				params2.put("drugTypeCode", drug.getDrugTypeCode());
				params2.put("addDrugWithUsage", addDrugWithUsage);
				params2.put("bizType", bizType);
				params2.put("drugLookFlag", drugLookFlag);
				openNewActivityForResult(PrescriptionActionContants.ACTION_PRESCRIPTION_DRUG_LIST.val(), 65, params2);
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_prescription_add_drugs;
	}

	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		WellebexUserManager.getInstance().register(this);
		initWholeView(R.id.drugDirectoryListView);
		// This must run before getDrugDirectoryHttp, because the request's type argument and the
		// search click both read bizType.
		getBundleData();
		drugAddTitleLayout.setOnClickListener(searchClickEffectiveListener);
		getDrugDirectoryHttp();
		initChildListView();
	}

	public void getDrugDirectoryHttp() {
		// The pinned header starts hidden on every load; only the scroll listener makes it visible
		// again.
		offParentListItem.setVisibility(View.GONE);
		offParentListItem.setSelected(true);
		offParentListItem.setClickable(true);
		startProgress();
		// The type argument is 0 for FAST_PRP_FROM_IM and FAST_PRP_FROM_NAVI and 1 for any other
		// bizType.
		PrescriptionRequest.getDrugDirectory(this, (bizType == BizTypeEnums.FAST_PRP_FROM_IM || bizType == BizTypeEnums.FAST_PRP_FROM_NAVI) ? 0 : 1, new IHttpRequestListener<PrescriptionDrugDirectoryRes>() {
			@Override
			public void onSuccess(PrescriptionDrugDirectoryRes result, List<PrescriptionDrugDirectoryRes> resultList, String trace) {
				endProgress();
				if (!InputValidator.isListEmpty(resultList)) {
					setViewByStatus(WellebexBaseActivity.SUCCESS_VIEW);
					// The child list always shows the first category's items, while the parent
					// adapter highlights currentParentPosition.
					childAdapter.setItems(resultList.get(0).getItems());
					drugParentListViewAdapter = new DrugDirectoryAdapter(PrescriptionAddDrugsActivity.this, resultList);
					drugParentLv.setAdapter(drugParentListViewAdapter);

					drugParentListViewAdapter.setSelectedPosition(currentParentPosition);
					// The scroll and click listeners are attached only after a
					// DrugDirectoryAdapter is set, because both cast the list's adapter to that
					// type.
					drugParentLv.setOnScrollListener(parentListScrollListener);
					drugParentLv.setOnItemClickListener(parentListItemClickListener);
				} else {
					// A null or empty directory shows the empty view and attaches no list
					// listeners.
					setViewByStatus(WellebexBaseActivity.EMPTY_VIEW);
				}
			}

			@Override
			public void onFail(String errorNo, String errorInfo) {
				endProgress();
				// Clicking the failure view repeats the whole request, including the header reset
				// and progress display.
				setViewByStatus(WellebexBaseActivity.FAIL_VIEW).setOnClickListener(new SafeClickListener() {
					@Override
					public void onSingleClick(View v) {
						getDrugDirectoryHttp();

					}
				});
			}
		});
	}

	AbsListView.OnScrollListener parentListScrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			try {
				// The header shows the selected category's text once the first visible row reaches
				// the selected index. For example, with category 2 selected, first visible row 3
				// shows the header and row 1 hides it. The isShown checks skip redundant
				// visibility changes.
				if (firstVisibleItem >= currentParentPosition) {
					// 加载进入标题
					DrugDirectoryAdapter parentAdapter = (DrugDirectoryAdapter) drugParentLv.getAdapter();
					String title = parentAdapter.getSelectedText();
					offParentListItem.setText(title);
					if (!offParentListItem.isShown()) {
						offParentListItem.setVisibility(View.VISIBLE);
						offParentListItemLeft.setVisibility(View.VISIBLE);
					}

				} else {
					// 隐藏标题
					if (offParentListItem.isShown()) {
						offParentListItem.setVisibility(View.GONE);
						offParentListItemLeft.setVisibility(View.GONE);
					}
				}

			} catch (Exception e) {
				// Any exception while building the header hides it instead of propagating out of
				// the scroll callback.
				if (offParentListItem.isShown()) {
					offParentListItem.setVisibility(View.GONE);
					offParentListItemLeft.setVisibility(View.GONE);
				}
			}
		}
	};

	AdapterView.OnItemClickListener parentListItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Tapping the category that is already selected leaves both lists unchanged.
			if (currentParentPosition == position) {
				return;
			}
			DrugDirectoryAdapter parentAdapter = (DrugDirectoryAdapter) parent.getAdapter();
			parentAdapter.setSelectedPosition(position);

			currentParentPosition = position;
			// set second listView
			childAdapter.clearItems();
			PrescriptionDrugDirectoryRes firstDrug = (PrescriptionDrugDirectoryRes) parent.getAdapter().getItem(position);
			childAdapter.setItems(firstDrug.getItems());

		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful results that carry data are handled.
		if (resultCode == RESULT_OK && data != null) {
			if (requestCode == 65) {
				PrescriptionDrugUsageBackRes drugUsageBackRes = data.getParcelableExtra("drugUsageData");
				// Without usage data the screen stays open, so the user can pick again.
				if (drugUsageBackRes != null) {
					Intent intent = new Intent();
					intent.putExtra("drugUsageData", drugUsageBackRes);
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		}
	}

	@Override
	public void onUserLogout() {
		// A logout closes this screen; login needs no action.
		finish();
	}

	@Override
	public void onUserLogin() {
	}
	@Override
	protected void onDestroy() {
		// Unregistering here balances the register call in initLayout.
		WellebexUserManager.getInstance().unRegister(this);
		super.onDestroy();
	}

}
