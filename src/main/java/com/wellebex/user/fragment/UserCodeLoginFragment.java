/*
 * Runs a login screen that signs in with a phone number and an SMS code. One text watcher on both
 * fields enables the login and send-SMS buttons only for a valid phone number. Two 60-second
 * countdown timers limit how often SMS and voice codes can be requested, and they share isOnTick,
 * smsLeftSecond and voiceLeftSeconds with the watcher and the voice-code guard. A successful code
 * check stores the access and refresh tokens and hands a user entity to DocInfoManager. When an
 * ImLoginEvent later arrives over EventBus, the IM login runs and, on success, opens the main
 * screen and finishes the host. EventBus registration in initLayout is paired with unregistration
 * and timer cancellation in onDestroy.
 */
package com.wellebex.user.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.wellebex.base.activity.base.BaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.MainActionContants;
import com.wellebex.bridge.contants.MenuActionContants;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.event.ImLoginEvent;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.app.AppManager;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.manager.ActivityManager;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.callback2.ResultCallback;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.entity.UserInfoEntity;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.netbus.v1.response.user.UserAccessTokenRes;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.wellebex.user.R;
import com.wellebex.user.enums.AcResultEnum;
import com.wellebex.user.event.AuditStatusHolder;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 验证码登录
 */

public class UserCodeLoginFragment extends WellebexBaseFragment {

    @InjectView
    private CustomEditText userCeAccount;
    @InjectView
    private CustomEditText userCeSmsCode;
    @InjectView
    private TextView userSmsCodeText;
    @InjectView
    private TextView userTvVoiceCode;
    @InjectView
    private TextView beginUseBtn;
    @InjectView
    private View debugSpace;

