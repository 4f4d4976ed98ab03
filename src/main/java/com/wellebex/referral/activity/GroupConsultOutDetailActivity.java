/*
 * Shows one outgoing group-consultation ticket, loaded by the id in the launching intent, and lets
 * the sender edit, pay, submit or enter the consult room depending on the ticket's status. Startup
 * reads the intent, fetches the expiry-time options, and only on their success fetches the ticket
 * detail. The ticket's status sets isCanEdit and the bottom action before the click listeners,
 * diagnosis tags and image grid are built. Medical-record images come from the camera or an album
 * picker; they are watermarked, uploaded one by one and then saved to the server as a batch. The
 * shared ReferralRequestBuilder singleton holds the ticket list that the grid, validation and
 * saving use. FlagSet events from EventBus reload or close the page, and each call to finish posts
 * a dynamic-refresh event first.
 */
package com.wellebex.referral.activity;

import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.enums.DialogEnums;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.referral.enums.GroupConsultEnums;
import com.wellebex.referral.enums.ReferralEnums;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.adapter.ReferralImageAdapter;
import com.wellebex.bridge.callback.ResultListener;
import com.wellebex.bridge.contants.BridgeContants.BridgeActionContants;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.contants.PatientActionContants;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.enums.DialogEnums.DialogBizType;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.enums.SystemEnums.EnumType;
import com.wellebex.bridge.event.ClassTypeEvent;
import com.wellebex.bridge.event.FlagSet;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.ReferralRequest;
import com.wellebex.bridge.response.doctor.DocVoRes;
import com.wellebex.bridge.response.groupconsultation.ConsTktRequestVO;
import com.wellebex.bridge.response.groupconsultation.GroupConsultDetailRes;
import com.wellebex.bridge.response.groupconsultation.OrderTicketRes;
import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.bridge.response.referral.ReferralTicketRes;
import com.wellebex.bridge.utils.BitmapUtils;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.DialogUtils;
import com.wellebex.bridge.utils.PermissionUtils;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.bridge.view.CustomRadioGroupView;
import com.wellebex.bridge.view.ReferralImageGridView;
import com.wellebex.json.RequestParams2;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.manager.ActivityManager;
import com.wellebex.core.util.InputValidator;
import com.wellebex.multimedia.callback.FileDownloadCallback;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.photopicker.PhotoPickerActivity;
import com.wellebex.referral.R;
import com.wellebex.referral.enums.GroupConsultEnums.OutStatus;
import com.wellebex.referral.enums.ReferralEnums.FiledName;
import com.wellebex.referral.enums.ReferralEnums.PayStatus;
import com.wellebex.referral.enums.ReferralEnums.ReportType;
import com.wellebex.referral.invite.GroupConsultInviteSubmitter;
import com.wellebex.referral.session.ReferralRequestBuilder;
import com.wellebex.referral.session.ReferralSession;
import com.wellebex.ui.edittext.EditTextWatcher;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.wellebex.ui.tageditview.TagCloudEditView;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 会诊单详情页
 */
