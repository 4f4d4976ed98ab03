/*
 * Changes the CA signature password, with the first field taking the old password and the second
 * the new one, as the prompts say. Submitting checks that both are non-empty, then sends them
 * through CaSignRequest.updateAuthPwd. The screen closes on success and stays open with the
 * entered text on failure.
 */
package com.wellebex.user.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.request.CaSignRequest;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.user.R;

import java.util.List;

/**
 * CA签名修改密码
 */
public class UpdateCASignPwdActivity extends WellebexBaseActivity {

    @InjectView()
    private Toolbar wellebexToolBar;

    @InjectView()
    private CustomEditText firstSetPwdET;

    @InjectView()
    private CustomEditText secondSetPwdET;

    @InjectView()
    private TextView submitSignInfoTV;

    @Override
    protected int getLayoutId() {
        return R.layout.hs_user_activity_update_casign_pwd;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        initViewLitener();
    }

    private void initViewLitener() {
        submitSignInfoTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order, so only the first empty field is reported, and no request
                // is sent until both are filled.
                if (TextUtils.isEmpty(firstSetPwdET.getText())) {
                    ToastHelper.show(UpdateCASignPwdActivity.this, "请输入原密码");
                    return;
                }
                if (TextUtils.isEmpty(secondSetPwdET.getText())) {
                    ToastHelper.show(UpdateCASignPwdActivity.this, "请输入新密码");
                    return;
                }
                updateCaSignPwd();
            }
        });
    }


    private void updateCaSignPwd() {
        showProgressDialog(this);
        // The new password (second field) is passed before the old one (first field).
        CaSignRequest.updateAuthPwd(this, secondSetPwdET.getText().toString(), firstSetPwdET.getText().toString(), new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean, List<Boolean> list, String s) {
                cancelProgressDialog();
                finish();
            }

            @Override
            public void onFail(String s, String s1) {
                // Failure only dismisses the progress dialog; no message is shown here, and the
                // screen stays open for another attempt.
                cancelProgressDialog();
            }
        });
    }
}
