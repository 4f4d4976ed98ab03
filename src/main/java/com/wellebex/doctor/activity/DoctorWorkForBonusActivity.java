/*
 * Shows a doctor's reward pool: it loads the pool from DoctorRequestManager, fills a balance label
 * and a mission list from the result, then fetches an HTML intro text from a system parameter. The
 * intro request is issued only from setViewData, so it runs after the pool has loaded. The
 * activity registers with WellebexUserManager when its layout is built, unregisters in onDestroy,
 * and closes itself on logout. A failed pool load shows a failure view whose click repeats the
 * request.
 */
package com.wellebex.doctor.activity;

import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.DoctorActionContants;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.response.doctor.DctRewardMissionRes;
import com.wellebex.bridge.response.doctor.DctRewardPoolRes;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.view.FixedListView;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.doctor.R;
import com.wellebex.doctor.viewholder.DoctorBonusMissionMenuViewHolder;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.adapter.ListDataAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import java.util.List;

public class DoctorWorkForBonusActivity extends WellebexBaseActivity implements IUserStatusListener{

	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private TextView activeExplainText;
	@InjectView
	private TextView doctorBonusText;
	@InjectView
	private FixedListView missionMenuListView;

	@InjectView
	private View doctorBonusDetailLayout;

	private DctRewardPoolRes dctRewardPoolRes;
	private ListDataAdapter<DctRewardMissionRes> missionMenuAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_doctor_work_for_bonus;
	}

	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		// Must stay paired with the unRegister call in onDestroy so that registration and removal
		// happen once each per activity.
		WellebexUserManager.getInstance().register(this);
		initWholeView();
		getActiveBonusInfoHttp();
	}

	@Override
	protected void onDestroy() {
		WellebexUserManager.getInstance().unRegister(this);
		super.onDestroy();
	}

	private void getActiveBonusInfoHttp(){
		startProgress();
		DoctorRequestManager.getRewardPool(this, new IHttpRequestListener<DctRewardPoolRes>(){

			@Override
			public void onSuccess(DctRewardPoolRes t, List<DctRewardPoolRes> datas, String version) {
				endProgress();
				// A null body counts as no data and shows the empty view; the pool field is only
				// set and setViewData only called for a non-null result, since setViewData
				// dereferences it.
				if(t != null){
					dctRewardPoolRes = t;
					setViewData();
					return;
				}
				setViewByStatus(EMPTY_VIEW);
			}

			@Override
			public void onFail(String errorNo, String errorMessage) {
				endProgress();
				// The retry handler re-enters this method, which starts the progress indicator
				// again; each failure installs a fresh listener on the fail view.
				setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
			
					@Override
					public void onSingleClick(View v) {
						getActiveBonusInfoHttp();
					}
				});
			}
		});
	}
	
	private void getReminderHttp() {
		AppSystemRequestManager.loadSysParam(this, false, "REWARD_POOL_INTRO", null, new IHttpRequestListener<SysParamRes>() {

			@Override
			public void onSuccess(SysParamRes t, List<SysParamRes> datas, String version) {
				// Only a non-empty value replaces the explain text; on failure or an empty value
				// the text keeps whatever the layout set.
				if (t != null && !TextUtils.isEmpty(t.getParamValue())) {
					activeExplainText.setText(Html.fromHtml(t.getParamValue()));
				}
			}

			@Override
			public void onFail(String errorNo, String errorMessage) {
				
			}
		});
	}
	
	private void setViewData(){
		// Balance has three outcomes: null shows a double-dash placeholder, a value equal to the
		// boxed double 0.0 shows the empty hint at a smaller pixel size, and any other value goes
		// to CommonUtils.formatNumber with 2. For example a balance of 0.0 gives the empty hint,
		// not a formatted zero.
		if(dctRewardPoolRes.getBalance() == null){
			doctorBonusText.setText(getString(R.string.wellebex_common_double_dash_hint));
		}else if(dctRewardPoolRes.getBalance().equals(0.0)){
			doctorBonusText.setText(getString(R.string.wellebex_doctor_bonus_empty_hint));
			doctorBonusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.wellebex_doctor_bonus_middle_text));
		}else{
			doctorBonusText.setText(CommonUtils.formatNumber(2, dctRewardPoolRes.getBalance().doubleValue()));
		}
		// A new adapter is built on each call, so a later successful load replaces the list
		// contents instead of adding to them.
		missionMenuAdapter = new ListDataAdapter<DctRewardMissionRes>();
		missionMenuAdapter.setHolderCreator(new ViewHolderCreator<DctRewardMissionRes>() {

			@Override
			public ViewHolder<DctRewardMissionRes> createViewHolder(int position) {
				return new DoctorBonusMissionMenuViewHolder();
			}

		});
		missionMenuListView.setAdapter(missionMenuAdapter);
		missionMenuAdapter.setItems(dctRewardPoolRes.getDctRewardMissions());
		doctorBonusDetailLayout.setOnClickListener(new SafeClickListener() {

			@Override
			public void onSingleClick(View v) {
				openNewActivity(DoctorActionContants.ACTION_DOCTOR_BONUS_POOL_LIST.val());
			}
		});
		// Chained here, the intro request is made only once a non-null pool has arrived.
		getReminderHttp();
	}

	@Override
	public void onUserLogin() {

	}

	/**
	 * Logout closes the screen; login needs no action.
	 */
	@Override
	public void onUserLogout() {
		finish();
	}

}
