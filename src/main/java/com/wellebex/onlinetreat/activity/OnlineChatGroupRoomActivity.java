/*
 * Hosts a group consultation chat room. It reads the consultation id, class type, source and ctrId
 * from the intent, fetches the room for that id and hands the result to a newly added
 * OnlineChatGroupRoomFragment. The fetched room also drives a toolbar button: for the room creator
 * it opens the consultation report, and for other members the consultation opinion, depending on
 * stored status codes. Results from those screens and posted events change roomData in place, so
 * later taps act on the new status, while a GroupRoomRefreshEvent fetches the whole room again.
 */
package com.wellebex.onlinetreat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.request.ReferralRequest;
import com.wellebex.bridge.response.groupconsultation.ConsultationRoomRes;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.activity.base.OnlineChatBaseActivity;
import com.wellebex.onlinetreat.fragment.OnlineChatGroupRoomFragment;
import com.wellebex.onlinetreat.model.ConsReportResetEvent;
import com.wellebex.onlinetreat.model.GroupRoomRefreshEvent;
import com.wellebex.onlinetreat.model.LongHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 消息界面（会诊）
 * <p/>
 */
public class OnlineChatGroupRoomActivity extends OnlineChatBaseActivity {
    /**
     * 来源
     */
    private int source;

    /**
     * 账单Id
     */
    private Long orderId;

    /**
     * ctrId
     */
    private Long ctrId;

    /**
     * 归档标识
     */
    private boolean isReadLocalInfo;

    /**
     * Inflated on the first successful fetch and reused on every refetch after that.
     */
    private ActionMenuItemView menu;

    /**
     * Latest room from the server; the menu click handler reads it, and onActivityResult and the
     * event handlers change it.
     */
    private ConsultationRoomRes roomData;

    private String classType;

