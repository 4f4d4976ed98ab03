/*
 * Reads patId, orderId and consType from the launching intent, shows the consult type and order
 * number at once, and fills the patient name and age/sex line from a patient detail request.
 * Accept opens the readme action with consId and consType and closes this screen. Refuse first
 * loads refusal reasons for the enum type that matches consType and caches them in
 * refuseReasonList, so later refusals skip the request; it then shows them in a selection dialog.
 * The chosen reason's code goes to the end-order request matching consType; on success the order
 * list is told to refresh and the doctor chat replaces this screen.
 */
package com.wellebex.patient.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.callback.ResultListener;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.contants.PatientActionContants;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.event.OrderListRefreshEvent;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.ConsultationRequest;
import com.wellebex.bridge.request.InternetTreatmentRequest;
import com.wellebex.bridge.request.OltOrderRequest;
import com.wellebex.bridge.request.PatientRequest;
import com.wellebex.bridge.response.patient.PatDetailRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.json.RequestParams2;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.onlinetreat.dialog.SelectionDialog;
import com.wellebex.patient.R;
import com.wellebex.patient.consult.ConsultUtils;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

/**
 * 等待接诊：展示传入的订单（患者、问诊类型、订单号），接诊时进入就诊前必读，拒绝时与聊天页一样选择原因后结束订单并进入聊天。
 */
public class WaitReceiveActivity extends WellebexBaseActivity {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private TextView patNameTV;
    @InjectView
    private TextView patAgeSexTV;
    @InjectView
    private TextView typeTV;
    @InjectView
    private TextView readmeTV;
    @InjectView
    private TextView acceptTV;
    @InjectView
    private TextView refuseTV;

    /**
     * Null when the intent has no patId extra; passed unchanged to the detail request.
     */
    private Long patId;
    /**
     * Parsed from a Long or a String extra; null when the extra is missing or not numeric.
     */
    private Long orderId;
    private String consType;
    /**
     * Refusal reasons cached after the first successful load; null until then.
     */
    private List<SysParamEntity> refuseReasonList;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_patient_wait_receive;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        setTitle(R.string.wellebex_patient_list_title_name);
        Intent intent = getIntent();
        // Checking hasExtra first keeps a missing extra as null instead of the default 0.
        patId = intent.hasExtra("patId") ? intent.getLongExtra("patId", 0) : null;
        // 订单号有的入口以Long传入，有的以String传入
        Object order = intent.getExtras() == null ? null : intent.getExtras().get("orderId");
        try {
            // Going through String.valueOf accepts both extra types: 123L and "123" both give 123,
            // while "abc" lands in the catch and leaves orderId null.
            orderId = order == null ? null : Long.valueOf(String.valueOf(order));
        } catch (NumberFormatException e) {
            orderId = null;
        }
        consType = intent.getStringExtra("consType");

