/*
 * Shows the outcome of an insurance application: the hint passed in the "resultHint" extra, plus
 * the applicant details fetched with getInsVo. A failed request switches to the fail view, and a
 * tap on it repeats the request. A null result shows the empty view; otherwise the success view is
 * shown with each field filled in. Logging out closes the screen.
 */
package com.wellebex.doctor.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.response.doctor.InsVo;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.doctor.R;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

import java.util.List;

/**
 * @description： 执业医师保险结果
 */
public class DoctorInsuranceResultActivity extends WellebexBaseActivity
        implements IUserStatusListener {


    @InjectView
    private Toolbar wellebexToolBar; // 标题栏
    @InjectView
    private TextView resultText;
    @InjectView
    private TextView userNameText;
    @InjectView
    private TextView userPhoneText;
    @InjectView
    private TextView userHosText;
    @InjectView
    private TextView userMedLevelText;
    @InjectView
    private TextView userSectText;
    @InjectView
    private TextView userIdCardText;

    // 申请保险结果提示
    private String resultHint;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_doctor_insurance_result;
    }

    @Override
    protected void initLayout() {
        // 设置工具条
        setToolBar(wellebexToolBar);
        // 登录状态监听
        WellebexUserManager.getInstance().register(this);
        // 初始化控件
        initWholeView();
        // 获取传入值
        getBundleData();
        // 初始化数据
        initViewData();
    }

    /**
     * 获取传入值
     */
    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Null when the extra is missing, and the result text then shows nothing.
            resultHint = intent.getStringExtra("resultHint");
        }
    }

    /**
     * 初始化数据
     */
    private void initViewData() {
        resultText.setText(resultHint);
        // 获取保险申请结果
        getInVoHttp();
    }

    /**
     * 获取保险申请结果
     */
    private void getInVoHttp() {
        startProgress();
        // 获取保险申请结果请求
        DoctorRequestManager.getInsVo(this, new IHttpRequestListener<InsVo>() {

            @Override
            public void onSuccess(InsVo res, List<InsVo> dataList, String retMsg) {
                endProgress();
                setViewData(res);
            }

            @Override
            public void onFail(String retCode, String retMsg) {
                endProgress();
                // Each tap on the fail view starts a new request and shows the progress again.
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        getInVoHttp();
                    }
                });
            }
        });
    }

    /**
     * 填充数据到界面
     */
    private void setViewData(InsVo vo) {
        if (vo == null) {
            // A successful call with no data shows the empty state instead of blank fields.
            setViewByStatus(EMPTY_VIEW);
            return;
        }
        setViewByStatus(SUCCESS_VIEW);
        userNameText.setText(vo.getDocName());
        userPhoneText.setText(vo.getPhoneNo());
        userHosText.setText(vo.getHosName());
        userMedLevelText.setText(vo.getMediLevelName());
        userSectText.setText(vo.getSectName());
        userIdCardText.setText(vo.getIdCardNo());
    }

    @Override
    protected void onDestroy() {
        // 解除登录状态监听
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogout() {
        finish();
    }

    @Override
    public void onUserLogin() {

    }
}
