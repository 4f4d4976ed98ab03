/*
 * Sets or resets the account password after the phone-code step, then signs the user in. The Next
 * button hides the keyboard and runs local checks, and setPasswordHttp sends phone, password and
 * code. On success the returned auto-login token is exchanged for access and refresh tokens, which
 * are saved and used to fetch the user profile that goes to DocInfoManager. The fragment listens
 * on EventBus for ImLoginEvent and, on receiving one, logs into the chat service and opens the
 * main screen. One progress dialog stays open across this chain, and each failure branch shown and
 * the chat-login result close it.
 */
package com.wellebex.user.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.contants.MainActionContants;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.event.ClassTypeEvent;
import com.wellebex.bridge.event.ImLoginEvent;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.multimedia.callback2.ResultCallback;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.entity.UserInfoEntity;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.request.UserCenterRequestManager;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.netbus.v1.response.user.UserAccessTokenRes;
import com.wellebex.netbus.v1.response.user.UserInfoRes;
import com.wellebex.netbus.v1.response.user.UserResetPswRes;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.user.R;
import com.wellebex.user.event.LoginSuccessEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 设置密码的页面
 */
public class UserSetPasswordFragment extends WellebexBaseFragment {

    @InjectView
    private CustomEditText userCePassword;
    @InjectView
    private CustomEditText userCePasswordConfirm;
    @InjectView
    private TextView userBtnNext;

    /**
     * Filled by checkValidity from trimmed input and sent by setPasswordHttp.
     */
    private String password;
    private String passwordConfirm;

    /**
     * Code verified on the previous step, sent to the server again together with the new password.
     */
    private String smsCode;
    private String phoneNumber;
    /**
     * Used only to choose the Next button label; defaults to Register when the argument is absent.
     */
    private int callerCode;

    /**
     * Kept in fields so the nested user-info callback can copy both tokens into the
     * UserInfoEntity.
     */
    private String accessToken;
    private String refreshToken;

    IHttpRequestListener<UserResetPswRes> setPasswordListener = new IHttpRequestListener<UserResetPswRes>() {

        @Override
        public void onSuccess(UserResetPswRes entity, List<UserResetPswRes> list, String method) {
            // A null body closes the dialog with no message; otherwise the dialog stays open while
            // the auto-login token is exchanged.
            if (entity != null) {
                String autoLoginToken = entity.getAutoLoginToken();
                UserRequestManager.getAutoLoginAccessTokenRes(mParent, phoneNumber,
                        autoLoginToken, getTokenListener);
            } else {
                mParent.cancelProgressDialog();
            }
        }

        @Override
        public void onFail(String method, String errorString) {
            mParent.cancelProgressDialog();
        }
    };

