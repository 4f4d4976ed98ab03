/*
 * Configures an article-detail screen for a module advert the same way as the banner screen. Its
 * tag also carries a millisecond timestamp, so instances made in different milliseconds get
 * different tags.
 */
package com.wellebex.article.activity;

import com.wellebex.article.R;
import com.wellebex.article.activity.base.ArticleDetailActivity;

public class ModuleAdvertActivity extends ArticleDetailActivity {

    @Override
    protected boolean isShareEnabled() {
        return false;
    }

    @Override
    protected void setCustomToolBarMeun() {

    }

    @Override
    protected String getJavascriptInterface() {
        // Null is returned if the string resource cannot be loaded, and the other two hooks do the
        // same.
        try {
            return getString(R.string.wellebex_article_module_advert_javascriptinterface);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected String getWebViewClient() {
        try {
            return getString(R.string.wellebex_article_module_advert_webviewclient);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected String getWebChromeClient() {
        try {
            return getString(R.string.wellebex_article_module_advert_webchromeclient);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected String getTag() {
        // Builds base tag + "_" + current epoch milliseconds, so base tag T read at 1234 ms gives
        // T_1234. Two calls in the same millisecond give equal tags, and a null base tag makes
        // this constructor throw.
        StringBuffer sb = new StringBuffer(super.getTag());
        sb.append("_");
        sb.append(System.currentTimeMillis());
        return sb.toString();
    }
}
