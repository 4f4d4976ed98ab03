/*
 * Menu of medical record categories for one patient. It reads the patient id and record access ids
 * from the intent, then attaches one shared click listener to the four menu entries. Tapping the
 * discharge-record entry opens the record detail screen with those ids, the entry's label as the
 * title, and the discharge case type code.
 */
package com.wellebex.report.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.ReportActionContants;
import com.wellebex.bridge.enums.ReportEnums.DiseaseCaseType;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.report.R;

/**
 * 电子病历菜单
 */
public class ReportMedRecMenuActivity extends WellebexBaseActivity implements IUserStatusListener {
    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private TextView menuInHosRecView;// 入院记录
    @InjectView
    private TextView menuMedRecView;// 门急诊记录
    @InjectView
    private TextView menuOperationRecView;// 手术记录
    @InjectView
    private TextView menuOutHosRecView;// 出院记录

    private long patId;// 用户id
    private String accessEmrId;
    private String accessVisitId;// 住院流水号

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_report_medrec_menu_a1;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        // Missing extras leave patId at -1 and the ids null. They are passed on as-is, and the
        // detail screen shows its empty view for a non-positive patId.
        getBundleData();
        initViewListener();
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            patId = intent.getLongExtra("patId", -1);
            accessEmrId = intent.getStringExtra("accessEmrId");
            accessVisitId = intent.getStringExtra("accessVisitId");
        }
    }

    /**
     * 初始化
     */
    private void initViewListener() {
        menuInHosRecView.setOnClickListener(viewOnClickListener);
        menuMedRecView.setOnClickListener(viewOnClickListener);
        menuOperationRecView.setOnClickListener(viewOnClickListener);
        menuOutHosRecView.setOnClickListener(viewOnClickListener);
    }

    /**
     * Dispatches by comparing the clicked view with the injected menu fields.
     */
    SafeClickListener viewOnClickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v == menuInHosRecView) {
                //入院记录
            } else if (v == menuMedRecView) {
                //门急诊记录
            } else if (v == menuOperationRecView) {
                //手术记录
            } else if (v == menuOutHosRecView) {
                //出院记录
                RequestParams2 param = new RequestParams2();
                // The detail screen uses this label as its title, so the title follows the menu
                // text shown here.
                param.put("title", menuOutHosRecView.getText().toString());
                param.put("patId", patId);
                param.put("accessEmrId", accessEmrId);
                param.put("accessVisitId", accessVisitId);
                // The case type sent to the detail screen is the discharge code; the detail screen
                // passes it on to its record request.
                param.put("diseaseCaseType", DiseaseCaseType.CHUYUAN.getCode());
                openNewActivity(ReportActionContants.ACTION_REPORT_MEDREC_DETAIL.val(), param);
            }
        }
    };


    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        // Logout closes the menu, just as it closes the detail screen.
        finish();
    }
}
