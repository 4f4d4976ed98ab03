/*
 * Loads one incoming referral by rtId and rrId and shows it, with the available actions depending
 * on its status. loadDetail fetches the record into detailRes. setViewData then fills the views
 * and, only while the request is in PROCESS, enables the accept and refuse menu, patient editing
 * and forwarding. Those actions open other screens with source 1003 or 1009. Any status-changed,
 * refuse, patient-info, refresh or form event received on the bus reloads the detail. The message
 * and phone entries reach the referring doctor by chat, call-back or video. The bus and
 * user-status registrations made in initLayout are undone in onDestroy.
 */
package com.wellebex.referral.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.enums.VideoEnums;
import com.wellebex.bridge.event.ReferralPatInfoEvent;
import com.wellebex.bridge.event.ReferralRefreshEvent;
import com.wellebex.bridge.event.ReferralRefuseEvent;
import com.wellebex.bridge.event.ReferralStatusChangedEvent;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.ReferralRequest2;
import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.bridge.response.referral.ReferralDetailRes;
import com.wellebex.bridge.utils.ChatPhoneUtils;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.json.RequestParams2;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.referral.R;
import com.wellebex.referral.contact.ReferralContactLoader;
import com.wellebex.referral.dialog.ReferralContactDialog;
import com.wellebex.referral.entity.ReferralContactEntity;
import com.wellebex.referral.enums.ReferralEnums;
import com.wellebex.referral.event.ReferralForm;
import com.wellebex.ui.tageditview.TagCloudEditView;

import java.util.LinkedHashMap;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 转诊转入详情（70010/180，rtId + rrId，由转入列表和推送打开）：待处理时可接收、拒绝、修改患者信息或转发（1003）
 */
