/*
 * Shows one patient's details and lets the doctor act on them. The ids passed in by the Intent are
 * read first; an id that was not passed is kept as -666L. Those ids drive one detail request,
 * whose reply fills the list header (name, age/sex, address, tags, remark), a grid of feature
 * menus and the medical-record rows. Clicks open other screens or confirm dialogs; adding or
 * removing the patient as a friend goes through a request and then reloads or closes the screen.
 * The screen is registered with the user manager and EventBus, and it closes on logout or on any
 * Toggle event.
 */
package com.wellebex.patient.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.ArticleActionContants;
import com.wellebex.bridge.contants.FollowUpActionContants;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.contants.PatientActionContants;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.db.entity.RoleResDB;
import com.wellebex.bridge.entity.PopMenuEntity;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.enums.PatientEnums;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.event.ClassTypeEvent;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.PatientRequest;
import com.wellebex.bridge.request.TagRequest;
import com.wellebex.bridge.request.UserIMAccountRequest;
import com.wellebex.bridge.response.patient.PatDetailRes;
import com.wellebex.bridge.response.patient.PatInfoMenuRes;
import com.wellebex.bridge.response.patient.PatMedicalRecordRes;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.bridge.response.tag.TagVoRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.MessageDao;
import com.wellebex.bridge.view.PopMenuSpinner;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.cache.StringCache;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.response.user.UserIMAccountRes;
import com.wellebex.patient.R;
import com.wellebex.patient.flag.Toggle;
import com.wellebex.patient.viewholder.MedicalRecordViewHolder3;
import com.wellebex.ui.adapter.ListDataAdapter;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wellebex.ui.tageditview.TagCloudEditView;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 患者基本信息
 *
 */
public class PatientDetailActivity extends WellebexBaseActivity implements IUserStatusListener {

    /**
     * Type codes passed to showConfirmDialog; its positive-button callback uses them to choose the
     * delete request or the add request.
     */
    private static final int DELETE_FRIEND = 1;
    private static final int ADD_FRIEND = 2;

    @InjectView
    private Toolbar wellebexToolBar;
    /**
     * The toolbar's extra button. It is found in initViewData and starts invisible. setPatInfo
     * shows it only when a relation id is known, and it also serves as the anchor for the
     * delete-friend popup.
     */
    private ActionMenuItemView actionMenuItemView;
    @InjectView
    private TextView patBtnTV;

    @InjectView
    private ListView recordLV;
    /**
     * The header widgets below are assigned in initAdapter from the inflated header layout and
     * stay null until then, so setPatInfo and the click listener must not run earlier.
     */
    private TextView patNameTV;
    private TextView patAgeSexTV;
    private TextView addrTV;
    private TextView patLabelTV;
    private TextView patRemarkTV;
    private RoundedImageView patRoundImageHead;
    private TagCloudEditView patLabelTCEV;
    private LinearLayout labelLL;
    private LinearLayout patFriendLL;
    private LinearLayout patRemarkLL;
    private LinearLayout menuLL;
    private RelativeLayout recordRL;
    /**
     * Holds the medical-record rows from the detail response; its positions are offset by one in
     * the ListView because of the header.
     */
    private ListDataAdapter<PatMedicalRecordRes> adapter;

    @InjectView
    private FrameLayout patDetailGroupView;

    /**
     * 患者信息
     */
    private long patId;
    /**
     * 关系ID
     */
    private long relationId;
    /**
     * 患者昵称
     */
    private String patName;
    /**
     * 患者年龄
     */
    private String patAge;
    /**
     * 患者备注
     */
    private String patRemark;
    /**
     * 消息类型(咨询、随访、转诊)
     */
    private String consType;
    /**
     * 订单或者会话id
     */
    private long consId;
    /**
     * 医院id
     */
    private long hosId;
    /**
     * 性别
     */
    private int patSex;
    /**
     * 用户编号
     */
    private long usId;

    /**
     * Address parts from the detail reply, joined without separators in setPatInfo.
     */
    private String province;
    private String city;
    private String country;

