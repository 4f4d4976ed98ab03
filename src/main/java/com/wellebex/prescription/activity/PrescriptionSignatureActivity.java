/*
 * Captures a doctor's handwritten signature, shows the one already on file, and uploads a new or
 * kept signature as a Base64 PNG string. For the two settings biz types, the stored signature is
 * fetched, cached and shown behind the drawing pad; drawing or clearing hides it. docSignature
 * holds the string to upload and docSignatureTmp the stored one. Their emptiness, together with
 * whether the pad was touched, decides between a direct save, a replace-confirmation dialog, a
 * warning toast or a back-confirmation dialog. A successful upload caches the string, marks the
 * doctor as signed and returns RESULT_OK.
 */
package com.wellebex.prescription.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.response.doctor.DocVo;
import com.wellebex.bridge.view.LinePathView;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.prescription.R;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * 处方签名
 */
public class PrescriptionSignatureActivity extends WellebexBaseActivity {
    @InjectView
    private Toolbar wellebexToolBar;

    /**
     * Read from the intent; only SET_PRP_SIGN and SET_MY_SIGN cause the stored signature to be
     * loaded.
     */
    private BizTypeEnums bizType;
    /**
     * Base64 PNG without line breaks, sent by saveDocSignatureHttp; the clear button sets it to
     * null.
     */
    private String docSignature;
    /**
     * Stored signature from the server. When it is non-empty, saving and backing out go through
     * confirmation dialogs. This class never resets it.
     */
    private String docSignatureTmp;
    @InjectView
    private LinePathView signatureView;
    @InjectView
    private TextView signatureClearButton;
    @InjectView
    private TextView signatureOKButton;
    @InjectView
    private ImageView oldSignIV;


