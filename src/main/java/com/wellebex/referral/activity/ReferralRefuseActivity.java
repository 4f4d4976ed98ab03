/*
 * Lets the user either submit a refusal of a referral or view an earlier refusal read-only,
 * depending on the "source" extra. initLayout reads the extras through getIntentData. For 1003 it
 * loads the refusal-reason dictionary into reasonList, wires a RefuseReasonDialog that reports
 * picks back through onSelected, and adds a submit menu. subRefuseReason then sends the chosen
 * code and the free text with rtId and rrId. For 1004 it only shows the passed texts with the
 * inputs locked. Registration with the user manager is undone in onDestroy, and logout closes the
 * screen.
 */
package com.wellebex.referral.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.entity.ReferralRefuseReasonEntity;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.event.ReferralRefuseEvent;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.ReferralRequest2;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.referral.R;
import com.wellebex.referral.dialog.RefuseReasonDialog;
import com.wellebex.referral.listener.RefuseReasonSelectListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 转诊 拒诊
 */
public class ReferralRefuseActivity extends WellebexBaseActivity implements
        IUserStatusListener, RefuseReasonSelectListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private LinearLayout refuseLlReason;
    @InjectView
    private TextView refuseTvReason;
    @InjectView
    private EditText refuseEtReason;

    /**
     * Selects the mode: 1003 submits a refusal, 1004 shows one read-only, and any other value (or
     * no intent, which leaves it 0) leads to the empty view.
     */
    private int source;
    /**
     * rtId and rrId are only required in 1003 mode, where -666 marks an id that was not passed.
     */
    private Long rtId;
    private Long rrId;
    /**
     * Both texts come straight from the intent and are only displayed in 1004 mode; they are never
     * sent.
     */
    private String refuseReason;
    private String otherReason;

    //列表拒诊原因
    private List<ReferralRefuseReasonEntity> reasonList = new ArrayList<ReferralRefuseReasonEntity>();
    /**
     * Built only after the dictionary yields at least one usable reason; until then tapping the
     * reason row does nothing because no listener is set.
     */
    private RefuseReasonDialog reasonDialog;
    //已选中拒诊原因
    private ReferralRefuseReasonEntity selectedReason;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_referral_refuse_a1;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        // Needed for onUserLogout; the matching unRegister is in onDestroy.
        WellebexUserManager.getInstance().register(this);
        initWholeView();
        if (getIntentData()) {
            //1003: 提交拒诊，需要加载拒诊原因列表
            if (1003 == source) {
                getRefuseReasons();
            } else if (1004 == source) {
                //1004: 只读查看拒诊原因
                refuseTvReason.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                refuseTvReason.setText(refuseReason);
                refuseEtReason.setFocusable(false);
                refuseEtReason.setFocusableInTouchMode(false);
                refuseEtReason.setText(otherReason);
            }
        } else {
            setViewByStatus(EMPTY_VIEW);
        }
    }

    /**
     * 加载拒诊原因列表
     */
    public void getRefuseReasons() {
        // Progress is ended in both onSuccess and onFail.
        startProgress();
        //加载字典并格式化
        AppSystemRequestManager.loadEnumMap(ReferralRefuseActivity.this,
                SystemEnums.EnumType.PRP_REFUSE_REASON.getEnumType(), new IHttpRequestListener<Map<String, String>>() {

                    @Override
                    public void onSuccess(Map<String, String> enumIndexes,
                                          List<Map<String, String>> resSubList, String msg) {
                        endProgress();
                        // A null map gives the empty view without a submit menu, so no refusal can
                        // be sent.
                        if (null != enumIndexes) {
                            setViewByStatus(SUCCESS_VIEW);

                            List<SysParamEntity> sysParams = CommonUtils.toSysParamList(enumIndexes);

                            if (!InputValidator.isListEmpty(sysParams)) {
                                for (SysParamEntity sysParam : sysParams) {
                                    ReferralRefuseReasonEntity reason = new ReferralRefuseReasonEntity();
                                    //-666 表示编码无法解析
                                    int code = -666;
                                    try {
                                        code = Integer.parseInt(sysParam.getEnumCode());
                                    } catch (Exception e) {
                                    }
                                    if (code == -666) {
                                        continue;
                                    }
                                    reason.setCode(code);
                                    reason.setName(sysParam.getEnumText());
                                    reasonList.add(reason);
                                }
                            }
                            if (!InputValidator.isListEmpty(reasonList)) {
                                // selectedReason is normally still null here; the dialog reports
                                // later picks to this activity's onSelected.
                                reasonDialog = new RefuseReasonDialog(ReferralRefuseActivity.this, selectedReason, reasonList, ReferralRefuseActivity.this);
                                refuseLlReason.setOnClickListener(new SafeClickListener() {
                                    @Override
                                    public void onSingleClick(View view) {
                                        // The isShowing check keeps a fast second tap from showing
                                        // the dialog again while it is open.
                                        if (null != reasonDialog && !reasonDialog.isShowing()) {
                                            reasonDialog.show();
                                        }
                                    }
                                });
                            }
                            // Added even when no reason parsed; subRefuseReason then stops at the
                            // unselected-reason hint.
                            setToolBarMenu();
                        } else {
                            setViewByStatus(EMPTY_VIEW);
                        }
                    }

                    @Override
                    public void onFail(String resultCode, String resultMsg) {
                        endProgress();
                        // The fail view's click reruns the whole dictionary load.
                        setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                //重新拉取数据
                                getRefuseReasons();
                            }
                        });
                    }
                });

    }

    /**
     * Returns whether the extras suffice for the mode: source 1003 with rtId 5 but no rrId leaves
     * rrId at -666 and returns false; 1004 returns true whatever else is missing.
     */
    public boolean getIntentData() {
        Intent intent = getIntent();
        if (null != intent) {
            //-666 表示未传值
            source = intent.getIntExtra("source", -666);
            rtId = intent.getLongExtra("rtId", -666L);
            rrId = intent.getLongExtra("rrId", -666L);
            refuseReason = intent.getStringExtra("refuseReason");
            otherReason = intent.getStringExtra("otherReason");
        }
        if (source == 1003) {
            if (-666L == rtId || -666L == rrId) {
                return false;
            }
            return true;
        }
        if (source == 1004) {
            return true;
        }
        return false;
    }

    /**
     * 提交拒诊原因
     */
    private void subRefuseReason() {
        // Without a chosen reason only a hint toast appears and no request is made.
        if (null == selectedReason) {
            ToastHelper.show(this, R.string.wellebex_referral_reason_unselected_hint);
            return;
        }
        // This local shadows the field and holds the trimmed edit-box text, which may be empty.
        String otherReason = refuseEtReason.getText().toString().trim();
        showProgressDialog(this);
        // The reason code travels as text, so code 3 is sent as "3".
        ReferralRequest2.refuseReferral(this, rtId, rrId, String.valueOf(selectedReason.getCode()), otherReason,
                new IHttpRequestListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isOk, List<Boolean> err, String msg) {
                        cancelProgressDialog();
                        // Only on success is the event posted and the screen closed. On failure
                        // the screen stays open and the failure message is shown.
                        EventBus.getDefault().post(new ReferralRefuseEvent());
                        finish();
                    }

                    @Override
                    public void onFail(String resultCode, String resultMsg) {
                        cancelProgressDialog();
                        // The screen stays open with the selection and text intact, so the user
                        // can submit again.
                        ToastHelper.show(ReferralRefuseActivity.this, resultMsg);
                    }
                });
    }

    private void setToolBarMenu() {
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_submit);
        wellebexToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int menuId = menuItem.getItemId();
                if (menuId == R.id.toolbarSubmitBtn) {
                    subRefuseReason();
                    // Both branches return false, reporting the click to the toolbar as not
                    // consumed.
                    return false;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        // Logout closes the screen; login needs no action.
        finish();
    }

    @Override
    public void onSelected(ReferralRefuseReasonEntity r) {
        // A null pick clears both the choice and its label, which blocks submission again.
        selectedReason = r;
        if (null != r) {
            refuseTvReason.setText(r.getName());
        } else {
            refuseTvReason.setText("");
        }
    }
}