    /**
     * Read from a boolean resource in initViewData; it decides which follow-up list screen the
     * follow-up menu opens and what ids it gets.
     */
    private boolean isPharmacist;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_patient_detail;
    }

    @Override
    protected void initBundle(Bundle parms) {
        // Reads the keys that onSaveInstanceState writes. getBundleData also assigns these fields
        // from the Intent whenever the Intent is non-null, so whichever runs later wins.
        relationId = parms.getLong("relationId", -666L);
        patId = parms.getLong("patId", -666L);
        hosId = parms.getLong("hosId", -666L);
        super.initBundle(parms);
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        // Both registrations are undone in onDestroy. The EventBus registration delivers Toggle
        // events to onEventMainThread.
        WellebexUserManager.getInstance().register(this);
        EventBus.getDefault().register(this);
        // With no Intent nothing below runs, so the header views, adapter and listeners are never
        // created and the screen stays empty.
        if (getBundleData()){
            initViewData();
            initAdapter();
            initViewListener();
            // Order matters. initViewData creates actionMenuItemView and initAdapter creates the
            // header views, and setPatInfo touches both once the detail reply arrives.
            getPatDetailHttps();
        }
    }

    /**
     * 获取上个页面传递的数据，未传入的id记为 -666L
     */
    private boolean getBundleData(){
        Intent intent = getIntent();
        if (intent != null) {
            consType = intent.getStringExtra("consType");
            relationId = intent.getLongExtra("relationId", -666L);
            // The caller's "orderId" extra is stored as consId.
            consId = intent.getLongExtra("orderId", -666L);
            patId = intent.getLongExtra("patId", -666L);
            hosId = intent.getLongExtra("hosId", -666L);
            return true;
        }else{
            return false;
        }
    }

    /**
     * 初始化视图数据
     */
    @SuppressLint("RestrictedApi")
    private void initViewData() {
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_extra);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
        actionMenuItemView = (ActionMenuItemView) wellebexToolBar.findViewById(R.id.toolbarExtraBtn);
        actionMenuItemView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // INVISIBLE keeps the button's space in the toolbar until setPatInfo decides between
        // VISIBLE and GONE.
        actionMenuItemView.setVisibility(View.INVISIBLE);
        boolean isResources = this.getResources().getBoolean(R.bool.wellebex_isphar_app);
        this.isPharmacist = isResources;
    }

    /**
     * 初始化列表适配器
     */
    private void initAdapter() {
        View headerView = getLayoutInflater().inflate(
                R.layout.wellebex_include_patient_patient_detail, null);
        patNameTV = (TextView) headerView.findViewById(R.id.patNameTV);
        patAgeSexTV = (TextView) headerView.findViewById(R.id.patAgeSexTV);
        addrTV = (TextView) headerView.findViewById(R.id.addrTV);
        patLabelTV = (TextView) headerView.findViewById(R.id.patLabelTV);
        patRemarkTV = (TextView) headerView.findViewById(R.id.patRemarkTV);
        patRoundImageHead = (RoundedImageView) headerView.findViewById(R.id.patRoundImageHead);
        patLabelTCEV = (TagCloudEditView) headerView.findViewById(R.id.patLabelTCEV);
        labelLL = (LinearLayout) headerView.findViewById(R.id.labelLL);
        patFriendLL = (LinearLayout) headerView.findViewById(R.id.patFriendLL);
        patRemarkLL = (LinearLayout) headerView.findViewById(R.id.patRemarkLL);
        menuLL = (LinearLayout) headerView.findViewById(R.id.menuLL);
        recordRL = (RelativeLayout) headerView.findViewById(R.id.recordRL);
        // The header is added before setAdapter, which older ListView versions require. Position 0
        // of the list is then the header, whose item is null.
        recordLV.addHeaderView(headerView);
        adapter = new ListDataAdapter<>();
        adapter.setHolderCreator(viewType -> new MedicalRecordViewHolder3());
        recordLV.setAdapter(adapter);
        recordLV.setOnItemClickListener(visitRecordItemClickListener);
    }

    /**
     * 菜单选项监听
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.toolbarExtraBtn) {
                showMenuPopupWindow(patDetailGroupView, actionMenuItemView);
            }
            // Returning false reports the click as not consumed.
            return false;
        }
    };

    /**
     * 显示菜单选项对话框
     */
    private void showMenuPopupWindow(ViewGroup layoutViewGroup, View anchor) {
        final PopMenuSpinner popMenuSpinner = new PopMenuSpinner(PatientDetailActivity.this);
        List<PopMenuEntity> dataList = new ArrayList<>();
        dataList.add(new PopMenuEntity(R.drawable.wellebex_menu_delete, getString(R.string.wellebex_pat_del_friend_hint)));
        popMenuSpinner.setDataList(dataList);
        popMenuSpinner.setAttachView(layoutViewGroup, anchor);
        popMenuSpinner.setOnSelectedListener(popMenuEntity -> {
            // The only entry is the delete item, matched by comparing its label with the same
            // string resource.
            if (getString(R.string.wellebex_pat_del_friend_hint).equalsIgnoreCase(popMenuEntity.getLogoName())) {
                showConfirmDialog(getString(R.string.wellebex_pat_del_friend_comfirm_hint), DELETE_FRIEND);
            }
        });
        // The toolbar height is passed so the popup can position itself below it; it is then shown
        // at the top-right.
        popMenuSpinner.setToolBarHeight(getToolBarHeight());
        popMenuSpinner.showPopupMenu(0, 0, Gravity.RIGHT | Gravity.TOP);
    }

    /**
     * 初始助视图Listener
     */
    private void initViewListener() {
        labelLL.setOnClickListener(clickListener);
        patRemarkLL.setOnClickListener(clickListener);
        recordRL.setOnClickListener(clickListener);
        patBtnTV.setOnClickListener(clickListener);
    }

    /**
     * 点击监听
     */
    SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View v) {
            // Clicks are told apart by view identity. Any view that is not one of the four fixed
            // ones is treated as a menu cell and is read through its PatInfoMenuRes tag.
            if (v == labelLL) {
                //勾选标签
                RequestParams2 params = new RequestParams2();
                params.put("patId", patId);
                // Request code 602 comes back through onActivityResult, which reloads the tags if
                // they changed.
                openNewActivityForResult(PatientActionContants.ACTION_PATIENT_TAG_DETAIL.val(), 602, params);
            } else if (v == patRemarkLL) {
                //患者备注信息
                RequestParams2 params = new RequestParams2();
                // Prefers the relation id and falls back to consId, which may itself still be
                // -666L.
                params.put("consId", relationId != -666L ? relationId : consId);
                params.put("editContent", patRemarkTV.getText().toString().trim());
                openNewActivityForResult(PatientActionContants.ACTION_PATIENT_REMARK_EDIT.val(), 603, params);
            } else if (v == recordRL) {
                //就诊记录列表
                RequestParams2 params = new RequestParams2();
                params.put("patId", patId);
                // Here the precedence is reversed: consId first, relation id only when no order id
                // was passed.
                params.put("consId", consId == -666L ? relationId : consId);
                params.put("bizType",getBizType());
                openNewActivity(PatientActionContants.ACTION_PATIENT_VISIT_RECORD_LIST.val(), params);
            } else if (v == patBtnTV) {
                String patTxt = patBtnTV.getText().toString().trim();
                // The button's text decides the action. setPatInfo sets it to the send-message
                // text once a relation exists, so only the add-friend text starts the add flow.
                if (getString(R.string.wellebex_pat_add_friend_hint).equals(patTxt)) {
                    //添加好友
                    addForFriend();
                } else {
                    // When the screen was opened from an order (consId set), the button just
                    // closes it. Otherwise it opens the chat, and only when a relation id exists.
                    if(consId != -666L){
                        finish();
                    }else {
                        if (relationId != -666L) {
                            sendMessage();
                        }
                    }

                }
            } else {
                Object objTag = v.getTag();
                // Padding cells from initMenuList carry an empty PatInfoMenuRes with no menu code,
                // so none of the branches below match them and the click does nothing.
                if (objTag instanceof PatInfoMenuRes) {
                    PatInfoMenuRes menuRes = (PatInfoMenuRes) objTag;
                    if (PatientEnums.MenuType.ONLINE_RECORD.getCode().equals(menuRes.getMenuCode())) {
                        //互联网记录
                        goToOnlineRecordList();
                    } else if (PatientEnums.MenuType.ELECTRONIC_RECORD.getCode().equals(menuRes.getMenuCode())) {
                        //病历夹
                        getSysParamCodeRes(SystemEnums.ParamCode.PAT_EMR_TAB.getParamCode(),false);
                    } else if (PatientEnums.MenuType.PRP_RECORD.getCode().equals(menuRes.getMenuCode())) {
                        //处方记录
                        RequestParams2 params = new RequestParams2();
                        params.put("patId", patId);
                        openNewActivity(PrescriptionActionContants.ACTION_PRP_RECORD_LIST.val(), params);
                    } else if (PatientEnums.MenuType.REFERRAL_RECORD.getCode().equals(menuRes.getMenuCode())) {
                        //转诊记录
                        RequestParams2 params = new RequestParams2();
                        params.put("patId", patId);
                        openNewActivity(ReferralActionContants.ACTION_REFERRAL_RECORD_LIST.val(), params);
                    } else if (PatientEnums.MenuType.FOLLOWUP_RECORD.getCode().equals(menuRes.getMenuCode())) {
                        //随访记录
                        if (isPharmacist) {
                            RequestParams2 params2 = new RequestParams2();
                            // Pharmacists get the relation id (or consId when no relation),
                            // patient id and hospital id. Doctors get only the patient id on a
                            // different screen.
                            params2.put("consId", (relationId == -666L) ? consId : relationId);
                            params2.put("patId", patId);
                            params2.put("hosId", hosId);
                            openNewActivity(FollowUpActionContants.ACTION_FOLLOW_UP_LIST.val(), params2);
                        }else{
                            RequestParams2 params = new RequestParams2();
                            params.put("patId", patId);
                            openNewActivity(FollowUpActionContants.ACTION_FOLLOW_UP_LIST_DOC.val(), params);
                        }
                    } else if (PatientEnums.MenuType.MEDICINE_RECORD.getCode().equals(menuRes.getMenuCode())) {
                        /** 医生用药记录列表 */
                        getSysParamCodeRes(SystemEnums.ParamCode.PAT_DRUG_USE_LIST_URL.getParamCode(),true);
                    }
                }
            }
        }
    };

    /**
     * Loads one system parameter for the current doctor's hospital from DocInfoManager, not the
     * hosId field, and then branches on the code it asked for. isUrl is passed to the loader as
     * given.
     */
    private void getSysParamCodeRes(final String paramCode,final boolean isUrl){
        AppSystemRequestManager.loadSysParamFiltered(this, false, paramCode, DocInfoManager.getInstance().getHosId(), isUrl, new IHttpRequestListener<SysParamRes>() {
            @Override
            public void onSuccess(SysParamRes result, List<SysParamRes> resultList, String msg) {
                // The medical-record screen opens even when the result is null; it just gets no
                // paramValue in that case.
                if (SystemEnums.ParamCode.PAT_EMR_TAB.getParamCode().equals(paramCode)) {
                    RequestParams2 emrParams = new RequestParams2();
                    emrParams.put("hosId", hosId);
                    emrParams.put("patId", patId);
                    emrParams.put("orderId", consId);
                    emrParams.put("bizType", getBizType());
                    if (result != null) {
                        emrParams.put("paramValue", result.getParamValue());
                    }
                    openNewActivity(PatientActionContants.ACTION_PATIENT_MEDICAL_RECORD.val(), emrParams);
                } else if (SystemEnums.ParamCode.PAT_DRUG_USE_LIST_URL.getParamCode().equals(paramCode)){
                    if (result == null) {
                        return;
                    }else{
                        // The drug-use page opens only for a non-blank URL. For example, a value V
                        // and patId 42 give the article URL "V?patId=42".
                        if (!StringUtils.isBlank(result.getParamValue())) {
                            /** 拿到链接后跳入网页页面，传入 articleTitle：标题, articleUrl：链接 */
                            String urlStr = result.getParamValue() + "?patId=" + patId;
                            RequestParams2 articleParms = new RequestParams2();
                            articleParms.put("articleTitle", getString(R.string.hs_pat_medicine_record_label));
                            articleParms.put("articleUrl", urlStr);
                            openNewActivity(ArticleActionContants.ACTION_ARTICLE_MODULE.val(), articleParms);
                        }
                    }
                }
            }

            // A failed parameter load is ignored, so the menu click has no visible effect.
            @Override
            public void onFail(String requestFlag, String errorMsg) {

            }
        });
    }

    /**
     * Maps consType to a message business type and defaults to CONS. For example, the
     * PAT_MANAGEMENT code name, set by getPatDetailHttps whenever a relation id exists, gives MYP,
     * and an unknown or null consType gives CONS.
     */
    private String getBizType(){
        String bizType = MessageEnums.MessageBizType.CONS.getCode();
        if (UserEnums.ConsType.Olt.getCodeName().equals(consType)){
            bizType = MessageEnums.MessageBizType.OLT.getCode();
        }else if (MessageEnums.MessageBizType.PRP_REFERRAL.getCode().equals(consType)){
            bizType = MessageEnums.MessageBizType.PRP_REFERRAL.getCode();

        }else if(MessageEnums.MessageBizType.PRP_CONS.getCode().equals(consType)){
            bizType = MessageEnums.MessageBizType.PRP_CONS.getCode();

        }else if (UserEnums.ConsType.PAT_MANAGEMENT.getCodeName().equals(consType)){
            bizType = MessageEnums.MessageBizType.MYP.getCode();
        }

        return bizType;
    }

    /**
     * 跳转至互联网诊疗记录列表
     */
    private void goToOnlineRecordList() {
        RequestParams2 params2 = new RequestParams2();
        params2.put("patId", patId);
        openNewActivity(PatientActionContants.ACTION_ONLINE_RECORD.val(), params2);
    }

    /**
     * 就诊列表点击监听
     */
    private AdapterView.OnItemClickListener visitRecordItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The null check skips the header row at position 0, whose item is null.
            if (parent.getItemAtPosition(position) != null && (parent.getItemAtPosition(position) instanceof PatMedicalRecordRes)) {
                PatMedicalRecordRes recordRes = (PatMedicalRecordRes) parent.getItemAtPosition(position);
                // Only records with the current doctor flag set and a CONS or OLT business type
                // open the chat. A null flag counts as not current.
                if (recordRes.getCurrentDoctor() != null && recordRes.getCurrentDoctor() &&
                        ("CONS".equals(recordRes.getBizType()) || "OLT".equals(recordRes.getBizType()))) {
                    RequestParams2 params2 = new RequestParams2();
                    params2.put("consId", String.valueOf(recordRes.getBizId()));
                    // OLT records pass their business type as consType; CONS records pass their
                    // sub-type instead.
                    if ("OLT".equals(recordRes.getBizType())){
                        params2.put("consType", recordRes.getBizType());
                    }else{
                        params2.put("consType", recordRes.getSubBizType());
                    }
                    openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val(), params2);
                }
            }
        }
    };

    /**
     * 删除本地的患者会话及消息
     */
    private void doLocalMessageOperation(String imAccount, RoleResDB roleResDB) {
        // The role is keyed by the IM account. The stored role is looked up before it is deleted
        // so that its identity id can still be used to delete that conversation's messages.
        roleResDB.setId(imAccount);
        RoleResDB localRole = MessageDao.findRole(roleResDB.getRole(), roleResDB.getId(), roleResDB.getContactId(), roleResDB.getDcbId());
        MessageDao.deleteRole(roleResDB);
        if (localRole != null) {
            MessageDao.deleteMessagesByIdentity(localRole.getIdentityId());
        }
        // Tells listeners that MYP-class conversations changed, so message lists can refresh.
        EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.MYP));
    }

    /**
     * 发送短信息，跳转至聊天界面
     */
    private void sendMessage() {
        RequestParams2 params2 = new RequestParams2();
        // The chat screen receives the relation id as a String, flagged as coming from the patient
        // screen.
        params2.put("consId", String.valueOf(relationId));
        params2.put("isFromPatFrom", true);
        openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val(), params2);
    }

    /**
     * http请求患者信息
     */
    private void getPatDetailHttps() {
        // Unset ids become null rather than -666L in the request. A relation id wins over consId
        // and also switches consType to PAT_MANAGEMENT before the request is sent.
        Long relationTempId = null;
        if (relationId != -666L) {
            consType = UserEnums.ConsType.PAT_MANAGEMENT.getCodeName();
            relationTempId = relationId;
        } else {
            if (consId != -666L) {
                relationTempId = consId;
            }
        }
        showProgressDialog(PatientDetailActivity.this);
        Long patTempId = null;
        if (patId != -666L) {
            patTempId = patId;
        }
        PatientRequest.getPatDetail(this, patTempId, consType, relationTempId, new IHttpRequestListener<PatDetailRes>() {
            @Override
            public void onSuccess(PatDetailRes requestCode, List<PatDetailRes> resultList, String msg) {
                cancelProgressDialog();
                // A null detail hides the action button and leaves the header empty. The same
                // happens on failure.
                if (requestCode == null) {
                    patBtnTV.setVisibility(View.GONE);
                } else {
                    patBtnTV.setVisibility(View.VISIBLE);
                    setPatInfo(requestCode);
                    initMenuList(requestCode.getPatBlockMenus());
                    if (!InputValidator.isListEmpty(requestCode.getPatMedicalRecords())) {
                        adapter.setItems(requestCode.getPatMedicalRecords());
                        // Marks the last record as selected; for 3 records the index is 2.
                        adapter.setSelectedPosition(requestCode.getPatMedicalRecords().size() - 1);
                    } else {
                        // With no records the entry row for the full visit list is hidden as well.
                        recordRL.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(String requestCode, String msg) {
                cancelProgressDialog();
                patBtnTV.setVisibility(View.GONE);
            }
        });
    }

    /**
     * http请求患者标签数据
     */
    private void getPatLabelHttp() {
        // Called after the tag editor reports a change. Only resultList is used, and setPatLabel
        // shows the hint when it is null or empty.
        showProgressDialog(PatientDetailActivity.this);
        TagRequest.getPatientTags(PatientDetailActivity.this, patId,
                new IHttpRequestListener<TagVoRes>() {

                    @Override
                    public void onSuccess(TagVoRes requestCode,
                                          List<TagVoRes> resultList, String msg) {
                        cancelProgressDialog();
                        setPatLabel(resultList);
                    }

                    @Override
                    public void onFail(String requestCode, String msg) {
                        cancelProgressDialog();
                    }
                });
    }

    /**
     * 设置患者基本信息
     */
    private void setPatInfo(PatDetailRes patientDetailRes) {
        if (patientDetailRes != null) {
            // Missing numbers fall back to -666L (or -666 for sex), so a reply without a relation
            // id puts the screen into the not-a-friend state below.
            usId = patientDetailRes.getUsId() != null ? patientDetailRes.getUsId() : -666L;
            patId = patientDetailRes.getPatId() != null ? patientDetailRes.getPatId() : -666L;
            relationId = patientDetailRes.getRelationId() != null ? patientDetailRes.getRelationId() : -666L;
            patSex = patientDetailRes.getPatSex() != null ? patientDetailRes.getPatSex() : -666;
            patName = patientDetailRes.getPatName();
            patAge = patientDetailRes.getPatAgeStr();
            patRemark = patientDetailRes.getDocRemark();
            province = patientDetailRes.getProvince();
            city = patientDetailRes.getCity();
            country = patientDetailRes.getCounty();
        }
        CommonUtils.setGenderBackground(this,patSex,patRoundImageHead);
        patNameTV.setText(patName);
        String joins = CommonUtils.joinNameAndGender(this, patSex, patAge);
        patAgeSexTV.setText(joins);

        // Parts are joined with no separator. For example, province "A", city "B" and an empty
        // county give "AB". When all three are empty the address line is hidden.
        StringBuffer buffer = new StringBuffer();
        if (!StringUtils.isEmpty(province)) {
            buffer.append(province);
        }
        if (!StringUtils.isEmpty(city)) {
            buffer.append(city);
        }
        if (!StringUtils.isEmpty(country)) {
            buffer.append(country);
        }
        if("".equals(buffer.toString().trim())){
            addrTV.setVisibility(View.GONE);
        }else{
            addrTV.setText(buffer.toString());
            addrTV.setVisibility(View.VISIBLE);
        }
        // The relation id from the reply decides the friend state. With one, the delete menu,
        // tags, remark and send-message text are shown; without one, the friend section and the
        // toolbar button are gone.
        if (relationId != -666L) {
            actionMenuItemView.setVisibility(View.VISIBLE);
            patFriendLL.setVisibility(View.VISIBLE);
            setPatLabel(patientDetailRes.getTagList());
            if (TextUtils.isEmpty(patRemark)) {
                patRemarkTV.setHint(R.string.wellebex_pat_remark_empty_hint);
            } else {
                patRemarkTV.setText(patRemark);
            }
            patBtnTV.setText(R.string.wellebex_pat_send_msg_hint);
        } else {
            actionMenuItemView.setVisibility(View.GONE);
            patFriendLL.setVisibility(View.GONE);
        }
    }

    /**
     * 设置患者的标签信息
     */
    private void setPatLabel(List<TagVoRes> tagList) {
        // A null or empty list shows the hint text instead of the tag cloud.
        if (!InputValidator.isListEmpty(tagList)) {
            // Tags are sorted by name length, shortest first. Arrays.sort on objects is stable, so
            // tags of equal length keep their server order; for example, lengths 3, 1, 2 become 1,
            // 2, 3.
            TagVoRes[] resArray = tagList.toArray(new TagVoRes[tagList.size()]);
            //根据字符长度排序
            Arrays.sort(resArray, (res1, res2) -> (res1.getTagName().length() - res2.getTagName().length()));

            LinkedHashMap<String, Boolean> tagMap = new LinkedHashMap<String, Boolean>();
            for (TagVoRes vo : resArray) {
                // Tags with status true or null are kept and tags with status false are dropped. A
                // repeated name keeps one entry at its first position, and every value is false.
                if ((vo.getStatus() != null && vo.getStatus()) || vo.getStatus() == null) {
                    tagMap.put(vo.getTagName(), false);
                }
            }

            // If every tag was dropped, the hint is shown just as for an empty list.
            if (tagMap.size() <= 0) {
                patLabelTV.setVisibility(View.VISIBLE);
                patLabelTV.setText(R.string.wellebex_pat_label_hint);
                patLabelTCEV.setVisibility(View.GONE);
            } else {
                patLabelTV.setVisibility(View.GONE);
                patLabelTCEV.setVisibility(View.VISIBLE);
                patLabelTCEV.setTags(tagMap);
            }
        } else {
            patLabelTV.setVisibility(View.VISIBLE);
            patLabelTV.setText(R.string.wellebex_pat_label_hint);
            patLabelTCEV.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化菜单
     */
    private void initMenuList(List<PatInfoMenuRes> menuList) {
        // Uses 4 columns when the count divides by 4, otherwise 3 columns padded with empty items
        // up to a multiple of 3. For example, 8 items give 4x2; 5 items give 3 columns plus 1 pad;
        // 6 items need no pad because fillRest equals colNum; 7 items get 2 pads. The pads are
        // appended to the passed list itself.
        if (!InputValidator.isListEmpty(menuList)) {
            int colNum = 4;
            int menuSize = menuList.size();
            if (menuSize % colNum != 0) {
                colNum = 3;
                int restNum = menuSize % (colNum);
                int fillRest = colNum - restNum;
                if (fillRest != colNum) {
                    for (int i = 0; i < fillRest; i++) {
                        menuList.add(new PatInfoMenuRes());
                    }
                }
            }

            // Clearing first lets a later reload, such as after adding a friend, rebuild the grid
            // without duplicating rows.
            menuLL.removeAllViews();
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            menuLL.addView(linearLayout);

            int itemNumber = 1;
            for (PatInfoMenuRes menuRes : menuList) {
                // itemNumber counts items from 1, so a new row starts before the item at index
                // colNum, 2*colNum, and so on. With 3 columns, rows start before items 4 and 7.
                if (itemNumber > 1 && (itemNumber - 1) % colNum == 0) {
                    linearLayout = new LinearLayout(this);
                    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    menuLL.addView(linearLayout);
                }
                linearLayout.addView(getMenuView(menuRes));
                itemNumber++;
            }
        }
    }

    /**
     * 初始化菜单图片
     */
    private LinearLayout getMenuView(PatInfoMenuRes menuRes) {
        LinearLayout menuView = (LinearLayout) getLayoutInflater().inflate(
                R.layout.hs_pat_item_menu, null);

        // A width of 0 with weight 1 splits each row evenly among its cells, each 75dp tall.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, AndroidUtils.dpToPx(75.0f));
        layoutParams.weight = 1.0f;
        menuView.setLayoutParams(layoutParams);

        menuView.setOrientation(LinearLayout.VERTICAL);
        menuView.setGravity(Gravity.CENTER);

        // An item with neither name nor image URL is a padding cell and gets only a white
        // background. It is still tagged and clickable, but matches no menu code.
        if (menuRes.getMenuName() == null && menuRes.getMenuImgUrl() == null) {
            menuView.setBackgroundResource(android.R.color.white);
        } else {
            ImageLoader.getInstance().displayImage(menuRes.getMenuImgUrl(), (ImageView) menuView.findViewById(R.id.menuIV));
            TextView menuTV = (TextView) menuView.findViewById(R.id.menuTV);
            menuTV.setText(menuRes.getMenuName());
        }

        menuView.setTag(menuRes);
        menuView.setOnClickListener(clickListener);
        return menuView;
    }

    /**
     * 添加好友
     */
    private void addForFriend() {
        showConfirmDialog(getString(R.string.wellebex_pat_stored_add_confirm_hint), ADD_FRIEND);
    }

    /**
     * 提示信息的dialog
     */
    private void showConfirmDialog(String hintString, final int type) {
        // One dialog serves both confirmations; type tells onPositive which request to start.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(PatientDetailActivity.this);
        builder.theme(Theme.LIGHT);
        builder.content(hintString);
        builder.positiveText(getString(R.string.wellebex_common_sure_hint));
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
                if (type == ADD_FRIEND) {
                    getAddPatHttp();
                } else if (type == DELETE_FRIEND) {
                    getDeletePatHttp();
                }
                super.onPositive(dialog);
            }
        });
        builder.show();
    }

    /**
     * http删除好友
     */
    private void getDeletePatHttp() {
        showProgressDialog(PatientDetailActivity.this);
        // Sends null when there is no relation id. On success the posted Toggle also reaches this
        // screen's onEventMainThread, which closes it.
        PatientRequest.unbindRelation(PatientDetailActivity.this, relationId != -666L ? relationId : null, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean requestCode, List<Boolean> resultList, String msg) {
                EventBus.getDefault().post(new Toggle(true, true));
                final RoleResDB roleResDB = new RoleResDB();
                roleResDB.setContactId(patId);
                roleResDB.setRole(MessageClassType.MYP.getClassType());
                // The IM account is taken from the cache keyed by usId. Otherwise it is requested,
                // cached on success and then used to delete the local conversation. Without an
                // account nothing is deleted locally.
                String imAccount = StringCache.getInstance().getEntry(usId);
                if (!StringUtils.isEmpty(imAccount)){
                    cancelProgressDialog();
                    doLocalMessageOperation(imAccount, roleResDB);
                }else{
                    UserIMAccountRequest.getUserIMAccountRes(PatientDetailActivity.this, usId, null, "U", new IHttpRequestListener<UserIMAccountRes>() {
                        @Override
                        public void onSuccess(UserIMAccountRes requestCode, List<UserIMAccountRes> resultList, String msg) {
                            cancelProgressDialog();
                            if (requestCode != null && !StringUtils.isEmpty(requestCode.getAccid())) {
                                String imAccount = requestCode.getAccid();
                                StringCache.getInstance().putEntry(usId, imAccount);
                                doLocalMessageOperation(imAccount, roleResDB);
                            }
                        }

                        @Override
                        public void onFail(String requestCode, String msg) {
                            cancelProgressDialog();
                        }
                    });
                }

                // finish() runs right after the lookup starts, so the IM account callback may
                // complete after the screen has closed.
                finish();
            }

            @Override
            public void onFail(String requestCode, String msg) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * http添加好友
     */
    private void getAddPatHttp() {
        showProgressDialog(PatientDetailActivity.this);
        // Any successful reply, whatever its Boolean value, reloads the detail. setPatInfo then
        // switches the screen to the friend state if a relation now exists.
        PatientRequest.isPatientBound(this, usId, patId, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result, List<Boolean> resultList, String msg) {
                cancelProgressDialog();
                getPatDetailHttps();
            }

            @Override
            public void onFail(String requestCode, String msg) {
                cancelProgressDialog();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys match the ones initBundle reads back.
        outState.putLong("relationId", relationId);
        outState.putLong("patId", patId);
        outState.putLong("hosId", hosId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // 602 is the tag editor. On a change the tags are fetched again instead of being
                // read from the result.
                case 602:
                    //标签修改
                    boolean tagModify = data.getBooleanExtra("tagModify", false);
                    if (tagModify) {
                        getPatLabelHttp();
                    }
                    break;
                // 603 is the remark editor. Only the text view is updated, not the patRemark
                // field.
                case 603:
                    //患者备注
                    boolean remarkModify = data.getBooleanExtra("remarkModify", false);
                    if (remarkModify) {
                        String remarkContent = data.getStringExtra("editContent");
                        patRemarkTV.setText(remarkContent);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations made in initLayout.
        WellebexUserManager.getInstance().unRegister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any Toggle posted on the bus closes this screen, including the one getDeletePatHttp posts.
     */
    public void onEventMainThread(Toggle toggle) {
        finish();
    }

    @Override
    public void onUserLogin() {

    }

    /**
     * Logging out closes the screen; onUserLogin above does nothing.
     */
    @Override
    public void onUserLogout() {
        finish();
    }
}
