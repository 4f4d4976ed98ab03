/*
 * Shows the chat transcript of one consultation. It takes the consultation id and title from the
 * intent, requests the chat record, and binds the messages together with the doctor and patient
 * names and the doctor's photo to a list adapter. A failed request shows a fail view whose tap
 * retries, and the screen registers with the user manager so that a logout closes it.
 */
package com.wellebex.onlinetreat.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.request.ConsultationRequest;
import com.wellebex.bridge.response.consult.OrderChatRecordRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.adapter.ChatMessageAdapter;

import java.util.List;

/**
 * Description: 会话详情页面
 * <p/>
 */
public class OnlineChatHistoryActivity extends WellebexBaseActivity implements IUserStatusListener {
    /**
     * 账单Id
     */
    private Long consId;

    @InjectView
    private ListView historyListView;

    /**
     * 标题
     */
    private String title;

    private ChatMessageAdapter mAdapter;

    @InjectView
    private Toolbar wellebexToolBar;

    public boolean getIntentData() {

        Intent intent = getIntent();

        if (intent != null) {

            // -666 marks a missing id, and getIntentData is false only in that case; the title may
            // still be null.
            consId = intent.getLongExtra("consId", -666L);

            title = intent.getStringExtra("articleTitle");
        }
        return -666L != consId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_onlinetreat_chat_history_a1;
    }

    public void getRecordHttp() {

        startProgress();

        // Each success builds a new adapter, so a retry replaces any earlier list.
        ConsultationRequest.getOrderChatRecord(this, consId, 1, new IHttpRequestListener<OrderChatRecordRes>() {
            @Override
            public void onSuccess(OrderChatRecordRes resultData, List<OrderChatRecordRes> extraData, String requestId) {
                endProgress();
                // A null result shows the empty view, while a non-null result shows the list even
                // when it holds no messages.
                if (resultData != null) {
                    setViewByStatus(SUCCESS_VIEW);

                    mAdapter = new ChatMessageAdapter(resultData.getOrderChatMsgs(), resultData.getDocName(), resultData.getPatName(), resultData.getDocHeadPhoto());

                    historyListView.setAdapter(mAdapter);

                } else {

                    setViewByStatus(EMPTY_VIEW);
                }

            }

            @Override
            public void onFail(String code, String message) {
                endProgress();
                // Each tap on the fail view starts the same request again.
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        getRecordHttp();
                    }
                });
            }
        });
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        // Registered before the intent check, so the unRegister in onDestroy matches it on every
        // path.
        WellebexUserManager.getInstance().register(this);
        initWholeView(R.id.historyListView);
        if (getIntentData()) {
            setTitle(title);
            getRecordHttp();
        } else {
            setViewByStatus(EMPTY_VIEW);
        }
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        // Logging out closes the history screen.
        this.finish();
    }
}
