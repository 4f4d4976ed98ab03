/*
 * Confirms an inspection or check report order built from intent extras, listing patient details
 * and diagnoses in a header, the ordered items, and a footer with their summed price and the
 * doctor's signature. The send button updates an existing order when an osId extra was passed;
 * otherwise it creates one, first opening the signature screen under request code 4097 if no
 * signature is known. The signature is read from the cache or fetched from the doctor record and
 * cached, and onActivityResult rereads the cache before sending. Both submissions send itemList
 * from index 1 on and finish with RESULT_OK on success.
 */
package com.wellebex.report.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.enums.ReportEnums;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.request.ReportRequest;
import com.wellebex.bridge.response.doctor.DocVo;
import com.wellebex.bridge.response.prescription.ConsDiagnoseVo;
import com.wellebex.bridge.response.report.ReportItemTypeRes;
import com.wellebex.bridge.response.report.ReportTypeRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.report.R;
import com.wellebex.report.adapter.CheckListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认检验报告/检查报告
 */

public class ConfirmReportListActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private RecyclerView checkListRV;
    @InjectView
    private TextView generateCheckTV;
    private LinearLayoutManager mLayoutManager;
    private CheckListAdapter mAdapter;
    /**
     * Header and footer views found in initViewData; setDocSignature writes to the two signature
     * views, so it may run only after they are assigned.
     */
    private TextView sumPriceTV, resultTV, suitTV, docSignatureTV;
    private ImageView docSignatureIV;

    /**
     * 检验检查类型
     */
    private String yzType;
    /**
     * Stays -666 when no osId extra is passed, which the click handler reads as a new order rather
     * than an update; the other ids fall back to -666 the same way.
     */
    private long osId;
    private long consId;
    private String consType;
    private long pcId;
    private long patId;
    private String patName;
    private String patAge;
    private int patSex;
    private String patWords;
    private ArrayList<ConsDiagnoseVo> diagnoseSelList;
    /**
     * Replaced by the recordChildList extra in getBundleData; both submit methods send it from
     * index 1 onward, leaving out the first element.
     */
    private ArrayList<ReportItemTypeRes> itemList = new ArrayList<>();

    /**
     * 医师是否已签名
     */
    private boolean hasSigned;

    /**
     * Reacts only to the send button: an existing order is updated directly, while a new one needs
     * a doctor signature first.
     */
    SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v == generateCheckTV) {
                if (osId != -666) {
                    //修改
                    alterReportCheck();
                } else {
                    // The signature screen's result comes back to onActivityResult under 4097,
                    // which sends the report once a signature is cached.
                    if (!hasSigned) {
                        //未签名
                        openNewActivityForResult(PrescriptionActionContants.ACTION_PRESCRIPTION_SIGNATURE.val(), 4097);
                    } else {
                        //新增
                        sendReportCheck();
                    }
                }
            }
        }
    };

    /**
     * 修改
     */
    private void alterReportCheck() {
        // 显示等待框
        this.showProgressDialog(this);
        // 发起请求
        ReportRequest.submitReportWithItems(this, osId, patWords, diagnoseSelList, itemList.subList(1, itemList.size()),
                new IHttpRequestListener<ReportTypeRes>() {

                    // Closes the dialog, reports RESULT_OK to the opener and leaves the screen; a
                    // failure only closes the dialog, so send can be tapped again.
                    @Override
                    public void onSuccess(ReportTypeRes reportTypeRes, List<ReportTypeRes> list, String msgCode) {
                        ConfirmReportListActivity.this.cancelProgressDialog();
                        ConfirmReportListActivity.this.setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFail(String errorCode, String msgCode) {
                        ConfirmReportListActivity.this.cancelProgressDialog();
                    }
                });
    }

    /**
     * Copies every extra into fields, defaulting missing long and int extras to -666; it returns
     * false only when there is no intent, and initLayout then skips building the list and
     * attaching the click listener.
     */
    private boolean getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            yzType = intent.getStringExtra(ReportEnums.YZType.class.getName());
            osId = intent.getLongExtra("osId", -666);
            consId = intent.getLongExtra("consId", -666);

            consType = intent.getStringExtra("consType");
            pcId = intent.getLongExtra("pcId", -666);
            patId = intent.getLongExtra("patId", -666);
            patName = intent.getStringExtra("patName");
            patAge = intent.getStringExtra("age");
            patSex = intent.getIntExtra("sex", -666);
            patWords = intent.getStringExtra("patWords");
            // Either list is null when its extra is missing; the price loop in initViewData
            // substitutes an empty list for a null itemList.
            diagnoseSelList = intent.getParcelableArrayListExtra("diagnosisList");
            itemList = intent.getParcelableArrayListExtra("recordChildList");

            return true;
        } else {
            return false;
        }
    }

    /**
     * 请求医生个人信息
     */
    private void getDocSignatureHttp() {
        this.showProgressDialog(this);
        // Only a non-empty signature is cached under doctorSignature, shown and marks hasSigned; a
        // null doctor or empty signature leaves hasSigned false, so send still opens the signature
        // screen.
        DoctorRequestManager.getDocById(this, DocInfoManager.getInstance().getDocId(), new IHttpRequestListener<DocVo>() {
            @Override
            public void onSuccess(DocVo docVo, List<DocVo> list, String s) {
                ConfirmReportListActivity.this.cancelProgressDialog();
                if (docVo != null) {
                    if (!TextUtils.isEmpty(docVo.getDocSignature())) {
                        // 如果有签名则写入缓存
                        CacheHelper.put("doctorSignature", docVo.getDocSignature());
                        // 显示签名
                        setDocSignature(docVo.getDocSignature());
                        hasSigned = true;
                    }
                }
            }

            @Override
            public void onFail(String kind, String message) {
                // A failed lookup also leaves hasSigned false.
                ConfirmReportListActivity.this.cancelProgressDialog();
            }
        });
    }

    /**
     * 初始化 View 数据
     */
    private void initViewData() {
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mAdapter = new CheckListAdapter(this, true);
        checkListRV.setLayoutManager(mLayoutManager);
        checkListRV.setAdapter(mAdapter);

        //header
        View header = LayoutInflater.from(this).inflate(R.layout.hs_report_view_confirm_check_list_header, null);
        TextView patNameTV = header.findViewById(R.id.patNameTV);
        patNameTV.setText(patName);
        TextView patSexTV = header.findViewById(R.id.patSexTV);
        patSexTV.setText(CommonUtils.genderToText(patSex));
        TextView patAgeTV = header.findViewById(R.id.patAgeTV);
        patAgeTV.setText(patAge);
        resultTV = header.findViewById(R.id.resultTV);
        // Runs after resultTV is assigned because setDiagnoseResult writes into it.
        setDiagnoseResult();
        suitTV = header.findViewById(R.id.suitTV);
        suitTV.setText(patWords);
        mAdapter.setHeaderView(header);

        //items
        if (!InputValidator.isListEmpty(itemList)) {
            mAdapter.refreshDataList(itemList);
        }

        //footer
        View footer = LayoutInflater.from(this).inflate(R.layout.hs_report_view_confirm_check_list_footer, checkListRV, false);
        sumPriceTV = footer.findViewById(R.id.sumPriceTV);
        // Adds up the non-null item prices, e.g. 12.5, null and 30 give 42.5, shown with two
        // decimals after the currency sign; a null itemList gives 0.
        Double sum = 0.0;
        for (ReportItemTypeRes item : itemList != null ? itemList : new ArrayList<ReportItemTypeRes>()) {
            if (item.getItemPrice() != null) {
                sum += item.getItemPrice();
            }
        }
        sumPriceTV.setText("\uffe5" + StringUtils.formatDecimal(sum, 2));
        docSignatureTV = footer.findViewById(R.id.docSignatureTV);
        docSignatureIV = footer.findViewById(R.id.docSignatureIV);
        // 从缓存中取出医生签名
        String signature = CacheHelper.getString("doctorSignature");
        // Besides showing it, a cached signature sets hasSigned so send skips the signature
        // screen; without one, the doctor record is requested.
        if (!StringUtils.isEmpty(signature)) {
            // 如果有签名则显示签名
            hasSigned = true;
            setDocSignature(signature);
        } else {
            getDocSignatureHttp();
        }
        mAdapter.setFooterView(footer);

        // The listener is attached only here, so the button has no click handling when
        // initViewData is skipped.
        generateCheckTV.setOnClickListener(clickListener);
    }

    /**
     * 新增
     */
    private void sendReportCheck() {
        // Creates a new order for the consultation, sending the same item range as
        // alterReportCheck and handling success and failure the same way.
        this.showProgressDialog(this);
        ReportRequest.submitConsReport(this, consType, consId, patId, pcId, yzType, patWords, diagnoseSelList, itemList.subList(1, itemList.size()),
                new IHttpRequestListener<ReportTypeRes>() {

                    @Override
                    public void onSuccess(ReportTypeRes reportTypeRes, List<ReportTypeRes> list, String msgCode) {
                        ConfirmReportListActivity.this.cancelProgressDialog();
                        ConfirmReportListActivity.this.setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFail(String errorCode, String msgCode) {
                        ConfirmReportListActivity.this.cancelProgressDialog();
                    }
                });
    }

    /**
     * 设置诊断结果
     */
    private void setDiagnoseResult() {
        // Appends each diagnosis result with a trailing space and cuts the last one, e.g. A and B
        // become "A B"; with no diagnoses resultTV keeps its layout text.
        if (!InputValidator.isListEmpty(diagnoseSelList)) {
            StringBuffer sb = new StringBuffer();
            for (ConsDiagnoseVo item : diagnoseSelList) {
                sb.append(item.getDiagResult()).append(" ");
            }
            String result = sb.toString();
            String diagResult = result.substring(0, result.length() - 1);

            resultTV.setText(diagResult);
        }
    }

    /**
     * 显示医生签名
     */
    private void setDocSignature(String signatureStr) {
        docSignatureTV.setVisibility(View.VISIBLE);
        docSignatureIV.setVisibility(View.VISIBLE);
        // 将base64签名转成Bitmap后显示
        byte[] bytes = Base64.decode(signatureStr, Base64.DEFAULT);
        // decodeByteArray returns null for bytes that are not an image, and setImageBitmap(null)
        // then leaves the view blank while both views have already been made visible.
        Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        docSignatureIV.setImageBitmap(bm);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hs_report_activity_check_list;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);

        // Pairs with unRegister in onDestroy; onUserLogout closes this screen if the user logs out
        // meanwhile.
        WellebexUserManager.getInstance().register(this);

        initWholeView();
        if (getBundleData()) {
            // INSPECT gets the inspect title; any other or missing yzType gets the check title.
            if (ReportEnums.YZType.INSPECT.getValue().equals(yzType)) {
                setTitle(R.string.hs_confirm_inspect_title);
            } else {
                setTitle(R.string.hs_confirm_check_title);
            }
            generateCheckTV.setText(R.string.wellebex_common_send_hint);
            generateCheckTV.setEnabled(true);

            initViewData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 4097 is the request code the click handler uses for the signature screen; a cancelled
        // result or a still-empty cache leaves the screen unchanged without sending.
        switch (requestCode) {
            case 4097:
                if (resultCode == RESULT_OK) {
                    // 从缓存中取出医生签名
                    String signature = CacheHelper.getString("doctorSignature");
                    if (StringUtils.isEmpty(signature)) {
                        // 如果还是没有签名则返回
                        return;
                    } else {
                        // 如果有签名则显示签名
                        setDocSignature(signature);
                        hasSigned = true;
                        //签完名,进行新增检查
                        sendReportCheck();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onUserLogout() {
        // Closes the screen when the user logs out.
        super.finish();
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    /**
     * Login events need no action on this screen.
     */
    @Override
    public void onUserLogin() {

    }
}
