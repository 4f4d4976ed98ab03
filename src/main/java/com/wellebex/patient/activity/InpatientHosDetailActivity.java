/*
 * Shows one in-hospital patient passed in the intent as a parcelable under "inHosPatInfo": a photo
 * background chosen by sex, the name, an age and sex line, and the diagnosis as tags. The remark
 * is fetched by the record's accZyId when the layout is built and again on every resume, and the
 * latest value is kept in patRemarh. Tapping the remark opens the edit action with accZyId and
 * that value. Tapping the record entry first loads the PAT_EMR_TAB system parameter and then opens
 * the medical record action.
 */
package com.wellebex.patient.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.PatientActionContants;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.PatientRequest;
import com.wellebex.bridge.response.patient.InHosPatRes;
import com.wellebex.bridge.response.patient.InpatientRemarkRes;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.patient.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wellebex.ui.tageditview.TagCloudEditView;

import java.util.LinkedHashMap;
import java.util.List;

public class InpatientHosDetailActivity extends WellebexBaseActivity {
    
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private RoundedImageView patPhotoIv;
    @InjectView
    private TextView patNameTV;
    @InjectView
    private TextView patAgeSexTV;
    @InjectView
    private TagCloudEditView inpatientDiseaseTcv;
    @InjectView
    private TextView patRemarkTV;
    @InjectView
    private TextView emrTV;
    
    /**
     * Set once from the intent and read by every later step, so nothing after getBundleData runs
     * when it is absent.
     */
    private InHosPatRes inHosPatRes;
    /**
     * Last remark returned by the server; it stays null until a remark request succeeds.
     */
    private String patRemarh;

    @Override
    protected int getLayoutId() {
        return R.layout.hs_patient_in_hos_patdetail;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        // With no patient record, the screen keeps only its toolbar, and no request or listener is
        // set up.
        if (getBundleData()) {
            getInpatientRemark(inHosPatRes.getAccZyId());
            setViewData();
            initViewListener();
        }
    }
    
    private boolean getBundleData(){
        inHosPatRes = getIntent().getParcelableExtra("inHosPatInfo");
        
        return inHosPatRes != null;
    }
    
    private void getInpatientRemark(String accZyId){
        PatientRequest.getInpatientRemark(this, accZyId, new IHttpRequestListener<InpatientRemarkRes>() {
            @Override
            public void onSuccess(InpatientRemarkRes resObj, List<InpatientRemarkRes> resList, String pageInfo) {
                patRemarkTV.setText(resObj.getRemark());
                patRemarh = resObj.getRemark();
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the remark each time the screen comes back to the front, so a change made on a
        // screen opened from here shows once that screen closes.
        getInpatientRemark(inHosPatRes.getAccZyId());
    }
    
    private void setViewData(){
        // When sex is present it is parsed as an integer and picks the photo background; with no
        // sex, the unknown-patient image is used.
        if (!TextUtils.isEmpty(inHosPatRes.getSex())) {
            CommonUtils.setGenderBackground(this, Integer.parseInt(inHosPatRes.getSex()), patPhotoIv);
        }else {
            patPhotoIv.setBackground(getResources().getDrawable(R.drawable.hs_patient_pat_logo_unknown));
        }

        patNameTV.setText(inHosPatRes.getPatName());

        StringBuffer ageSexSb = new StringBuffer();
        // Each part that is present gets two leading spaces: age "45" with sex "1" gives "  45  "
        // followed by the gender text for 1, age alone gives "  45", and with neither the line is
        // empty.
        if ((!TextUtils.isEmpty(inHosPatRes.getAge()) && !TextUtils.isEmpty(inHosPatRes.getSex()))) {
            ageSexSb.append("  ");
            ageSexSb.append(inHosPatRes.getAge());
            ageSexSb.append("  ");
            ageSexSb.append(CommonUtils.genderToText(Integer.parseInt(inHosPatRes.getSex())));
        }else if (!TextUtils.isEmpty(inHosPatRes.getAge()) && TextUtils.isEmpty(inHosPatRes.getSex())) {
            ageSexSb.append("  ");
            ageSexSb.append(inHosPatRes.getAge());
        }else if (TextUtils.isEmpty(inHosPatRes.getAge()) && !TextUtils.isEmpty(inHosPatRes.getSex())) {
            ageSexSb.append("  ");
            ageSexSb.append(CommonUtils.genderToText(Integer.parseInt(inHosPatRes.getSex())));
        }
        patAgeSexTV.setText(ageSexSb);

        String diagnose = inHosPatRes.getDiagnose();
        if(!TextUtils.isEmpty(diagnose)){
            // Splits a comma-separated diagnosis into tags in order, so "A,B" gives tags A and B,
            // each with false; a repeated name becomes one tag because names are map keys.
            String[] diseases = diagnose.split(",");
            LinkedHashMap<String,Boolean> tags = new LinkedHashMap<>();
            for(int i = 0 ; i < diseases.length ; i ++){
                tags.put(diseases[i],false);
            }
            inpatientDiseaseTcv.setTags(tags);
        }
    }
    
    private void initViewListener(){
        patRemarkTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View view) {
                RequestParams2 params = new RequestParams2();
                params.put("accZyId",inHosPatRes.getAccZyId());
                // Sends the last loaded remark, which is null if no remark request has succeeded
                // yet.
                params.put("patRemark",patRemarh);
                openNewActivity(PatientActionContants.ACTION_INHOS_PATIENT_REMARK_EDIT.val(), params);
            }
        });
        
        emrTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View view) {
                getSysParamCodeRes();
            }
        });
    }
    
    private void getSysParamCodeRes(){
        AppSystemRequestManager.loadSysParam(this,false,"PAT_EMR_TAB", DocInfoManager.getInstance().getHosId(), new IHttpRequestListener<SysParamRes>() {
            @Override
            public void onSuccess(SysParamRes resObj, List<SysParamRes> resList, String pageInfo) {
                RequestParams2 params = new RequestParams2();
                params.put("accessPatId",inHosPatRes.getAccessPatId());
                // paramValue is added only when a parameter object came back, but the record
                // screen opens either way with accessPatId; on failure nothing opens.
                if(resObj!=null){
                    params.put("paramValue",resObj.getParamValue());
                }
                openNewActivity(PatientActionContants.ACTION_PATIENT_MEDICAL_RECORD.val(), params);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {

            }
        });
    }
}
