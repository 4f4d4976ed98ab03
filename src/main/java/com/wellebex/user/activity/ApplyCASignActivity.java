/*
 * Collects what a doctor needs to apply for a CA signature and submits it: name, ID card number, a
 * drawn signature and an authentication password. The password is set on a separate screen and
 * comes back through onActivityResult into authPwd. Submitting first checks locally that the ID
 * number and password are present. It then fetches the doctor record to confirm a signature is on
 * file, and only then calls addCaAuthSign. On success, the screen closes and the update screen
 * opens.
 */
package com.wellebex.user.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.CaSignRequest;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.response.casign.AddCaAuthSignVO;
import com.wellebex.bridge.response.doctor.DocVo;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.user.R;

import java.util.List;

public class ApplyCASignActivity extends WellebexBaseActivity {

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private TextView docNameTV;

    @InjectView
    private CustomEditText docIdCardNoTV;

    @InjectView
    private TextView signStyleTV;

    @InjectView
    private TextView signPassWordTV;

    @InjectView
    private TextView submitSignInfoTV;

    /**
     * onActivityResult matches this request code to pick out the result of the password screen.
     */
    private int setPwdRequestCode = 9;

    /**
     * Held only in memory and null until the password screen returns it. The submit handler blocks
     * submission while it is empty.
     */
    private String authPwd;

    /**
     * Sends the name as shown in docNameTV, which initViewListener filled from DocInfoManager.
     * finish runs before openNewActivity, so this screen closes as the update screen opens. On
     * failure, only the dialog is dismissed.
     */
    private void addDocCaSignInfo() {
        showProgressDialog(this);
        CaSignRequest.addCaAuthSign(this, docNameTV.getText().toString(),
                authPwd, docIdCardNoTV.getText().toString(), new IHttpRequestListener<AddCaAuthSignVO>() {
                    @Override
                    public void onSuccess(AddCaAuthSignVO addCaAuthSignVO, List<AddCaAuthSignVO> list, String s) {
                        cancelProgressDialog();
                        ToastHelper.show("提交成功");
                        finish();
                        openNewActivity(UserActionContants.ACTION_USER_UPDATE_CASIGN.val());
                    }

                    @Override
                    public void onFail(String s, String s1) {
                        cancelProgressDialog();
                    }
                });
    }

    /**
     * The signature is checked against the server record on every submit rather than cached, so a
     * signature set on the signature screen during this session counts. A null record or an empty
     * signature stops submission with a toast.
     */
    private void getDocSignatureHttp() {
        showProgressDialog(this);
        DoctorRequestManager.getDocById(this, DocInfoManager.getInstance().getDocId(), new IHttpRequestListener<DocVo>() {
            @Override
            public void onSuccess(DocVo docVo, List<DocVo> list, String s) {
                cancelProgressDialog();
                if (docVo != null && !TextUtils.isEmpty(docVo.getDocSignature())) {
                    addDocCaSignInfo();
                } else {
                    ToastHelper.show(ApplyCASignActivity.this, "请设置签名");
                }
            }

            @Override
            public void onFail(String s, String s1) {
                cancelProgressDialog();
            }
        });
    }

    private void initViewListener() {
        docNameTV.setText(DocInfoManager.getInstance().getDocName());
        signStyleTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the signature screen with the bizType SET_PRP_SIGN passed as a request
                // parameter.
                RequestParams2 requestParams2 = new RequestParams2();
                requestParams2.put("bizType", BizTypeEnums.SET_PRP_SIGN);
                openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_SIGNATURE.val(), requestParams2);
            }
        });

        signPassWordTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNewActivityForResult(UserActionContants.ACTION_USER_CASIGN_PWD_SET.val(), setPwdRequestCode);
            }
        });

        submitSignInfoTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order, so a missing ID number is reported before a
                // missing password, and only one toast shows per tap.
                if (TextUtils.isEmpty(docIdCardNoTV.getText())) {
                    ToastHelper.show(ApplyCASignActivity.this, "请输入身份证信息");
                    return;
                }
                if (TextUtils.isEmpty(authPwd)) {
                    ToastHelper.show(ApplyCASignActivity.this, "请设置认证密码");
                    return;
                }
                getDocSignatureHttp();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hs_user_activity_apply_ca_sign;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        initViewListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return that carries data replaces authPwd, and it
        // becomes null if the extra is absent. A return without data keeps the previous value.
        if (requestCode == setPwdRequestCode) {
            if (data != null) {
                authPwd = data.getStringExtra("authPwd");
            }
        }
    }
}
