/*
 * Shows one report sheet, chosen by the osId extra, as a list with a patient header, item rows and
 * a footer that holds the summed price and a doctor's signature. onResume requests the detail each
 * time the screen becomes visible. A successful reply first rebuilds the adapter, header and
 * footer in initViewData and then fills them in setViewData, so the header and footer fields are
 * replaced on every load. The signature comes from the "doctorSignature" cache, else from a doctor
 * lookup, else from a signature screen that is opened once and read back in onActivityResult. The
 * modify and cancel buttons are shown only for sheet status 1.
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

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.contants.ReportActionContants;
import com.wellebex.bridge.enums.ReportEnums;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.request.ReportRequest;
import com.wellebex.bridge.response.doctor.DocVo;
import com.wellebex.bridge.response.prescription.ConsDiagnoseVo;
import com.wellebex.bridge.response.report.CheckReportDetailRes;
import com.wellebex.bridge.response.report.ReportItemTypeRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.report.R;
import com.wellebex.report.adapter.CheckListAdapter;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import java.util.ArrayList;
import java.util.List;

public class OpenReportDetailActivity extends WellebexBaseActivity {


    /**
     * Replaced, along with mAdapter, on every successful load (see initViewData).
     */
    private LinearLayoutManager mLayoutManager;
    private CheckListAdapter mAdapter;

    @InjectView
    private TextView cancleCheckReportTV;
    @InjectView
    private TextView modifyCheckReportTV;
    @InjectView
    private RecyclerView checkListRV;
    /**
     * These header and footer views are looked up again each time initViewData inflates a new
     * header and footer, and they are null until the first successful load.
     */
    private TextView patNameTV;
    private TextView patSexTV;
    private TextView patAgeTV;
    private TextView resultTV;
    private TextView suitTV;
    private ImageView cancleCheckReportIM;
    private TextView sumPriceTV;


    /**
     * Holds the detail from the last successful load; the modify button reads it when it builds
     * the parameters for the next screen.
     */
    private CheckReportDetailRes checkReportDetail;
    @InjectView
    private Toolbar wellebexToolBar;

    /**
     * Stays null if the activity has no intent, and is -1 when the intent lacks the osId extra.
     */
    private Long osId;

    /**
     * Rows shown by the adapter: a title row built locally comes first, then the sheet's items.
     * The modify button also passes this list on.
     */
    private List<ReportItemTypeRes> itemList=new ArrayList<>();
    private ImageView docSignatureIV;
    private TextView docSignatureTV;
    /**
     * Set once the signature screen has been opened, so that later loads that still find no
     * signature don't open it again.
     */
    private boolean signaturePromptShown;

    private void getBundleData(){
        Intent intent=getIntent();
        if(intent!=null){
            osId = intent.getLongExtra("osId", -1L);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hs_report_activity_check_detail;
    }

    @Override
    protected void initLayout() {
        //数据源view初始化
        setToolBar(wellebexToolBar);
        // The extras are read here, but the first request is made from onResume, which runs after
        // this, so osId is already set by then.
        initWholeView();
        getBundleData();

    }

    private void getReportDetail(){
        showProgressDialog(this);
        ReportRequest.queryCheckReportDetail(this, osId, new IHttpRequestListener<CheckReportDetailRes>() {
            @Override
            public void onSuccess(CheckReportDetailRes t, List<CheckReportDetailRes> list , String msg) {
                cancelProgressDialog();

                // Runs before the null check, so a fresh adapter with new header and footer views
                // exists whichever status is then shown.
                initViewData();
                if(t!=null){
                    checkReportDetail=t;
                    setViewByStatus(SUCCESS_VIEW);
                    setViewData(t);

                }else{
                    setViewByStatus(EMPTY_VIEW);
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                cancelProgressDialog();
                // The retry view repeats the same request with the same osId.
                setViewByStatus(FAIL_VIEW).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getReportDetail();

                    }
                });
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Because it reloads on every resume, the sheet is also refreshed after the user returns
        // from the report list screen or the signature screen.
        getReportDetail();
    }

    private void initViewData() {
        mLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mAdapter=new CheckListAdapter(this,true);
        checkListRV.setLayoutManager(mLayoutManager);
        checkListRV.setAdapter(mAdapter);
        View header= LayoutInflater.from(this).inflate(R.layout.hs_report_view_confirm_check_list_header,null);
        patNameTV=(TextView)header.findViewById(R.id.patNameTV);
        patSexTV=(TextView)header.findViewById(R.id.patSexTV);
        patAgeTV=(TextView)header.findViewById(R.id.patAgeTV);
        resultTV=(TextView)header.findViewById(R.id.resultTV);
        suitTV=(TextView)header.findViewById(R.id.suitTV);
        cancleCheckReportIM=(ImageView)header.findViewById(R.id.cancleCheckReportIM);
        mAdapter.setHeaderView(header);
        View footer=LayoutInflater.from(this).inflate(R.layout.hs_report_view_confirm_check_list_footer,checkListRV,false);
        sumPriceTV=(TextView)footer.findViewById(R.id.sumPriceTV);
        docSignatureTV=(TextView)footer.findViewById(R.id.docSignatureTV);
        docSignatureIV=(ImageView)footer.findViewById(R.id.docSignatureIV);
        mAdapter.setFooterView(footer);
        // Sends the patient fields, the yzType (keyed by the YZType class name), the diagnoses,
        // itemList with its leading title row, and osId to the report list screen.
        modifyCheckReportTV.setOnClickListener(view -> {

            RequestParams2 params=new RequestParams2();
            params.put("patName",checkReportDetail.getPatName());
            params.put("age",checkReportDetail.getAge());
            params.put("sex",checkReportDetail.getSex());
            params.put(ReportEnums.YZType.class.getName(),checkReportDetail.getYzType());
            params.put("diagnosisList",checkReportDetail.getDiagnoses());
            params.put("patWords",checkReportDetail.getPatTell());
            params.put("recordChildList",itemList);
            params.put("osId",osId);
            openNewActivity(ReportActionContants.ACTION_REPORT_LIST.val(),params);
        });


        cancleCheckReportTV.setOnClickListener(view -> {
            // The dialog's buttons are handled by ModifyReportCallback, which receives this
            // activity.
            new MaterialDialog.Builder(this).theme(Theme.LIGHT)
                    .content("是否作废此检查单")
                    .positiveText(android.R.string.yes)
                    .negativeText(android.R.string.cancel)
                    .callback(new ModifyReportCallback(this))
                    .show();
        });

    }

    /**
     * Asks the server about osId's state. On success it reloads the detail whatever the returned
     * Boolean is, so the status-driven views update. On failure it only hides the progress dialog.
     */
    final void modifyReport(){
        showProgressDialog(this);
        ReportRequest.checkOsState(this, osId, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean t, List<Boolean> list, String msg) {
                cancelProgressDialog();
                getReportDetail();
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                cancelProgressDialog();
            }
        });
    }


    /**
     * Joins every diagResult followed by a space, then cuts the last character: "A" and "B" give
     * "A B " and then "A B". An empty list leaves resultTV as inflated.
     */
    private void setDiagnoseResult(List<ConsDiagnoseVo> consDiagnoseVoList){
        if(!InputValidator.isListEmpty(consDiagnoseVoList)){
            StringBuffer sb=new StringBuffer();
            for(ConsDiagnoseVo consDiagnoseVo:consDiagnoseVoList){
                sb.append(consDiagnoseVo.getDiagResult());
                sb.append(" ");
            }
            String result = sb.toString();
            result = result.substring(0, result.length() - 1);
            resultTV.setText(result);
        }
    }

    /**
     * Makes both footer signature views visible, then decodes the Base64 text into a bitmap for
     * the image view.
     */
    private void setDocSignature(String docSignature) {
        docSignatureTV.setVisibility(View.VISIBLE);
        docSignatureIV.setVisibility(View.VISIBLE);
        byte[] decode = Base64.decode(docSignature, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        docSignatureIV.setImageBitmap(bitmap);
    }

    private void setViewData(CheckReportDetailRes t) {
        if (ReportEnums.YZType.INSPECT.getValue().equals(t.getYzType())){
            setTitle(R.string.hs_report_inspect_title);
        }else{
            setTitle(R.string.hs_report_check_title);
        }
        // Status -1 shows cancleCheckReportIM and hides both buttons. Status 1 shows both buttons.
        // A null status or any other value hides all three.
        if(t.getSheetStatus()!=null&&t.getSheetStatus()==-1){
            cancleCheckReportIM.setVisibility(View.VISIBLE);
            modifyCheckReportTV.setVisibility(View.GONE);
            cancleCheckReportTV.setVisibility(View.GONE);
        }else{

            cancleCheckReportIM.setVisibility(View.GONE);
            if(t.getSheetStatus()!=null&&t.getSheetStatus()==1){
                modifyCheckReportTV.setVisibility(View.VISIBLE);
                cancleCheckReportTV.setVisibility(View.VISIBLE);
            }else{
                modifyCheckReportTV.setVisibility(View.GONE);
                cancleCheckReportTV.setVisibility(View.GONE);
            }
        }

        patNameTV.setText(t.getPatName());
        patSexTV.setText(CommonUtils.genderToText(t.getSex()));
        patAgeTV.setText(t.getAge());
        //诊断结果
        setDiagnoseResult(t.getDiagnoses());
        suitTV.setText(t.getPatTell());
        // The list is cleared first so that reloads don't stack rows; the title row is then added
        // ahead of the items.
        itemList.clear();
        ReportItemTypeRes reportItemTypeRes=new ReportItemTypeRes();
        if (ReportEnums.YZType.INSPECT.getValue().equals(t.getYzType())){
            reportItemTypeRes.setItemTitle(getString(R.string.hs_report_item_type_inspect_label));

        }else{
            reportItemTypeRes.setItemTitle(getString(R.string.hs_report_item_type_check_label));

        }

        itemList.add(reportItemTypeRes);
        if(!InputValidator.isListEmpty(t.getItems())){
            itemList.addAll(t.getItems());
        }
        mAdapter.refreshDataList(itemList);

        // Sums every non-null itemPrice in itemList. For example, items priced 12.5 and 30 give
        // 42.5, which is then formatted to two decimals.
        Double sumPrice=0D;
        for(ReportItemTypeRes item:itemList){
            if(item.getItemPrice()!=null){
                sumPrice+=item.getItemPrice();
            }

        }
        sumPriceTV.setText("￥"+StringUtils.formatDecimal(sumPrice,2));


        // A non-blank cached signature skips the network lookup.
        String signature = CacheHelper.getString("doctorSignature");
        if(StringUtils.isBlank(signature)){
            getDocSignatureHttp();
        }else {
            setDocSignature(signature);
        }
    }

    private void getDocSignatureHttp(){
        showProgressDialog(this);

        // Looks the signature up by the doctor id held by DocInfoManager.
        DoctorRequestManager.getDocById(this, DocInfoManager.getInstance().getDocId(), new IHttpRequestListener<DocVo>() {

            @Override
            public void onSuccess(DocVo docVo, List<DocVo> list, String msg) {
                cancelProgressDialog();
                // A found signature is cached and shown. If it is missing, the signature screen
                // opens once per screen instance with request code 4097, which onActivityResult
                // checks. On failure the signature views stay as inflated.
                if (docVo != null&& !TextUtils.isEmpty(docVo.getDocSignature())) {
                    CacheHelper.put("doctorSignature", docVo.getDocSignature());
                    setDocSignature(docVo.getDocSignature());
                }else if(!signaturePromptShown){
                    signaturePromptShown=true;
                    openNewActivityForResult(PrescriptionActionContants.ACTION_PRESCRIPTION_SIGNATURE.val(),4097);

                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                cancelProgressDialog();

            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A RESULT_OK return reads the signature from the cache. Other results are ignored here,
        // and onResume's reload still follows.
        if(requestCode==4097){
            if(resultCode==RESULT_OK){
                String signature = CacheHelper.getString("doctorSignature");
                setDocSignature(signature);
            }

        }
    }
}
