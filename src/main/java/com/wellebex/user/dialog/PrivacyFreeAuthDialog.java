/*
 * Bottom dialog that collects a password and agreement to a license, then checks the password
 * through CaSignRequest.verifyAuthPwd and reports the result through AuthCallback. Its views are
 * built in onCreate, so they exist only once the dialog is shown. setCallback must be called
 * before the user acts, because the cancel, license and success paths call the callback without a
 * null check. Within this class the dialog closes only on cancel or on successful verification.
 */
package com.wellebex.user.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.request.CaSignRequest;
import com.wellebex.core.util.PixValue;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.user.R;

import java.util.List;

/**
 * 用于弹出免密操作提示界面
 */

public class PrivacyFreeAuthDialog extends AlertDialog{

    private TextView cancelView;
    private TextView pwdErrorView;
    private TextView submitView;
    private CheckBox agreeCheckBox;
    private TextView licenseView;
    private CustomEditText pwdEditText;
    private Context context;
    /**
     * Receives the cancel and success results and the license request; it stays null until
     * setCallback is called.
     */
    private AuthCallback callback;
    public PrivacyFreeAuthDialog(Context context){
        super(context);
        this.context=context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        View rootView = getLayoutInflater().inflate(R.layout.hs_user_dialog_free_pwd_auth, null);
        setContentView(rootView);

        // Neither back nor an outside touch closes the dialog, so here it ends only through the
        // cancel view or a verified submit.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Clearing this flag lets the soft keyboard appear for the password field inside the
        // AlertDialog window.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.width= PixValue.m.widthPixels;

        cancelView = (TextView) findViewById(R.id.cancleView);
        pwdErrorView = (TextView) findViewById(R.id.pwdErroTV);
        submitView = (TextView) findViewById(R.id.submitSettingTV);
        agreeCheckBox = (CheckBox) findViewById(R.id.authSessionCheckBox);
        licenseView= (TextView) findViewById(R.id.docLicenseAgreementCATV);
        pwdEditText = (CustomEditText) findViewById(R.id.authPwdET);

        pwdEditText.setAfterTextChangedListener(new CustomEditText.AfterTextChangedListener() {
            @Override
            public void afterTextChanged(String editable) {
                // The error is hidden only when the field becomes empty; other edits leave a shown
                // error visible.
                if(TextUtils.isEmpty(editable)){
                    pwdErrorView.setVisibility(View.GONE);
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports failure with a null password and clears the field before
                // dismissing.
                callback.checkSucess(false,null);
                pwdEditText.setText("");
                dismiss();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: agreement first, then a non-empty password; each failure
                // shows a toast and sends no request.
                if (!agreeCheckBox.isChecked()) {
                    ToastHelper.show(context.getResources().getString(R.string.hs_casign_auth_agree_agreement));
                    return ;
                }
                if (TextUtils.isEmpty(pwdEditText.getText())) {
                    ToastHelper.show(context.getResources().getString(R.string.hs_casign_edit_auth_pwd_hint));
                    return;
                }
                // The emptiness check uses the untrimmed text, so input of only spaces passes and
                // is sent as an empty string.
                verifyPassword(pwdEditText.getText().toString().trim());
            }
        });

        licenseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is formatted with the product code, and the result is handed to the
                // callback as its url argument.
                String agreement = String.format(context.getString(R.string.hs_casign_agreement_lable),
                        context.getString(R.string.wellebex_app_prdcode));
                callback.checkAutnAggrement(agreement);
            }
        });
    }

    /**
     * On success the trimmed password is passed to the callback, the field is cleared and the
     * dialog is dismissed; on failure the error view is shown and the dialog stays open with the
     * input intact.
     */
    private void verifyPassword(String pwd){
        CaSignRequest.verifyAuthPwd(context,pwd, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data, List<Boolean> list, String message) {
                callback.checkSucess(true,pwd);
                pwdEditText.setText("");
                dismiss();
            }
            @Override
            public void onFail(String code, String message) {
                pwdErrorView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void setCallback(AuthCallback callback){
        this.callback=callback;
    }

    public interface AuthCallback{
        void checkAutnAggrement(String url);
        void checkSucess(boolean isSucess,String pwd);
    }
}
