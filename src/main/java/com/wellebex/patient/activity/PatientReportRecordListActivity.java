/*
 * Shows the report sheets attached to one patient consultation and opens a chosen report's HTML in
 * a web-view screen. initLayout reads patient, hospital, order and consultation type from the
 * Intent, and fetches the consultation detail only when a patient id was supplied; the sheets it
 * returns replace the adapter's list. initViewListener builds the adapter over the shared sheets
 * list and wires row clicks, which pick one of two detail requests by sheet type. Both detail
 * requests work the same way: they show a progress dialog, then navigate only when the response
 * carries a non-empty HTML template.
 */
package com.wellebex.patient.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ListView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.PatientActionContants;
import com.wellebex.bridge.request.PatRecordRequest;
import com.wellebex.bridge.request.PatientRequest;
import com.wellebex.bridge.response.emr.ReportItemVO;
import com.wellebex.bridge.response.patient.PatDetailRes;
import com.wellebex.bridge.response.patient.PatRecordDetailVO;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.patient.R;
import com.wellebex.patient.adapter.ReportAdapter;

import java.util.ArrayList;
import java.util.List;

public class PatientReportRecordListActivity extends WellebexBaseActivity {
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private ListView medicalRecordListView;
    private ReportAdapter mAdapter;
    private String bizType;
    private Long patId;
    private Long hosId;
    private Long bizId;
    /**
     * Starts empty so the adapter built in initViewListener has a list; getReportList later
     * replaces the field and hands the new list to the adapter.
     */
    private List<ReportItemVO> sheets = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.hs_patient_activity_report_list;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        initWholeView();
        // Without a patient id no request is made and the list stays empty, but the click listener
        // is still set up.
        if (getBundleData()) {
            getReportList();
        }
        initViewListener();
    }

    private boolean getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            bizType = intent.getStringExtra("consType");
            // -666 is the default when an extra is missing; only patId is tested, so a missing
            // hosId or orderId is sent to getConsDetail as -666.
            patId = intent.getLongExtra("patId", -666);
            hosId = intent.getLongExtra("hosId", -666);
            bizId = intent.getLongExtra("orderId", -666);
            return patId != -666;
        }
        return false;
    }


    private void getPatJCReportRecordDetailRes(ReportItemVO itemVO) {
        showProgressDialog(this);
        // Uses the sheet's own hospital and patient ids, not the activity's fields. A response
        // without an HTML template only closes the dialog, as does a failure.
        PatRecordRequest.getSheetDetail(this, itemVO.getHosId(), itemVO.getPatId(), itemVO.getSheetId(), null, itemVO.getFb1(), new IHttpRequestListener<PatRecordDetailVO>() {
            @Override
            public void onSuccess(PatRecordDetailVO item, List<PatRecordDetailVO> items, String otherMsg) {
                cancelProgressDialog();
                if (item != null && !TextUtils.isEmpty(item.getHtmlTemplate())) {
                    RequestParams2 params2 = new RequestParams2();
                    params2.put("articleTitle", "检查报告");
                    // The HTML template string is sent as the articleUrl for the web-view screen.
                    params2.put("articleUrl", item.getHtmlTemplate());
                    openNewActivity(PatientActionContants.ACTION_PATIENT_RECORD_DETAIL_WV.val(), params2);
                }
            }

            @Override
            public void onFail(String code, String errorStr) {
                cancelProgressDialog();
            }
        });
    }

    private void getPatJYReportRecordDetailRes(ReportItemVO itemVO) {
        showProgressDialog(this);
        // Same flow as getPatJCReportRecordDetailRes, but calls getSheetRecordDetail and uses a
        // different title.
        PatRecordRequest.getSheetRecordDetail(this, itemVO.getHosId(), itemVO.getPatId(), itemVO.getSheetId(), null, itemVO.getFb1(), new IHttpRequestListener<PatRecordDetailVO>() {
            @Override
            public void onSuccess(PatRecordDetailVO item, List<PatRecordDetailVO> items, String otherMsg) {
                cancelProgressDialog();
                if (item != null && !TextUtils.isEmpty(item.getHtmlTemplate())) {
                    RequestParams2 params2 = new RequestParams2();
                    params2.put("articleTitle", "检验报告");
                    params2.put("articleUrl", item.getHtmlTemplate());
                    openNewActivity(PatientActionContants.ACTION_PATIENT_RECORD_DETAIL_WV.val(), params2);
                }
            }

            @Override
            public void onFail(String code, String errorStr) {
                cancelProgressDialog();
            }
        });
    }

    private void getReportList() {
        startProgress();
        PatientRequest.getConsDetail(this, patId, bizType, hosId, bizId, new IHttpRequestListener<PatDetailRes>() {
            @Override
            public void onSuccess(PatDetailRes item, List<PatDetailRes> items, String otherMsg) {
                endProgress();
                // A null response or an empty sheet list shows the empty view and leaves the
                // adapter's current list in place.
                if (item != null && !InputValidator.isListEmpty(item.getSheets())) {
                    setViewByStatus(SUCCESS_VIEW);
                    sheets = item.getSheets();
                    mAdapter.setReportItems(sheets);
                } else {
                    setViewByStatus(EMPTY_VIEW);
                }
            }

            @Override
            public void onFail(String code, String errorStr) {
                endProgress();
                // Tapping the failure view reruns the whole list request.
                setViewByStatus(FAIL_VIEW).setOnClickListener(v -> getReportList());
            }
        });
    }

    private void initViewListener() {
        mAdapter = new ReportAdapter(this, sheets);
        medicalRecordListView.setAdapter(mAdapter);
        medicalRecordListView.setOnItemClickListener((parent, view, position, id) -> {
            ReportItemVO item = (ReportItemVO) parent.getItemAtPosition(position);
            // Sheet type "1" goes to getSheetDetail and any other non-null type goes to
            // getSheetRecordDetail; a null type ignores the click.
            if (item.getSheetType() != null) {
                if (item.getSheetType().equals("1")) {
                    getPatJCReportRecordDetailRes(item);
                } else {
                    getPatJYReportRecordDetailRes(item);
                }
            }
        });
    }
}
