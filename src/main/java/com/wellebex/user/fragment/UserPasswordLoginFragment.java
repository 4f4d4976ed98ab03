/*
 * Logs the user in with a phone number and password. Validated input is exchanged over HTTP for
 * access and refresh tokens, which are stored and handed to DocInfoManager together with a new
 * user entity. Later steps arrive as EventBus events: an IM login event triggers the chat-server
 * login, which opens the main screen and finishes the activity on success. An audit-success event
 * reloads the doctor and user data. A progress dialog opens with the token request and is closed
 * on token failure or in the IM login callback.
 */
package com.wellebex.user.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.app.AppManager;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.MainActionContants;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.event.ImLoginEvent;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.multimedia.listener.ImLoginCallback;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.entity.UserInfoEntity;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.netbus.v1.response.user.UserAccessTokenRes;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.user.R;
import com.wellebex.user.enums.AcResultEnum;
import com.wellebex.user.event.AuditStatusHolder;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 功能介绍：密码登录
 */
public class UserPasswordLoginFragment extends WellebexBaseFragment{


    @InjectView
    private CustomEditText userCeAccount;

    @InjectView
    private CustomEditText userPasswordEditText;

    @InjectView
    private TextView userForgetPasswordText;
    @InjectView
    private TextView beginUseBtn;//开始使用按钮

    /**
     * userAccount and userPassword are refreshed from the inputs by checkValidity and by the text
     * watcher, and singleLoginHttp sends these values.
     */
    private String userAccount;
    private String userPassword;
    private String accessToken;
    private String refreshToken;
    private UserInfoEntity userInfoEntity;

    /**
     * Checks run in order: phone format, then a non-blank password, then network. The first
     * failure shows a toast and returns false. Focus moves to the field at fault, but not when the
     * network is down.
     */
    private boolean checkValidity() {
        userAccount = userCeAccount.getText().toString().trim();
        userPassword = userPasswordEditText.getText().toString().trim();
        if (!InputValidator.isPhoneNumber(userAccount)) {
            ToastHelper.show(mParent, getResources().getString(R.string.wellebex_user_phone_error_hint));
            userCeAccount.requestFocus();
        } else if (StringUtils.isBlank(userPassword)) {
            ToastHelper.show(mParent, getResources().getString(R.string.wellebex_user_login_password_input_hint));
            userPasswordEditText.requestFocus();
        } else if (AndroidUtils.isNetworkConnected(mParent)) {
            return true;
        } else {
            ToastHelper.show(mParent, getResources().getString(R.string.wellebex_user_no_net_hint));
        }
        return false;
    }


    private void initViewData() {

        // initLayout runs this before the text watcher is attached, so a login name filled in
        // below does not enable the button; it stays disabled until the user edits a field.
        beginUseBtn.setEnabled(false);

        try {
            Bundle bundle = getArguments();
            String userLoginName = null;
            // The login name comes from the "userLoginName" argument first, then from the saved
            // phone in the "wellebexUser" preferences. If neither exists, the field is set to null
            // text.
            if(bundle != null){
                userLoginName = bundle.getString("userLoginName");
            }
            if (TextUtils.isEmpty(userLoginName)) {
                SharedPreferences preferences = mParent.getSharedPreferences("wellebexUser", Context.MODE_PRIVATE);
                userLoginName = preferences.getString("wellebexUserPhone", null);
            }
            userCeAccount.setText(userLoginName);
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logError(e);
        }
    }

