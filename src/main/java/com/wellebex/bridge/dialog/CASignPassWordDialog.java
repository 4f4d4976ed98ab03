/*
 * Shows a bottom-anchored, non-cancelable password sheet that checks a CA signing password by
 * calling CaSignRequest.exportCert, and reports the outcome through OnCheckSuccessListener. The
 * views are built in onCreate, so they exist only after show(). Submit trims the text and sends it
 * to the server. On success the callback gets the password and the returned picture string, the
 * field is cleared and the sheet closes. On failure the error label appears, and cancel reports a
 * pair of nulls instead.
 */
package com.wellebex.bridge.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.R;
import com.wellebex.bridge.request.CaSignRequest;
import com.wellebex.bridge.response.casign.CertExportVo;
import com.wellebex.core.util.PixValue;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.ui.edittext.CustomEditText;

import java.util.List;

/**
 * describe : CA 签名密码输入对话框
 */
public class CASignPassWordDialog extends Dialog {

    private CustomEditText pwdEditText;
    private TextView pwdErrorView;
    private TextView cancelView;
    private TextView submitView;
    private Context context;

    /**
     * Both the cancel path and the success path call this with no null check, so setCallback must
     * run before the user can tap either button.
     */
    private OnCheckSuccessListener callback;

    public void setCallback(OnCheckSuccessListener callback) {
        this.callback = callback;
    }

    public CASignPassWordDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = getLayoutInflater().inflate(R.layout.hs_dialog_casign_commit_pwd, null);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets this window's edit text use the soft keyboard.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // A transparent ColorDrawable (color 0) removes the default dialog frame, so only the
        // layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = PixValue.m.widthPixels;

        cancelView = findViewById(R.id.cancleView);
        pwdErrorView = findViewById(R.id.pwdErroTV);
        submitView = findViewById(R.id.submitSettingTV);
        TextView licenseTV = findViewById(R.id.docLicenseAgreementCATV);

        pwdEditText = findViewById(R.id.authPwdET);
        pwdEditText.setAfterTextChangedListener(new CustomEditText.OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(String content) {
                // The error label is hidden only once the field is emptied, so after a failed
                // check it stays visible while the user edits until the text is cleared.
                if (TextUtils.isEmpty(content)) {
                    pwdErrorView.setVisibility(View.GONE);
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel is reported as checkSucess(null, null), and the listener tells it apart
                // from success by the null password. The field is cleared so a reused dialog opens
                // empty.
                callback.checkSucess(null, null);
                pwdEditText.setText("");
                dismiss();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(pwdEditText.getText().toString().trim())) {
                    ToastHelper.show("请输入密码！");
                } else {
                    // The text is trimmed before the emptiness check, so input of only spaces
                    // prompts for a password instead of being sent.
                    verifyPassword(pwdEditText.getText().toString().trim());
                }
            }
        });
    }

    /**
     * The request runs asynchronously. The dialog stays open while it is in flight, and the
     * response handlers decide whether it closes.
     */
    private void verifyPassword(final String password) {
        CaSignRequest.exportCert(context, password, 1, new IHttpRequestListener<CertExportVo>() {
            @Override
            public void onSuccess(CertExportVo certExportVo, List<CertExportVo> certExportVos, String msg) {
                // A success with a null body does nothing and leaves the dialog open with no
                // message. Only a non-null CertExportVo closes it.
                if (certExportVo != null) {
                    callback.checkSucess(password,certExportVo.getPicBase64());
                    pwdEditText.setText("");
                    dismiss();
                }
            }

            @Override
            public void onFail(String code, String msg) {
                // Any failure just shows the error label, without the code or message, and the
                // typed password stays in the field for correction.
                pwdErrorView.setVisibility(View.VISIBLE);
            }
        });
    }
    public interface OnCheckSuccessListener {
        void checkSucess(String pwd,String base64);
    }

}
