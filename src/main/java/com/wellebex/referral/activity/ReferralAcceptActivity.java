/*
 * Shows a referral admission form whose behaviour depends on the integer "source" intent extra.
 * Source 1003 makes the form editable: the user picks a date from a dialog and submits through a
 * toolbar menu item. Sources 1004 and 1005 make it read-only, showing receipt values passed in the
 * intent, and 1005 also adds bottom actions to message or call the doctor. initLayout registers
 * for login-status callbacks, validates the intent through getIntentData, then either fills the
 * views or shows the empty view. onDestroy unregisters those callbacks.
 */
package com.wellebex.referral.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.BridgeContants.ReferralType;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.enums.VideoEnums;
import com.wellebex.bridge.event.ReferralStatusChangedEvent;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.ReferralRequest2;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.bridge.utils.ChatPhoneUtils;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.referral.R;
import com.wellebex.referral.contact.ReferralContactLoader;
import com.wellebex.referral.dialog.ReferralContactDialog;
import com.wellebex.referral.dialog.ReferralDateDialog;
import com.wellebex.referral.entity.ReferralContactEntity;
import com.wellebex.referral.listener.DateSelectListener;
import com.wellebex.ui.edittext.EditTextWatcher;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Implements IUserStatusListener so a logout closes the screen, and DateSelectListener so
 * ReferralDateDialog can hand back the chosen admission date.
 */
public class ReferralAcceptActivity extends WellebexBaseActivity implements IUserStatusListener, DateSelectListener {
	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private TextView acceptTvDate;
	@InjectView
	private TextView acceptTvDateHint;
	@InjectView
	private TextView acceptTvAddressHint;
	@InjectView
	private TextView acceptTvDoctorHint;
	@InjectView
	private EditText acceptEtAddress;
	@InjectView
	private EditText acceptEtDoctor;
	@InjectView
	private EditText acceptEtContact;
	@InjectView
	private EditText acceptEtPhone;
	@InjectView
	private EditText acceptEtRemark;
	@InjectView
	private LinearLayout acceptLlRemark;
	@InjectView
	private LinearLayout acceptTipLayout;
	@InjectView
	private TextView acceptTipText;
	@InjectView
	private LinearLayout acceptExplainLayout;
	@InjectView
	private LinearLayout acceptBottomLayout;
	@InjectView
	private LinearLayout telContainer;
	@InjectView
	private LinearLayout messageContainer;
	@InjectView
	private TextView acceptContactText;
	@InjectView
	private TextView acceptContactPhoneText;
	@InjectView
	private EditText acceptExplainEdit;

	/**
	 * Created lazily on the first date click and reused for every later click.
	 */
	private ReferralDateDialog dateDialog;
	// 1003--新增转出预约
	// 1004--转出回执查询
	// 1005--转入预约查询
	private int source;
	/**
	 * Compared only against ReferralType.DOWN: any other type shows the explain layout and picks
	 * the other friendly-tip parameter key.
	 */
	private int referralType;
	private String activityTitle;
	/**
	 * -666L means the extra was absent; rtId and rrId are required for source 1003 and sent with
	 * the submission.
	 */
	private Long rtId;
	private Long rrId;
	/**
	 * Doctor to message or call in source 1005; compared with the logged-in doctor's id to block
	 * contacting oneself.
	 */
	private Long docId;
	private ReferralContactDialog contactDialog;
	/**
	 * Receipt values from the intent, displayed only in the read-only modes; doctorStr is also
	 * passed to the contact dialog.
	 */
	private String dateStr;
	private String addressStr;
	private String doctorStr;
	private String contactStr;
	private String phoneStr;
	private String remark;
	private String agreement;

