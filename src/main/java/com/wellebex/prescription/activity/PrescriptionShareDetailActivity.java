/*
 * Shows a shared prescription read-only and lets the doctor continue prescribing from it.
 * initLayout reads the prescription id from the intent, builds the adapter and header views, then
 * loads the prescription. The loaded record is kept in detailRes, and its drug items are split
 * into three groups. loadMedList flattens those groups behind a patient-info marker into one
 * adapter list. The continue button first checks the prescription's drugs on the server, shows any
 * returned defects in a dialog, then opens the prescription list screen with patient data and
 * defects and finishes this screen.
 */
package com.wellebex.prescription.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.prescription.CheckPreDrugVO;
import com.wellebex.bridge.response.prescription.OltPrescriptionOIVo;
import com.wellebex.bridge.response.prescription.PrescriptionDrugInfoRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.json.RequestParams2;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.prescription.R;
import com.wellebex.prescription.adapter.SimpleDrugListAdapter;
import com.wellebex.prescription.dialog.DefectDrugDialog;
import com.wellebex.prescription.listener.PrescriptionReviewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享的处方详情
 */
public class PrescriptionShareDetailActivity extends WellebexBaseActivity implements PrescriptionReviewListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private SwipeRefreshLayout drugListSRL;
    @InjectView
    private RecyclerView drugListRV;
    @InjectView
    private TextView prpContinueTV;

    private SimpleDrugListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    private TextView patDiagnoseText;
    private TextView patSexText;
    private TextView patAgeText;
    //添加患者名称
    private TextView patNameTV;

    /**
     * Intent extras: usId and consId default to -1 when absent, while pscriptId defaults to 0,
     * which getBundleData treats as no usable prescription.
     */
    private Long usId;
    private Long pscriptId;
    private Long consId;
    private String consType;

    private View header;
    private View footer;
    /**
     * Set only by a successful detail load; setViewData and goToPrescriptionList read patient
     * fields from it.
     */
    private OltPrescriptionOIVo detailRes;
    /**
     * Flat list handed to the adapter: one patient-info marker, then each group that has real
     * items, with its title placeholder first.
     */
    private ArrayList<PrescriptionDrugInfoRes> medList = new ArrayList<>();
    /**
     * Each of the three group lists gets a title-only placeholder at index 0 in initAdapter,
     * before createDataList appends any real item.
     */
    private List<PrescriptionDrugInfoRes> drugTmpList = new ArrayList<>();//药
    private List<PrescriptionDrugInfoRes> goodsTmpList = new ArrayList<>();//成品药
    private List<PrescriptionDrugInfoRes> productsTmpList = new ArrayList<>();//保健品
    /**
     * Items returned by the drug check; forwarded to the prescription list screen as drugDataList.
     */
    private List<CheckPreDrugVO> defectDrugList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.hs_prescription_activity_share_detail_prescription;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        initWholeView();
        // initAdapter must run before the load: it finds the header TextViews and adds the group
        // placeholders that setViewData and loadMedList rely on.
        if (getBundleData()) {
            initAdapter();
            getPrescriptionDetail();
        } else {
            setViewByStatus(EMPTY_VIEW);
        }
    }

    /**
     * 获取bundle数据
     */
    public boolean getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            usId = intent.getLongExtra("usId", -1);
            pscriptId = intent.getLongExtra("pscriptId", 0);
            consId = intent.getLongExtra("consId", -1);
            consType = intent.getStringExtra("consType");
        }

        // A zero id ends setup with the empty view, and no adapter or request is created.
        if (0 == pscriptId) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 获取处方详情
     */
    public void getPrescriptionDetail() {
        startProgress();
        PrescriptionRequest.getOltPrescriptionWithTimeout(this, consType, pscriptId, new IHttpRequestTimeListener<OltPrescriptionOIVo>() {
            @Override
            public void onSuccess(OltPrescriptionOIVo prescriptionOIVo, List<OltPrescriptionOIVo> data, String startTimestemp, String endTimestemp, String responseTime) {
                endProgress();
                // A null body is shown as the empty view rather than as a failure, so no retry is
                // offered.
                if (prescriptionOIVo == null) {
                    setViewByStatus(EMPTY_VIEW);
                    return;
                }
                setViewByStatus(SUCCESS_VIEW);
                detailRes = prescriptionOIVo;
                setViewData();
            }

            @Override
            public void onFail(String returnCode, String msg) {
                endProgress();
                // Clicking the fail view reruns the whole request, showing progress again.
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        getPrescriptionDetail();
                    }
                });
            }
        });

    }

    private void createDataList() {
        // Type 1 goes to goodsTmpList, type 2 to productsTmpList, and any other value, null
        // included, to drugTmpList. The lists are not cleared here, so items are appended after
        // the placeholders.
        for (PrescriptionDrugInfoRes drugItem : detailRes.getDetailList()) {
            if (drugItem.getType() != null && drugItem.getType() == 1) {
                //goodsTmpList
                goodsTmpList.add(drugItem);
            } else if (drugItem.getType() != null && drugItem.getType() == 2) {
                //productsTmpList
                productsTmpList.add(drugItem);
            } else {
                //drugTmpList
                drugTmpList.add(drugItem);
            }
        }
    }

    /**
     * 设置页面内容
     */
    private void setViewData() {
        //诊断疾病
        patDiagnoseText.setText(detailRes.getResult());
        //姓名
        patNameTV.setText(detailRes.getPatName());
        //性别
        patSexText.setText(CommonUtils.genderToText(detailRes.getPatSex()));
        //年龄
        patAgeText.setText(detailRes.getPatAgeDesc());

        //创建数据源
        createDataList();

        //开具药品
        loadMedList();

    }

    private void loadMedList() {
        medList.clear();
        // 总体在一个item中
        PrescriptionDrugInfoRes objHeadPatInfo = new PrescriptionDrugInfoRes();
        objHeadPatInfo.setShowHeadPatInfo(true);
        medList.add(objHeadPatInfo);

        // size > 1 means the group holds a real item beyond its title placeholder. For example,
        // drugTmpList [title, A, B] (size 3) is added with its title, while goodsTmpList [title]
        // (size 1) is skipped.
        if (drugTmpList.size() > 1) {//添加药物
            medList.addAll(drugTmpList);
        }

        if (goodsTmpList.size() > 1) {//添加成品药
            medList.addAll(goodsTmpList);
        }

        if (productsTmpList.size() > 1) {//添加保健品
            medList.addAll(productsTmpList);
        }

        mAdapter.refreshDataList(medList);
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        //下拉刷新相关
        drugListSRL.setColorSchemeColors(getResources().getColor(R.color.wellebex_app_color_primary));
        // 24dp converted to pixels for the current density, for example 72px at density 3.0, used
        // as the end offset of the refresh spinner.
        int mDistanceToTrigger = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        drugListSRL.setProgressViewOffset(false, 0, mDistanceToTrigger);
        //不支持下拉刷新
        drugListSRL.setEnabled(false);

        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The activity serves as both the context and the PrescriptionReviewListener, and its
        // reviewPrescription does nothing.
        mAdapter = new SimpleDrugListAdapter(this, this);
        drugListRV.setLayoutManager(mLayoutManager);
        drugListRV.setAdapter(mAdapter);
        // Inflated with the RecyclerView as parent for layout params but not attached; the adapter
        // takes it as footer, and it starts hidden.
        footer = LayoutInflater.from(this).inflate(R.layout.wellebex_prescription_list_drug_footer, drugListRV, false);
        mAdapter.setFooterView(footer);
        footer.setVisibility(View.GONE);

        // The patient TextViews live inside this header, so setViewData works only after these
        // lookups.
        header = LayoutInflater.from(this).inflate(R.layout.hs_include_share_pre_detail_header, drugListRV, false);

        patSexText = (TextView) header.findViewById(R.id.patSexText);
        patAgeText = (TextView) header.findViewById(R.id.patAgeText);
        patDiagnoseText = (TextView) header.findViewById(R.id.patDiagnoseText);
        //添加患者名称
        patNameTV = (TextView) header.findViewById(R.id.patNameTV);

        mAdapter.setHeaderView(header);

        //弄3个临时item，根据item类型替换item内容
        PrescriptionDrugInfoRes tmpA = new PrescriptionDrugInfoRes();
        tmpA.setItemTitle(getString(R.string.wellebex_prescription_item_type_drug_label));
        // Only the drug-group title is flagged as a shared-prescription item.
        tmpA.setSharePre(true);
        drugTmpList.add(tmpA);

        PrescriptionDrugInfoRes tmpB = new PrescriptionDrugInfoRes();
        tmpB.setItemTitle(getString(R.string.wellebex_prescription_item_type_goods_label));
        goodsTmpList.add(tmpB);

        PrescriptionDrugInfoRes tmpC = new PrescriptionDrugInfoRes();
        tmpC.setItemTitle(getString(R.string.wellebex_prescription_item_type_health_label));
        productsTmpList.add(tmpC);
        // The check itself needs only pscriptId, but the navigation after it reads detailRes, so
        // it expects the detail load to have succeeded.
        prpContinueTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDocPreDrug();
            }
        });
    }

    /**
     * Empty: the adapter's review callback has no effect on this screen.
     */
    @Override
    public void reviewPrescription() {

    }

    /**
     * 跳转开方列表页面
     */
    private void goToPrescriptionList() {

        // Patient fields come from detailRes, while usId, consId and consType come from the
        // intent. modifyFlag is false, and pscriptId is sent as a string, so 123 becomes "123".
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("patId", detailRes.getPatId());
        requestParams.put("usId", usId);
        requestParams.put("patName", detailRes.getPatName());
        requestParams.put("age", detailRes.getPatAgeDesc());
        requestParams.put("sex", detailRes.getPatSex());
        requestParams.put("phone", detailRes.getPatPhoneNo());
        requestParams.put("modifyFlag", false);
        requestParams.put("pscriptId", detailRes.getPscriptId() + "");
        requestParams.put("consId", consId);
        requestParams.put("consType", consType);
        requestParams.put("drugDataList", defectDrugList);
        openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_LIST.val(), requestParams);
        // Finishing after the launch removes this screen from the back stack.
        this.finish();
    }

    private void checkDocPreDrug() {
        startProgress();
        PrescriptionRequest.checkPreDrug(this, pscriptId, new IHttpRequestListener<CheckPreDrugVO>() {
            @Override
            public void onSuccess(CheckPreDrugVO o, List<CheckPreDrugVO> data, String allData) {
                endProgress();
                // With no defects it navigates at once, and defectDrugList keeps its earlier
                // value, which starts empty.
                if (InputValidator.isListEmpty(data)) {
                    goToPrescriptionList();
                } else {
                    // Stored so the navigation triggered from the dialog passes these defects on.
                    defectDrugList = data;
                    final DefectDrugDialog dialog = new DefectDrugDialog(PrescriptionShareDetailActivity.this, data);
                    dialog.show();
                    // Navigation waits for the dialog's confirm callback, which dismisses the
                    // dialog first.
                    dialog.setConfirmListener(new DefectDrugDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            dialog.dismiss();
                            goToPrescriptionList();
                        }
                    });

                }
            }

            @Override
            public void onFail(String returnCode, String msg) {
                // Failure only hides progress: no message, no navigation.
                endProgress();
            }
        });
    }
}