    private void initViewOnClickListener() {
        beginUseBtn.setOnClickListener(new SafeClickListener() {
            @SuppressWarnings("static-access")
            @Override
            public void onSingleClick(View v) {
                // 收起软键盘
                CommonUtils.hideSoftInput(mParent);

                // Validation also copies the trimmed inputs into the fields that singleLoginHttp
                // sends.
                if (!checkValidity()) {
                    return;
                }
                singleLoginHttp();
            }
        });

        userCeAccount.addTextChangedListener(textWatcher);
        userPasswordEditText.addTextChangedListener(textWatcher);

        // The underline flag is added to the paint's existing flags.
        userForgetPasswordText.getPaint().setFlags(userForgetPasswordText.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        userForgetPasswordText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                RequestParams2 params = new RequestParams2();
                params.put("userBizType", UserEnums.UserBizType.Forget.getCode());
                mParent.openNewActivity(UserActionContants.ACTION_USER_FORGET.val(),params);
            }
        });
    }

    /**
     * Both input fields share this watcher, and it re-reads both fields after every edit rather
     * than only the one that changed.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            userAccount = userCeAccount.getText().toString().trim();
            userPassword = userPasswordEditText.getText().toString().trim();

            // The button is enabled only when both fields are non-empty and the account passes the
            // phone check; network is checked later, on click.
            if (StringUtils.isEmpty(userAccount) || StringUtils.isEmpty(userPassword)||!InputValidator.isPhoneNumber(userAccount)) {
                beginUseBtn.setEnabled(false);
                return;
            }
            beginUseBtn.setEnabled(true);
        }
    };


    /**
     * The second argument is passed as the credential; onEventMainThread supplies the event's
     * token here.
     */
    private void loginImServer(String userPhoneNo,String userPass) {
        ChatManager.getInstance().loginWithCredentials(userPhoneNo, userPass, new ImLoginCallback() {
            @Override
            public void onResult(boolean success, String errMsg) {
                // The progress dialog opened in singleLoginHttp stays up after the token succeeds
                // and is closed here, whatever the result.
                mParent.cancelProgressDialog();
                if (success) {
                    //跳转主页
                    mParent.openNewActivity(MainActionContants.ACTION_MAIN_MAIN.val());
                    // Finishing the activity after opening the main screen means back navigation
                    // does not return to login.
                    mParent.finish();
                } else {
                    // The server's message is preferred; a null or empty one falls back to the
                    // generic login-failure text.
                    String hint = TextUtils.isEmpty(errMsg) ?  getString(R.string.wellebex_user_login_fail_hint): errMsg;
                    ToastHelper.show(mParent, hint);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hs_user_fragment_password_login;
    }

    @Override
    protected void initLayout() {
        EventBus.getDefault().register(this);
        initViewData();
        initViewOnClickListener();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(ImLoginEvent loginEvent) {
        // A null event is ignored.
        if(loginEvent!=null){
            loginImServer(loginEvent.getAccount(), loginEvent.getToken());
        }
    }

    /**
     * 获取access_token
     */
    private void singleLoginHttp() {
        mParent.showProgressDialog(mParent,getString(R.string.wellebex_user_net_request_hint));
        UserRequestManager.getPasswordAccessTokenRes(mParent, userAccount, userPassword,
                new IHttpRequestListener<UserAccessTokenRes>() {

                    @Override
                    public void onSuccess(UserAccessTokenRes accessToken, List<UserAccessTokenRes> list, String token) {
                        // A successful response with no body counts as a failed login: the dialog
                        // is closed and a toast is shown.
                        if (accessToken == null) {
                            mParent.cancelProgressDialog();
                            ToastHelper.show(mParent,R.string.wellebex_user_login_fail_hint);
                            return;
                        }

                        UserPasswordLoginFragment.this.accessToken = accessToken.getAccess_token();
                        UserPasswordLoginFragment.this.refreshToken = accessToken.getRefresh_token();
                        // The tokens are registered with WellebexUserManager before the user
                        // entity is built, and the entity is given the same values.
                        WellebexUserManager.setUserToken(UserPasswordLoginFragment.this.accessToken, UserPasswordLoginFragment.this.refreshToken);

                        userInfoEntity = new UserInfoEntity();

                        userInfoEntity.setToken(UserPasswordLoginFragment.this.accessToken);
                        userInfoEntity.setRefreshToken(UserPasswordLoginFragment.this.refreshToken);
                        userInfoEntity.setPhoneNo(userAccount);

                        // The dialog is still showing at this point; it stays open until the IM
                        // login callback closes it.
                        DocInfoManager.getInstance().loadDocAndUser(true,mParent,userInfoEntity);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Only the dialog is closed here; this fragment shows no message of its
                        // own for a failed token request.
                        mParent.cancelProgressDialog();
                    }
                });
    }

    //认证完成
    public void onEventMainThread(AuditStatusHolder event) {
        // Reuses the entity from the last successful token request in this fragment, this time
        // passing false instead of true.
        if(event.getAuditStatus() == AcResultEnum.AUDIT_SUCESS){
            DocInfoManager.getInstance().loadDocAndUser(false, mParent, userInfoEntity);
        }
    }
}
