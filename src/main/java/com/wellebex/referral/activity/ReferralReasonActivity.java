/*
 * Collects the last step of a referral form (reason, expected admission time, validity period and
 * a free-text instruction) and submits it. Each choice is written into the shared
 * ReferralRequestBuilder singleton as soon as it is made, so submitting only has to check the
 * visible fields, store the instruction as "remark" and send the builder's JSON. Option lists come
 * from enum lookups keyed by three config keys: the expected-time and validity lists are fetched
 * at start to preselect defaults, while the reason list is fetched on first tap. On success it
 * opens the submit-done screen, posts a ReferralCreateEvent and closes.
 */
package com.wellebex.referral.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.dialog.SingleWheelDialog;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.event.ReferralCreateEvent;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.ReferralRequest2;
import com.wellebex.bridge.response.referral.ReferralCreateRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.referral.R;
import com.wellebex.referral.dialog.ReferralReasonDialog;
import com.wellebex.referral.session.ReferralRequestBuilder;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

/**
 * 转诊原因
 */
public class ReferralReasonActivity extends WellebexBaseActivity implements IUserStatusListener,
		SingleWheelDialog.OnWheelSelectListener, ReferralReasonDialog.OnReasonSelectListener {

	/**
	 * Config keys for the enum lookup; the same string also picks which cached list a response
	 * fills and which dialog is shown.
	 */
	private final static String PRP_REF_REASON = "PRP_REF_REASON";

	private final static String PRP_EXPECT_ADM_TIME = "PRP_EXPECT_ADM_TIME";

	private final static String PRP_TKT_EXPIRE_TIME = "PRP_TKT_EXPIRE_TIME";

	/**
	 * Matched in onActivityResult to pick up the edited instruction text.
	 */
	private final static int REQUEST_CODE_EDIT_INSTRUCTION = 96; // 医嘱

	/* 查询 */
	private List<SysParamEntity> reasonSysParamList; // 办理原因

	/**
	 * Cached option lists, null until their lookup succeeds; a click fetches again while a list is
	 * empty and otherwise reuses it.
	 */
	private List<SysParamEntity> expectSysParamList; // 预期住院时间

	private List<SysParamEntity> expireSysParamList; // 有效期

	@InjectView
	private Toolbar wellebexToolBar; // 标题栏

	@InjectView
	private ImageView referralBaseInfoIcon;

	@InjectView
	private ImageView referralIllnessIcon;

	@InjectView
	private ImageView referralSelectIcon;

	@InjectView
	private ImageView referralReasonIcon;

	@InjectView
	private CustomDetailInfoView reasonTxt; // 办理原因

	@InjectView
	private TextView reasonContentTxt; // 转诊原因内容

	@InjectView
	private CustomDetailInfoView expectReferenceHintTxt; // 预期住院时间弹出界面

	@InjectView
	private TextView expectReferenceTxt; // 预期住院时间单选

	@InjectView
	private TextView expectMustTxt; // 院住院时间必填

	@InjectView
	private CustomDetailInfoView validTxt; // 转诊有效期

	@InjectView
	private TextView instructionTxt; // 转诊医嘱

	@InjectView
	private TextView instructionHintTxt; // 转诊医嘱-提示

	@InjectView
	private TextView instructionRightTxt; // 右侧提示

	private SingleWheelDialog expectDialog;

	private SingleWheelDialog expireDialog;

	/**
	 * Records which wheel dialog was shown last, because both wheel dialogs report through the
	 * same onCommonWheelSelectResult callback and are told apart by reference.
	 */
	private SingleWheelDialog currentDateDialog;

	/**
	 * Positions of the defaults found by setDefaultViewData, used only as the starting index when
	 * each wheel dialog is first built, so later changes do not move an existing dialog.
	 */
	private int expectIndex;

	private int expireIndex;

	/**
	 * Built once with the reason list present at first show, then reused.
	 */
	private ReferralReasonDialog referralReasonDialog;

	Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
		@Override
		public boolean onMenuItemClick(MenuItem menuItem) {
			// Submits only when the submit item is tapped and every required field passes the
			// check.
			if (menuItem.getItemId() == R.id.toolbarSubmitBtn) {
				if (checkFormDataVerify()) {
					getReferralCreateHttp();
				}
			}
			return false;
		}
	};

	/**
	 * Checks the three required fields in order and stops at the first empty one with its own
	 * toast; it reads the shown text, not the builder. Only when all pass is the trimmed
	 * instruction stored as "remark", so it holds the text as it stands at submit time.
	 */
	private boolean checkFormDataVerify() {
		if (TextUtils.isEmpty(reasonContentTxt.getText().toString().trim())) {
			ToastHelper.show(this, R.string.wellebex_referral_reason_empty_hint);
			return false;
		} else if (TextUtils.isEmpty(expectReferenceHintTxt.getContentText().toString().trim())) {
			ToastHelper.show(this, R.string.wellebex_referral_expect_time_empty_hint);
			return false;
		} else if (TextUtils.isEmpty(validTxt.getContentText().toString().trim())) {
			ToastHelper.show(this, R.string.wellebex_referral_valid_time_empty_hint);
			return false;
		}
		ReferralRequestBuilder.getInstance().putRequestField("remark", instructionTxt.getText().toString().trim());
		return true;
	}


	/**
	 * 提交转诊
	 */
	private void getReferralCreateHttp() {
		// Both callbacks cancel the progress dialog, so it closes on success and on failure; on
		// failure the form simply stays open.
		showProgressDialog(this);
		ReferralRequest2.createReferral(this, ReferralRequestBuilder.getInstance().buildDoctorsJson(), new IHttpRequestListener<ReferralCreateRes>() {
			@Override
			public void onSuccess(ReferralCreateRes referralCreateRes, List<ReferralCreateRes> list, String s) {
				cancelProgressDialog();
				// The create response goes to the done screen, the event tells other listeners
				// that a referral was made, and finish closes this step.
				RequestParams2 requestParams2 = new RequestParams2();
				requestParams2.put("referralCreateRes", referralCreateRes);
				openNewActivity(ReferralActionContants.ACTION_REFERRAL_SUBMIT_OVER.val(), requestParams2);
				EventBus.getDefault().post(new ReferralCreateEvent());
				finish();
			}

			@Override
			public void onFail(String s, String s1) {
				cancelProgressDialog();
			}
		});
	}

	/**
	 * 枚举参数
	 */
	private void getSysParamCofnigHttp(final String configKey, final boolean isShowWheelDialog) {
		// Fetches one enum map, turns it into a list and stores it in the field matching
		// configKey; isShowWheelDialog decides whether the reply opens the picker (after a tap) or
		// only fills the default (at start-up).
		showProgressDialog(this);
		// 查询参数
		AppSystemRequestManager.loadEnumMap(this, configKey, new IHttpRequestListener<Map<String, String>>() {
			@Override
			public void onSuccess(Map<String, String> stringStringMap, List<Map<String, String>> list, String s) {
				cancelProgressDialog();
				// A null map leaves the cache empty and shows nothing, so the next tap fetches
				// again.
				if (stringStringMap != null) {
					if (PRP_REF_REASON.equals(configKey)) {
						reasonSysParamList = CommonUtils.toSysParamList(stringStringMap);
					} else if (PRP_EXPECT_ADM_TIME.equals(configKey)) {
						expectSysParamList = CommonUtils.toSysParamList(stringStringMap);
					} else if (PRP_TKT_EXPIRE_TIME.equals(configKey)) {
						expireSysParamList = CommonUtils.toSysParamList(stringStringMap);
					}

					if (isShowWheelDialog) {
						showWheelDialog(configKey);
					} else {
                        setDefaultViewData(configKey);
                    }
				}
			}

			@Override
			public void onFail(String s, String s1) {
				cancelProgressDialog();
			}
		});
	}

	/**
	 * Marks all four step icons as reached, wires the submit menu and sets the hints. Both
	 * expected-time options start with the first one checked and requiredFlag 0, so the builder
	 * matches the checkboxes. The two lookups at the end only preselect defaults.
	 */
	private void initViewData() {
		referralSelectIcon.setBackgroundResource(R.drawable.wellebex_referral_step_on);
		referralBaseInfoIcon.setBackgroundResource(R.drawable.wellebex_referral_step_on);
		referralIllnessIcon.setBackgroundResource(R.drawable.wellebex_referral_step_on);
		referralReasonIcon.setBackgroundResource(R.drawable.wellebex_referral_step_on);

		wellebexToolBar.inflateMenu(R.menu.wellebex_menu_submit);
		wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);

		// 办理原因
		reasonTxt.getContentView().setHint(R.string.wellebex_referral_reason_empty_hint);
		reasonTxt.getContentView().setGravity(Gravity.RIGHT);
		reasonContentTxt.setVisibility(View.GONE);

		// 预期住院时间
		expectReferenceHintTxt.getContentView().setHint(R.string.wellebex_referral_expect_time_empty_hint);
		expectReferenceHintTxt.getContentView().setGravity(Gravity.RIGHT);

		// 有效期
		validTxt.getContentView().setHint(R.string.wellebex_referral_valid_time_empty_hint);
		validTxt.getContentView().setCompoundDrawablesWithIntrinsicBounds(0
				, 0
				, R.drawable.wellebex_common_right_arrow
				, 0);
		validTxt.getContentView().setGravity(Gravity.RIGHT);

		instructionRightTxt.setVisibility(View.GONE);
		instructionTxt.setHint(R.string.wellebex_referral_add_reason_input_hint); // 转诊原因

		// The counter shows characters used against a 500 limit, starting at 0; onActivityResult
		// recomputes it.
		instructionHintTxt.setText(getString(R.string.wellebex_referral_out_instruction_hint, 0, 500)); // 0/500

		/* 默认选中参考 */
		expectReferenceTxt.setTag(true);
		expectMustTxt.setTag(false);

		/* 默认不限 */
		ReferralRequestBuilder.getInstance().putRequestField("requiredFlag", 0);

		/* 配置参数加载完后，选择参数 */
		getSysParamCofnigHttp(PRP_EXPECT_ADM_TIME, false);

		getSysParamCofnigHttp(PRP_TKT_EXPIRE_TIME, false);
	}

	private void initViewListener() {
		// Each picker row fetches its list on the first tap and then shows the dialog from the
		// callback; once the list is cached, it shows the dialog directly.
		reasonTxt.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				if (InputValidator.isListEmpty(reasonSysParamList)) {
					getSysParamCofnigHttp(PRP_REF_REASON, true);
				} else {
					showWheelDialog(PRP_REF_REASON);
				}

			}
		});

		/**
		 * 预期住院时间
		 */
		expectReferenceHintTxt.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				if (InputValidator.isListEmpty(expectSysParamList)) {
					getSysParamCofnigHttp(PRP_EXPECT_ADM_TIME, true);
				} else {
					showWheelDialog(PRP_EXPECT_ADM_TIME);
				}

			}
		});

		/**
		 * 有效期
		 */
		validTxt.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				if (InputValidator.isListEmpty(expireSysParamList)) {
					getSysParamCofnigHttp(PRP_TKT_EXPIRE_TIME, true);
				} else {
					showWheelDialog(PRP_TKT_EXPIRE_TIME);
				}

			}
		});

		instructionTxt.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				// The instruction is edited on a separate screen; the current text goes in as
				// editContent and comes back under the same key.
				RequestParams2 bundle = new RequestParams2();
				bundle.put("editTitle", getString(R.string.wellebex_referral_instruction_hint));
				bundle.put("editContent", instructionTxt.getText().toString().trim());
				bundle.put("editHint", getString(R.string.wellebex_referral_add_reason_input_hint));

				openNewActivityForResult(ReferralActionContants.ACTION_REFERRAL_COMMON_EDIT.val()
						, REQUEST_CODE_EDIT_INSTRUCTION
						, bundle);
			}
		});

		expectReferenceTxt.setOnClickListener(new SafeClickListener() {

			@Override
			public void onSingleClick(View v) {
				// The two options act as a radio pair: tapping the unchecked one checks it,
				// unchecks the other and sets requiredFlag (0 here, 1 for the must option);
				// tapping the checked one does nothing.
				boolean tag = (boolean) v.getTag();
				if (!tag) {
					expectReferenceTxt.setTag(true);
					expectReferenceTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wellebex_check_sel, 0, 0, 0);
					expectMustTxt.setTag(false);
					expectMustTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wellebex_check_nor, 0, 0, 0);
					ReferralRequestBuilder.getInstance().putRequestField("requiredFlag", 0);
				}
			}
		});

		expectMustTxt.setOnClickListener(new SafeClickListener() {

			@Override
			public void onSingleClick(View v) {
				boolean tag = (boolean) v.getTag();
				if (!tag) {
					expectMustTxt.setTag(true);
					expectMustTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wellebex_check_sel, 0, 0, 0);
					expectReferenceTxt.setTag(false);
					expectReferenceTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wellebex_check_nor, 0, 0, 0);
					ReferralRequestBuilder.getInstance().putRequestField("requiredFlag", 1);
				}
			}
		});
	}

	/**
	 * Preselects a default by scanning for a fixed display text, then stores its index, shows its
	 * label and puts its code into the builder. The loop does not stop at a match, so with
	 * duplicates the last one wins; with no match nothing is set.
	 */
	private synchronized void setDefaultViewData(String configKey) {
		if (PRP_EXPECT_ADM_TIME.equals(configKey)) {
			if (!InputValidator.isListEmpty(expectSysParamList)) {
				for (int i = 0; i < expectSysParamList.size(); i++) {
					SysParamEntity sysParamEntity = expectSysParamList.get(i);
					if ("暂无要求".equals(sysParamEntity.getEnumText())) {
						expectIndex = i;
						expectReferenceHintTxt.setContentText(sysParamEntity.getEnumText());
						ReferralRequestBuilder.getInstance().putRequestField("expectAdmissionTime", sysParamEntity.getEnumCode());
					}
				}
			}
		} else if (PRP_TKT_EXPIRE_TIME.equals(configKey)) {
			if (!InputValidator.isListEmpty(expireSysParamList)) {
				for (int i = 0; i < expireSysParamList.size(); i++) {
					SysParamEntity sysParamEntity = expireSysParamList.get(i);
					if ("72小时".equals(sysParamEntity.getEnumText())) {
						expireIndex = i;
						validTxt.setContentText(sysParamEntity.getEnumText());
						ReferralRequestBuilder.getInstance().putRequestField("validity", sysParamEntity.getEnumCode());
					}
				}
			}
		}
	}

	/**
	 * Builds each dialog once with the cached list and reuses it. For the two wheel dialogs it
	 * records the one shown, so the shared callback knows which field to fill.
	 */
	private void showWheelDialog(String configKey) {
		if (PRP_REF_REASON.equals(configKey)) {
			if (referralReasonDialog == null) {
				referralReasonDialog = new ReferralReasonDialog(this, null, reasonSysParamList, this);
			}
			if (!referralReasonDialog.isShowing()) {
				referralReasonDialog.show();
			}
		} else if (PRP_EXPECT_ADM_TIME.equals(configKey)) {
			if (expectDialog == null) {
				expectDialog = new SingleWheelDialog(this, null, expectSysParamList, this);
				expectDialog.setIndex(expectIndex);
			}

			if (!expectDialog.isShowing()) {
				currentDateDialog = expectDialog;
				currentDateDialog.show();
			}
		} else if (PRP_TKT_EXPIRE_TIME.equals(configKey)) {
			if (expireDialog == null) {
				expireDialog = new SingleWheelDialog(this, null, expireSysParamList, this);
				expireDialog.setIndex(expireIndex);
			}
			if (!expireDialog.isShowing()) {
				currentDateDialog = expireDialog;
				currentDateDialog.show();
			}
		}
	}


	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_referral_reason;
	}

	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		// Registered so that a logout closes this screen; onDestroy unregisters.
		WellebexUserManager.getInstance().register(this);
		initViewData();
		initViewListener();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a confirmed result with data updates the instruction. Example: 120 returned
		// characters set the counter to 120 of 500, while a null extra clears the text and shows
		// 0.
		if (resultCode == Activity.RESULT_OK && data != null) {
			switch (requestCode) {
				case REQUEST_CODE_EDIT_INSTRUCTION:
					String formatInstruction = data.getStringExtra("editContent");
					instructionTxt.setText(formatInstruction);

					int wordsNum = formatInstruction == null ? 0 : formatInstruction.length();
					instructionHintTxt.setText(getString(R.string.wellebex_referral_out_instruction_hint, wordsNum, 500));
			}
		}
	}

	@Override
	public boolean onCommonWheelSelectResult(SysParamEntity entity) {
		// Closes the current wheel dialog, then routes the choice by reference: expectDialog fills
		// the expected admission time, and expireDialog fills the validity period.
		if (currentDateDialog != null) {
			currentDateDialog.cancel();
		}

		if (currentDateDialog == expectDialog) {
			expectReferenceHintTxt.setContentText(entity.getEnumText());
			ReferralRequestBuilder.getInstance().putRequestField("expectAdmissionTime", entity.getEnumCode());
		} else if (currentDateDialog == expireDialog) {
			validTxt.setContentText(entity.getEnumText());
			ReferralRequestBuilder.getInstance().putRequestField("validity", entity.getEnumCode());
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		WellebexUserManager.getInstance().unRegister(this);
		super.onDestroy();
	}

	@Override
	public boolean onReferralReasonSelectResult(SysParamEntity entity) {
		if (referralReasonDialog != null) {
			referralReasonDialog.cancel();
		}

		// Clears the row hint and shows the label in the separate view, which starts hidden and is
		// the view the submit check reads.
		reasonTxt.getContentView().setHint("");

		reasonContentTxt.setText(entity.getEnumText());
		reasonContentTxt.setVisibility(View.VISIBLE);
		ReferralRequestBuilder.getInstance().putRequestField("referralReason", entity.getEnumCode());
		return false;
	}

	@Override
	public void onUserLogout() {
		// Logging out closes this step; logging in needs no action.
		finish();
	}

	@Override
	public void onUserLogin() {

	}
}
