package com.wellebex.bridge.activity;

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
import com.wellebex.bridge.R;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.util.URLUtil;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

/**
 * 嵌入式浏览器 可以接收URL 也可以接收HTML代码
 */
public class UrlOrHtmlWebViewActivity extends WellebexBaseActivity {

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private WebView previewWebview;

    /**
     * Holds the "HtmlUrl" extra; it is null until getBundleData runs and stays null if the intent
     * lacks it.
     */
    private String htmlData;

    /**
     * Returns false when there is no intent or the extra is missing, which makes initLayout skip
     * all WebView setup and loading.
     */
    private boolean getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            htmlData = intent.getStringExtra("HtmlUrl");
        }
        return htmlData != null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void initWebSetting() {
        WebSettings setting = previewWebview.getSettings();
        // Together with the wide viewport and overview mode, this lays pages out to fit the screen
        // width.
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setJavaScriptEnabled(true);
        setting.setGeolocationEnabled(true);
        setting.setSavePassword(false);
        setting.setDomStorageEnabled(true);
        // On API 16 and up, pages loaded from file URLs may not read other file URLs or content
        // from other origins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setting.setAllowFileAccessFromFileURLs(false);
            setting.setAllowUniversalAccessFromFileURLs(false);
        }
        // Removes the named JavaScript interfaces so page scripts cannot reach them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            previewWebview.removeJavascriptInterface("searchBoxJavaBridge_");
            previewWebview.removeJavascriptInterface("accessibilityTraversal");
            previewWebview.removeJavascriptInterface("accessibility");
        }

        // On API 21 and up, HTTP resources inside an HTTPS page are not loaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        previewWebview.requestFocus();

        previewWebview.setWebChromeClient(new WebChromeClient() {
            public void onReceivedTitle(WebView view, String title) {
                // Only a non-empty title that does not look like a URL, with or without a scheme,
                // replaces the activity title, so a page whose title is just its address leaves
                // the current title alone.
                if (!StringUtils.isEmpty(title) &&
                        !URLUtil.checkUrl(title) &&
                        !URLUtil.isUrlWithOutPro(title)) {
                    setTitle(title);
                }
                super.onReceivedTitle(view, title);
            }
        });

        previewWebview.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Every path ends in cancel or proceed. A finishing activity, or an error with no
                // message resource (resId 0), cancels at once; otherwise a dialog that cannot be
                // dismissed makes the user pick proceed or cancel.
                if (!isFinishing()) {
                    int resId = SslErrorUtil.getErrorMessageRes(error.getPrimaryError());
                    if (resId != 0) {
                        new MaterialDialog.Builder(UrlOrHtmlWebViewActivity.this)
                                .theme(Theme.LIGHT)
                                .cancelable(false)
                                .content(resId)
                                .positiveText(R.string.wellebex_prescription_webview_ssl_dialog_positive_text)
                                .negativeText(R.string.wellebex_prescription_webview_ssl_dialog_negative_text)
                                .positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive))
                                .negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative))
                                .callback(new MaterialDialog.ButtonCallback() {
                                    @Override
                                    public void onNegative(MaterialDialog dialog) {
                                        handler.cancel();
                                    }

                                    @Override
                                    public void onPositive(MaterialDialog dialog) {
                                        handler.proceed();
                                    }
                                })
                                .show();
                    } else {
                        handler.cancel();
                    }
                } else {
                    handler.cancel();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps navigation inside this WebView: a non-blank URL is loaded here, a blank
                // one is ignored, and returning true stops the default handling either way.
                if (!StringUtils.isBlank(url)) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.hs_activity_html_url_webview;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        if (getBundleData()) {
            initWebSetting();
            // Any exception from loading is swallowed, leaving the view without content.
            try {
                if (htmlData.startsWith("http://") || htmlData.startsWith("https://")) {
                    previewWebview.loadUrl(htmlData);
                } else {
                    // Above API 18 the HTML is loaded with a null base URL; older versions use
                    // loadData with the same MIME type and encoding.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        previewWebview.loadDataWithBaseURL(null, htmlData, "text/html; charset=UTF-8", "UTF-8", null);
                    } else {
                        previewWebview.loadData(htmlData, "text/html; charset=UTF-8", "UTF-8");
                    }
                }
            } catch (Exception ignore) {
            }
        }
    }

}
