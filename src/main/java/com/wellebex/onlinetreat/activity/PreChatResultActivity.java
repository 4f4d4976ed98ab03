/*
 * Shows the pre-consultation record a patient sent. It reads ctId, consId and consType from the
 * intent, fetches the medical record detail through PrescriptionRequest, and fills in name, sex,
 * age and section. Each non-blank history field becomes an extra row in wellebexWholeView. The
 * base class status views handle loading, success, empty and failure, and tapping the failure view
 * retries the request.
 */
package com.wellebex.onlinetreat.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.prescription.MedicalRecordDetailVO;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.onlinetreat.R;

import java.util.List;

/**
 * 说明：患者预咨询发送出去的单据信息
 */

public class PreChatResultActivity extends WellebexBaseActivity {

    /**
     * ctId and bizId hold -666 when their extras are absent, and requestMedicalRecordDetail turns
     * that into null.
     */
    private Long ctId;
    private Long bizId;
    private String bizType;

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private LinearLayout wellebexWholeView;

    @InjectView
    private TextView nameTV, sexTV, ageTV, sectTV;

    @Override
    protected int getLayoutId() {
        return R.layout.hs_onlinetreat_activity_pre_chat_result;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        initWholeView();

        // getBundleData returns true whenever the activity has an intent, so the request is made
        // whenever the screen has launch data.
        boolean isFromMsg = getBundleData();

        if (isFromMsg) {
            requestMedicalRecordDetail();
        }
    }

    private boolean getBundleData() {
        Intent intent = this.getIntent();
        if (intent != null) {
            ctId = intent.getLongExtra("ctId", -666L);
            bizId = intent.getLongExtra("consId", -666L);
            bizType = intent.getStringExtra("consType");
            return true;
        }

        return false;
    }

    private void requestMedicalRecordDetail() {
        startProgress();
        // These locals shadow the fields so that the sentinel values reach the request as null.
        Long ctId = this.ctId == -666L ? null : this.ctId;
        Long id = this.bizId == -666L ? null : this.bizId;
        PrescriptionRequest.getMedicalRecordDetail(this, ctId, this.bizType, id, new IHttpRequestListener<MedicalRecordDetailVO>() {
            @Override
            public void onSuccess(MedicalRecordDetailVO obj, List<MedicalRecordDetailVO> objList, String msg) {
                endProgress();
                if (obj != null) {
                    setViewByStatus(SUCCESS_VIEW);
                    doSuccessEvent(obj);
                } else {
                    // A successful response with no object shows the empty view instead of the
                    // record.
                    setViewByStatus(EMPTY_VIEW);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                endProgress();
                // Tapping the failure view runs the same request again, including a new progress
                // indicator.
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        requestMedicalRecordDetail();
                    }
                });
            }
        });
    }

    private void doSuccessEvent(MedicalRecordDetailVO vo) {
        nameTV.setText(vo.getPatName());

        try {
            // patSex arrives as a string. A null or non-numeric value makes the parse throw, which
            // is logged, and the sex text is left as it was.
            sexTV.setText(CommonUtils.genderToText(Integer.parseInt(vo.getPatSex())));
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logException(e);
        }

        ageTV.setText(vo.getPatAge());
        sectTV.setText(vo.getConsSectName());


        // Rows are appended in this order, and only the first one is built without a divider. If
        // that first value is blank, the first row shown is the present history row, which has a
        // divider.
        setInfo(getString(R.string.hs_chat_msg_suit_title_label), vo.getPatTell(), false);
        setInfo(getString(R.string.hs_chat_msg_present_title_label), vo.getPresentHistory(), true);
        setInfo(getString(R.string.hs_chat_msg_past_title_label), vo.getPastHistory(), true);
        setInfo(getString(R.string.hs_chat_msg_allergic_title_label), vo.getAllergic(), true);
    }

    private void setInfo(String title, String value, boolean isShowDivide) {
        if (StringUtils.isBlank(value)) {
            return;
        }

        // Each non-blank value adds one new row to wellebexWholeView.
        View view = getLayoutInflater().inflate(R.layout.hs_onlinetreat_include_pre_chat_item, null);

        // The divider is hidden with GONE so that it takes no space when it is off.
        view.findViewById(R.id.divideV).setVisibility(isShowDivide ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.labelTV)).setText(title);
        ((TextView) view.findViewById(R.id.valueTV)).setText(value);

        wellebexWholeView.addView(view);
    }
}
