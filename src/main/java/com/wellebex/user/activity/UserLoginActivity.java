/*
 * Runs phone-number login by SMS or voice code: the user types a number, asks for a code, and
 * submits it with the login button. Sends and the login call go through UserRequestManager, and
 * each response comes back through an IHttpRequestListener. After a successful login the tokens
 * are stored and DocInfoManager.loadDocAndUser is called. The screen then waits for an
 * ImLoginEvent on EventBus, logs in to ChatManager, and on success opens the main screen and
 * closes itself. The two countdown timers, the text watcher and sendVoiceCode share isOnTick,
 * smsLeftSecond and voiceLeftSeconds to decide when the SMS button and new voice requests are
 * allowed. EventBus registration in initLayout is paired with unregistration in onDestroy.
 */
package com.wellebex.user.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.contants.MainActionContants;
import com.wellebex.bridge.contants.MenuActionContants;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.event.ImLoginEvent;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.response.menu.AboutMsgRes;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.bridge.utils.ActivityUtils;
import com.wellebex.bridge.utils.PermissionUtils;
import com.wellebex.app.AppManager;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.manager.ActivityManager;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.StringUtil;
import com.wellebex.core.util.ValidateUtil;
import com.wellebex.multimedia.callback2.ResultCallback;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.entity.UserInfoEntity;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.netbus.v1.response.user.UserAccessTokenRes;
import com.wellebex.json.RequestParams2;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.wellebex.user.R;
import com.wellebex.user.enums.AcResultEnum;
import com.wellebex.user.event.AuditStatusHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 手机验证码登录
 */

public class UserLoginActivity extends WellebexBaseActivity implements IUserStatusListener, ActivityCompat.OnRequestPermissionsResultCallback {

	/**
	 * Number of quick taps on the logo that opens the debug menu in debug builds; taps count as
	 * consecutive only when less than 500 ms apart.
	 */
	private static final int GOAL_COUNT = 5;

	@InjectView
	private ImageView userLoginLogo;

	@InjectView
	private CustomEditText userCeAccount;

	@InjectView
	private CustomEditText userCeSmsCode;

	@InjectView
	private TextView userSmsCodeText;

	@InjectView
	private TextView userTvVoiceCode;

	@InjectView
	private TextView userExplainText;

	@InjectView
	private TextView userAgreementText;

	@InjectView
	private RoundCornerButton beginUseBtn;

	/**
	 * 密码登录
	 */
	@InjectView
	private TextView userPasswordLoginText;

	/** 点击次数 */
	private int curClickTimes;

	/**
	 * 点击时间记录
	 */
	private long lastClickTime;

    /**
     * Trimmed field values, refreshed by the text watcher, checkValidity and the send methods;
     * singleLoginHttp reads them and so relies on checkValidity having just run.
     */
    private String userAccount;
    private String smsCode;

	/**
	 * Created on the first successful SMS send and reused after that; each start() restarts the
	 * full 60 second countdown.
	 */
	private SmsCodeTimer messageCodeCount = null;

	/**
	 * 语音验证码获取时间相关控制
	 */
	private VoiceCodeTimer voiceCodeCount = null;

	/**
	 * Set only when the about request returns a non-null body; setViewData dereferences it without
	 * a null check.
	 */
	private AboutMsgRes aboutMsgRes;

	private String accessToken;
	private String refreshToken;
	
	/**
	 * True from the first SMS tick until onFinish; the text watcher reads it to keep the SMS
	 * button off, and sendVoiceCode reads it to refuse a voice request while an SMS countdown
	 * runs.
	 */
	private boolean isOnTick = false;
	private int smsLeftSecond;
	private int voiceLeftSeconds;
	/**
	 * Cached voice-code notice; once it is non-empty, later voice sends show it without fetching
	 * the system parameter again.
	 */
	private String voiceCodeTip;
	
	/** 登录信息实体 */
	private UserInfoEntity userInfoEntity;
	/** 图片加载项 */
	private DisplayImageOptions imageOption;
	
