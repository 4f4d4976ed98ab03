/*
 * Shows a patient's details, words and uploaded pictures for one consultation before it is taken,
 * and lets the user either send it to triage or accept it. consId and consType are read from the
 * intent. consType then selects one of three detail requests: internet-treatment for the TRIAGE,
 * INTERNET and PHA_NML types, an OLT order, or a general consultation. The first two results are
 * copied into a ConsulationDetailRes held in consData, which setViewData renders and whose click
 * listeners it attaches. Accepting uses the same three-way split, and all three requests share
 * receiveTreatListener. On success it records a local not-replied entry, opens the chat screen and
 * closes. A FinishActivityEvent or logout also closes the screen.
 */
package com.wellebex.patient.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.adapter.StringImageAdapter;
import com.wellebex.bridge.contants.DoctorActionContants;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.entity.db.ConsulationResponseResDB;
import com.wellebex.bridge.enums.OnlineSessionEnums;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.event.ReceiveTreatEvent;
import com.wellebex.bridge.event.FinishActivityEvent;
import com.wellebex.bridge.request.ConsultationRequest;
import com.wellebex.bridge.request.InternetTreatmentRequest;
import com.wellebex.bridge.request.OltOrderRequest;
import com.wellebex.bridge.response.consult.ConsulationDetailRes;
import com.wellebex.bridge.response.consult.PatWordRecordRes;
import com.wellebex.bridge.response.internettreatment.InternetTreatmentDetailRes;
import com.wellebex.bridge.response.olt.OltOrderDetailRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.MessageDao;
import com.wellebex.bridge.view.ImageGridView;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.patient.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 就诊前必读
 */
