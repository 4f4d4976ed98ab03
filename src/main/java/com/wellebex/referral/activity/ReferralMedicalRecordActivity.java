/*
 * Collects the medical part of a referral order: diagnoses, a condition or treatment summary, a
 * severity or stability level, a reason, a validity period, remarks, a treatment plan and report
 * images. It then submits the order. Each edit is staged in the ReferralRequestBuilder singleton,
 * which initViewData clears when the screen opens, and the builder later produces the JSON for the
 * order and the checks before it. Setup reads the intent, labels the views for a downward or other
 * referral, then loads two dictionaries one after the other before the radio groups can be filled.
 * Text fields and diagnoses are edited in other screens and come back through onActivityResult by
 * request code; images are watermarked, uploaded one by one and saved to the server once the batch
 * counter reaches zero.
 */
package com.wellebex.referral.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.adapter.ReferralImageAdapter;
import com.wellebex.bridge.callback.ResultListener;
import com.wellebex.bridge.contants.ArticleActionContants;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.enums.DialogEnums;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.event.ReferralFinishEvent;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.ReferralRequest2;
import com.wellebex.bridge.response.groupconsultation.OrderTicketRes;
import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.bridge.response.referral.ReferralTicketRes;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.bridge.utils.BitmapUtils;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.DialogUtils;
import com.wellebex.bridge.utils.PermissionUtils;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.bridge.view.CustomRadioGroupView;
import com.wellebex.bridge.view.ReferralImageGridView;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.multimedia.callback.FileDownloadCallback;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.photopicker.PhotoPickerActivity;
import com.wellebex.referral.R;
import com.wellebex.referral.dialog.ReferralReasonDialog;
import com.wellebex.referral.enums.ReferralEnums;
import com.wellebex.referral.session.ReferralRequestBuilder;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.wellebex.ui.tageditview.TagCloudEditView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/****
 * 上转；中转；下转
 */
public class ReferralMedicalRecordActivity extends WellebexBaseActivity implements IUserStatusListener,ActivityCompat.OnRequestPermissionsResultCallback {

    @InjectView
    private Toolbar wellebexToolBar;
    //Step1
    @InjectView
    private ImageView referralStepOneImage;
    @InjectView
    private TextView referralStepOneText;
    //Step2
    @InjectView
    private ImageView referralStepTwoImage;
    @InjectView
    private TextView referralStepTwoText;
    //Step3
    @InjectView
    private ImageView referralStepThreeImage;
    @InjectView
    private TextView referralStepThreeText;
    /**
     * Placeholder tapped to pick diagnoses; shown only while no diagnosis is selected, swapped
     * with diagnosisTcv in doDianosisResult.
     */
    @InjectView
    private TextView diagnosisHintText;
    @InjectView
    private CustomDetailInfoView diagnosisHintTxt;
    /**
     * Tag cloud of selected diagnosis names, visible only when at least one diagnosis is chosen.
     */
    @InjectView
    private TagCloudEditView diagnosisTcv;
    @InjectView
    private CustomDetailInfoView conditionHintTxt;
    /**
     * Shows the condition description, or the treatment summary for a downward referral, and opens
     * the editor when tapped.
     */
    @InjectView
    private TextView conditionTxt;
    /**
     * Holds either the criticality or the illness-stability dictionary, depending on referralType;
     * its listener writes to the matching builder field.
     */
    @InjectView
    private CustomRadioGroupView criticalLevelRadioGroup;
    @InjectView
    private CustomDetailInfoView criticalLevelView;
    @InjectView
    private CustomDetailInfoView reasonTxt;
    @InjectView
    private CustomDetailInfoView suggestMedicalView;
    /**
     * Shows the text of the chosen reason; backConfirmEvent treats a non-empty value as unsaved
     * input.
     */
    @InjectView
    private TextView reasonContentTxt;
    /**
     * Loaded lazily on the first tap of reasonLayout and kept for the life of the activity.
     */
    private List<SysParamEntity> reasonSysParamList;//转诊原因字典数据
    @InjectView
    private TextView expiryDateDesText;
    @InjectView
    private CustomDetailInfoView remarksView;
    @InjectView
    private TextView remarksText;
    @InjectView
    private CustomRadioGroupView expiryDateRadioGroup;
    @InjectView
    private TextView medicalRecordNextStepText;
    @InjectView
    private ReferralImageGridView medicalRecordGridView;
    @InjectView
    private View medReportContainer;
    @InjectView
    private TextView suggestMedicalText;
    @InjectView
    private View conditionContainer;
    @InjectView
    private View diagnosisContainer;
    @InjectView
    private View remarksLayout;
    @InjectView
    private View criticalLevelLayout;
    @InjectView
    private View expiryDateLayout;
    @InjectView
    private View suggestMedicalLayout;
    @InjectView
    private CustomDetailInfoView expiryDateView;
    @InjectView
    private View reasonLayout;

    /**
     * Output file for the camera. It is saved in onSaveInstanceState so the path survives if the
     * activity is recreated while the camera app is in front.
     */
    private String takePhotoPath;
    /**
     * Request code for the camera intent, stored in selectPhoto because the launch happens later,
     * from the permission callback.
     */
    private int mTakeCode;// 拍照获取结果
    /**
     * Title for the reason dialog, set in initViewData from the referral type.
     */
    private String dialogTitle;
    /**
     * Criticality levels for up or middle referrals, illness-stability levels for down referrals,
     * as chosen in getSystemParamHttp.
     */
    private List<SysParamEntity> criticalList;//病情等级字典数据
    private List<SysParamEntity> expireDateList;//有效期字典数据
    /**
     * Diagnoses last returned by the picker; null until the first result, and sent back to the
     * picker so it can show the current selection.
     */
    private ArrayList<PrescriptionDiagnosisListRes> diagListTmp;//已选诊断数据

