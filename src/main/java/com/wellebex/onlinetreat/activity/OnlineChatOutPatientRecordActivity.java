/*
 * Shows one outpatient prescription record. initLayout reads patient, hospital and record
 * identifiers from the intent, then requests the record through EmrRequestManager. On success the
 * header fields and the prescription number and date are filled, and the item list is bound to
 * OrderDetailViewHolder rows. An empty response shows the empty view; a failure shows the fail
 * view, whose click repeats the request.
 */
package com.wellebex.onlinetreat.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.request.EmrRequestManager;
import com.wellebex.bridge.response.emr.EmrMzInfoRes;
import com.wellebex.bridge.response.emr.EmrYzInfoRes;
import com.wellebex.bridge.view.FixedListView;
import com.wellebex.core.util.StringUtil;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.viewholder.OrderDetailViewHolder;
import com.wellebex.ui.adapter.ListDataAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import java.util.List;

/**
 * <b>功能描述:门诊处方详情</b><br>
 */
public class OnlineChatOutPatientRecordActivity extends WellebexBaseActivity{
    // 订单信息
    private ListDataAdapter<EmrYzInfoRes> adapter;
    /**
     * Boxed so it stays null when there is no intent; -666 marks an extra that was missing.
     */
    private Long patId;
    private Long hosId;
    private String accessEmrId;
    private String accessVisitId;
    private String fb1;
    //------------------view-----------------------------------
    @InjectView
    private Toolbar wellebexToolBar;

    // 医院
    @InjectView
    private TextView hosNameTxt;
    // 患者姓名
    @InjectView
    private TextView patNameTxt;
    // 科室名称
    @InjectView
    private TextView deptNameTxt;
    // 就诊号
    @InjectView
    private TextView visitIdTxt;
    // 医生姓名
    @InjectView
    private TextView docNameTxt;
    // 预约日期
    @InjectView
    private TextView visitDateTxt;
    // 诊断结论
    @InjectView
    private TextView diagnosisTxt;
    //处方号
    @InjectView
    private TextView orderNoTxt;
    // 开始日期
    @InjectView
    private TextView startDateTxt;
    // 医嘱信息列表
    @InjectView
    private FixedListView orderInfoLv;

    /**-----------------------------------------------
     * 功能描述:取bundle
     * -----------------------------------------------
     */
    private boolean getBundleData() {
        Intent intent = getIntent();
        if( intent != null ) {
            // getLongExtra returns -666 when the key is absent.
            patId = intent.getLongExtra("patId", -666);
            hosId = intent.getLongExtra("hosId", -666);
            accessEmrId = intent.getStringExtra("accessEmrId");
            accessVisitId = intent.getStringExtra("accessVisitId");
            fb1 = intent.getStringExtra("EmrFb1");
            // True even if some extras are missing; only a null intent stops the request.
            return true;
        }
        return false;
    }

    /**-----------------------------------------------
    * 功能描述:获取门诊处方详情
    * -----------------------------------------------
    */
    private void getMenZhenRecordRes() {
        // Each call, including retries from the fail view, starts a progress indicator that both
        // callbacks end.
        this.startProgress();
        // The -666 sentinels are sent as null, for example a missing hosId is sent as null rather
        // than -666.
        EmrRequestManager.getEmrMzInfo(this, patId == -666 ? null : patId, hosId == -666 ? null : hosId, accessEmrId
                , accessVisitId, fb1, new IHttpRequestListener<EmrMzInfoRes>() {
                    @Override
                    public void onSuccess(EmrMzInfoRes obj, List<EmrMzInfoRes> arr, String msg) {
                        endProgress();
                        // A successful call with no object is shown as the empty state, not as a
                        // failure.
                        if (obj == null) {
                            setViewByStatus(EMPTY_VIEW);
                        } else {
                            setViewByStatus(SUCCESS_VIEW);
                            initDataView(obj);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        endProgress();
                        // setViewByStatus returns the fail view, and its click listener re-runs
                        // this method.
                        setViewByStatus(FAIL_VIEW).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getMenZhenRecordRes();
                            }
                        });
                    }
                });
    }
    /**-----------------------------------------------
    * 功能描述:初始化基本信息
    * -----------------------------------------------
    */
    private void initBaseInfo(EmrMzInfoRes emrMzInfoRes) {
        // Each empty or null value is shown as an empty string.
        hosNameTxt.setText(StringUtil.isEmpty(emrMzInfoRes.getHosName())?"":emrMzInfoRes.getHosName());
        patNameTxt.setText(StringUtil.isEmpty(emrMzInfoRes.getPatName())?"":emrMzInfoRes.getPatName());
        deptNameTxt.setText(StringUtil.isEmpty(emrMzInfoRes.getDeptName())?"":emrMzInfoRes.getDeptName());
        visitIdTxt.setText(StringUtil.isEmpty(emrMzInfoRes.getAccessVisitId())?"":emrMzInfoRes.getAccessVisitId());
        docNameTxt.setText(StringUtil.isEmpty(emrMzInfoRes.getDocName())?"":emrMzInfoRes.getDocName());
        visitDateTxt.setText(StringUtil.isEmpty(emrMzInfoRes.getExpectDate())?"":emrMzInfoRes.getExpectDate());
        diagnosisTxt.setText(StringUtil.isEmpty(emrMzInfoRes.getDiagResult())?"":emrMzInfoRes.getDiagResult());
    }

    private void initDataView(EmrMzInfoRes emrMzInfoRes) {
        initBaseInfo(emrMzInfoRes);
        initOrderDetail(emrMzInfoRes);
    }

    /**-----------------------------------------------
    * 功能描述:初始化医嘱列表
    * -----------------------------------------------
    */
    private void initListView(List<EmrYzInfoRes> yzInfoResList) {
        // A new adapter is built on every successful load, so a retry replaces the list.
        adapter = new ListDataAdapter<>();
        adapter.setHolderCreator(new ViewHolderCreator<EmrYzInfoRes>() {
            @Override
            public ViewHolder<EmrYzInfoRes> createViewHolder(int position) {
                return new OrderDetailViewHolder();
            }
        });
        orderInfoLv.setAdapter(adapter);
        // Each row is rendered by an OrderDetailViewHolder from the list's item at its position.
        adapter.setItems(yzInfoResList);
    }
    /**-----------------------------------------------
    * 功能描述:初始化医嘱详情Layout
    * -----------------------------------------------
    */
    private void initOrderDetail(EmrMzInfoRes emrMzInfoRes) {
        orderNoTxt.setText(StringUtil.isEmpty(emrMzInfoRes.getYzNo())?"":emrMzInfoRes.getYzNo());
        startDateTxt.setText(StringUtil.isEmpty(emrMzInfoRes.getYzCrtTime())?"":emrMzInfoRes.getYzCrtTime());
        // The list comes from the same response as the prescription number and date above it.
        initListView(emrMzInfoRes.getYzs());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_onlinetreat_out_patient_record_a1;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        // Sets up the status views before the request, so setViewByStatus has empty, success and
        // fail views to switch between.
        initWholeView();
        // With no intent the request never starts and the screen keeps its initial state.
        if (getBundleData()) {
            getMenZhenRecordRes();
        }
    }

}
