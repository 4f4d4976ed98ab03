/*
 * Displays a report as HTML in a CustomWebView, using the ids and sheetType passed in the intent.
 * initLayout reads the extras. With a sheetType of 0 or more it sets the title and eimg button and
 * starts the request; otherwise it shows the empty view. The request goes to queryImageReport for
 * the HosCloudDisk module and to querySheetDetail for any other module. Both replies go through
 * one listener, which loads the HTML, shows an empty view with the server's pageInfo, or shows a
 * retry view.
 */
package com.wellebex.report.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.EimgActionContants;
import com.wellebex.bridge.enums.ReportEnums;
import com.wellebex.bridge.request.ReportRequest;
import com.wellebex.bridge.response.report.ReportDetailRes;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.report.R;

import java.util.HashMap;
import java.util.List;

public class ReportDetailActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private CustomWebView reportTvContent;

    //http 加载的默认参数
    private long hosId;
    private long patId;
    private int moduleSrcType;
    private String sheetId;
    private int sheetType;
    private long ytSheetId;
    private String imgId;

    //eimg
    @InjectView
    private Button reportEimgBtn;

    //回调监听
    IHttpRequestTimeListener<ReportDetailRes> getReportDetailListener = new IHttpRequestTimeListener<ReportDetailRes>() {

        @Override
        public void onSuccess(ReportDetailRes resultMsg, List<ReportDetailRes> beanList, String pageStatus, String pageInfo, String errorFlag) {
            endProgress();
            if (resultMsg != null && !TextUtils.isEmpty(resultMsg.getHtmlStr())) {
                doSuccessEvent(resultMsg.getHtmlStr());
            } else {
                setViewByStatus(EMPTY_VIEW);
                TextView emptyTV = getEmptyTextView();
                // When present, the server's pageInfo text replaces the empty view's message.
                if (emptyTV != null && !TextUtils.isEmpty(pageInfo)) {
                    emptyTV.setText(pageInfo);
                }
            }
        }

        @Override
        public void onFail(String errorCode, String msg) {
            doFailEvent();
        }
    };



    private void doFailEvent() {
        endProgress();
        // The retry repeats the same request with the stored extras.
        setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                ReportDetailActivity.this.loadDetailHttp();
            }
        });
    }

    private void doSuccessEvent(String htmlStr) {
        setViewByStatus(SUCCESS_VIEW);
        if (!StringUtils.isEmpty(htmlStr)) {
            // An empty string leaves the success view shown without loading anything.
            reportTvContent.loadDataWithBaseURL(null, htmlStr);
        }
    }

    /**
     * 从bundle上获取参数
     *
     * @return sheetType 有效时为 true
     */
    private boolean getBundleData() {
        // Each missing numeric extra defaults to -1, and the two strings default to null. Only
        // sheetType decides the result: a sheetType of 2 returns true, while a missing one (-1)
        // returns false.
        boolean ret = false;
        Intent intent = getIntent();
        if (intent != null) {
            hosId = intent.getLongExtra("hosId", -1);
            patId = intent.getLongExtra("patId", -1);
            moduleSrcType = intent.getIntExtra("moduleSrcType", -1);
            imgId = intent.getStringExtra("imgId");
            sheetType = intent.getIntExtra("sheetType", -1);
            ytSheetId = intent.getLongExtra("ytSheetId", -1);
            sheetId = intent.getStringExtra("sheetId");
        }
        if (sheetType >= 0) {
            ret = true;
        }
        return ret;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_report_detail_a1;
    }

    @Override
    protected void initLayout() {
        //数据源view初始化
        setToolBar(wellebexToolBar);
        initWholeView();
        if (getBundleData()) {
            initViewData();
            loadDetailHttp();
        } else {
            setViewByStatus(EMPTY_VIEW);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void initViewData() {
        String wellebexTitleId = getString(R.string.wellebex_report_detail_label);
        reportEimgBtn.setVisibility(View.GONE);
        // Only SHEET_JC shows the eimg button and uses its own title. SHEET_JY changes only the
        // title, and any other type keeps the generic title with no button.
        if (sheetType == ReportEnums.ReportSheetType.SHEET_JC.getCode()) {
            reportEimgBtn.setVisibility(View.VISIBLE);
            wellebexTitleId = getString(R.string.wellebex_report_jc_detail_label);
        } else if (sheetType == ReportEnums.ReportSheetType.SHEET_JY.getCode()) {
            wellebexTitleId = getString(R.string.wellebex_report_jy_detail_label);
        }
        setTitle(wellebexTitleId);
        reportTvContent.setUseFailView(true);
        HashMap<String, String> header = new HashMap<String, String>();
        // Hands the web view a Cache-Control: no-cache header.
        header.put("Cache-Control", "no-cache");
        reportTvContent.setHeader(header);
        //使用软件渲染
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // The runtime check matches the @TargetApi level, so older devices skip the call.
            reportTvContent.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        reportEimgBtn.setOnClickListener(new SafeClickListener() {

            @Override
            public void onSingleClick(View v) {
                // 跳转至eimg
                RequestParams2 eimgWeb = new RequestParams2();
                eimgWeb.put("moduleSrcType", moduleSrcType);
                eimgWeb.put("ytSheetId", ytSheetId);
                eimgWeb.put("patId", patId);
                eimgWeb.put("imgId", imgId);
                eimgWeb.put("sheetType", sheetType);
                eimgWeb.put("hosId", hosId);
                eimgWeb.put("sheetId", sheetId);
                openNewActivity(EimgActionContants.ACTION_EIMG_WEB.val(), eimgWeb);
            }
        });
    }

    /**
     * 加载详情Http
     */
    private void loadDetailHttp() {
        startProgress();
        // Cloud disk reports are fetched by imgId alone; every other module uses the sheet query.
        if (moduleSrcType == ReportEnums.ReportModuleSrcType.HosCloudDisk.getCode()) {
            ReportRequest.queryImageReport(this, imgId, getReportDetailListener);
        } else {
            // Non-positive ids, including the -1 defaults, are passed as null. For example, patId
            // -1 becomes null while a ytSheetId of 88 is passed as 88. sheetId is passed as read,
            // so it may be null.
            Long paraPatId = null;
            if (patId > 0) {
                paraPatId = patId;
            }
            Long paraHosId = null;
            if (hosId > 0) {
                paraHosId = hosId;
            }
            Long paraSheetId = null;
            if (ytSheetId > 0) {
                paraSheetId = ytSheetId;
            }
            ReportRequest.querySheetDetail(this, moduleSrcType, sheetType, paraSheetId, paraPatId, paraHosId, sheetId, getReportDetailListener);
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is released before the superclass teardown.
        reportTvContent.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onUserLogout() {
        // Logging out closes the report screen.
        finish();
    }

    @Override
    public void onUserLogin() {

    }


}
