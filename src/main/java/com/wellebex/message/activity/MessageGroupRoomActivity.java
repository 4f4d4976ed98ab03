/*
 * Shows a single group notice from values in the launching intent, which come from
 * MessageGroupListActivity. The body is a two-row list for GroupMessageAdapter: the first row
 * carries only the creation time and the second only the content. When the content and id are
 * present, the title is set and the toolbar menu is added. That menu's group button opens the
 * group detail screen for the same message id.
 */
package com.wellebex.message.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.MessageActionContants;
import com.wellebex.bridge.response.group.GroupRes;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.core.util.StringUtils;
import com.wellebex.json.RequestParams2;
import com.wellebex.message.R;
import com.wellebex.message.adapter.GroupMessageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组通知列表信息页面
 */
public class MessageGroupRoomActivity extends WellebexBaseActivity {

    @InjectView
    private Toolbar wellebexToolBar;
    private Long time;
    private String content;
    private String title;
    private Long msgId;
    @InjectView
    private ListView contentListLv;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_message_group_room_a1;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        // Nothing is shown except the toolbar unless the content is non-empty and a message id was
        // passed.
        if (getIntentData()) {
            setTitle(title);
            wellebexToolBar.inflateMenu(R.menu.wellebex_menu_group);
            wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
            // Two separate GroupRes rows are built: one with only the creation time and one with
            // only the content.
            List<GroupRes> entitys = new ArrayList<GroupRes>();
            GroupRes temGroupRes = new GroupRes();
            temGroupRes.setCreateTime(time);
            entitys.add(temGroupRes);
            GroupRes groupRes = new GroupRes();
            groupRes.setContent(content);
            entitys.add(groupRes);
            GroupMessageAdapter groupMessageAdapter = new GroupMessageAdapter(entitys, DisplayOptionsFactory.createOptions(R.drawable.wellebex_common_doc_default));
            contentListLv.setAdapter(groupMessageAdapter);
        }
    }

    private boolean getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            time = intent.getLongExtra("msgTime", -1L);
            content = intent.getStringExtra("msgContent");
            title = intent.getStringExtra("msgTitle");
            msgId = intent.getLongExtra("groupMsgId", -1L);
        }
        // -1 is the default for a missing "groupMsgId" extra. An empty or null "msgContent" also
        // makes the screen skip its content.
        return !StringUtils.isEmpty(content) && -1L!=msgId;
    }

    /**
     * 右上角menu点击事件
     */
    private Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.toolbarGroupBtn) {
                RequestParams2 params = new RequestParams2();
                // The "groupMsgId" key matches what MessageGroupDetailActivity.getIntentData
                // reads.
                params.put("groupMsgId", msgId);
                openNewActivity(MessageActionContants.ACTION_MESSAGE_GROUP_DETAIL.val(), params);
            }
            // Returning false reports the click as not consumed, including after the detail screen
            // has been opened.
            return false;
        }
    };
}
