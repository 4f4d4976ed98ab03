/*
 * Lets the user build a list of target hospitals, sections and doctors for a referral and pick the
 * referral direction, then either continue to the next step or save the list to the server. Intent
 * extras decide whether the step header, type switch and allowance appear and whether rows can be
 * edited. The adapter's item list is the shared state: the hospital picker result, ReferralForm
 * events, validation, the back-confirm check and saving all read or replace it. Registration with
 * the user manager and EventBus in initLayout is undone in onDestroy.
 */
package com.wellebex.referral.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.event.ReferralTransferSavedEvent;
import com.wellebex.bridge.event.ReferralFinishEvent;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.ReferralRequest2;
import com.wellebex.bridge.response.referral.ReferralTransfer;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.referral.R;
import com.wellebex.referral.listener.TransferListener;
import com.wellebex.referral.codes.ReferralCodes;
import com.wellebex.referral.event.ReferralForm;
import com.wellebex.referral.session.ReferralRequestBuilder;
import com.wellebex.referral.viewholder.ReferralSelectHolder;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.wellebex.ui.adapter.ListDataAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static com.wellebex.bridge.contants.BridgeContants.ReferralType.DOWN;
import static com.wellebex.bridge.contants.BridgeContants.ReferralType.MIDDLE;
import static com.wellebex.bridge.contants.BridgeContants.ReferralType.UNKNOWN;
import static com.wellebex.bridge.contants.BridgeContants.ReferralType.UP;
import static com.wellebex.bridge.contants.BridgeContants.SectType.CONSULT_SECT;
import static com.wellebex.bridge.contants.BridgeContants.SectType.HOS_SECT;

/**
 * Implements the user-status listener so that a logout closes this screen.
 */
public class ReferralSelectActivity extends WellebexBaseActivity implements IUserStatusListener {
	/*步漏、提示布局*/
	@InjectView
	private View referralStepLayout;
	@InjectView
	private View referralTypeLayout;
	@InjectView
	private TextView referralStepOneText;
	@InjectView
	private ImageView referralStepOneImage;
	@InjectView
	private TextView referralStepTwoText;

	/*转诊类型切换*/
	@InjectView
	private LinearLayout referralAllowanceLayout;
	@InjectView
	private TextView referralAllowanceText;
	@InjectView
	private TextView referralUpText;
	@InjectView
	private TextView referralMiddleText;
	@InjectView
	private TextView referralDownText;

	/*转入医院列表*/
	@InjectView
	private TextView referralSelectTitleText;
	@InjectView
	private TextView referralSelectHosText;
	@InjectView
	private ListView referralSelectListView;

	/**
	 * Rebuilt on each setSelectHosHint call; only the latest text is kept.
	 */
	private SpannableString tipSpan;
	/**
	 * From the intent, true by default. It controls the step and type layouts, which toolbar menu
	 * is inflated, the allowance request and the showStep flag passed to each row holder.
	 */
	private boolean showStep = true;
	/**
	 * When false, onTransfer ignores every row tap, the complete menu is not inflated in the
	 * non-step mode, and back never asks for confirmation.
	 */
	private boolean hosCanEdit = true;
	/**
	 * Id passed to submitTransfer when saving; becomes -1 when the intent lacks the extra.
	 */
	private long rtId;
	/**
	 * Holds -1 after getBundleData if the intent has no extra, which makes initViewData fall back
	 * to the cached type.
	 */
	private int referralType = UNKNOWN.getValue(); //转诊类型
	private String referralTitle; //转诊标题
	private String activityTitle;
	/**
	 * Rows supplied by the intent. They are replaced by a single blank row when empty or when the
	 * referral type is switched by the user.
	 */
	private ArrayList<ReferralTransfer> transferList;
	private ListDataAdapter<ReferralTransfer> adapter;

