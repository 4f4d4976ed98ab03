/*
 * Shows a prescription preview from the intent extra "prescriptionPreviewData", which is either a
 * URL or raw HTML. initLayout continues only when that extra is present: it configures the WebView
 * and then loads the content as a URL or as markup. Page titles replace the screen title unless
 * they look like a URL. SSL errors with a known message ask the user whether to continue. Link
 * clicks are either loaded in the same WebView or dropped.
 */
package com.wellebex.prescription.activity;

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
import com.wellebex.prescription.R;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

/**
 * 处方预览
 */
public class PrescriptionPreviewWebViewActivity extends WellebexBaseActivity {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private WebView previewWebview;


    private String htmlData;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_prescription_preview;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        // When the extra is null, the WebView is neither configured nor loaded and stays blank.
        if (getBundleData()) {
            initWebSetting();
            try {
                // Only these exact lowercase prefixes are treated as a URL. Anything else is
                // loaded as HTML markup.
                if (htmlData.startsWith("http://") || htmlData.startsWith("https://")) {
                    previewWebview.loadUrl(htmlData);
                } else {
                    // Above API 18 the markup is loaded through loadDataWithBaseURL with no base
                    // URL and no history URL. Older versions use loadData instead.
                    if (Build.VERSION.SDK_INT > 18) {
                        previewWebview.loadDataWithBaseURL(null, htmlData, "text/html; charset=UTF-8", "UTF-8", null);
                    } else {
                        previewWebview.loadData(htmlData, "text/html; charset=UTF-8", "UTF-8");

                    }
                }
            } catch (Exception e) {
                //pass
            }
        }
    }

    private boolean getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            htmlData = intent.getStringExtra("prescriptionPreviewData");
        }
        // Only null is rejected, so an empty string still passes and loads an empty page.
        return htmlData != null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void initWebSetting() {
        WebSettings webSettings = previewWebview.getSettings();
        // Wide viewport together with overview mode makes the page lay out and zoom to fit the
        // screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setDomStorageEnabled(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            // From Jelly Bean on, scripts in file URLs cannot read other files or other origins.
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Drops these named JavaScript interfaces so scripts in the page cannot call them.
            previewWebview.removeJavascriptInterface("searchBoxJavaBridge_");
            previewWebview.removeJavascriptInterface("accessibilityTraversal");
            previewWebview.removeJavascriptInterface("accessibility");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, an HTTPS page never loads HTTP subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }


        // 自动聚焦
        previewWebview.requestFocus();

        previewWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A title is applied only if it is non-empty and neither URL check matches, so a
                // URL-like title leaves the current toolbar title in place.
                if (!StringUtils.isEmpty(title) &&
                        !URLUtil.checkUrl(title)
                        && !URLUtil.isUrlWithOutPro(title)) {
                    setTitle(title);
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

                // A finishing activity cannot show the dialog, so the request is cancelled
                // directly.
                if (!isFinishing()) {
                    // The SSL error code is mapped to a message resource, and 0 means there is no
                    // message for that code.
                    int error_msg_res = SslErrorUtil.getErrorMessageRes(error.getPrimaryError());
                    if (error_msg_res != 0) {
                        // The dialog cannot be dismissed without a choice, so the handler is
                        // always resolved by one of its two buttons.
                        new MaterialDialog.Builder(PrescriptionPreviewWebViewActivity.this)
                                .theme(Theme.LIGHT)
                                .cancelable(false)
                                .content(error_msg_res)
                                .positiveText(R.string.wellebex_prescription_webview_ssl_dialog_positive_text)
                                .negativeText(R.string.wellebex_prescription_webview_ssl_dialog_negative_text)
                                .positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive))
                                .negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative))
                                .callback(new MaterialDialog.ButtonCallback() {
                                    @Override
                                    public void onPositive(MaterialDialog dialog) {
                                        handler.proceed();
                                    }

                                    @Override
                                    public void onNegative(MaterialDialog dialog) {
                                        handler.cancel();
                                    }
                                }).show();
                    } else {
                        // Unknown certificate error: do not trust it silently
                        handler.cancel();
                    }
                } else {
                    handler.cancel();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true means the WebView never navigates on its own. Non-special URLs
                // are loaded again in this view, and special URLs are neither loaded nor passed on
                // here.
                if (!StringUtils.isSpecialUrl(url)) {
                    view.loadUrl(url);
                }
                return true;
            }


        });

    }
}
