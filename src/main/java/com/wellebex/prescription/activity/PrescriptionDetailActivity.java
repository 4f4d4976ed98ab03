/*
 * Shows a prescription's details for a visit, batch and patient taken from the launching intent,
 * and lets the user nullify the prescription or save it as a template. initLayout wires the
 * toolbar and starts the detail request only when getIntentData finds all three ids. The success
 * callback flattens each returned prescription into one header row and its drug rows for the list.
 * It also sets the nullify controls from the first prescription's abolition flag. It stores that
 * prescription's id in pscriptId, which the nullify and save-as-template requests later send.
 */
package com.wellebex.prescription.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.prescription.PrescriptionDetailRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.prescription.R;
import com.wellebex.prescription.adapter.PrescriptionDetailAdapter;
import com.wellebex.prescription.dialog.TemplateDialog;
import com.wellebex.prescription.entity.PrescriptionDetailItemRes;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * <pre>
 * 
 * 功能描述:处方详情
 * </pre>
 */
@Deprecated
public class PrescriptionDetailActivity extends WellebexBaseActivity {


    @InjectView
    private ListView prescriptionDetailLv;
    /**
     * Holds the first returned prescription's id, so the nullify and template requests act on that
     * prescription only. It stays null until a detail load succeeds with a non-empty list.
     */
    private String pscriptId;

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private TextView prescriptionTvNullify;

    @InjectView
    private ImageView prescriptionIvNullify;

    /**
     * Read from the boolean "source" extra; when false, both nullify views are hidden whatever the
     * prescription's abolition state.
     */
    private boolean isShowNullify;


    private String accessVisitId;
    /**
     * Boxed Longs that hold -666 when the extra is absent, which getIntentData treats as missing.
     */
    private Long batchNo;
    private Long patId;

