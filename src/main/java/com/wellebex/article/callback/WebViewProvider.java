/*
 * Lets other code reach the WebView that an implementer is currently showing.
 */
package com.wellebex.article.callback;

import android.webkit.WebView;

public interface WebViewProvider
{
    /**
     * 获取当前webview
     */
    WebView getCustomWebView();
}
