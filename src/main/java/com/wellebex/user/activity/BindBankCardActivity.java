/*
 * Collects bank card details for the logged-in doctor, checks them locally and submits them with a
 * chosen document type. Document types are fetched silently when the layout is built, and the
 * first one is preselected. If that list is still empty when the type row is tapped, it is fetched
 * again with a progress dialog and the picker opens afterwards. Tapping next runs checkValidity,
 * which fills the four string fields that bindCardInfo then sends. On success the screen opens the
 * result screen tagged as a card binding and finishes itself, and it also finishes on logout.
 */
package com.wellebex.user.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.dialog.SysParamDialog;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.DoctorWalletRequest;
import com.wellebex.bridge.response.doctor.DocBindCardRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.user.R;

import java.util.List;
import java.util.Map;

/**
 * 绑定银行卡界面
 */

public class BindBankCardActivity extends WellebexBaseActivity implements IUserStatusListener {

	@InjectView
	private Toolbar wellebexToolBar;                 //标题
	@InjectView
	private CustomEditText cardCodeCET;           //银行卡号
	@InjectView
	private TextView cardOwnerTV;                 //持卡人
	@InjectView
	private TextView cardTypeTV;                  //证件类型
	@InjectView
	private LinearLayout cardTypeLL;              //证件类型选择条
	@InjectView
	private CustomEditText idCardCET;             //证件号
	@InjectView
	private CustomEditText phoneCET;              //手机号
	@InjectView
	private TextView nextTV;                      //下一步按钮
	@InjectView
	private TextView hotlineTV;                   //客户热线
	/**
	 * Set only by the success callback of getIDTypeHttp; while it is null or empty, the type row
	 * triggers a fetch instead of opening the picker.
	 */
	private List<SysParamEntity> IDTypeList;      //证件类型集合
	private SysParamDialog IDTypeDialog;          //证件类型弹出列表

	/**
	 * Stays null until a type list arrives or the user picks one; checkValidity refuses to submit
	 * while it is null, so bindCardInfo can read its enum code.
	 */
	private SysParamEntity selectedIDType;        //选中的证件类型
	/**
	 * Filled by checkValidity just before bindCardInfo reads them, so the request carries the
	 * values that were just checked; cardOwner is checked but not sent.
	 */
	String cardOwner, cardCode, idCard, mobileTel;   //持卡人，账号，证件号，手机号

	@Override
	public void onUserLogin() {

	}

	@Override
	public void onUserLogout() {
		finish();
	}

	private SafeClickListener viewClickListener = new SafeClickListener() {
		@Override
		public void onSingleClick(View v) {
			// One listener serves both views, and reference comparison picks the action; clicks
			// from any other view are ignored.
			if (v == cardTypeLL) {//证件类型选择
				// No list yet (the first load failed or came back empty), so fetch it with a
				// progress dialog; the callback opens the picker once it arrives.
				if (InputValidator.isListEmpty(IDTypeList)) {
					getIDTypeHttp(false);  //获取证件类型
				} else {
					showIDTypeDialog();
				}
			} else if (v == nextTV) { //下一步
				if (checkValidity()) {
					bindCardInfo(); //绑定银行卡信息
				}
			}
		}
	};