	/**
	 * Reads every extra, using -666 as the missing-value sentinel, and reports whether the mode
	 * has what it needs. It returns false when there is no intent or the source is unknown.
	 */
	public boolean getIntentData() {
		Intent intent = getIntent();
		if (intent != null) {
			source = intent.getIntExtra("source", -666);
			referralType = intent.getIntExtra("referralType", ReferralType.DOWN.getValue());
			rtId = intent.getLongExtra("rtId", -666L);
			rrId = intent.getLongExtra("rrId", -666L);
			docId = intent.getLongExtra("docId", -666L);

			dateStr = intent.getStringExtra("rcptAdmissionDate");
			addressStr = intent.getStringExtra("rcptRegistrationPlace");
			doctorStr = intent.getStringExtra("rcptAttendingDocName");
			contactStr = intent.getStringExtra("rcptContacts");
			phoneStr = intent.getStringExtra("rcptContactsPhoneNo");
			remark = intent.getStringExtra("rcptTips");
			activityTitle = intent.getStringExtra("activityTitle");
			agreement = intent.getStringExtra("rcptAgreement");
			// For example, source 1003 with rrId absent gives -666L and returns false, so the
			// empty view is shown; source 1004 needs no ids.
			return (source == 1003 && -666L != rtId && -666L != rrId) || (source == 1005 && -666L != docId) || source == 1004;
		}
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_referral_accept_a1;
	}

	@Override
	protected void initLayout() {
		statusBarHeight = 0;
		setToolBar(wellebexToolBar);
		// Registered before any data loads so a logout always finishes the screen; balanced by
		// unRegister in onDestroy.
		WellebexUserManager.getInstance().register(this);
		initWholeView();
		if (getIntentData()) {
			initViewData();
		}
		else {
			setViewByStatus(EMPTY_VIEW);
		}
	}

	/**
	 * 接收/查询接口的数据
	 */
	private void initViewData() {
		// Falls back to the default accept title when none was passed; the read-only branch then
		// overrides it with the receipt title.
		setTitle(TextUtils.isEmpty(activityTitle) ? getString(R.string.wellebex_referral_accept_name) : activityTitle);

		if (referralType != ReferralType.DOWN.getValue()) {
			acceptExplainLayout.setVisibility(View.VISIBLE);
		}

		// 新增转出预约
		if (source == 1003) {
			// Only the editable mode gets the submit menu; the click handler returns false after
			// starting the submission.
			wellebexToolBar.inflateMenu(R.menu.wellebex_menu_submit);
			wellebexToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

				@Override
				public boolean onMenuItemClick(MenuItem item) {
					if (item.getItemId() == R.id.toolbarSubmitBtn) {
						acceptReferralHttp();
					}
					return false;
				}
			});

