/*
 * Shows a doctor's profile for referral and group consultation and lets the viewer contact that
 * doctor, refer a patient to them or add them to a group consultation. initLayout reads the
 * launching intent, sets up the toolbar and buttons, then loads the profile over the network. A
 * successful load stores the result in docData, which every action handler checks before doing
 * anything, so taps made before loading finishes are ignored. The screen closes itself when the
 * user logs out or when a FlagSet event with its third flag set arrives.
 */
package com.wellebex.referral.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.entity.PopMenuEntity;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.enums.VideoEnums;
import com.wellebex.bridge.event.FlagSet;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.ReferralRequestManager;
import com.wellebex.bridge.response.doctor.DocVoRes;
import com.wellebex.bridge.response.referral.ReferralDocDetailRes;
import com.wellebex.bridge.response.referral.ReferralDocRes;
import com.wellebex.bridge.response.referral.ReferralTransferInfo;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.ChatPhoneUtils;
import com.wellebex.bridge.view.PopMenuSpinner;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.referral.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 转诊会诊，医生主页
 */
public class ReferralDocDetailActivity extends WellebexBaseActivity implements IUserStatusListener {
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private LinearLayout docLlIntroductionMore;
    @InjectView
    private LinearLayout docLlInitiateReferral;
    @InjectView
    private TextView docMedlevelText;
    @InjectView
    private FrameLayout doctorDetailGroupView;
    @InjectView
    private LinearLayout docGroupConsultLayout;
    @InjectView
    private TextView docNameText;
    @InjectView
    private RoundedImageView docRoundImageHead;
    @InjectView
    private TextView docAuthIconText;
    @InjectView
    private LinearLayout docDetailBottomLayout;
    @InjectView
    private TextView docTvSkill;
    @InjectView
    private TextView docTvIntroduction;
    @InjectView
    private TextView docSectName;
    @InjectView
    private TextView docHosName;
    @InjectView
    private LinearLayout invateToConsultLL;
    @InjectView
    private TextView referralInText;
    @InjectView
    private TextView groupConsultInText;

    @InjectView
    private LinearLayout referralAndConsultLayout;


    @InjectView
    private RelativeLayout  referralOpinionPriceLayout;
    @InjectView
    private TextView referralOpinionPriceText;

    /**
     * Read from the "docId" extra, where -666L means the extra was missing. The same id is sent to
     * the detail request and to the chat and phone actions.
     */
    private Long docId;
    private String docName;
    /**
     * Hides the bottom action layout when false. Viewing one's own profile hides that layout even
     * when this is true.
     */
    private boolean showBottom = true;
    private ActionMenuItemView menuBtn;
    /**
     * When this is INVITE_DOC_TO_GROUP_CONS, only the invite button is shown. It is also passed
     * on, unchanged, when a group consultation is started.
     */
    private BizTypeEnums bizType;
    /**
     * ctId and ctrId are not used here; they are only forwarded to the group-consult start screen.
     * Both are -666L when their extras are absent.
     */
    private long ctId;
    private long ctrId;
    /**
     * Null until getDocDetailHttp succeeds. The contact, referral and group-consult handlers all
     * return early while it is null.
     */
    private ReferralDocDetailRes docData;

    /**
     * True when this screen was opened by a group-consult start screen, so the chosen doctor is
     * returned as a result rather than opening a new screen.
     */
    private boolean isGroupConsultStart;


