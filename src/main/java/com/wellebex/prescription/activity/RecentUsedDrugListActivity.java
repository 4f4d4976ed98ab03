/*
 * Lists recently used drugs and returns the chosen drug to the calling screen, either directly or
 * after a usage, catalog or search screen. initLayout sets the toolbar, registers for login
 * status, builds the status views, sets up the RecyclerView and its adapter, and then attaches
 * click handlers and sends the first request. Every pick ends the same way: RESULT_OK with a
 * drugUsageData extra, then finish. That extra is built here for drugs whose type is not 0, or
 * relayed from a child screen in onActivityResult under request code 65. Logging out closes the
 * screen, and the status registration is removed in onDestroy.
 */
package com.wellebex.prescription.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.prescription.PrescriptionDrugUsageBackRes;
import com.wellebex.bridge.response.prescription.PrescriptionDrugsListRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.prescription.R;
import com.wellebex.prescription.adapter.RecentUsedDrugListAdapter;

import java.util.List;

/**
 * 类描述：常用药、成药分类
 * 类名称：RecentUsedDrugListActivity
 */
@Deprecated
public class RecentUsedDrugListActivity extends WellebexBaseActivity implements IUserStatusListener {

	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private SwipeRefreshLayout drugListSRL;
	@InjectView
	private RecyclerView drugListRV;
	@InjectView
	private TextView recentUsedTV;
	@InjectView
	private TextView searchByCatalogTV;
	@InjectView
	private View drugSearchLL;

	private RecentUsedDrugListAdapter mAdapter;

	private LinearLayoutManager mLayoutManager;