	@InjectView
	private Toolbar wellebexToolBar;

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_referral_select;
	}

	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		setBackAwayMode(BackAwayContants.Confirm);

		// Both registrations must stay paired with the unregister calls in onDestroy.
		WellebexUserManager.getInstance().register(this);
		EventBus.getDefault().register(this);

		// Must run before initViewData, which reads the flags, titles, type and rows that this
		// call loads.
		getBundleData();
		initViewData();
		// Runs after initViewData because the type click handlers call setReferralTypeStatus,
		// which uses the adapter created there.
		initViewListener();

		if (showStep) {
			getReferralAllowanceConsHttp();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && data != null) {
			// 16 is the request code passed to openNewActivityForResult by the hospital trigger in
			// referralItemSelectListener, so only that picker's result is handled here.
			if (requestCode == 16) {
				ArrayList<ReferralTransfer> list = data.getParcelableArrayListExtra("referralTransfer");
				doResultHosList(list);
			}
		}
	}

	@Override
	protected void onDestroy() {
		WellebexUserManager.getInstance().unRegister(this);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Called by EventBus on the main thread; any posted ReferralFinishEvent closes this screen.
	 */
	public void onEventMainThread(ReferralFinishEvent event) {
		this.finish();
	}

	@Override
	public void onUserLogin() {

	}

	@Override
	public void onUserLogout() {
		this.finish();
	}

	/**
	 * Finds each row whose hospital id equals the form's request id. A null doctor-id list removes
	 * the row. Otherwise the form's status becomes the row's section type, and either the hospital
	 * section or the two consult levels are copied, then the doctor ids and names.
	 */
	public void onEventMainThread(ReferralForm form) {
		List<ReferralTransfer> list = adapter.getItems();
		if (!InputValidator.isListEmpty(list)) {
			Iterator<ReferralTransfer> iterator = list.iterator();
			while (iterator.hasNext()) {
				ReferralTransfer transfer = iterator.next();
				if (transfer.getToHosId() != null && form.getReqId() != null) {
					if (transfer.getToHosId().equals(form.getReqId())) {
						// Removal goes through the iterator, so the list can shrink while it is
						// walked without a concurrent modification error.
						if (form.getDocIds() == null) {
							iterator.remove();
						} else {
							transfer.setSectType(form.getStatus());
							if (form.getStatus() == HOS_SECT.getValue()) {
								transfer.setToSectId(form.getSectionId());
								transfer.setToSectName(form.getSectionName());
							} else {
								transfer.setToConsSectId1(form.getDoctorId());
								transfer.setToConsSectName1(form.getDoctorName());
								transfer.setToConsSectId2(form.getHosId());
								transfer.setToConsSectName2(form.getHosName());
							}

							transfer.setToDocId(form.getDocIds());
							transfer.setToDocName(form.getDocNames());
						}
					}
				}
			}
		}

		// If the last row was removed, a single blank row is put back so the list is never shown
		// empty. Otherwise the rows were changed in place and only a refresh is needed.
		if (InputValidator.isListEmpty(list)) {
			list = getDefaultDataList();
			setSelectHosHint(getString(R.string.wellebex_referral_select_result_hint, 0));
			adapter.setItems(list);
		} else {
			setSelectHosHint(getString(R.string.wellebex_referral_select_result_hint, list.size()));
			adapter.notifyDataSetChanged();
		}
	}


	/**
	 * 页面控制点击事件
	 */
	Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// Both buttons run checkListVerify first. Next copies the rows into the shared request
			// builder and opens the base-info screen. Complete saves the rows through
			// saveReferralTransferHttp.
			if (item.getItemId() == R.id.toolbarNextBtn) {
				if (checkListVerify()) {
					List<ReferralTransfer> list = adapter.getItems();
					ReferralRequestBuilder.getInstance().fillTransfers(list);

					RequestParams2 params = new RequestParams2();
					params.put("source", 1002);
					params.put("referralType", referralType);
					openNewActivity(ReferralActionContants.ACTION_REFERRAL_BASE_INFO.val(), params);
				}
			} else if (item.getItemId() == R.id.toolbarCompleteBtn) {
				if (checkListVerify()) {
					List<ReferralTransfer> list = adapter.getItems();
					saveReferralTransferHttp(list);
				}
			}
			// Returns false for both buttons after handling them.
			return false;
		}
	};

	/**
	 * 页面初始化
	 */
	private void initViewData() {
		// Clears the shared builder so rows from an earlier referral don't carry over before the
		// next button fills it again.
		ReferralRequestBuilder.getInstance().reset();
		if (!TextUtils.isEmpty(activityTitle)) {
			setTitle(activityTitle);
		}

		referralStepOneImage.setBackgroundResource(R.drawable.wellebex_referral_step_on);
		referralStepOneText.setText(R.string.wellebex_referral_sel_hint);
		referralStepLayout.setVisibility(showStep ? View.VISIBLE : View.GONE);
		referralTypeLayout.setVisibility(showStep ? View.VISIBLE : View.GONE);

		// Step mode always gets the next menu. Otherwise the complete menu appears only when rows
		// are editable, so a read-only list has no action button.
		if (showStep) {
			wellebexToolBar.inflateMenu(R.menu.wellebex_menu_next);
		} else {
			if (hosCanEdit) {
				wellebexToolBar.inflateMenu(R.menu.wellebex_menu_complete);
			}
		}
		wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);

		if (!TextUtils.isEmpty(referralTitle)) {
			referralSelectTitleText.setText(referralTitle);
		}

		// Example: with no type extra, referralType is -1, so the value cached under
		// "referralType" is shown. isInit true keeps the rows from the intent instead of clearing
		// them.
		int type = referralType >= 0 ? referralType : CacheHelper.getInt("referralType");
		setReferralTypeStatus(type,true);

		adapter = new ListDataAdapter<>();
		adapter.setHolderCreator(new ViewHolderCreator<ReferralTransfer>() {
			@Override
			public ViewHolder<ReferralTransfer> createViewHolder(int position) {
				// Every row holder shares the one select listener and the showStep flag.
				return new ReferralSelectHolder(referralItemSelectListener, showStep);
			}
		});
		referralSelectListView.setAdapter(adapter);

		// An empty or missing intent list becomes one blank row with the zero-count hint. A
		// non-empty list gets the already-selected hint, set as plain text without the colored
		// span.
		if (InputValidator.isListEmpty(transferList)) {
			transferList = getDefaultDataList();
			setSelectHosHint(getString(R.string.wellebex_referral_select_result_hint, 0));
		} else {
			String tips = getString(R.string.wellebex_referral_selected_result_hint, transferList.size());
			referralSelectHosText.setText(tips);
		}
		adapter.setItems(transferList);
	}

	/**
	 * 初始化事件
	 */
	private void initViewListener() {
		// 上转
		referralUpText.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View view) {
				setReferralTypeStatus(UP.getValue(), false);
			}
		});
		// 平转
		referralMiddleText.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View view) {
				setReferralTypeStatus(MIDDLE.getValue(), false);
			}
		});
		// 下转
		referralDownText.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View view) {
				setReferralTypeStatus(DOWN.getValue(), false);
			}
		});
	}

	private void getBundleData() {
		Intent intent = getIntent();
		if (intent != null) {
			// Defaults: type and rtId become -1, both flags true, titles and rows null when the
			// extras are absent.
			referralType = intent.getIntExtra("referralType", -1);
			rtId = intent.getLongExtra("rtId", -1);
			transferList = intent.getParcelableArrayListExtra("transferList");

			showStep = intent.getBooleanExtra("showStep", true);
			referralTitle = intent.getStringExtra("transferTitle");
			activityTitle = intent.getStringExtra("activityTitle");
			hosCanEdit = intent.getBooleanExtra("hosCanEdit", true);
		}
	}

	/**
	 * 检查表单非空校验
	 */
	private boolean checkListVerify() {
		List<ReferralTransfer> list = adapter.getItems();
		if (InputValidator.isListEmpty(list)) {
			showWarningDialog(getString(R.string.wellebex_referral_select_nodata),
							  getString(R.string.wellebex_common_sure_hint), null);
			return false;
		}

		boolean hasData = false;
		boolean isComplete = true;
		for (ReferralTransfer transfer : list) {
			if (transfer.getSectType() == HOS_SECT.getValue()) {
				if (transfer.getToHosId() != null && transfer.getToSectId() != null && transfer.getToDocId() != null) {
					hasData = true;
				} else if (transfer.getToHosId() != null && (transfer.getToSectId() == null || transfer.getToDocId() == null)) {
					isComplete = false;
				}
			} else {
				if (transfer.getToHosId() != null && transfer.getToConsSectId2() != null && transfer.getToDocId() != null) {
					hasData = true;
				} else if (transfer.getToHosId() != null && (transfer.getToConsSectId2() == null || transfer.getToDocId() == null)) {
					isComplete = false;
				}
			}
		}

		// Example: one finished HOS_SECT row and one row with a hospital but no doctor give
		// hasData true and isComplete false, so the incomplete warning is shown. A list of only
		// blank rows gives the no-data warning.
		if (!hasData) {
			showWarningDialog(getString(R.string.wellebex_referral_select_nodata),
							  getString(R.string.wellebex_common_sure_hint), null);
			return false;
		}

		if (!isComplete) {
			showWarningDialog(getString(R.string.wellebex_referral_select_imcomplete_hint),
							  getString(R.string.wellebex_common_sure_hint), null);
			return false;
		}

		return true;
	}

	/**
	 * 选择转入医院列表返回
	 */
	private void doResultHosList(List<ReferralTransfer> list) {
		if (InputValidator.isListEmpty(list)) {
			list = getDefaultDataList();
			setSelectHosHint(getString(R.string.wellebex_referral_select_result_hint, 0));
		} else {
			setSelectHosHint(getString(R.string.wellebex_referral_select_result_hint, list.size()));
		}
		adapter.setItems(list);
	}

	//------------------------------------Dialog提示----------------------------------

	private void showWarningDialog(String content, String okText, String cancelText) {
		MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
		builder.theme(Theme.LIGHT);
		builder.content(content);
		if (!TextUtils.isEmpty(okText)) builder.positiveText(okText);
		if (!TextUtils.isEmpty(cancelText)) builder.negativeText(cancelText);
		builder.positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive));
		builder.negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative));
		builder.callback(new MaterialDialog.ButtonCallback() {
			@Override
			public void onNegative(MaterialDialog dialog) {
				super.onNegative(dialog);
			}

			@Override
			public void onPositive(MaterialDialog dialog) {
				super.onPositive(dialog);
				// Only a dialog with both buttons finishes the activity on the positive button.
				// That is the exit confirmation from backConfirmEvent; the validation warnings
				// pass a null cancel text and just close.
				if (!TextUtils.isEmpty(okText) && !TextUtils.isEmpty(cancelText))
					ReferralSelectActivity.this.finish();
			}
		});
		builder.show();
	}

	@Override
	protected void backConfirmEvent() {
		// Asks for confirmation only when rows are editable and at least one row has any of
		// hospital, section (by section type) or doctor set. Otherwise it finishes at once.
		List<ReferralTransfer> list = adapter.getItems();
		if (!InputValidator.isListEmpty(list) && hosCanEdit) {
			boolean hasItem = false;
			for (ReferralTransfer transfer : list) {
				if (transfer.getSectType() == HOS_SECT.getValue()) {
					if (transfer.getToHosId() != null || transfer.getToSectId() != null || transfer.getToDocId() != null) {
						hasItem = true;
						break;
					}
				} else {
					if (transfer.getToHosId() != null || transfer.getToConsSectId2() != null || transfer.getToDocId() != null) {
						hasItem = true;
						break;
					}
				}
			}

			if (hasItem) {
				showWarningDialog(getString(R.string.wellebex_common_exit_warning_hint),
								  getString(R.string.wellebex_common_exit_hint),
								  getString(R.string.wellebex_common_cancel_hint));
			} else {
				finish();
			}
		} else {
			finish();
		}
	}

	TransferListener referralItemSelectListener = new TransferListener() {
		@Override
		public void onTransfer(String trigger, ReferralTransfer item) {
			if (!hosCanEdit) {   //不允许切换转入医院
				return;
			}

			// The hospital trigger opens the picker for a result, preselecting rows that already
			// have a hospital. Section and doctor triggers open their screens without a result and
			// first require a hospital, plus a section for the doctor screen.
			if (ReferralCodes.hospitalCode.equalsIgnoreCase(trigger)) {
				RequestParams2 params = new RequestParams2();
				params.put("source", 1002);
				params.put("referralType", referralType);
				List<ReferralTransfer> transfers = getIntentHosList();
				if (!InputValidator.isListEmpty(transfers)) {
					params.put("referralTransfer", transfers);
				}
				openNewActivityForResult(ReferralActionContants.ACTION_REFERRAL_HOS_LIST.val(), 16, params);

			} else if (ReferralCodes.sectionCode.equalsIgnoreCase(trigger)) {
				if (item.getToHosId() == null) {
					ToastHelper.show(ReferralSelectActivity.this, R.string.wellebex_referral_select_hos_empty_hint);
				} else {
					RequestParams2 params = new RequestParams2();
					params.put("source", 1002);
					params.put("referralType", referralType);
					params.put("hosId", item.getToHosId());
					params.put("hosName", item.getToHosName());
					params.put("referralTransfer", item);
					openNewActivity(ReferralActionContants.ACTION_REFERRAL_SECTION_LIST.val(), params);
				}
			} else if (ReferralCodes.doctorCode.equalsIgnoreCase(trigger)) {
				if (item.getToHosId() == null) {
					ToastHelper.show(ReferralSelectActivity.this, R.string.wellebex_referral_select_hos_empty_hint);
				} else {
					// HOS_SECT needs the hospital section. CONSULT_SECT needs at least one of the
					// two consult ids. Any other section type goes straight to the doctor screen.
					if (item.getSectType() == HOS_SECT.getValue() && item.getToSectId() == null) {
						ToastHelper.show(ReferralSelectActivity.this, R.string.wellebex_referral_select_sec_empty_hint);
					} else if (item.getSectType() == CONSULT_SECT.getValue() && item.getToConsSectId1() == null
							&& item.getToConsSectId2() == null) {
						ToastHelper.show(ReferralSelectActivity.this, R.string.wellebex_referral_select_sec_empty_hint);
					} else {
						RequestParams2 params = new RequestParams2();
						params.put("source", 1002);
						params.put("referralType", referralType);
						params.put("hosId", item.getToHosId());
						params.put("hosName", item.getToHosName());
						params.put("sectType", item.getSectType());
						params.put("sectId", item.getToSectId());
						params.put("sectName", item.getToSectName());
						params.put("parentId", item.getToConsSectId1());
						params.put("parentName", item.getToConsSectName1());
						params.put("childId", item.getToConsSectId2());
						params.put("childName", item.getToConsSectName2());
						params.put("referralTransfer", item);
						openNewActivity(ReferralActionContants.ACTION_REFERRAL_DOCTOR_LIST.val(), params);
					}
				}
			}
		}
	};

	/**
	 * 查看医院列表已选中数据
	 */
	private List<ReferralTransfer> getIntentHosList() {
		// Rows without a hospital are left out of a copy of the list returned by getItems. The
		// remaining rows are marked checked, so the hospital picker opens with them preselected.
		List<ReferralTransfer> list = adapter.getItems();
		// An empty or null adapter list is returned as it is; the caller then leaves the
		// referralTransfer extra out.
		if (!InputValidator.isListEmpty(list)) {
			list = new ArrayList<>(list);
			Iterator<ReferralTransfer> iterator = list.iterator();
			while (iterator.hasNext()) {
				ReferralTransfer item = iterator.next();
				if (item.getToHosId() == null) {
					iterator.remove();
				} else {
					item.setChecked(true);
				}
			}
		}
		return list;
	}

	/**
	 * 保存转入医院信息
	 */
	private void saveReferralTransferHttp(List<ReferralTransfer> list) {
		// The progress dialog is dismissed in both callbacks.
		showProgressDialog(this);

		ReferralRequest2.submitTransfer(this, rtId, list, new IHttpRequestListener<String>() {
			@Override
			public void onSuccess(String code, List<String> data, String reason) {
				// Posts ReferralTransferSavedEvent before finishing.
				cancelProgressDialog();
				EventBus.getDefault().post(new ReferralTransferSavedEvent());
				ReferralSelectActivity.this.finish();
			}

			@Override
			public void onFail(String code, String reason) {
				// On failure the screen stays open with the rows unchanged, so the user can try
				// again.
				cancelProgressDialog();
			}
		});
	}

	/**
	 * 默认转入列表，含一条空数据
	 */
	private ArrayList<ReferralTransfer> getDefaultDataList() {
		ArrayList<ReferralTransfer> list = new ArrayList<>();
		list.add(new ReferralTransfer());
		return list;
	}

	/**
	 * 转诊类型选择及页面显示
	 */
	private void setReferralTypeStatus(int type, boolean isInit) {
		// The value is stored even when it matches none of UP, MIDDLE or DOWN; in that case the
		// colors and step-two text stay as they were.
		referralType = type;
		if (referralType == UP.getValue()) {
			referralUpText.setTextColor(getResources().getColor(R.color.wellebex_app_color_primary));
			referralMiddleText.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
			referralDownText.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
			referralStepTwoText.setText(R.string.wellebex_referral_patient_pay_hint);
		} else if (referralType == MIDDLE.getValue()) {
			referralUpText.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
			referralMiddleText.setTextColor(getResources().getColor(R.color.wellebex_app_color_primary));
			referralDownText.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
			referralStepTwoText.setText(R.string.wellebex_referral_patient_pay_hint);
		} else if (referralType == DOWN.getValue()) {
			referralUpText.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
			referralMiddleText.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
			referralDownText.setTextColor(getResources().getColor(R.color.wellebex_app_color_primary));
			referralStepTwoText.setText(R.string.wellebex_referral_patient_info_hint);
		}

		// Any user switch of direction drops the chosen rows and shows one blank row with a zero
		// count. The initial call keeps them.
		if (!isInit) {
			transferList = getDefaultDataList();
			setSelectHosHint(getString(R.string.wellebex_referral_select_result_hint, 0));
			adapter.setItems(transferList);
		}
	}

	/**
	 * 转诊津贴查询
	 **/
	private void getReferralAllowanceConsHttp() {
		// Requests the "REFERRAL_ALLOWANCE_REF" system parameter.
		AppSystemRequestManager.loadSysParam(this, false, "REFERRAL_ALLOWANCE_REF", null, new IHttpRequestListener<SysParamRes>() {
			@Override
			public void onSuccess(SysParamRes data, List<SysParamRes> list, String s) {
				// The allowance row is shown only for a non-empty value that parses above zero. A
				// zero or negative value leaves its visibility unchanged, while a failed request
				// hides it.
				if (data != null && !TextUtils.isEmpty(data.getParamValue())) {
					if (Double.valueOf(data.getParamValue()) > 0) {
						referralAllowanceText.setText(data.getParamValue());
						referralAllowanceLayout.setVisibility(showStep ? View.VISIBLE : View.GONE);
					}
				}
			}

			@Override
			public void onFail(String errorNo, String errorInfo) {
				referralAllowanceLayout.setVisibility(View.GONE);
			}
		});
	}

	private void setSelectHosHint(String total) {
		// An empty text leaves the current hint as it is.
		if (TextUtils.isEmpty(total)) {
			return;
		}

		int color = getResources().getColor(R.color.wellebex_app_color_title_primary);
		tipSpan = new SpannableString(total);
		// Colors from index 3 up to five characters before the end. Example: a 12-character hint
		// is colored over indexes 3 to 6, with the end index 7 exclusive.
		tipSpan.setSpan(new ForegroundColorSpan(color), 3, total.length() - 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		referralSelectHosText.setText(tipSpan);
	}
}
