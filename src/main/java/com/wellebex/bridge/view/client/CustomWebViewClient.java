/*
 * Steers page loading in a WebView: clicked links starting with tel: open the dialer, other
 * clicked links go back through the CustomWebView's loadNorUrl, and a page whose URL ends in .apk
 * is handed to the system as a VIEW intent. SSL errors are shown to the user in a modal dialog
 * whose buttons proceed with or cancel the load. They are cancelled outright when no live Activity
 * is set or the error has no message resource. The context, web view and bridge fields are filled
 * by setters after the no-argument constructor, so they must be set before any page loads.
 */
package com.wellebex.bridge.view.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.base.support.SslErrorUtil;
import com.wellebex.bridge.R;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.app.AppManager;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

public class CustomWebViewClient extends WebViewClient {
    /**
     * 上下文
     */
    protected Context context;
    protected CustomWebView customWebView;
    /**
     * js桥接
     */
    protected JavascriptBridge javaScriptInterface;

    public CustomWebViewClient() {

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Only the URL's tail is checked, e.g. ".../app.apk" matches but ".../app.apk?v=2" does
        // not; either way the load still goes on to super below.
        if (url.endsWith(".apk")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                // NEW_TASK is set because the intent is started from the view's context, which
                // need not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customWebView.getContext().startActivity(intent);
            } catch (Exception e) {
                // A failure such as no app handling the intent is only logged, so page loading
                // carries on.
                AppManager.getInstance().getLogger().logError(e);
            }
        }
        super.onPageStarted(view, url, favicon);
    }

    /**
     * 获取SSL校验错误信息（如证书无效、中间人攻击等），并提供了一个证书信息，然后我们通过验证这些信息便可以更灵活地进行处理
     *
     * @param view
     * @param handler
     * @param error
     */
    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        // The dialog needs a running Activity; a plain Context, a finishing Activity or a null
        // context gets the load cancelled by the outer else.
        if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            int primaryError = SslErrorUtil.getErrorMessageRes(error.getPrimaryError());
            // A result of 0 means the error has no message resource, and the load is cancelled
            // without asking.
            if (primaryError != 0) {
                // cancelable(false) keeps the dialog up until a button is pressed, so the handler
                // gets either proceed or cancel from the user.
                new MaterialDialog.Builder((Activity) context)
                        .theme(Theme.LIGHT)
                        .cancelable(false)
                        .content(primaryError)
                        .positiveText(android.R.string.yes)
                        .negativeText(android.R.string.cancel)
                        .positiveColor(context.getResources().getColor(R.color.wellebex_app_color_dialog_positive))
                        .negativeColor(context.getResources().getColor(R.color.wellebex_app_color_dialog_negative))
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onNegative(MaterialDialog materialDialog) {
                                handler.cancel();
                            }

                            @Override
                            public void onPositive(MaterialDialog materialDialog) {
                                handler.proceed();
                            }
                        }).show();
            } else {
                handler.cancel();
            }
        } else {
            handler.cancel();
        }
    }

    /**
     * 构造注入参数
     *
     * @param context
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public void setCustomWebView(CustomWebView customWebView) {
        this.customWebView = customWebView;
    }

    /**
     * 注入js桥接
     *
     * @param javaScriptInterface
     */
    public void setJavascriptInterface(JavascriptBridge javaScriptInterface) {
        this.javaScriptInterface = javaScriptInterface;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // With no customWebView set, nothing is loaded, yet true is still returned, so the link is
        // simply dropped.
        if (customWebView != null) {
            if (url.startsWith("tel:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // This uses the context field, not the web view's context, so setContext must
                    // have been called for dialing to work.
                    context.startActivity(intent);
                } catch (Exception e) {
                    AppManager.getInstance().getLogger().logError(e);
                }
            } else {
                customWebView.loadNorUrl(url);
            }
        }
        // Returning true stops the WebView from loading the link itself, so every non-tel link
        // goes only through loadNorUrl.
        return true;
    }

    /**
     * Activity退出时需要执行的操作
     */
    public void onDestroy() {

    }
}