public class PatientReadmeActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private RoundedImageView patRoundImageHead;
    @InjectView
    private TextView patNameTxt;
    @InjectView
    private TextView patAgeSexTxt;
    @InjectView
    private LinearLayout readmePatWrodsLayout;
    @InjectView
    private LinearLayout readmeDocWrodsLayout;
    @InjectView
    private TextView readmeTV;
    @InjectView
    private TextView readmeImageTV;
    @InjectView
    private ImageGridView picIg;
    @InjectView
    private TextView readmeDoWorkBtn;
    @InjectView
    private TextView triageTV;
    @InjectView
    private TextView wordsTV;
    /**
     * Stays null until a detail request succeeds; setViewData returns early on null, and
     * receiveTreatListener reads its consType.
     */
    private ConsulationDetailRes consData;

    private String consType;
    /**
     * Holds -1 when the intent has no consId; the triage click turns that value into null.
     */
    private long consId;
    private String patWords;
    /**
     * Filled in setViewData and shared by the picture grid adapter and the image-zoom intent, so
     * both see the same order of URLs.
     */
    private ArrayList<String> picList = new ArrayList<>();
    /**
     * Compares the tapped view by identity to choose between triage and accept; any other view
     * does nothing.
     */
    SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v == triageTV) {
                RequestParams2 params = new RequestParams2();
                params.put("consType", consType);
                params.put("consId", (consId == -1) ? null : consId);
                params.put("patWords", patWords);
                // Tells the triage screen that the case still has to be received.
                params.put("triageNeedReceive", true);
                openNewActivity(DoctorActionContants.ACTION_DOCTOR_TRIAGE.val(), params);
            } else if (v == readmeDoWorkBtn) {
                receiveTreatHttps();
            }

        }
    };

    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to -1 when the extra is absent; consType stays null if its extra is
            // missing.
            consId = intent.getLongExtra("consId", -1);
            consType = intent.getStringExtra("consType");
        }
    }

    private void initViewData() {
        // The accept button, image label and picture grid start hidden; setViewData shows the
        // button, and shows the other two only when there are pictures.
        readmeDoWorkBtn.setVisibility(View.GONE);
        readmeImageTV.setVisibility(View.GONE);
        picIg.setVisibility(View.GONE);
        // Only the MEDICINE type relabels the accept button with the prescription hint; other
        // types keep the label from the layout.
        if (UserEnums.ConsType.MEDICINE.getCodeName().equals(consType)) {
            readmeDoWorkBtn.setText(R.string.wellebex_pat_check_prescription_hint);
        }
        getAdviceDetailHttp();
    }

    /**
     * Ends the progress indicator before switching to the fail view, whose tap runs the detail
     * request again.
     */
    private void doFailOperation() {
        endProgress();
        View failView = setViewByStatus(WellebexBaseActivity.FAIL_VIEW);
        failView.setOnClickListener(new SafeClickListener() {

            @Override
            public void onSingleClick(View v) {
                getAdviceDetailHttp();
            }
        });
    }

    private void getAdviceDetailHttp() {
        startProgress();
        // Each comparison calls equalsIgnoreCase on the constant, so a null consType matches no
        // branch and falls through to the general consultation request.
        if (MessageClassType.TRIAGE.getConsType().equalsIgnoreCase(consType)
                || MessageClassType.INTERNET.getConsType().equalsIgnoreCase(consType)
                || MessageClassType.PHA_NML.getConsType().equalsIgnoreCase(consType)) {
            InternetTreatmentRequest.getInternetTreatmentDetail(this, consId, new IHttpRequestTimeListener<InternetTreatmentDetailRes>() {
                @Override
                public void onSuccess(InternetTreatmentDetailRes result, List<InternetTreatmentDetailRes> resultList, String code, String msg, String sn) {
                    endProgress();
                    if (result != null) {
                        consData = new ConsulationDetailRes();
                        consData.setPatName(result.getPatName());
                        consData.setPatSex(result.getPatSex());
                        consData.setPatAgeStr(result.getPatAge());
                        consData.setPatWords(result.getPatWords());
                        // This branch takes the type from the response, while the OLT branch below
                        // copies the consType from the intent.
                        consData.setConsType(result.getConsType());

                        // The image field is one comma-separated string, so "a.jpg,b.jpg" becomes
                        // two entries; when it is empty no record is attached and setViewData
                        // shows no pictures or doctor words.
                        if (!TextUtils.isEmpty(result.getPatWordsImgs())) {
                            String[] imgArrays = result.getPatWordsImgs().split(",");
                            List<String> imgArrayList = new ArrayList<>();
                            for (String img : imgArrays) {
                                imgArrayList.add(img);
                            }
                            PatWordRecordRes patWordRecordRes = new PatWordRecordRes();
                            patWordRecordRes.setPatUploadPics(imgArrayList);
                            consData.setPatWordRecordVo(patWordRecordRes);
                        }

                        setViewByStatus(WellebexBaseActivity.SUCCESS_VIEW);
                        setViewData();
                    } else {
                        // A null result shows the empty view, which gets no retry listener, unlike
                        // the fail view.
                        setViewByStatus(WellebexBaseActivity.EMPTY_VIEW);
                    }
                }

                @Override
                public void onFail(String code, String msg) {
                    doFailOperation();
                }
            });
        } else if(MessageClassType.OLT.getConsType().equalsIgnoreCase(consType)){
            OltOrderRequest.getOltOrderDetail(this, consId, new IHttpRequestTimeListener<OltOrderDetailRes>() {
                @Override
                public void onSuccess(OltOrderDetailRes result, List<OltOrderDetailRes> resultList, String status, String msg, String sn) {
                    endProgress();
                    if (result != null) {
                        consData = new ConsulationDetailRes();
                        consData.setPatName(result.getPatName());
                        consData.setPatSex(result.getPatSex());
                        consData.setPatAgeStr(result.getPatAgeStr());
                        consData.setPatWords(result.getPatWords());
                        consData.setConsType(consType);
                        // A record is always attached here, but only its picture list is set, so
                        // the doctor-words block stays hidden for OLT orders.
                        PatWordRecordRes patWordRecordRes = new PatWordRecordRes();
                        patWordRecordRes.setPatUploadPics(result.getPatUploadPics());
                        consData.setPatWordRecordVo(patWordRecordRes);
                        setViewByStatus(WellebexBaseActivity.SUCCESS_VIEW);
                        setViewData();
                    } else {
                        setViewByStatus(WellebexBaseActivity.EMPTY_VIEW);
                    }
                }

                @Override
                public void onFail(String s, String s1) {
                    doFailOperation();
                }
            });
        } else {
            ConsultationRequest.queryConsultationDetail(this, consId, consType, new IHttpRequestTimeListener<ConsulationDetailRes>() {

                @Override
                public void onSuccess(ConsulationDetailRes result, List<ConsulationDetailRes> resultList, String status, String sn, String code) {
                    endProgress();
                    if (result != null) {
                        // The general consultation result is used as it is, including any doctor
                        // words in its record.
                        consData = result;
                        setViewByStatus(WellebexBaseActivity.SUCCESS_VIEW);
                        setViewData();
                    } else {
                        setViewByStatus(WellebexBaseActivity.EMPTY_VIEW);
                    }

                }

                @Override
                public void onFail(String code, String msg) {
                    doFailOperation();
                }

            });
        }
    }

    /**
     * Called from setViewData, so taps on triage and accept do nothing until details have loaded.
     */
    private void initViewListener() {
        triageTV.setOnClickListener(clickListener);
        readmeDoWorkBtn.setOnClickListener(clickListener);
    }

    /**
     * Shared by all three accept requests in receiveTreatHttps, so success and failure behave the
     * same whatever the consType.
     */
    IHttpRequestTimeListener<Boolean> receiveTreatListener = new IHttpRequestTimeListener<Boolean>() {

        @Override
        public void onSuccess(Boolean result, List<Boolean> resultList, String status, String sn, String code) {
            cancelProgressDialog();
            // Saves a local entry for this consId with isReply 0 for the current user before the
            // chat screen opens.
            ConsulationResponseResDB consulationResponseResDB = new ConsulationResponseResDB();
            consulationResponseResDB.setConsId(String.valueOf(consId));
            consulationResponseResDB.setIsReply(0);
            consulationResponseResDB.setUserId(WellebexUserManager.getInstance().getUsId());
            MessageDao.saveOrGetConsulationResponse(consulationResponseResDB);
            RequestParams2 params = new RequestParams2();
            params.put("consId", String.valueOf(consId));
            params.put("consType", consData.getConsType());
            // The chat screen is opened with the online session status code.
            params.put("SessionStatus", OnlineSessionEnums.Online_Session.getCode());
            openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val(), params);
            // Posted on success and on failure alike, so listeners are told of every attempt to
            // accept.
            EventBus.getDefault().post(new ReceiveTreatEvent());
            // Closes this screen once the chat is opened; on failure below the user stays here.
            finish();
        }

        @Override
        public void onFail(String code, String msg) {
            EventBus.getDefault().post(new ReceiveTreatEvent());
            cancelProgressDialog();
        }
    };

    /**
     * Uses the same consType split as getAdviceDetailHttp, so each type is accepted through the
     * service that supplied its details.
     */
    private void receiveTreatHttps() {
        showProgressDialog(this);
        if (MessageClassType.TRIAGE.getConsType().equalsIgnoreCase(consType)
                || MessageClassType.PHA_NML.getConsType().equalsIgnoreCase(consType)
                || MessageClassType.INTERNET.getConsType().equalsIgnoreCase(consType)) {
            InternetTreatmentRequest.setTreatmentType(this, consId, consType, receiveTreatListener);
        } else if(MessageClassType.OLT.getConsType().equalsIgnoreCase(consType)){
            OltOrderRequest.completeOltOrder(this, consId, receiveTreatListener);
        } else {
            ConsultationRequest.confirmConsultation(this, consId, consType, receiveTreatListener);
        }
    }

    private void setViewData() {
        if (consData == null) {
            return;
        }
        patNameTxt.setText(consData.getPatName());
        Integer patSex = consData.getPatSex();
        CommonUtils.setGenderBackground(this, patSex, patRoundImageHead);
        String genderStr = CommonUtils.genderToText(patSex);

        String patAgeStr = consData.getPatAgeStr();
        StringBuffer sexBuff = new StringBuffer();
        // Builds the age/sex line: both present gives age, two spaces and then gender; one present
        // gives only that one; neither gives an empty string.
        if (!TextUtils.isEmpty(patAgeStr) || !TextUtils.isEmpty(genderStr)) {
            if (TextUtils.isEmpty(patAgeStr)) {
                sexBuff.append(genderStr);
            } else if (TextUtils.isEmpty(genderStr)) {
                sexBuff.append(patAgeStr);
            } else {
                sexBuff.append(patAgeStr).append("  ").append(genderStr);
            }
        }

        patAgeSexTxt.setText(sexBuff.toString().trim());
        //患者诉求
        readmeTV.setText(consData.getPatWords());
        patWords = consData.getPatWords();
        // The patient-words block is hidden when the words are empty.
        readmePatWrodsLayout.setVisibility(TextUtils.isEmpty(consData.getPatWords()) ? View.GONE : View.VISIBLE);
        readmeDoWorkBtn.setVisibility(View.VISIBLE);
        //患者上传图片
        PatWordRecordRes patWordRecordRes = consData.getPatWordRecordVo();
        if (patWordRecordRes != null && !InputValidator.isListEmpty(patWordRecordRes.getPatUploadPics())) {
            readmeImageTV.setVisibility(View.VISIBLE);
            picIg.setVisibility(View.VISIBLE);
            // Appends rather than replaces, and the grid adapter is built on this same list with
            // its size as the count.
            picList.addAll(patWordRecordRes.getPatUploadPics());
            StringImageAdapter adapter = new StringImageAdapter(this, picList, picList.size());
            picIg.setAdapter(adapter);
            picIg.setOnItemClickListener(itemClickListener);
        }

        // The doctor-words block appears only when the record exists and holds non-empty doctor
        // words; otherwise it is hidden.
        if (patWordRecordRes != null && !TextUtils.isEmpty(patWordRecordRes.getDocWords())) {
            readmeDocWrodsLayout.setVisibility(View.VISIBLE);
            wordsTV.setText(patWordRecordRes.getDocWords());
        } else {
            readmeDocWrodsLayout.setVisibility(View.GONE);
        }

        initViewListener();
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // Only grid items tagged with a String open the zoom screen, which gets the full list
            // and the tapped position.
            Object obj = view.getTag();
            if (obj instanceof String) {
                Intent intent = new Intent(OnlinetreatActionContants.ACTION_ONLINETREAT_IMAGEZOOM.val());

                // setPackage keeps the implicit zoom intent inside this app.
                intent.setPackage(getPackageName());
                intent.putStringArrayListExtra("img_url_list", picList);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_patient_readme;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        EventBus.getDefault().register(this);
        WellebexUserManager.getInstance().register(this);
        // Reads the intent before initViewData, because the detail request needs consId and
        // consType.
        getBundleData();
        initWholeView();
        initViewData();
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations made in initLayout.
        WellebexUserManager.getInstance().unRegister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(FinishActivityEvent event) {
        finish();
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        finish();
    }
}
