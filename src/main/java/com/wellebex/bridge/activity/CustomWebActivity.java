/*
 * Hosts a web content fragment under a toolbar for a page chosen by intent extras. initLayout
 * reads the extras into fields, sets the title from them, then builds the fragment whose class
 * name comes from a string resource, passing the business type and URL as arguments. That order
 * matters because the title and the fragment arguments both read the fields that getBundleData
 * fills.
 */
package com.wellebex.bridge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.R;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.app.AppManager;
import com.wellebex.core.util.StringUtils;

/**
 * 自定义一些页面（免责申明，使用帮助）
 */
public class CustomWebActivity extends WellebexBaseActivity {

    @InjectView
    private Toolbar wellebexToolBar;
    private FragmentManager fragmentManager;
    private int bizType;
    private String bizTitle;
    private String bizUrl;

    /**
     * With no intent the fields keep their defaults; a missing userBizType extra reads as 0.
     */
    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            bizType = intent.getIntExtra("userBizType", 0);
            bizTitle = intent.getStringExtra("articleTitle");
            bizUrl = intent.getStringExtra("articleUrl");
        }
    }

    private void initViewData() {
        // An explicit title extra wins over the business type, so type Statement with title "Help"
        // shows "Help"; an unknown type with no title gives an empty title.
        if(!StringUtils.isEmpty(bizTitle)){
            setTitle(bizTitle);
        } else if (bizType == UserEnums.UserBizType.Statement.getCode()) {
            setTitle(getString(R.string.wellebex_menu_statement_title_name));
        } else if(bizType == UserEnums.UserBizType.UseHelp.getCode()) {
            setTitle(getString(R.string.wellebex_menu_use_help_title_name));
        } else if(bizType==UserEnums.UserBizType.Agreement.getCode()){
            setTitle(getString(R.string.wellebex_menu_agreement_title_name));
        } else if(bizType==UserEnums.UserBizType.PUBLISH.getCode()){
            setTitle(getString(R.string.wellebex_patient_education_publish_article_name));
        } else if(bizType==UserEnums.UserBizType.LEGALPRIVACYPOLICY.getCode()){
            setTitle(getResources().getString(R.string.wellebex_menu_legal_privacy_policy_title_name));
        } else {
            setTitle("");
        }
    }

    private void initFragment(int targetLayoutId, int resouceId) {
        try {
            String fragmentClsName = getResources().getString(resouceId);
            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
            }
            // Failures in class lookup, instantiation or the cast go to the catch below, which
            // only logs, and the container stays empty.
            Fragment fragment = (Fragment) Class.forName(fragmentClsName).newInstance();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Bundle bundle = new Bundle();
            bundle.putInt("userBizType", bizType);
            bundle.putString("articleUrl", bizUrl);
            fragment.setArguments(bundle);
            // A freshly created instance is not yet added, so the add branch places it in the
            // container.
            if (fragment.isAdded()) {
                ft.show(fragment);
            } else {
                ft.add(targetLayoutId, fragment);
            }
            // Commits even if the activity state has already been saved, so the change can be lost
            // on restore.
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            AppManager.getInstance().getLogger().log(e);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_custom_webview_a1;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        getBundleData();
        initViewData();
        initFragment(R.id.layout_framelayout, R.string.wellebex_app_custom_web_fragment);
    }

}
