/*
 * Shows a block of HTML text from the "cutomTextContent" extra, titled by the "userBizType" extra.
 * The summary and good-at codes each get their own title string, and any other code gets an empty
 * title.
 */
package com.wellebex.user.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.ui.textview.CustomTextView;
import com.wellebex.user.R;

public class UserCustomTextActivity extends WellebexBaseActivity {
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private CustomTextView userCustomTextView;

    private String cutomTextContent;
    private int bizType;

    private void getBundleData() {
        Intent intent = getIntent();
        // Without an intent, bizType stays 0 and the content stays null; the title then depends on
        // whether 0 matches either UserBizType code.
        if (intent != null) {
            bizType = intent.getIntExtra("userBizType", 0);
            cutomTextContent = intent.getStringExtra("cutomTextContent");
        }
    }


    private void initViewData() {
        if (bizType == UserEnums.UserBizType.DocSummary.getCode()) {
            setTitle(getString(R.string.wellebex_user_summary_title_name));
        } else if (bizType == UserEnums.UserBizType.DocGoodAt.getCode()) {
            setTitle(getString(R.string.wellebex_user_goodat_title_name));
        } else {
            setTitle("");
        }
        // The content is set as HTML whichever title branch ran.
        userCustomTextView.setHtmlText(cutomTextContent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_user_custom_textview_a1;
    }

    @Override
    protected void initLayout() {
        // The extras are read before initViewData, which needs both bizType and the content.
        setToolBar(wellebexToolBar);
        getBundleData();
        initViewData();
    }
}
