/*
 * Paged list of reward account records. initLayout wires a PageLoader, sized from a config
 * integer, to the list view and to an adapter that shares the loader's paged list. The loader
 * calls back into loadData, whose results go to setPageData before the adapter refreshes and
 * loadMoreFinish runs. The screen registers as a user-status listener, closes on logout, and
 * unregisters in onDestroy.
 */
package com.wellebex.doctor.activity;

import android.support.v7.widget.Toolbar;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.response.doctor.DctRewardAccountListRes;
import com.wellebex.bridge.response.doctor.DctRewardAccountRes;
import com.wellebex.core.util.InputValidator;
import com.wellebex.doctor.R;
import com.wellebex.doctor.viewholder.DoctorBonusPoolViewHolder;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import java.util.List;

/**
 * 医生奖金池明细：奖金的收入与支出记录
 */
public class DoctorBonusPoolListActivity extends WellebexBaseActivity implements IUserStatusListener, PageLoader.DataLoadListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private RefreshAndMoreListView docRefreshListView;

    private PageLoader<DctRewardAccountRes> pageListDataModel;
    private PagedListAdapter<DctRewardAccountRes> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_doctor_comment_list;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        // Paired with unRegister in onDestroy; without it the manager would keep a reference to
        // the finished screen.
        WellebexUserManager.getInstance().register(this);
        pageListDataModel = new PageLoader<>(getResources().getInteger(R.integer.wellebex_doctor_config_page_size));
        pageListDataModel.setListener(this);
        mAdapter = new PagedListAdapter<>();
        mAdapter.setHolderCreator(new ViewHolderCreator<DctRewardAccountRes>() {
            @Override
            public ViewHolder<DctRewardAccountRes> createViewHolder(int position) {
                return new DoctorBonusPoolViewHolder();
            }
        });
        // The adapter reads the loader's paged list directly, so notifyDataSetChanged after
        // setPageData is enough to show new rows.
        mAdapter.setPagedList(pageListDataModel.getPagedList());
        docRefreshListView.setPagedListDataModel(pageListDataModel);
        docRefreshListView.setAdapter(mAdapter);
        docRefreshListView.autoLoadData();
    }

    @Override
    public void loadData(int pageIndex, int pageSize, final boolean isRefresh) {
        DoctorRequestManager.getRewardAccountList(this, pageIndex, pageSize, new IHttpRequestListener<DctRewardAccountListRes>() {
            @Override
            public void onSuccess(DctRewardAccountListRes bean, List<DctRewardAccountListRes> beans, String msg) {
                // A null body or an empty list is recorded as an empty page with total 0, so the
                // view is still told loading finished.
                if (bean == null || InputValidator.isListEmpty(bean.getList())) {
                    pageListDataModel.setPageData(null, 0, isRefresh);
                } else {
                    pageListDataModel.setPageData(bean.getList(), bean.getTotal(), isRefresh);
                }
                mAdapter.notifyDataSetChanged();
                docRefreshListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
            }

            @Override
            public void onFail(String errorCode, String msg) {
                // On failure the loader rolls back, and the view still gets loadMoreFinish so it
                // leaves its loading state.
                pageListDataModel.rollback();
                docRefreshListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base class tears down.
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        finish();
    }
}
