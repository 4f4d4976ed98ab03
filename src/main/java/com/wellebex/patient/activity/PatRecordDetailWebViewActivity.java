package com.wellebex.patient.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.SslErrorUtil;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.util.URLUtil;
import com.wellebex.patient.R;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

/**
 * 记录详情网页展示
 */
public class PatRecordDetailWebViewActivity extends WellebexBaseActivity {

    @InjectView
    private WebView previewWebview;

    @InjectView
    private Toolbar wellebexToolBar;

    /**
     * Either a full http/https address or raw HTML markup, taken from the articleUrl extra.
     */
    private String htmlData;
    /**
     * 标题修改，文章名称
     */
    private String titleText;

    @Override
    protected int getLayoutId() {
        return R.layout.hs_patient_activity_record_detail_webview;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);

        // When articleUrl is missing nothing is configured or loaded, and the page stays blank.
        if (getBundleData()) {

            // Settings and clients are installed before loading so they apply to the first page.
            initWebSetting();
            setTitle(titleText);
            //设置webView载入html标签
            try {

                if (!htmlData.startsWith("http://") && !htmlData.startsWith("https://")) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        previewWebview.loadDataWithBaseURL(null, htmlData, "text/html; charset=UTF-8", "UTF-8", null);
                    } else {
                        previewWebview.loadData(htmlData, "text/html; charset=UTF-8", "UTF-8");
                    }
                } else {
                    previewWebview.loadUrl(htmlData);
                }

            } catch (Exception e) {
            }
        }

    }

    /**
     * 获取入参
     */
    private boolean getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            htmlData = intent.getStringExtra("articleUrl");
            titleText = intent.getStringExtra("articleTitle");
        }
        // True only when the articleUrl extra exists; a missing title leaves titleText null.
        return htmlData != null;
    }

    /**
     * 初始化WebView属性
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void initWebSetting() {
        WebSettings webSettings = previewWebview.getSettings();
        // Narrow columns combined with a wide viewport and overview mode make the page fit the
        // screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //自适应
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 设置支持javascript脚本    
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // 不保存密码
        webSettings.setSavePassword(false);
        // 开启DomStorage缓存    
        webSettings.setDomStorageEnabled(true);
        // 禁止file协议的页面访问其他文件或跨域访问
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // These two setters exist from API 16, hence the version check.
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        // removeJavascriptInterface is available from API 11.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // 移除系统默认注入的 searchBoxJavaBridge_ / accessibility / accessibilityTraversal 接口
            previewWebview.removeJavascriptInterface("searchBoxJavaBridge_");
            previewWebview.removeJavascriptInterface("accessibilityTraversal");
            previewWebview.removeJavascriptInterface("accessibility");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Blocks HTTP subresources on HTTPS pages; this setting exists from API 21.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        previewWebview.requestFocus();
        previewWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page title replaces the toolbar title only when it is non-empty and both
                // URLUtil checks return false. Otherwise the title from the intent stays.
                if (!StringUtils.isEmpty(title)) {
                    if (!URLUtil.checkUrl(title) && !URLUtil.isUrlWithOutPro(title)) {
                        setTitle(title);
                    }
                }
                super.onReceivedTitle(view, title);
            }
        });
        previewWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // When the activity is finishing no dialog is shown, and the load is cancelled at
                // once.
                if (isFinishing()) {
                    handler.cancel();

                    return;
                }
                // 根据错误类型获取提示文案
                int messageRes = SslErrorUtil.getErrorMessageRes(error.getPrimaryError());
                // A zero resource id means SslErrorUtil gave no message for this error type.
                // Otherwise the dialog cannot be dismissed, so the handler receives cancel or
                // proceed from one of its two buttons.
                if (messageRes != 0) {
                    new MaterialDialog.Builder(PatRecordDetailWebViewActivity.this)
                            .theme(Theme.LIGHT)
                            .cancelable(false)
                            .content(messageRes)
                            .positiveText(R.string.wellebex_prescription_webview_ssl_dialog_positive_text)
                            .negativeText(R.string.wellebex_prescription_webview_ssl_dialog_negative_text)
                            .positiveColor(PatRecordDetailWebViewActivity.this.getResources().getColor(R.color.wellebex_app_color_dialog_positive))
                            .negativeColor(PatRecordDetailWebViewActivity.this.getResources().getColor(R.color.wellebex_app_color_dialog_negative))
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onNegative(
                                        MaterialDialog materialDialog) {
                                    handler.cancel();
                                }

                                @Override
                                public void onPositive(
                                        MaterialDialog materialDialog) {
                                    handler.proceed();
                                }
                            }).show();
                } else {
                    // 无提示文案时取消加载
                    handler.cancel();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from handling the URL itself. Non-JavaScript
                // URLs are reloaded in this same view, while URLs that StringUtils.isJavascript
                // accepts are not loaded at all.
                if (!StringUtils.isJavascript(url)) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
    }
}
