/*
 * Shows the details of one referral ticket and lets the doctor forward it to another doctor and
 * institution. initLayout registers for EventBus events, reads the ids and forwarding target from
 * the launching intent, strips the edit decorations from the form and then loads the ticket with
 * ReferralRequest2.loadReferralDetailByRecord. When the load succeeds, setViewData fills the
 * views, and dispatchReqStatus and dispatchReferralType choose the sections to show from the
 * request status and the referral type. While the request is in PROCESS status, the toolbar gets a
 * submit item that sends the forward request; on success the screen opens a result page, posts
 * ReferralForm and finishes. The listeners read the shared detailRes, and they are attached only
 * from setViewData and its helpers, after detailRes has been set to a non-null result.
 */
package com.wellebex.referral.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.adapter.ReferralImageAdapter;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.enums.VideoEnums;
import com.wellebex.bridge.event.ReferralRefreshEvent;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.ReferralRequest2;
import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.bridge.response.referral.ForwardReferralTicketRes;
import com.wellebex.bridge.response.referral.ReferralDetailRes;
import com.wellebex.bridge.response.referral.ReferralDocRes;
import com.wellebex.bridge.response.referral.ReferralTicketRes;
import com.wellebex.bridge.response.referral.ReferralTransfer;
import com.wellebex.bridge.utils.ChatPhoneUtils;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.bridge.view.CustomRadioGroupView;
import com.wellebex.bridge.view.ReferralImageGridView;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.app.AppManager;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.referral.R;
import com.wellebex.referral.contact.ReferralContactLoader;
import com.wellebex.referral.dialog.ReferralContactDialog;
import com.wellebex.referral.entity.ReferralContactEntity;
import com.wellebex.referral.enums.ReferralEnums;
import com.wellebex.referral.event.ReferralForm;
import com.wellebex.ui.tageditview.TagCloudEditView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 转诊转出详情页面
 */

public class ReferralTransferOutDetailActivity extends WellebexBaseActivity {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private TextView statusTxt;
    @InjectView
    private TextView referralIdTxt;
    @InjectView
    private TextView typeTxt;
    @InjectView
    private LinearLayout fromHosContainer;
    @InjectView
    private TextView fromHosText;
    @InjectView
    private LinearLayout patInfoContainer;
    @InjectView
    private TextView patNameTxt;
    @InjectView
    private TextView patSexTxt;
    @InjectView
    private TextView patAgeTxt;
    @InjectView
    private TagCloudEditView diagnosisTcv;
    @InjectView
    private LinearLayout diagnosisContainer;
    @InjectView
    private CustomDetailInfoView diagnosisHintTxt;
    @InjectView
    private ReferralImageGridView medicalRecordGridView;
    @InjectView
    private LinearLayout medReportContainer;
    @InjectView
    private TextView reasonContentTxt;
    @InjectView
    private CustomDetailInfoView conditionHintTxt;
    @InjectView
    private TextView conditionTxt;
    @InjectView
    private CustomDetailInfoView criticalLevelView;
    @InjectView
    private LinearLayout suggestMedicalLayout;
    @InjectView
    private TextView suggestMedicalText;
    @InjectView
    private CustomDetailInfoView suggestMedicalView;
    @InjectView
    private TextView instructionHintTxt;
    @InjectView
    private TextView instructionTxt;
    @InjectView
    private TextView instructionRightTxt;
    @InjectView
    private LinearLayout instructionContainer;
    @InjectView
    private LinearLayout agreeContainer;
    @InjectView
    private CustomDetailInfoView reasonTxt;
    @InjectView
    private CustomDetailInfoView validTxt;
    @InjectView
    private LinearLayout messageContainer;
    @InjectView
    private LinearLayout telContainer;
    @InjectView
    private LinearLayout inDetailContainer;
    @InjectView
    private CustomDetailInfoView agreeDateTxt;
    @InjectView
    private CustomDetailInfoView agreePhoneTxt;
    @InjectView
    private CustomDetailInfoView agreeDocTxt;
    @InjectView
    private LinearLayout refuseContainer;
    @InjectView
    private TextView refuseReasonDetailTxt;
    @InjectView
    private CustomDetailInfoView refuseReasonHintTxt;
    @InjectView
    private CustomRadioGroupView criticalLevelRadioGroup;
    @InjectView
    private LinearLayout expectReferenceContainer;
    @InjectView
    private TextView expectReferenceTxt;
    @InjectView
    private TextView expectMustTxt;
    @InjectView
    private LinearLayout tranferReferralReasonLL;
    @InjectView
    private TextView tranferReferralReasonTV;

