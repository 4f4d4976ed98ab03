/*
 * Collects a drug name, manufacturer and usage count for an out-of-stock registration and sends
 * them with PrescriptionRequest.addCustomDrug. The submit button checks that all three fields are
 * filled and shows a hint toast otherwise, and the screen closes once the server reports success.
 */
package com.wellebex.prescription.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.prescription.R;

import java.util.List;

/**
 * 缺货登记
 *
 */
public class DrugLackRegisterActivity extends WellebexBaseActivity {

    @InjectView
    private Toolbar wellebexToolBar; //toolbar

    @InjectView
    private EditText drugNameEt; //药品名称
    @InjectView
    private EditText drugManufacturerEt; //生产厂家
    @InjectView
    private EditText drugUseNumEt; //使用数
    @InjectView
    private TextView submitDrugInfoTV; //提交缺货药品信息


    View.OnClickListener onClickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View v) {

            // All three fields are required; one empty field stops the submission before any
            // request is sent.
            if(TextUtils.isEmpty(drugNameEt.getText()) || TextUtils.isEmpty(drugManufacturerEt.getText()) ||
                    TextUtils.isEmpty(drugUseNumEt.getText())){

                ToastHelper.show(DrugLackRegisterActivity.this, R.string.wellebex_drug_lack_info_submit_limit_hint);

            }else {

                drugLackRegister();
            }

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_drug_lack;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        submitDrugInfoTV.setOnClickListener(onClickListener);
    }

    /**
     * 缺货登记
     */
    private void drugLackRegister() {

        showProgressDialog(this);

        // After the check in the click listener, none of the empty-to-null branches can be taken,
        // so each argument is the field's text as typed; nothing is trimmed, so a field holding
        // only spaces passes.
        PrescriptionRequest.addCustomDrug(this,
                TextUtils.isEmpty(drugNameEt.getText()) ? null : drugNameEt.getText().toString(), //药品名称
                TextUtils.isEmpty(drugManufacturerEt.getText()) ? null : drugManufacturerEt.getText().toString(), //制药厂商
                !TextUtils.isEmpty(drugUseNumEt.getText()) ? drugUseNumEt.getText().toString() : null, //使用数量
                new IHttpRequestListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean, List<Boolean> list, String message) {

                        // The progress dialog is cancelled first on both paths; on success the
                        // screen closes without setting a result for the caller.
                        cancelProgressDialog();

                        //登记缺货药品完成，关闭当前界面
                        finish();

                    }

                    @Override
                    public void onFail(String code, String message) {

                        // On failure the screen stays open with the typed text kept, so the user
                        // can submit again.
                        cancelProgressDialog();
                    }
                });
    }


}