    /**
     * Must run after getIntentData, because it reads showBottom and bizType.
     */
    private void initViewData(){
        imageOption = DisplayOptionsFactory.createOptions(R.drawable.wellebex_common_doc_default);

        // The menu has to be inflated before findViewById can find the contact button. That button
        // is later used as the popup anchor and is hidden on one's own profile.
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_contact);
        menuBtn = (ActionMenuItemView) wellebexToolBar.findViewById(R.id.toolbarContactBtn);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);

        docDetailBottomLayout.setVisibility(showBottom == true ? View.VISIBLE : View.GONE);

        // These two visibilities are opposites, so exactly one of the referral/consult row and the
        // invite button is shown.
        referralAndConsultLayout.setVisibility(BizTypeEnums.INVITE_DOC_TO_GROUP_CONS.equals(bizType) ? View.GONE : View.VISIBLE);
        invateToConsultLL.setVisibility(BizTypeEnums.INVITE_DOC_TO_GROUP_CONS.equals(bizType) ? View.VISIBLE : View.GONE);
    }

    private void initViewListener(){
        docLlIntroductionMore.setOnClickListener(viewClickListener);
        docLlInitiateReferral.setOnClickListener(viewClickListener);
        docGroupConsultLayout.setOnClickListener(viewClickListener);
        invateToConsultLL.setOnClickListener(viewClickListener);
    }

    private DisplayImageOptions imageOption;
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.toolbarContactBtn) {
                showMenuPopupWindow(doctorDetailGroupView, menuBtn, 0, 0);
            }
            // Returning false leaves the click unhandled from the toolbar's point of view. The
            // popup is still shown.
            return false;
        }
    };

    /**
     * 显示联系菜单
     */
    private void showMenuPopupWindow(ViewGroup decorView, View anchorView, int scrollX, int scrollY) {
        PopMenuSpinner popMenuSpinner = new PopMenuSpinner(this);
        List<PopMenuEntity> popMenuEntityList = new ArrayList<PopMenuEntity>();
        // All three entries share id 0, so the selection handler tells them apart only by label
        // text. It compares against the same string resources, so changing a label keeps both
        // sides in step.
        popMenuEntityList.add(new PopMenuEntity(0, getString(R.string.wellebex_referral_message_hint), true));
        popMenuEntityList.add(new PopMenuEntity(0, getString(R.string.wellebex_referral_phone_hint), true));
        popMenuEntityList.add(new PopMenuEntity(0, getString(R.string.wellebex_referral_video_hint), true));

        popMenuSpinner.setDataList(popMenuEntityList);
        popMenuSpinner.setAttachView(decorView, anchorView);
        popMenuSpinner.setOnSelectedListener(new PopMenuSpinner.OnMenuItemSelectedListener() {
            @Override
            public void onItemSelected(PopMenuEntity popMenuEntity) {
                if (docData == null) {
                    return;
                }
                // 不能联系自己
                if (docData.getDocId() != null && docData.getDocId().equals(DocInfoManager.getInstance().getDocId())) {
                    ToastHelper.show(ReferralDocDetailActivity.this, R.string.wellebex_referral_doc_contact_toast);
                    return;
                }
                if (getString(R.string.wellebex_referral_message_hint).equalsIgnoreCase(popMenuEntity.getLogoName())) {
                    RequestParams2 params = new RequestParams2();
                    params.put("docId", docId);
                    params.put("isFromDocFrom", true);
                    openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val(), params);
                } else if (getString(R.string.wellebex_referral_phone_hint).equalsIgnoreCase(popMenuEntity.getLogoName())){
                    // The phone option goes through ChatPhoneUtils with the MYDOC class type, not
                    // through the chat screen.
                    ChatPhoneUtils.sendChatPhoneRequest(ReferralDocDetailActivity.this, docId, null, null,null, MessageClassType.MYDOC.getClassType());
                } else if (getString(R.string.wellebex_referral_video_hint).equalsIgnoreCase(popMenuEntity.getLogoName())) {
                    RequestParams2 params = new RequestParams2();
                    params.put("docId", docId);
                    params.put("isFromDocFrom", true);
                    // Video uses the same doctor chat action as messaging. The only difference is
                    // this extra, which marks the video as sent by this side.
                    params.put("videoSourceFlag", VideoEnums.VideoSourceFlag.SEND.getCode());
                    openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val(), params);
                }
            }
        });
        popMenuSpinner.setToolBarHeight(getToolBarHeight());
        popMenuSpinner.showPopupMenu(scrollX, scrollY, Gravity.TOP | Gravity.RIGHT);
    }

    private SafeClickListener viewClickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View v) {
            // 简介更多
            if (v == docLlIntroductionMore) {
                RequestParams2 params = new RequestParams2();
                // The description screen opens even before the profile has loaded; it just gets no
                // description.
                if (docData != null) {
                    params.put("description", docData.getResume());
                }
                openNewActivity(ReferralActionContants.ACTION_REFERRAL_DOCTOR_DESCRIPTION.val(), params);
            } else if (v == docLlInitiateReferral) {
                startReferral();
            } else if (v == docGroupConsultLayout || v == invateToConsultLL) {
                startGroupConsult();
            }
        }
    };

    private void startGroupConsult() {
        if (docData == null) {
            return;
        }
        // A null or zero enableConsult is treated as disabled, so the doctor cannot be added.
        if (docData.getEnableConsult() == null || docData.getEnableConsult() == 0) {
            ToastHelper.show(ReferralDocDetailActivity.this, R.string.wellebex_consult_enable_false_hint);
            return;
        }
        // 发起会诊
        ArrayList<DocVoRes> docRes = new ArrayList<DocVoRes>();
        DocVoRes docVoRes = new DocVoRes();
        docVoRes.setDocId(docData.getDocId());
        docVoRes.setDocName(docData.getDocName());
        docVoRes.setHeadPhoto(docData.getHeadPhoto());
        docVoRes.setMediLevelName(docData.getDocMidiLevel());
        docVoRes.setConFee(docData.getServiceFee());
        docVoRes.setHosId(docData.getHosId());
        docVoRes.setHosName(docData.getHosName());

        docVoRes.setChecked(true);
        docRes.add(docVoRes);

        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("doctorList", docRes);
        // Limiting the intent to this app's package keeps the implicit action from resolving to
        // another app.
        intent.setPackage(AppManager.getInstance().getApplication().getPackageName());
        if (isGroupConsultStart) {
            // When this screen was opened from a group-consult start screen, it hands the doctor
            // back and closes instead of starting a second start screen.
            setResult(RESULT_OK, intent);
            finish();
        } else {
            intent.setAction(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_START.val());

            intent.putExtra("bizType", bizType);
            intent.putExtra("ctId", ctId);
            intent.putExtra("ctrId", ctrId);
            startActivity(intent);
        }
    }

    /**
     * 发起转诊
     */
    private void startReferral() {
        if (docData == null) {
            return;
        }
        // Referral to a doctor in the viewer's own hospital is refused before the enableReferral
        // check. So a same-hospital doctor with referral disabled shows the local-hospital
        // message, not the disabled one.
        if (docData.getHosId() != null && docData.getHosId().equals(DocInfoManager.getInstance().getHosId())) {
            ToastHelper.show(ReferralDocDetailActivity.this, R.string.wellebex_referral_doc_referral_local_toast);
            return;
        }
        if (docData.getEnableReferral() == null || docData.getEnableReferral() == 0) {
            ToastHelper.show(ReferralDocDetailActivity.this, R.string.wellebex_referral_enable_false_hint);
            return;
        }
        // The referral selection screen gets one transfer entry holding this doctor's hospital and
        // department, with exactly one target doctor. hosCanEdit false keeps that hospital fixed
        // there.
        List<ReferralTransferInfo> transferInfoList = new ArrayList<ReferralTransferInfo>();
        ReferralTransferInfo transferInfo = new ReferralTransferInfo();
        transferInfo.setHosId(docData.getHosId());
        transferInfo.setHosName(docData.getHosName());
        transferInfo.setSectId(docData.getSectId());
        transferInfo.setSectName(docData.getSectName());
        List<ReferralDocRes> toDocList = new ArrayList<ReferralDocRes>();
        ReferralDocRes docRes = new ReferralDocRes();
        docRes.setDocId(docData.getDocId());
        docRes.setDocName(docData.getDocName());
        docRes.setDocMidiLevel(docData.getDocMidiLevel());
        toDocList.add(docRes);
        transferInfo.setToDocs(toDocList);
        transferInfoList.add(transferInfo);
        RequestParams2 params = new RequestParams2();
        params.put("showStep", true);
        params.put("transferList", transferInfoList);
        params.put("hosCanEdit", false);
        // referralType is sent only when the profile has one, so the selection screen's own
        // default applies otherwise.
        if (docData.getReferralType() != null) {
            params.put("referralType", docData.getReferralType());
        }
        openNewActivity(ReferralActionContants.ACTION_REFERRAL_SELECT.val(), params);
    }

    /**
     * 获得医生详情信息
     */
    public void getDocDetailHttp() {
        startProgress();
        // Both callbacks end the progress indicator first. A null response counts as empty, not
        // failed.
        ReferralRequestManager.loadReferralDocDetail(this, docId, new IHttpRequestListener<ReferralDocDetailRes>() {
            @Override
            public void onSuccess(ReferralDocDetailRes response, List<ReferralDocDetailRes> entityList, String jsonResult) {
                endProgress();
                if (response!=null){
                    setViewByStatus(WellebexBaseActivity.SUCCESS_VIEW);
                    // docData must be set before successOperation runs, because its last check
                    // reads docData rather than its argument.
                    docData = response;
                    successOperation(response);
                } else {
                    setViewByStatus(WellebexBaseActivity.EMPTY_VIEW);
                }
            }

            @Override
            public void onFail(String errorNo, String errorInfo) {
                endProgress();
                // Tapping the failure view starts the whole request again, including a new
                // progress indicator.
                setViewByStatus(WellebexBaseActivity.FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        getDocDetailHttp();
                    }
                });
            }
        });
    }

    private void successOperation(ReferralDocDetailRes response) {
        ImageLoader.getInstance().displayImage(response.getHeadPhoto(), docRoundImageHead, imageOption);
        // Empty or null text fields are shown as blank rather than left with the layout's default
        // text.
        docNameText.setText(!StringUtils.isEmpty(response.getDocName()) ? response.getDocName() : "");
        docMedlevelText.setText(!StringUtils.isEmpty(response.getDocMidiLevel()) ? response.getDocMidiLevel() : "");
        docSectName.setText(!StringUtils.isEmpty(response.getSectName()) ? response.getSectName() : "");
        docHosName.setText(!StringUtils.isEmpty(response.getHosName()) ? response.getHosName() : "");

        Drawable drawable = null;
        // Only a license status of exactly "Y" counts as authenticated; null or any other value
        // shows the not-authenticated text and icon. Both branches load an icon the same way:
        // through ContextCompat on API 21 and above, otherwise through Resources.getDrawable.
        if ("Y".equals(response.getLicenseStatus())) {
            docAuthIconText.setText(getString(R.string.wellebex_referral_authed_hint));
            if (Build.VERSION.SDK_INT >= 21) {
                drawable = ContextCompat.getDrawable(this, R.drawable.wellebex_doc_icon_authentication);
            } else {
                drawable = getResources().getDrawable(R.drawable.wellebex_doc_icon_authentication);
            }
        } else {
            docAuthIconText.setText(getString(R.string.wellebex_referral_authed_dis_hint));
            if (Build.VERSION.SDK_INT >= 21) {
                drawable = ContextCompat.getDrawable(this, R.drawable.wellebex_doc_icon_authentication_dis);
            } else {
                drawable = getResources().getDrawable(R.drawable.wellebex_doc_icon_authentication_dis);
            }
        }
        // setCompoundDrawables does not size the drawable itself, so bounds are set to its minimum
        // size first; without them the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        docAuthIconText.setCompoundDrawables(drawable, null, null, null);

        // Null counts are shown as 0. For example, a null tiCount fills the format string with 0.
        int tiCount = response.getTiCount()==null?0:response.getTiCount();
        referralInText.setText(getString(R.string.wellebex_referral_doc_receive_referral_num,tiCount));

        int receiveConsCount = response.getReceiveConsCount()==null?0:response.getReceiveConsCount();
        groupConsultInText.setText(getString(R.string.wellebex_referral_doc_receive_group_consult_num,receiveConsCount));

        // An empty skill list or résumé shows the placeholder text instead of a blank field.
        docTvSkill.setText(!StringUtils.isEmpty(response.getGoodAtLabels()) ? response.getGoodAtLabels() : "暂无");
        docTvIntroduction.setText(!StringUtils.isEmpty(response.getResume()) ? response.getResume() : "暂无");

        // With no service fee, the price row is hidden. Otherwise the text is the currency prefix,
        // the fee formatted by CommonUtils.formatNumber with argument 2, and the per-unit suffix.
        if (response.getServiceFee() != null) {
            referralOpinionPriceLayout.setVisibility(View.VISIBLE);
            String priceStr = getString(R.string.wellebex_common_money_perffix_china_hint) +
                    CommonUtils.formatNumber(2, response.getServiceFee()) +
                    getString(R.string.wellebex_referral_group_consult_price_per_unit_hint);
            referralOpinionPriceText.setText(priceStr);
        } else {
            referralOpinionPriceLayout.setVisibility(View.GONE);
        }

        // 查看自己的主页时隐藏联系和底部操作
        if (docData.getDocId() != null && docData.getDocId().equals(DocInfoManager.getInstance().getDocId())) {
            // INVISIBLE rather than GONE keeps the toolbar layout from shifting. Hiding the bottom
            // layout here overrides showBottom.
            menuBtn.setVisibility(View.INVISIBLE);
            docDetailBottomLayout.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_referral_doc_detail_a1;
    }

    @Override
    protected void initLayout() {
        // The user-status and EventBus registrations made here are undone in onDestroy. They
        // happen even when the intent data turns out to be invalid.
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);

        EventBus.getDefault().register(this);
        initWholeView();

        // Without a valid doctor id, the screen shows the empty view and sends no request. The
        // buttons then get no listeners.
        if (getIntentData()) {
            setTitle(getString(R.string.wellebex_referral_doc_detail_title, docName));
            initViewData();
            initViewListener();
            getDocDetailHttp();
        } else {
            setViewByStatus(WellebexBaseActivity.EMPTY_VIEW);
        }
    }

    /**
     * 接受传入参数
     *
     * @return 是否传入了有效的医生id
     */
    public boolean getIntentData() {
        boolean isSuccess = true;
        Intent intent = getIntent();
        if (intent != null) {
            // The extra names here are the contract with the screens that launch this one. Missing
            // extras fall back to null for bizType, false for fromGroupConsultStart, true for
            // showBottom and -666L for the ids.
            bizType = (BizTypeEnums) intent.getSerializableExtra("bizType");
            isGroupConsultStart = intent.getBooleanExtra("fromGroupConsultStart", false);
            docId = intent.getLongExtra("docId", -666L);
            docName = intent.getStringExtra("docName");
            showBottom = intent.getBooleanExtra("showBottom", true);
            ctId = intent.getLongExtra("ctId", -666L);
            ctrId = intent.getLongExtra("ctrId", -666L);
        }

        // Only docId is checked for validity; a missing ctId or ctrId still counts as success.
        if (-666L == docId) {
            isSuccess = false;
        }
        return isSuccess;
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * EventBus calls this on the main thread for every posted FlagSet while the activity is
     * registered. Only events whose third flag is true close the screen.
     */
    public void onEventMainThread(FlagSet event) {
        if (event.getThird())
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