	/**
	 * 方法描述：请求近期经常使用药品
	 */
	private void getRecentUsedDrugsHttp() {
		// startProgress is matched by endProgress in both callbacks, so the indicator closes on
		// success and on failure alike.
		startProgress();
		PrescriptionRequest.listDrugsByType(this, 2, new IHttpRequestListener<PrescriptionDrugsListRes>() {
			@Override
			public void onSuccess(PrescriptionDrugsListRes result, List<PrescriptionDrugsListRes> listData, String flag) {
				endProgress();
				//更新成功状态
				setViewByStatus(SUCCESS_VIEW);
				// With no drugs, the swipe container and its label are hidden, and the adapter
				// keeps whatever it already held.
				if (!InputValidator.isListEmpty(listData)) {
					mAdapter.refreshDataList(listData);
				} else {
					drugListSRL.setVisibility(View.GONE);
					recentUsedTV.setVisibility(View.GONE);
				}

			}

			@Override
			public void onFail(String resultCode, String message) {
				endProgress();
				//更新失败状态
				setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
					@Override
					public void onSingleClick(View v) {
						getRecentUsedDrugsHttp();
					}
				});
			}
		});
	}

	/**
	 * 方法描述：点击跳转到药品目录界面
	 */
	private void goToDrugCatalogActivity() {
		// Request code 65 is shared by the catalog, search and usage screens, so onActivityResult
		// handles a result from any of the three the same way.
		openNewActivityForResult(PrescriptionActionContants.ACTION_ADD_DRUGS_OR_GOODS.val(), 65);
	}

	/**
	 * 方法描述：初始化列表
	 */
	private void initListAdapter() {

		//RecyclerView滑动刷新
		drugListSRL.setColorSchemeColors(getResources().getColor(R.color.wellebex_app_color_primary));
		drugListSRL.setProgressViewOffset(false, 0, (int) TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
		// Pull-to-refresh is styled with the primary color and a 24dp offset but disabled, so data
		// arrives only through getRecentUsedDrugsHttp.
		drugListSRL.setEnabled(false);

		//RecyclerView 数据初始化，滑动，点击等功能
		mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		mAdapter = new RecentUsedDrugListAdapter(this);
		mAdapter.setOnItemClickListener(itemOnClickListener);
		mAdapter.setOnItemAddListener(itemAddListener);

		drugListRV.setLayoutManager(mLayoutManager);
		drugListRV.setAdapter(mAdapter);

	}

	/**
	 * 方法描述：初始化视图
	 */
	private void initViewData() {
		searchByCatalogTV.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				goToDrugCatalogActivity();
			}
		});

		drugSearchLL.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				RequestParams2 params = new RequestParams2();
				// The search screen gets drugLookFlag set to false, and its result comes back
				// under code 65 like the others.
				params.put("drugLookFlag", false);
				openNewActivityForResult(PrescriptionActionContants.ACTION_PRESCRIPTION_SEARCH_DRUGS.val(), 65,
				                         params);
			}
		});

		// The first request is sent only after the adapter exists, because its success callback
		// writes into mAdapter.
		getRecentUsedDrugsHttp();
	}

	/**
	 * 点击药品进入说明书详情
	 */
	RecentUsedDrugListAdapter.OnRecentItemClickListener itemOnClickListener = new RecentUsedDrugListAdapter.OnRecentItemClickListener() {

		@Override
		public void onItemClick(int i, PrescriptionDrugsListRes drugData) {
			RequestParams2 params = new RequestParams2();
			params.put("drugCode", drugData.getDrugCode());
			openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_DRUG_INSTRUCTION_DETAIL.val(), params);
		}

	};

	/**
	 * 成药分类：点击加号添加
	 */
	RecentUsedDrugListAdapter.OnItemAddListener itemAddListener = new RecentUsedDrugListAdapter.OnItemAddListener() {
		@Override
		public void addListener(int i, PrescriptionDrugsListRes drugData) {
			// A null type is checked first so unboxing cannot throw. Type 0 opens the usage screen
			// with the whole drug, and every other value, null included, returns at once.
			if (drugData.getType() != null && drugData.getType() == 0) {
				//分类为0跳转到用法设置界面
				Intent intent = new Intent(PrescriptionActionContants.ACTION_PRESCRIPTION_USAGE.val());
				intent.putExtra("drugData", drugData);
				startActivityForResult(intent, 65);
			} else {
				//其他分类直接返回药品数据
				PrescriptionDrugUsageBackRes usageData = new PrescriptionDrugUsageBackRes();
				usageData.setDrugCode(drugData.getDrugCode());
				usageData.setDrugName(drugData.getDrugChemName());
				usageData.setDrusSpec(drugData.getDrugSpec());
				// A drug returned directly always carries a pack count of 1 and its default
				// frequency, usage and remark codes. Its name is taken from the chemical name.
				usageData.setPackNum(1);
				usageData.setDrugPackingUnit(drugData.getDrugPackingUnit());
				usageData.setDrugManufaturer(drugData.getDrugManufaturer());
				usageData.setType(drugData.getType());
				usageData.setDefaultFrequencyCode(drugData.getDefaultFrequencyCode());
				usageData.setDefaultUsageCode(drugData.getDefaultUsageCode());
				usageData.setDefaultRemarkCode(drugData.getDefaultRemarkCode());

				Intent intent = new Intent();
				intent.putExtra("drugUsageData", usageData);
				// Uses the same drugUsageData key that onActivityResult relays, so callers read
				// one key for both paths.
				RecentUsedDrugListActivity.this.setResult(RESULT_OK, intent);
				RecentUsedDrugListActivity.this.finish();
			}
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_prescription_activity_recent_used_drug_list;
	}

	@Override
	protected void initLayout() {

		setToolBar(wellebexToolBar);
		// Registered here and removed in onDestroy; while registered, a logout closes this screen.
		WellebexUserManager.getInstance().register(this);
		/**初始化状态view*/
		initWholeView();

		/**
		 * 注册RecyclerView
		 */
		initListAdapter();

		/**
		 * 初始化数据、视图
		 */
		initViewData();
	}


	/**
	 * onActivity 跳转回来
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		//提取用法界面的data
		if (resultCode == RESULT_OK && data != null) {
			// A result from any child screen is passed on unchanged to the caller. A result
			// without a drugUsageData parcel is ignored, and this screen stays open.
			if (requestCode == 65) {
				PrescriptionDrugUsageBackRes usageData = data.getParcelableExtra("drugUsageData");
				if (usageData != null) {
					Intent intent = new Intent();
					intent.putExtra("drugUsageData", usageData);
					setResult(RESULT_OK, intent);
					this.finish();
				}
			}
		}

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
		// Logging out closes this screen; logging in does nothing.
		super.finish();
	}
}