    /**
     * The first stroke enables the OK button and hides the old signature, so the pad shows only
     * the new drawing.
     */
    private LinePathView.LinePathDrawListener linePathDrawListener = new LinePathView.LinePathDrawListener() {
        @Override
        public void onDrawStart() {
            signatureOKButtonEnable(true);
            //隐藏旧签名图
            oldSignIV.setVisibility(View.GONE);
        }

        @Override
        public void onDrawMove() {

        }

        @Override
        public void onDrawEnd() {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_prescription_signature;
    }

    @Override
    protected void backConfirmEvent() {
        // Three cases: a drawing with no stored signature asks before discarding; a drawing over a
        // stored signature shows the keep-old tip; an untouched pad closes at once.
        if (TextUtils.isEmpty(docSignatureTmp) && signatureView.getTouched()) {
            showBackConfirmDialog(getString(R.string.wellebex_prescription_back_hint));
        } else if (!TextUtils.isEmpty(docSignatureTmp) && signatureView.getTouched()) {
            showBackConfirmDialog(getString(R.string.wellebex_prescription_use_old_prp_sign_tip));
        } else {
            finish();
        }
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        setBackAwayMode(BackAwayContants.Confirm);
        // Must come before initViewData, which reads bizType.
        getBundleData();
        initViewListener();
        initViewData();
    }

    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            bizType = (BizTypeEnums) intent.getSerializableExtra("bizType");
        }
    }

    private void initViewListener() {

        signatureView.setLinePathDrawListener(linePathDrawListener);

        signatureOKButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (signatureView.getTouched()) {
                    Bitmap bitmap = signatureView.getBitmap();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 100 has no effect here.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] bitmapBytes = baos.toByteArray();
                    // Base64.DEFAULT wraps output with line breaks; removing them gives one
                    // continuous string for upload.
                    docSignature = Base64.encodeToString(bitmapBytes, Base64.DEFAULT).replaceAll("\\n", "");
                    // With a stored signature, replacing it first needs confirmation.
                    if (!TextUtils.isEmpty(docSignatureTmp)) {
                        showSaveConfirmDialog();
                    } else {
                        saveDocSignatureHttp();
                    }
                } else {
                    // Untouched pad with a stored signature: confirming re-uploads docSignature,
                    // which displayDoctorSignature set to the stored string.
                    if (!TextUtils.isEmpty(docSignatureTmp)) {
                        showSaveConfirmDialog();
                    } else {
                        ToastHelper.show(PrescriptionSignatureActivity.this, getString(R.string.wellebex_prescription_signature_empty_warn));
                    }
                }
            }
        });

        signatureClearButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Clearing also drops the pending string and disables OK until the next stroke
                // enables it again.
                signatureView.clear();
                docSignature = null;
                //隐藏旧签名
                oldSignIV.setVisibility(View.GONE);
                signatureOKButtonEnable(false);
            }
        });
    }

    private void initViewData() {
        // Other or missing biz types skip loading, leaving the pad empty and the button text and
        // state as laid out.
        if (bizType != null && (bizType == BizTypeEnums.SET_PRP_SIGN || bizType == BizTypeEnums.SET_MY_SIGN)) {
            if (bizType == BizTypeEnums.SET_MY_SIGN) {
                setTitle(R.string.hs_prescription_my_signature_hint);
            }
            signatureOKButton.setText(R.string.wellebex_prescription_button_save_hint);
            getDocSignatureHttp();
        }
    }

    /**
     * 获取当前医生的签名图
     */
    private void getDocSignatureHttp() {
        showProgressDialog(PrescriptionSignatureActivity.this);
        DoctorRequestManager.getDocById(PrescriptionSignatureActivity.this, DocInfoManager.getInstance().getDocId(), new IHttpRequestListener<DocVo>() {
            @Override
            public void onSuccess(DocVo docVo, List<DocVo> data, String allData) {
                cancelProgressDialog();
                if (docVo != null) {
                    if (!TextUtils.isEmpty(docVo.getDocSignature())) {
                        CacheHelper.put("doctorSignature", docVo.getDocSignature());
                        displayDoctorSignature(docVo.getDocSignature());
                    }
                }
                // Runs on every successful response, even when no signature came back, so saving
                // waits for a first stroke.
                signatureOKButtonEnable(false);
            }

            @Override
            public void onFail(String returnCode, String msg) {
                cancelProgressDialog();
            }
        });
    }

    private void displayDoctorSignature(String docSignature) {
        if (!TextUtils.isEmpty(docSignature)) {
            // Sets both fields, so an untouched save re-sends this string and the back and save
            // flows see an existing signature.
            this.docSignature = docSignature;
            this.docSignatureTmp = docSignature;
            // Flag 0 is Base64.DEFAULT, the same flag used when encoding for upload.
            byte[] decodedBytes = Base64.decode(docSignature, 0);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
            oldSignIV.setVisibility(View.VISIBLE);
            oldSignIV.setImageBitmap(bitmap);
        }
    }

    /**
     * 上传 医生的签名图
     * 图片byte[]对应的Base64-String
     */
    private void saveDocSignatureHttp() {
        showProgressDialog(PrescriptionSignatureActivity.this);
        DoctorRequestManager.getDocBySignature(PrescriptionSignatureActivity.this, docSignature, new IHttpRequestListener<DocVo>() {
            @Override
            public void onSuccess(DocVo docVo, List<DocVo> data, String allData) {
                // Cached only after the server accepts it, under the same key used when loading.
                CacheHelper.put("doctorSignature", docSignature);
                //保存的时候，设置hasSignature = 1
                DocInfoManager.getInstance().setHasSignature(1);
                cancelProgressDialog();
                // Empty result intent: the caller learns only that a signature was saved.
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }

            @Override
            public void onFail(String returnCode, String msg) {
                cancelProgressDialog();
                // On failure the screen stays open with the pad intact, so the doctor can retry.
                ToastHelper.show(PrescriptionSignatureActivity.this, msg);
            }
        });
    }

    private void signatureOKButtonEnable(boolean enable) {
        // Background, enabled state and text colour change together: primary fill with white text
        // when enabled, a grey-stroked white shape with muted text when disabled.
        signatureOKButton.setBackgroundResource(enable ? R.drawable.wellebex_shape_corner_all_primary : R.drawable.wellebex_shape_corner_all_stroke_gray_solid_white);
        signatureOKButton.setEnabled(enable);
        signatureOKButton.setTextColor(enable ? this.getResources().getColor(android.R.color.white) : this.getResources().getColor(R.color.wellebex_app_color_54_black));
    }

    /**
     * 显示回退提示dialog
     */
    private void showBackConfirmDialog(String msg) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(PrescriptionSignatureActivity.this);
        builder.theme(Theme.LIGHT);
        builder.content(msg);
        builder.positiveText(R.string.wellebex_common_sure_hint);
        builder.negativeText(R.string.wellebex_common_cancel_hint);
        builder.positiveColor(PrescriptionSignatureActivity.this.getResources().getColor(R.color.wellebex_app_color_dialog_positive));
        builder.negativeColor(PrescriptionSignatureActivity.this.getResources().getColor(R.color.wellebex_app_color_dialog_negative));
        // Only the positive button has a callback, and it closes without saving.
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                finish();
            }
        });
        builder.show();
    }

    private void showSaveConfirmDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.theme(Theme.LIGHT);
        builder.content(getString(R.string.wellebex_prescription_save_prp_sign_tip));
        builder.positiveText(R.string.wellebex_common_sure_hint);
        builder.negativeText(R.string.wellebex_common_cancel_hint);
        builder.positiveColor(this.getResources().getColor(R.color.wellebex_app_color_dialog_positive));
        builder.negativeColor(this.getResources().getColor(R.color.wellebex_app_color_dialog_negative));
        // Confirming uploads docSignature; the negative button has no callback, so the pad and
        // stored signature stay as they are.
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                saveDocSignatureHttp();
            }
        });

        builder.show();
    }

}
