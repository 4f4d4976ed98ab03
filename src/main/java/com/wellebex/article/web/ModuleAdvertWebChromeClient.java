/*
 * Chrome client that also copies each received page title onto the parent activity's title
 * whenever a parent is set.
 */
package com.wellebex.article.web;

import android.webkit.WebView;

import com.wellebex.bridge.view.client.UploadChromeClient;

public class ModuleAdvertWebChromeClient extends UploadChromeClient {
  @Override
  public void onReceivedTitle(WebView webView, String title) {
    if (null != mParent) {
      mParent.setTitle(title);
    }

    super.onReceivedTitle(webView, title);
  }

}
