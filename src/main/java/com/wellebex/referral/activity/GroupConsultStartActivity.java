/*
 * Lets the user pick doctors for a group consultation and then moves on to the next referral step.
 * Doctors passed in the intent start out checked and fill totalDocList, which backs the list
 * adapter. A footer row opens a doctor search screen for a result, and the doctors it returns are
 * merged into the same list. Row toggles arrive through onConsultDoctorSelect. Each change
 * recounts the checked rows for the label. The next-step button needs at least one checked doctor.
 * It then opens either the consultation detail screen or the base-info screen, depending on
 * bizType. The screen closes on logout, on FinishActivityEvent, or on a FlagSet whose third flag
 * is true.
 */
package com.wellebex.referral.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.event.FinishActivityEvent;
import com.wellebex.bridge.event.FlagSet;
import com.wellebex.bridge.response.doctor.DocVoRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.referral.R;
import com.wellebex.referral.listener.ConsultDoctorSelectListener;
import com.wellebex.referral.session.ReferralRequestBuilder;
import com.wellebex.referral.session.ReferralSession;
import com.wellebex.referral.viewholder.GroupConsultDocHolder;
import com.wellebex.json.RequestParams2;
import com.wellebex.ui.adapter.ListDataAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.app.AppManager;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with the user manager for logout and with EventBus for the finish events. It
 * also serves as the doctor-selection callback.
 */
public class GroupConsultStartActivity extends WellebexBaseActivity implements IUserStatusListener, ConsultDoctorSelectListener {

    @InjectView()
    private Toolbar wellebexToolBar;
    @InjectView()
    private TextView nextStepTV;
    @InjectView()
    private TextView groupConsultDoctorSelectText;
    @InjectView()
    private ListView groupConsultDoctorListView;
    @InjectView()
    private View referralStepLayout;
    @InjectView()
    private ImageView referralStepOneImage;
    //接收intent页面的参数
    private ArrayList<DocVoRes> intentDocList;
    /**
     * Defaults to -666 when the extra is absent. It is only forwarded on the invite path to the
     * detail screen.
     */
    private long ctId;
    private long ctrId;
    private BizTypeEnums bizType;
    /**
     * Holds both checked and unchecked doctors; unchecking a row never removes it, and the adapter
     * shows every entry.
     */
    private ArrayList<DocVoRes> totalDocList;
    private ListDataAdapter<DocVoRes> doctorListAdapter;