    IHttpRequestListener<UserAccessTokenRes> getTokenListener = new IHttpRequestListener<UserAccessTokenRes>() {
        @Override
        public void onSuccess(UserAccessTokenRes entity, List<UserAccessTokenRes> list, String method) {
            // A null token response counts as a failed login, so the dialog closes and a failure
            // toast is shown.
            if (entity == null) {
                mParent.cancelProgressDialog();
                Toast.makeText(mParent, getResources().getString(R.string.wellebex_user_login_fail_hint),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            accessToken = entity.getAccess_token();
            refreshToken = entity.getRefresh_token();
            //保存token
            WellebexUserManager.setUserToken(accessToken, refreshToken);
            //获取用户信息
            UserRequestManager.getUserInfoRes(mParent, new IHttpRequestListener<UserInfoRes>() {
                @Override
                public void onSuccess(UserInfoRes entity, List<UserInfoRes> list, String method) {
                    if (entity == null) {
                        mParent.cancelProgressDialog();
                        return;
                    }
                    // Builds the user entity from the stored tokens and the profile fields. This
                    // path does not close the dialog; the callback in loginImServer does.
                    UserInfoEntity userInfoEntity = new UserInfoEntity();
                    userInfoEntity.setToken(accessToken);
                    userInfoEntity.setRefreshToken(refreshToken);
                    userInfoEntity.setUsId(entity.getUsId());
                    userInfoEntity.setPhoneNo(entity.getPhoneNo());
                    userInfoEntity.setNickName(entity.getNickName());
                    userInfoEntity.setHeadPhoto(entity.getHeadPhoto());
                    DocInfoManager.getInstance().loadDocAndUser(true, mParent, userInfoEntity);
                }

                @Override
                public void onFail(String method, String errorString) {
                    mParent.cancelProgressDialog();
                }
            });
        }

        @Override
        public void onFail(String method, String errorString) {
            mParent.cancelProgressDialog();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_user_set_password_a1;
    }

    @Override
    protected void initLayout() {
        // Registers before the bundle check, so it happens on every initLayout and matches the
        // unconditional unregister in onDestroy; without it onEventMainThread would never receive
        // ImLoginEvent.
        EventBus.getDefault().register(this);
        // A missing phone or code leaves the button without a listener, so nothing can be
        // submitted.
        if (getBundleData()) {
            initViewOnClickListener();
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing one toast: password length,
     * confirmation length, equality, then network. For example, two in-range passwords that differ
     * produce only the not-same toast.
     */
    private boolean checkValidity() {
        boolean flag = true;
        // Length bounds are read from integer resources on every check.
        int minPwdLength = getResources().getInteger(R.integer.wellebex_user_pwd_min_length);
        int maxPwdLength = getResources().getInteger(R.integer.wellebex_user_pwd_max_length);

        password = userCePassword.getText().toString().trim();
        passwordConfirm = userCePasswordConfirm.getText().toString().trim();
        if (!InputValidator.isLengthInRange(password, minPwdLength, maxPwdLength)) {
            flag = false;
            Toast.makeText(mParent,
                    getResources().getString(R.string.wellebex_user_password_empty_hint), Toast.LENGTH_SHORT).show();
        } else if (!InputValidator.isLengthInRange(passwordConfirm, minPwdLength, maxPwdLength)) {
            flag = false;
            Toast.makeText(mParent,
                    getResources().getString(R.string.wellebex_user_password_confirm_empty_hint),
                    Toast.LENGTH_SHORT).show();
        } else if (!password.equals(passwordConfirm)) {
            flag = false;
            Toast.makeText(mParent, getResources().getString(R.string.wellebex_user_password_not_same_hint),
                    Toast.LENGTH_SHORT).show();
        } else if (!AndroidUtils.isNetworkConnected(mParent)) {
            flag = false;
            Toast.makeText(mParent, getResources().getString(R.string.wellebex_user_no_net_hint), Toast.LENGTH_SHORT)
                    .show();
        }
        return flag;
    }

    private boolean getBundleData() {
        boolean flag = true;
        Bundle bundle = getArguments();
        if (bundle != null) {
            phoneNumber = bundle.getString("phone");
            smsCode = bundle.getString("smsCode");
            callerCode = bundle.getInt("userBizType",
                    UserEnums.UserBizType.Register.getCode());
        }

        // Phone and code are both required; if either is missing, initLayout skips wiring the
        // button.
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(smsCode)) {
            flag = false;
        }

        return flag;
    }

    /**
     * 设置点击事件
     */
    private void initViewOnClickListener() {
        if (callerCode == UserEnums.UserBizType.Register.getCode()) {
            userBtnNext.setText(getString(R.string.wellebex_user_reg_password_next));
        } else if (callerCode == UserEnums.UserBizType.Forget.getCode()) {
            userBtnNext.setText(getString(R.string.wellebex_user_find_password_next));
        }
        // The button starts disabled; textWatcher enables it once both fields hold non-blank text.
        userBtnNext.setEnabled(false);
        userBtnNext.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View widget) {
                InputMethodManager inputManager = (InputMethodManager) (mParent.getSystemService
                        (Context.INPUT_METHOD_SERVICE));
                // The keyboard is hidden only when an input method is active and a focused view
                // with a window token exists.
                if (inputManager.isActive() && (mParent.getCurrentFocus() != null)) {
                    if (mParent.getCurrentFocus().getWindowToken() != null) {
                        inputManager.hideSoftInputFromWindow(mParent.getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                if (checkValidity()) {
                    setPasswordHttp();
                }
            }
        });
        userCePassword.requestFocus();
        // The same watcher is on both fields, so editing either one re-evaluates the button.
        userCePassword.addTextChangedListener(textWatcher);
        userCePasswordConfirm.addTextChangedListener(textWatcher);
    }

    /*
     * 当输入密码和确认密码时，动态改变按钮的状态
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String passwordText = userCePassword.getText().toString().trim();
            String passwordConfirmText = userCePasswordConfirm.getText().toString().trim();

            // Only emptiness after trimming is checked here; length and match checks wait until
            // Next is clicked.
            if (TextUtils.isEmpty(passwordText) || TextUtils.isEmpty(passwordConfirmText)) {
                userBtnNext.setEnabled(false);
            } else {
                userBtnNext.setEnabled(true);
            }
        }
    };

    /**
     * 设置密码校验相关的逻辑
     */
    private void setPasswordHttp() {
        mParent.showProgressDialog(mParent, getString(R.string.wellebex_user_net_request_hint));
        UserCenterRequestManager.setModifyPswGetBackRes(mParent, phoneNumber, password, smsCode,
                setPasswordListener);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, so no ImLoginEvent reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 接受登录Im事件
     */
    public void onEventMainThread(ImLoginEvent event) {
        // EventBus calls this public method by its name and runs the MainThread variant on the UI
        // thread, so the chat login and its toasts start there.
        if (event != null) {
            loginImServer(event.getAccount(), event.getToken());
        }
    }

    /**
     * 调用登录Im接口
     */
    private void loginImServer(String userName, String psw) {
        ChatManager.getInstance().loginWithCredentials(userName, psw, new ResultCallback() {
            @Override
            public void onResult(boolean isSuccess, String errorMsg) {
                // Closes the progress dialog opened in setPasswordHttp whether the chat login
                // succeeds or fails.
                mParent.cancelProgressDialog();
                if (isSuccess) {
                    // On success it opens the main screen and posts LoginSuccessEvent and
                    // ClassTypeEvent for other subscribers.
                    mParent.openNewActivity(MainActionContants.ACTION_MAIN_MAIN.val());
                    EventBus.getDefault().post(new LoginSuccessEvent());
                    EventBus.getDefault().post(new ClassTypeEvent());
                } else {
                    String failHint = errorMsg;
                    // Falls back to a generic login-failed text when the chat service gives no
                    // message.
                    if (TextUtils.isEmpty(errorMsg)) {
                        failHint = getResources().getString(R.string.wellebex_user_login_fail_hint);
                    }
                    Toast.makeText(mParent, failHint, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
