/*
 * Shows a group consultation that the current doctor received, picked by the ctId and ctrId extras
 * of the launching Intent. initLayout registers for EventBus and user-status callbacks, reads the
 * extras, and either shows the empty view or builds a GroupConsultInviter and fetches the detail.
 * On success setViewData fills every section, and dispatchStatus chooses between the bottom
 * button, a presenter-built toolbar and an accept/refuse menu by status. Accepting goes through a
 * dialog, then the request, then the group room, and closes this screen. FlagSet events reload or
 * close the screen, finish posts a message refresh, and onDestroy drops both registrations.
 */
package com.wellebex.referral.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.adapter.ReferralImageAdapter;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.contants.PatientActionContants;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.event.ClassTypeEvent;
import com.wellebex.bridge.event.FlagSet;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.ReferralRequest;
import com.wellebex.bridge.response.doctor.DocVoRes;
import com.wellebex.bridge.response.groupconsultation.GroupConsultDetailRes;
import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.bridge.response.referral.ReferralTicketRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.bridge.view.CustomRadioGroupView;
import com.wellebex.bridge.view.ReferralImageGridView;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.manager.ActivityManager;
import com.wellebex.core.util.InputValidator;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.referral.R;
import com.wellebex.referral.enums.GroupConsultEnums;
import com.wellebex.referral.enums.ReferralEnums;
import com.wellebex.referral.invite.GroupConsultInviter;
import com.wellebex.referral.session.ReferralSession;
import com.wellebex.ui.edittext.EditTextWatcher;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.wellebex.ui.tageditview.TagCloudEditView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Implements IUserStatusListener so a logout closes this screen; a login callback does nothing.
 */
