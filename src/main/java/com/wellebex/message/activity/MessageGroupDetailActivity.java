/*
 * Reads a group message id from the launching intent and fetches that message's tag list with
 * NoticeRequest.getTag. On success it shows how many entries came back and lists them with
 * TagMessageAdapter. An empty list is handled the same way as a failed request: the fail view is
 * shown and tapping it repeats the request. The progress indicator is started before each request
 * and ended on every outcome.
 */
package com.wellebex.message.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.request.NoticeRequest;
import com.wellebex.bridge.response.tag.TagRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.message.R;
import com.wellebex.message.adapter.TagMessageAdapter;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * 分组信息详情页面
 */
public class MessageGroupDetailActivity extends WellebexBaseActivity {
    private Long mMsgId;
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private TextView groupSizeTv;
    @InjectView
    private ListView groupListLv;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_message_group_detail_a1;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        initWholeView();
        // The request is made only when a real id was passed. Otherwise the screen shows just the
        // toolbar.
        if (getIntentData()) {
            getGroupDetailHttp();
        }
    }

    /**
     * 读取intent
     */
    private boolean getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            mMsgId = intent.getLongExtra("groupMsgId", -1L);
        }
        // -1 is the default for a missing "groupMsgId" extra and marks the id as absent.
        return -1L != mMsgId;
    }

    /**
     * 标签详细
     */
    private void getGroupDetailHttp() {
        startProgress();
        NoticeRequest.getTag(this, mMsgId, new IHttpRequestListener<TagRes>() {
            @Override
            public void onSuccess(TagRes entity, List<TagRes> lists, String msg) {
                // A response with an empty or null list is treated as a failure rather than shown
                // as an empty success.
                if (!InputValidator.isListEmpty(lists)) {
                    endProgress();
                    setViewByStatus(SUCCESS_VIEW);
                    // The entry count is formatted into the wellebex_message_group_hint string
                    // resource.
                    groupSizeTv.setText(getString(R.string.wellebex_message_group_hint, "" + lists.size()));
                    TagMessageAdapter adapter = new TagMessageAdapter(lists);
                    groupListLv.setAdapter(adapter);
                } else {
                    doFailOperation();
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                doFailOperation();
                ToastHelper.show(MessageGroupDetailActivity.this, errorMsg);
            }
        });
    }

    private void doFailOperation() {
        endProgress();
        // The fail view returned by setViewByStatus becomes a retry button that repeats the same
        // request for mMsgId.
        setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                getGroupDetailHttp();
            }
        });
    }
    
}
