/*
 * Loads and displays one electronic medical record as HTML for a patient. Entry extras give the
 * patient id, record access ids, record type and title. A positive patient id triggers the detail
 * request; otherwise the empty view is shown. A response with HTML goes into the web view, an
 * empty response shows the empty view with the server message, and a failure shows a view whose
 * click repeats the request.
 */
package com.wellebex.report.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.request.ReportRequest;
import com.wellebex.bridge.response.report.ReportDetailRes;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.report.R;

import java.util.List;

/**
 * 病历详情web
 */
public class ReportMedRecDetailActivity extends WellebexBaseActivity implements IUserStatusListener {
    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private CustomWebView reportTvContent; // 病历详情内容
    private int diseaseCaseType;// 病历类型
    private long patId;// 用户id
    private String title;// 标题
    private String accessEmrId;
    /**
     * All five fields are filled only in getBundleData and sent unchanged with every request,
     * including retries.
     */
    private String accessVisitId;// 住院流水号

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_report_medrec_detail_a1;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        // The web view is registered as the success content area, so setViewByStatus can swap it
        // with the empty, fail and progress views.
        initWholeView(R.id.reportTvContent, null, 0, true);
        if (getBundleData()) {
            initViewData();
        } else {
            setViewByStatus(EMPTY_VIEW);
        }
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    /**
     * 获取入口数据
     *
     * @return 是否获取到有效的用户id
     */
    private boolean getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            diseaseCaseType = intent.getIntExtra("diseaseCaseType", -1);
            patId = intent.getLongExtra("patId", -1);
            title = intent.getStringExtra("title");
            accessEmrId = intent.getStringExtra("accessEmrId");
            accessVisitId = intent.getStringExtra("accessVisitId");
        }
        // With no intent, patId keeps its field default 0 and this returns false, the same as a
        // missing or -1 extra.
        return patId > 0;
    }

    /**
     * 初始化数据
     */
    private void initViewData() {
        setTitle(title);
        getMedRecDetailHttp();
    }

    /**
     * 请求服务器获取病历内容
     */
    private void getMedRecDetailHttp() {
        startProgress();
        ReportRequest.queryEmrReportDetail(this, patId, accessEmrId, accessVisitId, diseaseCaseType, new IHttpRequestTimeListener<ReportDetailRes>() {
            @Override
            public void onSuccess(ReportDetailRes respectObj, List<ReportDetailRes> respectList, String respectExtra, String respectMsg, String extra) {
                // Progress ends before branching, so both the content and the empty path leave it
                // stopped.
                endProgress();
                if (respectObj != null && !TextUtils.isEmpty(respectObj.getHtmlStr())) {
                    doSuccessEvent(respectObj.getHtmlStr());
                } else {
                    setViewByStatus(EMPTY_VIEW);
                    TextView textView = getEmptyTextView();
                    if (textView != null) {
                        // The server message replaces the empty-view text only when present;
                        // otherwise the default text stays.
                        if (!TextUtils.isEmpty(respectMsg)) {
                            textView.setText(respectMsg);
                        }
                    }
                }
            }

            @Override
            public void onFail(String errorNo, String errorInfo) {
                doFailEvent();
            }
        });
    }

    private void doSuccessEvent(String htmlStr) {
        setViewByStatus(SUCCESS_VIEW);
        if (!StringUtils.isBlank(htmlStr)) {
            // No base URL is supplied, so the HTML is loaded as a standalone string.
            reportTvContent.loadDataWithBaseURL(null, htmlStr);
        }
    }

    private void doFailEvent() {
        // Progress is stopped here because onFail does not stop it itself.
        endProgress();
        setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                //网络重试
                getMedRecDetailHttp();
            }
        });
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        finish();
    }

}
