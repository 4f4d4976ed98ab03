/*
 * First step of signing-password recovery. The Next button is enabled only while the account field
 * holds a number that InputValidator accepts. A click asks the server to send a verification code
 * to that number. On success the send time is cached, the trimmed number is passed to the SMS-code
 * screen under "phone", and this screen closes.
 */
package com.wellebex.user.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.request.CaSignRequest;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.user.R;

import java.util.List;

public class UserCASignForgetPwdPhoneActivity extends WellebexBaseActivity {
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private RoundCornerButton userBtnNext;
    @InjectView
    private CustomEditText userCeAccount;


    /**
     * Clears the cached phone key, then requests a code with type 0. Only the success callback
     * moves the flow on, so after a failure this screen stays open for another try.
     */
    private void forgetCaSignPwdSendsms() {
        CacheHelper.remove("getSmsCodePhoneNumber");
        CaSignRequest.requestVerifyCode(this, userCeAccount.getText().toString(), 0, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result, List<Boolean> list, String message) {
                // The SMS-code screen reads this timestamp to resume its 61-second countdown
                // instead of sending a second code straight away.
                CacheHelper.put("getSmsCodeTime", System.currentTimeMillis());
                RequestParams2 params = new RequestParams2();
                params.put("phone", userCeAccount.getText().toString().trim());
                // The next screen reads the number from the "phone" key; finish() then removes
                // this screen, so Back does not return to it.
                openNewActivity(UserActionContants.ACTION_USER_CASIGN_FORGET_PWD_SMS.val(), params);
                finish();
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    private void initViewListener() {
        // Starts disabled; only the text watcher below turns it on, and only for a validated
        // number.
        userBtnNext.setEnabled(false);
        userCeAccount.setAfterTextChangedListener(new CustomEditText.AfterTextChangedListener() {
            @Override
            public void afterTextChanged(String s) {
                // Runs after each edit: empty text, or text InputValidator rejects, disables Next.
                // A click can therefore only happen with a number that passed validation.
                if (TextUtils.isEmpty(userCeAccount.getText())) {
                    userBtnNext.setEnabled(false);
                    return;
                } else {
                    if (InputValidator.isPhoneNumber(userCeAccount.getText().toString())) {
                        userBtnNext.setEnabled(true);
                    } else {
                        userBtnNext.setEnabled(false);
                    }
                }
            }
        });
        userBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The network check comes before any request; when offline only a toast is shown,
                // and nothing is sent or cached.
                if (!AndroidUtils.isNetworkConnected(UserCASignForgetPwdPhoneActivity.this)) {
                    ToastHelper.show(UserCASignForgetPwdPhoneActivity.this, getString(R.string.wellebex_user_no_net_hint));
                } else {
                    forgetCaSignPwdSendsms();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hs_user_activity_casign_forget_pwd_phone;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        initViewListener();
    }
}