	/**
	 * 校验是否合法
	 */
	private boolean checkValidity() {
		//持卡人
		cardOwner = cardOwnerTV.getText().toString().trim();
		//银行卡号
		cardCode = cardCodeCET.getText().toString().trim();
		//证件号
		idCard = idCardCET.getText().toString().trim();
		//手机号
		mobileTel = phoneCET.getText().toString().trim();
		// The checks run in a fixed order and stop at the first failure with a toast; only
		// editable fields get focus, so the owner and type failures show just the message.
		if (TextUtils.isEmpty(cardOwner)) {
			ToastHelper.show(this, getString(R.string.wellebex_user_valid_card_owner_hint));
			return false;
		} else if (!InputValidator.isDigits(cardCode) || cardCode.length() < 16) {
			ToastHelper.show(this, getString(R.string.wellebex_user_valid_card_code_hint));
			cardCodeCET.requestFocus();
			return false;
		} else if (!InputValidator.isPhoneNumber(mobileTel)) {
			ToastHelper.show(this, getString(R.string.wellebex_user_phone_error_hint));
			phoneCET.requestFocus();
			return false;
		} else if (selectedIDType == null) {
			ToastHelper.show(this, R.string.wellebex_user_valid_id_type_hint);
			return false;
		} else if (TextUtils.isEmpty(idCard)) {
			ToastHelper.show(this, getString(R.string.wellebex_user_identity_alert_hint));
			idCardCET.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * 获取证件类型
	 *
	 * @param isInit 是否初始加载
	 */
	private void getIDTypeHttp(boolean isInit) {
		// The load at startup shows no progress dialog, while a load started from a tap does; both
		// callbacks cancel the dialog either way.
		if (!isInit) {
			showProgressDialog(this);
		}

		AppSystemRequestManager.loadEnumMap(this, "ID_CARD_TYPE", new IHttpRequestListener<Map<String, String>>() {
			@Override
			public void onSuccess(Map<String, String> res, List<Map<String, String>> models, String msg) {
				cancelProgressDialog();
				if (res != null) {
					IDTypeList = CommonUtils.toSysParamList(res);
					if (!InputValidator.isListEmpty(IDTypeList)) {
						// The first returned type becomes the default selection and is marked
						// through its tag, and its text fills the type row.
						selectedIDType = IDTypeList.get(0);
						selectedIDType.setTag(true);
						cardTypeTV.setText(selectedIDType.getEnumText());
						// Only a load started from a tap opens the picker once the data arrives.
						if (!isInit) {
							showIDTypeDialog();
						}
					}
				}
			}

			@Override
			public void onFail(String errorCode, String errorMsg) {
				// On failure the list stays empty, so the next tap on the type row tries again.
				cancelProgressDialog();
			}
		});
	}

	/**
	 * 绑定银行卡
	 */
	private void bindCardInfo() {
		// The request needs checkValidity to have passed first, because it reads the filled fields
		// and selectedIDType's enum code.
		DoctorWalletRequest.bindBankCard(this, cardCode, idCard, mobileTel, selectedIDType.getEnumCode(), new IHttpRequestListener<DocBindCardRes>() {
			@Override
			public void onSuccess(DocBindCardRes docBindCardRes, List<DocBindCardRes> list, String s) {
				cancelProgressDialog();
				RequestParams2 rp2 = new RequestParams2();
				// bizType tells the result screen which texts to show; without it, that screen
				// falls back to the withdrawal layout.
				rp2.put("bizType", BizTypeEnums.BIND_BANK_CARD);
				openNewActivity(UserActionContants.ACTION_BIND_CARD_WITHDRAW_SUCCESS.val(), rp2);
				// Finishing here removes the form, so going back from the result screen does not
				// show it again.
				finish();
			}

			@Override
			public void onFail(String s, String s1) {
				cancelProgressDialog();
			}
		});
	}


	@Override
	protected int getLayoutId() {
		return R.layout.hs_user_activity_bind_bank_card;
	}

	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		initViewData();
		initViewListener();
	}

	/**
	 * 初始化界面数据
	 */
	private void initViewData() {
		//默认持卡人是姓名
		cardOwnerTV.setText(DocInfoManager.getInstance().getDocName());
		String hotline = CacheHelper.getString("hotline");
		hotlineTV.setText(hotline);
		// Passing true loads silently and preselects a type without opening the picker.
		getIDTypeHttp(true);  //隐藏获取的证件类型信息
	}

	/**
	 * 初始化界面监听
	 */
	private void initViewListener() {
		cardTypeLL.setOnClickListener(viewClickListener);
		nextTV.setOnClickListener(viewClickListener);
	}

	/**
	 * 显示证件类型弹框
	 */
	private void showIDTypeDialog() {
		if (IDTypeDialog == null) {
			// The dialog is built once, with the list as it is at that moment, and is reused on
			// later taps; a null pick leaves both the selection and the dialog unchanged.
			IDTypeDialog = new SysParamDialog(this, getString(R.string.wellebex_user_valid_id_type_hint), IDTypeList, new SysParamDialog.OnSysParamSelectListener() {
				@Override
				public boolean onSelect(SysParamEntity sysParam) {
					if (sysParam != null) {
						selectedIDType = sysParam;
						cardTypeTV.setText(sysParam.getEnumText());
						IDTypeDialog.dismiss();
					}
					return false;
				}
			});
		}

		// Guards against showing the same dialog twice when the row is tapped again.
		if (!IDTypeDialog.isShowing()) {
			IDTypeDialog.show();
		}
	}


	@Override
	protected void onDestroy() {
		// An open picker is cancelled before the activity is torn down.
		if (IDTypeDialog != null && IDTypeDialog.isShowing()) {
			IDTypeDialog.cancel();
		}
		super.onDestroy();
	}

}