    //转诊类型
    private int referralType = 0;

    /**
     * Referral ticket id from the intent or saved state; -1 when absent. It is sent with every
     * save, delete and navigation call.
     */
    private long rtId;
    /**
     * Uploads still pending in the current image batch; each outcome in addPhoto decrements it
     * once, and reaching zero or below ends the batch.
     */
    private int uploadImageNum;
    /**
     * Content view of conditionHintTxt, reused as a link to the referral guide.
     */
    private TextView referralGuideText;
    /**
     * Cached once loaded, so later taps on the guide link skip the request.
     */
    private String referralGuideUrl;//转诊指南Url

    private ReferralImageAdapter imageAdapter;
    /**
     * Created on first use in showWheelDialog and reused afterwards.
     */
    private ReferralReasonDialog referralReasonDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_referral_medical_record;
    }

    /**
     * Restores the three values written by onSaveInstanceState; rtId falls back to -1 and
     * referralType to UNKNOWN when a key is missing.
     */
    @Override
    protected void initBundle(Bundle savedInstanceState) {
        takePhotoPath = savedInstanceState.getString("MED_TAKE_PHOTO_PATH");
        rtId = savedInstanceState.getLong("rtId", -1);
        referralType = savedInstanceState.getInt("referralType", BridgeContants.ReferralType.UNKNOWN.getValue());
        super.initBundle(savedInstanceState);
    }

    /**
     * Order matters: getBundleData must run before initViewData and the dictionary request,
     * because the labels, the builder fields and the dictionary type all depend on referralType.
     */
    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        this.setBackAwayMode(BackAwayContants.Confirm);
        initWholeView();
        // Both registrations are undone in onDestroy; the EventBus one lets onEventMainThread
        // close this page.
        WellebexUserManager.getInstance().register(this);
        EventBus.getDefault().register(this);
        // Runs after initBundle, so when an intent is present its rtId and referralType replace
        // the restored ones.
        getBundleData();
        initViewData();
        initViewListener();
        //判断相应具体类型字典项数据
        getSystemParamHttp();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keys must match those read in initBundle.
        outState.putString("MED_TAKE_PHOTO_PATH", takePhotoPath);
        outState.putLong("rtId", rtId);
        outState.putInt("referralType", referralType);
        super.onSaveInstanceState(outState);
    }

    /**
     * Request codes pair with the launches: 97 diagnosis picker, 20 condition editor, 21 treatment
     * plan, 22 remarks, 64 camera, 80 gallery picker. Any result other than RESULT_OK is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 97 && null != data) {
                doDianosisResult(data.getParcelableArrayListExtra("diagnosisList"));
            } else if (requestCode == 20 && null != data) {
                String editContent = data.getStringExtra("editContent");
                conditionTxt.setText(editContent);
                // Same text box, different target field: a downward referral stores a treatment
                // summary, any other type a condition description, matching the field name sent in
                // viewOnClickListener.
                if (referralType == BridgeContants.ReferralType.DOWN.getValue()) {
                    ReferralRequestBuilder.getInstance().setTreatSummary(editContent);
                } else {
                    ReferralRequestBuilder.getInstance().setConditionDesc(editContent);
                }
            } else if (requestCode == 22 && null != data) {
                String editContent = data.getStringExtra("editContent");
                remarksText.setText(editContent);
                ReferralRequestBuilder.getInstance().setRemark(editContent);
            } else if (requestCode == 21 && null != data) {
                String editContent = data.getStringExtra("editContent");
                suggestMedicalText.setText(editContent);
                ReferralRequestBuilder.getInstance().setTreatPlan(editContent);
            } else if (requestCode == 64) {//拍照返回
                dealTakePhotoPath(takePhotoPath, ReferralEnums.ReportType.MED.getCode());
            } else if (requestCode == 80 && null != data) {//获取应用图库图片返回
                doPhotoListResult(data.getStringArrayListExtra("picker_result"), ReferralEnums.ReportType.MED.getCode());
            }
        }
    }

    //返回确认事件
    @Override
    protected void backConfirmEvent() {
        // status is 0 only when every listed field is empty. Once the dictionaries load,
        // setRadioGroupData stores validity "24" and a level of "0" or "3", so from then on the
        // exit warning is always shown.
        int status = TextUtils.isEmpty(conditionTxt.getText().toString()) &&
                TextUtils.isEmpty(this.reasonContentTxt.getText().toString()) &&
                InputValidator.isListEmpty(diagListTmp) &&
                InputValidator.isListEmpty(ReferralRequestBuilder.getInstance().getTickets()) &&
                TextUtils.isEmpty(remarksText.getText().toString()) &&
                TextUtils.isEmpty(suggestMedicalText.getText().toString()) &&
                TextUtils.isEmpty(ReferralRequestBuilder.getInstance().getValidity()) &&
                TextUtils.isEmpty(ReferralRequestBuilder.getInstance().getCriticality()) &&
                TextUtils.isEmpty(ReferralRequestBuilder.getInstance().getIllStability()) ? 0 : 1;
        if (status != 0) {//Dialog提示框是否需要退出页面
            showWarningDialog(getString(R.string.wellebex_common_exit_warning_hint));
        } else {//跳转到转诊列表页面
            // Nothing to lose: goes to the outgoing referral list for this rtId. The posted event
            // closes the other pages of the referral flow, and this one too through
            // onEventMainThread.
            RequestParams2 requestParams2 = new RequestParams2();
            requestParams2.put("rtId", rtId);
            openNewActivity(ReferralActionContants.ACTION_REFERRAL_OUT_LIST.val(), requestParams2);
            EventBus.getDefault().post(new ReferralFinishEvent());
            finish();
        }
    }

    /***
     * 提交转诊单
     */
    private void submitReferralOrderHttp() {
        // The order JSON is built from everything staged in the builder plus rtId. On failure only
        // the dialog is closed; nothing is shown here.
        showProgressDialog(this);
        ReferralRequest2.submitOrderTicket(ReferralMedicalRecordActivity.this, ReferralRequestBuilder.getInstance().buildReferralJson(rtId), new IHttpRequestListener<OrderTicketRes>() {
            @Override
            public void onSuccess(OrderTicketRes orderTicketRes, List<OrderTicketRes> list, String s) {
                cancelProgressDialog();
                RequestParams2 requestParams2 = new RequestParams2();
                // The result page gets the referral type, source 1002 and the returned ticket;
                // this page then finishes.
                requestParams2.put("referralType", referralType);
                requestParams2.put("source", 1002);
                requestParams2.put("orderTicket", orderTicketRes);
                openNewActivity(ReferralActionContants.ACTION_REFERRAL_SUBMIT_OVER.val(), requestParams2);
                finish();
            }

            @Override
            public void onFail(String s, String s1) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * 图片上传
     */
    private synchronized void addPhoto(final String path, final Integer resType) {
        // An empty path returns before the counter is touched.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        showProgressDialog(this);
        try {
            // The image is loaded, watermarked and saved to a new file, and that file, not the
            // original, is uploaded.
            BitmapDrawable bitmapdrawable = BitmapUtils
                    .loadBitmapDrawable(path);
            if (null != bitmapdrawable) {
                String filePath = BitmapUtils.saveWatermarkPicture(BitmapUtils.addWatermark(bitmapdrawable.getBitmap()));

                ChatManager.getInstance().uploadFile(new File(filePath), new FileDownloadCallback() {

                    @Override
                    public void onFileFailed(File file) {
                        // The counter drops and the failure toast shows, and no URL is added.
                        uploadImageNum--;
                        // The progress dialog stays open until the last upload of the batch
                        // reports; a failed last upload closes it without calling saveImageHttp.
                        if (uploadImageNum <= 0) {
                            cancelProgressDialog();
                        }
                        ToastHelper.show(ReferralMedicalRecordActivity.this, R.string.wellebex_image_upload_failed);

                    }

                    @Override
                    public void onFileResult(File file, Object result) {
                        // Each callback decrements exactly once, whether or not a URL came back.
                        uploadImageNum--;
                        if (null != result) {
                            ReferralTicketRes referralTicketRes = new ReferralTicketRes();
                            referralTicketRes.setResType(resType);
                            // The upload result is used as the image URL; the ticket is added to
                            // both the grid and the builder.
                            referralTicketRes.setResUrl((String) result);
                            updataImageList(referralTicketRes, true);
                        } else {
                            ToastHelper.show(ReferralMedicalRecordActivity.this, R.string.wellebex_image_upload_failed);
                        }
                        // Only this success path saves the batch. Example: with three picked
                        // images the counter goes 3 to 2 to 1 to 0, and the third successful reply
                        // calls saveImageHttp with all staged tickets.
                        if (uploadImageNum <= 0) {
                            saveImageHttp();
                        }
                    }

                    @Override
                    public void onFileError(File file, Throwable exception) {
                        uploadImageNum--;
                        if (uploadImageNum <= 0) {
                            cancelProgressDialog();
                        }
                        ToastHelper.show(ReferralMedicalRecordActivity.this, R.string.wellebex_image_upload_failed);
                    }

                });
            } else {
                // A file that cannot be decoded still counts as finished, so the batch can end.
                uploadImageNum--;
                if (uploadImageNum <= 0) {
                    cancelProgressDialog();
                }
                ToastHelper.show(ReferralMedicalRecordActivity.this, R.string.wellebex_image_upload_failed);
            }
        } catch (Exception e) {
            // Any exception while watermarking or uploading is counted as a failed image.
            uploadImageNum--;
            if (uploadImageNum <= 0) {
                cancelProgressDialog();
            }
            ToastHelper.show(ReferralMedicalRecordActivity.this, R.string.wellebex_image_upload_failed);
        }
    }

    /***
     * 初始化Intent数据
     */
    private void getBundleData() {
        Intent intent = this.getIntent();
        if (null != intent) {
            // Missing extras give -1 and UNKNOWN, the same fallbacks initBundle uses.
            rtId = intent.getLongExtra("rtId", -1);
            referralType = intent.getIntExtra("referralType", BridgeContants.ReferralType.UNKNOWN.getValue());
        }
    }

    /***
     * 上传拍照图片
     */
    private void dealTakePhotoPath(String path, Integer resType) {
        addPhoto(path, resType);
    }

    /*****************************************************************************/
    //从网络获取字典表数据方法
    private void getSystemParamHttp() {
        // Page-level loading that lasts across both dictionary requests; getExpireDateHttp ends
        // it.
        startProgress();
        String enumType = SystemEnums.EnumType.PRP_CRITICALITY.getEnumType();
        // A downward referral asks for illness stability, any other type for criticality;
        // setRadioGroupData and checkFromDataVerify use the same split.
        if (referralType == BridgeContants.ReferralType.DOWN.getValue()) {
            enumType = SystemEnums.EnumType.PRP_ILL_STABILITY.getEnumType();
        }
        AppSystemRequestManager.loadEnumMap(this, enumType, new IHttpRequestListener<Map<String, String>>() {

            @Override
            public void onSuccess(Map<String, String> mapList, List<Map<String, String>> list, String s) {
                if (mapList != null) {
                    criticalList = CommonUtils.toSysParamList(mapList);
                    // Chained instead of parallel, so the radio groups are filled only after both
                    // lists exist.
                    getExpireDateHttp();
                } else {
                    endProgress();
                    setViewByStatus(EMPTY_VIEW);
                }
            }

            @Override
            public void onFail(String s, String s1) {
                endProgress();
                // The retry view restarts from the first request, so both dictionaries are loaded
                // again.
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        getSystemParamHttp();
                    }
                });
            }
        });
    }

    private void getExpireDateHttp() {
        // The validity dictionary does not depend on the referral type.
        AppSystemRequestManager.loadEnumMap(this, "PRP_TKT_EXPIRE_TIME", new IHttpRequestListener<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> mapList, List<Map<String, String>> list, String s) {
                endProgress();
                if (mapList != null) {
                    expireDateList = CommonUtils.toSysParamList(mapList);
                    setViewByStatus(SUCCESS_VIEW);
                    // Needs both criticalList and expireDateList, and this is the only point where
                    // both are loaded.
                    setRadioGroupData();//2个RadioGroups组件初始化方法
                } else {
                    setViewByStatus(EMPTY_VIEW);
                }
            }

            @Override
            public void onFail(String s, String s1) {
                endProgress();
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // Retry repeats only this second request, since criticalList is already
                        // loaded.
                        getExpireDateHttp();
                    }
                });

            }
        });
    }

    /***
     * 获取转诊原因字典列表
     */
    private void getReferralReasonHttp() {
        this.showProgressDialog(ReferralMedicalRecordActivity.this);
        AppSystemRequestManager.loadEnumMap(this, "PRP_REF_REASON", new IHttpRequestListener<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> mapList, List<Map<String, String>> list, String s) {
                cancelProgressDialog();
                if (mapList != null) {
                    // A null map leaves the list empty, so the next tap on the reason row requests
                    // it again.
                    reasonSysParamList = CommonUtils.toSysParamList(mapList);
                    showWheelDialog();
                }
            }

            @Override
            public void onFail(String s, String s1) {
                cancelProgressDialog();
            }

        });
    }

    /**
     * 请求转诊指南地址
     */
    private void getReferralGuideHttp() {
        this.showProgressDialog(ReferralMedicalRecordActivity.this);
        AppSystemRequestManager.loadSysParam(this, false, "REFERRAL_GUIDE_PAGE", null, new IHttpRequestListener<SysParamRes>() {
            @Override
            public void onSuccess(SysParamRes sysParamRes, List<SysParamRes> list, String s) {
                cancelProgressDialog();
                if (null != sysParamRes) {
                    // Stored so that later taps go straight to startReferralGuideActivity.
                    referralGuideUrl = sysParamRes.getParamValue();
                    startReferralGuideActivity();
                }
            }

            @Override
            public void onFail(String s, String s1) {
                cancelProgressDialog();
            }

        });
    }

    /**
     * 跳转到转诊指南页面
     */
    private void startReferralGuideActivity() {
        // An empty parameter value makes the tap do nothing.
        if (!TextUtils.isEmpty(referralGuideUrl)) {
            RequestParams2 requestParams2 = new RequestParams2();
            requestParams2.put("articleTitle", getString(R.string.wellebex_referral_guide_hint));
            requestParams2.put("articleUrl", referralGuideUrl);
            openNewActivity(ArticleActionContants.ACTION_ARTICLE_MODULE.val(), requestParams2);
        }
    }

    /****
     * 检验填写数据是否合法
     */
    private boolean checkFromDataVerify() {
        // Checks stop at the first failure, and each failure shows its own toast. Order:
        // diagnoses, then condition or images, then level, reason, validity.
        if (InputValidator.isListEmpty(this.diagListTmp)) {
            ToastHelper.show(ReferralMedicalRecordActivity.this, R.string.wellebex_referral_diagnosis_empty_must_hint);
            return false;
        }
        String editContent = this.conditionTxt.getText().toString().trim();
        List<ReferralTicketRes> ticketsList = ReferralRequestBuilder.getInstance().getTickets();
        // A blank condition is accepted when at least one image ticket is staged, and an
        // image-less form passes when the text is filled.
        if (TextUtils.isEmpty(editContent) && InputValidator.isListEmpty(ticketsList)) {
            ToastHelper.show(ReferralMedicalRecordActivity.this, referralType == BridgeContants.ReferralType.DOWN.getValue() ? R.string.wellebex_referral_down_condition_empty_hint : R.string.wellebex_referral_up_condition_empty_hint);
            return false;
        } else if (TextUtils.isEmpty(ReferralRequestBuilder.getInstance().getIllStability()) && referralType == BridgeContants.ReferralType.DOWN.getValue()) {
            ToastHelper.show(ReferralMedicalRecordActivity.this, R.string.wellebex_referral_medical_level_empty_hint);
            return false;
        } else if (TextUtils.isEmpty(ReferralRequestBuilder.getInstance().getCriticality()) && referralType != BridgeContants.ReferralType.DOWN.getValue()) {
            ToastHelper.show(ReferralMedicalRecordActivity.this, R.string.wellebex_referral_critical_level_empty_hint);
            return false;
        } else if (TextUtils.isEmpty(ReferralRequestBuilder.getInstance().getReferralReason())) {
            ToastHelper.show(ReferralMedicalRecordActivity.this, R.string.wellebex_referral_reason_empty_hint);
            return false;
        } else if (TextUtils.isEmpty(ReferralRequestBuilder.getInstance().getValidity())) {
            ToastHelper.show(ReferralMedicalRecordActivity.this, R.string.wellebex_referral_valid_date_empty_hint);
            return false;
        }
        // Runs only after every check passes, so the builder's resources are filled just before
        // submitReferralOrderHttp.
        ReferralRequestBuilder.getInstance().fillResources();
        return true;
    }

