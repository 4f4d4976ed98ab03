/*
 * Shows a patient's details for a pending consultation order and lets the doctor accept or refuse
 * it. initLayout reads the order identifiers from the launching Intent, then starts two
 * independent requests: one for the patient detail and one for the system parameter that decides
 * whether refusal is offered. The detail response fills the views and only then attaches the click
 * handlers. Accepting or refusing sends a request chosen by consType. On success it posts EventBus
 * refresh events, opens the chat screen for the same order and finishes this one. orderId,
 * consType, patId and hosId are shared by every request and navigation. The refusal reasons and
 * the refusal dialog are each built once and reused.
 */
package com.wellebex.onlinetreat.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.adapter.StringImageAdapter;
import com.wellebex.bridge.contants.DoctorActionContants;
import com.wellebex.bridge.contants.FollowUpActionContants;
import com.wellebex.bridge.contants.MessageActionContants;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.contants.PatientActionContants;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.enums.OnlineSessionEnums;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.event.ClassTypeEvent;
import com.wellebex.bridge.event.OrderListRefreshEvent;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.ConsultationRequest;
import com.wellebex.bridge.request.InternetTreatmentRequest;
import com.wellebex.bridge.request.OltOrderRequest;
import com.wellebex.bridge.request.PatientRequest;
import com.wellebex.bridge.response.consult.PatWordRecordRes;
import com.wellebex.bridge.response.patient.PatDetailRes;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.MessageDao;
import com.wellebex.bridge.view.ImageGridView;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.dialog.RefuseOrderDialog;
import com.wellebex.onlinetreat.message2.ChatUiUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 聊天对比患者信息界面
 */
public class OnlineChatPatInfoActivity extends WellebexBaseActivity {

    //对话cons_id
    private Long orderId;
    //患者id
    private Long patId;
    //医院id
    private Long hosId;
    //分诊流水号，没有则为null
    private Long triageId;
    //对话type
    private String consType;
    //对话状态
    private String consStatus;
    //图片列表
    private ArrayList<String> picList = new ArrayList<>();

    /**
     * View fields filled by the InjectView annotation; initViewData sets their content and
     * visibility, and initViewListener attaches click handling to the record links and action
     * buttons.
     */
    @InjectView
    private RoundedImageView patHeadRIV;
    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private TextView patNameTV;
    @InjectView
    private TextView fvSvTypeTV;
    @InjectView
    private TextView patAgeSexTV;
    @InjectView
    private TextView triageRecordTV;
    @InjectView
    private TextView patReportRecordTV;
    @InjectView
    private TextView purposeTV;
    /**
     * Hidden when the word record carries no purposes; otherwise left at its layout visibility
     * while purposeTV holds the joined text.
     */
    @InjectView
    private LinearLayout purposeLL;
    @InjectView
    private TextView suitTV;
    /**
     * The picture strip and picIgEmptyTV are toggled against each other: with pictures the strip
     * is shown and the empty text hidden, and the reverse when there are none.
     */
    @InjectView
    private HorizontalScrollView imageSV;
    @InjectView
    private ImageGridView picIGV;
    @InjectView
    private TextView picIgEmptyTV;
    @InjectView
    private TextView patInquiryRecord;
    @InjectView
    private TextView prpRecordText;

    @InjectView
    private TextView patClinicCaseTV;
    @InjectView
    private TextView patHospitalCaseTV;

    /**
     * Its visibility is decided only by getRefuseOrderConfig's response, not by the patient
     * detail.
     */
    @InjectView
    private TextView refuseTV;
    @InjectView
    private TextView acceptTV;

    /**
     * Shown only when the consStatus extra is non-empty; otherwise the whole bottom bar is hidden.
     */
    @InjectView
    private LinearLayout bottomLL;
    @InjectView
    private TextView tipTV;
    //拒绝对话弹出框
    private RefuseOrderDialog refuseOrderDialog;
    //拒绝原因枚举
    private List<SysParamEntity> refuseReasonList;