    /**
     * Fills the request fields from the intent extras and reports whether a detail request can be
     * made. Missing long extras fall back to -666.
     */
    public boolean getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            accessVisitId = intent.getStringExtra("accessVisitId");
            batchNo = intent.getLongExtra("batchNo", -666);
            patId = intent.getLongExtra("patId", -666);
            isShowNullify = intent.getBooleanExtra("source", false);
        }
        // True only when accessVisitId is non-empty and neither long is -666. For example, an
        // intent without "patId" makes patId -666, so this returns false and initLayout shows the
        // empty view without loading.
        return !(StringUtils.isEmpty(accessVisitId) || -666 == batchNo || -666 == patId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_prescription_detail_a1;
    }

    /**
     * Shows progress and requests the patient's prescription details. Every outcome ends the
     * progress. On success the list adapter is rebuilt; on failure the fail view is shown with a
     * retry.
     */
    public void getPrescriptionDetail() {

        startProgress();
        PrescriptionRequest.getPrescriptionDetailByPatient(PrescriptionDetailActivity.this, accessVisitId,
                batchNo, patId, new IHttpRequestListener<PrescriptionDetailRes>() {

                    @Override
                    public void onSuccess(PrescriptionDetailRes data, List<PrescriptionDetailRes> detailList,
                            String serviceName) {


                        endProgress();

                        if (!InputValidator.isListEmpty(detailList)) {
                            // Only index 0 is kept, so with several prescriptions the nullify and
                            // template actions use the first one.
                            pscriptId = detailList.get(0).getAccPscriptId();
                            if (isShowNullify) {
                                // An abolition of 0 makes the button clickable with the primary
                                // background and hides the nullified mark. An abolition of 1 greys
                                // the button, removes its listener and shows the mark. A null or
                                // any other value leaves both views as the layout defines them.
                                if (detailList != null && !InputValidator.isListEmpty(detailList)
                                        && detailList.get(0).getAbolition() != null
                                        && detailList.get(0).getAbolition() == 0) {
                                    prescriptionTvNullify.setOnClickListener(viewClickListener);
                                    prescriptionTvNullify.setBackgroundResource(R.drawable.wellebex_selector_primary);
                                    prescriptionTvNullify.setVisibility(View.VISIBLE);
                                    prescriptionIvNullify.setVisibility(View.GONE);
                                } else if (detailList != null && !InputValidator.isListEmpty(detailList)
                                        && detailList.get(0).getAbolition() != null
                                        && detailList.get(0).getAbolition() == 1) {
                                    prescriptionTvNullify.setOnClickListener(null);
                                    prescriptionTvNullify
                                            .setBackgroundResource(R.color.wellebex_app_color_btn_disabled);
                                    prescriptionTvNullify.setVisibility(View.VISIBLE);
                                    prescriptionIvNullify.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Hides the nullify button and mark whenever the "source" extra
                                // was false.
                                prescriptionTvNullify.setVisibility(View.GONE);
                                prescriptionIvNullify.setVisibility(View.GONE);
                            }

                            // Builds a flat row list: each prescription adds one header row of
                            // type 0, then one row per drug. The last drug gets type 2 and earlier
                            // drugs get type 1. For example, prescriptions with 3 drugs and 1 drug
                            // give types 0,1,1,2,0,2, which is six rows. A prescription with no
                            // drugs adds only its header.
                            List<PrescriptionDetailItemRes> resultList = new ArrayList<>();
                            for (int i = 0; i < detailList.size(); i++) {
                                PrescriptionDetailItemRes adapterItem = new PrescriptionDetailItemRes();
                                // 0: header item, 1: drug item, 2: last drug item
                                adapterItem.setItemType(0);
                                adapterItem.setAccPscriptId(detailList.get(i).getAccPscriptId());
                                adapterItem.setPatName(detailList.get(i).getPatName());
                                adapterItem.setResult(detailList.get(i).getResult());
                                adapterItem.setDocSignature(detailList.get(i).getDocSignature());
                                adapterItem.setPatAgeDesc(detailList.get(i).getPatAgeDesc());
                                adapterItem.setPatSexDesc(detailList.get(i).getPatSexDesc());
                                resultList.add(adapterItem);

                                if (!InputValidator.isListEmpty(detailList.get(i).getDetailList())) {
                                    for (int j = 0; j < detailList.get(i).getDetailList().size(); j++) {
                                        adapterItem = new PrescriptionDetailItemRes();

                                        // Compares with size minus one, so a prescription with a
                                        // single drug gets one type 2 row and no type 1 row.
                                        if (j == detailList.get(i).getDetailList().size() - 1) {
                                            adapterItem.setItemType(2);
                                        } else {
                                            adapterItem.setItemType(1);
                                        }
                                        adapterItem.setDrugChemName(
                                                detailList.get(i).getDetailList().get(j).getDrugChemName());
                                        adapterItem.setDrugTradeName(
                                                detailList.get(i).getDetailList().get(j).getDrugTradeName());
                                        adapterItem.setDrugSpec(detailList.get(i).getDetailList().get(j).getDrugSpec());
                                        adapterItem.setDrugManufaturer(
                                                detailList.get(i).getDetailList().get(j).getDrugManufaturer());
                                        adapterItem.setUsageDesc(detailList.get(i).getDetailList().get(j).getUsageDesc());

                                        adapterItem.setMinPackNum(
                                                detailList.get(i).getDetailList().get(j).getMinPackNum());
                                        adapterItem.setMinPackUnit(
                                                detailList.get(i).getDetailList().get(j).getMinPackUnit());
                                        adapterItem.setDismounting(
                                                detailList.get(i).getDetailList().get(j).getDismounting());

                                        adapterItem.setDrugApperanceUnit(
                                                detailList.get(i).getDetailList().get(j).getDrugApperanceUnit());
                                        adapterItem.setDrugPackingUnit(
                                                detailList.get(i).getDetailList().get(j).getDrugPackingUnit());
                                        resultList.add(adapterItem);
                                    }
                                }

                            }
                            // A new adapter is made on every successful load, so a retry or reload
                            // replaces the earlier rows instead of adding to them.
                            PrescriptionDetailAdapter adapter = new PrescriptionDetailAdapter();
                            adapter.setDetailList(resultList);
                            prescriptionDetailLv.setAdapter(adapter);
                        } else {
                            // An empty or null result list shows the empty view, and pscriptId
                            // keeps its previous value.
                            setViewByStatus(EMPTY_VIEW);
                        }

                    }

                    @Override
                    public void onFail(String errMsg, String errorNo) {
                        endProgress();
                        // The fail view's click runs getPrescriptionDetail again, which repeats
                        // the progress display and the request with the same ids.
                        setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                getPrescriptionDetail();
                            }
                        });
                    }
                });
    }

    /**
     * Attached to the nullify text view only when the loaded prescription's abolition is 0. It
     * asks for confirmation before sending the nullify request.
     */
    private SafeClickListener viewClickListener = new SafeClickListener() {

        @Override
        public void onSingleClick(View v) {

            if (v.getId() == R.id.prescriptionTvNullify) {
                new MaterialDialog.Builder(PrescriptionDetailActivity.this).theme(Theme.LIGHT)
                        .content(R.string.wellebex_prescription_nullify_content).positiveText(android.R.string.yes)
                        .negativeText(android.R.string.cancel).callback(new MaterialDialog.ButtonCallback() {


                            @Override
                            public void onNegative(MaterialDialog dialog) {
                                // Cancelling the nullify confirmation only dismisses the dialog.
                                dialog.dismiss();
                            }



                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                // 确定 作废
                                showProgressDialog(PrescriptionDetailActivity.this);
                                // Sends the visit id, batch number and pscriptId converted to a
                                // Long, or null when pscriptId is empty.
                                PrescriptionRequest.bindPrescriptionToBatch(PrescriptionDetailActivity.this,
                                        accessVisitId,
                                        batchNo, StringUtils.isEmpty(pscriptId) ? null : Long.valueOf(pscriptId),
                                        new IHttpRequestListener<Boolean>() {

                                            @Override
                                            public void onSuccess(Boolean data, List<Boolean> list,
                                                    String serviceName) {
                                                // The progress dialog is cancelled before the views
                                                // change, whatever the returned Boolean is.
                                                cancelProgressDialog();
                                                // On success the button is greyed out without a
                                                // listener and the nullified mark is shown.
                                                prescriptionTvNullify.setOnClickListener(null);
                                                prescriptionTvNullify
                                                        .setBackgroundResource(R.color.wellebex_app_color_btn_disabled);
                                                prescriptionIvNullify.setVisibility(View.VISIBLE);
                                            }

                                            @Override
                                            public void onFail(String errMsg, String errorNo) {
                                                // A failure only cancels the progress dialog. The
                                                // button keeps its listener, so the user can confirm
                                                // again.
                                                cancelProgressDialog();

                                            }
                                        });


                            }
                        }).show();
            }

        }
    };

    /**
     * Handles toolbar menu clicks. Only the save-template item opens TemplateDialog, and the typed
     * name is sent with pscriptId once confirmed.
     */
    private Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.toolBarSetTemplateBtn) {
                // 保存为模板
                // 弹出对话框
                TemplateDialog alertDialog = new TemplateDialog(PrescriptionDetailActivity.this,
                        new TemplateDialog.ConfirmListener() {

                            @Override
                            public void onConfirm(String templateName) {
                                showProgressDialog(PrescriptionDetailActivity.this);
                                // pscriptId is still null if no detail load has succeeded, and it
                                // is passed through unchanged.
                                PrescriptionRequest.saveAsTemplate(PrescriptionDetailActivity.this, pscriptId,
                                        templateName,
                                        new IHttpRequestListener<Boolean>() {

                                            @Override
                                            public void onSuccess(Boolean data, List<Boolean> list,
                                                    String serviceName) {
                                                // Success and failure both only cancel the progress
                                                // dialog, so nothing on screen reflects the result.
                                                cancelProgressDialog();

                                            }

                                            @Override
                                            public void onFail(String errMsg, String errorNo) {
                                                cancelProgressDialog();
                                            }
                                        });

                            }
                        });
                alertDialog.show();
            }
            // Returns false for every item, including the save-template button, so the click is
            // reported as not handled.
            return false;
        }
    };

    /**
     * Sets up the toolbar and its menu listener before any request, so menu clicks are handled
     * from the start. The detail load runs only when the intent carries valid ids; otherwise the
     * empty view is shown.
     */
    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
        initWholeView(R.id.prescriptionDetailLv);
        if (getIntentData()) {
            getPrescriptionDetail();
        } else {
            setViewByStatus(EMPTY_VIEW);
        }
    }
}
