/*
 * Shows the detail of one outgoing referral, loaded by the rtId in the launching intent, and lets
 * the user edit its fields, attach or delete images, submit it, pay, or withdraw it, depending on
 * its status. initLayout reads the id and calls getReferralOutDetailRes. loadOtherParamData then
 * sets default picker values and, for an unsubmitted referral, fetches two enum lists before
 * setViewData fills the screen. dispatchReferralType and dispatchStatus pick texts by referral
 * type and status, and they set isCanEdit, which later steps read to decide which views respond to
 * taps. Picker edits go to the server at once through updateReferralField, while image tickets are
 * mirrored in the ReferralRequestBuilder singleton and saved in bulk. EventBus refresh events
 * reload everything.
 */
package com.wellebex.referral.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.adapter.ReferralImageAdapter;
import com.wellebex.bridge.callback.ResultListener;
import com.wellebex.bridge.contants.ArticleActionContants;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.contants.PatientActionContants;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.enums.DialogEnums;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.event.ClassTypeEvent;
import com.wellebex.bridge.event.ReferralDiagnosisChangeEvent;
import com.wellebex.bridge.event.ReferralRefreshEvent;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.ReferralRequest2;
import com.wellebex.bridge.response.groupconsultation.OrderTicketRes;
import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.bridge.response.referral.ReferralDetailRes;
import com.wellebex.bridge.response.referral.ReferralDiagnosisRes;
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
import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.multimedia.callback.FileDownloadCallback;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.photopicker.PhotoPickerActivity;
import com.wellebex.referral.R;
import com.wellebex.referral.dialog.ReferralReasonDialog;
import com.wellebex.referral.enums.ReferralEnums;
import com.wellebex.referral.session.ReferralRequestBuilder;
import com.wellebex.ui.materialdialogs.GravityEnum;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.wellebex.ui.tageditview.TagCloudEditView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc: 转出详情页面
 *     tag: ReferralOutDetailActivity 
 * </pre>
 */
public class ReferralOutDetailActivity extends WellebexBaseActivity implements IUserStatusListener, ActivityCompat.OnRequestPermissionsResultCallback {

    // 转往医院
    @InjectView
    private LinearLayout toHosContainer;
    @InjectView
    private TextView toHosTxt;
    /**
     * Title for the hospital list screen; dispatchReferralType sets it from the referral type, so
     * it stays null until a detail with a type has loaded.
     */
    private String transferTitle;
    @InjectView
    private TextView outHosTxt;
    // 查看就诊人
    @InjectView
    private LinearLayout patInfoContainer;
    @InjectView
    private TextView patNameTxt;
    @InjectView
    private TextView patSexTxt;
    @InjectView
    private TextView patAgeTxt;
    // 查看入院通知
    @InjectView
    private LinearLayout agreeContainer;
    @InjectView
    private CustomDetailInfoView agreePhoneTxt;
    @InjectView
    private CustomDetailInfoView agreeDocTxt;
    @InjectView
    private CustomDetailInfoView agreeDateTxt;
    @InjectView
    private TextView docNameTxt;
    // 修改诊断信息
    @InjectView
    private LinearLayout diagnosisContainer;
    @InjectView
    private TextView diagnosisHintText;
    @InjectView
    private TagCloudEditView diagnosisTcv;
    @InjectView
    private CustomDetailInfoView diagnosisHintTxt;
    // 修改现况
    @InjectView
    private LinearLayout conditionContainer;
    @InjectView
    private CustomDetailInfoView conditionHintTxt;
    @InjectView
    private TextView conditionTxt;
    /**
     * Field code, title and current text that the condition edit screen receives. Downward
     * referrals edit the treatment summary and other types edit the condition description.
     */
    private String conditionFiled;
    private String conditionTitle;
    private String conditionContent;
    //就诊方案
    @InjectView
    private LinearLayout suggestMedicalLayout;
    @InjectView
    private TextView suggestMedicalText;

    /**
     * Codes picked on the unsubmitted screen and sent by submitReferralOrderHttp.
     * loadOtherParamData fills only one of illStability and criticality, the one that matches the
     * referral type.
     */
    private String illStability;
    private String criticality;
    private String validity;
    /**
     * Code that the criticality or stability radio group starts on; it is copied from whichever of
     * the two values above applies.
     */
    private String initCritiValue;
    // 转诊原因
    @InjectView
    private LinearLayout reasonLayout;
    @InjectView
    private CustomDetailInfoView reasonTxt;
    @InjectView
    private TextView reasonContentTxt;

    // 备注信息
    @InjectView
    private LinearLayout remarksLayout;
    @InjectView
    private TextView remarksText;
    /**
     * Not injected: setViewData points this at the content view of conditionHintTxt and turns it
     * into the link to the referral guide.
     */
    private TextView referralGuideText;
    /**
     * Cached after the first successful fetch, so later taps open the guide without another
     * request.
     */
    private String referralGuideUrl;

    // 查看单据编号
    @InjectView
    private TextView referralIdTxt;
    // 支付状态
    @InjectView
    private RelativeLayout referralPayStatusLayout;
    @InjectView
    private TextView payStatusText;
    @InjectView
    private ImageView payStatusRightArrowImage;

    // 检查单选择
    @InjectView
    private ReferralImageGridView medicalRecordGridView;
    @InjectView
    private LinearLayout medReportContainer;
    @InjectView
    private CustomDetailInfoView medReportTxt;

    // 进行下一步
    @InjectView
    private TextView detailNextStepText;
    // 拒绝原因
    @InjectView
    private CustomDetailInfoView refuseReasonHintTxt;
    @InjectView
    private TextView refuseReasonDetailTxt;
    /** 状态 **/
    @InjectView
    private TextView statusTxt;

    // 弹框文案
    private String dialogContent;
    private String dialogTitle;
    private String dialogPositiveText;
    private String dialogNegativeText;


    @InjectView
    private TagCloudEditView consultDiagnosisTcv;
    @InjectView
    private TextView consultOpinionText;
    @InjectView
    private TextView consultHosText;
    @InjectView
    private TextView consultDocNameText;
    @InjectView
    private LinearLayout consultReceiptLayout;

    @InjectView
    private Toolbar wellebexToolBar;

    /**
     * Read from the intent extra "rtId"; -666 when the extra is absent.
     */
    private Long rtId;
    /**
     * Becomes true only in the PROCESS, WAIT_SUBMIT and WAIT_PAY branches of dispatchStatus. It
     * gates the click listeners, the image long-press, the image cap and the visibility of empty
     * sections.
     */
    private boolean isCanEdit;
    /**
     * Latest server detail. The reason, expiry and criticality pickers write their choices into
     * it, so the screen and later checks see the new values before any reload.
     */
    private ReferralDetailRes detailRes;

    // 图片
    private int mTakeCode;
    /**
     * Target file path for the camera photo, set just before the permission request and read again
     * in onActivityResult.
     */
    private String medTakePhotoPath;

    /**
     * Stays null when the referral can't be edited and has no medical records, because
     * setImageAdapter returns before creating it.
     */
    private ReferralImageAdapter imageAdapter;

    /**
     * Set by image changes and the expiry picker; backConfirmEvent reads it to decide whether
     * leaving needs a warning.
     */
    private boolean isChanged;
    // 有效期返回的数据
    @InjectView
    private CustomDetailInfoView expiryDateView;
    @InjectView
    private CustomRadioGroupView expiryDateRadioGroup;
    @InjectView
    private TextView expiryDateDesText;
    /**
     * Enum options for the expiry period, built from the server map for PRP_TKT_EXPIRE_TIME; empty
     * or null until fetched.
     */
    private List<SysParamEntity> expiryDateList;
    private ReferralReasonDialog expiryDateDialog;

    // 病情危急程度
    @InjectView
    private CustomDetailInfoView criticalLevelView;
    /**
     * Enum code that the criticality picker loads: loadOtherParamData switches it to
     * PRP_ILL_STABILITY for downward referrals.
     */
    private String prpCriticality = "PRP_CRITICALITY";
    private static final String PRP_CRITICALITY = "PRP_CRITICALITY";
    private static final String PRP_ILL_STABILITY = "PRP_ILL_STABILITY";

