/*
 * Two-level drug directory picker shown as one tab of a tabbed screen: a parent list of categories
 * and a child list of the chosen category's subtypes. The first EventBus IntStringPair whose code
 * equals this fragment's tab position loads the directory, once. Then the parent list switches the
 * child list and drives a floating header. Choosing a child opens the drug list screen for a
 * result, passing the subtype code with the tab-derived flags kept in the fields.
 */
package com.wellebex.prescription.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.event.IntStringPair;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.prescription.PrescriptionDrugDirectoryRes;
import com.wellebex.bridge.response.prescription.PrescriptionDrugDirectorySecondRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.prescription.R;
import com.wellebex.prescription.adapter.DrugDirectoryAdapter;
import com.wellebex.prescription.viewholder.DrugChildViewHolder;
import com.wellebex.ui.adapter.ListDataAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 添加处方药品
 */
public class AddDrugsOrGoodsFragment extends WellebexBaseFragment {

	@InjectView
	private ListView drugParentLV;
	@InjectView
	private ListView drugChildLV;
	@InjectView
	private TextView offParentListItem;   //隐藏的组别item
	@InjectView
	private View offParentListItemLeft;   //隐藏的组别item
	/**
	 * currentParentPosition is shared by the click listener, which changes it, and the scroll
	 * listener, which compares the first visible row against it. It starts at 0 to match the first
	 * category shown after loading.
	 */
	private DrugDirectoryAdapter drugParentListViewAdapter;  //父类数据适配
	private ListDataAdapter<PrescriptionDrugDirectorySecondRes> childAdapter;
	private BizTypeEnums bizType;
	private int currentParentPosition = 0; //当前展示的父布局位置
	private boolean addDrugWithUsage;
	private boolean drugLookFlag = false;
	private int type = 0;   //药品类别
	private int fragmentTab;
	/**
	 * isInit makes the directory load at most once per fragment instance, even if the tab-selected
	 * event is posted again.
	 */
	private boolean isInit;

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_prescription_fragment_add_drugs_or_goods;
	}

	@Override
	protected void initLayout() {
		// Registering here and unregistering in onDestroy keeps the event subscription tied to
		// this fragment's lifetime.
		EventBus.getDefault().register(this);
		initWholeView();
		getBundleData();
		initListAdapter();
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public void onEventMainThread(IntStringPair intStringPair) {
		// isInit is set even if the request then fails. A later tab event will not retry; retrying
		// is left to the click handler on the fail view.
		if (fragmentTab == intStringPair.getCode() && !isInit) {
			getDrugDirectoryHttp();
			isInit = true;
		}
	}

	// 获取Bundle传递数据
	private void getBundleData() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			fragmentTab = bundle.getInt("tabPosition", 0);
			bizType = (BizTypeEnums) bundle.getSerializable("bizType");
			drugLookFlag = bundle.getBoolean("drugLookFlag", false);
		}
		addDrugWithUsage = false;
		// Tabs 0, 1 and 2 turn on addDrugWithUsage, and any other tab position leaves it false.
		// For example, tabPosition 3 gives false.
		if (fragmentTab == 0 || fragmentTab == 2 || fragmentTab == 1) {
			addDrugWithUsage = true;
		}
	}

	private void initListAdapter() {
		// The floating category header starts hidden and selected; onScroll shows it once the
		// selected category row reaches or passes the top.
		offParentListItem.setVisibility(View.GONE);
		offParentListItem.setSelected(true);
		offParentListItem.setClickable(true);

		childAdapter = new ListDataAdapter<>();
		childAdapter.setHolderCreator(new ViewHolderCreator<PrescriptionDrugDirectorySecondRes>() {
			@Override
			public ViewHolder<PrescriptionDrugDirectorySecondRes> createViewHolder(int viewType) {
				return new DrugChildViewHolder();
			}
		});

		drugChildLV.setAdapter(childAdapter);
		drugChildLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long l) {
				// type holds the fragmentTab value copied at request time. It is sent as drugType
				// together with the chosen subtype's drugTypeCode.
				PrescriptionDrugDirectorySecondRes childModel = (PrescriptionDrugDirectorySecondRes) parent.getAdapter().getItem(position);
				RequestParams2 requestParams = new RequestParams2();
				requestParams.put("drugTypeCode", childModel.getDrugTypeCode());
				requestParams.put("addDrugWithUsage", addDrugWithUsage);
				requestParams.put("bizType", bizType);
				requestParams.put("drugType", type);
				requestParams.put("drugLookFlag", drugLookFlag);
				mParent.openNewActivityForResult(PrescriptionActionContants.ACTION_PRESCRIPTION_DRUG_LIST.val(), 65, requestParams);
			}
		});
	}

	/**
	 * 获取药品目录大类及子类信息
	 */
	public void getDrugDirectoryHttp() {
		startProgress();
		// The tab position doubles as the drug category sent to the server, and it is later
		// forwarded as drugType on child clicks.
		type = fragmentTab;
		PrescriptionRequest.getDrugDirectory(this.mParent, type,
				new IHttpRequestListener<PrescriptionDrugDirectoryRes>() {

					@Override
					public void onSuccess(PrescriptionDrugDirectoryRes output, List<PrescriptionDrugDirectoryRes> outputList, String errMsg) {
						endProgress();
						// An empty or null list shows the empty view and leaves both adapters
						// unset, so no child can be clicked.
						if (InputValidator.isListEmpty(outputList)) {
							setViewByStatus(EMPTY_VIEW);
							return;
						}
						setViewByStatus(SUCCESS_VIEW);
						// The child list is filled from the first category, which matches
						// currentParentPosition's starting value of 0.
						childAdapter.setItems(outputList.get(0).getItems());
						drugParentListViewAdapter = new DrugDirectoryAdapter(mParent, outputList);
						drugParentLV.setAdapter(drugParentListViewAdapter); //设置全部类型适配器
						drugParentListViewAdapter.setSelectedPosition(currentParentPosition);
						// Listeners are attached only after the adapter exists, because both of
						// them cast the list's adapter to DrugDirectoryAdapter.
						drugParentLV.setOnScrollListener(parentListScrollListener);
						drugParentLV.setOnItemClickListener(parentListItemClickListener);
					}

					@Override
					public void onFail(String code, String errMsg) {
						endProgress();
						setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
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
				// The header shows the selected category's text when the first visible row is at
				// or below the selected index. With selected 3, first visible 4 shows it and first
				// visible 1 hides it.
				if (firstVisibleItem >= currentParentPosition) {
					String value = ((DrugDirectoryAdapter) drugParentLV.getAdapter()).getSelectedText();
					offParentListItem.setText(value);
					if (!offParentListItem.isShown()) {
						offParentListItem.setVisibility(View.VISIBLE);
					}
				} else {
					if (offParentListItem.isShown()) {
						offParentListItem.setVisibility(View.GONE);
					}
				}
			} catch (Exception e) {
				// Any exception while reading the selected text hides the header instead of
				// letting it propagate.
				if (offParentListItem.isShown()) {
					offParentListItem.setVisibility(View.GONE);
				}
			}

		}
	};

	AdapterView.OnItemClickListener parentListItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Tapping the category that is already selected returns early, so its child list is
			// not rebuilt.
			if (currentParentPosition == position) {
				return;
			}
			((DrugDirectoryAdapter) parent.getAdapter()).setSelectedPosition(position);
			currentParentPosition = position;
			// Clearing first, then setting the new category's items, replaces the child rows.
			childAdapter.clearItems();
			PrescriptionDrugDirectoryRes parentModel = (PrescriptionDrugDirectoryRes) parent.getAdapter().getItem(position);
			childAdapter.setItems(parentModel.getItems());
		}
	};

}
