/*
 * Collects a doctor's identity details (name, practice hospital, section, title, section phone,
 * good-at labels, summary, head photo, optional invitation code) and submits them to the server.
 * When the launching intent asks for it, existing details are loaded first and copied into both
 * the fields and the form. Picker screens are started with fixed request codes, and
 * onActivityResult writes their results back into the same fields that submission reads. A
 * successful submit either hands the tokens to DocInfoManager (invitation accepted) or opens the
 * licence upload step. A StringPair event then drives the IM login that leads to the main screen.
 */
package com.wellebex.user.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.bridge.contants.MainActionContants;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.event.StringPair;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.UserIdentityRequestManager;
import com.wellebex.bridge.response.identity.DocIdentityInfoRes;
import com.wellebex.bridge.utils.BitmapUtils;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.PermissionUtils;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.multimedia.callback2.ResultCallback;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.entity.UserInfoEntity;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.ui.edittext.EditTextWatcher;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wellebex.user.R;
import com.wellebex.user.enums.GoodAtSourceEnum;
import com.wellebex.user.event.BooleanHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONArray;

/**
 * Implements IUserStatusListener so a logout closes this screen, and the permission callback so
 * runtime permission results reach PermissionUtils.
 */
public class UserIdentityAuditActivity
		extends
			WellebexBaseActivity
		implements
			IUserStatusListener,
			ActivityCompat.OnRequestPermissionsResultCallback {

	// Toolbar
	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private RoundedImageView userRoundImageHead;
	@InjectView
	private View userHeadLayout;
	@InjectView
	private TextView userHeadHint;

	// 身份认证信息编辑框控件
	@InjectView
	private CustomEditText userNameEditText;
	@InjectView
	private CustomDetailInfoView userWorkPointView;
	@InjectView
	private CustomDetailInfoView userSectionView;
	@InjectView
	private CustomDetailInfoView userMedLevelView;
	@InjectView
	private CustomDetailInfoView userGoodAtView;// 擅长
	@InjectView
	private CustomEditText secAreaCodeEditText;
	@InjectView
	private CustomEditText secAreaPhoneEditText;
	@InjectView
	private EditText userSummaryEditText;
	@InjectView
	private TextView userUploadLicenceText;
	@InjectView
	private TextView userAuditText;
	@InjectView
	private TextView userNextStepText;
	@InjectView
	private CustomEditText userInvitationCodeCET;// 邀请码

	/**
	 * Read from the intent; only when true (and acId is positive) does a submission carry the
	 * existing identity id instead of null.
	 */
	private boolean isIdentitySuccess = true;// 是否认证成功

	private String accessToken;
	private String refreshToken;
	private String userAccount;

	private String headPhotoBase64;
	private String userHeadLocalPath;
	private String docName;// 医生名称
	private long hosId;// 执业点医院id
	private String hosName;// 执业点医院名称
	private long consSectParentId;
	private long consSectChildId;
	private String secName; // 会诊科室名称
	private String mediLevelName; // 职称名
	/**
	 * -1 means no title chosen; checkMustViewData rejects any negative value.
	 */
	private int titleShowCode = -1; // 职称编号
	private String phoneAreaNo;
	private String phoneNo;
	/**
	 * JSON copy of goodAtStrList that is sent on submit; stays null until labels are loaded or the
	 * label picker returns.
	 */
	private JSONArray goodAtList;
	private List<String> goodAtStrList;
	private String resume;
	/**
	 * Set to -1 when the server returns no id, and forwarded as "acid" to the licence upload
	 * screen.
	 */
	private long acId; // 医生认证id
	/**
	 * Maximum summary length, read from an integer resource and enforced by the summary text
	 * watcher.
	 */
	private int summaryLen;

	/**
	 * When true, initViewData fetches existing identity info as soon as the screen opens.
	 */
	private boolean needGetIdentityInfo;

	private DisplayImageOptions imageOption;

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_user_identity_audit;
	}

	/**
	 * Request code 1101 must match the cases in mPermissionGrant, which opens the portrait picker
	 * once both storage permissions are granted.
	 */
	public void getReadWriteSDPermission() {
		PermissionUtils.requestPermissions(this, 1101, mPermissionGrant, PermissionUtils.PermissionEnums.PERMISSION_READ_EXTERNAL_STORAGE,
				PermissionUtils.PermissionEnums.PERMISSION_WRITE_EXTERNAL_STORAGE);
	}

	@Override
	protected void initLayout() {
		statusBarHeight = 0;
		setToolBar(wellebexToolBar);
		setBackAwayMode(BackAwayContants.Confirm);
		// Registers for the onEventMainThread handlers below; both registrations are undone in
		// onDestroy.
		EventBus.getDefault().register(this);
		WellebexUserManager.getInstance().register(this);
		// Intent extras must be read before initViewData, because it checks needGetIdentityInfo.
		getBundleData();
		initViewData();
		initViewListener();
	}

	private void getBundleData() {
		Intent intent = getIntent();
		if (intent != null) {
			accessToken = intent.getStringExtra("accessToken");
			refreshToken = intent.getStringExtra("refreshToken");
			userAccount = intent.getStringExtra("userAccount");
			needGetIdentityInfo = intent.getBooleanExtra("userIdentityGet", false);
			isIdentitySuccess = intent.getBooleanExtra("userIdentityResult", true);
		}
	}

	private void initViewData() {
		// Single-hospital builds hide the hospital picker and fix hosId from a string resource, so
		// hospital validation passes without a selection.
		if (getResources().getBoolean(R.bool.hs_hos_type_sigle_hos)) {
			userWorkPointView.setVisibility(View.GONE);
			hosId = Long.valueOf(getResources().getString(R.string.wellebex_app_hosid));
		}
		userUploadLicenceText.setEnabled(false);
		userAuditText.setEnabled(false);
		imageOption = getImageOptions();
		summaryLen = getResources().getInteger(R.integer.wellebex_user_summary_input_length);
		// The fetch is asynchronous; the form is filled later in setDocIdentityInfo.
		if (needGetIdentityInfo) {
			getDocIdentityInfoHttp();
		}
	}

	private void initViewListener() {
		userNextStepText.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				setDocIdentityInfoHttp();
			}
		});

		userHeadLayout.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				getReadWriteSDPermission();
			}
		});

		userMedLevelView.setOnClickListener(new SafeClickListener() {

			@Override
			public void onSingleClick(View v) {
				// The current code goes to the title picker, whose answer returns under request
				// code 1003.
				RequestParams2 meidLevelParams = new RequestParams2();
				meidLevelParams.put("titleShownCode", titleShowCode);
				openNewActivityForResult(UserActionContants.ACITON_USER_TITLE_SHOWN.val(), 1003, meidLevelParams);
			}
		});

		userGoodAtView.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				RequestParams2 goodParams = new RequestParams2();
				goodParams.put("goodAtLabelFrom", GoodAtSourceEnum.IdentityAudit.getCode());
				// goodAtStrList may still be null here if no labels were loaded or picked before;
				// the picker answers under 800.
				goodParams.put("goodAtLabelList", goodAtStrList);
				openNewActivityForResult(UserActionContants.ACITON_USER_GOOD_AT_LABEL.val(), 800, goodParams);
			}
		});

		userWorkPointView.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				RequestParams2 giveOneResultParams = new RequestParams2();
				giveOneResultParams.put("hosId", hosId);
				openNewActivityForResult(UserActionContants.ACTION_USER_SELHOS.val(), 1005, giveOneResultParams);
			}
		});

		userSectionView.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				RequestParams2 sectionParams = new RequestParams2();
				sectionParams.put("parentId", consSectParentId);
				sectionParams.put("childId", consSectChildId);
				openNewActivityForResult(UserActionContants.ACTION_USER_SELSECTION.val(), 1006, sectionParams);
			}
		});
		// Two watchers are attached; the second one enforces summaryLen.
		userSummaryEditText.addTextChangedListener(new EditTextWatcher(userSummaryEditText));
		userSummaryEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The text is trimmed and then cut to summaryLen with the cursor at the end; e.g.
				// summaryLen 200 and 205 trimmed characters keep the first 200. The setText call
				// fires this watcher again, but the length is then no longer above the limit, so
				// it stops.
				String summaryString = userSummaryEditText.getText().toString().trim();
				if (summaryString.length() > summaryLen) {
					userSummaryEditText.setText(summaryString.substring(0, summaryLen));
					Selection.setSelection(userSummaryEditText.getText(), summaryLen);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		userSummaryEditText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// When the summary box can scroll, the parent is told not to intercept touches so
				// the box scrolls by itself; interception is allowed again on ACTION_UP. Returning
				// false lets the EditText still handle the event.
				if (v == userSummaryEditText && CommonUtils.isEditTextScrollable(userSummaryEditText)) {
					v.getParent().requestDisallowInterceptTouchEvent(true);
					if (event.getAction() == MotionEvent.ACTION_UP) {
						v.getParent().requestDisallowInterceptTouchEvent(false);
					}
				}
				return false;
			}
		});
	}

	/**
	 * 压缩头像
	 * 
	 * @param bitmap
	 */
	private void compressHeadPhoto(Bitmap bitmap) {
		// If compression throws, headPhotoBase64 keeps its earlier value (null or a previous
		// photo) and the user is told the image is too large.
		try {
			headPhotoBase64 = BitmapUtils.compressToBase64(bitmap);
		} catch (Exception e) {
			ToastHelper.show(this, R.string.wellebex_user_image_too_big_hint);
		}
	}

	/**
	 * 显示头像
	 */
	private void displayHeadImage() {
		ImageLoader.getInstance().displayImage("file://" + userHeadLocalPath, userRoundImageHead, imageOption, new ImageLoadingListener() {

			@Override
			public void onLoadingStarted(String imageUri, View view) {

			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				compressHeadPhoto(loadedImage);
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {

			}
		});
		userHeadHint.setVisibility(View.GONE);
	}

	/**
	 * 加载医生身份信息
	 */
	private void getDocIdentityInfoHttp() {
		showProgressDialog(this);
		// On failure only the dialog is closed, so the form stays as the user left it.
		UserIdentityRequestManager.loadDocIdentityInfo(this, new IHttpRequestListener<DocIdentityInfoRes>() {

			@Override
			public void onSuccess(DocIdentityInfoRes t, List<DocIdentityInfoRes> lt, String response) {
				cancelProgressDialog();
				setDocIdentityInfo(t);
			}

			@Override
			public void onFail(String callId, String error) {
				cancelProgressDialog();
			}
		});
	}

	private void setDocIdentityInfo(final DocIdentityInfoRes t) {
		// Nullable numeric fields become -1, which validation treats as not selected.
		acId = t.getAcId() == null ? -1 : t.getAcId();
		if (!TextUtils.isEmpty(t.getHeadPhoto())) {
			// The server photo is only displayed; headPhotoBase64 is set solely from a locally
			// picked portrait.
			ImageLoader.getInstance().displayImage(t.getHeadPhoto(), userRoundImageHead, imageOption);
			userHeadHint.setVisibility(View.GONE);
		}

		docName = t.getName();
		userNameEditText.setText(docName);

		hosId = t.getHosId() == null ? -1 : t.getHosId();
		hosName = t.getHosName();
		userWorkPointView.setContentText(hosName);

		consSectParentId = t.getConsParentSectId() == null ? -1 : t.getConsParentSectId();
		consSectChildId = t.getConsSonSectId() == null ? -1 : t.getConsSonSectId();
		secName = t.getConsSonSectName();
		userSectionView.setContentText(secName);

		titleShowCode = t.getMediLevel() == null ? -1 : t.getMediLevel();
		mediLevelName = t.getMediLevelName();
		userMedLevelView.setContentText(mediLevelName);

		phoneAreaNo = t.getSectPhoneAreaNo();
		secAreaCodeEditText.setText(phoneAreaNo);

		phoneNo = t.getSectPhoneNo();
		secAreaPhoneEditText.setText(phoneNo);

		resume = t.getResume();
		userSummaryEditText.setText(resume);

		// The loaded labels also go to the label picker.
		goodAtStrList = t.getGoodAtLabel();
		// goodAtList is rebuilt only when labels exist, so it stays null for an empty server list.
		if (!InputValidator.isListEmpty(goodAtStrList)) {
			userGoodAtView.setContentText(getString(R.string.wellebex_user_has_edit_hint));

			goodAtList = new JSONArray();
			for (String goodAtStr : goodAtStrList) {
				goodAtList.put(goodAtStr);
			}
		}
	}

	/**
	 * 设置医生身份信息
	 */
	private void setDocIdentityInfoHttp() {
		// The dialog is shown before validation and closed again if validation fails.
		showProgressDialog(this);
		if (!checkMustViewData(true)) {
			cancelProgressDialog();
			return;
		}
		Long docIdentityId = null;
		// An existing id is sent only for a previously successful identity with a positive acId;
		// otherwise null is passed.
		if (isIdentitySuccess && acId > 0) {
			docIdentityId = acId;
		}
		String invitationCode = null;
		if (!TextUtils.isEmpty(userInvitationCodeCET.getText())) {
			invitationCode = userInvitationCodeCET.getText().toString();
		}
		// Final copy so the anonymous callback can read the invitation code.
		final String invitationCode2 = invitationCode;
		UserIdentityRequestManager.submitDocIdentity(this, docIdentityId, headPhotoBase64, docName, hosId, consSectParentId, consSectChildId, titleShowCode, phoneAreaNo, phoneNo, goodAtList,
				resume, invitationCode, new IHttpRequestListener<DocIdentityInfoRes>() {

					@Override
					public void onSuccess(DocIdentityInfoRes t, List<DocIdentityInfoRes> lt, String response) {
						cancelProgressDialog();
						// The id from the response replaces acId before it is passed on to the
						// licence upload screen.
						acId = t.getAcId() == null ? -1 : t.getAcId();

						// 输入邀请码进入APP
						if (!TextUtils.isEmpty(invitationCode2) && t.getInvitationResult()) {
							UserInfoEntity userEntity = new UserInfoEntity();
							userEntity.setToken(accessToken);
							userEntity.setRefreshToken(refreshToken);
							userEntity.setPhoneNo(userAccount);
							DocInfoManager.getInstance().loadDocAndUser(true, UserIdentityAuditActivity.this, userEntity);
						} else {
							RequestParams2 params = new RequestParams2();
							params.put("acid", acId);
							openNewActivity(UserActionContants.ACITON_USER_UPLOAD_LICENCE.val(), params);
						}

					}

					@Override
					public void onFail(String callId, String error) {
						cancelProgressDialog();
					}
				});
	}

	/**
	 * Copies the four text inputs into their fields (backConfirmEvent relies on this side effect),
	 * then checks the rules in order, and the first one that fails picks the message. Example:
	 * name and phone texts valid but hosId -1 gives the hospital-empty hint. Area code must pass
	 * matchesDigitRange with 3 and 4, phone number with 7 and 8.
	 */
	private boolean checkMustViewData(boolean isToast) {
		boolean result = false;
		int id = 0;
		docName = userNameEditText.getText().toString().trim();
		phoneAreaNo = secAreaCodeEditText.getText().toString().trim();
		phoneNo = secAreaPhoneEditText.getText().toString().trim();
		resume = userSummaryEditText.getText().toString().trim();
		if (TextUtils.isEmpty(docName)) {
			id = R.string.wellebex_user_real_name_empty_hint;
		} else if (!CommonUtils.isChineseWithLength(docName, 1, 20)) {
			id = R.string.wellebex_user_real_name_china_hint;
		} else if (TextUtils.isEmpty(phoneAreaNo)) {
			id = R.string.wellebex_user_area_code_empty_hint;
		} else if (!CommonUtils.matchesDigitRange(phoneAreaNo, 3, 4)) {
			id = R.string.wellebex_user_area_code_error_hint;
		} else if (TextUtils.isEmpty(phoneNo)) {
			id = R.string.wellebex_user_area_phone_empty_hint;
		} else if (!CommonUtils.matchesDigitRange(phoneNo, 7, 8)) {
			id = R.string.wellebex_user_area_phone_error_hint;
		} else if (hosId <= 0) {
			id = R.string.wellebex_user_hos_empty_hint;
		} else if (consSectChildId <= 0) {
			id = R.string.wellebex_user_sec_empty_hint;
		} else if (titleShowCode < 0) {
			id = R.string.wellebex_user_medilevel_empty_hint;
		} else {
			result = true;
		}

		// Passing isToast false validates silently.
		if (!result && isToast && id > 0) {
			ToastHelper.show(this, id);
		}

		return result;
	}

	private DisplayImageOptions getImageOptions() {
		// The default doctor drawable is used while loading, for an empty URI and on failure;
		// RGB_565 decoding and power-of-two sampling keep bitmaps small, with memory and disk
		// caching.
		return new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).showImageOnLoading(R.drawable.wellebex_common_doc_default)
				.showImageForEmptyUri(R.drawable.wellebex_common_doc_default).showImageOnFail(R.drawable.wellebex_common_doc_default).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.build();
	}

	/**
	 * 获取存储权限回调
	 */
	private PermissionUtils.PermissionResultListener mPermissionGrant = new PermissionUtils.PermissionResultListener() {

		@Override
		public void onPermissionIsNull(int requestCode) {

		}

		@Override
		public void onPermissionGranted(int requestCode, boolean hasGranted) {
			// hasGranted is not checked; request code 1101 alone opens the portrait picker, whose
			// result arrives as 1004.
			switch (requestCode) {
			case 1101:
				openNewActivityForResult(UserActionContants.ACITON_USER_UPLOAD_PORTRAIT.val(), 1004);
				break;
			default:
				break;
			}
		}

		@Override
		public void onPermissionDenied(int requestCode, List<String> permissionList) {
			// Nothing happens for an empty denied list; otherwise the denied names are described
			// and the app settings prompt is opened with the same code and listener.
			if (InputValidator.isListEmpty(permissionList)) {
				return;
			}
			switch (requestCode) {
			case 1101:
				String permissionDetail = PermissionUtils.describePermissionNames(permissionList);
				PermissionUtils.openAppSettings(UserIdentityAuditActivity.this, permissionDetail, 1101, mPermissionGrant);
				break;

			default:
				break;
			}
		}
	};

	@Override
	public void onUserLogin() {

	}

	@Override
	public void onUserLogout() {
		// A logout closes this screen.
		finish();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Results go to PermissionUtils, which reports back through mPermissionGrant.
		PermissionUtils.handleRequestResult(this, requestCode, permissions, grantResults, mPermissionGrant);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results or missing data are ignored; super is always called.
		if (data != null && resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1006:
				// A missing extra becomes -1, which fails validation for the child section.
				consSectParentId = data.getLongExtra("parentId", -1);
				consSectChildId = data.getLongExtra("childId", -1);
				secName = data.getStringExtra("childName");
				userSectionView.setContentText(TextUtils.isEmpty(secName) ? getString(R.string.wellebex_user_no_select_hint) : secName);
				break;
			case 1005:
				hosId = data.getLongExtra("hosId", -1);
				hosName = data.getStringExtra("hosName");
				userWorkPointView.setContentText(TextUtils.isEmpty(hosName) ? getString(R.string.wellebex_user_no_select_hint) : hosName);
				break;
			case 1003:
				titleShowCode = data.getIntExtra("titleShownCode", -1);
				String titleName = data.getStringExtra("titleShownName");
				// Unlike hospital and section, a missing title name is shown as is, with no
				// not-selected hint.
				userMedLevelView.setContentText(titleName);
				break;
			case 1004:
				userHeadLocalPath = data.getStringExtra("PortraitSelectPath");
				// Starts the asynchronous display that also fills headPhotoBase64.
				displayHeadImage();
				break;
			case 800:
				// The boolean only picks the edited or not-edited label; the list itself is read
				// separately.
				boolean isEdit = data.getBooleanExtra("goodAtLabel", false);
				userGoodAtView.setContentText(getString(isEdit ? R.string.wellebex_user_has_edit_hint : R.string.wellebex_user_no_edit_hint));
				goodAtStrList = data.getStringArrayListExtra("goodAtLabelList");
				// An empty or missing list leaves goodAtList empty.
				goodAtList = new JSONArray();
				if (!InputValidator.isListEmpty(goodAtStrList)) {
					for (String goodAtStr : goodAtStrList) {
						goodAtList.put(goodAtStr);
					}
				}
				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void backConfirmEvent() {
		// Run without toast only to refresh the text fields. The screen closes at once only when
		// nothing was entered. titleShowCode 0 counts as empty here, although validation accepts
		// it. Labels and invitation code are not checked.
		checkMustViewData(false);
		if (TextUtils.isEmpty(docName) && TextUtils.isEmpty(phoneAreaNo) && TextUtils.isEmpty(phoneNo) && TextUtils.isEmpty(resume) && TextUtils.isEmpty(headPhotoBase64) && hosId <= 0
				&& consSectChildId <= 0 && titleShowCode <= 0) {
			finish();
			return;
		}
		MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);
		dialogBuilder.theme(Theme.LIGHT);
		dialogBuilder.content(getString(R.string.wellebex_user_doctor_identity_back_warning));
		dialogBuilder.positiveText(getString(R.string.wellebex_common_sure_hint));
		dialogBuilder.negativeText(getString(R.string.wellebex_common_cancel_hint));
		dialogBuilder.positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive));
		dialogBuilder.negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative));
		dialogBuilder.callback(new MaterialDialog.ButtonCallback() {
			@Override
			public void onNegative(MaterialDialog dialog) {
				super.onNegative(dialog);
			}

			@Override
			public void onPositive(MaterialDialog dialog) {
				// Confirming discards the input and closes the screen; cancelling keeps it open.
				finish();
				super.onPositive(dialog);
			}
		});
		dialogBuilder.show();
	}

	@Override
	protected void onDestroy() {
		// Undoes both registrations made in initLayout.
		WellebexUserManager.getInstance().unRegister(this);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * 登录IM服务器
	 * 
	 * @param e
	 */
	public void onEventMainThread(StringPair e) {
		// The pair's first value is used as the IM account and the second as its token.
		if (e != null) {
			loginImServer(e.getFirst(), e.getSecond());
		}
	}

	private void loginImServer(String netSnsUserAccount, String netSnsToken) {
		ChatManager.getInstance().loginWithCredentials(netSnsUserAccount, netSnsToken, new ResultCallback() {
			@Override
			public void onResult(boolean success, String resultMsg) {
				// The callback closes any progress dialog still open before showing the outcome.
				cancelProgressDialog();
				if (success) {
					// Success opens the main screen and closes this one; failure shows the server
					// message, or a default hint when it is empty.
					ToastHelper.show(UserIdentityAuditActivity.this, "认证通过");
					openNewActivity(MainActionContants.ACTION_MAIN_MAIN.val());
					finish();
				} else {
					String msg = TextUtils.isEmpty(resultMsg) ? getString(R.string.wellebex_user_login_fail_hint) : resultMsg;
					ToastHelper.show(UserIdentityAuditActivity.this, msg);
				}
			}
		});
	}

	public void onEventMainThread(BooleanHolder e) {
		// A true flag closes this screen; a false flag is ignored.
		if (e.getFlag()) {
			finish();
		}
	}

}
