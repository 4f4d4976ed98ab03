/*
 * Shows why an identity audit failed and offers a way to submit again. The reason text stays
 * hidden while a request for it runs behind a progress dialog. On success the returned string is
 * formatted into a hint and shown; on failure the dialog closes and the text stays hidden. The
 * re-audit button opens the identity audit screen with two boolean flags, then closes this screen.
 */
package com.wellebex.user.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.request.UserIdentityRequestManager;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.user.R;

import java.util.List;

/**
 * 审核失败
 **/
public class UserAuditFailActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private TextView userAuditFailText;
    @InjectView
    private TextView userReauditText;


    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_user_audit_fail;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        initViewData();
        getAuditFailReasonHttp();
    }


    /**
     * 初始化固定数据
     */
    private void initViewData() {
        // INVISIBLE keeps the text's space in the layout, so nothing shifts when the reason
        // arrives.
        userAuditFailText.setVisibility(View.INVISIBLE);
        userReauditText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                RequestParams2 params = new RequestParams2();
                // Flags read by the identity audit screen: userIdentityGet is true and
                // userIdentityResult is false.
                params.put("userIdentityGet", true);
                params.put("userIdentityResult", false);
                openNewActivity(UserActionContants.ACITON_USER_IDENTITY_AUDIT.val(), params);
                // Finishing after the launch removes this screen from the back stack, so back from
                // the audit screen does not return here.
                finish();
            }
        });
    }

    /**
     * 获取认证失败详情
     */
    private void getAuditFailReasonHttp() {
        showProgressDialog(this);
        UserIdentityRequestManager.loadIdentityText(this, new IHttpRequestListener<String>() {
            @Override
            public void onSuccess(String res, List<String> errorList, String page) {
                cancelProgressDialog();
                // The server string fills the placeholder in the resource, so the hint reads as
                // the fixed wording with the reason inserted.
                String auditFailHint = getString(R.string.wellebex_user_audit_fail_hint, res);
                userAuditFailText.setVisibility(View.VISIBLE);
                userAuditFailText.setText(auditFailHint);
            }

            @Override
            public void onFail(String errorNo, String resMsg) {
                // Only the progress dialog closes; the reason text stays invisible and no error is
                // shown.
                cancelProgressDialog();
            }
        });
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