    /**
     * Rebuilt by checkListVerify and read by gotoEditBaseInfoActivity, so it is only current right
     * after a verify call.
     */
    private List<Long> docIdList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_start_group_consult;
    }


    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        EventBus.getDefault().register(this);
        setBackAwayMode(BackAwayContants.Confirm);
        // Must run before initListAdapter, which reads intentDocList and hands bizType to every
        // row holder.
        getBundleData();
        initListAdapter();
        initViewListener();
        // Runs last because updateDoctorSelectCount iterates totalDocList, which initListAdapter
        // creates.
        initViewData();
    }

    /**
     * Refills docIdList with the checked doctors' ids in list order. It returns false and shows
     * the warning dialog when none is checked. That dialog's positive button closes the activity.
     */
    private boolean checkListVerify() {
        //要保证当前选择了一个 以上的医生
        boolean isAllow = false;
        docIdList.clear();
        for (DocVoRes item : totalDocList) {
            if (item.isChecked()) {
                docIdList.add(item.getDocId());
                isAllow = true;
            }
        }
        if (!isAllow) {
            showWarningDialog(getString(R.string.wellebex_referral_select_doc_empty_hint));
            return false;
        }
        return true;
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        finish();
    }

    /**
     * 操作 会诊医生返回结果
     *
     * @param resultList 医生结果
     */
    private void doResultDocList(List<DocVoRes> resultList) {
        if (InputValidator.isListEmpty(resultList)) {
            return;
        }
        for (final DocVoRes item : resultList) {
            boolean isExits = false;
            for (DocVoRes temp : totalDocList) {
                // Compares primitive values so that equal ids held in different Long objects still
                // match.
                if (item.getDocId().longValue() == temp.getDocId().longValue()) {
                    temp.setChecked(true);
                    isExits = true;
                    break;
                }
            }
            if (!isExits) {
                totalDocList.add(item);
            }
        }
        doctorListAdapter.setItems(totalDocList);
        updateDoctorSelectCount();
    }

    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            bizType = (BizTypeEnums) intent.getSerializableExtra("bizType");
            intentDocList = intent.getParcelableArrayListExtra("doctorList");
            ctId = intent.getLongExtra("ctId", -666);
            ctrId = intent.getLongExtra("ctrId", -666);
        }
    }


    /**
     * 获取过滤之后的列表
     *
     * @return 被选择的列表
     */
    private ArrayList<DocVoRes> getFilterTotalDocList() {
        final ArrayList<DocVoRes> docList = new ArrayList<>();
        if (!InputValidator.isListEmpty(totalDocList)) {
            for (DocVoRes item : totalDocList) {
                if (item.isChecked()) {
                    docList.add(item);
                }
            }
        }
        return docList;
    }

    private void gotoEditBaseInfoActivity() {
        Intent intent = new Intent(ReferralActionContants.ACTION_REFERRAL_BASE_INFO.val());
        intent.setPackage(AppManager.getInstance().getApplication().getPackageName());
        intent.putExtra("source", 2001);
        // Copies the boxed ids into a primitive long[] for the intent extra.
        long[] idArray = new long[docIdList.size()];
        for (int i = 0; i < idArray.length; i++) {
            idArray[i] = docIdList.get(i);
        }
        intent.putExtra("doctorList", idArray);
        startActivity(intent);
    }


    private void gotoGroupConsultDetailActivity() {
        RequestParams2 params = new RequestParams2();
        params.put("ctId", ctId);
        params.put("ctrId", ctrId);
        params.put("bizType", bizType);
        params.put("doctorList", this.getFilterTotalDocList());
        boolean isUrgent = ReferralSession.getInstance().isUrgent();
        // The session's urgent flag picks the out-detail action when true and the in-detail action
        // otherwise.
        ReferralActionContants reAction = isUrgent ? ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_OUT_DETAIL : ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_IN_DETAIL;
        openNewActivity(reAction.val(), params);
    }

    private void initListAdapter() {
        totalDocList = new ArrayList<>();
        if (!InputValidator.isListEmpty(intentDocList)) {
            for (DocVoRes item : intentDocList) {
                item.setChecked(true);
            }
            totalDocList.addAll(intentDocList);
        }
        doctorListAdapter = new ListDataAdapter<>();

        doctorListAdapter.setHolderCreator(new ViewHolderCreator<DocVoRes>() {
            @Override
            public ViewHolder<DocVoRes> createViewHolder(int viewType) {
                // Every row holder gets this activity and the bizType read from the intent.
                return new GroupConsultDocHolder(GroupConsultStartActivity.this, bizType);
            }
        });

        // Inflated with no parent and attached below the list as a footer, not a header.
        View headerView = LayoutInflater.from(this).inflate(R.layout.wellebex_include_referral_continue_to_add, null);

        headerView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                RequestParams2 params = new RequestParams2();
                params.put("fromGroupConsultStart", true);
                params.put("bizType", bizType);
                params.put("doctorList", getFilterTotalDocList());
                // Unlike the detail path, these ids and the hospital name come from
                // ReferralSession rather than from the intent fields.
                params.put("doctorHimself", ReferralSession.getInstance().isUrgent());
                params.put("hosName", ReferralSession.getInstance().getHospitalName());
                params.put("ctId", ReferralSession.getInstance().getTicketId());
                params.put("ctrId", ReferralSession.getInstance().getVisitId());
                // Request code 18 is the one onActivityResult handles to merge the chosen doctors.
                openNewActivityForResult(ReferralActionContants.ACTION_REFERRAL_CONSULTATION_DOC_LIST.val(), 18, params);
            }
        });
        // The footer is added before setAdapter, as older ListView versions require.
        groupConsultDoctorListView.addFooterView(headerView);
        doctorListAdapter.addItems(totalDocList);
        groupConsultDoctorListView.setAdapter(doctorListAdapter);
    }


    private void initViewData() {
        //清理数据
        ReferralRequestBuilder.getInstance().reset();
        if (bizType == BizTypeEnums.INVITE_DOC_TO_GROUP_CONS) {
            //会诊邀请,第一个步骤不可见
            referralStepLayout.setVisibility(View.GONE);
            setTitle(R.string.wellebex_group_consult_initiate_expert_label);
            nextStepTV.setText(R.string.wellebex_group_consult_netxt_step_label);
        } else {
            //会诊上下转诊
            referralStepOneImage.setBackgroundResource(R.drawable.wellebex_referral_step_on);
        }
        updateDoctorSelectCount();
    }


    private void initViewListener() {
        nextStepTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Only a passing check leads on; the invite type goes to the detail screen and
                // every other type to base-info.
                if (checkListVerify()) {
                    if (BizTypeEnums.INVITE_DOC_TO_GROUP_CONS == bizType) {
                        gotoGroupConsultDetailActivity();
                    } else {
                        gotoEditBaseInfoActivity();
                    }
                }
            }
        });
    }

    @Override
    protected void backConfirmEvent() {
        // Asks for confirmation whenever the list has any doctor, checked or not; an empty list
        // closes at once.
        if (!InputValidator.isListEmpty(totalDocList)) {
            showWarningDialog(getString(R.string.wellebex_common_exit_warning_hint));
        } else {
            finish();
        }
    }

    /**
     * Shared by the empty-selection check and the back confirmation. Positive closes the activity
     * and negative only dismisses the dialog.
     */
    private void showWarningDialog(String msg) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.theme(Theme.LIGHT);
        builder.content(msg);
        builder.positiveText(getString(R.string.wellebex_common_exit_hint));
        builder.negativeText(getString(R.string.wellebex_common_cancel_hint));
        //确认 取消按钮颜色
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
                finish();
            }
        });
        builder.show();
    }


    /**
     * 更新文本选择的
     */
    private void updateDoctorSelectCount() {
        int count = 0;
        for (DocVoRes docVoRes : totalDocList) {
            if (docVoRes.isChecked()) {
                count++;
            }
        }
        groupConsultDoctorSelectText.setText(getString(R.string.wellebex_referral_consult_doctor_select_hint, count));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or a missing intent is ignored.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 18:
                    List<DocVoRes> queryDocResultList = data.getParcelableArrayListExtra("doctorList");
                    doResultDocList(queryDocResultList);
                    break;
            }
        }
    }

    @Override
    public void onConsultDoctorSelect(DocVoRes bean, boolean isCheck) {
        // Every entry with an equal docId is updated, so duplicates stay in step; the count is
        // refreshed even when the list is empty.
        if (!InputValidator.isListEmpty(totalDocList)) {
            for (DocVoRes item : totalDocList) {
                if (item.getDocId().equals(bean.getDocId())) {
                    item.setChecked(isCheck);
                }
            }
        }
        updateDoctorSelectCount();
    }

    @Override
    protected void onDestroy() {
        // Balances the two registrations made in initLayout.
        WellebexUserManager.getInstance().unRegister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(FinishActivityEvent event) {
        finish();
    }

    /**
     * Closes the screen only when the event's third flag is true.
     */
    public void onEventMainThread(FlagSet event) {
        if (event.getThird()) {
            finish();
        }
    }
}
