/*
 * Shows one inpatient medical record. initLayout sets the toolbar and base views, reads ids from
 * the intent and then requests the record through EmrRequestManager. A null result switches to the
 * empty view; a record switches to the success view and fills the text fields; a failure shows the
 * fail view, whose click repeats the same request with the same ids.
 */
package com.wellebex.onlinetreat.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.request.EmrRequestManager;
import com.wellebex.bridge.response.emr.EmrZyInfoRes;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.onlinetreat.R;

import java.util.List;

/**
 * 描述: 住院病历
 */

public class OnlineChatInHospitalRecordActivity extends WellebexBaseActivity {
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private TextView hosNameTxt, patNameTxt, docNameTxt, visitIdTxt, inDateTxt;
    @InjectView
    private TextView outDateTxt, inDeptTxt, outDeptTxt, historyTxt, recentlyTxt, outConclusionTxt;

    /**
     * Boxed so the -666 sentinel from a missing extra can be sent as null in the request.
     */
    private Long patId, hosId;
    private String accessEmrId, accessVisitId, emrFb1;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_onlinetreat_in_hospital_record_a1;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        initWholeView();
        if (getBundleData()) {
            getZhuYuanRecordRes();
        }
    }

    private boolean getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            patId = intent.getLongExtra("patId", -666);
            hosId = intent.getLongExtra("hosId", -666);
            accessEmrId = intent.getStringExtra("accessEmrId");
            accessVisitId = intent.getStringExtra("accessVisitId");
            // The extra key is "EmrFb1" with capitals, unlike the field name.
            emrFb1 = intent.getStringExtra("EmrFb1");
            return true;
        }
        return false;
    }

    private void getZhuYuanRecordRes() {
        startProgress();
        // patId and hosId at -666 are sent as null; the two access ids and emrFb1 are passed as
        // read, possibly null.
        EmrRequestManager.getEmrZyInfo(OnlineChatInHospitalRecordActivity.this, patId == -666 ? null : patId, hosId == -666 ? null : hosId, accessEmrId, accessVisitId, emrFb1, new IHttpRequestListener<EmrZyInfoRes>() {
            @Override
            public void onSuccess(EmrZyInfoRes model, List<EmrZyInfoRes> list, String total) {
                endProgress();
                // A successful call with no body is shown as empty, not as a failure.
                if (model == null) {
                    setViewByStatus(EMPTY_VIEW);
                } else {
                    setViewByStatus(SUCCESS_VIEW);
                    initDataView(model);
                }
            }

            @Override
            public void onFail(String error, String errorException) {
                endProgress();
                // The retry click reuses the fields read once in getBundleData; the intent is not
                // read again.
                setViewByStatus(FAIL_VIEW).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getZhuYuanRecordRes();
                    }
                });
            }
        });
    }

    /**
     * Each field is set from the model with null or empty values shown as a blank string, so every
     * text view is written on each call.
     */
    private void initDataView(EmrZyInfoRes model) {
        String hosName = model.getHosName();
        hosNameTxt.setText(StringUtils.isEmpty(hosName) ? "" : hosName);

        String patName = model.getPatName();
        patNameTxt.setText(StringUtils.isEmpty(patName) ? "" : patName);

        String docName = model.getDocName();
        docNameTxt.setText(StringUtils.isEmpty(docName) ? "" : docName);

        String visitId = model.getAccessVisitId();
        visitIdTxt.setText(StringUtils.isEmpty(visitId) ? "" : visitId);

        String inDate = model.getInHosTime();
        inDateTxt.setText(StringUtils.isEmpty(inDate) ? "" : inDate);

        String outDate = model.getLeaveHosTime();
        outDateTxt.setText(StringUtils.isEmpty(outDate) ? "" : outDate);

        String inDept = model.getInHosDeptName();
        inDeptTxt.setText(StringUtils.isEmpty(inDept) ? "" : inDept);

        String outDept = model.getLeaveHosDeptName();
        outDeptTxt.setText(StringUtils.isEmpty(outDept) ? "" : outDept);

        String history = model.getPastHistory();
        historyTxt.setText(StringUtils.isEmpty(history) ? "" : history);

        String recently = model.getPresentHistory();
        recentlyTxt.setText(StringUtils.isEmpty(recently) ? "" : recently);

        String outConclusion = model.getLeaveHosSummary();
        outConclusionTxt.setText(StringUtils.isEmpty(outConclusion) ? "" : outConclusion);
    }
}