    @Override
    protected boolean getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // -666 marks a missing extra, and the consultation id is read under the key consId.
            source = intent.getIntExtra("source", -666);
            orderId = intent.getLongExtra("consId", -666L);
            classType = intent.getStringExtra("classType");
            ctrId = intent.getLongExtra("ctrId", -666L);
        }
        // The screen is valid only with a consultation id and a non-empty classType; source and
        // ctrId may stay at -666.
        return -666L != orderId && !TextUtils.isEmpty(classType);
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        // Reads back the same keys that onSaveInstanceState writes.
        source = savedInstanceState.getInt("source", -666);
        orderId = savedInstanceState.getLong("consId", -666L);
        classType = savedInstanceState.getString("classType");
        super.initBundle(savedInstanceState);
    }

    @Override
    protected void doOrderOperation() {
        showProgressDialog(this);
        // On failure only the progress dialog closes; roomData and any existing fragment stay as
        // they were.
        ReferralRequest.fetchConsultationRoom(this, orderId, new IHttpRequestTimeListener<ConsultationRoomRes>() {

            @Override
            public void onSuccess(ConsultationRoomRes resultData, List<ConsultationRoomRes> extraData, String requestId, String serverId, String timestamp) {
                cancelProgressDialog();
                if (resultData != null) {
                    roomData = resultData;
                    // The toolbar button is set up from the same result before the fragment is
                    // created.
                    setReadLocalStatusAndMenu(resultData);
                    OnlineChatGroupRoomFragment onlineChatFragment = new OnlineChatGroupRoomFragment();
                    try {
                        if (null == fragmentManager) {
                            fragmentManager = getSupportFragmentManager();
                        }

                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        // Removing earlier OnlineChatGroupRoomFragment instances stops a refetch
                        // from stacking a second chat fragment over the first.
                        List<Fragment> fragmentList = fragmentManager.getFragments();
                        /**移除历史存在的fragment**/
                        if (!InputValidator.isListEmpty(fragmentList)) {
                            for (Fragment fragment : fragmentList) {
                                if (fragment instanceof OnlineChatGroupRoomFragment) {
                                    fragmentTransaction.remove(fragment);
                                }
                            }

                        }
                        // commitAllowingStateLoss avoids the IllegalStateException that commit
                        // throws once state has been saved. Any error here is only printed, and
                        // the new fragment is still added below.
                        fragmentTransaction.commitAllowingStateLoss();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // The fragment receives the intent values plus the fetched room under the key
                    // roomData.
                    Bundle bundle = new Bundle();
                    bundle.putInt("source", source);
                    bundle.putString("classType", classType);
                    bundle.putLong("consId", orderId);
                    bundle.putLong("ctrId", ctrId);
                    bundle.putBoolean("isReadLocalInfo", isReadLocalInfo);
                    bundle.putParcelable("roomData", resultData);
                    initFragment(R.id.multimediaChattingFrame, onlineChatFragment, bundle);
                }
            }

            @Override
            public void onFail(String code, String message) {
                cancelProgressDialog();
            }
        });

    }

    /**
     * The video and IM panel hooks in this group of overrides take no action on this screen.
     */
    @Override
    protected void breakVideo() {

    }

    @Override
    protected void connectVideoSuccess() {

    }

    @Override
    protected void cancelVideo() {

    }

    @Override
    protected void hangUpVideo() {

    }

    @Override
    protected void closeIMPannel() {

    }

    @Override
    protected void backCallDuration() {

    }

    /**
     * 根据归档标识，设置菜单控件
     */
    private void setReadLocalStatusAndMenu(final ConsultationRoomRes resultData) {
        if (resultData == null) {
            return;
        }
        // Set to true for every non-null room, whatever it contains, and then passed to the
        // fragment.
        isReadLocalInfo = true;
        // Toolbar.inflateMenu adds to the existing menu, so this guard keeps refetches from adding
        // the button a second time.
        if (menu == null) {
            wellebexToolBar.inflateMenu(R.menu.wellebex_onlinetreat_menu_cons_opinion);
            menu = (ActionMenuItemView) wellebexToolBar.findViewById(R.id.toolbarConsOpinionBtn);
        }
        // A creator flag of "Y" labels the button as the report action; any other value, including
        // null, labels it as the opinion action.
        if ("Y".equals(resultData.getCreatorFlag())) {
            menu.setText(getResources().getString(R.string.wellebex_onlinechat_menu_cons_report_title));
        } else {
            menu.setText(getResources().getString(R.string.wellebex_onlinechat_menu_cons_opinion_title));
        }
        // The listener reads the roomData field rather than the parameter, so status changes made
        // later by onActivityResult or events apply on the next tap.
        wellebexToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (roomData != null) {
                    // 创建者处理会诊报告，其他人处理会诊意见
                    if ("Y".equals(roomData.getCreatorFlag())) {
                        // Status 0 shows a toast, 1 opens the editor for a result and 2 opens the
                        // report screen by id; a null status or any other value does nothing.
                        if (roomData.getConsReportStatus() != null) {
                            if (roomData.getConsReportStatus() == 0) {
                                ToastHelper.show(OnlineChatGroupRoomActivity.this, R.string.wellebex_onlinechat_group_cons_unsub_toast);
                            } else if (1 == roomData.getConsReportStatus()) {
                                // 会诊报告未上报，可编辑
                                Intent intent = new Intent(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_OPINION_REPORT.val());
                                intent.putExtra("ctId", orderId);
                                // The diagnoses are copied into an ArrayList because
                                // putParcelableArrayListExtra takes that type.
                                ArrayList diagnosisList = new ArrayList();
                                diagnosisList.addAll(roomData.getDiagnosis());
                                intent.putParcelableArrayListExtra("diagnosisList", diagnosisList);
                                intent.putExtra("opinionReportType", 2);
                                // setPackage keeps this implicit intent within the app's own
                                // package.
                                intent.setPackage(getPackageName());
                                // Request code 2 pairs with onActivityResult, which marks the
                                // report as submitted when the result code is also 2.
                                startActivityForResult(intent, 2);
                            } else if (2 == roomData.getConsReportStatus()) {
                                // 会诊报告已上报，查看
                                RequestParams2 requestParams2 = new RequestParams2();
                                // Viewing needs only crId, which a LongHolder event can replace.
                                requestParams2.put("crId", roomData.getCrId());
                                requestParams2.put("opinionReportType", 2);
                                openNewActivity(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_OPINION_REPORT.val(), requestParams2);
                            }
                        }
                    } else {
                        if (roomData.getConsOpinionStatus() != null) {
                            if (roomData.getConsOpinionStatus() == 0) {
                                ToastHelper.show(OnlineChatGroupRoomActivity.this, R.string.wellebex_onlinechat_group_cons_invalid_toast);
                            } else if (1 == roomData.getConsOpinionStatus()) {
                                // 专家专业意见未上报，可编辑
                                Intent intent = new Intent(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_OPINION_REPORT.val());
                                intent.putExtra("ctId", orderId);
                                // Unlike the report path, the opinion editor also receives the
                                // ctrId from the room data.
                                intent.putExtra("ctrId", roomData.getCtrId());
                                ArrayList diagnosisList = new ArrayList();
                                diagnosisList.addAll(roomData.getDiagnosis());
                                intent.putParcelableArrayListExtra("diagnosisList", diagnosisList);
                                intent.putExtra("opinionReportType", 1);
                                intent.setPackage(getPackageName());
                                // Request code 1 with result code 1 marks the opinion as submitted
                                // in onActivityResult.
                                startActivityForResult(intent, 1);
                            } else if (2 == roomData.getConsOpinionStatus()) {
                                RequestParams2 requestParams2 = new RequestParams2();
                                requestParams2.put("ctrId", roomData.getCtrId());
                                requestParams2.put("opinionReportType", 1);
                                requestParams2.put("editable", true);
                                openNewActivity(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_OPINION_REPORT.val(), requestParams2);
                            }
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only source, consId and classType are written; initBundle restores the same three.
        outState.putInt("source", source);
        outState.putLong("consId", orderId);
        outState.putString("classType", classType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each editor must return its own request code as the result code. Any other pair leaves
        // roomData unchanged; for example, request 2 with RESULT_OK (-1) does nothing.
        if (requestCode == 2 && resultCode == 2) {
            roomData.setConsReportStatus(2);
        } else if (requestCode == 1 && resultCode == 1) {
            roomData.setConsOpinionStatus(2);
        }
    }

    /**
     * 会诊报告状态重置为可编辑
     *
     * @param event
     */
    public void onEventMainThread(ConsReportResetEvent event) {
        // Setting the status back to 1 makes the next tap open the report editor again.
        roomData.setConsReportStatus(1);
    }

    public void onEventMainThread(LongHolder holder) {
        if (holder == null) {
            return;
        }
        // The received value becomes the room's crId, which is used when viewing a submitted
        // report.
        roomData.setCrId(holder.getValue());
    }

    /**
     * 重新加载会诊室数据
     *
     * @param event
     */
    public void onEventMainThread(GroupRoomRefreshEvent event) {
        // Refetching rebuilds the button text and replaces the chat fragment.
        doOrderOperation();
    }

    /**
     * 获取虚拟fragment对象
     */
    public OnlineChatGroupRoomFragment getChatRoomFragment() {
        // Returns the first OnlineChatGroupRoomFragment the manager holds. If none is found or the
        // lookup throws, it returns a new, unattached instance, so callers never get null.
        try {
            if (null == fragmentManager) {
                fragmentManager = getSupportFragmentManager();
            }
            List<Fragment> fragmentList = fragmentManager.getFragments();
            if (InputValidator.isListEmpty(fragmentList)) {
                return new OnlineChatGroupRoomFragment();
            }
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof OnlineChatGroupRoomFragment) {
                    return (OnlineChatGroupRoomFragment) fragment;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return new OnlineChatGroupRoomFragment();
    }
}