    /**
     * 随访记录
     */
    @InjectView
    private TextView followupRecordText;
    /**
     * 服药记录
     */
    @InjectView
    private TextView takingMedicineRecordText;

    /**
     * 是否为医药界面
     */
    private boolean isPharmacist;

    /**
     * Supplies the layout the base activity inflates for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_onlinetreat_pat_info_a1;
    }

    /**
     * The toolbar and base view setup come first; both network requests start only if the extras
     * were read. The two requests are not ordered, so the refuse button may be resolved before or
     * after the details arrive.
     */
    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        initWholeView();
        if (getBundleData()) {
            getPatientDetailRes();
            getRefuseOrderConfig();
        }
    }

    /**
     * Returns true whenever an Intent exists, whichever extras it holds. Missing long extras take
     * the default passed to getLongExtra, and missing string extras become null.
     */
    private boolean getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            consType = intent.getStringExtra("consType");
            patId = intent.getLongExtra("patId", -666);
            hosId = intent.getLongExtra("hosId", -666);
            orderId = intent.getLongExtra("orderId", -666);
            consStatus = intent.getStringExtra("consStatus");
            return true;
        }
        return false;
    }

    /**
     * Shows progress until the response arrives. A null body switches to the empty state; a
     * non-null body switches to the success state and fills the views.
     */
    private void getPatientDetailRes() {
        startProgress();
        PatientRequest.getConsDetail(this, patId, consType, hosId, orderId, new IHttpRequestListener<PatDetailRes>() {
            @Override
            public void onSuccess(PatDetailRes patDetailRes, List<PatDetailRes> list, String s) {
                endProgress();
                if (patDetailRes == null) {
                    setViewByStatus(EMPTY_VIEW);
                } else {
                    setViewByStatus(SUCCESS_VIEW);
                    initViewData(patDetailRes);
                }
            }

            @Override
            public void onFail(String s, String s1) {
                endProgress();
                // On failure the fail view's click calls this method again, which restarts
                // progress and repeats the same request with the same identifiers.
                setViewByStatus(FAIL_VIEW).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        getPatientDetailRes();
                    }
                });;
            }
        });
    }

    /**
     * 获取拒诊的配置
     */
    private void getRefuseOrderConfig() {
        // consType, compared case-insensitively, picks which system parameter controls refusal.
        // Any other type returns before a request is sent, leaving refuseTV at its layout
        // visibility.
        String paramCode = null;
        if (MessageClassType.OLT.getConsType().equalsIgnoreCase(consType)) {
            paramCode = SystemEnums.ParamCode.XXMZ_RETREAT_STATUS.getParamCode();
        } else if (MessageClassType.NML.getConsType().equalsIgnoreCase(consType)) {
            paramCode = SystemEnums.ParamCode.ZJWZ_RETREAT_STATUS.getParamCode();
        } else if (MessageClassType.INTERNET.getConsType().equalsIgnoreCase(consType)) {
            paramCode = SystemEnums.ParamCode.HLWZL_RETREAT_STATUS.getParamCode();
        } else if (MessageClassType.PHA_NML.getConsType().equalsIgnoreCase(consType)) {
            paramCode = SystemEnums.ParamCode.YSMZ_RETREAT_STATUS.getParamCode();
        }else {
            return;
        }
        // Loads the parameter for the order's hospital (hosId from the Intent). getSysParamCodeRes
        // instead uses the logged-in doctor's hospital from DocInfoManager.
        AppSystemRequestManager.loadSysParam(this, false, paramCode, hosId, new IHttpRequestListener<SysParamRes>() {
            @Override
            public void onSuccess(SysParamRes res, List<SysParamRes> list, String s) {
                // Only the value "1", in any case, shows the refuse button; a null response or any
                // other value hides it. A failed request leaves the button unchanged.
                if (res != null && "1".equalsIgnoreCase(res.getParamValue())) {
                    refuseTV.setVisibility(View.VISIBLE);
                } else {
                    refuseTV.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String s, String s1) {
            }
        });
    }

    /**
     * Fills every section from the detail response. isPharmacist is read from a boolean resource
     * here, and the block at the end uses it to hide the record links that this build does not
     * offer.
     */
    private void initViewData(PatDetailRes patDetailRes) {
        isPharmacist = getResources().getBoolean(R.bool.wellebex_isphar_app);
        String name = patDetailRes.getPatName();
        if (!TextUtils.isEmpty(name)) {
            CommonUtils.getAvatarText(name);
        }
        patNameTV.setText(name);
        //文字咨询
        if (MessageClassType.INTERNET.getConsType().equalsIgnoreCase(consType)) {
            // The visit type label is considered only for INTERNET orders and shown only when it
            // maps to a non-empty name. Otherwise fvSvTypeTV keeps its layout visibility.
            String siteType = ChatUiUtils.getVisitTypeName(patDetailRes.getFvSvType());
            if (!TextUtils.isEmpty(siteType)) {
                fvSvTypeTV.setVisibility(View.VISIBLE);
                fvSvTypeTV.setText(siteType);
            }
        }

        // Gender drives the avatar background. A null or negative gender yields no sex text.
        Integer gender = patDetailRes.getPatSex();
        CommonUtils.setGenderBackground(this, gender, patHeadRIV);
        //2岁
        String ageStr = patDetailRes.getPatAgeStr();
        //男/女
        String sexStr = null;
        if (null != gender && gender >= 0) {
            sexStr = CommonUtils.genderToText(gender);
        }
        // Joins age and sex with two spaces when both are present, or uses whichever one exists.
        // For example, ageStr "2岁" with no sex text gives "2岁", and both empty gives an empty
        // string.
        StringBuffer ageSex = new StringBuffer();
        if (!TextUtils.isEmpty(ageStr) || !TextUtils.isEmpty(sexStr)) {
            if (TextUtils.isEmpty(ageStr)) {
                ageSex.append(sexStr);
            } else {
                if (TextUtils.isEmpty(sexStr)) {
                    ageSex.append(ageStr);
                } else {
                    ageSex.append(ageStr);
                    ageSex.append("  ");
                    ageSex.append(sexStr);
                }
            }
        }
        patAgeSexTV.setText(ageSex.toString().trim());

        // With no word record, the triage, purpose, complaint and picture views all keep their
        // layout defaults.
        PatWordRecordRes wordRecordRes = patDetailRes.getPatWordRecordVo();
        if (wordRecordRes != null) {
            //分诊记录
            triageId = wordRecordRes.getTriageId();
            if (triageId != null) {
                triageRecordTV.setVisibility(View.VISIBLE);
            } else {
                triageRecordTV.setVisibility(View.GONE);
            }

            //详细目的
            List<String> purposeList = wordRecordRes.getConsPurposes();
            if (InputValidator.isListEmpty(purposeList)) {
                purposeLL.setVisibility(View.GONE);
            } else {
                // Each purpose is followed by one space. For example, ["A", "B"] becomes "A B ".
                StringBuilder builder = new StringBuilder();
                for (String purpose : purposeList) {
                    builder.append(purpose).append(" ");
                }
                purposeTV.setText(builder.toString());
            }
            //期望症状
            suitTV.setText(wordRecordRes.getPatWords());

            //图片上传
            List<String> imgUrlList = wordRecordRes.getPatUploadPics();
            if (InputValidator.isListEmpty(imgUrlList)) {
                imageSV.setVisibility(View.GONE);
                picIgEmptyTV.setVisibility(View.VISIBLE);
            } else {
                // picList is replaced with a copy of the URLs because the zoom screen reads
                // picList. The adapter gets the original list and its size as the item count.
                picList = new ArrayList<>();
                picList.addAll(imgUrlList);
                imageSV.setVisibility(View.VISIBLE);
                picIgEmptyTV.setVisibility(View.GONE);
                StringImageAdapter adpater = new StringImageAdapter(this, imgUrlList, imgUrlList.size());
                picIGV.setAdapter(adpater);
                picIGV.setOnItemClickListener(itemClickListener);
            }
        }

        // The follow-up and medication links are hidden for every user on this screen.
        followupRecordText.setVisibility(View.GONE);
        takingMedicineRecordText.setVisibility(View.GONE);

        // Listeners are attached only after a successful load, so the links and buttons do nothing
        // while loading or in the empty or fail state.
        initViewListener();

        // OLT orders get a fixed tip. Other types format the expiry string into the tip, or the
        // literal "48小时" when the response has no expiry string.
        if (!TextUtils.isEmpty(consStatus)) {
            bottomLL.setVisibility(View.VISIBLE);
            if (MessageClassType.OLT.getConsType().equalsIgnoreCase(consType)) {
                tipTV.setText(getResources().getString(R.string.hs_onlinechat_patinfo_olt_tip));
            } else {
                if (!TextUtils.isEmpty(patDetailRes.getBizExpireTimeStr())) {
                    tipTV.setText(getResources().getString(R.string.hs_onlinechat_patinfo_tip, patDetailRes.getBizExpireTimeStr()));
                } else {
                    tipTV.setText(getResources().getString(R.string.hs_onlinechat_patinfo_tip, "48小时"));
                }
            }
        } else {
            bottomLL.setVisibility(View.GONE);
        }

        // Pharmacist builds also hide the inpatient record, follow-up, medication and report
        // links.
        if (isPharmacist) {
            patHospitalCaseTV.setVisibility(View.GONE);
            followupRecordText.setVisibility(View.GONE);
            takingMedicineRecordText.setVisibility(View.GONE);
            patReportRecordTV.setVisibility(View.GONE);
        }
    }

    /**
     * One SafeClickListener serves every registered view and dispatches by comparing the clicked
     * view's identity against the injected fields.
     */
    View.OnClickListener viewClickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View v) {
            // Passes the stored triageId, which is non-null whenever this link is visible.
            if (v == triageRecordTV) {
                RequestParams2 params = new RequestParams2();
                params.put("triageId", triageId);
                openNewActivity(DoctorActionContants.ACTION_DOCTOR_TRIAGE_DETAIL.val(), params);
            } else if (v == patInquiryRecord) {//问诊记录
                RequestParams2 params = new RequestParams2();
                // Opens the patient's finished photo-text consultations: the type comes from
                // UserEnums for this context, and the status is fixed to END.
                params.put("consType", UserEnums.ConsType.getPhotoTextType(OnlineChatPatInfoActivity.this).getCodeName());
                params.put("consTitle", getString(R.string.hs_photo_text_name));
                params.put("consStatus", MessageEnums.ConsulationStatusEnum.END.getStatus());
                params.put("patId", patId);
                openNewActivity(MessageActionContants.ACTION_MESSAGE_ORDER_LIST.val(), params);
            } else if (v == prpRecordText) {//处方记录
                RequestParams2 params = new RequestParams2();
                params.put("patId", patId);
                openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_RECORD.val(), params);

            } else if (v == patClinicCaseTV) {//门诊病历列表
                RequestParams2 params = new RequestParams2();
                params.put("patId", patId);
                openNewActivity(PatientActionContants.ACTION_PATIENT_EMR_LIST.val(), params);
            } else if (v == patHospitalCaseTV) {//住院病历列表
                // The inpatient record screen needs the PAT_EMR_TAB parameter first, so it is
                // opened from the callback in getSysParamCodeRes.
                getSysParamCodeRes("PAT_EMR_TAB", false);
            } else if (v == refuseTV) {
                refuseOrder();
            } else if (v == acceptTV) {
                acceptOrder();
            } else if (v == takingMedicineRecordText) {
                // The medication record needs a URL from a filtered system parameter before
                // anything opens.
                getSysParamCodeRes("PAT_DRUG_USE_LIST_URL", true);
            } else if (v == patReportRecordTV) {
                // The report list receives the same four identifiers that the detail request used.
                RequestParams2 params = new RequestParams2();
                params.put("consType", consType);
                params.put("patId", patId);
                params.put("hosId", hosId);
                params.put("orderId", orderId);
                openNewActivity(PatientActionContants.ACTION_PATIENT_REPORT_LIST.val(), params);
            }
        }

    };

    /**
     * Loads one system parameter for the doctor's hospital and branches on its code in the
     * callback. paramCode is final so the anonymous listener can read it, and filtered is passed
     * straight to the request.
     */
    private void getSysParamCodeRes(final String paramCode, boolean filtered) {
        AppSystemRequestManager.loadSysParamFiltered(this, false, paramCode, DocInfoManager.getInstance().getHosId(), filtered, new IHttpRequestListener<SysParamRes>() {
            @Override
            public void onSuccess(SysParamRes res, List<SysParamRes> list, String s) {
                // The medical record screen opens even when the response is null; it is then sent
                // without paramValue.
                if (paramCode.equals("PAT_EMR_TAB")) {
                    RequestParams2 params = new RequestParams2();
                    params.put("hosId", hosId);
                    params.put("patId", patId);
                    if (res != null) {
                        params.put("paramValue", res.getParamValue());
                    }
                    openNewActivity(PatientActionContants.ACTION_PATIENT_MEDICAL_RECORD.val(), params);
                } else if (paramCode.equals("PAT_DRUG_USE_LIST_URL")) {
                    // The medication page opens only for a non-empty value. The patient id is
                    // appended as a query, so the value "base" with patId 12 becomes
                    // "base?patId=12".
                    if (res == null) {
                        return;
                    }
                    if (!StringUtils.isEmpty(res.getParamValue())) {
                        String url = res.getParamValue() + "?patId=" + String.valueOf(patId);
                        RequestParams2 params = new RequestParams2();
                        params.put("articleTitle", "服药记录");
                        params.put("articleUrl", url);
                        openNewActivity(PatientActionContants.ACTION_PATIENT_RECORD_DETAIL_WV.val(), params);
                    }
                }
            }

            // Failures are silent: nothing opens and no message is shown.
            @Override
            public void onFail(String s, String s1) {
            }
        });
    }


    /**
     * Registers the shared viewClickListener on the report, triage, inquiry, prescription and both
     * case links, and on the accept and refuse buttons.
     */
    private void initViewListener() {
        patReportRecordTV.setOnClickListener(viewClickListener);
        triageRecordTV.setOnClickListener(viewClickListener);
        patInquiryRecord.setOnClickListener(viewClickListener);
        prpRecordText.setOnClickListener(viewClickListener);
        patClinicCaseTV.setOnClickListener(viewClickListener);
        patHospitalCaseTV.setOnClickListener(viewClickListener);
        refuseTV.setOnClickListener(viewClickListener);
        acceptTV.setOnClickListener(viewClickListener);

    }

    /**
     * 随访记录点击事件
     */
    private void initFollowUpClickListener(final long orderId) {

        // Pharmacists open the follow-up list with the consultation, patient and hospital ids.
        // Doctors open their own list with only the patient id. The orderId parameter hides the
        // field of the same name.
        followupRecordText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (isPharmacist) {
                    RequestParams2 params = new RequestParams2();
                    params.put("consId", orderId);
                    params.put("patId", patId);
                    params.put("hosId", hosId);
                    openNewActivity(FollowUpActionContants.ACTION_FOLLOW_UP_LIST.val(), params);
                } else {
                    RequestParams2 params = new RequestParams2();
                    params.put("patId", patId);
                    openNewActivity(FollowUpActionContants.ACTION_FOLLOW_UP_LIST_DOC.val(), params);
                }
            }
        });


    }


    /**
     * Opens the EMR record list of the given type for this patient and hospital.
     */
    private void openEmrRecordListActivity(int emrType) {
        RequestParams2 params = new RequestParams2();
        params.put("patId", patId);
        params.put("hosId", hosId);
        params.put("emrType", emrType);
        openNewActivity(OnlinetreatActionContants.ACTION_EMR_RECORD_LIST.val(), params);
    }

    /**
     * 跳转图像放大界面
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Opens the zoom screen only when the tapped cell's tag is a String. It passes all of
            // picList and the tapped position, so zooming starts at that image. Limiting the
            // Intent to this app's package keeps the action resolved inside the app.
            Object tag = view.getTag();
            if (tag instanceof String) {
                Intent intent = new Intent(OnlinetreatActionContants.ACTION_ONLINETREAT_IMAGEZOOM.val());
                intent.setPackage(getPackageName());
                intent.putStringArrayListExtra("img_url_list", picList);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        }
    };

    /**
     * One listener serves all three accept requests. The progress dialog stays up until it reports
     * success or failure.
     */
    private void acceptOrder() {
        showProgressDialog(this);
        IHttpRequestTimeListener listener = new IHttpRequestTimeListener<Boolean>() {
            @Override
            public void onSuccess(Boolean res, List<Boolean> list, String s, String s1, String s2) {
                cancelProgressDialog();
                // Marks this consultation's stored messages as read, and posts ClassTypeEvent only
                // if that succeeds.
                boolean isSuccess = MessageDao.markReadByConsId(String.valueOf(orderId));
                if (isSuccess) {
                    EventBus.getDefault().post(new ClassTypeEvent());
                }

                // A request is sent only for these four types, so every success reaching this
                // point posts the order list refresh.
                if (MessageClassType.OLT.getConsType().equalsIgnoreCase(consType)
                        || MessageClassType.NML.getConsType().equalsIgnoreCase(consType)
                        || MessageClassType.INTERNET.getConsType().equalsIgnoreCase(consType)
                        || MessageClassType.PHA_NML.getConsType().equalsIgnoreCase(consType)) {
                    EventBus.getDefault().post(new OrderListRefreshEvent());
                }
                //跳到详情界面
                RequestParams2 params = new RequestParams2();
                // consId is sent as a String, and the online session status is included. finish()
                // afterwards removes this screen from the back stack.
                params.put("consId", String.valueOf(orderId));
                params.put("consType", consType);
                params.put("SessionStatus", OnlineSessionEnums.Online_Session.getCode());
                openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val(), params);
                finish();
            }

            @Override
            public void onFail(String code, String msg) {
                // On failure only the dialog closes; the screen stays so the doctor can retry.
                cancelProgressDialog();
            }
        };
        // Dispatch by consType. An unrecognised type closes the dialog without sending anything.
        if (MessageClassType.OLT.getConsType().equalsIgnoreCase(consType)) {//线下门诊
            OltOrderRequest.completeOltOrder(this, orderId, listener);
        } else if (MessageClassType.NML.getConsType().equalsIgnoreCase(consType)) {//会诊
            ConsultationRequest.confirmConsultation(this, orderId, consType, listener);
        } else if (MessageClassType.INTERNET.getConsType().equalsIgnoreCase(consType) || MessageClassType.PHA_NML.getConsType().equalsIgnoreCase(consType)) {//		互联网医嘱单-图文咨询   药师门诊
            InternetTreatmentRequest.setTreatmentType(this, orderId, consType, listener);
        } else {
            cancelProgressDialog();
        }


    }

    /**
     * 拒绝
     */
    private void refuseOrder() {
        // The reasons are fetched only while refuseReasonList is null. After a non-null
        // assignment, later taps reuse the cached list and go straight to the dialog.
        if (refuseReasonList == null) {
            // OLT uses its own retreat enum type. NML, INTERNET and PHA_NML share the consultation
            // retreat enum type.
            String enumType = null;
            if (MessageClassType.OLT.getConsType().equalsIgnoreCase(consType)) {
                //线下门诊
                enumType = SystemEnums.EnumType.OLT_RETREAT_TYPE.getEnumType();
            } else if (MessageClassType.NML.getConsType().equalsIgnoreCase(consType)
                    || MessageClassType.INTERNET.getConsType().equalsIgnoreCase(consType)
                    || MessageClassType.PHA_NML.getConsType().equalsIgnoreCase(consType)) {
                //会诊、图文咨询、药师门诊  会诊终止原因
                enumType = SystemEnums.EnumType.DCT_CONSULT_RETREAT.getEnumType();
            }
            showProgressDialog(this);
            AppSystemRequestManager.loadEnumMap(this, enumType, new IHttpRequestListener<Map<String, String>>() {
                @Override
                public void onSuccess(Map<String, String> map, List<Map<String, String>> list, String s) {
                    cancelProgressDialog();
                    if (map != null) {
                        // The map is converted through CommonUtils with argument 1. The dialog
                        // opens only when the resulting list has entries.
                        refuseReasonList = CommonUtils.toSysParamListByOrder(map, 1);
                        if (!InputValidator.isListEmpty(refuseReasonList)) {
                            showRefuseDialog();
                        }
                    }
                }

                @Override
                public void onFail(String s, String s1) {
                    cancelProgressDialog();
                }
            });
        } else {
            showRefuseDialog();
        }
    }

    /**
     * The dialog is created once, with the reason list as it is at that moment, and the same
     * instance is shown on every later tap.
     */
    private void showRefuseDialog() {
        if (refuseOrderDialog == null) {
            refuseOrderDialog = new RefuseOrderDialog(this, refuseReasonList, new RefuseOrderDialog.OnReasonSelectedListener() {
                @Override
                public void onReasonSelected(SysParamEntity entity, String reason) {
                    // When no free text is entered, the chosen entry's display text becomes the
                    // reason.
                    if (TextUtils.isEmpty(reason)) {
                        reason = entity.getEnumText();
                    }
                    showProgressDialog(OnlineChatPatInfoActivity.this);
                    String enumCode = null;
                    // The code sent is the part after the first "-", so "X-3" gives "3". A code
                    // without "-" or a null code throws; the exception is swallowed, so enumCode
                    // stays null and the request is still sent.
                    try {
                        enumCode = entity.getEnumCode().split("-")[1];
                    } catch (Exception e) {
                        //no op
                    }
                    // Dispatch by consType. Only the NML request also carries the reason text; the
                    // others send just the code.
                    if (MessageClassType.OLT.getConsType().equalsIgnoreCase(consType)) { //线下门诊
                        OltOrderRequest.endOltOrder(OnlineChatPatInfoActivity.this, orderId, enumCode, refuseOrderResultListener);
                    } else if (MessageClassType.NML.getConsType().equalsIgnoreCase(consType)) {//会诊
                        ConsultationRequest.endConsultationWithReason(OnlineChatPatInfoActivity.this, orderId, enumCode, consType, reason, refuseOrderResultListener);
                    } else if (MessageClassType.INTERNET.getConsType().equalsIgnoreCase(consType) || MessageClassType.PHA_NML.getConsType().equalsIgnoreCase(consType)) {//互联网 药师门诊
                        InternetTreatmentRequest.endTreatment(OnlineChatPatInfoActivity.this, orderId, enumCode, consType, refuseOrderResultListener);
                    } else {
                        cancelProgressDialog();
                    }
                }
            });
        }
        refuseOrderDialog.show();
    }

    /**
     * Shared by the three refusal requests. Navigation happens on any success callback and does
     * not read the Boolean body. Unlike acceptance, no session status is passed to the chat screen
     * and no messages are marked read.
     */
    private IHttpRequestListener refuseOrderResultListener = new IHttpRequestListener<Boolean>() {
        @Override
        public void onSuccess(Boolean isSuccess, List<Boolean> list, String s) {
            cancelProgressDialog();
            if (MessageClassType.OLT.getConsType().equalsIgnoreCase(consType)
                    || MessageClassType.NML.getConsType().equalsIgnoreCase(consType)
                    || MessageClassType.INTERNET.getConsType().equalsIgnoreCase(consType)
                    || MessageClassType.PHA_NML.getConsType().equalsIgnoreCase(consType)) {
                EventBus.getDefault().post(new OrderListRefreshEvent());
            }
            //跳转到详情界面
            RequestParams2 params = new RequestParams2();
            params.put("consId", String.valueOf(orderId));
            params.put("consType", consType);
            openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val(), params);
            finish();
        }

        @Override
        public void onFail(String s, String s1) {
            cancelProgressDialog();
        }
    };
}
