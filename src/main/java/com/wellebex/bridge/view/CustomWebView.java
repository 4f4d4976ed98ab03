/*
 * Wraps a WebView in a FrameLayout that also stacks a hidden fail view and a hidden loading view
 * over it, and places a thin horizontal progress bar inside the WebView that follows its scroll
 * offset. Pages load by one of two paths. loadNorUrl hands the URL and request headers straight to
 * the WebView. loadUrl fetches the page body itself through CloudUtil.ajaxGet and feeds the
 * returned text to the WebView as HTML, showing the loading view while it waits and the fail view
 * on error. The constructors install a default chrome client and a CustomWebViewClient, which the
 * two setters replace. onDestroy tears everything down and leaves the WebView field null.
 */
package com.wellebex.bridge.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.wellebex.json.RequestParams2;
import com.wellebex.bridge.R;
import com.wellebex.bridge.view.client.UploadChromeClient;
import com.wellebex.bridge.view.client.CustomWebViewClient;
import com.wellebex.core.util.StringUtils;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.net.util.URLUtil;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;

import java.util.HashMap;
import java.util.List;

public class CustomWebView extends FrameLayout {
    private WebView webView;
    private ProgressBar progressBar;
    private CustomWebViewClient webViewClient = null;
    /**
     * Set only by the first loadNorUrl call that passes the empty and URL checks, and read by
     * reload().
     */
    private String lastUrl;
    /**
     * Shared by both load paths: loadNorUrl always rebuilds it, while loadUrl builds it only when
     * it is still null, so a map from setHeader or an earlier loadNorUrl carries into loadUrl.
     */
    private HashMap<String, String> headers = null;
    private View loadingView;
    private View failView;
    private boolean useFailView = true;

    public CustomWebView(Context context) {
        super(context);
        initView(null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // With null attrs, as from the code-only constructor, the styled attributes fall back to
        // defaults, so isFill is false.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomWebView);
        final boolean isFill = a.getBoolean(R.styleable.CustomWebView_isFill, false);
        a.recycle();

        // Both branches build the same anonymous WebView and differ only in whether XML attributes
        // are passed on. The onScrollChanged override keeps the progress bar, a child of the
        // WebView, at the visible top edge instead of scrolling away with the content.
        if (attrs != null) {
            webView = new WebView(getContext(), attrs) {
                @Override
                protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                    updateProgressPosition(l, t);
                    super.onScrollChanged(l, t, oldl, oldt);
                }
            };
        } else {
            webView = new WebView(getContext()) {
                @Override
                protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                    updateProgressPosition(l, t);
                    super.onScrollChanged(l, t, oldl, oldt);
                }
            };
        }
        progressBar = new ProgressBar(getContext(), null,
                android.R.attr.progressBarStyleHorizontal);

        // WebView extends AbsoluteLayout, so the bar takes AbsoluteLayout params: full width (-1),
        // 3 px high, at (0, 0). updateProgressPosition casts them back, so they must stay this
        // type.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(-1, 3, 0, 0));

        webView.addView(progressBar);

        // Must run after progressBar exists, because the default chrome client installed there
        // updates it.
        configureWebSettings();
        // -1 is MATCH_PARENT; the height is MATCH_PARENT (-1) when isFill is set, otherwise
        // WRAP_CONTENT (-2).
        addView(webView, new FrameLayout.LayoutParams(-1, isFill ? -1 : -2));