/**************************************** 初始化相关方法 ******************************************/

    /***
     * 初始化界面数据
     */
    private void initViewData() {
        // All three step markers are set to on, which marks this page as the last step of the
        // flow.
        referralStepOneImage.setBackgroundResource(R.drawable.wellebex_referral_step_on);
        referralStepTwoImage.setBackgroundResource(R.drawable.wellebex_referral_step_on);
        referralStepThreeImage.setBackgroundResource(R.drawable.wellebex_referral_step_on);
        referralStepOneText.setText(R.string.wellebex_referral_sel_hint);
        expiryDateView.setTitleText(getString(R.string.wellebex_referral_valid_hint));
        if (referralType == BridgeContants.ReferralType.DOWN.getValue()) {//下转
            dialogTitle = getString(R.string.wellebex_referral_down_dialog_title_hint);
            conditionHintTxt.setTitleText(getString(R.string.wellebex_referral_medical_summary_hint));
            criticalLevelView.setTitleText(getString(R.string.wellebex_referral_medical_level_hint));
            referralStepTwoText.setText(R.string.wellebex_referral_patient_info_hint);
        } else {//上转或中转
            // Only downward referrals keep the treatment plan row; for other types it stays hidden
            // and is never filled.
            suggestMedicalLayout.setVisibility(View.GONE);
            conditionHintTxt.setTitleText(getString(R.string.wellebex_referral_condition_hint));
            criticalLevelView.setTitleText(getString(R.string.wellebex_referral_critical_level_hint));
            referralStepTwoText.setText(R.string.wellebex_referral_patient_pay_hint);
            // UP gets the upward title; every other non-down type, including UNKNOWN, gets the
            // middle-referral title.
            dialogTitle = getString(referralType == BridgeContants.ReferralType.UP.getValue() ? R.string.wellebex_referral_up_dialog_title_hint : R.string.wellebex_referral_middle_dialog_title_hint);
        }
        //初始化诊断
        TextView diagnosisHintContentTxt = diagnosisHintTxt.getContentView();
        diagnosisHintContentTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Hint shows the count of selected diagnoses against a limit of five; it starts at 0.
        diagnosisHintContentTxt.setText(getString(R.string.wellebex_referral_out_report_hint, 0, 5));
        diagnosisHintText.setVisibility(View.VISIBLE);
        diagnosisTcv.setVisibility(View.GONE);
        //初始化转诊指南
        referralGuideText = conditionHintTxt.getContentView();
        referralGuideText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        referralGuideText.setText(R.string.wellebex_referral_guide_hint);
        referralGuideText.setTextColor(getResources().getColor(R.color.wellebex_app_color_primary));
        //初始化图片Adapter
        imageAdapter = new ReferralImageAdapter(this, null, 12);
        initAdapterData(imageAdapter, medicalRecordGridView);
        //清除缓存数据
        ReferralRequestBuilder.getInstance().clearResources();
        //初始化过期时间描述
        expiryDateDesText.setText(R.string.wellebex_referral_expiry_date_des_hint);
    }

    /***
     * 初始化RadioGroupView数据(一定等返回数据后进行设置)
     */
    private void setRadioGroupData() {
        // Called only after both dictionary lists are loaded.
        criticalLevelRadioGroup.setDataList(criticalList);
        criticalLevelRadioGroup.setNeedMore(true);
        criticalLevelRadioGroup.setRadioButtonListener(new CustomRadioGroupView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(SysParamEntity sysParamEntity) {
                if (referralType == BridgeContants.ReferralType.DOWN.getValue()) {
                    ReferralRequestBuilder.getInstance().setIllStability(sysParamEntity.getEnumCode());
                } else {
                    ReferralRequestBuilder.getInstance().setCriticality(sysParamEntity.getEnumCode());
                }
            }
        });

        // Default level is "0" for a downward referral and "3" otherwise. It is written to both
        // the view and the builder, so the field has a value even if the user never taps a button.
        String levelStr = referralType == BridgeContants.ReferralType.DOWN.getValue() ? "0" : "3";
        criticalLevelRadioGroup.setInitValue(levelStr);
        criticalLevelRadioGroup.updateView();//更新数据
        if (referralType == BridgeContants.ReferralType.DOWN.getValue()) {
            ReferralRequestBuilder.getInstance().setIllStability("0");
        } else {
            ReferralRequestBuilder.getInstance().setCriticality("3");
        }

        expiryDateRadioGroup.setDataList(expireDateList);
        expiryDateRadioGroup.setNeedMore(true);
        expiryDateRadioGroup.setRadioButtonListener(new CustomRadioGroupView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(SysParamEntity sysParamEntity) {
                ReferralRequestBuilder.getInstance().setValidity(sysParamEntity.getEnumCode());
            }
        });
        // Validity defaults to "24", set in both the view and the builder like the level above.
        expiryDateRadioGroup.setInitValue("24");
        expiryDateRadioGroup.updateView();//更新数据
        ReferralRequestBuilder.getInstance().setValidity("24");
    }

    /***
     * 初始化相关监听事件
     */
    private void initViewListener() {
        //诊断监听事件
        diagnosisHintText.setOnClickListener(viewOnClickListener);
        // Every tappable view shares one listener, which tells them apart by identity.
        diagnosisTcv.setOnClickListener(viewOnClickListener);
        //转诊指南监听
        referralGuideText.setOnClickListener(viewOnClickListener);
        conditionTxt.setOnClickListener(viewOnClickListener);
        reasonLayout.setOnClickListener(viewOnClickListener);
        remarksText.setOnClickListener(viewOnClickListener);
        suggestMedicalText.setOnClickListener(viewOnClickListener);
        medicalRecordNextStepText.setOnClickListener(viewOnClickListener);//下一步

    }

    // View控件点击事件监听器
    SafeClickListener viewOnClickListener = new SafeClickListener() {
        // Branches are matched by view reference; a view not listed does nothing.
        @Override
        public void onSingleClick(View v) {
            if (v == diagnosisHintText || v == diagnosisTcv) {
                RequestParams2 requestParams2 = new RequestParams2();
                // Source 1007 and the current diagnoses go to the picker; its result returns with
                // code 97.
                requestParams2.put("source", 1007);
                requestParams2.put("diagnosisList", diagListTmp);
                openNewActivityForResult(PrescriptionActionContants.ACTION_PRESCRIPTION_DIAGNOSE.val(), 97, requestParams2);
            } else if (v == referralGuideText) {
                //已有转诊指南链接时直接跳转，否则先请求链接
                if (!TextUtils.isEmpty(referralGuideUrl)) {
                    startReferralGuideActivity();
                } else {
                    getReferralGuideHttp();
                }
            } else if (v == conditionTxt) {
                // The field name follows the type, like the builder setter chosen in
                // onActivityResult for code 20.
                openCommonEditActivity(conditionHintTxt.getTitleView().getText().toString(), conditionTxt.getText().toString(), getString(R.string.wellebex_referral_condition_empty_hint), 0, referralType == BridgeContants.ReferralType.DOWN.getValue() ? "treatSummary" : "conditionDesc", 20);
            } else if (v == remarksText) {
                openCommonEditActivity(remarksView.getTitleView().getText().toString(), remarksText.getText().toString(), remarksText.getHint().toString(), 0, "remark", 22);
            } else if (v == suggestMedicalText) {
                openCommonEditActivity(suggestMedicalView.getTitleView().getText().toString(), suggestMedicalText.getText().toString(), suggestMedicalText.getHint().toString(), 0, "treatPlan", 21);
            } else if (v == reasonLayout) {
                // The first tap loads the reason dictionary; once it is loaded, taps open the
                // dialog directly.
                if (InputValidator.isListEmpty(reasonSysParamList)) {
                    getReferralReasonHttp();
                } else {
                    showWheelDialog();
                }
            } else if (v == medicalRecordNextStepText) {
                // Submission starts only if every required field passes.
                if (checkFromDataVerify()) {
                    submitReferralOrderHttp();
                }
            }
        }
    };

    /**
     * Opens the shared text editor; the result returns to onActivityResult with reqCode. Each
     * caller here passes 0 for minWords, so editMinWords is never sent.
     */
    private void openCommonEditActivity(String editTitle, String editContent, String editHint, int minWords, String keyBundleFiledStr, int reqCode) {
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put("source", 1002);
        requestParams2.put("referralType", referralType);
        requestParams2.put("rtId", rtId);
        requestParams2.put("fieldName", keyBundleFiledStr);
        requestParams2.put("editTitle", editTitle);
        requestParams2.put("editContent", editContent);
        requestParams2.put("editHint", editHint);
        if (minWords > 0) {
            requestParams2.put("editMinWords", minWords);
        }
        openNewActivityForResult(ReferralActionContants.ACTION_REFERRAL_COMMON_EDIT.val(), reqCode, requestParams2);

    }

    /**
     * 初始化数据源
     */
    private void initAdapterData(ReferralImageAdapter cAdapter, ReferralImageGridView gridView) {
        // A null adapter or grid skips the binding and leaves the grid without click handling.
        if (cAdapter != null && gridView != null) {
            gridView.setAdapter(cAdapter);
            gridView.setOnItemClickListener(itemImageClickListener);
            gridView.setOnItemLongClickListener(itemImageLongClickListener);
        }
    }


    AdapterView.OnItemClickListener itemImageClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Clicks are handled only when the item id reported by the adapter equals the grid's
            // resource id.
            if (id == R.id.medicalRecordGridView) {
                // Camera and gallery codes must match the 64 and 80 branches in onActivityResult.
                dealOnItemClick(view, 64, 80);
            }
        }
    };


    AdapterView.OnItemLongClickListener itemImageLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // The long-click event is not marked as consumed.
            dealOnItemLongClick(view);
            return false;
        }
    };

    private void dealOnItemClick(View view, int cameraRequestCode, int pickRequestCode) {
        // Cells holding an uploaded ticket open the zoom view; any other cell, such as the add
        // slot, offers camera or gallery.
        if (view.getTag() instanceof ReferralTicketRes) {
            ReferralTicketRes ticketRes = (ReferralTicketRes) view.getTag();
            RequestParams2 requestParams2 = new RequestParams2();
            requestParams2.put("imageUrl", ticketRes.getResUrl());
            openNewActivity(BridgeContants.BridgeActionContants.ACTION_BRIDGE_IMAGE_ZOOM.val(), requestParams2);
        } else {
            showGetPictureDialog(cameraRequestCode, pickRequestCode);
        }
    }

    private void showGetPictureDialog(final int cameraRequestCode, final int pickRequestCode) {
        DialogUtils.showSelectItems(ReferralMedicalRecordActivity.this, getResources().getStringArray(R.array.wellebex_get_photo_methods), DialogEnums.DialogBizType.Photo, new ResultListener() {
            @Override
            public void onResult(String text, int index) {
                selectPhoto(index, cameraRequestCode, pickRequestCode);
            }
        });
    }

    private void selectPhoto(int pos, int cameraRequestCode, int pickRequestCode) {
        // Set on both choices, though only the camera path reads it.
        mTakeCode = cameraRequestCode;
        switch (pos) {
            case 0:
                // The camera output path is fixed before the permission request, so
                // getPhotoByCamera and the result handler see the same file.
                takePhotoPath = BitmapUtils.getWatermarkDir();
                showCameraPermission();
                break;
            case 1:
                Intent picInent = new Intent(ReferralMedicalRecordActivity.this, PhotoPickerActivity.class);
                picInent.setPackage(ReferralMedicalRecordActivity.this.getPackageName());
                picInent.putExtra("select_mode", 1);
                picInent.putExtra("is_show_camera", true);
                // The picker is capped at the number of free slots the adapter reports.
                picInent.putExtra("max_num", imageAdapter.getRemainingCount());
                startActivityForResult(picInent, pickRequestCode);
                break;
            default:
                break;
        }
    }

    private void doPhotoListResult(ArrayList<String> result, int resType) {
        if (!InputValidator.isListEmpty(result)) {
            // The counter is set to the batch size before any upload starts, so the per-image
            // callbacks count down from it.
            uploadImageNum = result.size();
            for (String path : result) {
                addPhoto(path, resType);
            }
        }
    }

    private void doDianosisResult(ArrayList<PrescriptionDiagnosisListRes> result) {
        diagListTmp = result;
        if (!InputValidator.isListEmpty(result)) {
            // Tags are keyed by ICD name, so duplicate names collapse. Example: three diagnoses
            // with two sharing a name show two tags and a count of 2 in the hint, while all three
            // go to the builder.
            LinkedHashMap<String, Boolean> tags = new LinkedHashMap<>();
            for (PrescriptionDiagnosisListRes listRes : result) {
                tags.put(listRes.getIcdName(), false);
            }
            diagnosisTcv.setTags(tags);
            diagnosisHintTxt.getContentView().setText(getString(R.string.wellebex_referral_out_report_hint, tags.size(), 5));
            diagnosisTcv.setVisibility(View.VISIBLE);
            diagnosisHintText.setVisibility(View.GONE);
            ReferralRequestBuilder.getInstance().fillDiagnoses(result);
        } else {
            // An empty or null result resets the hint to 0, shows the placeholder again and clears
            // the builder's diagnoses.
            diagnosisHintTxt.getContentView().setText(getString(R.string.wellebex_referral_out_report_hint, 0, 5));
            diagnosisTcv.setVisibility(View.GONE);
            diagnosisHintText.setVisibility(View.VISIBLE);
            ReferralRequestBuilder.getInstance().fillDiagnoses((ArrayList<PrescriptionDiagnosisListRes>) null);
        }

    }

    /**
     * 刷新图片列表
     */
    private synchronized void updataImageList(ReferralTicketRes ticketRes, boolean isAddFlag) {
        // Only medical-report tickets change the grid and the builder; other resource types are
        // ignored.
        if (ticketRes.getResType() == ReferralEnums.ReportType.MED.getCode()) {//医学检查报告单
            if (isAddFlag) {
                imageAdapter.addItem(ticketRes);
            } else {
                imageAdapter.removeItem(ticketRes);
            }
            imageAdapter.notifyDataSetChanged();
            ReferralRequestBuilder.getInstance().updateTickets(ticketRes, isAddFlag);
        }
    }

    /***
     * 保存图片
     */
    private void saveImageHttp() {
        this.showProgressDialog(this);
        // Sends every staged ticket, not only the new batch. The reply is merged back into the
        // builder so later deletes can use each ticket's rtrId.
        ReferralRequest2.submitReferralResources(this, rtId, ReferralRequestBuilder.getInstance().getTickets(), new IHttpRequestListener<ReferralTicketRes>() {
            @Override
            public void onSuccess(ReferralTicketRes ticketRes, List<ReferralTicketRes> list, String s) {
                cancelProgressDialog();
                ReferralRequestBuilder.getInstance().mergeRtrIds(list);
            }

            @Override
            public void onFail(String s, String s1) {
                cancelProgressDialog();
            }
        });
    }

    /***
     * 删除图片
     */
    private void deleteImageHttp(final ReferralTicketRes delTicketRes) {
        this.showProgressDialog(ReferralMedicalRecordActivity.this);
        // The server record is removed first; the grid and builder drop the image only after a
        // successful reply, so a failed delete leaves it shown.
        ReferralRequest2.removeReferralRecord(ReferralMedicalRecordActivity.this, rtId, delTicketRes.getRtrId(), new IHttpRequestListener<String>() {
            @Override
            public void onSuccess(String s, List<String> list, String s1) {
                cancelProgressDialog();
                updataImageList(delTicketRes, false);
            }

            @Override
            public void onFail(String s, String s1) {
                cancelProgressDialog();
            }
        });
    }

    private void dealOnItemLongClick(View view) {
        // Long-press only works on cells that hold an uploaded ticket; the add slot is ignored.
        if (view != null && view.getTag() instanceof ReferralTicketRes) {//说明是删除图片
            final ReferralTicketRes ticketRes = (ReferralTicketRes) view.getTag();
            new MaterialDialog.Builder(ReferralMedicalRecordActivity.this).theme(Theme.LIGHT)
                    .content(R.string.wellebex_image_delete_hint).positiveText(R.string.wellebex_common_sure_hint).negativeText(R.string.wellebex_common_cancel_hint)
                    .positiveColor(getResources().getColor(R.color.wellebex_app_color_text)).negativeColor(getResources().getColor(R.color.wellebex_app_color_text))
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            deleteReportImage(ticketRes);
                            super.onPositive(dialog);
                        }
                    }).show();
        }
    }

    private void deleteReportImage(ReferralTicketRes ticketRes) {
        deleteImageHttp(ticketRes);
    }

    /**
     * 退出时提示警告框
     */
    private void showWarningDialog(String message) {
        // Confirming exit does the same as the empty-form branch of backConfirmEvent: open the
        // referral list, close the flow, finish.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(ReferralMedicalRecordActivity.this);
        builder.theme(Theme.LIGHT);
        builder.content(message);
        builder.positiveText(getString(R.string.wellebex_common_exit_hint));
        builder.negativeText(getString(R.string.wellebex_common_cancel_hint));
        builder.positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive));
        builder.negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative));
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                RequestParams2 requestParams2 = new RequestParams2();
                requestParams2.put("rtId", rtId);
                openNewActivity(ReferralActionContants.ACTION_REFERRAL_OUT_LIST.val(), requestParams2);
                EventBus.getDefault().post(new ReferralFinishEvent());
                finish();
            }
        });
        builder.show();
    }

    /**
     * 收到事件时关闭页面
     */
    public void onEventMainThread(ReferralFinishEvent event) {
        // Also reached from this page's own posted event, since the activity is registered with
        // EventBus until onDestroy.
        finish();
    }

    private void showWheelDialog() {
        // Built once with the reason list and title current at that moment.
        if (null == referralReasonDialog) {
            referralReasonDialog = new ReferralReasonDialog(this, dialogTitle, BridgeContants.ReferralType.getReferralType(referralType), reasonSysParamList, new ReferralReasonDialog.OnReasonSelectListener() {
                @Override
                public boolean onReferralReasonSelectResult(SysParamEntity reasonSysParamEntity) {
                    if (null != referralReasonDialog) {
                        referralReasonDialog.cancel();
                    }
                    // The chosen reason is stored both as the builder's reason, which
                    // checkFromDataVerify reads, and as a raw request field.
                    reasonContentTxt.setText(reasonSysParamEntity.getEnumText());
                    ReferralRequestBuilder.getInstance().setReferralReason(reasonSysParamEntity.getEnumCode());
                    ReferralRequestBuilder.getInstance().putRequestField("referralReason", reasonSysParamEntity.getEnumCode());
                    return false;
                }
            });
        }
        if (!referralReasonDialog.isShowing()) {
            referralReasonDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registrations in initLayout.
        WellebexUserManager.getInstance().unRegister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        // Logging out closes the page; the staged builder data is left as is.
        finish();
    }

    /**
     * 相机权限回调
     */
    private PermissionUtils.PermissionResultListener mPermissionGrant = new PermissionUtils.PermissionResultListener() {
        @Override
        public void onPermissionGranted(int requestCode, boolean onCallbackAlways) {
            // 1103 is the camera request code used in showCameraPermission; only that code starts
            // the camera.
            switch (requestCode) {
                case 1103:
                    getPhotoByCamera();
                    break;
            }
        }

        @Override
        public void onPermissionDenied(int requestCode, List<String> deniedList) {
            // An empty denied list is ignored; otherwise the user is pointed to the app settings
            // with the denied permissions named.
            if (InputValidator.isListEmpty(deniedList))
                return;
            switch (requestCode) {
                case 1103:
                    PermissionUtils.openAppSettings(ReferralMedicalRecordActivity.this, PermissionUtils.describePermissionNames(deniedList), 1103, mPermissionGrant);
            }
        }

        @Override
        public void onPermissionIsNull(int requestCode) {

        }
    };

    /**
     * 拍照
     */
    private void getPhotoByCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // From API 24 a file URI cannot be passed to another app, so the path is wrapped in a
        // content URI from the FileProvider at the package name plus ".provider"; older versions
        // pass the file URI directly.
        if (Build.VERSION.SDK_INT >= 24) { // 针对Android7.0，需要通过FileProvider封装过的路径，提供给外部调用
            Uri imageUri = FileProvider.getUriForFile(ReferralMedicalRecordActivity.this, getPackageName() + ".provider", new File(takePhotoPath.toString()));//通过FileProvider创建一个content类型的Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(takePhotoPath)));
        }
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        // Launched with mTakeCode, which is 64 from the grid, so the result reaches the camera
        // branch of onActivityResult.
        startActivityForResult(intent, mTakeCode);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system result to PermissionUtils, which calls back into mPermissionGrant.
        PermissionUtils.handleRequestResult(ReferralMedicalRecordActivity.this, requestCode, permissions, grantResults, mPermissionGrant);
    }
    /**
     * 相机权限
     */
    public void showCameraPermission() {
        // On grant the listener opens the camera; on denial it offers the app settings.
        PermissionUtils.requestPermissions(this, 1103, mPermissionGrant, PermissionUtils.PermissionEnums.PERMISSION_CAMERA);
    }

}