			// Prefills the doctor and contact fields with the logged-in doctor's name and the
			// phone with their number. Only this mode attaches the date click listener, so the
			// date cannot be changed in the other modes.
			acceptEtDoctor.setText(DocInfoManager.getInstance().getDocName());
			acceptEtContact.setText(DocInfoManager.getInstance().getDocName());
			acceptEtPhone.setText(DocInfoManager.getInstance().getPhoneNo());
			acceptTvDate.setOnClickListener(viewClickListener);
		}
		else if (source == 1005 || source == 1004) {
			// 查询转入预约,查看转入预约,查询转出回执,查看转出回执
			setTitle(R.string.wellebex_referral_receipt_name);
			// Removes the compound drawables from the date text and the field labels in the
			// read-only modes.
			acceptTvDate.setCompoundDrawables(null, null, null, null);
			acceptTvDateHint.setCompoundDrawables(null, null, null, null);
			acceptTvAddressHint.setCompoundDrawables(null, null, null, null);
			acceptTvDoctorHint.setCompoundDrawables(null, null, null, null);
			acceptContactText.setCompoundDrawables(null, null, null, null);
			acceptContactPhoneText.setCompoundDrawables(null, null, null, null);

			// Each field becomes non-focusable, so none of the six can be typed into.
			setViewEditable(acceptEtAddress, false);
			setViewEditable(acceptEtDoctor, false);
			setViewEditable(acceptEtContact, false);
			setViewEditable(acceptEtPhone, false);
			setViewEditable(acceptEtRemark, false);
			setViewEditable(acceptExplainEdit,false);

			// Empty address, doctor, agreement and remark show the "no data" string; contact and
			// phone are set exactly as received.
			acceptTvDate.setText(CommonUtils.formatDateTime(dateStr));
			acceptEtAddress.setText(TextUtils.isEmpty(addressStr) ? getString(R.string.wellebex_referral_accept_nodata) : addressStr);
			acceptEtDoctor.setText(TextUtils.isEmpty(doctorStr) ? getString(R.string.wellebex_referral_accept_nodata) : doctorStr);
			acceptEtContact.setText(contactStr);
			acceptEtPhone.setText(phoneStr);
			acceptExplainEdit.setText(TextUtils.isEmpty(agreement) ? getString(R.string.wellebex_referral_accept_nodata):agreement);
			acceptEtRemark.setText(TextUtils.isEmpty(remark) ? getString(R.string.wellebex_referral_accept_nodata) : remark);

			if (source == 1005) {

				// Only source 1005 exposes the message and call actions.
				acceptBottomLayout.setVisibility(View.VISIBLE);
				messageContainer.setOnClickListener(viewClickListener);
				telContainer.setOnClickListener(viewClickListener);
			}
		}

		// Because getIntentData only accepts 1003, 1004 and 1005, this request runs only in the
		// editable 1003 mode.
		if (source != 1005 && source != 1004) {
			// 友情提示
			getFriendlyTipHttp();
		}
	}

	/**
	 * With value false the field can neither take focus by keyboard nor by touch, which makes it
	 * read-only while still showing its text.
	 */
	private void setViewEditable(EditText editText, boolean value) {
		editText.addTextChangedListener(new EditTextWatcher(editText));
		if (editText != null) {
			editText.setFocusable(value);
			editText.setFocusableInTouchMode(value);
		}

	}

	/**
	 * SafeClickListener delivers onSingleClick; the handler dispatches by view identity for the
	 * three views wired up in initViewData.
	 */
	private SafeClickListener viewClickListener = new SafeClickListener() {

		@Override
		public void onSingleClick(View v) {

			if (v == acceptTvDate) {
				// 弹框选择入院时间
				if (dateDialog == null) {
					dateDialog = new ReferralDateDialog(ReferralAcceptActivity.this, ReferralAcceptActivity.this);
				}
				if (!dateDialog.isShowing()) {
					dateDialog.show();
				}
			}
			else if (v == messageContainer) {
				// Stops with a toast when the referral doctor is the logged-in doctor; the contact
				// dialog listener repeats the same guard.
				if (docId != null && docId.equals(DocInfoManager.getInstance().getDocId())) {
					ToastHelper.show(ReferralAcceptActivity.this, R.string.wellebex_referral_doc_contact_toast);
					return;
				}
				RequestParams2 params = new RequestParams2();
				params.put("docId", docId);
				params.put("isFromDocFrom", true);
				openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val(), params);
			}
			else if (v == telContainer) {
				// Contacts are reloaded from assets on every click, but the dialog is built only
				// once, so only the first list and doctorStr are ever used.
				List<ReferralContactEntity> phoneList = ReferralContactLoader.loadContactsFromAssets(ReferralAcceptActivity.this, getString(R.string.wellebex_referral_contact_json));
				if (contactDialog == null) {
					contactDialog = new ReferralContactDialog(ReferralAcceptActivity.this, doctorStr, phoneList, contactItemClickListener);
				}
				if (!contactDialog.isShowing()) {
					contactDialog.show();
				}
			}
		}
	};
	/**
	 * Position 0 sends a phone consultation request and position 1 opens the doctor chat with the
	 * SEND video flag; other positions do nothing.
	 */
	private ReferralContactDialog.ContactSelectListener contactItemClickListener = new ReferralContactDialog.ContactSelectListener() {

		@Override
		public void onContactSelected(int position, ReferralContactEntity ratifyFlowinfoBean) {
			if (docId != null && docId.equals(DocInfoManager.getInstance().getDocId())) {
				ToastHelper.show(ReferralAcceptActivity.this, R.string.wellebex_referral_doc_contact_toast);
				return;
			}
			if (position == 0) {
				// 电话咨询
				ChatPhoneUtils.sendChatPhoneRequest(ReferralAcceptActivity.this, docId, null, null, null, MessageClassType.MYDOC.getClassType());
			}
			else if (position == 1) {
				// 视频咨询
				RequestParams2 params = new RequestParams2();
				params.put("docId", docId);
				params.put("isFromDocFrom", true);
				params.put("videoSourceFlag", VideoEnums.VideoSourceFlag.SEND.getCode());
				openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val(), params);
			}
		}
	};

	/**
	 * 查询友情提示
	 */
	private void getFriendlyTipHttp() {
		// The parameter key depends on referralType. On success the tip layout is shown only for a
		// non-empty value, rendered as HTML; failures are ignored and leave the layout as it was.
		AppSystemRequestManager.loadSysParam(ReferralAcceptActivity.this, false, referralType == ReferralType.DOWN.getValue() ? "REFERRAL_REF_IFRRTY_ACCEPT_TIPS" : "REFERRAL_REF_ACCEPT_TIPS", null, new IHttpRequestListener<SysParamRes>() {

			@Override
			public void onSuccess(SysParamRes tipRes, List<SysParamRes> resultList, String flag) {

				if (tipRes != null && !TextUtils.isEmpty(tipRes.getParamValue())) {
					acceptTipLayout.setVisibility(View.VISIBLE);
					acceptTipText.setText(Html.fromHtml(tipRes.getParamValue()));
				}
			}

			@Override
			public void onFail(String errorNo, String errorInfo) {
			}
		});
	}
	/**
	 * 设置预约接诊申请单
	 */
	private void acceptReferralHttp() {
		// Reads every field trimmed. Date, contact and phone are required and checked in that
		// order, so the first empty one shows its hint toast and aborts; address, doctor, remark
		// and explain may be empty.
		String dateString = acceptTvDate.getText().toString().trim();
		String addressString = acceptEtAddress.getText().toString().trim();
		String doctorString = acceptEtDoctor.getText().toString().trim();
		String contact = acceptEtContact.getText().toString().trim();
		String phoneNo = acceptEtPhone.getText().toString().trim();
		String remarkString = acceptEtRemark.getText().toString().trim();
		String excepianText = acceptExplainEdit.getText().toString().trim();

		if (StringUtils.isEmpty(dateString)) {
			ToastHelper.show(this, R.string.wellebex_referral_accept_date_hint);
			return;
		}

		if (StringUtils.isEmpty(contact)) {
			ToastHelper.show(this, R.string.wellebex_referral_accept_contact_hint);
			return;
		}

		if (StringUtils.isEmpty(phoneNo)) {
			ToastHelper.show(this, R.string.wellebex_referral_accept_contact_phone_hint);
			return;
		}
		// Converts the displayed date text back through CalendarDate into the "yyyy-MM-dd
		// HH:mm:ss" form sent to the server; this local dateStr shadows the field.
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long timeMillis = CalendarDate.parse(dateString).getTimeMillis();
		String dateStr = sf.format(new Date(timeMillis));

		// Both callbacks cancel this progress dialog.
		showProgressDialog(this);

		ReferralRequest2.submitReceptionInfo(ReferralAcceptActivity.this, rtId, rrId, dateStr, addressString, doctorString, contact, phoneNo, remarkString,excepianText, new IHttpRequestListener<Boolean>() {

			@Override
			public void onSuccess(Boolean result, List<Boolean> resultList, String flag) {
				cancelProgressDialog();
				// The status event is posted on success and on failure alike, but only success
				// closes the screen.
				EventBus.getDefault().post(new ReferralStatusChangedEvent());
				finish();
			}

			@Override
			public void onFail(String errorNo, String errorInfo) {
				cancelProgressDialog();
				EventBus.getDefault().post(new ReferralStatusChangedEvent());
			}
		});
	}

	@Override
	public void onDateSelectResult(String year, String month, String day, String time) {
		if (!StringUtils.isEmpty(year) && !StringUtils.isEmpty(month) && !StringUtils.isEmpty(day) && !StringUtils.isEmpty(time)) {
			year = year.replace("年", "");
			month = month.replace("月", "");
			day = day.replace("日", "");
			String timeString = time.length() != 5 ? "0" + time : time;
			CalendarDate choosedDate = CalendarDate.ofDateStrings(year, month, day);
			String choosedDateStr = choosedDate.getDateString() + " " + timeString;
			acceptTvDate.setText(choosedDateStr);
		}
	}

	@Override
	protected void onDestroy() {
		// Matches the register call in initLayout so this activity stops receiving user-status
		// callbacks after destruction.
		WellebexUserManager.getInstance().unRegister(this);
		super.onDestroy();
	}

	@Override
	public void onUserLogout() {
		finish();
	}

	@Override
	public void onUserLogin() {

	}
}
