/*
 * Intercepts every link a WebView tries to open and hands it to other screens instead of loading
 * it. Phone links open the dialer, and everything else starts the article module activity.
 */
package com.wellebex.bridge.web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.wellebex.bridge.contants.ArticleActionContants;
import com.wellebex.bridge.view.client.CustomWebViewClient;
import com.wellebex.app.AppManager;

import java.net.URLDecoder;

/**
 * 类描述：Url拦截
 */
public class UrlInterceptClient extends CustomWebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A null URL is consumed without any action.
        if (url == null){
            return true;
        }

        String decodedUrl = url;
        try{
            // Decoding lets an encoded link such as "tel%3A123" be recognized as "tel:123"; if
            // decoding fails, the raw URL is used.
            decodedUrl = URLDecoder.decode(url, "utf-8");
        } catch (Exception e){}

        if (decodedUrl.startsWith("tel:")){
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(decodedUrl));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e){}
        } else {
            try {
                Intent intent = new Intent(ArticleActionContants.ACTION_ARTICLE_MODULE.val());
                // The undecoded URL is passed on, not the decoded one.
                intent.putExtra("articleUrl", url);
                context.startActivity(intent);
            } catch (Exception e){
                AppManager.getInstance().getLogger().logException(e);
            }
        }
        return true;
    }

}
