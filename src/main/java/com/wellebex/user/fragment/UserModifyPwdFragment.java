/*
 * Lets the user change the password by entering the old and new one and submitting both to the
 * user center service. initLayout loads the length limits from integer resources, and every edit
 * in either field recomputes whether the confirm button is enabled. Tapping confirm rechecks the
 * lengths, stores the trimmed values in oldPsw and newPsw, and only then sends the request, which
 * closes the activity on success.
 */
package com.wellebex.user.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.UserCenterRequestManager;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.user.R;

import java.util.List;

/**
 * 修改密码
 */

public class UserModifyPwdFragment extends WellebexBaseFragment {

    @InjectView
    private CustomEditText oldPasswordCET, newPasswordCET;
    @InjectView
    private Button confirmBtn;
    private String oldPsw, newPsw;
    /**
     * Inclusive length bounds loaded in initLayout; both are 0 until then.
     */
    private int pwdMinLen, pwdMaxLen;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_user_modify_pwd_a1;
    }

    @Override
    protected void initLayout() {
        oldPasswordCET.requestFocus();
        confirmBtn.setEnabled(false);
        //密码长度限制
        pwdMinLen = getResources().getInteger(R.integer.wellebex_user_pwd_min_length);
        pwdMaxLen = getResources().getInteger(R.integer.wellebex_user_pwd_max_length);

        confirmBtn.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (checkValidity()) {
                    getModifyPwdHttp();
                }
            }
        });

        oldPasswordCET.setAfterTextChangedListener(new CustomEditText.AfterTextChangedListener() {
            @Override
            public void afterTextChanged(String txt) {
                getSaveBtnVisibility();
            }
        });

        newPasswordCET.setAfterTextChangedListener(new CustomEditText.AfterTextChangedListener() {
            @Override
            public void afterTextChanged(String txt) {
                getSaveBtnVisibility();
            }
        });
    }

    /*
    确认按钮是否可以点击
     */
    private void getSaveBtnVisibility() {
        // The button is enabled only when both trimmed fields are non-empty and within the bounds.
        // For example, with bounds of 6 and 16, a five-character new password keeps the button
        // disabled.
        boolean btnReaolFlag = (!TextUtils.isEmpty(oldPasswordCET.getText().toString().trim())
                && !TextUtils.isEmpty(newPasswordCET.getText().toString().trim())
                && checkPasswordLengthRight(oldPasswordCET.getText().toString().trim())
                && checkPasswordLengthRight(newPasswordCET.getText().toString().trim()));

        confirmBtn.setEnabled(btnReaolFlag);
    }

    private boolean checkPasswordLengthRight(String txt) {
        return (txt.length() >= pwdMinLen && txt.length() <= pwdMaxLen);
    }

    /**
     * 提交前校验新旧密码长度是否合法
     */
    private boolean checkValidity() {
        // Must run before getModifyPwdHttp, which submits these fields. The values sent are
        // trimmed, so surrounding spaces are dropped.
        oldPsw = oldPasswordCET.getText().toString().trim();
        newPsw = newPasswordCET.getText().toString().trim();
        // The old password is checked first, so only one toast appears even when both are out of
        // range.
        if (!InputValidator.isLengthInRange(oldPsw, pwdMinLen, pwdMaxLen)) {
            ToastHelper.show(mParent, getString(R.string.wellebex_user_old_psw_empty_hint));
        } else if (!InputValidator.isLengthInRange(newPsw, pwdMinLen, pwdMaxLen)) {
            ToastHelper.show(mParent, getString(R.string.wellebex_user_new_psw_empty_hint));
        } else {
            return true;
        }
        return false;
    }

    /**
     * 数据请求--修改密码
     */
    private void getModifyPwdHttp() {
        mParent.showProgressDialog(mParent);
        IHttpRequestListener<Boolean> iHttpRequestListener = new IHttpRequestListener<Boolean>() {

            @Override
            public void onSuccess(Boolean data, List<Boolean> pageDataList, String tag) {
                mParent.cancelProgressDialog();
                ToastHelper.show(mParent, getString(R.string.wellebex_user_set_new_pwd_success_hint));
                // Success finishes the host activity, not just this fragment.
                mParent.finish();
            }

            @Override
            public void onFail(String errorNo, String errorMsg) {
                // A failure only dismisses the dialog; the activity stays open with the inputs
                // intact.
                mParent.cancelProgressDialog();
            }
        };
        UserCenterRequestManager.setOldModifyPswRes(mParent, oldPsw, newPsw, iHttpRequestListener);
    }
}