        typeTV.setText(ConsultUtils.getConsultTypeLabel(consType));
        // The order number line stays blank when orderId could not be read.
        readmeTV.setText(orderId == null ? "" : "订单号：" + orderId);
        acceptTV.setOnClickListener(clickListener);
        refuseTV.setOnClickListener(clickListener);
        // The patient fields stay empty until the request answers; a failure or a null result
        // leaves them empty.
        getPatDetail();
    }

    private void getPatDetail() {
        PatientRequest.getPatDetail(this, patId, consType, orderId, new IHttpRequestListener<PatDetailRes>() {
            @Override
            public void onSuccess(PatDetailRes res, List<PatDetailRes> list, String msg) {
                if (res != null) {
                    patNameTV.setText(res.getPatName());
                    // A null patSex is replaced with -666 instead of being unboxed, which would
                    // throw.
                    patAgeSexTV.setText(CommonUtils.joinNameAndGender(WaitReceiveActivity.this, res.getPatSex() == null ? -666 : res.getPatSex(), res.getPatAgeStr()));
                }
            }

            @Override
            public void onFail(String code, String msg) {
            }
        });
    }

    private final SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View v) {
            // One listener serves both buttons and tells them apart by view identity.
            if (v == acceptTV) {
                // 就诊前必读：加载详情后接诊并进入聊天
                RequestParams2 params = new RequestParams2();
                // orderId is put here as a Long, while the chat launch in refuseListener puts it
                // as a String.
                params.put("consId", orderId);
                params.put("consType", consType);
                openNewActivity(PatientActionContants.ACTION_PATIENT_README.val(), params);
                // Finishing removes this screen from the back stack, so going back from the readme
                // page does not return here.
                finish();
            } else if (v == refuseTV) {
                refuseOrder();
            }
        }
    };

    private void refuseOrder() {
        // Reasons that are already loaded skip the network request.
        if (refuseReasonList != null) {
            showRefuseDialog();
            return;
        }
        // enumType stays null for any consType not listed below, and the load request is still
        // made with null.
        String enumType = null;
        // equalsIgnoreCase is called on the constant, so a null consType simply matches nothing.
        if (MessageClassType.OLT.getConsType().equalsIgnoreCase(consType)) {
            enumType = SystemEnums.EnumType.OLT_RETREAT_TYPE.getEnumType();
        } else if (MessageClassType.NML.getConsType().equalsIgnoreCase(consType)
                || MessageClassType.INTERNET.getConsType().equalsIgnoreCase(consType)
                || MessageClassType.PHA_NML.getConsType().equalsIgnoreCase(consType)
                || MessageClassType.TRIAGE.getConsType().equalsIgnoreCase(consType)) {
            enumType = SystemEnums.EnumType.DCT_CONSULT_RETREAT.getEnumType();
        }
        // Shown before the request; both callbacks cancel it.
        showProgressDialog(this);
        AppSystemRequestManager.loadEnumMap(this, enumType, new IHttpRequestListener<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> map, List<Map<String, String>> list, String s) {
                cancelProgressDialog();
                if (map != null) {
                    // A null map leaves refuseReasonList null, so the next tap loads the reasons
                    // again.
                    refuseReasonList = CommonUtils.toSysParamListByOrder(map, 1);
                    if (!InputValidator.isListEmpty(refuseReasonList)) {
                        showRefuseDialog();
                    }
                }
            }

            @Override
            public void onFail(String s, String s1) {
                // Nothing is cached on failure, so the next tap retries the load.
                cancelProgressDialog();
            }
        });
    }

    private void showRefuseDialog() {
        // Labels are built in list order, so the dialog's position indexes refuseReasonList
        // directly.
        String[] texts = new String[refuseReasonList.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = refuseReasonList.get(i).getEnumText();
        }
        new SelectionDialog(this, getString(R.string.wellebex_patient_wait_receive_refuse_title), texts, new ResultListener() {
            @Override
            public void onResult(String reason, int position) {
                SysParamEntity entity = refuseReasonList.get(position);
                String enumCode = null;
                try {
                    // Only the part after the first '-' is sent, e.g. "X-3" gives "3". A null
                    // code, or one without '-', throws inside the try, leaves enumCode null, and
                    // the request is still made.
                    enumCode = entity.getEnumCode().split("-")[1];
                } catch (Exception e) {
                    //no op
                }
                showProgressDialog(WaitReceiveActivity.this);
                // Each consType family has its own end request; only the NML one also sends the
                // reason text.
                if (MessageClassType.OLT.getConsType().equalsIgnoreCase(consType)) {
                    OltOrderRequest.endOltOrder(WaitReceiveActivity.this, orderId, enumCode, refuseListener);
                } else if (MessageClassType.NML.getConsType().equalsIgnoreCase(consType)) {
                    ConsultationRequest.endConsultationWithReason(WaitReceiveActivity.this, orderId, enumCode, consType, reason, refuseListener);
                } else if (MessageClassType.INTERNET.getConsType().equalsIgnoreCase(consType) || MessageClassType.PHA_NML.getConsType().equalsIgnoreCase(consType)
                        || MessageClassType.TRIAGE.getConsType().equalsIgnoreCase(consType)) {
                    InternetTreatmentRequest.endTreatment(WaitReceiveActivity.this, orderId, enumCode, consType, refuseListener);
                } else {
                    // An unmatched consType sends no request, so the progress dialog opened above
                    // is closed here.
                    cancelProgressDialog();
                }
            }
        }).show();
    }

    /**
     * Shared by all three end requests; the Boolean result is not checked.
     */
    private final IHttpRequestListener<Boolean> refuseListener = new IHttpRequestListener<Boolean>() {
        @Override
        public void onSuccess(Boolean result, List<Boolean> list, String s) {
            cancelProgressDialog();
            // Posted so that order lists elsewhere reload after the order ends.
            EventBus.getDefault().post(new OrderListRefreshEvent());
            RequestParams2 params = new RequestParams2();
            params.put("consId", String.valueOf(orderId));
            params.put("consType", consType);
            // The chat opens for the same order, with consId passed as a String.
            openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val(), params);
            finish();
        }

        @Override
        public void onFail(String s, String s1) {
            // On failure this screen stays open and the cached reasons remain, so the user can
            // choose again.
            cancelProgressDialog();
        }
    };
}
