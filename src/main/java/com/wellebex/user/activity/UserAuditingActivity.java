/*
 * Waiting screen shown while an identity audit is pending. Each onResume asks the server for the
 * audit result while the refresh flag is true, and handleAcResultRes acts on the reply. A success
 * code posts an AuditStatusHolder on EventBus and closes the screen. A failure code opens the
 * audit-fail screen and closes this one. A null reply or a still-in-review code leaves the screen
 * as it is until the next resume.
 */
package com.wellebex.user.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.request.UserIdentityRequestManager;
import com.wellebex.bridge.response.identity.AcResultRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.user.R;
import com.wellebex.user.event.AuditStatusHolder;
import com.wellebex.user.enums.AcResultEnum;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 审核中
 **/
public class UserAuditingActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private TextView userLogoutText;

    /**
     * Checked in onResume; it starts true, so every return to this screen sends a new result
     * request.
     */
    private boolean isRefreashAuditing = true;


    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_user_audit_ing;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        // Cleared after setToolBar, so the toolbar shows no navigation icon on this screen.
        wellebexToolBar.setNavigationIcon(null);
        initViewListener();
    }


    /**
     * 初始化固定数据
     */
    private void initViewListener() {
        userLogoutText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View view) {
                // This text only closes the activity; no logout call is made here.
                finish();
            }
        });
    }


    /**
     * 获取用户认证结果
     */
    private void getAuditResultHttp() {
        showProgressDialog(this);
        UserIdentityRequestManager.loadAcResult(this, new IHttpRequestListener<AcResultRes>() {
            @Override
            public void onSuccess(AcResultRes acResultRes, List<AcResultRes> errorList, String page) {
                cancelProgressDialog();
                handleAcResultRes(acResultRes);
            }

            @Override
            public void onFail(String errorNo, String resMsg) {
                cancelProgressDialog();
            }
        });
    }


    /**
     * 处理认证状态
     */
    private void handleAcResultRes(AcResultRes acResultRes) {
        // A missing body or result code leaves the screen unchanged.
        if (acResultRes == null || acResultRes.getAcResult() == null) {
            return;
        }
        // Still in review: nothing changes, and the next onResume asks again.
        if (acResultRes.getAcResult() == AcResultEnum.AUDIT_ING.getCode()) {
            return;
        }
        //认证成功 通知刷新并关闭
        if (acResultRes.getAcResult() == AcResultEnum.AUDIT_SUCESS.getCode()) {
            AuditStatusHolder auditStatusHolder = new AuditStatusHolder(AcResultEnum.AUDIT_SUCESS);
            // The event is posted before finish, so subscribers learn of the success while this
            // screen closes.
            EventBus.getDefault().post(auditStatusHolder);
            finish();
        }
        //认证失败 跳转至审核失败
        else if (acResultRes.getAcResult() == AcResultEnum.AUDIT_FAIL.getCode()) {
            // The audit-fail screen replaces this one, and the finish below removes the waiting
            // screen from the back stack.
            openNewActivity(UserActionContants.ACITON_USER_AUDIT_FAIL.val());
            finish();
        }
    }


    @Override
    public void onResume() {
        if (isRefreashAuditing) {
            // The request starts before super.onResume, and a progress dialog covers it until the
            // reply or failure arrives.
            getAuditResultHttp();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }


    //用户退出登录
    @Override
    public void onUserLogout() {
        finish();
    }


    //用户登录
    @Override
    public void onUserLogin() {
    }
}
