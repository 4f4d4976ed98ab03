/*
 * Configures an article-detail screen for doctor invitations, with sharing turned off. The three
 * web hooks read the same advert string resources as the advert screens. The toolbar gets a record
 * menu, and its button opens another screen by passing an action value to openNewActivity.
 */
package com.wellebex.article.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.wellebex.article.R;
import com.wellebex.article.activity.base.ArticleDetailActivity;
import com.wellebex.bridge.contants.DoctorActionContants;

public class DoctorInviteActivity extends ArticleDetailActivity {

    @Override
    protected boolean isShareEnabled() {
        return false;
    }

    @Override
    protected String getJavascriptInterface() {
        // A failed resource lookup yields null rather than an exception; the two hooks below
        // behave the same way.
        try {
                return getString(R.string.wellebex_article_module_advert_javascriptinterface);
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
    protected String getWebViewClient() {
        try {
            return getString(R.string.wellebex_article_module_advert_webviewclient);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void setCustomToolBarMeun() {
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_record);
        wellebexToolBar.setOnMenuItemClickListener(menuItemOnCLickListener);
    }

    Toolbar.OnMenuItemClickListener menuItemOnCLickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Only the record button acts; any other menu item is ignored.
            if (item.getItemId() == R.id.toolbarRecordBtn) {
                openNewActivity(DoctorActionContants.ACTION_DOCTOR_INVITE_RECORD.val());
            }
            // False is returned for every item, the record button included, so the toolbar is told
            // the click was not handled.
            return false;
        }
    };
}
