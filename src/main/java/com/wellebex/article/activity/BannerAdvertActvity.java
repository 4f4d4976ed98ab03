/*
 * Configures an article-detail screen for a banner advert: sharing is turned off and no toolbar
 * menu is added. Each of the three web hooks returns a string read from the app's advert string
 * resources.
 */
package com.wellebex.article.activity;

import com.wellebex.article.R;
import com.wellebex.article.activity.base.ArticleDetailActivity;

public class BannerAdvertActvity extends ArticleDetailActivity{

    @Override
    protected boolean isShareEnabled() {
        return false;
    }

    @Override
    protected void setCustomToolBarMeun() {

    }

    @Override
    protected String getJavascriptInterface() {
        // If the resource lookup throws, null is returned instead of the error; the two hooks
        // below do the same.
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
}
