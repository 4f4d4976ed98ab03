/*
 * Lists the user's individual services in a RecyclerView with pull-to-refresh, split into a
 * recommended group and a custom group, each preceded by a title row. getIndividualityServiceList
 * fetches the services and drives the refresh spinner and the empty, success or fail view.
 * processDataList rebuilds the grouped list that is handed to the adapter. A fresh list is also
 * fetched whenever an IndividualityRefreshEvent arrives on the EventBus. Tapping a row or the add
 * button opens a detail screen through action names, and logout closes the screen.
 */
package com.wellebex.user.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.request.IndividualServiceRequest;
import com.wellebex.bridge.response.individual.IndividualServiceRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.user.R;
import com.wellebex.user.adapter.IndividualityAdapter;
import com.wellebex.user.event.IndividualityRefreshEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UserIndividualityActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private SwipeRefreshLayout refreshSRL;
    @InjectView
    private RecyclerView listRV;
    @InjectView
    private TextView addServiceTV;
    private IndividualityAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Reused across loads: processDataList clears and refills it, then passes it to the adapter.
     */
    private List<IndividualServiceRes> listData;
    private ActionMenuItemView actionMenuItemView;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_user_indi_a1;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        initWholeView();
        // Both registrations are undone in onDestroy; the EventBus one lets an
        // IndividualityRefreshEvent from elsewhere trigger a reload here.
        EventBus.getDefault().register(this);
        WellebexUserManager.getInstance().register(this);
        initViewListener();
        initListAdapter();
        // Runs last, after the adapter and the add button are set up, because the response
        // callbacks touch both.
        getIndividualityServiceList();
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogout() {
        UserIndividualityActivity.this.finish();
    }

    @Override
    public void onUserLogin() {
    }

    /**
     * EventBus calls this on the main thread because of its method name, so the reload may touch
     * views directly.
     */
    public void onEventMainThread(IndividualityRefreshEvent event) {
        getIndividualityServiceList();
    }

    private void initListAdapter() {
        refreshSRL.setColorSchemeColors(getResources().getColor(R.color.wellebex_app_color_primary));
        // 24dp converted to pixels for the spinner's end offset; at a density of 2.0 this is 48.
        int pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        refreshSRL.setProgressViewOffset(false, 0, pixel);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mAdapter = new IndividualityAdapter(this);
        mAdapter.setOnItemClickListener(new IndividualityAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped item goes to the next screen under the key "dcbRes", and its consType
                // decides which screen opens.
                IndividualServiceRes dcbRes = mAdapter.getItem(position);
                RequestParams2 params = new RequestParams2();
                params.put("dcbRes", dcbRes);
                if (dcbRes.getConsType().equals("PERSONAL_SERVICE_KSKF")) {
                    openNewActivity(UserActionContants.ACTION_USER_FAST_PRESCRIPTION_PRICE_SET.val(), params);
                } else {
                    //进入个性化设置界面
                    openNewActivity(UserActionContants.ACTION_USER_INDIVIDUALITY_DETAIL.val(), params);
                }
            }
        });
        listRV.setLayoutManager(mLayoutManager);
        listRV.setAdapter(mAdapter);
    }

    private void initViewListener() {
        addServiceTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //新建个性化设置界面
                openNewActivity(UserActionContants.ACTION_USER_INDIVIDUALITY_DETAIL.val());
            }
        });
        refreshSRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getIndividualityServiceList();
            }
        });
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_save);
        // The save item's view is looked up after the menu is inflated so that its text color can
        // be set.
        actionMenuItemView = (ActionMenuItemView) wellebexToolBar.findViewById(R.id.toolbarSaveBtn);
        actionMenuItemView.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
    }


    private void getIndividualityServiceList() {
        // The spinner is turned on here and off in both callbacks, so a pull, an event and a retry
        // all show progress.
        refreshSRL.setRefreshing(true);
        IndividualServiceRequest.getIndividualServices(this, new IHttpRequestListener<IndividualServiceRes>() {
            @Override
            public void onSuccess(IndividualServiceRes resultBean, List<IndividualServiceRes> resultBodyList,
                                  String msg) {
                refreshSRL.setRefreshing(false);
                if (InputValidator.isListEmpty(resultBodyList)) {
                    setViewByStatus(EMPTY_VIEW);
                } else {
                    setViewByStatus(SUCCESS_VIEW);
                    // The add button stays enabled only while fewer than four services exist; with
                    // four or more it is disabled.
                    addServiceTV.setEnabled(resultBodyList.size() < 4);
                    processDataList(resultBodyList);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                refreshSRL.setRefreshing(false);
                // The fail view returned by setViewByStatus reruns the whole load when clicked.
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        getIndividualityServiceList();
                    }
                });
            }
        });
    }

    private void processDataList(List<IndividualServiceRes> dataList) {
        if(listData == null) {
            listData = new ArrayList<>();
        }
        listData.clear();
        List<IndividualServiceRes> recommendList = new ArrayList<>();
        // Title rows are plain IndividualServiceRes objects that carry only an item title, and
        // each one sits first in its group.
        IndividualServiceRes recommendHeader = new IndividualServiceRes();
        recommendHeader.setItemTitle(getString(R.string.wellebex_user_recommend_service_hint));
        recommendList.add(recommendHeader);

        List<IndividualServiceRes> customlist = new ArrayList<>();
        IndividualServiceRes customHeader = new IndividualServiceRes();
        customHeader.setItemTitle(getString(R.string.wellebex_user_custom_service_hint));
        customlist.add(customHeader);
        //对列表项分组排序,推荐与自定义
        for(IndividualServiceRes res : dataList) {
            // Only the exact value "Y" counts as recommended; null or any other value goes to the
            // custom group, and server order is kept within each group.
            if(res.getIsRecommend() != null && "Y".equals(res.getIsRecommend())) {
                recommendList.add(res);
            } else {
                customlist.add(res);
            }
        }
        // A group is kept only if it has at least one service beside its title row. Example: one
        // "Y" item and two others give five rows: recommended title, that item, custom title, then
        // the other two.
        if(recommendList.size() > 1) {
            listData.addAll(recommendList);
        }
        if(customlist.size() > 1) {
            listData.addAll(customlist);
        }
        mAdapter.refreshDataList(listData);
    }
}