public class GroupConsultInDetailActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private TextView inDetailSubmitText;//进入房间
    @InjectView
    private TextView expiryDateDesText;
    @InjectView
    private CustomRadioGroupView expiryDateRadioGroup;
    @InjectView
    private CustomDetailInfoView expiryDateView;
    @InjectView
    private TextView patInfoText;
    @InjectView
    private View consultPatInfoLayout; //患者详情
    @InjectView
    private TextView consultTargetText;//会诊目的
    @InjectView
    private CustomDetailInfoView consultTargetView;
    @InjectView
    private ImageView payStatusRightArrowImage;
    @InjectView
    private TagCloudEditView diagnosisTcv;
    /**
     * Replaced with the response's diagnosis list on every setDiagnosisTcv call, so it always
     * mirrors the latest fetch.
     */
    private List<PrescriptionDiagnosisListRes> diagListTmp;
    @InjectView
    private TextView diagnosisHintText;// 添加诊断
    @InjectView
    private CustomDetailInfoView diagnosisHintTxt;
    @InjectView
    private TextView conditionTxt;
    @InjectView
    private CustomDetailInfoView conditionHintTxt;
    @InjectView
    private ReferralImageGridView medicalRecordGridView;
    private ReferralImageAdapter imageAdapter;
    @InjectView
    private TextView statusTxt;
    @InjectView
    private TextView referralIdTxt;
    @InjectView
    private TextView doctorSouceText;//转诊来源选择
    @InjectView
    private TextView doctorSouceTV;//邀请转诊来源显示
    @InjectView
    private TextView doctorNameText;//根据转诊来源显示的内容
    @InjectView
    private TextView doctorConsultWayText;
    @InjectView
    private EditText inviteReasonET;//邀请原因编辑
    @InjectView
    private View doctorLayout;
    @InjectView
    private View medReportContainer;
    @InjectView
    private View inviteResonFromRL;//邀请转诊来源显示位置
    @InjectView
    private View inviteReasonLL;//邀请原因显示位置


    /**
     * Null until the first successful fetch; setViewData, the status logic, the fragment setup and
     * the click handlers all read it, so they only run after a non-null response.
     */
    private GroupConsultDetailRes detailRes;
    //组装好的医生子列表
    private ArrayList<DocVoRes> intentDocList;
    /**
     * Created only in initViewData, after the extras passed the ID check, so the status and detail
     * code can call it without a null check.
     */
    private GroupConsultInviter presenter;
    //用来外部跳转进来的业务类型 BizTypeEnums
    private BizTypeEnums bizType;
    /**
     * Both default to -666 when the extra is absent; only positive values let the screen load.
     */
    private long ctId, ctrId;

    //是否是从会诊室详情进行的进入会诊房
    private int source;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_group_consult_in_detail;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        // Balanced by the unregister calls in onDestroy; while registered, posted FlagSet events
        // reach onEventMainThread.
        EventBus.getDefault().register(this);
        WellebexUserManager.getInstance().register(this);
        initWholeView();
        // The extras must be read first, because the presenter and the detail request both use
        // ctId and ctrId.
        if (getBundleData()) {
            initViewData();
        } else {
            setViewByStatus(EMPTY_VIEW);
        }
    }

    private boolean getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            bizType = (BizTypeEnums) intent.getSerializableExtra("bizType");
            // A missing extra gives -666, which fails the positive check below.
            ctId = intent.getLongExtra("ctId", -666);
            ctrId = intent.getLongExtra("ctrId", -666);
            // Keyed by the enum's class name; dispatchStatus compares it with
            // GROUP_ROOM_INTO_DETAIL to hide the bottom button.
            source = intent.getIntExtra(BizTypeEnums.class.getName().toString(), -666);
            intentDocList = intent.getParcelableArrayListExtra("doctorList");
        }
        // Example: an Intent with ctId=12 and no ctrId gives ctrId=-666, so this returns false and
        // the empty view is shown; a null Intent leaves both at 0 and also fails.
        return ctId > 0 && ctrId > 0;
    }

    private void initViewData() {
        //初始化presenter
        presenter = new GroupConsultInviter(this, ctId, intentDocList);
        // Only the invite flow swaps the title and shows the reason editor with its watcher; other
        // biz types leave inviteReasonLL as the layout defines it.
        if (BizTypeEnums.INVITE_DOC_TO_GROUP_CONS == bizType) {
            setTitle(R.string.wellebex_group_consult_initiate_expert_label);
            inviteReasonLL.setVisibility(View.VISIBLE);
            //增加动态检测
            inviteReasonET.addTextChangedListener(new EditTextWatcher(inviteReasonET));
        }
        getConsultInDetailHttp();
    }


    //请求详情数据
    private void getConsultInDetailHttp() {
        startProgress();
        // A null body counts as empty, not as a failure; on a real failure the fail view gets a
        // click listener that reruns this same request, so the user can retry any number of times.
        ReferralRequest.fetchGroupConsultDetail(this, ctId, ctrId, new IHttpRequestListener<GroupConsultDetailRes>() {

            @Override
            public void onSuccess(GroupConsultDetailRes groupConsultDetailRes, List<GroupConsultDetailRes> list, String s) {
                endProgress();
                if (groupConsultDetailRes == null) {
                    setViewByStatus(EMPTY_VIEW);
                } else {
                    setViewByStatus(SUCCESS_VIEW);
                    //绑定界面数据
                    setViewData(groupConsultDetailRes);
                }
            }

            @Override
            public void onFail(String s, String s1) {
                endProgress();
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        //需要重新加载数据
                        getConsultInDetailHttp();
                    }
                });
            }
        });
    }

    //填充界面数据
    private void setViewData(GroupConsultDetailRes detailRes1) {
        detailRes = detailRes1;
        // Blank when the description is empty; otherwise the status hint prefix plus the
        // description.
        String statusDesc = TextUtils.isEmpty(detailRes.getStatusDesc()) ? "" : getString(R.string.wellebex_referral_status_hint) + detailRes.getStatusDesc();
        statusTxt.setText(statusDesc);
        // This local ctId shadows the field and holds only display text built from ctNo; the field
        // ctId is still the one sent in requests.
        String ctId = this.detailRes.getCtNo() != null ? getString(R.string.wellebex_referral_rtid_hint) + this.detailRes.getCtNo() : "";
        referralIdTxt.setText(ctId);
        ReferralSession.getInstance().setPatientName(this.detailRes.getCtNo());
        //根据状态判断进行下一步操作
        dispatchStatus();
        //会诊来源
        doctorSouceText.setText(R.string.wellebex_referral_doctor_source_hint);
        doctorNameText.setText(this.detailRes.getToSummary());
        // Ticket type 1 selects the single-way text and 0 the many-way text; null or any other
        // value leaves the label untouched.
        if (detailRes.getTicketType() != null && detailRes.getTicketType() == 1) {
            doctorConsultWayText.setText(R.string.wellebex_group_consult_way_single_hint);
        } else if (detailRes.getTicketType() != null && detailRes.getTicketType() == 0) {
            doctorConsultWayText.setText(R.string.wellebex_group_consult_way_many_hint);
        }
        // The presenter gets both invite views and the detail, so it can fill the invite-source
        // section on each reload.
        presenter.bindInviteInfo(inviteResonFromRL, doctorSouceTV, this.detailRes);
        //患者信息
        patInfoText.setText(getPatientInfo());
        //会诊目的
        consultTargetView.getTitleView().setCompoundDrawables(null, null, null, null);
        consultTargetText.setText(this.detailRes.getPurpose());
        //病患情况
        conditionHintTxt.getTitleView().setCompoundDrawables(null, null, null, null);
        conditionTxt.setText(this.detailRes.getConditionDesc());
        //诊断
        setDiagnosisTcv();
        //病历资料
        setImageAdapter();
        //有效时间
        setExpireTime();
        //动态
        initFragment(R.id.dynamicContainer, R.string.wellebex_referral_detail_dynamic_list_fragment);
        // 绑定点击事件
        doctorLayout.setOnClickListener(clickListener);
        // Only these two views get the shared listener here; its other branches fire only for
        // views that are given the listener.
        consultPatInfoLayout.setOnClickListener(clickListener);
    }

    //根据不同状态检查不同的操作
    private void dispatchStatus() {
        //状态为空
        if (detailRes.getStatus() == null) {
            // A null status returns before the menu is cleared, so an earlier menu stays and no
            // button is set up.
            return;
        }
        //先对toolbar菜单进行清理
        wellebexToolBar.getMenu().clear();
        // The menu is cleared first because this runs again on every reload. ACCEPTED and
        // CONSULT_SUCCESS follow the same three-way choice: the invite flow hides the button and
        // hands the toolbar to the presenter, arriving from the group room hides it, and otherwise
        // the button shows with a status-specific label. Both labels open the room.
        if (detailRes.getStatus() == GroupConsultEnums.InStatus.ACCEPTED.getCode()) {
            if (BizTypeEnums.INVITE_DOC_TO_GROUP_CONS == bizType) {
                inDetailSubmitText.setVisibility(View.GONE);
                presenter.setupToolbar(wellebexToolBar, inviteReasonET);
            } else if (source == BizTypeEnums.GROUP_ROOM_INTO_DETAIL.getValue()) {
                //如果是从会诊房来则不显示按钮
                inDetailSubmitText.setVisibility(View.GONE);
            } else {
                inDetailSubmitText.setText(R.string.wellebex_get_into_consult_room_hint);
                inDetailSubmitText.setVisibility(View.VISIBLE);
                inDetailSubmitText.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        getIntoConsultRoom();
                    }
                });
            }
        } else if (detailRes.getStatus() == GroupConsultEnums.InStatus.CONSULT_SUCCESS.getCode()) {
            if (BizTypeEnums.INVITE_DOC_TO_GROUP_CONS == bizType) {
                inDetailSubmitText.setVisibility(View.GONE);
                presenter.setupToolbar(wellebexToolBar, inviteReasonET);
            } else if (source == BizTypeEnums.GROUP_ROOM_INTO_DETAIL.getValue()) {
                //如果是从会诊房来则不显示按钮
                inDetailSubmitText.setVisibility(View.GONE);
            } else {
                inDetailSubmitText.setText(R.string.wellebex_group_consult_get_record_hint);
                inDetailSubmitText.setVisibility(View.VISIBLE);
                inDetailSubmitText.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        getIntoConsultRoom();
                    }
                });
            }
        } else if (detailRes.getStatus() == GroupConsultEnums.InStatus.NOT_ACCEPT.getCode()) {
            //未接诊时在ToolBar上显示拒绝和接受
            createBarMenu();
        }
    }

    //添加Menu菜单，拒绝|接受
    private void createBarMenu() {
        // Clearing before inflating stops repeated reloads from stacking duplicate refuse/accept
        // items.
        wellebexToolBar.getMenu().clear();
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_refuse_and_accept);
        wellebexToolBar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.toolbarRefuseBtn) {
                //拒绝接诊
                RequestParams2 params = new RequestParams2();
                // The refuse screen gets both IDs; any later reload or close here reaches this
                // screen only through a FlagSet event.
                params.put("ctId", ctId);
                params.put("ctrId",ctrId);
                openNewActivity(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_REFUSE.val(), params);
            } else if (item.getItemId() == R.id.toolbarAcceptBtn) {
                //接诊
                showMaterialDialog();
            }
            // Returning false leaves the click unreported as consumed, after either branch has
            // already acted.
            return false;
        });
    }

    /**
     * The accept request runs only from the positive button; the negative button just dismisses
     * the dialog, with no request.
     */
    private void showMaterialDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.theme(Theme.LIGHT);
        builder.content(getString(R.string.wellebex_group_consult_accept_ask_hint));
        builder.positiveText(getString(R.string.wellebex_common_sure_hint));
        builder.negativeText(getString(R.string.wellebex_common_cancel_hint));
        builder.positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive));
        builder.negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative));

        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
                //什么都不做
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                //请求接诊
                acceptConsultHttp();
                super.onPositive(dialog);
            }
        });
        builder.show();
    }



    ///动态添加动态显示Fragment
    private void initFragment(int containerId, int resId) {
        try {
            // The fragment class name comes from a string resource and is created by reflection;
            // any failure, such as an unknown class or a non-Fragment type, is logged and the
            // dynamic list is simply not shown.
            String className = getResources().getString(resId);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = (Fragment) Class.forName(className).newInstance();
            Bundle bundle = new Bundle();
            // isProcess is true only when the status equals OutStatus.ONGOING's code.
            bundle.putBoolean("isProcess", detailRes.getStatus() == GroupConsultEnums.OutStatus.ONGOING.getCode());
            bundle.putLong("rtId", ctId);
            // 2001 is the same source value put on the diagnosis Intent in the click listener.
            bundle.putInt("source", 2001);
            fragment.setArguments(bundle);
            // The fragment was just created, so isAdded is false and replace runs; each reload
            // swaps in a new fragment.
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.replace(containerId, fragment);
            }
            // Allowing state loss lets the commit go through even when the response arrives after
            // the activity saved its state.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logException(e);
        }
    }

    private void setImageAdapter() {
        // With no medical records the whole container is hidden, and no adapter or item listener
        // is set.
        if (InputValidator.isListEmpty(detailRes.getMedicalRecords())) {
            medReportContainer.setVisibility(View.GONE);
            return;
        }
        // The adapter gets the list and its size as the item count.
        imageAdapter = new ReferralImageAdapter(this, detailRes.getMedicalRecords(), detailRes.getMedicalRecords().size());
        medicalRecordGridView.setAdapter(imageAdapter);
        //设置点击图片查看大图
        medicalRecordGridView.setOnItemClickListener(itemClickListener);

    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Forwards only when the row id from the adapter equals the grid's resource id; other
            // ids are ignored.
            if (id == R.id.medicalRecordGridView) {
                dealOnItemClick(view);
            }
        }
    };

    //设置诊断
    private void setDiagnosisTcv() {
        diagListTmp = detailRes.getDiagnosis();
        diagnosisHintTxt.getTitleView().setCompoundDrawables(null, null, null, null);
        diagnosisHintTxt.getContentView().setCompoundDrawables(null, null, null, null);
        //设置Tag
        if (!InputValidator.isListEmpty(diagListTmp)) {
            // LinkedHashMap keeps the tags in response order, but it is keyed by ICD name, so
            // duplicates merge. For example [A, B, A] gives the tags {A, B} and a hint of 2 out of
            // 5.
            LinkedHashMap<String, Boolean> data = new LinkedHashMap<>();
            for (PrescriptionDiagnosisListRes item : diagListTmp) {
                data.put(item.getIcdName(), false);
            }
            diagnosisTcv.setTags(data);
            // The hint is formatted with the tag count and a fixed limit of 5; the empty branch
            // below uses 0 and 5.
            diagnosisHintTxt.getContentView().setText(getString(R.string.wellebex_referral_out_report_hint, data.size(), 5));
            diagnosisTcv.setVisibility(View.VISIBLE);
            diagnosisHintText.setVisibility(View.GONE);
        } else {
            //没有诊断的话就显示为空
            diagnosisHintTxt.getContentView().setText(getString(R.string.wellebex_referral_out_report_hint, 0, 5));
            diagnosisTcv.setVisibility(View.GONE);
            diagnosisHintText.setVisibility(View.VISIBLE);
        }
    }

    private void setExpireTime() {
        expiryDateRadioGroup.setVisibility(View.GONE);
        //不显示尖叫号
        expiryDateView.getTitleView().setCompoundDrawables(null, null, null, null);
        String time = "";
        // NOT_ACCEPT and ACCEPTED show the time left, expireTimeStamp minus now, which is passed
        // as is even when negative after expiry. CONSULT_SUCCESS, REFUSE and OVERTIME show the
        // status name and hide the description. A null or other status leaves the text empty.
        if (detailRes.getStatus() != null && (detailRes.getStatus() == GroupConsultEnums.InStatus.NOT_ACCEPT.getCode() || detailRes.getStatus() == GroupConsultEnums.InStatus.ACCEPTED.getCode())) {
            time = CommonUtils.formatLeftTime(detailRes.getExpireTimeStamp() - System.currentTimeMillis());
            expiryDateDesText.setText(R.string.wellebex_referral_expire_time_valid_des_hint);
        } else if (detailRes.getStatus() != null && detailRes.getStatus() == GroupConsultEnums.InStatus.CONSULT_SUCCESS.getCode()) {
            time = GroupConsultEnums.InStatus.CONSULT_SUCCESS.getCodeName();
            expiryDateDesText.setVisibility(View.GONE);
        } else if (detailRes.getStatus() != null && detailRes.getStatus() == GroupConsultEnums.InStatus.REFUSE.getCode()) {
            time = GroupConsultEnums.InStatus.REFUSE.getCodeName();
            expiryDateDesText.setVisibility(View.GONE);
        } else if (detailRes.getStatus() != null && detailRes.getStatus() == GroupConsultEnums.InStatus.OVERTIME.getCode()) {
            time = GroupConsultEnums.InStatus.OVERTIME.getCodeName();
            expiryDateDesText.setVisibility(View.GONE);
        }
        expiryDateView.getContentView().setText(time);
        ReferralSession.getInstance().setDoctorName(detailRes.getExpireTime());
    }

    //处理项目的单击事件
    private void dealOnItemClick(View v) {
        // 图片的点击放大事件
        if (v.getTag() instanceof ReferralTicketRes) {
            // Only a view whose tag is a ReferralTicketRes opens the zoom screen, using that
            // ticket's resource URL.
            RequestParams2 params = new RequestParams2();
            params.put("imageUrl", ((ReferralTicketRes) v.getTag()).getResUrl());
            openNewActivity(BridgeContants.BridgeActionContants.ACTION_BRIDGE_IMAGE_ZOOM.val(), params);
        }

    }

    private String getPatientInfo() {
        // Joins the patient name, the gender text and the age description with two spaces between
        // each.
        return new StringBuffer(detailRes.getPatName()).append("  ").append(CommonUtils.genderToText(detailRes.getPatSex())).append("  ").append(detailRes.getPatAgeDesc()).toString();
    }

    private void getIntoConsultRoom() {
        ActivityManager activityManager = ActivityManager.getActivityManager();
        String activityClass = getResources().getString(R.string.wellebex_multimedia_chat_group_activity);
        // An open group chat activity is finished first, so the room opened below doesn't stack on
        // an older one.
        if (activityManager.isActivityExist(activityClass)) {
            activityManager.finish(activityClass);
        }
        RequestParams2 params = new RequestParams2();
        // Source 3, consId and ctrId, plus the CONS class type, tell the room which consultation
        // to open.
        params.put("source", 3);
        params.put("consId", ctId);
        params.put("ctrId", ctrId);
        params.put("classType", MessageClassType.CONS.getClassType());
        openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_GROUP_ROOM.val(), params);

    }

    //接诊
    private void acceptConsultHttp() {
        showProgressDialog(this);
        ReferralRequest.acceptConsult(this, ctId, ctrId, new IHttpRequestListener<Boolean>() {

            @Override
            public void onSuccess(Boolean aBoolean, List<Boolean> list, String s) {
                // On success the room opens and this screen closes, and finish also posts the
                // message refresh. On failure only the progress dialog is dismissed, leaving the
                // accept menu in place for another try.
                cancelProgressDialog();
                getIntoConsultRoom();
                finish();
            }

            @Override
            public void onFail(String s, String s1) {
                cancelProgressDialog();
            }
        });
    }

    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Patient detail needs a patId; with a null patId the click is ignored.
            if (v == consultPatInfoLayout) {
                //进入到患者详情
                if (detailRes.getPatId() == null) {
                    return;
                }
                RequestParams2 params = new RequestParams2();
                params.put("patId", detailRes.getPatId());
                // orderId comes from the response's ctId, not from the Intent field.
                params.put("orderId", detailRes.getCtId());
                params.put("consType",MessageEnums.MessageBizType.PRP_CONS.getCode());
                params.put("hosId",DocInfoManager.getInstance().getHosId());
                openNewActivity(PatientActionContants.ACTION_PATIENT_DETAIL.val(), params);
            } else if (v == diagnosisHintText || v == diagnosisHintTxt) {
                //进入诊断详情
                Intent intent = new Intent(PrescriptionActionContants.ACTION_PRESCRIPTION_DIAGNOSE.val());
                //设置来源
                intent.putExtra("source", 2001);
                intent.putExtra("ctId", ctId);
                intent.putParcelableArrayListExtra("diagnosisList",(ArrayList<? extends Parcelable>) detailRes.getDiagnosis());
                startActivity(intent);
            } else if (v == conditionTxt) {
                RequestParams2 params = new RequestParams2();
                params.put("ctId", ctId);
                params.put("fieldName", ReferralEnums.FiledName.CONDITION_DESC.getCode());
                params.put("editTitle", getString(R.string.wellebex_referral_condition_hint));
                params.put("editContent", detailRes.getConditionDesc());
                params.put("editMinWords", 10);
                openNewActivity(ReferralActionContants.ACTION_REFERRAL_COMMON_EDIT.val(), params);
            } else if (v == doctorLayout) {
                RequestParams2 params = new RequestParams2();
                params.put("docId", detailRes.getDocId());
                params.put("docName", detailRes.getDocName());
                openNewActivity(ReferralActionContants.ACTION_REFERRAL_DOCTOR_DETAIL.val(), params);
            }
        }
    };

    //更新转诊界面，刷新界面
    public void onEventMainThread(FlagSet f) {
        // The first flag reloads the detail and the third closes the screen; if both are set, only
        // the reload runs, and other flags are ignored.
        if (f.getFirst()) {
            //重新加载详情
            getConsultInDetailHttp();
        } else if (f.getThird()) {
            //直接结束转诊详情
            finish();
        }
    }

    @Override
    public void finish() {
        //通知消息界面刷新
        EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.CONS_DYNAMIC));
        // Runs on every close path, including accept, logout and a FlagSet close, so the message
        // list is always told to refresh.
        super.finish();
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        // Logging out closes the screen, which also posts the refresh event through finish.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations from initLayout, so neither manager keeps calling this
        // activity after it is destroyed.
        WellebexUserManager.getInstance().unRegister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
