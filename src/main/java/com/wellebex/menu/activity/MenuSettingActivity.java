/*
 * Shows a settings screen with four tappable text rows: about, service terms, password change and
 * privacy policy. initLayout sets the toolbar and attaches one shared SafeClickListener to all
 * four rows, and that listener picks a destination by comparing the clicked view against each
 * field. Three rows open a screen directly by action string. The privacy row first loads a system
 * parameter over HTTP and opens an article screen only when that value comes back non-empty.
 */
package com.wellebex.menu.activity;

import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.enums.UserEnums;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.ArticleActionContants;
import com.wellebex.bridge.contants.BridgeContants.BridgeActionContants;
import com.wellebex.bridge.contants.MenuActionContants;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.enums.UserEnums.UserBizType;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.menu.R;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

public class MenuSettingActivity extends WellebexBaseActivity{


    @InjectView
    private TextView menuUserPrivateInfoView;
    @InjectView
    private TextView menuTermsView; //服务协议
    @InjectView
    private TextView menuAboutUsView; //关于我们
    @InjectView
    private TextView modifyPasswordTV;
    @InjectView
    private Toolbar wellebexToolBar;

    /**
     * One listener serves every row, so the branch is chosen by reference equality against the
     * injected fields; a view not listed here does nothing.
     */
    SafeClickListener viewOnClickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v ==  menuAboutUsView){ //关于我们
                openNewActivity(MenuActionContants.ACTION_MENU_ABOUT.val());
            } else if (v == menuTermsView){ //服务协议
                // The terms row reuses the generic custom-web action and passes the Statement code
                // of UserBizType under the key userBizType.
                RequestParams2 params = new RequestParams2();
                params.put("userBizType", UserEnums.UserBizType.Statement.getCode());
                openNewActivity(BridgeContants.BridgeActionContants.ACTION_BRIDGE_CUSTOM_WEB.val(), params);
            } else if (v == modifyPasswordTV){ //修改密码
                openNewActivity(UserActionContants.ACTION_USER_MODIFY_PWD.val());
            } else if (v == menuUserPrivateInfoView) {//用户隐私政策
                getPrivacyPolictUrl();
            }
        }
    };



    private void getPrivacyPolictUrl() {
        // Requests the CUE_PRIVACY_POLICY_URL system parameter; the URL is not kept, so each tap
        // issues a new request.
        AppSystemRequestManager.loadSysParam(MenuSettingActivity.this, false, "CUE_PRIVACY_POLICY_URL", null, new IHttpRequestListener<SysParamRes>() {
            @Override
            public void onSuccess(SysParamRes sysParamRes, List<SysParamRes> res, String msg) {
                // A null response or an empty value opens nothing, so the tap has no visible
                // result; the same holds when the request fails.
                if (sysParamRes != null && !TextUtils.isEmpty(sysParamRes.getParamValue())) {
                    RequestParams2 requestParams2 = new RequestParams2();
                    requestParams2.put("articleUrl", sysParamRes.getParamValue());
                    // The article screen receives the URL, a fixed title and isShowCompleteBtn set
                    // to true.
                    requestParams2.put("isShowCompleteBtn", true);
                    requestParams2.put("articleTitle", "\u7528\u6237\u9690\u79c1\u653f\u7b56");
                    openNewActivity(ArticleActionContants.ACTION_ARTICLE_MODULE.val(), requestParams2);
                }
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    /**
     * All four fields are dereferenced here, so they must already be injected when initLayout
     * runs.
     */
    private void initViewListener(){
        menuTermsView.setOnClickListener(viewOnClickListener);
        menuAboutUsView.setOnClickListener(viewOnClickListener);
        modifyPasswordTV.setOnClickListener(viewOnClickListener);
        menuUserPrivateInfoView.setOnClickListener(viewOnClickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_menu_set_a1;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        initViewListener();
    }
}
