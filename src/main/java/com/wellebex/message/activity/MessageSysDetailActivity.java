/*
 * Shows one system message in detail: initLayout reads the title, time and content extras from the
 * launching intent and fills three text views. The content has HTML stripped and its first line
 * indented. When there is no intent, the empty view is shown instead.
 */
package com.wellebex.message.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.util.StringUtils;
import com.wellebex.message.R;

/**
 * 消息
 */
public class MessageSysDetailActivity extends WellebexBaseActivity {

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private TextView msgSysTitleTv;
    @InjectView
    private TextView msgSysTimeTv;
    @InjectView
    private TextView msgSysContentTv;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_message_system_detail_a1;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        initWholeView();
        Intent intent = this.getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("msgTitle");
            // A missing "msgTime" extra gives 0, and that 0 is still passed to the time formatter.
            long time = intent.getLongExtra("msgTime",0);
            String content = intent.getStringExtra("msgContent");
            msgSysTitleTv.setText(title == null ? "" : title);
            msgSysTimeTv.setText(CommonUtils.formatMessageTime(this, time));
            // Stripping runs only on non-empty content. Null content later shows as an empty
            // string, while an empty string still gets the two-space indent.
            if(!StringUtils.isEmpty(content)) {
                content = StringUtils.stripHtml(content);
            }
            //内容首行缩进两个全角空格
            msgSysContentTv.setText(content == null ? "" : "　　" + content);
        } else {
            setViewByStatus(EMPTY_VIEW);
        }
    }

}
