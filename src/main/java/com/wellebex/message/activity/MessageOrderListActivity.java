package com.wellebex.message.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.enums.OnlineSessionEnums;
import com.wellebex.bridge.request.ConsultationRequest;
import com.wellebex.bridge.response.consult.ConsulationOrderListRes;
import com.wellebex.bridge.response.consult.ConsulationOrderRes;
import com.wellebex.json.RequestParams2;
import com.wellebex.message.R;
import com.wellebex.message.viewholder.MessageConsulationListViewHolder;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.ui.adapter.ListDataAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import java.util.Collections;
import java.util.List;

/**
 * 问诊记录：某位患者某一类、某一状态的问诊订单（consType、consTitle、consStatus、patId 由调用方给出），
 * 点选一单进入该单的聊天。
 */
public class MessageOrderListActivity extends WellebexBaseActivity {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private ListView wellebexWholeView; // the order list

    private final ListDataAdapter<ConsulationOrderRes> adapter = new ListDataAdapter<ConsulationOrderRes>(new ViewHolderCreator<ConsulationOrderRes>() {
        @Override
        public ViewHolder<ConsulationOrderRes> createViewHolder(int type) {
            return new MessageConsulationListViewHolder(MessageOrderListActivity.this);
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_message_order_list;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        Intent intent = getIntent();
        setTitle(intent.getStringExtra("consTitle"));
        initWholeView();
        wellebexWholeView.setAdapter(adapter);
        wellebexWholeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ConsulationOrderRes order = adapter.getItem(position);
                RequestParams2 params = new RequestParams2();
                params.put("consId", String.valueOf(order.getConsId()));
                params.put("consType", order.getConsType());
                params.put("SessionStatus", OnlineSessionEnums.Session_Over.getCode());
                openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val(), params);
            }
        });
        long patId = intent.getLongExtra("patId", -666);
        startProgress();
        ConsultationRequest.getConsultationOrderList(this, null, Collections.singletonList(intent.getStringExtra("consType")),
                intent.getStringExtra("consStatus"), null, patId == -666 ? null : patId, null, null, null, null, 100, 1,
                new IHttpRequestListener<ConsulationOrderListRes>() {
                    @Override
                    public void onSuccess(ConsulationOrderListRes res, List<ConsulationOrderListRes> list, String s) {
                        endProgress();
                        if (res == null || res.getList() == null || res.getList().isEmpty()) {
                            setViewByStatus(EMPTY_VIEW);
                        } else {
                            setViewByStatus(SUCCESS_VIEW);
                            adapter.setItems(res.getList());
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        endProgress();
                        setViewByStatus(FAIL_VIEW);
                    }
                });
    }
}