    /**
     * The watcher, checkValidity and both send methods refresh userAccount from the trimmed field
     * text; singleLoginHttp relies on the values checkValidity has just written.
     */
    private String userAccount;
    private String smsCode;
    /**
     * Read by sendVoiceCode so its wait dialog can show the SMS countdown while that countdown
     * runs.
     */
    private int smsLeftSecond; // 短信验证码倒计时剩余秒数
    private String accessToken;
    private String refreshToken;
    /**
     * lastClickTime and curClickTimes track a streak of quick taps on debugSpace; both only matter
     * in debug builds.
     */
    private long lastClickTime; // 上次点击的时间
    private int curClickTimes; // 连续点击次数
    /**
     * Hints start at GOAL_COUNT - 3, so with 5 the toast appears from the second quick tap.
     */
    private static final int GOAL_COUNT = 5; // 点击次数为5可以进入开发者模式
    private SmsCodeTimer messageCodeCount = null;// 短信验证码倒计时
    private VoiceCodeTimer voiceCodeCount = null; // 语音验证码倒计时
    /**
     * Set true on every SMS tick and false on finish; the watcher reads it so typing does not
     * re-enable the SMS button mid-countdown.
     */
    private boolean isOnTick = false; // 短信验证码是否在倒计时中
    /**
     * Any value above zero makes sendVoiceCode show a wait dialog instead of sending another
     * request.
     */
    private int voiceLeftSeconds; // 语音验证码倒计时剩余秒数
    /**
     * Cached after the first successful fetch, so later voice sends show the dialog without
     * another request.
     */
    private String voiceCodeTip; // 语音验证码获取提示
    /**
     * Kept after a successful code login so the audit-success event can reload with the same
     * entity.
     */
    private UserInfoEntity userInfoEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.hs_user_fragment_code_login;
    }

    @Override
    protected void initLayout() {

        // Must be balanced by the unregister in onDestroy; the two onEventMainThread handlers
        // below receive the events. Listeners are attached before initViewData, so its setText
        // already runs through the watcher.
        EventBus.getDefault().register(this);
        // 页面控件添加监听
        initViewOnClickListener();
        // 初始化视图数据
        initViewData();
        // 登录Activity唯一；
        ActivityManager.getActivityManager().only(getResources()
                .getString(R.string.wellebex_activity_user_login_a1));

    }

    /**
     * Prefills the account field from the "userLoginName" argument. If that is missing or empty,
     * it uses the phone saved under "wellebexUser"/"wellebexUserPhone". The login button starts
     * disabled, and the empty code field keeps it that way even after the watcher runs.
     */
    private void initViewData() {
        beginUseBtn.setEnabled(false);
        try {
            Bundle bundle = getArguments();
            String userLoginName = null;
            if (bundle != null) {
                userLoginName = bundle.getString("userLoginName");
            }
            if (TextUtils.isEmpty(userLoginName)) {
                SharedPreferences pf = mParent.getSharedPreferences("wellebexUser",
                        Context.MODE_PRIVATE);
                userLoginName = pf.getString("wellebexUserPhone", null);
            }
            userCeAccount.setText(userLoginName);
            // This runs after the watcher fired from setText, and enables the SMS button only for
            // a name that passes the phone check.
            if (!TextUtils.isEmpty(userLoginName) && InputValidator.isPhoneNumber(userLoginName.trim())) {
                setSmsCodeEnable(true);
            }
        } catch (Exception e) {
            AppManager.getInstance().getLogger().error(e);
        }
    }

    private void initViewOnClickListener() {
        beginUseBtn.setOnClickListener(new SafeClickListener() {

            @Override
            public void onSingleClick(View v) {
                // 校验输入后登录
                CommonUtils.hideSoftInput(mParent);
                // checkValidity also refreshes userAccount and smsCode, which singleLoginHttp then
                // sends.
                if (checkValidity()) {
                    singleLoginHttp();
                }
            }
        });

        // debug版本可以通过快点5次进入开发者模式。
        if (AppManager.getInstance().isDebug()) {
            debugSpace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps closer than 500 ms extend the streak and anything slower restarts it at
                    // 1; the first tap always restarts because lastClickTime starts at 0. For
                    // example, taps at 0, 300 and 600 ms give a count of 3, so the toast reads 2
                    // more taps. Counts 2–4 show the hint, and count 5 opens the debug menu and
                    // resets to 1.
                    long currentTime = System.currentTimeMillis();
                    long interval = currentTime - lastClickTime;
                    lastClickTime = currentTime;
                    if (interval > 0 && interval < 500) {
                        curClickTimes++;
                    } else {
                        curClickTimes = 1;
                    }
                    if (curClickTimes >= GOAL_COUNT - 3 && curClickTimes < GOAL_COUNT) {
                        ToastHelper.show(mParent, "再点" + (GOAL_COUNT - curClickTimes) + "次进入开发者模式");
                    } else if (curClickTimes == GOAL_COUNT) {
                        curClickTimes = 1;
                        mParent.openNewActivity(MenuActionContants.ACTION_MENU_DEBUG.val());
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
        // ORs the underline flag into the existing paint flags so other flags are kept.
        userTvVoiceCode.getPaint().setFlags(userTvVoiceCode.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); // 添加下划线
        // The SMS button starts disabled; only a valid phone number, through the watcher or
        // initViewData, enables it.
        setSmsCodeEnable(false);

        // One watcher on both fields means any edit re-evaluates both buttons together.
        userCeAccount.addTextChangedListener(textWatcher);
        userCeSmsCode.addTextChangedListener(textWatcher);
        userTvVoiceCode.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                sendVoiceCode();
            }
        });
    }

    /**
     * 登录IM Server
     *
     * @param account
     * @param token
     */
    private void loginImServer(String account, String token) {
        // Closes the progress dialog that singleLoginHttp left open, in both outcomes. On failure
        // it shows the server's message, or a default hint when that is empty.
        ChatManager.getInstance().loginWithCredentials(account, token, new ResultCallback() {
            @Override
            public void onResult(boolean success, String errorMessage) {
                mParent.cancelProgressDialog();
                if (success) {
                    // 登录成功 跳转主页
                    mParent.openNewActivity(MainActionContants.ACTION_MAIN_MAIN.val());
                    mParent.finish();
                } else {
                    String tipError = TextUtils.isEmpty(errorMessage) ? getString(R.string.wellebex_user_login_fail_hint)
                            : errorMessage;
                    ToastHelper.show(mParent, tipError);
                }
            }
        });
    }


    /**
     * 状态改变监视器
     */

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The login button needs a non-blank account that is a phone number and a non-blank
            // code. The SMS button depends only on phone validity and on isOnTick, so an SMS
            // countdown keeps it disabled while the user types.
            userAccount = userCeAccount.getText().toString().trim();
            smsCode = userCeSmsCode.getText().toString().trim();
            if (StringUtils.isBlank(userAccount) || StringUtils.isBlank(smsCode) || !InputValidator.isPhoneNumber(userAccount)) {
                beginUseBtn.setEnabled(false);
            } else {
                beginUseBtn.setEnabled(true);
            }
            if (!InputValidator.isPhoneNumber(userAccount)) {
                setSmsCodeEnable(false);
            } else {
                setSmsCodeEnable(!isOnTick);
            }
        }
    };

    /**
     * Checks, in order, the phone format, a non-empty code, then network connectivity, and returns
     * true only when all three pass. The first two failures show a toast and move focus to the
     * failing field; a missing network only shows a toast.
     */
    private boolean checkValidity() {
        userAccount = userCeAccount.getText().toString().trim();
        smsCode = userCeSmsCode.getText().toString().trim();
        if (!InputValidator.isPhoneNumber(userAccount)) {
            ToastHelper.show(mParent, getResources().getString(R.string.wellebex_user_phone_error_hint));
            userCeAccount.requestFocus();
        } else if (StringUtils.isEmpty(smsCode)) {
            ToastHelper.show(mParent, getResources().getString(R.string.wellebex_user_sms_code_empty_hint));
            userCeSmsCode.requestFocus();
        } else if (AndroidUtils.isNetworkConnected(mParent)) {
            return true;
        } else {
            ToastHelper.show(mParent, getResources().getString(R.string.wellebex_user_no_net_hint));
        }
        return false;
    }

    /******************************************
     * 获取验证码 *
     ******************************************/

    /**
     * 发送短信验证码
     */
    private void sendSmsCode() {
        // Does not validate the number itself; it relies on the SMS button being enabled only for
        // a valid phone number.
        userAccount = userCeAccount.getText().toString().trim();
        mParent.showProgressDialog(mParent);
        UserRequestManager.sendSmsCodeForLogin(mParent, userAccount, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result, List<Boolean> list, String s) {
                mParent.cancelProgressDialog();
                // 设置短信按钮不可点击 并记录记录倒计时剩余秒数
                userSmsCodeText.setEnabled(false);

                // The timer is created once, with a 60 000 ms span and 1 000 ms ticks, and later
                // sends call start again on the same instance.
                if (messageCodeCount == null) {
                    messageCodeCount = new SmsCodeTimer(60000, 1000);
                }
                messageCodeCount.start();
            }

            @Override
            public void onFail(String s, String s1) {
                mParent.cancelProgressDialog();

            }
        });
    }

    private void sendVoiceCode() {
        userAccount = userCeAccount.getText().toString().trim();
        // Validates emptiness first and format second, focusing the account field on either
        // failure, because the voice link itself is never disabled.
        if (TextUtils.isEmpty(userAccount)) {
            ToastHelper.show(mParent, getResources().getString(R.string.wellebex_user_login_user_input_hint));
            userCeAccount.requestFocus();
        } else {
            if (!InputValidator.isPhoneNumber(userAccount)) {
                ToastHelper.show(mParent, getResources().getString(R.string.wellebex_user_phone_error_hint));
                userCeAccount.requestFocus();
            } else {
                // A request goes out only when neither the SMS countdown nor the voice countdown
                // is running. Otherwise the dialog shows the remaining SMS seconds if that timer
                // is running, or the voice seconds if not. For example, with SMS at 42 s it shows
                // 42.
                if (!isOnTick && voiceLeftSeconds <= 0) {
                    mParent.showProgressDialog(mParent);
                    UserRequestManager.sendVoiceCodeForLogin(mParent, userAccount, new IHttpRequestListener<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result, List<Boolean> list, String s) {
                            mParent.cancelProgressDialog();
                            if (voiceCodeCount == null) {
                                // Each voice tick disables the SMS button, so no SMS can be
                                // requested during the voice countdown.
                                voiceCodeCount = new VoiceCodeTimer(60000, 1000);
                            }
                            voiceCodeCount.start();
                            if (!TextUtils.isEmpty(voiceCodeTip)) {
                                new MaterialDialog.Builder(mParent).theme(Theme.LIGHT)
                                        .content(voiceCodeTip)
                                        .positiveText(R.string.wellebex_common_sure_hint)
                                        .positiveColor(mParent.getResources().getColor(R.color.wellebex_app_color_dialog_positive)).show();
                            } else {
                                // 获取语音验证码提示并显示
                                AppSystemRequestManager.loadSysParam(mParent, false, SystemEnums.ParamCode.VOICE_VCODE_TITLE.getParamCode(), null,
                                        new IHttpRequestListener<SysParamRes>() {
                                            @Override
                                            public void onSuccess(SysParamRes res, List<SysParamRes> list, String s) {
                                                if (res != null) {
                                                    voiceCodeTip = res.getParamValue();
                                                    if (!StringUtils.isEmpty(voiceCodeTip)) {
                                                        new MaterialDialog.Builder(mParent).theme(Theme.LIGHT)
                                                                .content(voiceCodeTip)
                                                                .positiveText(R.string.wellebex_common_sure_hint)
                                                                .positiveColor(mParent.getResources().getColor(R.color.wellebex_app_color_dialog_positive)).show();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFail(String s, String s1) {

                                            }
                                        });
                            }
                        }

                        @Override
                        public void onFail(String s, String s1) {
                            mParent.cancelProgressDialog();
                        }
                    });
                } else {
                    int second = isOnTick ? smsLeftSecond : voiceLeftSeconds;
                    new MaterialDialog.Builder(mParent).theme(Theme.LIGHT)
                            .content(getString(R.string.wellebex_user_voice_code_waite_hint, String.valueOf(second)))
                            .positiveText(R.string.wellebex_common_sure_hint)
                            .positiveColor(mParent.getResources().getColor(R.color.wellebex_app_color_dialog_positive)).show();
                }
            }
        }
    }

    /**
     * 获取短信验证码，设置发送短信按钮可用状态
     *
     * @param isEnable true 可用 false不可用
     */
    private void setSmsCodeEnable(boolean isEnable) {
        // Enabled uses the selector colour list for pressed states; disabled uses one fixed
        // colour.
        userSmsCodeText.setEnabled(isEnable);
        if (isEnable) {
            userSmsCodeText
                    .setTextColor(getResources().getColorStateList(
                            R.color.wellebex_selector_user_send_sms_textcolor));
        } else {
            userSmsCodeText.setTextColor(getResources().getColor(
                            R.color.wellebex_app_color_26_black));
        }
    }

    /******************************************
     * 短信验证码登录 *
     ******************************************/
    private void singleLoginHttp() {
        // On success the dialog stays open until loginImServer's callback closes it. Only a null
        // response or a failure closes it here.
        mParent.showProgressDialog(mParent, getResources().getString(R.string.wellebex_user_net_request_hint));

        UserRequestManager.getVerificationAccessTokenRes(mParent, userAccount, smsCode,
                new IHttpRequestListener<UserAccessTokenRes>() {

                    @Override
                    public void onSuccess(UserAccessTokenRes userAccessTokenRes,
                                          List<UserAccessTokenRes> userAccessTokenRes2, String s) {
                        if (userAccessTokenRes == null) {
                            mParent.cancelProgressDialog();
                            ToastHelper.show(mParent, R.string.wellebex_user_login_fail_hint);
                            return;
                        }
                        // 登录成功
                        accessToken = userAccessTokenRes.getAccess_token();
                        refreshToken = userAccessTokenRes.getRefresh_token();

                        // The tokens are stored globally before the user entity is built. The
                        // entity carries them plus the phone number into DocInfoManager.
                        WellebexUserManager.setUserToken(accessToken, refreshToken);
                        userInfoEntity = new UserInfoEntity();
                        userInfoEntity.setToken(accessToken);
                        userInfoEntity.setRefreshToken(refreshToken);
                        userInfoEntity.setPhoneNo(userAccount);
                        DocInfoManager.getInstance().loadDocAndUser(true, mParent, userInfoEntity);
                    }

                    @Override
                    public void onFail(String s, String s1) {
                        mParent.cancelProgressDialog();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Cancelling the timers stops their tick and finish callbacks from touching this
        // fragment's views after destruction.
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

    /**
     * 短信验证码发送倒计时类
     */
    private class SmsCodeTimer extends CountDownTimer {
        public SmsCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Clears the countdown state so the watcher and sendVoiceCode allow new requests, and
            // restores the plain button label.
            isOnTick = false;
            smsLeftSecond = 0;
            userSmsCodeText.setText(getResources().getString(
                    R.string.wellebex_user_reg_send_sms));
            setSmsCodeEnable(InputValidator.isPhoneNumber(userCeAccount.getText().toString().trim()));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            isOnTick = true;
            // 记录剩余秒数
            smsLeftSecond = (int) millisUntilFinished / 1000;
            StringBuffer str = new StringBuffer(getResources().getString(
                    R.string.wellebex_user_reg_send_sms)).append(String.valueOf(smsLeftSecond));
            userSmsCodeText.setText(str);
            setSmsCodeEnable(false);
        }
    }

    /**
     * 语音验证码发送倒计时类
     */
    public class VoiceCodeTimer extends CountDownTimer {

        public VoiceCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Resetting to zero lets sendVoiceCode send again.
            voiceLeftSeconds = 0;
            // The SMS button is enabled on finish only when the account is a valid phone number.
            setSmsCodeEnable(InputValidator.isPhoneNumber(userCeAccount.getText().toString().trim()));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Truncated to whole seconds, like smsLeftSecond. This value is what the wait dialog
            // shows.
            voiceLeftSeconds = (int) millisUntilFinished / 1000;
            setSmsCodeEnable(false);
        }
    }

    // IM登录事件
    public void onEventMainThread(ImLoginEvent imLoginEvent) {
        // A null event is ignored. Otherwise the account and token carried by the event are used
        // for the IM login.
        if (imLoginEvent != null) {
            loginImServer(imLoginEvent.getAccount(), imLoginEvent.getToken());
        }
    }

    // 用户审核成功后重新加载用户信息
    public void onEventMainThread(AuditStatusHolder status) {
        // Only AUDIT_SUCESS triggers a reload, with the flag false and the entity saved at login;
        // other statuses are ignored.
        if (status.getAuditStatus() == AcResultEnum.AUDIT_SUCESS) {
            DocInfoManager.getInstance().loadDocAndUser(false, mParent, userInfoEntity);
        }
    }
}