        // Added after the WebView so it draws above it; INVISIBLE keeps it measured but hidden
        // until showFailView.
        failView = LayoutInflater.from(getContext()).inflate(R.layout.wellebex_fragment_failview, null);
        failView.setVisibility(View.INVISIBLE);
        addView(failView, new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER));

        // Centered over the WebView with a 15 dp top margin, converted to pixels, and shown only
        // while loadUrl waits for its request.
        loadingView = LayoutInflater.from(getContext()).inflate(R.layout.wellebex_include_progressbar, null);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, -2);
        layoutParams2.topMargin = AndroidUtils.dpToPx(15.0F);
        layoutParams2.gravity = Gravity.CENTER;
        loadingView.setVisibility(View.INVISIBLE);
        addView(loadingView, layoutParams2);
    }

    /**
     * 是否可以后退   true->可以
     */
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public WebView getWebView() {
        return webView;
    }

    public WebSettings getWebViewSetting() {
        return webView.getSettings();
    }

    public void loadData(String content) {
        webView.loadData(content, "text/html", "utf-8");
    }

    /**
     * A null history URL is passed, and utf-8 is used as the encoding, matching the default
     * encoding set in configureWebSettings.
     */
    public void loadDataWithBaseURL(String url, String content) {
        webView.loadDataWithBaseURL(url, content, "text/html", "utf-8", null);
    }

    /**
     * Loads url directly in the WebView with freshly built request headers, plus a phoneNo header
     * when the user manager has a non-blank phone number. Empty input or input that fails
     * URLUtil.checkUrl is ignored, and no loading or fail view is shown.
     */
    public void loadNorUrl(String url) {
        if (StringUtils.isEmpty(url))
            return;

        if (!URLUtil.checkUrl(url))
            return;

        // Replaces any map given to setHeader, and later loadUrl calls reuse this new map.
        headers = BaseRequestManager.getRestRequestHeader(true);
        if (!StringUtils.isBlank(WellebexUserManager.getInstance().getPhoneNo()))
            headers.put("phoneNo", WellebexUserManager.getInstance().getPhoneNo());

        // Only the first URL is remembered, so reload() keeps returning to it even after later
        // loadNorUrl calls.
        if (lastUrl == null)
            lastUrl = url;

        webView.loadUrl(url, headers);
    }

    public void loadUrl(String url) {
        loadUrl(url, null);
    }

    /**
     * Downloads the page through CloudUtil.ajaxGet instead of letting the WebView request it, then
     * renders the body as HTML through loadDataWithBaseURL with a null base URL. This path never
     * sets lastUrl, so reload() does not repeat it.
     */
    public void loadUrl(final String url, final RequestParams2 httpParams) {
        if (StringUtils.isEmpty(url)) {
            return;
        }

        if (!URLUtil.checkUrl(url)) {
            return;
        }

        // Resets both overlays before each request, so a retry started from the fail view hides it
        // again.
        loadingView.setVisibility(View.VISIBLE);
        failView.setVisibility(View.INVISIBLE);
        if (headers == null) {
            headers = BaseRequestManager.getRestRequestHeader(true);
        }
        CloudUtil.ajaxGet(url, httpParams, headers, getContext(),
                new CommonCallBack<String>(new IHttpRequestListener<String>() {

                    @Override
                    public void onFail(String errNo, String errMsg) {
                        loadingView.setVisibility(View.INVISIBLE);
                        showFailView(url, httpParams);
                    }

                    @Override
                    public void onSuccess(String result, List<String> cacheData, String netData) {
                        loadingView.setVisibility(View.INVISIBLE);
                        // The request can finish after onDestroy has set webView to null, and this
                        // return keeps the callback from using it.
                        if (webView == null) {
                            return;
                        }

                        // Only netData is rendered; result and cacheData are ignored, so a success
                        // without network data still shows the fail view.
                        if (netData != null) {
                            loadDataWithBaseURL(null, netData);
                        } else {
                            showFailView(url, httpParams);
                        }
                    }

                }), null);
    }


    /**
     * Order matters: the client is told first, then loading stops, the WebView's children (the
     * progress bar) are removed, and the WebView is destroyed. The field is then nulled so late
     * callbacks see it is gone, and finally the WebView and both overlays are removed from this
     * layout.
     */
    public void onDestroy() {
        if (webViewClient != null) {
            webViewClient.onDestroy();
            webViewClient = null;
        }
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();

            webView = null;
        }

        removeAllViews();
    }

    public void reload() {
        // Repeats the first URL given to loadNorUrl through the direct path, with headers rebuilt.
        loadNorUrl(lastUrl);
    }

    /**
     * Read by the next loadUrl; the next loadNorUrl replaces it with a freshly built map.
     */
    public void setHeader(HashMap<String, String> header) {
        headers = header;
    }

    /**
     * When false, showFailView does nothing, so a failed loadUrl only hides the loading view.
     */
    public void setUseFailView(boolean flag) {
        useFailView = flag;
    }


    /**
     * Replaces the default chrome client from configureWebSettings with one that forwards the
     * overridden callbacks to chromeClient. The progress bar handling has to be repeated in
     * onProgressChanged here. Callbacks that are not overridden below keep WebChromeClient's
     * behavior and are not forwarded. A null argument leaves the current client in place.
     */
    public void setWebChromeClient(final UploadChromeClient chromeClient) {
        if (chromeClient == null) {
            return;
        }
        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView window) {
                chromeClient.onCloseWindow(window);
            }

            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
                return chromeClient.onJsAlert(webView, url, message, jsResult);
            }

            @Override
            public boolean onJsBeforeUnload(WebView webView, String url, String message, JsResult jsResult) {
                return chromeClient.onJsBeforeUnload(webView, url, message, jsResult);
            }

            @Override
            public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
                return chromeClient.onJsConfirm(webView, url, message, jsResult);
            }

            @Override
            public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
                return chromeClient.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value shows it again, so the next navigation
                // brings it back.
                if (newProgress == 100) {
                    progressBar.setVisibility(GONE);
                } else {
                    if (progressBar.getVisibility() == GONE)
                        progressBar.setVisibility(VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedIcon(WebView webView, Bitmap bitmap) {
                chromeClient.onReceivedIcon(webView, bitmap);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                chromeClient.onReceivedTitle(webView, title);
            }

            @Override
            public void onReceivedTouchIconUrl(WebView webView, String url, boolean precomposed) {
                chromeClient.onReceivedTouchIconUrl(webView, url, precomposed);
            }

            @Override
            public void onRequestFocus(WebView webView) {
                chromeClient.onRequestFocus(webView);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams fileChooserParams) {
                return chromeClient.onShowFileChooser(webView, callback, fileChooserParams);
            }
        });
    }

    /**
     * Gives the client this view and context before attaching it, the same wiring
     * configureWebSettings applies to the default client. The stored reference is the one
     * onDestroy notifies. A null argument keeps the current client.
     */
    public void setWebViewClient(CustomWebViewClient webViewClient) {
        if (webViewClient == null) {
            return;
        }
        this.webViewClient = webViewClient;
        this.webViewClient.setCustomWebView(this);
        this.webViewClient.setContext(getContext());
        this.webView.setWebViewClient(webViewClient);
    }

    /**
     * Moves the bar to the scroll offset in content coordinates. For example, after scrolling to
     * (0, 480) it sits at y 480, which is the top of the visible area.
     */
    private void updateProgressPosition(int l, int t) {
        AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
        layoutParams.x = l;
        layoutParams.y = t;
        progressBar.setLayoutParams(layoutParams);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void configureWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //单列布局
        webSettings.setDefaultTextEncodingName("utf-8"); //设置编码
        // Together with setUseWideViewPort below, pages honor a viewport meta tag and start zoomed
        // out to fit the screen width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSavePassword(false);

        // add userAgent
        try {
            // The suffix is appended only when a version name exists; any exception while building
            // it leaves the stock user agent unchanged.
            String version = AndroidUtils.getVersionName();
            if (!StringUtils.isEmpty(version)) {
                // The leading space separates the formatted suffix from the stock agent string it
                // is appended to.
                String customUserAgentSuffix = " " + getContext().getString(R.string.hundusn_webview_custom_useragent,
                        version);
                webSettings.setUserAgentString(webSettings.getUserAgentString() + customUserAgentSuffix);
            }
        } catch (Exception ex) {
            // ignore
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Available only from API 21, and lets HTTPS pages load some HTTP subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // File URLs loaded in this WebView cannot read other file URLs or content from other
            // origins.
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Removes named JavaScript interfaces that some platform versions register on their
            // own, so page scripts cannot reach them.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibilityTraversal");
            webView.removeJavascriptInterface("accessibility");
        }

        webView.requestFocus();
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // The default chrome client only drives the progress bar; setWebChromeClient replaces it
        // completely.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(GONE);
                } else {
                    if (progressBar.getVisibility() == GONE)
                        progressBar.setVisibility(VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);

            }
        });

        // web view
        webViewClient = new CustomWebViewClient();
        // The default client gets the same view and context wiring that setWebViewClient applies.
        webViewClient.setCustomWebView(this);
        webViewClient.setContext(this.getContext());
        webView.setWebViewClient(webViewClient);
    }

    /**
     * The click listener is set again on every failure, so a tap retries loadUrl with the url and
     * params of the most recent failure.
     */
    private void showFailView(final String url, final RequestParams2 httpParams) {
        if (useFailView) {
            failView.setVisibility(View.VISIBLE);
            failView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadUrl(url, httpParams);
                }
            });
        }
    }

}
