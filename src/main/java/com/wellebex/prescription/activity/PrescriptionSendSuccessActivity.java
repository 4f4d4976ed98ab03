/*
 * Shows a web page whose address is a system parameter looked up by the code passed in the
 * launching intent, with an optional title from the same intent. initLayout registers with the
 * user manager and EventBus, reads the intent, wires the free-claim button and web view, then
 * requests the parameter. onDestroy undoes both registrations. The screen closes when the user
 * logs out or when a BooleanFlag event with enabled true is posted.
 */
package com.wellebex.prescription.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.web.UrlInterceptClient;
import com.wellebex.bridge.contants.DoctorActionContants;
import com.wellebex.bridge.event.BooleanFlag;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.prescription.R;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

/**
 * h5处理页面
 */

public class PrescriptionSendSuccessActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;
    /**
     * Key of the system parameter whose value is loaded as the page URL.
     */
    private String paramCode; // h5页面取参数的code
    private String activityTitle;
    @InjectView
    private CustomWebView prpSendSeuccessWebView;
    @InjectView
    private TextView freeGetText; //免费领取
    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_prescription_send_success;
    }

    /**
     * 取传过来的参数
     */
    private void getBundleData() {
        Intent intent = getIntent();
        if (intent!=null) {
          // The extra key is spelled activityTtitle; the title is applied only when non-empty,
          // otherwise the default stays.
          activityTitle = intent.getStringExtra("activityTtitle");
          paramCode =  intent.getStringExtra("paramCode");
        }
        if(!TextUtils.isEmpty(activityTitle)) {
            setTitle(activityTitle);
        }
    }

    private void initViewListener(){
        freeGetText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View view) {
                //免费领取默认跳转到保险页
                openNewActivity(DoctorActionContants.ACTION_DOCTOR_INSURANCE.val());
            }
        });
    }

    private void setCustomWebView() {
        HashMap<String, String> header = new HashMap<>();
        header.put("Cache-Control", "no-cache");
        // Every load through this view carries a no-cache Cache-Control header, and
        // UrlInterceptClient handles its navigation.
        prpSendSeuccessWebView.setHeader(header);
        prpSendSeuccessWebView.setWebViewClient(new UrlInterceptClient());
    }

    private void getUrlHttp() {
        startProgress();
        AppSystemRequestManager.loadSysParam(this, false, paramCode, null, new IHttpRequestListener<SysParamRes>() {
            @Override
            public void onSuccess(SysParamRes res, List<SysParamRes> list, String s) {
                endProgress();
                setViewData(res);
            }


            @Override
            public void onFail(String s, String s1) {
                endProgress();
                // On failure the failure view is shown, and tapping it sends the same request
                // again.
                setViewByStatus(WellebexBaseActivity.FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        getUrlHttp();
                    }
                });
            }
        });
    }

    private void setViewData(SysParamRes res) {
        // A null response or an empty value shows the empty view instead of loading anything.
        if (res != null && !TextUtils.isEmpty(res.getParamValue())) {
            setViewByStatus(WellebexBaseActivity.SUCCESS_VIEW);
            prpSendSeuccessWebView.loadNorUrl(res.getParamValue());
        } else {
            setViewByStatus(WellebexBaseActivity.EMPTY_VIEW);
        }
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        EventBus.getDefault().register(this);
        initWholeView();
        // Must run before getUrlHttp, which sends paramCode and would otherwise send null.
        getBundleData();
        initViewListener();
        setCustomWebView();
        getUrlHttp();

    }

    @Override
    protected void onDestroy() {
        // Releases the web view and drops both registrations from initLayout so neither a logout
        // callback nor an event reaches the destroyed activity.
        prpSendSeuccessWebView.onDestroy();
        WellebexUserManager.getInstance().unRegister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogout() {
        this.finish();
    }

    @Override
    public void onUserLogin() {

    }

    /**
     * EventBus delivers each posted BooleanFlag here on the main thread because of the
     * onEventMainThread name; only an enabled flag closes the screen.
     */
    public void onEventMainThread(BooleanFlag booleanFlag) {
        if (booleanFlag.getEnabled()) {
            finish();
        }
    }
}