	/** 短信授权状态标识 */
	private boolean smsPermissioning;
	
	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_user_login;
	}

	@Override
	protected void onDestroy() {
		// Unregisters and cancels both timers so that no event or tick callback reaches this
		// activity's views after it is destroyed.
		EventBus.getDefault().unregister(this);
		if (messageCodeCount != null) {
			messageCodeCount.cancel();
			messageCodeCount = null;
		}

		if (voiceCodeCount != null) {
			voiceCodeCount.cancel();
			voiceCodeCount = null;
		}
		super.onDestroy();
	}

	@Override
	protected void initLayout() {
		// Registers first, so the ImLoginEvent and AuditStatusHolder events raised after login
		// reach the onEventMainThread handlers.
		EventBus.getDefault().register(this);
		initViewOnClickListener();
		initViewData();
		ActivityManager.getActivityManager().only(getResources().getString(R.string.wellebex_activity_user_login_a1));
		getReadWriteSDPermission();
	}

    public void getReadWriteSDPermission() {
        // Request code 1101 ties this request to the switch cases in mPermissionGrant;
        // onRequestPermissionsResult forwards the system result there.
        PermissionUtils.requestPermissions(this, 1101, mPermissionGrant, PermissionUtils.PermissionEnums.PERMISSION_READ_EXTERNAL_STORAGE,
            PermissionUtils.PermissionEnums.PERMISSION_WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Shared permission callback: on a granted callback for 1101 it runs the upgrade check, and on
     * a denial it opens the app settings with a readable list of the denied permissions, passing
     * itself again so the outcome comes back here.
     */
    private PermissionUtils.PermissionResultListener mPermissionGrant = new PermissionUtils.PermissionResultListener() {
        @Override
        public void onPermissionGranted(int requestCode, boolean isAllGranted) {
            switch (requestCode) {
                case 1101:
                    ActivityUtils.checkUpgrade(UserLoginActivity.this);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPermissionIsNull(int requestCode) {
        }

        @Override
        public void onPermissionDenied(int requestCode, List<String> deniedPermissions) {
            // An empty or missing denial list ends the callback without opening the settings
            // screen.
            if (ValidateUtil.isEmpty(deniedPermissions)) {
                return;
            }
            switch (requestCode) {
                case 1101:
                    String deniedMsgContent = PermissionUtils.describePermissionNames(deniedPermissions);
                    PermissionUtils.openAppSettings(UserLoginActivity.this, deniedMsgContent, 1101, mPermissionGrant);
                    break;
                default:
                    break;
            }
        }
    };

    /**
	 * 初始化按钮事件
	 */
	private void initViewOnClickListener() {
		beginUseBtn.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				// prepareLogin runs on every tap, before validation, so it also runs when
				// checkValidity rejects the input.
				ActivityUtils.prepareLogin(UserLoginActivity.this);
				if (checkValidity()) {
					singleLoginHttp();
				}
			}
		});

		if (AppManager.getInstance().isDebug()) {
			userLoginLogo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Example: taps at 0, 300, 600, 900 and 1200 ms give counts 1, 2, 3, 4 and 5.
					// The first tap resets to 1 because lastClickTime starts at 0, which makes the
					// interval huge. Counts 2 to 4 toast 3, 2 and 1 more taps, and count 5 opens
					// the debug menu and resets to 1. A pause of 500 ms or more, or two taps in
					// the same millisecond, resets the count to 1.
					long clickTime = System.currentTimeMillis();
					long intervalTime = clickTime - lastClickTime;
					lastClickTime = clickTime;
					if (intervalTime > 0 && intervalTime < 500) {
						curClickTimes++;
					} else {
						curClickTimes = 1;
					}
					if (curClickTimes >= 2 && curClickTimes < GOAL_COUNT) {
						ToastHelper.show(UserLoginActivity.this, "再点" + (GOAL_COUNT - curClickTimes) + "次进入开发者模式");
					} else if (curClickTimes == GOAL_COUNT) {
						curClickTimes = 1;
						openNewActivity(MenuActionContants.ACTION_MENU_DEBUG.val());
					}
				}
			});
		}

		userSmsCodeText.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				sendSmsCode();
			}
		});

		// The SMS button starts disabled; the text watcher or a prefilled number in initViewData
		// turns it on.
		setSmsCodeEnable(false);

		// One watcher serves both fields, because it re-reads both each time.
		userCeAccount.addTextChangedListener(textWatcher);
		userCeSmsCode.addTextChangedListener(textWatcher);

		userAgreementText.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				RequestParams2 requestParams2 = new RequestParams2();
				requestParams2.put("userBizType", UserEnums.UserBizType.Agreement.getCode());
				openNewActivity(BridgeContants.BridgeActionContants.ACTION_BRIDGE_CUSTOM_WEB.val(), requestParams2);
			}
		});

		userTvVoiceCode.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				sendVoiceCode();
			}
		});

		userPasswordLoginText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openNewActivity(UserActionContants.ACTION_USER_PASSWORD_LOGIN.val());
			}
		});
	}

	/**
	 * 初始化界面数据
	 */
	private void initViewData() {
		// Login stays disabled until the watcher sees a valid mobile number and a non-blank code.
		beginUseBtn.setEnabled(false);
		String userPhone = null;
		try {
			// The number comes from the "userLoginName" extra first, then from the saved phone in
			// the private "wellebexUser" preferences; if both are empty, the field is set empty.
			Intent intent = getIntent();
			if (intent != null) {
				userPhone = intent.getStringExtra("userLoginName");
			}
			if (TextUtils.isEmpty(userPhone)) {
				userPhone = getSharedPreferences("wellebexUser", MODE_PRIVATE).getString("wellebexUserPhone", null);
			}
			// setText fires the text watcher, which recomputes both buttons; the check below then
			// enables the SMS button whenever any number was found.
			userCeAccount.setText(userPhone);
			if (!TextUtils.isEmpty(userPhone)) {
				setSmsCodeEnable(true);
			}
		} catch (Exception e) {
			AppManager.getInstance().getLogger().error(e);
		}

		// INVISIBLE keeps the layout space while the texts wait for setViewData to fill and show
		// them.
		userAgreementText.setVisibility(View.INVISIBLE);
		userExplainText.setVisibility(View.INVISIBLE);

		imageOption = DisplayOptionsFactory.createOptions(R.drawable.wellebex_app_logo);
		getProdInfoHttp();
	}

	/**
	 * 加载产品详情
	 */
	private void getProdInfoHttp() {
		// Both callbacks close the dialog; on failure or a null body the agreement and explanation
		// texts stay hidden and the default logo stays.
		showProgressDialog(this);
		AppSystemRequestManager.loadAboutMsg(this, new IHttpRequestListener<AboutMsgRes>() {

			@Override
			public void onSuccess(AboutMsgRes ret, List<AboutMsgRes> array, String desc) {
				cancelProgressDialog();
				if (ret != null) {
					aboutMsgRes = ret;
					setViewData();
				}
			}

			@Override
			public void onFail(String code, String desc) {
				cancelProgressDialog();
			}
		});
	}

	/**
	 * 显示控件数据
	 */
	private void setViewData() {
		// Colours the text from the last "《" to the end. Example: for "同意《协议》", lastIndexOf gives
		// 2 and the span covers indices 2 to 6. Without that bracket no span is set, and a null
		// protocol becomes an empty string.
		String tip = aboutMsgRes.getProtocol();
		if (tip == null) {
			tip = "";
		}
		SpannableString userAgreementSpan = new SpannableString(tip);
		int spanStart = tip.lastIndexOf("《");
		if (spanStart >= 0) {
			// EXCLUSIVE_INCLUSIVE extends the colour to any text later inserted at the span's end.
			userAgreementSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.wellebex_app_color_primary)),
					spanStart, tip.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		}
		userAgreementText.setText(userAgreementSpan);
		userAgreementText.setVisibility(View.VISIBLE);
		userExplainText.setText(aboutMsgRes.getSupport());
		userExplainText.setVisibility(View.VISIBLE);

		ImageLoader.getInstance().displayImage(aboutMsgRes.getPrdLogo(), userLoginLogo, imageOption);

		DocInfoManager.getInstance().setRefUserPrdCode(aboutMsgRes.getRefUserPrdCode());

	}

	/**
	 * 验证码登录
	 */
	private void singleLoginHttp() {
		// On success this dialog is not closed here; the dialog close in loginImServer's result
		// callback is the next one shown.
		showProgressDialog(this, getString(R.string.wellebex_user_net_request_hint));
		UserRequestManager.getVerificationAccessTokenRes(this, userAccount, smsCode, new IHttpRequestListener<UserAccessTokenRes>() {
			@Override
			public void onSuccess(UserAccessTokenRes ret, List<UserAccessTokenRes> array, String desc) {
				// A success callback with no body counts as a failed login and shows the generic
				// failure hint.
				if (ret == null) {
					cancelProgressDialog();
					ToastHelper.show(UserLoginActivity.this, R.string.wellebex_user_login_fail_hint);
					return;
				}
				accessToken = ret.getAccess_token();
				refreshToken = ret.getRefresh_token();
				// 存token
				WellebexUserManager.setUserToken(accessToken, refreshToken);

				// 保存用户信息
				userInfoEntity = new UserInfoEntity();
				userInfoEntity.setToken(accessToken);
				userInfoEntity.setRefreshToken(refreshToken);
				userInfoEntity.setPhoneNo(userAccount);
				// Passes true here; the audit-success handler calls the same method with false and
				// the same entity.
				DocInfoManager.getInstance().loadDocAndUser(true,UserLoginActivity.this, userInfoEntity);

			}

			@Override
			public void onFail(String code, String desc) {
				cancelProgressDialog();
			}

		});
	}

	/**
	 * 短信验证码计时器
	 */
	public class SmsCodeTimer extends CountDownTimer {
		/**
		 * Runs as an inner class, so its callbacks write the activity's countdown fields and SMS
		 * button directly.
		 */
		public SmsCodeTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			isOnTick = false;
			smsLeftSecond = 0;
			userSmsCodeText.setText(getResources().getString(R.string.wellebex_user_reg_send_sms));
			setSmsCodeEnable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			isOnTick = true;
			// The cast applies before the division, so milliseconds become an int first; for
			// example, 59987 gives 59 and the label reads the send text followed by "59".
			int second = (int) millisUntilFinished / 1000;
			smsLeftSecond = second;
			StringBuffer stringBuffer = new StringBuffer(getResources().getString(R.string.wellebex_user_reg_send_sms)).append(String.valueOf(second));
			userSmsCodeText.setText(stringBuffer);
			// Disabling on every tick keeps the button off even if something re-enabled it during
			// the countdown.
			setSmsCodeEnable(false);
		}
	}

	/**
	 * 语音验证码计时器
	 */
	public class VoiceCodeTimer extends CountDownTimer {
		/**
		 * Unlike the SMS timer, it leaves isOnTick and the SMS label unchanged; it only tracks
		 * voiceLeftSeconds and toggles the SMS button.
		 */
		public VoiceCodeTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			voiceLeftSeconds = 0;
			setSmsCodeEnable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			int second = (int) millisUntilFinished / 1000;
			voiceLeftSeconds = second;
			setSmsCodeEnable(false);
		}
	}

	/**
	 * 发送短信验证码
	 */
	private void sendSmsCode() {
		// Reads the number without validating it here; the request and the countdown start run
		// only after the server reports success.
		userAccount = userCeAccount.getText().toString().trim();
		showProgressDialog(this);
		UserRequestManager.sendSmsCodeForLogin(this, userAccount, new IHttpRequestListener<Boolean>() {
			@Override
			public void onSuccess(Boolean ret, List<Boolean> array, String desc) {
				cancelProgressDialog();
				userSmsCodeText.setEnabled(false);
				if (messageCodeCount == null) {
					// Created with 60 s total and 1 s ticks on the first successful send; onFail
					// only closes the dialog, so the button stays usable.
					messageCodeCount = new SmsCodeTimer(60 * 1000, 1000);
				}
				messageCodeCount.start();
			}

			@Override
			public void onFail(String code, String desc) {
				cancelProgressDialog();
			}
		});
	}

	/**
	 * 发送语音验证码登录
	 */
	private void sendVoiceCode() {
		// An empty number and an invalid number are rejected separately, each with its own hint
		// and with focus moved back to the number field.
		userAccount = userCeAccount.getText().toString().trim();
		if (StringUtil.isEmpty(userAccount)) {
			ToastHelper.show(this, getString(R.string.wellebex_user_login_user_input_hint));
			userCeAccount.requestFocus();
			return;
		}
		if (!ValidateUtil.isMobile(userAccount)) {
			ToastHelper.show(this, getString(R.string.wellebex_user_phone_error_hint));
			userCeAccount.requestFocus();
			return;
		}
		// A voice request goes out only when neither countdown is running; otherwise a dialog
		// shows the seconds left.
		if (!isOnTick && voiceLeftSeconds <= 0) {
			showProgressDialog(this);
			UserRequestManager.sendVoiceCodeForLogin(this, userAccount, new IHttpRequestListener<Boolean>() {
				@Override
				public void onSuccess(Boolean ret, List<Boolean> array, String desc) {
					cancelProgressDialog();
					if (voiceCodeCount == null) {
						voiceCodeCount = new VoiceCodeTimer(60 * 1000, 1000);
					}
					voiceCodeCount.start();

					// When the notice is already cached it is shown at once, and the return skips
					// the parameter request.
					if (!StringUtil.isEmpty(voiceCodeTip)) {
						new MaterialDialog.Builder(UserLoginActivity.this).theme(Theme.LIGHT).content(voiceCodeTip)
								.positiveText(R.string.wellebex_common_sure_hint).positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive)).show();
						return;
					}

					// First fetch of the VOICE_VCODE_TITLE parameter: a non-empty value is cached
					// and shown, and a failure is ignored, so the next successful send tries
					// again.
					AppSystemRequestManager.loadSysParam(UserLoginActivity.this, false, SystemEnums.ParamCode.VOICE_VCODE_TITLE.getParamCode(), null,
							new IHttpRequestListener<SysParamRes>() {
								@Override
								public void onSuccess(SysParamRes ret, List<SysParamRes> array, String desc) {
									if (ret != null) {
										voiceCodeTip = ret.getParamValue();
										if (!StringUtil.isEmpty(voiceCodeTip)) {
											new MaterialDialog.Builder(UserLoginActivity.this).theme(Theme.LIGHT).content(voiceCodeTip)
													.positiveText(R.string.wellebex_common_sure_hint).positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive)).show();
										}
									}
								}

								@Override
								public void onFail(String code, String desc) {
								}
							});
				}

				@Override
				public void onFail(String code, String desc) {
					cancelProgressDialog();
				}
			});
		} else {
			// The SMS countdown takes priority; for example, with the SMS timer at 42 the dialog
			// reports 42 even if a voice countdown also runs.
			int leftSeconds = isOnTick ? smsLeftSecond : voiceLeftSeconds;
			new MaterialDialog.Builder(this).theme(Theme.LIGHT).content(getString(R.string.wellebex_user_voice_code_waite_hint, String.valueOf(leftSeconds)))
					.positiveText(R.string.wellebex_common_sure_hint).positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive)).show();
		}

	}

	/**
	 * 验证是否符合注册验证规则
	 * 
	 * @return true 符合,false 不符合
	 */
	private boolean checkValidity() {
		// Validates in order: mobile format, then a non-empty code, then network. It returns true
		// only when all three pass, and as a side effect it updates the two fields that
		// singleLoginHttp sends.
		userAccount = userCeAccount.getText().toString().trim();
		smsCode = userCeSmsCode.getText().toString().trim();

		if (!ValidateUtil.isMobile(userAccount)) {
			ToastHelper.show(this, getString(R.string.wellebex_user_phone_error_hint));
			userCeAccount.requestFocus();
		} else if (!StringUtil.isEmpty(smsCode)) {
			if (AndroidUtils.isNetworkConnected(this)) {
				return true;
			} else {
				ToastHelper.show(this, getString(R.string.wellebex_user_no_net_hint));
			}
		} else {
			ToastHelper.show(this, getString(R.string.wellebex_user_sms_code_empty_hint));
			userCeSmsCode.requestFocus();
		}
		return false;
	}

	/**
	 * Enabled state and text colour change together, so the colour always shows whether the SMS
	 * button will respond.
	 */
	private void setSmsCodeEnable(boolean enable) {
		userSmsCodeText.setEnabled(enable);
		if (enable) {
			userSmsCodeText.setTextColor(getResources().getColor(R.color.wellebex_selector_user_send_sms_textcolor));
		} else {
			userSmsCodeText.setTextColor(getResources().getColor(R.color.wellebex_app_color_26_black));
		}
	}

	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Runs after every edit in either field, re-reading both values.
			userAccount = userCeAccount.getText().toString().trim();
            smsCode = userCeSmsCode.getText().toString().trim();
			// Example: a valid number with a code of "" or only spaces disables login; a valid
			// number with "1234" enables it.
			if (StringUtil.isBlank(userAccount) || StringUtil.isBlank(smsCode) || (!ValidateUtil.isMobile(userAccount))) {
				beginUseBtn.setEnabled(false);
			} else {
				beginUseBtn.setEnabled(true);
			}

			if (!ValidateUtil.isMobile(userAccount)) {
				setSmsCodeEnable(false);
			} else {
				// With a valid number, the SMS button comes back only when no SMS countdown is
				// running.
				setSmsCodeEnable(!isOnTick);
			}
		}
	};

	@Override
	public void finish() {
		super.finish();
		// Adds the exit animation each time the screen closes, including after a successful IM
		// login.
		overridePendingTransition(R.anim.wellebex_anim_stick, R.anim.wellebex_anim_slide_bottom_out);
	}
	
	/**
	 * Passes the event's account first and its token second; loginImServer hands them on in that
	 * same order to loginWithCredentials.
	 */
	public void onEventMainThread(ImLoginEvent imLoginEvent) {
		if (imLoginEvent != null) {
			loginImServer(imLoginEvent.getAccount(), imLoginEvent.getToken());
		}
	}
	
	/**
	 * 登录IM服务
	 */
	private void loginImServer(String token, String userId) {
		// Closes the progress dialog left open by singleLoginHttp. On success it opens the main
		// screen and closes this one; on failure it toasts the callback's message, or the generic
		// hint when that message is empty.
		ChatManager.getInstance().loginWithCredentials(token, userId, new ResultCallback() {
			@Override
			public void onResult(boolean success, String desc) {
				cancelProgressDialog();
				if (success) {
					// 打开首页Main页面
					openNewActivity(MainActionContants.ACTION_MAIN_MAIN.val());
					finish();
				} else {
					String errorHint;
					if (!TextUtils.isEmpty(desc)) {
						errorHint = desc;
					} else {
						errorHint = getString(R.string.wellebex_user_login_fail_hint);
					}
					ToastHelper.show(UserLoginActivity.this, errorHint);
				}
			}
		});
	}
	
	public void onEventMainThread(AuditStatusHolder auditStatusHolder) {
		// Reuses userInfoEntity, which is set only after a successful code login on this screen;
		// before that, null is passed.
		if (auditStatusHolder.getAuditStatus() == AcResultEnum.AUDIT_SUCESS) {
			DocInfoManager.getInstance().loadDocAndUser(false,this, userInfoEntity);
		}
	}

	@Override
	public void onUserLogin() {
		// A login reported through IUserStatusListener closes this screen.
		finish();
	}

	@Override
	public void onUserLogout() {

	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Hands the system result to PermissionUtils, which dispatches to mPermissionGrant under
		// the same request code.
		PermissionUtils.handleRequestResult(this, requestCode, permissions, grantResults, mPermissionGrant);
	}
}
