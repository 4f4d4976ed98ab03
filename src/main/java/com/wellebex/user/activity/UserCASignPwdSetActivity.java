/*
 * Final step, where the user types a new signing password twice. The submit handler hides the
 * keyboard, then checks both entries for length and for equality. In recovery mode (isForgetPwd
 * from the extras) it sends the password, phone number and verification code to the server and
 * closes on success. Otherwise it returns the trimmed password to the calling activity as a
 * result.
 */
package com.wellebex.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.request.CaSignRequest;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.user.R;

import java.util.List;

public class UserCASignPwdSetActivity extends WellebexBaseActivity {
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private TextView submitSignInfoTV;
    @InjectView
    private CustomEditText firstSetPwdET;
    @InjectView
    private CustomEditText secondSetPwdET;

    /**
     * Defaults to false when the extra is absent, which selects the result-returning path;
     * verifyCode and phoneNo are used only in the recovery path.
     */
    private boolean isForgetPwd = false;
    private String verifyCode;
    private String phoneNo;
    private String authPwd;

    /**
     * Both callbacks cancel the progress dialog, so it does not stay up after either outcome. Only
     * success finishes the screen, so after a failure the user can edit the fields and submit
     * again.
     */
    private void forgetPwdSetPwd() {
        showProgressDialog(UserCASignPwdSetActivity.this);
        CaSignRequest.resetAuthPwd(this, firstSetPwdET.getText().toString(), phoneNo,
                verifyCode, new IHttpRequestListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result, List<Boolean> list,
                                          String message) {
                        cancelProgressDialog();
                        finish();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        cancelProgressDialog();
                    }
                });
    }


    private void getBundleData() {
        Intent intent = getIntent();
        isForgetPwd = intent.getBooleanExtra("isForgetPwd", false);
        verifyCode = intent.getStringExtra("verifyCode");
        phoneNo = intent.getStringExtra("phone");
    }

    private void initViewLitener() {
        // Recovery mode only changes the submit label; the default label comes from the layout.
        if (isForgetPwd) {
            submitSignInfoTV.setText("找回");
        }
        submitSignInfoTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the toast or result appears. The focus and token
                // checks skip hiding when no view has focus.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive() && getCurrentFocus() != null) {
                    if (getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                // Both fields must be non-empty, and both must be 6 to 16 characters long.
                // The first is measured without surrounding spaces.
                if (TextUtils.isEmpty(firstSetPwdET.getText()) || TextUtils.isEmpty(secondSetPwdET.getText())
                        || firstSetPwdET.getText().toString().trim().length() < 6 ||
                        firstSetPwdET.getText().toString().trim().length() > 16 ||
                        secondSetPwdET.getText().length() < 6 ||
                        secondSetPwdET.getText().length() > 16) {
                    ToastHelper.show(UserCASignPwdSetActivity.this, "请输入6-16位密码(数字与字母结合)");
                } else {
                    // Both sides are trimmed, so entries that differ only in surrounding spaces
                    // count as matching.
                    if (!firstSetPwdET.getText().toString().trim().equals(secondSetPwdET.getText().toString().trim())) {
                        ToastHelper.show(UserCASignPwdSetActivity.this, "两次输入密码不一致");
                    } else {
                        // In recovery mode the server resets the password. Otherwise nothing is
                        // sent, and the password goes back to the starting activity through the
                        // result.
                        if (isForgetPwd) {
                            forgetPwdSetPwd();
                        } else {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("authPwd", firstSetPwdET.getText().toString().trim());
                            intent.putExtras(bundle);
                            // The caller reads the password from the "authPwd" extra.
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hs_user_activity_casign_pwdset_activity;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        getBundleData();
        initViewLitener();

    }
}