public class ReferralInDetailActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private TextView statusTxt;
    @InjectView
    private TextView referralIdTxt;
    @InjectView
    private TextView typeTxt;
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
    private TextView conditionTxt;
    @InjectView
    private TextView reasonContentTxt;
    @InjectView
    private CustomDetailInfoView forwardReferralCDI;
    @InjectView
    private LinearLayout instructionContainer;
    @InjectView
    private TextView instructionTxt;
    @InjectView
    private CustomDetailInfoView validTxt;
    @InjectView
    private LinearLayout messageContainer;
    @InjectView
    private LinearLayout telContainer;

    private Long rtId;
    private Long rrId;
    private ReferralDetailRes detailRes;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_referral_in_detail_a1;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        // From here on, events posted on the default bus reach the onEventMainThread methods below
        // until onDestroy unregisters.
        EventBus.getDefault().register(this);
        initWholeView();
        Intent intent = getIntent();
        // When the extra is absent, getLongExtra returns the -666 default, and that value is sent
        // to the server as is.
        rtId = intent.getLongExtra("rtId", -666L);
        rrId = intent.getLongExtra("rrId", -666L);
        loadDetail();
    }

    private void loadDetail() {
        startProgress();
        // Every call, whether the first load, a retry or an event-driven reload, shows progress
        // and replaces detailRes with the new result.
        ReferralRequest2.loadReferralDetailByRecord(this, rtId, rrId, new IHttpRequestTimeListener<ReferralDetailRes>() {
            @Override
            public void onSuccess(ReferralDetailRes res, List<ReferralDetailRes> list, String code, String msg, String version) {
                endProgress();
                detailRes = res;
                // A success without a record sets detailRes to null and shows the empty view
                // instead of the data.
                if (res == null) {
                    setViewByStatus(EMPTY_VIEW);
                } else {
                    setViewByStatus(SUCCESS_VIEW);
                    setViewData();
                }
            }

            @Override
            public void onFail(String code, String msg) {
                endProgress();
                // The failure view becomes a retry button that runs this same load again.
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        loadDetail();
                    }
                });
            }
        });
    }

    private void setViewData() {
        // Each label is a resource prefix joined with the server text by string concatenation, so
        // a null description is shown as "null".
        statusTxt.setText(getString(R.string.wellebex_referral_status_hint) + detailRes.getReqStatusDesc());
        referralIdTxt.setText(getString(R.string.wellebex_referral_rtid_hint) + detailRes.getRtNo());
        Integer type = detailRes.getReferralType();
        // A missing type leaves the label blank rather than looking it up.
        typeTxt.setText(type == null ? "" : BridgeContants.ReferralType.getReferralType(type).getName());
        fromHosText.setText(detailRes.getToSummary());
        patNameTxt.setText(detailRes.getPatName());
        patSexTxt.setText(detailRes.getPatSex() == null ? "" : CommonUtils.genderToText(detailRes.getPatSex()));
        patAgeTxt.setText(detailRes.getPatAgeDesc());
        // Insertion order is kept, so diagnoses appear in server order; a repeated ICD name
        // collapses into one tag. Each tag is added with false.
        LinkedHashMap<String, Boolean> tags = new LinkedHashMap<>();
        if (!InputValidator.isListEmpty(detailRes.getDiagnosis())) {
            for (PrescriptionDiagnosisListRes diagnosis : detailRes.getDiagnosis()) {
                tags.put(diagnosis.getIcdName(), false);
            }
        }
        diagnosisTcv.setTags(tags);
        // Checking for null first avoids unboxing a missing type.
        boolean down = type != null && type == BridgeContants.ReferralType.DOWN.getValue();
        // Downward referrals show the treatment summary; all other types show the condition
        // description.
        conditionTxt.setText(down ? detailRes.getTreatSummary() : detailRes.getConditionDesc());
        reasonContentTxt.setText(detailRes.getReferralReasonDesc());
        instructionTxt.setText(detailRes.getRemark());
        instructionContainer.setVisibility(StringUtils.isEmpty(detailRes.getRemark()) ? View.GONE : View.VISIBLE);

        // only a referral waiting for this doctor can be answered, edited or forwarded
        boolean waiting = detailRes.getReqStatus() != null && detailRes.getReqStatus() == ReferralEnums.ReqStatus.PROCESS.getCode();
        // waiting: the time left; else its state, as the out-detail shows it
        String validTime = detailRes.getReqStatusDesc();
        if (waiting && detailRes.getExpireTimeStamp() != null) {
            // Milliseconds left until expiry: an expiry two hours ahead gives 7,200,000, and an
            // expiry already past gives a negative value.
            validTime = CommonUtils.formatLeftTime(detailRes.getExpireTimeStamp() - System.currentTimeMillis());
        }
        validTxt.getContentView().setText(validTime);
        messageContainer.setOnClickListener(clickListener);
        telContainer.setOnClickListener(clickListener);
        // setViewData runs on every reload and inflateMenu adds items, so the menu is cleared
        // first. This also drops accept and refuse once the referral stops waiting.
        wellebexToolBar.getMenu().clear();
        forwardReferralCDI.setVisibility(waiting ? View.VISIBLE : View.GONE);
        // A null listener turns patient editing off for referrals that are no longer waiting.
        patInfoContainer.setOnClickListener(waiting ? clickListener : null);
        // Forward gets its listener in every case, but the user can only tap it while it is
        // visible, which requires waiting.
        forwardReferralCDI.setOnClickListener(clickListener);
        if (waiting) {
            wellebexToolBar.inflateMenu(R.menu.wellebex_menu_refuse_and_accept);
            wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
        }
    }

    private Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Both actions share source 1003 and the two record ids; only accept also carries the
            // referral type.
            RequestParams2 params = new RequestParams2();
            params.put("source", 1003);
            params.put("rtId", rtId);
            params.put("rrId", rrId);
            if (item.getItemId() == R.id.toolbarAcceptBtn) {
                params.put("referralType", detailRes.getReferralType());
                openNewActivity(ReferralActionContants.ACTION_REFERRAL_ACCEPT.val(), params);
            } else if (item.getItemId() == R.id.toolbarRefuseBtn) {
                openNewActivity(ReferralActionContants.ACTION_REFERRAL_REFUSE.val(), params);
            }
            return false;
        }
    };

    private SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View view) {
            // rtId goes to every target. The branches add what each target needs and match the
            // clicked view by identity.
            RequestParams2 params = new RequestParams2();
            params.put("rtId", rtId);
            if (view == patInfoContainer) {
                // The current patient values go along, including id card, phone, address, payment
                // type and insurance card, none of which this screen displays.
                params.put("source", 1003);
                params.put("patName", detailRes.getPatName());
                params.put("patIdCard", detailRes.getPatIdCardNo());
                params.put("patSex", detailRes.getPatSex());
                params.put("patAge", detailRes.getPatAge());
                params.put("patPhone", detailRes.getPatPhoneNo());
                params.put("patAddress", detailRes.getPatAddress());
                params.put("feeType", detailRes.getPatPayTypeDesc());
                params.put("medCard", detailRes.getMedInsCardNo());
                openNewActivity(ReferralActionContants.ACTION_REFERRAL_PAT_INFO.val(), params);
            } else if (view == forwardReferralCDI) {
                // forwarded to a doctor of this hospital: its sections, then their doctors (1009)
                params.put("source", 1009);
                params.put("rrId", rrId);
                params.put("referralType", detailRes.getReferralType());
                // These come from DocInfoManager rather than from detailRes.
                params.put("hosId", DocInfoManager.getInstance().getHosId());
                params.put("hosName", DocInfoManager.getInstance().getHosName());
                openNewActivity(ReferralActionContants.ACTION_REFERRAL_SECTION_LIST.val(), params);
            } else if (view == messageContainer) {
                // the chat with the referring doctor, as the out-detail opens it
                chatWithDoctor(null);
            } else if (view == telContainer) {
                // The dialog is headed by the referring doctor's name and lists contacts parsed
                // from an assets file named by a string resource; the chosen entry goes to
                // contactListener.
                new ReferralContactDialog(ReferralInDetailActivity.this, detailRes.getDocName(), ReferralContactLoader.loadContactsFromAssets(
                        ReferralInDetailActivity.this, getString(R.string.wellebex_referral_contact_json)), contactListener).show();
            }
        }
    };

    /** 电话: the server calls both doctors back; 视频: the chat with the referring doctor, sending a video call. */
    private ReferralContactDialog.ContactSelectListener contactListener = new ReferralContactDialog.ContactSelectListener() {
        @Override
        public void onContactSelected(int itemPosition, ReferralContactEntity contactEntity) {
            // Positions index the dialog's list; only 0 and 1 act, and any other position does
            // nothing.
            if (itemPosition == 0) {
                // The call-back names the referring doctor by createDocId, the same id the chat
                // uses.
                ChatPhoneUtils.sendChatPhoneRequest(ReferralInDetailActivity.this,
                        detailRes.getCreateDocId(), null, null, null, MessageClassType.MYDOC.getClassType());
            } else if (itemPosition == 1) {
                chatWithDoctor(VideoEnums.VideoSourceFlag.SEND.getCode());
            }
        }
    };

    /**
     * Shared by the message entry and the video choice; the flag is put into the params even when
     * it is null.
     */
    private void chatWithDoctor(Integer videoSourceFlag) {
        RequestParams2 params = new RequestParams2();
        params.put("docId", detailRes.getCreateDocId());
        params.put("isFromDocFrom", true);
        params.put("videoSourceFlag", videoSourceFlag);
        openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val(), params);
    }

    /** Accepted (ReferralAcceptActivity), refused, patient edited or forwarded: shown anew. */
    public void onEventMainThread(ReferralStatusChangedEvent event) {
        // Each of these handlers ignores the event's contents and refetches the whole record.
        loadDetail();
    }

    public void onEventMainThread(ReferralRefuseEvent event) {
        loadDetail();
    }

    public void onEventMainThread(ReferralPatInfoEvent event) {
        loadDetail();
    }

    public void onEventMainThread(ReferralRefreshEvent event) {
        loadDetail();
    }

    public void onEventMainThread(ReferralForm event) {
        loadDetail();
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        // Logging out closes the detail, and onDestroy then drops both registrations.
        finish();
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