public class GroupConsultOutDetailActivity extends WellebexBaseActivity implements IUserStatusListener,
        ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Radio choices for the validity period, filled by setExpireTime and shown only while the
     * ticket waits for submission.
     */
    @InjectView
    private CustomRadioGroupView expiryDateRadioGroup;
    /**
     * Grid of medical-record images; setImageAdapter gives it a new adapter on every detail load.
     */
    @InjectView
    private ReferralImageGridView medicalRecordGridView;
    @InjectView
    private TextView patInfoText;
    @InjectView
    private TextView statusTxt;
    @InjectView
    private TextView referralIdTxt;
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private View doctorLayout;
    @InjectView
    private TextView doctorConsultWayText;
    @InjectView
    private TextView doctorNameText;
    @InjectView
    private View consultPatInfoLayout;
    @InjectView
    private TextView consultTargetText;
    @InjectView
    private View conditionContainer;
    @InjectView
    private TextView conditionTxt;
    @InjectView
    private TextView payStatusText;
    @InjectView
    private View consultPayStatusLayout;
    /**
     * Read-only expiry field; dispatchStatus fills it with the status text or a countdown, and
     * hides it while the radio group is shown instead.
     */
    @InjectView
    private CustomDetailInfoView expiryDateView;
    /**
     * Bottom action button whose label and click handler dispatchStatus picks per status: submit,
     * enter the room or view the record.
     */
    @InjectView
    private TextView outDetailSubmitText;
    /**
     * Tag cloud of diagnosis names; setDiagnosisTcv shows it only when the ticket has diagnoses,
     * otherwise diagnosisHintText takes its place.
     */
    @InjectView
    private TagCloudEditView diagnosisTcv;
    @InjectView
    private CustomDetailInfoView diagnosisHintTxt;
    /**
     * Reason input, made visible only for the invite-doctor business type; the presenter receives
     * it when setting up the toolbar.
     */
    @InjectView
    private EditText inviteReasonET;
    @InjectView
    private View inviteReasonLL;
    @InjectView
    private TextView diagnosisHintText;
    @InjectView
    private View diagnosisContainer;
    @InjectView
    private View medReportContainer;
    @InjectView
    private View consultTargetLayout;
    @InjectView
    private CustomDetailInfoView conditionHintTxt;
    @InjectView
    private ImageView payStatusRightArrowImage;
    /**
     * 是否可以编辑标识
     */
    private boolean isCanEdit = false;
    /**
     * Doctor list from the launching intent, handed to the presenter on creation; it is null when
     * the extra is absent.
     */
    private ArrayList<DocVoRes> intentDocList;
    /**
     * 会诊单id
     */
    private long ctId;
    /**
     * 业务类型
     */
    private BizTypeEnums bizType;
    /**
     * 来源
     */
    private int source;
    /**
     * 会诊单详情
     */
    private GroupConsultDetailRes detailRes;
    /**
     * 会诊有效期
     */
    private String expireTimeString;
    /**
     * 拍照后临时存放图片路径
     */
    private String takePhotoPath;
    /**
     * Number of images still in flight in the current batch. doPhotoListResult sets it to the
     * number of picked paths, and every outcome in addPhoto decrements it; at zero or below the
     * batch is over. For three photos it goes 3, 2, 1, 0, and if the last outcome is onFileResult,
     * saveImageHttp runs.
     */
    private int uploadImageNum;
    /**
     * Request code for the camera intent. It is stored because the camera may be launched later
     * from the permission callback, which does not carry it. The grid passes 64, which
     * onActivityResult matches.
     */
    private int mTakeCode;
    /**
     * Grid adapter, rebuilt by setImageAdapter and asked for the remaining slot count when the
     * album picker opens.
     */
    private ReferralImageAdapter imageAdapter;
    /**
     * Enum code of the chosen validity period, written only by the radio group listener and sent
     * with the order; checkFromDataVerify rejects submission while it is empty.
     */
    private String validity;
    /**
     * 临时存储选中的诊断信息
     */
    private List<PrescriptionDiagnosisListRes> diagListTmp;
    /**
     * Helper created in initViewData with the ticket id and intent doctors; here it is used only
     * to set up the toolbar in the ongoing invite case.
     */
    private GroupConsultInviteSubmitter presenter;
    /**
     * One listener shared by all tappable rows, branching on which view was tapped. Most branches
     * read detailRes, so it is attached only in setViewData or dispatchStatus, after the detail
     * has loaded.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Patient row: nothing happens until the detail carries a patient id.
            if (v == consultPatInfoLayout) {
                if (detailRes.getPatId() == null) {
                    return;
                }
                // Opens patient detail with the ticket id passed as orderId and the hospital of
                // the signed-in doctor.
                RequestParams2 params = new RequestParams2();
                params.put("patId", detailRes.getPatId());
                params.put("orderId", detailRes.getCtId());
                //这个是PRP_CONS
                params.put("consType", MessageEnums.MessageBizType.PRP_CONS.getCode());
                params.put("hosId", DocInfoManager.getInstance().getHosId());
                openNewActivity(PatientActionContants.ACTION_PATIENT_DETAIL.val(), params);
            } else if (v == diagnosisHintText || v == diagnosisHintTxt) {    //诊断信息
                // Opens the diagnosis editor with source 2001 and the current list; it is started
                // without a request code, so onActivityResult never receives its result.
                Intent intent = new Intent(PrescriptionActionContants.ACTION_PRESCRIPTION_DIAGNOSE.val());
                intent.putExtra("source", 2001);
                intent.putExtra("ctId", ctId);
                intent.putParcelableArrayListExtra("diagnosisList", (ArrayList<? extends Parcelable>) detailRes.getDiagnosis());
                startActivity(intent);
            } else if (v == consultTargetText) { //会诊目的
                // The purpose editor requires at least one word (editMinWords 1). The condition
                // editor below allows zero, because submission accepts either condition text or at
                // least one image.
                RequestParams2 params = new RequestParams2();
                params.put("source", 2001);
                params.put("ctId", ctId);
                params.put("fieldName", ReferralEnums.FiledName.CTPURPOSE.getCode());
                params.put("editTitle", getString(R.string.wellebex_referral_consult_target_hint));
                params.put("editContent", detailRes.getPurpose());
                params.put("editHint", getString(R.string.wellebex_referral_consult_target_des_hint));
                params.put("editMinWords", 1);
                openNewActivity(ReferralActionContants.ACTION_REFERRAL_COMMON_EDIT.val(), params);
            } else if (v == conditionTxt) { //病情描述
                RequestParams2 params = new RequestParams2();
                params.put("source", 2001);
                params.put("ctId", ctId);
                params.put("fieldName", ReferralEnums.FiledName.CONDITION_DESC.getCode());
                params.put("editTitle", getString(R.string.wellebex_referral_condition_hint));
                params.put("editContent", detailRes.getConditionDesc());
                params.put("editHint", getString(R.string.wellebex_referral_condition_empty_hint));
                params.put("editMinWords", 0);
                openNewActivity(ReferralActionContants.ACTION_REFERRAL_COMMON_EDIT.val(), params);
            } else if (v == consultPayStatusLayout) {
                // Builds an order ticket from the detail's payment fields and opens the
                // payment-code page with showBottom false.
                RequestParams2 params = new RequestParams2();
                params.put("source", 2001);
                params.put("showBottom", false);
                OrderTicketRes orderTicket = new OrderTicketRes();
                orderTicket.setOrderId(detailRes.getOrderId());
                orderTicket.setPreChargeAmount(detailRes.getPreChargeAmount());
                orderTicket.setChannels(detailRes.getChannels());
                orderTicket.setPayStatus(detailRes.getPayStatus());
                params.put("orderTicket", orderTicket);
                openNewActivity(ReferralActionContants.ACTION_REFERRAL_PAY_CODE.val(), params);
            } else if (v == doctorLayout) { //更换专家
                // Copies each target doctor into a DocVoRes marked checked, so the doctor list
                // page receives every current expert as selected.
                ArrayList<DocVoRes> docVoRes = new ArrayList<>();
                List<ConsTktRequestVO> toDoctors = detailRes.getToDoctors();
                for (ConsTktRequestVO consTkt : toDoctors) {
                    DocVoRes docVo = new DocVoRes();
                    docVo.setDocId(consTkt.getDocId());
                    docVo.setDocName(consTkt.getDocName());
                    docVo.setHeadPhoto(consTkt.getHeadPhoto());
                    docVo.setMediLevelName(consTkt.getMediLevelName());
                    docVo.setConFee(consTkt.getConFee());
                    docVo.setHosId(consTkt.getHosId());
                    docVo.setHosName(consTkt.getHosName());
                    docVo.setChecked(true);

                    docVoRes.add(docVo);
                }

                Intent intent = new Intent(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_DOC_LIST.val());
                intent.putParcelableArrayListExtra("doctorList", docVoRes);
                // Setting the package makes the implicit action resolve only inside this app.
                intent.setPackage(AppManager.getInstance().getApplication().getPackageName());
                startActivity(intent);
            }
        }
    };
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Acts only when the item id equals the grid's view id. Camera code 64 and album code
            // 80 are the codes onActivityResult handles.
            if (id == R.id.medicalRecordGridView) {
                dealOnItemClick(view, 64, 80);
            }
        }
    };
    AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // Shows the delete dialog for image cells; other cells are ignored inside
            // dealOnItemLongClick.
            dealOnItemLongClick(view);
            // A long press on an image is consumed, so the grid does not also deliver an item
            // click afterwards.
            return view != null && view.getTag() instanceof ReferralTicketRes;
        }
    };
    /**
     * Receives outcomes of camera permission requests made with code 1103; other codes are
     * ignored.
     */
    private PermissionUtils.PermissionResultListener mPermissionGrant = new PermissionUtils.PermissionResultListener() {
        @Override
        public void onPermissionGranted(int requestCode, boolean isAllGranted) {
            if (requestCode == 1103) {
                // Permission granted: launch the camera now, using the path and request code that
                // selectPhoto saved.
                getPhotoByCamera();
            }
        }

        @Override
        public void onPermissionDenied(int requestCode, List<String> deniedPermissionNamesArrays) {
            // With no denied names there is nothing to explain, so no settings prompt appears.
            if (InputValidator.isListEmpty(deniedPermissionNamesArrays))
                return;

            if (requestCode == 1103) {
                // Sends the user to app settings with a description of the denied permissions,
                // passing the same code and listener.
                PermissionUtils.openAppSettings(
                        GroupConsultOutDetailActivity.this,
                        PermissionUtils.describePermissionNames(deniedPermissionNamesArrays),
                        1103,
                        mPermissionGrant);
            }
        }

        @Override
        public void onPermissionIsNull(int requestCode) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_group_consult_out_detail;
    }

    @Override
    protected void initLayout() {
        // Both registrations happen before any request starts, so FlagSet events and logout
        // callbacks arriving during loading are received; onDestroy undoes both.
        setToolBar(wellebexToolBar);
        EventBus.getDefault().register(this);
        WellebexUserManager.getInstance().register(this);
        initWholeView();
        // Without a ticket id there is nothing to load, so only the empty view is shown and no
        // request starts.
        if (getBundleData()) {
            initViewData();
            // Expiry options load first; the detail request is started from their success
            // callback.
            getSystemParamHttp();
        } else {
            setViewByStatus(WellebexBaseActivity.EMPTY_VIEW);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from both sources so their callbacks stop reaching a destroyed activity.
        WellebexUserManager.getInstance().unRegister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Every finish, whether from logout, submission or a FlagSet event, first posts a
        // CONS_DYNAMIC event.
        EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.CONS_DYNAMIC));
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled captures or picks are ignored.
        if (resultCode == Activity.RESULT_OK) {
            //拍照
            if (requestCode == 64) { //拍照
                // Camera result: the camera wrote the image to takePhotoPath, so that file is
                // uploaded as a medical record. uploadImageNum is not reset here; from 0 it drops
                // to -1, and the <=0 check still ends the batch.
                dealTakePhotoPath(takePhotoPath, ReferralEnums.ReportType.MED.getCode());

            } else if (requestCode == 80 && intent != null) {   //照片
                // Album result: the picker returns its paths under picker_result, and they are
                // uploaded as one batch.
                doPhotoListResult(intent.getStringArrayListExtra("picker_result"),
                        ReferralEnums.ReportType.MED.getCode());
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * 初始化数据
     */
    private void initViewData() {
        // The presenter is created before the status is known, because dispatchStatus uses it in
        // the ongoing invite case.
        presenter = new GroupConsultInviteSubmitter(this, ctId, intentDocList);
        // The invite business type gets its own title and the reason input with a text watcher.
        if (BizTypeEnums.INVITE_DOC_TO_GROUP_CONS == bizType) {
            setTitle(R.string.wellebex_group_consult_initiate_expert_label);
            inviteReasonLL.setVisibility(View.VISIBLE);
            inviteReasonET.addTextChangedListener(new EditTextWatcher(inviteReasonET));
        }
        // Starts with the read-only, already-paid look; dispatchStatus later enables editing,
        // submission and payment for the statuses that allow them.
        isCanEdit = false;
        outDetailSubmitText.setVisibility(View.GONE);
        consultPayStatusLayout.setEnabled(false);
        payStatusRightArrowImage.setVisibility(View.GONE);
        payStatusText.setCompoundDrawables(null, null, null, null);
        payStatusText.setText(R.string.wellebex_referral_payed_hint);
        payStatusText.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));
        expiryDateRadioGroup.setEnabled(false);
        expiryDateRadioGroup.setVisibility(View.GONE);
    }

    /**
     * 设置数据
     */
    private void setViewData(GroupConsultDetailRes detailResParam) {
        // Stores the detail first, because every helper called below reads this field.
        detailRes = detailResParam;
        // The status text gets its label prefix only when the server sent a description; otherwise
        // it is blank.
        String status = TextUtils.isEmpty(detailResParam.getStatusDesc()) ? "" :
                getString(R.string.wellebex_referral_status_hint) + detailResParam.getStatusDesc();
        statusTxt.setText(status);
        String patientName = this.detailRes.getCtNo() != null ? getString(R.string.wellebex_referral_rtid_hint) + this.detailRes.getCtNo() : "";
        referralIdTxt.setText(patientName);

        ReferralSession.getInstance().setPatientName(this.detailRes.getCtNo());
        //动态状态相关
        dispatchStatus();

        // dispatchStatus above must run before this point. It sets isCanEdit, which the visibility
        // checks, setDiagnosisTcv, setImageAdapter and initClickListener below all read.
        doctorNameText.setText(getDoctorNames());
        // ticketType 1 shows the single-way label and 0 the many-way label; null or any other
        // value leaves the text unchanged.
        if (detailResParam.getTicketType() != null && detailResParam.getTicketType() == 1) {
            doctorConsultWayText.setText(R.string.wellebex_group_consult_way_single_hint);
        } else if (detailResParam.getTicketType() != null && detailResParam.getTicketType() == 0) {
            doctorConsultWayText.setText(R.string.wellebex_group_consult_way_many_hint);
        }
        patInfoText.setText(getPatientInfo());
        consultTargetText.setText(this.detailRes.getPurpose());
        // An empty purpose row stays visible only when the ticket is editable, so it can be tapped
        // to fill it in.
        if (TextUtils.isEmpty(this.detailRes.getPurpose()) && !isCanEdit) {
            consultTargetLayout.setVisibility(View.GONE);
        }
        conditionTxt.setText(this.detailRes.getConditionDesc());
        if (TextUtils.isEmpty(this.detailRes.getConditionDesc()) && !isCanEdit) {
            conditionContainer.setVisibility(View.GONE);
        }
        setDiagnosisTcv();
        // Clears the shared builder before setImageAdapter seeds it with this ticket's records, so
        // a reload does not keep tickets from an earlier load.
        ReferralRequestBuilder.getInstance().clearResources();
        setImageAdapter();
        //动态信息
        initFragment(R.id.dynamicContainer, R.string.wellebex_referral_detail_dynamic_list_fragment);
        //点击事件
        doctorLayout.setOnClickListener(clickListener);
        consultPatInfoLayout.setOnClickListener(clickListener);
        // Edit rows get the listener only when editable; the doctor and patient rows above get it
        // on every load.
        initClickListener(consultTargetText);
        initClickListener(diagnosisHintText);
        initClickListener(diagnosisHintTxt);
        initClickListener(conditionTxt);
    }

    /**
     * 点击报告信息
     *
     * @param view
     * @param takeCode
     * @param requestCode
     */
    private void dealOnItemClick(View view, int takeCode, int requestCode) {
        // An image cell's tag holds its ticket, so tapping it zooms the image. Any other cell is
        // the add slot and opens the photo-source dialog.
        if (view.getTag() instanceof ReferralTicketRes) {
            RequestParams2 params = new RequestParams2();
            params.put("imageUrl", ((ReferralTicketRes) view.getTag()).getResUrl());
            openNewActivity(BridgeContants.BridgeActionContants.ACTION_BRIDGE_IMAGE_ZOOM.val(), params);
        } else {
            showGetPictureDialog(takeCode, requestCode);
        }
    }

    /**
     * 入组会诊
     */
    private void getIntoConsultRoom() {
        //关闭多方聊天界面
        ActivityManager activityManager = ActivityManager.getActivityManager();
        String groupActivity = getResources().getString(R.string.wellebex_multimedia_chat_group_activity);
        if (activityManager.isActivityExist(groupActivity)) {
            activityManager.finish(groupActivity);
        }
        RequestParams2 params = new RequestParams2();
        params.put("source", 4);
        params.put("consId", ctId);
        params.put("classType", MessageClassType.CONS.getClassType());
        openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_GROUP_ROOM.val(), params);
    }

    /**
     * 删除报告删除图片
     */
    private void deleteReportImage(ReferralTicketRes ticketRes) {
        // Deletion goes to the server first; the local list changes only in the success callback
        // of deleteImageHttp.
        deleteImageHttp(ticketRes);
    }

    /**
     * 根据条件状态设置控件状态
     */
    private void dispatchStatus() {
        // Starts with the payment row hidden and disabled; only the waiting-submit and waiting-pay
        // branches show it again.
        consultPayStatusLayout.setVisibility(View.GONE);
        consultPayStatusLayout.setEnabled(false);
        // Default text for the expiry field is the status description; the ongoing branch replaces
        // it with a countdown when a timestamp exists.
        String leftTime = detailRes.getStatusDesc();
        expiryDateView.getContentView().setVisibility(View.VISIBLE);
        // Waiting for submission: the ticket is editable, the submit button is shown, the validity
        // radio group replaces the read-only expiry text, and the pay row shows whether payment is
        // still due.
        if (detailRes.getStatus() == GroupConsultEnums.OutStatus.WAIT_SUBMIT.getCode()) { //待提交
            isCanEdit = true;
            outDetailSubmitText.setText(R.string.wellebex_common_submit_hint);
            outDetailSubmitText.setVisibility(View.VISIBLE);
            // The order request is sent only when checkFromDataVerify passes.
            outDetailSubmitText.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (checkFromDataVerify()) {
                        saveOrderInfoHttp();
                    }
                }
            });
            expiryDateRadioGroup.setEnabled(true);
            expiryDateRadioGroup.setVisibility(View.VISIBLE);
            expiryDateView.getContentView().setVisibility(View.INVISIBLE);

            //支付状态
            consultPayStatusLayout.setVisibility(View.VISIBLE);
            // Needs expireTimeString, which getSystemParamHttp stored before the detail request
            // started.
            setExpireTime();

            // Unpaid: the row becomes a tappable link to the payment code, with arrow, icon and
            // emphasis colour.
            if (detailRes.getPayStatus() == ReferralEnums.PayStatus.NOT_PAY.getCode()) {    //未支付
                consultPayStatusLayout.setEnabled(true);
                consultPayStatusLayout.setOnClickListener(clickListener);
                payStatusRightArrowImage.setVisibility(View.VISIBLE);
                payStatusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wellebex_referral_paycode, 0);
                payStatusText.setText(R.string.wellebex_referral_wait_pay_hint);
                payStatusText.setTextColor(getResources().getColor(R.color.wellebex_app_color_emphasis));
            } else {    //已支付
                consultPayStatusLayout.setEnabled(false);
                payStatusRightArrowImage.setVisibility(View.GONE);
                payStatusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                payStatusText.setText(R.string.wellebex_referral_payed_hint);
                payStatusText.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));
            }
        } else if (detailRes.getStatus() == GroupConsultEnums.OutStatus.ONGOING.getCode()) { //进行中
            isCanEdit = true;
            // Ongoing tickets are editable in every sub-case. The two early returns skip the
            // expiry text and session update at the end of this method, so the expiry field keeps
            // its earlier text.
            if (BizTypeEnums.INVITE_DOC_TO_GROUP_CONS == bizType) {
                //教为隐藏，避免误操作
                outDetailSubmitText.setVisibility(View.GONE);
                // Toolbar handling goes to the presenter, which gets the reason input.
                presenter.setupToolbar(wellebexToolBar, inviteReasonET);
                return;
            } else if (source == BizTypeEnums.GROUP_ROOM_INTO_DETAIL.getValue()) {  //双向人员的时候入组过
                outDetailSubmitText.setVisibility(View.GONE);
                return;
            } else { //其他进行中状态情况 双向入组
                outDetailSubmitText.setText(R.string.wellebex_get_into_consult_room_hint);
                outDetailSubmitText.setVisibility(View.VISIBLE);
                outDetailSubmitText.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {	//发送者进入我的会诊详情入房间
                        // Without a chat room id no doctor has accepted yet, so a hint is shown
                        // instead of entering the room.
                        if (TextUtils.isEmpty(detailRes.getImChatroomId())) {
                            ToastHelper.show(GroupConsultOutDetailActivity.this, getString(R.string.wellebex_group_consult_no_doctor_accept_hint));
                        } else {
                            getIntoConsultRoom();
                        }
                    }

                });
            }

            // Countdown from the expiry timestamp: with it two hours ahead, 7,200,000 ms is passed
            // to formatLeftTime.
            if (detailRes.getExpireTimeStamp() != null) {
                leftTime = CommonUtils.formatLeftTime(detailRes.getExpireTimeStamp() - System.currentTimeMillis());
            }

        } else if (detailRes.getStatus() == GroupConsultEnums.OutStatus.CONSULT_SUCCESS.getCode()) {    //会诊成功
            // Successful consult: opened from the room, no action is shown; otherwise the button
            // re-enters the room to view the record.
            if (source == BizTypeEnums.GROUP_ROOM_INTO_DETAIL.getValue()) { //等于双向会诊结束
                outDetailSubmitText.setVisibility(View.GONE);
                return;
            } else {
                outDetailSubmitText.setText(R.string.wellebex_group_consult_get_record_hint);
                outDetailSubmitText.setVisibility(View.VISIBLE);
                outDetailSubmitText.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        getIntoConsultRoom();
                    }
                });
            }

        } else if (detailRes.getStatus() == GroupConsultEnums.OutStatus.WAIT_PAY.getCode()) {    //待支付
            // Waiting for payment: editable, and the pay row is shown and tappable with the same
            // wait-pay look as the unpaid submit case.
            isCanEdit = true;
            consultPayStatusLayout.setEnabled(true);
            consultPayStatusLayout.setVisibility(View.VISIBLE);
            consultPayStatusLayout.setOnClickListener(clickListener);
            payStatusRightArrowImage.setVisibility(View.VISIBLE);
            payStatusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wellebex_referral_paycode, 0);
            payStatusText.setText(R.string.wellebex_referral_wait_pay_hint);
            payStatusText.setTextColor(getResources().getColor(R.color.wellebex_app_color_emphasis));
        }
        // Reached only by branches without an early return.
        expiryDateView.getContentView().setText(leftTime);
        ReferralSession.getInstance().setDoctorName(detailRes.getExpireTime());

    }

    /**
     * 初始化点击事件
     */
    private void initClickListener(View v) {
        // Read-only tickets get no listener, so tapping these rows does nothing; dispatchStatus
        // must already have set isCanEdit.
        if (isCanEdit) {
            v.setOnClickListener(clickListener);
        }
    }

    /**
     * 得到医生名字
     */
    private String getDoctorNames() {
        // Joins the non-empty doctor names, appending the separator string after each one.
        StringBuffer buffer = new StringBuffer();
        List<ConsTktRequestVO> toDoctors = detailRes.getToDoctors();
        if (!InputValidator.isListEmpty(toDoctors)) {
            for (int i = 0; i < toDoctors.size(); i++) {
                ConsTktRequestVO tickets = toDoctors.get(i);
                if (!TextUtils.isEmpty(tickets.getDocName())) {
                    buffer.append(tickets.getDocName())
                            .append(getString(R.string.wellebex_common_china_stop_hint));
                }
            }
        }
        if (buffer.length() == 0) {
            return "";
        }
        // Drops the last character of the buffer. For names A and B the buffer ends with the
        // separator after B, and the cut removes its final character.
        return buffer.toString().substring(0, buffer.length() - 1);
    }

    /**
     * 返回参数数据
     */
    private boolean getBundleData() {
        // -666 marks a missing ticket id; source uses the same default when the extra keyed by the
        // BizTypeEnums class name is absent.
        Intent intent = getIntent();
        if (intent != null) {
            bizType = (BizTypeEnums) intent.getSerializableExtra("bizType");
            ctId = intent.getLongExtra("ctId", -666);
            intentDocList = intent.getParcelableArrayListExtra("doctorList");
            source = intent.getIntExtra(BizTypeEnums.class.getName().toString(), -666);
        }
        // Loading continues only when a ctId other than -666 was read.
        return ctId != -666;
    }

    /**
     * 获取系统配置参数
     */
    private void getSystemParamHttp() {
        // Loads the PRP_CONS expiry options as one text. Empty text ends in the empty view;
        // failure shows a retry view that restarts this step.
        startProgress();
        AppSystemRequestManager.loadEnumText(this,
                SystemEnums.EnumType.PRP_CONS_EXPIRE_TIME.getEnumType(), new IHttpRequestListener<String>() {
                    @Override
                    public void onSuccess(String result, List<String> list, String message) {
                        if (TextUtils.isEmpty(result)) {
                            endProgress();
                            setViewByStatus(WellebexBaseActivity.EMPTY_VIEW);
                        } else {
                            // Kept for setExpireTime; the progress indicator is ended later by the
                            // detail request.
                            expireTimeString = result;
                            getConsultOutDetailHttp();
                        }
                    }

                    @Override
                    public void onFail(String errMsg, String errCode) {
                        endProgress();
                        setViewByStatus(WellebexBaseActivity.FAIL_VIEW).
                                setOnClickListener(new SafeClickListener() {
                                    @Override
                                    public void onSingleClick(View v) {
                                        getSystemParamHttp();
                                    }
                                });
                    }
                });
    }

    /**
     * 获取会诊单详情
     * 输入：会诊单标识
     * 输出：会诊单
     */
    private void getConsultOutDetailHttp() {
        startProgress();
        // Fetches the ticket by id: a null result shows the empty view, and success fills the
        // page. FlagSet events also call this to reload, which rebuilds views, listeners and the
        // dynamic fragment.
        ReferralRequest.fetchGroupConsultByCtId(this,ctId, new IHttpRequestListener<GroupConsultDetailRes>() {
            @Override
            public void onSuccess(GroupConsultDetailRes result, List<GroupConsultDetailRes> list, String message) {
                endProgress();
                if (result == null) {
                    setViewByStatus(WellebexBaseActivity.EMPTY_VIEW);
                    return;
                }
                setViewByStatus(WellebexBaseActivity.SUCCESS_VIEW);
                setViewData(result);
            }

            @Override
            public void onFail(String errMsg, String errCode) {
                endProgress();
                setViewByStatus(WellebexBaseActivity.FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        getConsultOutDetailHttp();
                    }
                });
            }
        });
    }

    /**
     * 获取就诊人信息
     */
    private String getPatientInfo() {
        // Joins name, gender text and age description, with two spaces between each part.
        StringBuffer patientInfoBuffer = new StringBuffer(detailRes.getPatName());
        return patientInfoBuffer.append("  ")
                .append(CommonUtils.genderToText(detailRes.getPatSex())).append("  ")
                .append(detailRes.getPatAgeDesc())
                .toString();
    }

    /**
     * 根据拍照路径 后去照片
     */
    private void getPhotoByCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri imageUri = FileProvider.getUriForFile(GroupConsultOutDetailActivity.this, getPackageName() + ".provider", new File(takePhotoPath.toString()));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(takePhotoPath)));
        }

        // The camera writes to the given output, so onActivityResult reads the image from
        // takePhotoPath and does not use the returned intent.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        startActivityForResult(intent, mTakeCode);
    }

    /**
     * 长按删除图片
     */
    private void dealOnItemLongClick(View view) {
        // Only image cells carry a ReferralTicketRes tag; null views and the add slot are ignored.
        if (view == null || !(view.getTag() instanceof ReferralTicketRes)) {
            return;
        }
        final ReferralTicketRes ticket = (ReferralTicketRes) view.getTag();
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .content(R.string.wellebex_image_delete_hint)
                .positiveText(R.string.wellebex_common_sure_hint)
                .negativeText(R.string.wellebex_common_cancel_hint)
                .positiveColor(getResources().getColor(R.color.wellebex_app_color_text))
                .negativeColor(getResources().getColor(R.color.wellebex_app_color_text))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // Confirming starts the server delete; cancelling just closes the dialog.
                        deleteReportImage(ticket);
                        super.onPositive(dialog);
                    }
                })
                .show();
    }

    /**
     * 图片存储路径
     *
     * @param path
     * @param ticketType
     */
    private void dealTakePhotoPath(String path, Integer ticketType) {
        // Camera photos take the single-image path of addPhoto.
        addPhoto(path, ticketType);
    }

    /**
     * 选择照片
     *
     * @param select      选择类型
     * @param takeCode    拍照code
     * @param requestCode 从相册获取照片code
     */
    private void selectPhoto(int select, int takeCode, int requestCode) {
        // The camera launch may wait for a permission callback, so the request code is stored in a
        // field first.
        mTakeCode = takeCode;
        // select is the chosen dialog index: 0 is the camera, 1 the album; any other value does
        // nothing.
        if (select == 0) {
            // Destination file for the capture, read again by onActivityResult.
            takePhotoPath = BitmapUtils.getWatermarkDir();
            showCameraPermission();
        } else if (select == 1) {
            Intent intent = new Intent(this, PhotoPickerActivity.class);
            intent.setPackage(getPackageName());
            intent.putExtra("select_mode", 1);
            intent.putExtra("is_show_camera", true);
            // Caps the picker at the grid's remaining free slots.
            intent.putExtra("max_num", imageAdapter.getRemainingCount());
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 添加单张图片
     *
     * @param takePath
     */
    private synchronized void addPhoto(final String takePath, final Integer resType) {
        // An empty path returns without touching uploadImageNum or the progress dialog.
        if (TextUtils.isEmpty(takePath))
            return;
        // Each call shows the progress dialog. Every failure path below decrements uploadImageNum
        // and hides the dialog only when the count reaches zero, so a batch keeps it up until its
        // last image ends.
        showProgressDialog(this);
        try {
            final BitmapDrawable drawable = BitmapUtils.loadBitmapDrawable(takePath);
            if (drawable != null) {
                // Watermarks the loaded bitmap and saves it to a new file; that copy is uploaded,
                // not the original path.
                final String tempPath = BitmapUtils.saveWatermarkPicture(BitmapUtils.addWatermark(drawable.getBitmap()));
                ChatManager.getInstance().uploadFile(new File(tempPath), new FileDownloadCallback() {
                    @Override
                    public void onFileResult(File file, Object result) {
                        // Counts this image as finished whatever the result.
                        uploadImageNum--;
                        if (result != null) {
                            ReferralTicketRes ticketRes = new ReferralTicketRes();
                            ticketRes.setResType(resType);  //病例资料
                            ticketRes.setResUrl((String) result);
                            // A non-null result is the uploaded URL; it becomes a medical-record
                            // ticket added to the grid and the builder.
                            updataImageList(ticketRes, true);
                        } else {
                            ToastHelper.show(GroupConsultOutDetailActivity.this, R.string.wellebex_image_upload_failed);
                        }

                        // After the last image the whole ticket list is saved once, and
                        // saveImageHttp then hides the progress dialog.
                        if (uploadImageNum <= 0) {
                            saveImageHttp();
                        }
                    }

                    @Override
                    public void onFileFailed(File file) {
                        uploadImageNum--;
                        if (uploadImageNum <= 0) {
                            cancelProgressDialog();
                        }
                        ToastHelper.show(GroupConsultOutDetailActivity.this, R.string.wellebex_image_upload_failed);
                    }

                    @Override
                    public void onFileError(File file, Throwable e) {
                        uploadImageNum--;
                        if (uploadImageNum <= 0) {
                            cancelProgressDialog();
                        }
                        ToastHelper.show(GroupConsultOutDetailActivity.this, R.string.wellebex_image_upload_failed);
                    }
                });
            } else {
                // An image that cannot be loaded counts as finished and failed, like the upload
                // failure callbacks.
                uploadImageNum--;
                if (uploadImageNum <= 0) {
                    cancelProgressDialog();
                }
                ToastHelper.show(GroupConsultOutDetailActivity.this, R.string.wellebex_image_upload_failed);
            }

        } catch (Exception e) {
            // Any exception while loading, watermarking or saving also counts the image as done,
            // with a failure toast.
            uploadImageNum--;
            if (uploadImageNum <= 0) {
                cancelProgressDialog();
            }
            ToastHelper.show(GroupConsultOutDetailActivity.this, R.string.wellebex_image_upload_failed);
        }

    }

    /**
     * 批量添加图片
     *
     * @param paths
     */
    private void doPhotoListResult(ArrayList<String> paths, int resType) {
        if (InputValidator.isListEmpty(paths)) {
            return;
        }
        // The batch size is set before the first upload starts, so the count cannot reach zero
        // early; each path is then handled in turn.
        uploadImageNum = paths.size();
        for (String path : paths) {
            addPhoto(path, resType);
        }
    }

    /**
     * 显示选择照片操作dialog
     *
     * @param takeCode    拍照code
     * @param requestCode 从相册获取照片code
     */
    private void showGetPictureDialog(final int takeCode, final int requestCode) {
        // Photo-source choices come from a string array; the chosen index is passed to selectPhoto
        // along with both request codes.
        String[] dialogTitles = getResources().getStringArray(R.array.wellebex_get_photo_methods);
        DialogUtils.showSelectItems(this, dialogTitles, DialogEnums.DialogBizType.Photo, new ResultListener() {
            @Override
            public void onResult(String result, int select) {
                selectPhoto(select, takeCode, requestCode);
            }
        });
    }

    //-------------------------诊断信息------------------------------------------------

    /**
     * 初始化诊断信息
     */
    private void setDiagnosisTcv() {
        // Keeps the detail's diagnosis list for checkFromDataVerify.
        diagListTmp = detailRes.getDiagnosis();
        if (!InputValidator.isListEmpty(diagListTmp)) {
            // Keyed by ICD name in insertion order, all unselected. Two diagnoses with the same
            // name collapse into one tag, and the count shown is then 1.
            LinkedHashMap<String, Boolean> ma = new LinkedHashMap<>();
            for (PrescriptionDiagnosisListRes cons : diagListTmp) {
                ma.put(cons.getIcdName(), false);
            }
            diagnosisTcv.setTags(ma);
            // The hint is formatted with the tag count and 5; three diagnoses give the arguments 3
            // and 5.
            diagnosisHintTxt.getContentView().setText(getString(R.string.wellebex_referral_out_report_hint, ma.size(), 5));
            diagnosisTcv.setVisibility(View.VISIBLE);
            diagnosisHintText.setVisibility(View.GONE);
        } else {
            diagnosisHintTxt.getContentView().setText(getString(R.string.wellebex_referral_out_report_hint, 0, 5));
            diagnosisTcv.setVisibility(View.GONE);
            diagnosisHintText.setVisibility(View.VISIBLE);
            // With no diagnoses and a read-only ticket, the whole section is hidden.
            if (!isCanEdit) {
                diagnosisContainer.setVisibility(View.GONE);
            }

        }
    }


    /**
     * 校验必须字段
     */
    private boolean checkFromDataVerify() {
        //检查会诊目的
        String targetStr = consultTargetText.getText().toString().trim();
        // Checks run in a fixed order and stop at the first failure with its own toast: purpose,
        // diagnoses, condition or images, then validity.
        if (TextUtils.isEmpty(targetStr)) {
            ToastHelper.show(GroupConsultOutDetailActivity.this, R.string.wellebex_group_consult_target_empty_hint);
            return false;
        }
        //诊断信息
        if (InputValidator.isListEmpty(diagListTmp)) {
            ToastHelper.show(GroupConsultOutDetailActivity.this, R.string.wellebex_referral_diagnosis_empty_must_hint);
            return false;
        }
        //检查病情描述和医疗报告至少填一个
        String condition = conditionTxt.getText().toString().trim();
        List<ReferralTicketRes> ticketList = ReferralRequestBuilder.getInstance().getTickets();
        // Condition text and images are alternatives: an empty condition passes when the builder
        // holds at least one ticket.
        if (TextUtils.isEmpty(condition) && InputValidator.isListEmpty(ticketList)) {
            ToastHelper.show(GroupConsultOutDetailActivity.this, R.string.wellebex_referral_up_condition_empty_hint);
            return false;
        }
        //有效期间
        if (TextUtils.isEmpty(validity)) {
            ToastHelper.show(GroupConsultOutDetailActivity.this, R.string.wellebex_group_consult_valid_date_empty_hint);
            return false;
        }
        return true;
    }

    /**
     * 设置图片
     */
    private void setImageAdapter() {
        // Editable tickets allow up to 12 cells; read-only ones show exactly the existing records.
        int showCount = isCanEdit ? 12 : detailRes.getMedicalRecords().size();
        imageAdapter = new ReferralImageAdapter(this, detailRes.getMedicalRecords(), showCount);
        medicalRecordGridView.setAdapter(imageAdapter);
        medicalRecordGridView.setOnItemClickListener(itemClickListener);
        if (isCanEdit) {
            // Long-press deletion is offered only for editable tickets.
            medicalRecordGridView.setOnItemLongClickListener(itemLongClickListener);
        } else if (InputValidator.isListEmpty(detailRes.getMedicalRecords())) {
            // A read-only ticket with no records hides the section.
            medReportContainer.setVisibility(View.GONE);
        }
        // Seeds the shared builder with the server records, so validation and the next batch save
        // include them.
        ReferralRequestBuilder.getInstance().setTickets(detailRes.getMedicalRecords());
    }

    /**
     * 选择有效期间
     */
    private void setExpireTime() {
        // Each key/value pair parsed from the expiry text becomes one radio option, with the key
        // as code and the value as label.
        List<SysParamEntity> paramList = new ArrayList<>();
        Map<String, String> timeMap = CommonUtils.parseStringToMap(expireTimeString);
        for (Map.Entry<String, String> m : timeMap.entrySet()) {
            SysParamEntity entity = new SysParamEntity();
            entity.setEnumCode(m.getKey());
            entity.setEnumText(m.getValue());
            paramList.add(entity);
        }
        expiryDateRadioGroup.setDataList(paramList);
        expiryDateRadioGroup.setNeedMore(true);
        expiryDateRadioGroup.setRadioButtonListener(new CustomRadioGroupView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(SysParamEntity entity) {
                // Only a selection delivered through this listener sets validity.
                validity = entity.getEnumCode();
            }
        });
        // Preselects the ticket's stored validity, then redraws the group.
        expiryDateRadioGroup.setInitValue(detailRes.getValidity());
        expiryDateRadioGroup.updateView();
    }


    /**
     * 初始化fragment
     *
     * @param containerViewId
     * @param classNameResId
     */
    private void initFragment(int containerViewId, int classNameResId) {
        try {
            // The fragment class name comes from a string resource and is instantiated by
            // reflection; any failure lands in the catch block.
            String className = getResources().getString(classNameResId);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = (Fragment) Class.forName(className).newInstance();
            Bundle intentBundle = new Bundle();
            // The fragment is told whether the ticket is ongoing, and gets ctId under the key rtId
            // and source 2001.
            boolean isProcess = detailRes.getStatus() == GroupConsultEnums.OutStatus.ONGOING.getCode();
            intentBundle.putBoolean("isProcess", isProcess);
            intentBundle.putLong("rtId", ctId);
            intentBundle.putInt("source", 2001);
            fragment.setArguments(intentBundle);
            // A fragment just created by newInstance is not yet added, so replace runs, swapping
            // out any fragment from an earlier load.
            if (fragment.isAdded()) {

                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.replace(containerViewId, fragment);
            }
            // Commits even after the activity saved its state, avoiding IllegalStateException;
            // such a commit can be lost on restore.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            // Reflection or transaction errors are only logged, and the page stays without the
            // dynamic list.
            AppManager.getInstance().getLogger().logException(e);
        }
    }

    /**
     * 保存图片到服务端
     */
    private void saveImageHttp() {
        // Builds the request from the tickets the builder holds for this ctId.
        final JSONObject jsonParam = ReferralRequestBuilder.getInstance().buildCtJson(ctId);
        ReferralRequest.fetchReferralTicket(this, jsonParam, new IHttpRequestListener<ReferralTicketRes>() {
            @Override
            public void onSuccess(ReferralTicketRes result, List<ReferralTicketRes> list, String message) {
                // The progress dialog from addPhoto is closed here on both outcomes. On success
                // the returned list's ids are merged into the builder; deleteImageHttp later sends
                // a ticket's ctrId.
                cancelProgressDialog();
                //更新上传后的报告id
                ReferralRequestBuilder.getInstance().mergeCtrIds(list);

            }

            @Override
            public void onFail(String errMsg, String errCode) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * 删除服务端图片
     *
     * @param ticket
     */
    private void deleteImageHttp(final ReferralTicketRes ticket) {
        // Sends the ticket id and ctrId to the server. Any success removes the image locally;
        // failure leaves the grid unchanged.
        showProgressDialog(this);
        ReferralRequest.checkConsultDoctorState(GroupConsultOutDetailActivity.this, ctId, ticket.getCtrId(), new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result, List<Boolean> list, String message) {
                cancelProgressDialog();
                updataImageList(ticket, false);
            }

            @Override
            public void onFail(String errMsg, String errCode) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * 更新图片列表
     *
     * @param isAdd
     */
    private void updataImageList(ReferralTicketRes ticket, boolean isAdd) {
        // Only medical-record tickets change the grid and the builder; other resource types are
        // ignored.
        if (ticket.getResType() == ReferralEnums.ReportType.MED.getCode()) {    //医疗资料
            if (isAdd) {
                imageAdapter.addItem(ticket);
            } else {
                imageAdapter.removeItem(ticket);
            }
            // The adapter is refreshed, then the builder is updated, so checkFromDataVerify and
            // saveImageHttp see the same list as the grid.
            imageAdapter.notifyDataSetChanged();
            //处理选择的报告资料
            ReferralRequestBuilder.getInstance().updateTickets(ticket, isAdd);
        }
    }

    /**
     * 提交申请单生成订单
     */
    private void saveOrderInfoHttp() {
        showProgressDialog(this);
        // Creates the order with the chosen validity. Success opens the submit-over page with the
        // order and closes this one; failure only hides the dialog.
        ReferralRequest.fetchOrderTicket(GroupConsultOutDetailActivity.this, ctId, validity, new IHttpRequestListener<OrderTicketRes>() {
            @Override
            public void onSuccess(OrderTicketRes result, List<OrderTicketRes> list, String message) {
                cancelProgressDialog();
                RequestParams2 params = new RequestParams2();
                params.put("source", 2001);
                params.put("orderTicket", result);
                openNewActivity(ReferralActionContants.ACTION_REFERRAL_SUBMIT_OVER.val(), params);
                finish();
            }

            @Override
            public void onFail(String errMsg, String errCode) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * 收到聊天监听系统退出登录广播操作
     */
    @Override
    public void onUserLogout() {
        // Logout closes the page, which also posts the dynamic-refresh event through finish.
        finish();
    }

    @Override
    public void onUserLogin() {

    }

    /**
     * EventBus delivers this on the main thread. A flag with second set reloads the detail;
     * otherwise third set closes the page; other flags do nothing.
     */
    public void onEventMainThread(FlagSet flag) {
        if (flag.getSecond()) {
            getConsultOutDetailHttp();
        } else if (flag.getThird()) {
            finish();
        }
    }

    /**
     * 处理类型返回码
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the system permission result to PermissionUtils along with mPermissionGrant.
        PermissionUtils.handleRequestResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }

    /**
     * 请求相机权限
     */
    public void showCameraPermission() {
        // Requests camera permission with code 1103, the only code that mPermissionGrant acts on.
        PermissionUtils.requestPermissions(this,
                1103,
                mPermissionGrant,
                PermissionUtils.PermissionEnums.PERMISSION_CAMERA);
    }
}