    @InjectView
    private LinearLayout consultReceiptLayout; //会诊意见
    @InjectView
    private TextView consultOpinionText;
    @InjectView
    private TagCloudEditView consultDiagnosisTcv;

    private ReferralContactDialog contactDialog;
    private ReferralDetailRes detailRes;
    private ReferralDocRes docData;
    private ReferralTransfer referralTransfer;
    private Long rtId;
    private Long rrId;
    private boolean isProcess;
    private Long hosId;
    private Long sectId;
    private Long consSectId;
    private int sectType;
    private ActionMenuItemView toolbarAcceptBtn;


    /**
     * Opens the zoom screen for a tapped medical-record image. Only grid items whose tag is a
     * ReferralTicketRes are handled, and their resource URL is passed as "imageUrl"; taps on any
     * other item are ignored.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (!(view.getTag() instanceof ReferralTicketRes)) {
                return;
            }
            RequestParams2 requestParams = new RequestParams2();
            requestParams.put("imageUrl", ((ReferralTicketRes) view.getTag()).getResUrl());
            openNewActivity(BridgeContants.BridgeActionContants.ACTION_BRIDGE_IMAGE_ZOOM.val(), requestParams);
        }
    };

    /**
     * One shared listener for the detail rows. It tells the row apart by view identity, so each
     * row must be registered with this same instance, as setViewData and dispatchReqStatus do.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (view == fromHosContainer) {
                RequestParams2 requestParams = new RequestParams2();
                requestParams.put("docId", detailRes.getCreateDocId());
                requestParams.put("docName", detailRes.getDocName());
                openNewActivity(ReferralActionContants.ACTION_REFERRAL_DOCTOR_DETAIL.val(), requestParams);

            } else if (view == patInfoContainer) {
                RequestParams2 requestParams1 = new RequestParams2();
                // The value 1004 is also sent as "source" to the accept and refuse screens below.
                requestParams1.put("source", 1004);
                requestParams1.put("rtId", detailRes.getRtId());
                requestParams1.put("patName", detailRes.getPatName());
                requestParams1.put("patIdCard", detailRes.getPatIdCardNo());
                requestParams1.put("patSex", detailRes.getPatSex());
                requestParams1.put("patAge", detailRes.getPatAge());
                requestParams1.put("patPhone", detailRes.getPatPhoneNo());
                requestParams1.put("patAddress", detailRes.getPatAddress());
                requestParams1.put("feeType", detailRes.getPatPayTypeDesc());
                requestParams1.put("medCard", detailRes.getMedInsCardNo());
                openNewActivity(ReferralActionContants.ACTION_REFERRAL_PAT_INFO.val(), requestParams1);
            } else if (view == messageContainer) {
                // The null check comes first so that equals is never called on null. When the
                // ticket's creator id matches the id held by DocInfoManager, a toast is shown
                // instead of opening a chat.
                if (detailRes.getCreateDocId() != null && detailRes.getCreateDocId().equals(DocInfoManager.getInstance().getDocId())) {
                    ToastHelper.show(ReferralTransferOutDetailActivity.this, R.string.wellebex_referral_doc_contact_toast);
                    return;
                }
                RequestParams2 requestParams2 = new RequestParams2();
                requestParams2.put("docId", detailRes.getCreateDocId());
                requestParams2.put("isFromDocFrom", true);
                openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val(), requestParams2);

            } else if (view == telContainer) {
                // The contact list is read from the asset named by a string resource on each tap,
                // but it is only used the first time, when the dialog is created.
                List<ReferralContactEntity> contactEntityList = ReferralContactLoader.loadContactsFromAssets(ReferralTransferOutDetailActivity.this,
                        getString(R.string.wellebex_referral_contact_json));
                // The dialog is created lazily and reused. It keeps the doctor name and contact
                // list from the first tap, even if a later reload changes detailRes.
                if (contactDialog == null) {
                    contactDialog = new ReferralContactDialog(ReferralTransferOutDetailActivity.this, detailRes.getDocName(),
                            contactEntityList, contactItemClickListener);
                }
                // Guards against a second show call while the dialog is already visible.
                if (!contactDialog.isShowing()) {
                    contactDialog.show();
                }
            } else if (view == agreeContainer) {

                // Forwards the receiving side's admission details, as stored in detailRes, to the
                // accept screen for display.
                RequestParams2 requestParams2 = new RequestParams2();
                requestParams2.put("source", 1004);
                requestParams2.put("rcptAdmissionDate", detailRes.getRcptAdmissionDate());
                requestParams2.put("rcptRegistrationPlace", detailRes.getRcptRegistrationPlace());
                requestParams2.put("rcptAttendingDocName", detailRes.getRcptAttendingDocName());
                requestParams2.put("rcptContacts", detailRes.getRcptContacts());
                requestParams2.put("rcptContactsPhoneNo", detailRes.getRcptContactsPhoneNo());
                requestParams2.put("rcptTips", detailRes.getRcptTips());
                requestParams2.put("rcptAgreement", detailRes.getRcptAgreement());
                requestParams2.put("referralType", detailRes.getReferralType());
                openNewActivity(ReferralActionContants.ACTION_REFERRAL_ACCEPT.val(), requestParams2);

            } else if (view == refuseContainer) {
                RequestParams2 requestParams2 = new RequestParams2();
                requestParams2.put("source", 1004);
                requestParams2.put("refuseReason", detailRes.getRefuseReasonDesc());
                requestParams2.put("otherReason", detailRes.getOtherReason());
                openNewActivity(ReferralActionContants.ACTION_REFERRAL_REFUSE.val(), requestParams2);

            } else if (view == consultReceiptLayout) {
                // The opinion row is shown only for CONSULT_SUCCESS. A tap does nothing when the
                // response carries no opinion object.
                if (detailRes.getConsOpinion() == null) {
                    return;
                }

                Intent intent = new Intent(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_OPINION_REPORT.val());
                // Setting the package limits this action intent to activities inside the current
                // app.
                intent.setPackage(getPackageName());
                intent.putExtra("opinionReportType", 1);
                intent.putExtra("opinionContent", detailRes.getConsOpinion().getOpinion());
                // The extra API takes an ArrayList, so the diagnosis list is cast to the raw
                // ArrayList type before it is passed.
                intent.putParcelableArrayListExtra("diagnosisList", (ArrayList) detailRes.getConsOpinion().getConsDiagnosis());
                startActivity(intent);
            }
        }
    };

    /**
     * Handles a choice made in the contact dialog. Position 0 sends a phone-call request to the
     * ticket's creator, and position 1 opens the doctor chat with the video source flag SEND. Any
     * other position does nothing.
     */
    private ReferralContactDialog.ContactSelectListener
            contactItemClickListener = new ReferralContactDialog.ContactSelectListener() {

        @Override
        public void onContactSelected(int itemPosition, ReferralContactEntity contactEntity) {

            // Uses the same self-contact check as the message row, so the creator cannot call or
            // video-chat with themselves.
            if (detailRes.getCreateDocId() != null && detailRes.getCreateDocId().equals(DocInfoManager.getInstance().getDocId())) {
                ToastHelper.show(ReferralTransferOutDetailActivity.this, R.string.wellebex_referral_doc_contact_toast);
                return;
            }
            if (itemPosition == 0) {
                ChatPhoneUtils.sendChatPhoneRequest(ReferralTransferOutDetailActivity.this,
                        detailRes.getCreateDocId(), null, null, null, MessageClassType.MYDOC.getClassType());
            } else if (itemPosition == 1) {
                RequestParams2 requestParams2 = new RequestParams2();
                requestParams2.put("docId", detailRes.getCreateDocId());
                requestParams2.put("isFromDocFrom", true);
                requestParams2.put("videoSourceFlag", VideoEnums.VideoSourceFlag.SEND.getCode());
                openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val(), requestParams2);
            }
        }
    };

    /**
     * Inflates the submit menu and wires it to the forward request. dispatchReqStatus calls this
     * only for PROCESS tickets, after it has cleared the menu, so a reload does not add a second
     * submit item.
     */
    private void addBarMenu() {
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_submit);
        toolbarAcceptBtn = (ActionMenuItemView) wellebexToolBar.findViewById(R.id.toolbarSubmitBtn);
        wellebexToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.toolbarSubmitBtn) {

                    //接受医生
                    RequestParams2 requestParams1 = new RequestParams2();
                    // docData comes from the "docReferralTransfer" intent extra, and only its
                    // doctor id is sent.
                    requestParams1.put("docId", docData.getDocId());

                    //接受机构
                    RequestParams2 forwardToParams = new RequestParams2();
                    forwardToParams.put("toDoc", requestParams1);
                    forwardToParams.put("hosId", hosId);
                    // -666 is the default used by getBundleData when an extra is absent. For
                    // example, a launch without "sectId" gives -666, which is sent here as null.
                    // hosId gets no such mapping and is sent as it stands.
                    forwardToParams.put("sectId", sectId == -666l ? null : sectId);
                    forwardToParams.put("consSectId", consSectId == -666l ? null : consSectId);

                    //单据信息
                    RequestParams2 requestParams = new RequestParams2();
                    requestParams.put("rtId", rtId);
                    requestParams.put("rrId", rrId);
                    // Sends whatever text the reason row shows now, which onActivityResult updates
                    // after the edit screen returns.
                    requestParams.put("forwardReason", tranferReferralReasonTV.getText());
                    requestParams.put("forwardTo", forwardToParams);

                    //转诊转出操作
                    submitForwardReferralRes(requestParams);
                }
                // Returns false for every item, including the submit item that has already been
                // handled.
                return false;
            }
        });

    }

    /**
     * Sets the form to read-only display. It shows the forward-reason row, hides the
     * critical-level radio group and treatment suggestion, and removes the compound drawables from
     * titles and contents. It runs before the network load, so the views are ready when the data
     * arrives.
     */
    private void initViewData() {
        tranferReferralReasonLL.setVisibility(View.VISIBLE);
        criticalLevelRadioGroup.setVisibility(View.GONE);
        suggestMedicalLayout.setVisibility(View.GONE);
        criticalLevelView.getTitleView().setCompoundDrawables(null, null, null, null);
        diagnosisHintTxt.getTitleView().setCompoundDrawables(null, null, null, null);
        diagnosisHintTxt.getContentView().setCompoundDrawables(null, null, null, null);
        patAgeTxt.setCompoundDrawables(null, null, null, null);
        conditionHintTxt.getTitleView().setCompoundDrawables(null, null, null, null);
        conditionHintTxt.getContentView().setCompoundDrawables(null, null, null, null);
        reasonTxt.getTitleView().setCompoundDrawables(null, null, null, null);
        reasonTxt.getContentView().setCompoundDrawables(null, null, null, null);
        validTxt.getTitleView().setCompoundDrawables(null, null, null, null);
    }

    /**
     * Reads the launch parameters into fields. Absent long extras become -666 and sectType
     * defaults to 1. It returns false only when there is no intent, and then initLayout stops
     * before any loading.
     */
    private boolean getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            sectType = intent.getIntExtra("sectType", 1);
            rtId = intent.getLongExtra("rtId", -666l);
            rrId = intent.getLongExtra("rrId", -666l);
            docData = intent.getParcelableExtra("docReferralTransfer");
            hosId = intent.getLongExtra("hosId", -666l);
            sectId = intent.getLongExtra("sectId", -666l);
            consSectId = intent.getLongExtra("consSectId", -666l);
            return true;
        }
        return false;
    }

    /**
     * Loads the ticket for rtId and rrId and switches the page state. A null result shows the
     * empty view, a non-null result shows the content and fills it, and a failure shows the fail
     * view, where a tap calls this method again to retry.
     */
    private void getReferralInDetailRes() {
        startProgress();
        ReferralRequest2.loadReferralDetailByRecord(this, rtId, rrId, new IHttpRequestTimeListener<ReferralDetailRes>() {
            @Override
            public void onSuccess(ReferralDetailRes result, List<ReferralDetailRes> lists, String code, String msg, String version) {
                endProgress();
                // detailRes is replaced on every successful load, including a refresh triggered by
                // ReferralRefreshEvent, so the views are rebuilt from the newest data.
                detailRes = result;
                if (detailRes == null) {
                    setViewByStatus(EMPTY_VIEW);
                } else {
                    setViewByStatus(SUCCESS_VIEW);
                    setViewData();
                }
            }

            @Override
            public void onFail(String code, String msg) {

                endProgress();
                setViewByStatus(FAIL_VIEW).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getReferralInDetailRes();
                    }
                });
            }
        });
    }

    /**
     * Fills every section from detailRes and attaches the row listeners. It must run only after
     * detailRes is non-null, because it dereferences it throughout.
     */
    private void setViewData() {

        // The status line is left empty when there is no status description, so the hint prefix
        // never appears alone.
        String status = (!StringUtils.isEmpty(detailRes.getReqStatusDesc())) ?
                (getString(R.string.wellebex_referral_status_hint) + detailRes.getReqStatusDesc()) :
                ("");
        statusTxt.setText(status);

        String referralId = detailRes.getRtNo() != null ? (getString(R.string.wellebex_referral_rtid_hint) + detailRes.getRtNo()) : ("");
        referralIdTxt.setText(referralId);

        // The status dispatch must run before the valid-time block below, because it sets
        // isProcess.
        dispatchReqStatus();

        dispatchReferralType();

        fromHosContainer.setOnClickListener(clickListener);
        fromHosText.setText(detailRes.getToSummary());

        patInfoContainer.setOnClickListener(clickListener);
        patNameTxt.setText(detailRes.getPatName());
        patSexTxt.setText(CommonUtils.genderToText(detailRes.getPatSex()));
        patAgeTxt.setText(detailRes.getPatAgeDesc());

        // count stays 0 when there are no diagnoses, and the diagnosis section is hidden in that
        // case.
        int count = 0;
        if (!InputValidator.isListEmpty(detailRes.getDiagnosis())) {
            count = detailRes.getDiagnosis().size();
            // A LinkedHashMap keeps the diagnoses in server order, but repeated ICD names collapse
            // into one key. For example, three diagnoses with one name repeated give two tags,
            // while count is still 3.
            LinkedHashMap<String, Boolean> diagnosisTagList = new LinkedHashMap<>();
            for (PrescriptionDiagnosisListRes diagnosisRes : detailRes.getDiagnosis()) {
                diagnosisTagList.put(diagnosisRes.getIcdName(), false);
            }
            diagnosisTcv.setTags(diagnosisTagList);
        } else {
            diagnosisContainer.setVisibility(View.GONE);
        }
        // The hint is formatted with the diagnosis count and the constant 5, for example (2, 5)
        // when there are two diagnoses.
        diagnosisHintTxt.getContentView().setText(getString(R.string.wellebex_referral_in_diagnosis_hint, count, 5));

        setImageAdapter();

        reasonContentTxt.setText(detailRes.getReferralReasonDesc());
        reasonContentTxt.setVisibility(View.VISIBLE);

        instructionHintTxt.setVisibility(View.GONE);
        instructionRightTxt.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(detailRes.getRemark())) {
            instructionTxt.setText(detailRes.getRemark());
        } else {
            instructionContainer.setVisibility(View.GONE);
        }
        // By default the status description is shown. While the ticket is processing and has an
        // expiry, the remaining milliseconds are formatted instead. For example, an expiry 90000
        // ms away passes 90000 to formatLeftTime, and an expiry already past gives a negative
        // difference.
        String validTime = detailRes.getReqStatusDesc();
        if (isProcess && detailRes.getExpireTimeStamp() != null) {
            validTime = CommonUtils.formatLeftTime(detailRes.getExpireTimeStamp() - System.currentTimeMillis());
        }
        validTxt.getContentView().setText(validTime);

        // The dynamic-list fragment is created again on each successful load, with the current
        // status and rtId.
        initFragment(R.id.dynamicContainer, R.string.wellebex_referral_detail_dynamic_list_fragment);
        messageContainer.setOnClickListener(clickListener);
        telContainer.setOnClickListener(clickListener);

        // Opens the shared edit screen with the current reason. Request code 23 must match the
        // check in onActivityResult.
        tranferReferralReasonLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestParams2 params = new RequestParams2();
                // Source 1009 and the title and hint resources are passed to the common edit
                // screen.
                params.put("source", 1009);
                params.put("editContent", tranferReferralReasonTV.getText());
                params.put("editTitle", getResources().getString(R.string.wellebex_forward_referral_reasion_edit_title));
                params.put("editHint", getResources().getString(R.string.wellebex_forward_referral_reasion_edit_content_hint));
                openNewActivityForResult(ReferralActionContants.ACTION_REFERRAL_COMMON_EDIT.val(),
                        23, params);
            }
        });
    }

    /**
     * Copies the edited forward reason back into the reason row. The result is taken only when it
     * is RESULT_OK, the request code is 23 and data is present.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 23 && data != null) {
            String str = data.getStringExtra("editContent");
            tranferReferralReasonTV.setText(str);
        }

    }

    /**
     * Sets the type label and the condition and level rows from the referral type. A null referral
     * type leaves these views unchanged.
     */
    private void dispatchReferralType() {
        if(detailRes.getReferralType()==null){
            return;
        }
        // The label has the form "<direction label>-<ticket type text>". Any type other than DOWN
        // or UP falls into the middle label.
        String ticketTypeStr = ReferralContactLoader.getTicketTypeText(this, detailRes.getTicketType());
        // Downward referrals show the treatment summary and illness stability. The treatment plan
        // row appears only when the plan text is non-empty.
        if (detailRes.getReferralType() == BridgeContants.ReferralType.DOWN.getValue()) {
            conditionHintTxt.getTitleView().setText(R.string.wellebex_referral_medical_summary_hint);
            conditionTxt.setText(detailRes.getTreatSummary());

            criticalLevelView.getTitleView().setText(R.string.wellebex_referral_medical_level_hint);
            criticalLevelView.getContentView().setText(detailRes.getIllStabilityDesc());

            if (!TextUtils.isEmpty(detailRes.getTreatPlan())) {
                suggestMedicalLayout.setVisibility(View.VISIBLE);
                suggestMedicalText.setText(detailRes.getTreatPlan());
            }
            typeTxt.setText(getString(R.string.wellebex_referral_down_hint) + "-" + ticketTypeStr);
        } else {
            // Non-downward referrals show the condition description and the criticality under
            // their own titles.
            if (detailRes.getReferralType() == BridgeContants.ReferralType.UP.getValue()) {
                typeTxt.setText(getString(R.string.wellebex_referral_up_hint) + "-" + ticketTypeStr);
            } else {
                typeTxt.setText(getString(R.string.wellebex_referral_middle_hint) + "-" + ticketTypeStr);
            }
            conditionHintTxt.getTitleView().setText(R.string.wellebex_referral_condition_hint);
            conditionTxt.setText(detailRes.getConditionDesc());

            criticalLevelView.getTitleView().setText(R.string.wellebex_referral_critical_level_hint);
            criticalLevelView.getContentView().setText(detailRes.getCriticalityDesc());
        }
    }

    /**
     * Resets the toolbar menu and isProcess, then shows the section for the current status.
     * PROCESS adds the submit menu, SUCCESS shows the acceptance summary, and CONSULT_SUCCESS
     * shows the consultation opinion. Other statuses show none of these sections.
     */
    private void dispatchReqStatus() {
        // Clearing the menu first keeps a reload from leaving a submit item on a ticket that is no
        // longer in process.
        wellebexToolBar.getMenu().clear();
        isProcess = false;
        if (detailRes.getReqStatus() == ReferralEnums.ReqStatus.PROCESS.getCode()) {
            addBarMenu();
            isProcess = true;
        } else if (detailRes.getReqStatus() == ReferralEnums.ReqStatus.SUCCESS.getCode()) {
            agreeContainer.setVisibility(View.VISIBLE);
            agreeContainer.setOnClickListener(clickListener);
            // The summary shows the admission date, contact phone and contact name. A tap on it
            // opens the full acceptance screen through clickListener.
            agreeDateTxt.getContentView().setText(CommonUtils.formatDateTime(detailRes.getRcptAdmissionDate()));
            agreePhoneTxt.getContentView().setText(detailRes.getRcptContactsPhoneNo());
            agreeDocTxt.getContentView().setText(detailRes.getRcptContacts());
        } else if (detailRes.getReqStatus() == ReferralEnums.ReqStatus.CONSULT_SUCCESS.getCode()) {//会诊意见
            consultReceiptLayout.setVisibility(View.VISIBLE);
            consultReceiptLayout.setOnClickListener(clickListener);
            // The opinion row is made visible and clickable even when there is no opinion object.
            // In that case it stays blank, and clickListener ignores taps on it.
            if (detailRes.getConsOpinion() != null) {

                consultOpinionText.setText(detailRes.getConsOpinion().getOpinion());
                if (!InputValidator.isListEmpty(detailRes.getConsOpinion().getConsDiagnosis())) {
                    LinkedHashMap<String, Boolean> diagnosisTagList = new LinkedHashMap<>();
                    for (PrescriptionDiagnosisListRes diagnosisRes : detailRes.getConsOpinion().getConsDiagnosis()) {
                        diagnosisTagList.put(diagnosisRes.getIcdName(), false);
                    }
                    consultDiagnosisTcv.setTags(diagnosisTagList);
                }
            }
        }
    }

    /**
     * Shows the medical-record grid only when records exist. The adapter gets the full list size
     * as its item count, and each item's tag feeds itemClickListener.
     */
    private void setImageAdapter() {
        if (InputValidator.isListEmpty(detailRes.getMedicalRecords())) {
            medReportContainer.setVisibility(View.GONE);
        } else {
            medReportContainer.setVisibility(View.VISIBLE);
            ReferralImageAdapter adapter = new ReferralImageAdapter(this, detailRes.getMedicalRecords(), detailRes.getMedicalRecords().size());
            medicalRecordGridView.setAdapter(adapter);
            medicalRecordGridView.setOnItemClickListener(itemClickListener);
        }

    }

    /**
     * 初始化fragment
     */
    private void initFragment(int resId, int fragmentClassNameId) {
        // Builds the fragment by reflection from the class name stored in a string resource. Any
        // failure, such as a missing class or a failed cast, is logged and the page continues
        // without the fragment.
        try {
            String fragmentClassName = getResources().getString(fragmentClassNameId);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment fragment = (Fragment) Class.forName(fragmentClassName).newInstance();
            Bundle bundle = new Bundle();
            // The fragment gets its own PROCESS flag, computed from detailRes, and the ticket id.
            bundle.putBoolean("isProcess", detailRes.getReqStatus() == ReferralEnums.ReqStatus.PROCESS.getCode());
            bundle.putLong("rtId", rtId);
            fragment.setArguments(bundle);
            if (fragment.isAdded()) {
                fragmentTransaction.show(fragment);
            } else {
                // A fragment just created by reflection has not been added yet, so replace puts it
                // into the container in place of any fragment from an earlier load.
                fragmentTransaction.replace(resId, fragment);
            }
            // Commits while allowing state loss, because this can run from a network callback
            // after the activity state has been saved.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logException(e);
        }
    }

    /**
     * Registers for events before any loading, so a refresh event can reload the page. If the
     * intent yields no data, the page stops after the base view setup.
     */
    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        EventBus.getDefault().register(this);

        initWholeView();

        if (!getBundleData()) {
            return;
        }

        initViewData();

        getReferralInDetailRes();
    }

    /**
     * 转诊转出操作
     */
    private void submitForwardReferralRes(RequestParams2 requestParams) {
        // Sends the forward request built in addBarMenu. On success it opens the forward-success
        // screen with the ids and the returned number and times, posts ReferralForm for other
        // listeners, and finishes this screen. On failure it only ends the progress, and no
        // message is shown here.
        startProgress();
        ReferralRequest2.forwardReferralTicket(this, requestParams, new IHttpRequestListener<ForwardReferralTicketRes>() {
            @Override
            public void onSuccess(ForwardReferralTicketRes forwardReferralTicketRes, List<ForwardReferralTicketRes> list, String s) {
                RequestParams2 requestParams = new RequestParams2();
                requestParams.put("rtId", rtId);
                requestParams.put("rrId", rrId);
                requestParams.put("rtNo", forwardReferralTicketRes.getRtNo());
                requestParams.put("forwardTime", forwardReferralTicketRes.getForwardTime());
                requestParams.put("expireTime", forwardReferralTicketRes.getExpireTime());
                openNewActivity(ReferralActionContants.ACTION_REFERRAL_FORWARD_SUCESS.val(), requestParams);

                EventBus.getDefault().post(new ReferralForm());

                finish();

                endProgress();
            }

            @Override
            public void onFail(String errorCode, String errorMessage) {
                endProgress();
            }
        });
    }

    /**
     * greenrobot EventBus calls this method on the main thread for each ReferralRefreshEvent, and
     * it reloads the ticket so the views show its new state.
     */
    public void onEventMainThread(ReferralRefreshEvent event) {
        getReferralInDetailRes();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_referral_in_detail_a1;
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in initLayout, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