    @InjectView
    private CustomRadioGroupView criticalLevelRadioGroup;
    /**
     * Options for either criticality or illness stability, depending on which code was fetched
     * into it.
     */
    private List<SysParamEntity> criticalLevelList;

    private ReferralReasonDialog criticalLevelDialog;

    /**
     * Reason options, fetched only the first time the reason row is tapped.
     */
    private List<SysParamEntity> reasonSysParamList;

    private ReferralReasonDialog referralReasonDialog;

    private static final String PRP_REF_REASON = "PRP_REF_REASON";

    private static final String PRP_TKT_EXPIRE_TIME = "PRP_TKT_EXPIRE_TIME";

    /**
     * Uploads still outstanding in the current image batch; each upload outcome decrements it
     * once.
     */
    private int uploadImageNum;

    /**
     * One listener serves every tappable row. It tells them apart by comparing view references, so
     * a view must also be registered through setOnClickListener to reach its branch.
     */
    OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // 查看转往医生
            if (view == toHosContainer) {
                // Opens the target hospital list read-only, with step display and hospital editing
                // both off, and passes the stored doctor list.
                RequestParams2 param = new RequestParams2();
                param.put("rtId", rtId);
                param.put("showStep", false);
                param.put("activityTitle", getString(R.string.wellebex_referral_to_hos_title));
                param.put("transferTitle", transferTitle);
                param.put("transferList", detailRes.getToDoctors());
                param.put("hosCanEdit", false);
                openNewActivity(ReferralActionContants.ACTION_REFERRAL_SELECT.val(), param);
                // 查看就诊人
            } else if (view == patInfoContainer) {
                // Without a patient id the tap does nothing.
                if (detailRes.getPatId() == null) {
                    return;
                }
                RequestParams2 params = new RequestParams2();
                params.put("patId", detailRes.getPatId());
                params.put("orderId", detailRes.getRtId());
                // 表明当前人员查看来源==转诊咨询==转诊单
                params.put("consType", MessageEnums.MessageBizType.PRP_REFERRAL.getCode());
                params.put("hosId", DocInfoManager.getInstance().getHosId());
                openNewActivity(PatientActionContants.ACTION_PATIENT_DETAIL.val(), params);
                // 查看入院通告
            } else if (view == agreeContainer) {
                // Copies every admission notice field from the detail into the accept screen's
                // parameters.
                RequestParams2 params = new RequestParams2();
                params.put("source", 1005);
                params.put("referralType", detailRes.getReferralType());
                params.put("rcptAdmissionDate", detailRes.getRcptAdmissionDate());
                params.put("rcptRegistrationPlace", detailRes.getRcptRegistrationPlace());
                params.put("rcptAttendingDocName", detailRes.getRcptAttendingDocName());
                params.put("rcptContacts", detailRes.getRcptContacts());
                params.put("rcptContactsPhoneNo", detailRes.getRcptContactsPhoneNo());
                params.put("rcptTips", detailRes.getRcptTips());
                params.put("rcptAgreement", detailRes.getRcptAgreement());
                params.put("docId", detailRes.getAcceptDocId());
                openNewActivity(ReferralActionContants.ACTION_REFERRAL_ACCEPT.val(), params);
                // 修改诊断信息
            } else if (view == diagnosisContainer) {
                // Sends the current diagnosis list to the diagnosis screen through an implicit
                // intent.
                Intent intent = new Intent(PrescriptionActionContants.ACTION_PRESCRIPTION_DIAGNOSE.val());
                intent.putExtra("source", 1006);
                intent.putExtra("rtId", rtId);
                intent.putParcelableArrayListExtra("diagnosisList", detailRes.getDiagnosis());
                startActivity(intent);
                // 修改现况说明
            } else if (view == conditionContainer) {
                // Opens the shared text editor for the condition field chosen in
                // dispatchReferralType, with a minimum of 0 words.
                RequestParams2 param = new RequestParams2();
                param.put("rtId", rtId);
                param.put("fieldName", conditionFiled);
                param.put("editTitle", conditionTitle);
                param.put("editContent", conditionContent);
                param.put("editMinWords", 0);
                openNewActivity(ReferralActionContants.ACTION_REFERRAL_COMMON_EDIT.val(), param);
                // 选择转诊原因
            } else if (view == reasonLayout) {
                // Loads the reason list on the first tap, then shows the wheel; see
                // dealOtherClickListener.
                dealOtherClickListener(reasonSysParamList, PRP_REF_REASON, false);
                // 补充说明信息
            } else if (view == remarksLayout) {
                RequestParams2 param = new RequestParams2();
                param.put("rtId", rtId);
                param.put("fieldName", ReferralEnums.FiledName.REMARK.getCode());
                param.put("editTitle", getString(R.string.wellebex_referral_instruction_hint));
                param.put("editContent", detailRes.getRemark());
                openNewActivity(ReferralActionContants.ACTION_REFERRAL_COMMON_EDIT.val(), param);
                // 就诊方案
            } else if (view == suggestMedicalLayout) {
                RequestParams2 param = new RequestParams2();
                param.put("rtId", rtId);
                param.put("fieldName", ReferralEnums.FiledName.TREATPLAN.getCode());
                param.put("editTitle", getString(R.string.wellebex_referral_suggest_medical_hint));
                param.put("editContent", detailRes.getTreatPlan());
                openNewActivity(ReferralActionContants.ACTION_REFERRAL_COMMON_EDIT.val(), param);
                // 付费
            } else if (view == referralPayStatusLayout) {
                // Builds an OrderTicketRes from the detail's order id, amount, channels and pay
                // status, so the pay screen needs no extra request.
                RequestParams2 param = new RequestParams2();
                param.put("source", 1002);
                param.put("showBottom", false);
                param.put("referralType", detailRes.getReferralType());
                OrderTicketRes page = new OrderTicketRes();

                page.setOrderId(detailRes.getOrderId());
                page.setPreChargeAmount(detailRes.getPreChargeAmount());
                page.setChannels(detailRes.getChannels());
                page.setPayStatus(detailRes.getPayStatus());
                param.put("orderTicket", page);
                openNewActivity(ReferralActionContants.ACTION_REFERRAL_PAY_CODE.val(), param);
                // 选择期限
            } else if (view == expiryDateView) {
                dealOtherClickListener(expiryDateList, PRP_TKT_EXPIRE_TIME, false);
                // 选择病情危急程度
            } else if (view == criticalLevelView) {
                dealOtherClickListener(criticalLevelList, prpCriticality, false);
                // 查看会诊意见
            } else if (view == consultReceiptLayout) {
                // Nothing opens when the detail has no consultation opinion.
                if (detailRes.getConsOpinion() != null) {
                    Intent intent = new Intent(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_OPINION_REPORT.val());
                    intent.setPackage(getPackageName());
                    intent.putExtra("docId", detailRes.getAcceptDocId());
                    intent.putExtra("docName", detailRes.getRcptDocName());
                    intent.putExtra("opinionReportType", 1);
                    intent.putExtra("opinionContent", detailRes.getConsOpinion().getOpinion());
                    intent.putParcelableArrayListExtra("diagnosisList", (ArrayList<? extends Parcelable>) detailRes.getConsOpinion().getConsDiagnosis());
                    startActivity(intent);
                }
                // 转诊指南
            } else if (view == referralGuideText) {
                // Uses the cached URL when there is one; otherwise getReferralGuideHttp fetches it
                // and opens the guide on success.
                if (!TextUtils.isEmpty(referralGuideUrl)) {
                    startReferralGuideActivity();
                } else {
                    getReferralGuideHttp();
                }
            }
        }
    };

    /**
     * Closes the reason dialog, shows the chosen text, stores the code and text in detailRes, and
     * sends the code to the server at once as the referral reason field.
     */
    ReferralReasonDialog.OnReasonSelectListener referralReasonListener = new ReferralReasonDialog.OnReasonSelectListener() {
        @Override
        public boolean onReferralReasonSelectResult(SysParamEntity sysParam) {
            if (referralReasonDialog != null) {
                referralReasonDialog.cancel();
            }
            reasonContentTxt.setText(sysParam.getEnumText());
            detailRes.setReferralReason(sysParam.getEnumCode());
            detailRes.setReferralReasonDesc(sysParam.getEnumText());
            dealEditResult(sysParam.getEnumCode(), ReferralEnums.FiledName.REFERRAL_REASON.getCode());
            return false;
        }
    };

    /**
     * Only local: the chosen expiry is kept in validity and detailRes and marks the screen
     * changed. It reaches the server through submitReferralOrderHttp, not through a field update.
     */
    ReferralReasonDialog.OnReasonSelectListener expiryDateListener = new ReferralReasonDialog.OnReasonSelectListener() {
        @Override
        public boolean onReferralReasonSelectResult(SysParamEntity sysParam) {
            if (expiryDateDialog != null) {
                expiryDateDialog.cancel();
            }
            expiryDateView.getContentView().setText(sysParam.getEnumText());
            detailRes.setValidity(sysParam.getEnumCode());
            detailRes.setValidityDesc(sysParam.getEnumText());
            isChanged = true;
            validity = sysParam.getEnumCode();
            return false;
        }
    };

    /**
     * Downward referrals store the pick as illness stability and other types as criticality.
     * Either way the code is sent to the server right away under the matching field name.
     */
    ReferralReasonDialog.OnReasonSelectListener criticalLevelListener = new ReferralReasonDialog.OnReasonSelectListener() {
        @Override
        public boolean onReferralReasonSelectResult(SysParamEntity sysParam) {
            if (criticalLevelDialog != null) {
                criticalLevelDialog.cancel();
            }
            criticalLevelView.getContentView().setText(sysParam.getEnumText());
            if (detailRes.getReferralType() == BridgeContants.ReferralType.DOWN.getValue()) {
                detailRes.setIllStability(sysParam.getEnumCode());
                detailRes.setIllStabilityDesc(sysParam.getEnumText());
                dealEditResult(sysParam.getEnumCode(), ReferralEnums.FiledName.ILLSTABILITY.getCode());
            } else {
                detailRes.setCriticality(sysParam.getEnumCode());
                detailRes.setCriticalityDesc(sysParam.getEnumText());
                dealEditResult(sysParam.getEnumCode(), ReferralEnums.FiledName.CRITICALITY.getCode());
            }
            return false;
        }
    };

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // ReferralImageGridView passes its own view id as the last argument. 64 and 80 are
            // the request codes for the camera and the
            // photo picker that onActivityResult matches.
            if (id == R.id.medicalRecordGridView) {
                dealOnItemClick(view, 64, 80);
            }
        }
    };
    /**
     * dealOnItemLongClick shows the delete confirmation only for views tagged with an existing
     * ticket.
     */
    AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
            dealOnItemLongClick(view);
            return false;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_referral_out_detail_a1;
    }

    /**
     * Both buses are registered before any data loads, so events that arrive during the first
     * request are delivered; onDestroy unregisters them.
     */
    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        setBackAwayMode(BackAwayContants.Confirm);
        EventBus.getDefault().register(this);
        // 注册订阅用户事件
        WellebexUserManager.getInstance().register(this);

        initWholeView();
        if (getBundleData()) {

            initViewData();
            getReferralOutDetailRes();
        }
    }

    /**
     * 设置初始化显示
     */
    private void initViewData() {

        // Starts with the status-dependent controls hidden. The WAIT_SUBMIT branch of
        // dispatchStatus shows the radio groups and the expiry description again.
        expiryDateRadioGroup.setVisibility(View.GONE);
        criticalLevelRadioGroup.setVisibility(View.GONE);
        suggestMedicalLayout.setVisibility(View.GONE);
        expiryDateView.setEnabled(false);
        expiryDateDesText.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results fall through to super without touching the images.
        if (resultCode == RESULT_OK) {
            if (requestCode == 64) {
                // The camera returns no path of its own; the photo was written to
                // medTakePhotoPath, which selectPhoto set before the capture.
                dealTakePhotoPath(medTakePhotoPath, ReferralEnums.ReportType.MED.getCode());
                // 从相册选择图片
            } else if (requestCode == 80) {
                if (data != null) {
                    // The picker returns the chosen paths under "picker_result"; a null list ends
                    // in doPhotoListResult without changes.
                    ArrayList<String> list = data.getStringArrayListExtra("picker_result");
                    doPhotoListResult(list, ReferralEnums.ReportType.MED.getCode());
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the outcome to PermissionUtils, which calls back into mPermissionGrant below.
        PermissionUtils.handleRequestResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Shared permission callback for request code 1103, the camera permission asked for in
     * showCameraPermission.
     */
    private PermissionUtils.PermissionResultListener mPermissionGrant = new PermissionUtils.PermissionResultListener() {
        /** 授予对应的权限 **/
        @Override
        public void onPermissionGranted(int requestCode, boolean status) {
            if (requestCode == 1103) {
                getPhotoByCamera();
            }
        }

        /** 对应权限被拒绝 **/
        @Override
        public void onPermissionDenied(int requestCode, List<String> permissions) {
            if (InputValidator.isListEmpty(permissions)) {
                return;
            }
            if (requestCode == 1103) {
                // When the camera permission is refused, the app settings prompt is opened with
                // the same code and listener, so a later grant still starts the camera.
                PermissionUtils.openAppSettings(ReferralOutDetailActivity.this, PermissionUtils.describePermissionNames(permissions), 1103, mPermissionGrant);
            }
        }

        /** 只是无权限通知 **/
        @Override
        public void onPermissionIsNull(int requestCode) {

        }
    };

    /** 获取相机权限 */
    public void showCameraPermission() {
        PermissionUtils.requestPermissions(this, 1103, mPermissionGrant, PermissionUtils.PermissionEnums.PERMISSION_CAMERA);
    }

    /**
     * 处理点击事件
     */
    private void dealOnItemClick(View view, int methodTake, int methodSelect) {
        // A tag holding a ReferralTicketRes marks an uploaded image, which opens in the zoom
        // viewer. Any other cell is treated as the add cell and opens the camera or picker choice.
        if (view.getTag() instanceof ReferralTicketRes) {
            RequestParams2 params = new RequestParams2();
            params.put("imageUrl", ((ReferralTicketRes) view.getTag()).getResUrl());
            openNewActivity(BridgeContants.BridgeActionContants.ACTION_BRIDGE_IMAGE_ZOOM.val(), params);
        } else {
            showGetPictureDialog(methodTake, methodSelect);
        }
    }

    /**
     * 处理长按事件
     */
    private void dealOnItemLongClick(View view) {
        // Only cells holding a ticket can be deleted; the server call runs after the user
        // confirms.
        if (view != null && view.getTag() instanceof ReferralTicketRes) {
            final ReferralTicketRes ticket = (ReferralTicketRes) view.getTag();
            new MaterialDialog.Builder(this).theme(Theme.LIGHT).content(R.string.wellebex_image_delete_hint).positiveText(R.string.wellebex_common_sure_hint)
                    .negativeText(R.string.wellebex_common_cancel_hint)
                    .positiveColor(getResources().getColor(R.color.wellebex_app_color_text)).negativeColor(getResources().getColor(R.color.wellebex_app_color_text))
                    .callback(new MaterialDialog.ButtonCallback() {
                                    @Override
                                    public void onPositive(MaterialDialog dialog) {
                                        deleteReportImage(ticket);
                                        super.onPositive(dialog);
                                    }

                                }).show();
        }
    }

    /**
     * 多种处理方式
     */
    private void dealOtherClickListener(List<SysParamEntity> list, String conCodeParam, boolean type) {
        // 直接请求网络
        if (InputValidator.isListEmpty(list)) {
            // 获取系统参数
            getSysParamCofnigHttp(conCodeParam, type);
        } else {
            // The list is fetched only once. After that the wheel opens straight away, and on the
            // first fetch getSysParamCofnigHttp opens it itself, because type is false.
            showWheelDialog(conCodeParam);
        }
    }

    /**
     * 提交字段修改
     */
    private void dealEditResult(String result, String currentFiled) {
        // The result of the update is not used: success and failure both only close the progress
        // dialog, and the value already stored in detailRes is left as it is.
        showProgressDialog(this);
        ReferralRequest2.updateReferralField(this, rtId, currentFiled, result, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean referralDetailRes, List<Boolean> referralDetailList, String msg) {
                cancelProgressDialog();
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * 拍照获取
     */
    private void getPhotoByCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this,
                    getPackageName() + ".provider", new File(medTakePhotoPath.toString())));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(medTakePhotoPath)));
        }
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        // The result comes back under mTakeCode, which selectPhoto set to 64; onActivityResult
        // matches that value.
        startActivityForResult(intent, mTakeCode);
    }

    private void doPhotoListResult(ArrayList<String> photoList, int type) {
        if (InputValidator.isListEmpty(photoList)) {
            return;
        }
        // The counter is set to the batch size before any upload starts, and every outcome in
        // addPhoto decrements it once. For example, 3 picked images set it to 3; after the third
        // callback it reaches 0, and if that callback is onFileResult or onFileError the ticket
        // list is saved.
        uploadImageNum = photoList.size();
        for (String s : photoList) {
            // 执行添加操作
            addPhoto(s, type);
        }
    }

    /**
     * Adds a single camera photo. The counter is not reset here, so after an earlier batch it sits
     * at 0, this upload drops it to -1, and its completion triggers the save.
     */
    private void dealTakePhotoPath(String medTakePhotoPath, Integer type) {
        addPhoto(medTakePhotoPath, type);
    }

    /**
     * 添加图片到集合
     */
    private synchronized void addPhoto(String photoUrl, final Integer resType) {
        // An empty path returns before the counter changes.
        if (TextUtils.isEmpty(photoUrl)) {
            return;
        }
        // Each image shows the progress dialog again. It is closed by saveImageHttp, or by a
        // failure branch once the counter reaches 0.
        showProgressDialog(this);
        try {
            // The picked file is loaded, a watermark is drawn on it, the result is saved as a new
            // file, and that new file is uploaded instead of the original.
            BitmapDrawable bitmapDrawable = BitmapUtils.loadBitmapDrawable(photoUrl);
            if (bitmapDrawable != null) {
                // 保存添加水印图片
                String photoMedUrl = BitmapUtils.saveWatermarkPicture(BitmapUtils.addWatermark(bitmapDrawable.getBitmap()));
                // 上传文件
                ChatManager.getInstance().uploadFile(new File(photoMedUrl), new FileDownloadCallback() {
                    @Override
                    public void onFileResult(File file, Object result) {
                        uploadImageNum--;
                        // A non-null result is taken as the uploaded file's URL string and becomes
                        // a new ticket with the report type passed in.
                        if (result != null) {
                            ReferralTicketRes ticket = new ReferralTicketRes();
                            ticket.setResType(resType);
                            ticket.setResUrl((String) result);
                            updataImageList(ticket, true);
                        } else {
                            ToastHelper.show(ReferralOutDetailActivity.this, R.string.wellebex_image_upload_failed);
                        }
                        // This callback and onFileError submit. When the batch ends on another
                        // path, the dialog is closed and nothing is saved.
                        if (uploadImageNum <= 0) {
                            // 执行保存操作
                            saveImageHttp();
                        }
                    }

                    @Override
                    public void onFileFailed(File file) {
                        // A failed upload only closes the dialog when it is the last of the batch;
                        // it never triggers a save.
                        uploadImageNum--;
                        if (uploadImageNum <= 0) {
                            cancelProgressDialog();
                        }
                        ToastHelper.show(ReferralOutDetailActivity.this, R.string.wellebex_image_upload_failed);
                    }

                    @Override
                    public void onFileError(File file, Throwable e) {
                        uploadImageNum--;
                        if (uploadImageNum <= 0) {
                            saveImageHttp();
                        }
                        ToastHelper.show(ReferralOutDetailActivity.this, R.string.wellebex_image_upload_failed);
                    }
                });

            } else {
                // An image that can't be decoded counts as a finished upload, so later completions
                // in the same batch still see the correct count.
                uploadImageNum--;
                if (uploadImageNum <= 0) {
                    cancelProgressDialog();
                }
                ToastHelper.show(this, R.string.wellebex_image_upload_failed);
            }
        } catch (Exception e) {
            uploadImageNum--;
            if (uploadImageNum <= 0) {
                cancelProgressDialog();
            }
            ToastHelper.show(this, R.string.wellebex_image_upload_failed);
        }
    }

    /**
     * 同步Adapter
     */
    private void updataImageList(ReferralTicketRes ticket, boolean isAdd) {
        // The change flag is set for every ticket, but only medical report tickets update the
        // adapter and the shared ticket list in ReferralRequestBuilder.
        isChanged = true;
        if (ticket.getResType() == ReferralEnums.ReportType.MED.getCode()) {
            if (isAdd) {
                imageAdapter.addItem(ticket);
            } else {
                imageAdapter.removeItem(ticket);
            }
            imageAdapter.notifyDataSetChanged();
            ReferralRequestBuilder.getInstance().updateTickets(ticket, isAdd);
        }
    }

    /**
     * 保存并提交所有图片数据
     */
    private synchronized void saveImageHttp() {
        // Sends the complete ticket list kept in ReferralRequestBuilder, not only the new images.
        // The server's reply is merged back so new tickets get the rtrId that a later delete
        // needs.
        ReferralRequest2.submitReferralResources(this, rtId, ReferralRequestBuilder.getInstance().getTickets(),
                new IHttpRequestListener<ReferralTicketRes>() {
                    @Override
                    public void onSuccess(ReferralTicketRes expertClassRes, List<ReferralTicketRes> expertClassResList, String msg) {
                        cancelProgressDialog();
                        ReferralRequestBuilder.getInstance().mergeRtrIds(expertClassResList);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        cancelProgressDialog();
                    }
                });
    }

    /**
     * 删除图片
     */
    private void deleteImageHttp(final ReferralTicketRes ticket) {
        // 删除附件
        showProgressDialog(this);
        // Deletes by the ticket's rtrId; the grid and the shared list drop the ticket only after
        // the server confirms.
        ReferralRequest2.removeReferralRecord(this, detailRes.getRtId(), ticket.getRtrId(), new IHttpRequestListener<String>() {
            @Override
            public void onSuccess(String expertClassRes, List<String> expertClassResList, String msg) {
                cancelProgressDialog();
                updataImageList(ticket, false);
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                cancelProgressDialog();
            }
        });
    }

    private void selectPhoto(int which, int methodTake, int methodSelect) {
        // mTakeCode is kept in a field because the camera starts later from the permission
        // callback, which has no access to these arguments. which follows the order of
        // R.array.wellebex_get_photo_methods: 0 is the camera, 1 the picker, and any other value
        // does nothing.
        mTakeCode = methodTake;
        // 拍照
        if (which == 0) {
            // The camera writes its photo to the path taken here, and onActivityResult reads the
            // same path.
            medTakePhotoPath = BitmapUtils.getWatermarkDir();
            showCameraPermission();
        } else if (which == 1) {
            Intent intent = new Intent(this, PhotoPickerActivity.class);
            intent.setPackage(getPackageName());
            intent.putExtra("select_mode", 1);
            intent.putExtra("is_show_camera", true);
            // Limits the picker to the adapter's free slots, so the grid cap also holds for
            // multi-select.
            intent.putExtra("max_num", imageAdapter.getRemainingCount());
            startActivityForResult(intent, methodSelect);
        }
    }

    private void deleteReportImage(ReferralTicketRes ticket) {
        deleteImageHttp(ticket);
    }

    /**
     * 显示选择原因wheel
     */
    private void showWheelDialog(String conCode) {
        // Each dialog is created on first use and then reused, so the option list and title it
        // captured the first time stay in place until the activity is recreated.
        if (PRP_REF_REASON.equals(conCode)) {
            if (referralReasonDialog == null) {
                referralReasonDialog = new ReferralReasonDialog(ReferralOutDetailActivity.this, dialogTitle,
                        BridgeContants.ReferralType.getReferralType(detailRes.getReferralType()), reasonSysParamList, referralReasonListener);
            }
            if (!referralReasonDialog.isShowing()) {
                referralReasonDialog.show();
            }
        } else if (PRP_TKT_EXPIRE_TIME.equals(conCode)) {
            if (expiryDateDialog == null) {
                expiryDateDialog = new ReferralReasonDialog(ReferralOutDetailActivity.this, null, null, expiryDateList, expiryDateListener);
            }
            if (!expiryDateDialog.isShowing()) {
                expiryDateDialog.show();
            }
        } else if (PRP_CRITICALITY.equals(conCode) || PRP_ILL_STABILITY.equals(conCode)) {
            // Criticality and illness stability share one dialog and one list, because a referral
            // uses only one of them.
            if (criticalLevelDialog == null) {
                criticalLevelDialog = new ReferralReasonDialog(ReferralOutDetailActivity.this, null, null, criticalLevelList, criticalLevelListener);
            }
            if (!criticalLevelDialog.isShowing()) {
                criticalLevelDialog.show();
            }
        }
    }

    /**
     * 初始化Fragment
     */
    private void initFragment(int id, int fragmentId) {
        // The fragment class name comes from a string resource and is loaded by reflection; any
        // failure is logged and leaves the container empty.
        try {
            String className = getResources().getString(fragmentId);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The class name comes from a string resource, and a fresh instance is created each
            // time, so isAdded is false here and the fragment replaces any earlier one in the
            // container.
            Fragment fragment = (Fragment) Class.forName(className).newInstance();
            Bundle bundle = new Bundle();
            // The fragment learns whether the referral is in the PROCESS state, plus its id.
            bundle.putBoolean("isProcess", detailRes.getStatus() == ReferralEnums.OutStatus.PROCESS.getCode());
            bundle.putLong("rtId", rtId);
            fragment.setArguments(bundle);
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.replace(id, fragment);
            }
            // This can run from a network callback after the activity state is saved, where a
            // plain commit would throw IllegalStateException.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logError(e);
        }
    }

    /**
     * 界面初始化数据
     */
    private void setViewData() {
        // Both status strings are empty when the server sends no value, and otherwise carry their
        // label prefix.
        setViewByStatus(WellebexBaseActivity.SUCCESS_VIEW);
        String status = TextUtils.isEmpty(detailRes.getStatusDesc()) ? "" : getString(R.string.wellebex_referral_status_hint) + detailRes.getStatusDesc();
        statusTxt.setText(status);

        // 单据编号
        String rtIdStr = TextUtils.isEmpty(detailRes.getRtNo()) ? "" : getString(R.string.wellebex_referral_rtid_hint) + detailRes.getRtNo();
        referralIdTxt.setText(rtIdStr);

        // 设置界面数据
        dispatchReferralType();
        // 转往的人员信息
        int hosSize = InputValidator.isListEmpty(detailRes.getToDoctors()) ? 0 : detailRes.getToDoctors().size();
        String outHosStr = detailRes.getReferralTypeDesc() + "-" + getString(R.string.wellebex_referral_hos_select_hint, hosSize);
        toHosTxt.setText(outHosStr);

        // 就诊人数据
        patNameTxt.setText(detailRes.getPatName());
        // Gender conversion is guarded so that an unexpected value only logs and leaves the text
        // as it was.
        try {
            if (detailRes.getPatSex() != null) {
                patSexTxt.setText(CommonUtils.genderToText(detailRes.getPatSex()));
            } else {
                patSexTxt.setText("");
            }
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logError(e);
        }
        patAgeTxt.setText(detailRes.getPatAgeDesc());
        // 诊断信息
        int diagSize = 0;
        if (!InputValidator.isListEmpty(detailRes.getDiagnosis())) {
            diagSize = detailRes.getDiagnosis().size();

            // A LinkedHashMap keeps the server's diagnosis order; entries with the same ICD name
            // collapse into one tag, although diagSize still counts each entry.
            LinkedHashMap<String, Boolean> data = new LinkedHashMap<>();
            for (ReferralDiagnosisRes entity : detailRes.getDiagnosis()) {
                data.put(entity.getIcdName(), false);
            }
            diagnosisTcv.setTags(data);
            diagnosisHintText.setVisibility(View.GONE);
            diagnosisTcv.setVisibility(View.VISIBLE);
        } else {
            diagnosisHintText.setVisibility(View.VISIBLE);
            diagnosisTcv.setVisibility(View.GONE);
            if (!isCanEdit) {
                diagnosisContainer.setVisibility(View.GONE);
            }
        }
        // Fills the count hint with the number of diagnoses and 5 as the second argument.
        diagnosisHintTxt.getContentView().setText(getString(R.string.wellebex_referral_out_report_hint, diagSize, 5));

        // 现况说明
        referralGuideText = conditionHintTxt.getContentView();
        referralGuideText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        referralGuideText.setText(R.string.wellebex_referral_guide_hint);
        referralGuideText.setTextColor(getResources().getColor(R.color.wellebex_app_color_primary));

        // 检查单数据
        ReferralRequestBuilder.getInstance().clearResources();
        setImageAdapter();

        // 转诊原因
        reasonContentTxt.setText(detailRes.getReferralReasonDesc());

        if (!isCanEdit) {
            // A read-only referral loses the arrow next to the reason, matching the tap listener
            // that initClickListener skips.
            reasonTxt.getContentView().setCompoundDrawables(null, null, null, null);
        }

        // 设置补充说明信息
        remarksText.setText(detailRes.getRemark());
        setViewVisibility(remarksLayout, detailRes.getRemark());

        // 设置有效期
        expiryDateView.getTitleView().setText(R.string.wellebex_referral_valid_hint);

        // 动态
        initFragment(R.id.dynamicContainer, R.string.wellebex_referral_detail_dynamic_list_fragment);
        // 点击事件
        toHosContainer.setOnClickListener(clickListener);
        patInfoContainer.setOnClickListener(clickListener);
        referralGuideText.setOnClickListener(clickListener);
        initClickListener(diagnosisContainer);
        initClickListener(conditionContainer);
        initClickListener(criticalLevelView);
        initClickListener(reasonLayout);
        initClickListener(remarksLayout);
        initClickListener(suggestMedicalLayout);
    }

    /**
     * 处理界面显示逻辑
     */
    private void dispatchReferralType() {
        // With no referral type, titles, dialog texts and status handling are all skipped, and
        // isCanEdit stays as it was.
        if (detailRes.getReferralType() == null) {
            return;
        }
        // Downward referrals use treatment wording and illness stability; every other type takes
        // the else branch, where UP only changes the two titles, and both pass UP to
        // dispatchStatus.
        if (detailRes.getReferralType() == BridgeContants.ReferralType.DOWN.getValue()) {
            transferTitle = getString(R.string.wellebex_referral_down_hint);
            dialogTitle = getString(R.string.wellebex_referral_down_dialog_title_hint);
            dispatchStatus(BridgeContants.ReferralType.DOWN);
            suggestMedicalText.setText(detailRes.getTreatPlan());
            setViewVisibility(suggestMedicalLayout, detailRes.getTreatPlan());
            // 现况说明
            conditionFiled = ReferralEnums.FiledName.TREATSUMMARY.getCode();
            conditionTitle = getString(R.string.wellebex_referral_medical_summary_hint);
            conditionHintTxt.getTitleView().setText(conditionTitle);
            conditionContent = detailRes.getTreatSummary();
            conditionTxt.setText(conditionContent);
            setViewVisibility(conditionContainer, conditionContent);
            // 危急程度
            criticalLevelView.getTitleView().setText(R.string.wellebex_referral_medical_level_hint);
            criticalLevelView.getContentView().setText(detailRes.getIllStabilityDesc());

        } else {
            transferTitle = getString(R.string.wellebex_referral_middle_hint);
            dialogTitle = getString(R.string.wellebex_referral_middle_dialog_title_hint);
            if (detailRes.getReferralType() == BridgeContants.ReferralType.UP.getValue()) {
                transferTitle = getString(R.string.wellebex_referral_up_hint);
                dialogTitle = getString(R.string.wellebex_referral_up_dialog_title_hint);
            }
            dispatchStatus(BridgeContants.ReferralType.UP);
            // 现况说明
            conditionFiled = ReferralEnums.FiledName.CONDITION_DESC.getCode();
            conditionTitle = getString(R.string.wellebex_referral_condition_hint);
            conditionHintTxt.getTitleView().setText(conditionTitle);
            conditionContent = detailRes.getConditionDesc();
            conditionTxt.setText(conditionContent);
            setViewVisibility(conditionContainer, conditionContent);
            // 危急程度
            criticalLevelView.getTitleView().setText(R.string.wellebex_referral_critical_level_hint);
            criticalLevelView.getContentView().setText(detailRes.getCriticalityDesc());
        }
    }

    /**
     * 处理状态逻辑
     */
    private void dispatchStatus(BridgeContants.ReferralType type) {

        // For any type except DOWN, a missing pay status stops here, so none of the status
        // branches run and editing stays off.
        if (type != BridgeContants.ReferralType.DOWN && detailRes.getPayStatus() == null) {
            return;
        }
        if (detailRes.getStatus() == null) {
            return;
        }

        // The pay row is hidden by default; only the WAIT_SUBMIT and WAIT_PAY branches show it
        // again.
        referralPayStatusLayout.setVisibility(View.GONE);
        // The expiry row shows the status description, unless a branch replaces it with the time
        // left before the referral expires.
        String amount = detailRes.getStatusDesc();
        // 已接收---已成功的状态
        if (detailRes.getStatus() == ReferralEnums.OutStatus.SUCCESS.getCode()) {
            dialogContent = type == BridgeContants.ReferralType.DOWN ?
                    getString(R.string.wellebex_referral_dialog_success_hint) : getString(R.string.wellebex_referral_dialog_success_with_payed_hint);
            dialogPositiveText = getString(R.string.wellebex_referral_dialog_cancel_with_contact_hint);
            dialogNegativeText = getString(R.string.wellebex_referral_dialog_sure_hint);

            addCancelMenu();

            agreeContainer.setVisibility(View.VISIBLE);
            agreeContainer.setOnClickListener(clickListener);
            // For example, hospital "A" and section "B" give A, the dash string, then B; with only
            // a section, the text starts with the dash string.
            String hosInfo = "";
            if (!StringUtils.isBlank(detailRes.getRcptHosName())) {
                hosInfo = detailRes.getRcptHosName();
            }
            if (!StringUtils.isBlank(detailRes.getRcptSectName())) {
                hosInfo = hosInfo + getString(R.string.wellebex_common_single_dash_hint) + detailRes.getRcptSectName();
            }
            outHosTxt.setText(hosInfo);
            agreeDateTxt.getContentView().setText(CommonUtils.formatDateTime(detailRes.getRcptAdmissionDate()));
            agreePhoneTxt.getContentView().setText(detailRes.getRcptContactsPhoneNo());
            docNameTxt.setText(detailRes.getRcptDocName());
            agreeDocTxt.getContentView().setText(detailRes.getRcptContacts());
            // 待处理---待支付和已支付状态
        } else if (detailRes.getStatus() == ReferralEnums.OutStatus.PROCESS.getCode()) {
            // Pending referrals can be edited and withdrawn. The expiry row shows the time left,
            // the timestamp minus now: a timestamp two hours ahead gives formatLeftTime(7200000).
            isCanEdit = true;
            dialogContent = type == BridgeContants.ReferralType.DOWN ? getString(R.string.wellebex_referral_dialog_not_pay_hint)
                    : getString(R.string.wellebex_referral_dialog_payed_hint);
            dialogPositiveText = getString(R.string.wellebex_referral_dialog_cancel_hint);
            dialogNegativeText = getString(R.string.wellebex_referral_dialog_sure_hint);
            if (detailRes.getExpireTimeStamp() != null) {
                amount = CommonUtils.formatLeftTime(detailRes.getExpireTimeStamp() - System.currentTimeMillis());
            }
            addCancelMenu();
            // 未提交状态
        } else if (detailRes.getStatus() == ReferralEnums.OutStatus.WAIT_SUBMIT.getCode()) {
            // Unsubmitted referrals show the radio pickers and the next-step button, and the pay
            // row can be tapped while still unpaid.
            isCanEdit = true;
            referralPayStatusLayout.setVisibility(View.VISIBLE);
            detailNextStepText.setVisibility(View.VISIBLE);
            expiryDateRadioGroup.setVisibility(View.VISIBLE);
            criticalLevelRadioGroup.setVisibility(View.VISIBLE);
            expiryDateView.getContentView().setVisibility(View.INVISIBLE);
            expiryDateDesText.setVisibility(View.VISIBLE);
            setRadioGroupData();
            // Submission runs only after checkFromDataVerify passes; SafeClickListener's
            // onSingleClick handles the tap.
            detailNextStepText.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (checkFromDataVerify()) {
                        submitReferralOrderHttp();
                    }
                }
            });
            dialogContent = getString(R.string.wellebex_referral_dialog_not_pay_hint);

            // An unpaid order keeps the pay row clickable; a paid one disables it and removes its
            // arrows.
            if (detailRes.getPayStatus() == ReferralEnums.PayStatus.NOT_PAY.getCode()) {
                payStatusText.setText(R.string.wellebex_referral_wait_pay_hint);
                payStatusText.setTextColor(getResources().getColor(R.color.wellebex_app_color_emphasis));
                referralPayStatusLayout.setOnClickListener(clickListener);

            } else if (detailRes.getPayStatus() == ReferralEnums.PayStatus.PAYED.getCode()) {
                dialogContent = type == BridgeContants.ReferralType.DOWN ? getString(R.string.wellebex_referral_dialog_not_pay_hint)
                        : getString(R.string.wellebex_referral_dialog_payed_hint);
                payStatusText.setText(R.string.wellebex_referral_payed_hint);
                payStatusText.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));
                payStatusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                payStatusRightArrowImage.setVisibility(View.GONE);
                referralPayStatusLayout.setEnabled(false);
            }
            dialogPositiveText = getString(R.string.wellebex_referral_dialog_cancel_hint);
            dialogNegativeText = getString(R.string.wellebex_referral_dialog_sure_hint);
            expiryDateView.getContentView().setText("");
            addCancelMenu();
        } else if (detailRes.getStatus() == ReferralEnums.OutStatus.WAIT_PAY.getCode()) {
            isCanEdit = true;
            referralPayStatusLayout.setVisibility(View.VISIBLE);
            payStatusText.setText(R.string.wellebex_referral_wait_pay_hint);
            payStatusText.setTextColor(getResources().getColor(R.color.wellebex_app_color_emphasis));
            referralPayStatusLayout.setOnClickListener(clickListener);
            dialogContent = getString(R.string.wellebex_referral_dialog_not_pay_hint);
            dialogPositiveText = getString(R.string.wellebex_referral_dialog_cancel_hint);
            dialogNegativeText = getString(R.string.wellebex_referral_dialog_sure_hint);

            if (detailRes.getExpireTimeStamp() != null) {
                amount = CommonUtils.formatLeftTime(detailRes.getExpireTimeStamp() - System.currentTimeMillis());
            }
            addCancelMenu();
            // 会诊成功
        } else if (detailRes.getStatus() == ReferralEnums.OutStatus.CONSULT_SUCCESS.getCode()) {
            consultReceiptLayout.setVisibility(View.VISIBLE);
            consultReceiptLayout.setOnClickListener(clickListener);
            consultDocNameText.setText(detailRes.getRcptDocName());
            String hosInfo = "";
            if (!StringUtils.isBlank(detailRes.getRcptHosName())) {
                hosInfo = detailRes.getRcptHosName();
            }
            if (!StringUtils.isBlank(detailRes.getRcptSectName())) {
                hosInfo = hosInfo + getString(R.string.wellebex_common_single_dash_hint) + detailRes.getRcptSectName();
            }
            consultHosText.setText(hosInfo);
            if (detailRes.getConsOpinion() != null) {
                consultOpinionText.setText(detailRes.getConsOpinion().getOpinion());
                // Tags use ICD names; as with the diagnoses above, duplicate names merge into one
                // tag.
                if (!InputValidator.isListEmpty(detailRes.getConsOpinion().getConsDiagnosis())) {
                    LinkedHashMap<String, Boolean> data = new LinkedHashMap<>();
                    for (PrescriptionDiagnosisListRes entity : detailRes.getConsOpinion().getConsDiagnosis()) {
                        data.put(entity.getIcdName(), false);
                    }
                    consultDiagnosisTcv.setTags(data);
                }
            }
        }

        expiryDateView.getContentView().setText(amount);
    }


    /**
     * 改变图片列表数据
     */
    private void setImageAdapter() {
        // A read-only referral with no records hides the whole section and leaves imageAdapter
        // null.
        if (!isCanEdit && InputValidator.isListEmpty(detailRes.getMedicalRecords())) {
            medReportContainer.setVisibility(View.GONE);
            return;
        }
        // The cap is 12 images while editable; otherwise it equals the existing count, so no add
        // cell has room.
        int maxNum = isCanEdit ? 12 : detailRes.getMedicalRecords().size();
        imageAdapter = new ReferralImageAdapter(this, detailRes.getMedicalRecords(), maxNum);
        medicalRecordGridView.setAdapter(imageAdapter);
        medicalRecordGridView.setOnItemClickListener(itemClickListener);
        if (isCanEdit) {
            medicalRecordGridView.setOnItemLongClickListener(itemLongClickListener);
        }
        // The shared ticket list starts from the server's records, which saveImageHttp later
        // submits together with new uploads.
        ReferralRequestBuilder.getInstance().setTickets(detailRes.getMedicalRecords());
    }


    /**
     * 点击事件初始化事件监听
     */
    private void initClickListener(View layout) {
        // Rows passed here respond to taps only when the referral is editable.
        if (isCanEdit) {
            layout.setOnClickListener(clickListener);
        }
    }

    /**
     * 根据bundle返回的数据判断是否关闭页面
     */
    private boolean getBundleData() {
        Intent bundle = getIntent();
        if (bundle != null) {
            // Without the extra the id falls back to -666; the method returns false only when
            // there is no intent.
            rtId = bundle.getLongExtra("rtId", -666L);
            return true;
        }
        return false;
    }

    /**
     * 获取转诊详情
     */
    private void getReferralOutDetailRes() {
        // Loads the detail behind the full-page progress. A null body shows the empty view, and a
        // failure shows a fail view whose tap retries this same method.
        startProgress();
        ReferralRequest2.loadReferralDetail(this, rtId, new IHttpRequestListener<ReferralDetailRes>() {
            @Override
            public void onSuccess(ReferralDetailRes expertClassRes, List<ReferralDetailRes> expertClassResList, String msg) {
                if (expertClassRes == null) {
                    endProgress();
                    setViewByStatus(WellebexBaseActivity.EMPTY_VIEW);
                } else {
                    detailRes = expertClassRes;
                    loadOtherParamData();
                }
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                endProgress();
                setViewByStatus(WellebexBaseActivity.FAIL_VIEW).setOnClickListener(
                            new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getReferralOutDetailRes();
                                }
                            });
            }
        });
    }

    /**
     * true stands for the full-page progress used during the initial load; false for the dialog
     * used for user-triggered requests. The start and end helpers must be called with the same
     * value.
     */
    private void setEndProgressStyle(boolean type) {
        if (type) {
            endProgress();
        } else {
            cancelProgressDialog();
        }
    }

    private void setStartProgressStyle(boolean type) {
        if (type) {
            startProgress();
        } else {
            showProgressDialog(this);
        }
    }

    /**
     * 重新加载现在的状态
     */
    private void loadOtherParamData() {
        // 设置有效期
        validity = TextUtils.isEmpty(detailRes.getValidity()) ? "24" : detailRes.getValidity();
        // 设置危急程度
        if (detailRes.getReferralType() == BridgeContants.ReferralType.DOWN.getValue()) {
            prpCriticality = PRP_ILL_STABILITY;
            // The server's value is kept, like validity above; "0" only when none was sent. The
            // radio group starts on the same value.
            illStability = TextUtils.isEmpty(detailRes.getIllStability()) ? "0" : detailRes.getIllStability();
            initCritiValue = illStability;
            ReferralRequestBuilder.getInstance().setIllStability(illStability);
        } else {
            prpCriticality = PRP_CRITICALITY;
            // Same rule for other referral types, with "3" as the default.
            criticality = TextUtils.isEmpty(detailRes.getCriticality()) ? "3" : detailRes.getCriticality();
            initCritiValue = criticality;
            ReferralRequestBuilder.getInstance().setCriticality(criticality);
        }
        // 状态为空时显示空界面
        if (detailRes.getStatus() == null) {
            endProgress();
            setViewByStatus(WellebexBaseActivity.EMPTY_VIEW);
            return;
        } else if (InputValidator.isListEmpty(criticalLevelList) || InputValidator.isListEmpty(expiryDateList)) {
            // 未提交状态下先请求参数数据
            if (detailRes.getStatus() == ReferralEnums.OutStatus.WAIT_SUBMIT.getCode()) {
                getSysParamCofnigHttp(prpCriticality, true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getSysParamCofnigHttp(PRP_TKT_EXPIRE_TIME, true);
                    }
                }, 500L);
                return;
            }
        }
        // Statuses other than WAIT_SUBMIT, or lists already loaded on an earlier pass, fill the
        // screen at once.
        endProgress();
        setViewData();
    }

    /**
     * 获取系统参数配置
     */
    private void getSysParamCofnigHttp(final String prpCode, final boolean type) {
        // Shared loader for the enum maps. type true is used during loading and ends by filling
        // the screen; false is used for user taps and ends by opening the matching wheel.
        setStartProgressStyle(type);
        AppSystemRequestManager.loadEnumMap(this, prpCode, new IHttpRequestListener<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> data, List<Map<String, String>> dataList, String msg) {

                // A null map replaces the screen with the empty view in both modes.
                if (data == null) {
                    setEndProgressStyle(type);
                    setViewByStatus(WellebexBaseActivity.EMPTY_VIEW);
                    return;
                }
                // 当前是转诊原因
                if (PRP_REF_REASON.equals(prpCode)) {
                    reasonSysParamList = CommonUtils.toSysParamList(data);
                    setEndProgressStyle(type);
                    // 当是有限期的筛选
                } else if (PRP_TKT_EXPIRE_TIME.equals(prpCode)) {
                    expiryDateList = CommonUtils.toSysParamList(data);
                    // For example, if the criticality reply arrives first, expiryDateList is still
                    // empty and nothing happens; when this expiry reply lands, criticalLevelList
                    // is set and the screen is filled.
                    if (!InputValidator.isListEmpty(criticalLevelList)) {
                        if (type) {
                            setEndProgressStyle(type);
                            // 界面填充数据
                            setViewData();
                        }
                    }
                    // 当前是危急程度的筛选
                } else if (PRP_CRITICALITY.equals(prpCode) || PRP_ILL_STABILITY.equals(prpCode)) {
                    criticalLevelList = CommonUtils.toSysParamList(data);
                    if (!InputValidator.isListEmpty(expiryDateList)) {
                        if (type) {
                            setEndProgressStyle(type);
                            // 数据填充界面
                            setViewData();
                        }
                    }
                }
                // For a user tap the dialog closes and the wheel opens with the list just stored.
                if (!type) {
                    setEndProgressStyle(type);
                    showWheelDialog(prpCode);
                }
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                setEndProgressStyle(type);
            }
        });
    }

    /**
     * 收到刷新事件后重新加载
     */
    public void onEventMainThread(ReferralRefreshEvent event) {
        // A refresh event reloads the whole detail, which runs setViewData again with the new
        // data.
        getReferralOutDetailRes();
    }

    /**
     * The diagnosis screen saved new diagnoses for this referral: reloaded as after other edits.
     */
    public void onEventMainThread(ReferralDiagnosisChangeEvent event) {
        getReferralOutDetailRes();
    }

    @Override
    public void onUserLogout() {
        // Logging out closes the screen; logging in needs no action.
        finish();
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    protected void backConfirmEvent() {
        // The warning appears only after a local change and only outside the PROCESS state; its
        // positive button finishes the activity.
        if (isChanged && detailRes.getStatus() != ReferralEnums.OutStatus.PROCESS.getCode()) {
            showMaterialDialog(getString(R.string.wellebex_common_exit_warning_hint), getString(R.string.wellebex_common_exit_hint), getString(R.string.wellebex_common_cancel_hint), true);
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        // Every exit posts a referral ClassTypeEvent, including exits after submit and withdraw.
        EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.REFERRAL));
        super.finish();
    }

    /**
     * 检查数据数据完整性
     */
    private boolean checkFromDataVerify() {
        // Checks run in order and stop at the first failure, showing its message: diagnoses,
        // condition text, the stability or criticality for the type, reason, then validity.
        if (InputValidator.isListEmpty(detailRes.getDiagnosis())) {
            ToastHelper.show(this, R.string.wellebex_referral_diagnosis_empty_must_hint);
            return false;
        } else if (TextUtils.isEmpty(conditionTxt.getText().toString().trim())) {
            ToastHelper.show(this, detailRes.getReferralType() == BridgeContants.ReferralType.DOWN.getValue() ?
                    R.string.wellebex_referral_down_condition_empty_hint : R.string.wellebex_referral_up_condition_empty_hint);
            return false;
        } else if (TextUtils.isEmpty(illStability) && detailRes.getReferralType() == BridgeContants.ReferralType.DOWN.getValue()) {
            ToastHelper.show(this, R.string.wellebex_referral_medical_level_empty_hint);
            return false;
        } else if (TextUtils.isEmpty(criticality) && detailRes.getReferralType() != BridgeContants.ReferralType.DOWN.getValue()) {
            ToastHelper.show(this, R.string.wellebex_referral_critical_level_empty_hint);
            return false;
        } else if (TextUtils.isEmpty(detailRes.getReferralReason())) {
            ToastHelper.show(this, R.string.wellebex_referral_reason_empty_hint);
            return false;
        } else if (TextUtils.isEmpty(validity)) {
            ToastHelper.show(this, R.string.wellebex_referral_valid_date_empty_hint);
            return false;
        }
        return true;
    }

    /**
     * 提交转诊单
     */
    private void submitReferralOrderHttp() {
        showProgressDialog(this);
        // Both illStability and criticality are sent; only the one that matches the referral type
        // was set. On success the submit result screen opens and this one closes.
        ReferralRequest2.updateOrderCondition(this, rtId, validity, illStability, criticality,
                new IHttpRequestListener<OrderTicketRes>() {
                    @Override
                    public void onSuccess(OrderTicketRes expertClassRes, List<OrderTicketRes> expertClassResList, String msg) {
                        cancelProgressDialog();
                        RequestParams2 params = new RequestParams2();
                        params.put("referralType", detailRes.getReferralType());
                        params.put("source", 1002);
                        params.put("orderTicket", expertClassRes);
                        openNewActivity(ReferralActionContants.ACTION_REFERRAL_SUBMIT_OVER.val(), params);
                        ReferralOutDetailActivity.this.finish();
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        cancelProgressDialog();
                    }
                });
    }

    /**
     * 添加取消转诊菜单
     */
    private void addCancelMenu() {
        // The menu is cleared first, so reloads that call this again do not stack duplicate cancel
        // items.
        wellebexToolBar.getMenu().clear();
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_cancel_referral);
        wellebexToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // The dialog reads the text fields as they are at tap time, so it shows the texts
                // from the latest status branch.
                showMaterialDialog(dialogContent, dialogPositiveText, dialogNegativeText, false);
                return false;
            }
        });
    }

    /**
     * 提示框
     */
    private void showMaterialDialog(String contentTxt, String pos, String neg, final boolean isFinishActivity) {
        // The dialog can't be dismissed by touch or back. isFinishActivity true makes the positive
        // button close the screen (the exit warning); false withdraws the referral.
        new MaterialDialog.Builder(this).theme(Theme.LIGHT).contentGravity(GravityEnum.CENTER)
                .content(contentTxt).cancelable(false)
                .positiveText(pos)
                .positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive))
                .negativeText(neg)
                .negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative)).callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                if (isFinishActivity) {
                    finish();
                } else {
                    cancelReferralOutDetailRes();
                }
                super.onPositive(dialog);
            }
        }).show();
    }

    /**
     * 取消转诊单
     */
    private void cancelReferralOutDetailRes() {
        showProgressDialog(this);
        // A successful withdraw closes the screen, which also posts the referral event from
        // finish.
        ReferralRequest2.withdrawReferral(this, rtId, new IHttpRequestListener<String>() {
            @Override
            public void onSuccess(String expertClassRes, List<String> referralDetailList, String msg) {
                cancelProgressDialog();
                finish();
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * 打开转诊指南界面
     */
    private void startReferralGuideActivity() {
        // An empty URL leaves the tap with no effect.
        if (!TextUtils.isEmpty(referralGuideUrl)) {
            RequestParams2 params = new RequestParams2();
            params.put("articleTitle", getString(R.string.wellebex_referral_guide_hint));
            params.put("articleUrl", referralGuideUrl);
            openNewActivity(ArticleActionContants.ACTION_ARTICLE_MODULE.val(), params);
        }

    }

    /**
     * 请求获取转诊指南链接
     */
    private void getReferralGuideHttp() {
        showProgressDialog(this);
        // 获取配置文件
        AppSystemRequestManager.loadSysParam(this, false, "REFERRAL_GUIDE_PAGE", null, new IHttpRequestListener<SysParamRes>() {
            @Override
            public void onSuccess(SysParamRes expertClassRes, List<SysParamRes> expertClassResList, String msg) {
                cancelProgressDialog();
                if (expertClassRes == null) {
                    return;
                }
                referralGuideUrl = expertClassRes.getParamValue();
                startReferralGuideActivity();
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * 设置Radio数据
     */
    private void setRadioGroupData() {
        // Uses the lists loaded by loadOtherParamData, so this runs only after both fetches have
        // finished. Each pick updates the local field and the builder together.
        criticalLevelRadioGroup.setDataList(criticalLevelList);
        criticalLevelRadioGroup.setNeedMore(true);
        criticalLevelRadioGroup.setRadioButtonListener(new CustomRadioGroupView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(SysParamEntity sysParamEntity) {
                if (detailRes.getReferralType() == BridgeContants.ReferralType.DOWN.getValue()) {
                    illStability = sysParamEntity.getEnumCode();
                    ReferralRequestBuilder.getInstance().setIllStability(illStability);
                } else {
                    criticality = sysParamEntity.getEnumCode();
                    ReferralRequestBuilder.getInstance().setCriticality(criticality);
                }
            }
        });
        // Starts the group on the server value or the type's default from loadOtherParamData.
        criticalLevelRadioGroup.setInitValue(initCritiValue);
        criticalLevelRadioGroup.updateView();

        expiryDateRadioGroup.setDataList(expiryDateList);
        expiryDateRadioGroup.setNeedMore(true);
        expiryDateRadioGroup.setRadioButtonListener(new CustomRadioGroupView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(SysParamEntity sysParamEntity) {

                validity = sysParamEntity.getEnumCode();
                ReferralRequestBuilder.getInstance().setValidity(validity);
            }
        });
        expiryDateRadioGroup.setInitValue(validity);
        expiryDateRadioGroup.updateView();
        // Stores the starting validity in the builder even when the user never taps a period.
        ReferralRequestBuilder.getInstance().setValidity(validity);
    }


    /**
     * A section is shown when the referral can be edited or the content is non-empty, and hidden
     * when it is read-only and empty.
     */
    private void setViewVisibility(ViewGroup layout, String content) {
        if (isCanEdit || !TextUtils.isEmpty(content)) {
            layout.setVisibility(View.VISIBLE);
        } else if (!isCanEdit && TextUtils.isEmpty(content)) {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * 展示方式
     */
    private void showGetPictureDialog(final int methodTake, final int methodSelect) {
        // The order of this string array decides the which index that selectPhoto receives.
        String[] items = getResources().getStringArray(R.array.wellebex_get_photo_methods);
        DialogUtils.showSelectItems(this, items, DialogEnums.DialogBizType.Photo, new ResultListener() {
            @Override
            public void onResult(String resultText, int which) {
                selectPhoto(which, methodTake, methodSelect);
            }
        });
    }
}
