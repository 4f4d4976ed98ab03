/*
 * Shows a paged list of income detail records fetched through the wallet request. initAdapter
 * wires a PageLoader, sized by an integer resource, to the list view and to an adapter that shares
 * the loader's paged list. initViewData then asks the list view to load automatically, which leads
 * to loadData calls through the DataLoadListener. Each response either stores a page or rolls the
 * loader back, and afterwards the list view always receives the loader's empty and end state.
 * Logout closes the screen.
 */
package com.wellebex.user.activity;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.request.DoctorWalletRequest;
import com.wellebex.bridge.response.doctor.DocIncomeDetailListRes;
import com.wellebex.bridge.response.doctor.DocIncomeDetailRes;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.user.R;
import com.wellebex.user.viewholder.UserIncomeRecordViewHolder;

import java.util.List;

public class UserIncomeRecordActivity extends WellebexBaseActivity implements IUserStatusListener, PageLoader.DataLoadListener {
    private PageLoader<DocIncomeDetailRes> pageListDataModel;
    private PagedListAdapter<DocIncomeDetailRes> mAdapter;
    /**
     * Rows per page, read from an integer resource in initAdapter before the loader is built.
     */
    private int PAGE_SIZE;
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private RefreshAndMoreListView incomeRecordListView;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_user_income_record_a1;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        initAdapter();
        initViewData();
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogout() {
        UserIncomeRecordActivity.this.finish();
    }

    @Override
    public void onUserLogin() {
    }

    private void initAdapter() {
        View thickDivideView = LayoutInflater.from(this)
                .inflate(R.layout.wellebex_include_user_thick_divide_horizontal, null, false);
        // The divider header is added only when the load-more view is a ListView; otherwise the
        // list shows no top divider.
        if (null != incomeRecordListView.getLoadMoreView() && incomeRecordListView.getLoadMoreView() instanceof ListView) {
            ((ListView) incomeRecordListView.getLoadMoreView()).addHeaderView(thickDivideView);
        }
        PAGE_SIZE = getResources().getInteger(R.integer.wellebex_user_income_record_config_page_size);
        pageListDataModel = new PageLoader<>(PAGE_SIZE);
        pageListDataModel.setListener(this);

        mAdapter = new PagedListAdapter<>();
        // The row type is ignored; every row gets a UserIncomeRecordViewHolder.
        mAdapter.setHolderCreator(new ViewHolderCreator<DocIncomeDetailRes>() {
            @Override
            public ViewHolder<DocIncomeDetailRes> createViewHolder(int type) {
                return new UserIncomeRecordViewHolder(UserIncomeRecordActivity.this);
            }
        });
        // The adapter displays the loader's own paged list, so after setPageData in loadData only
        // a notify is needed to show the new rows.
        mAdapter.setPagedList(pageListDataModel.getPagedList());
        incomeRecordListView.setPagedListDataModel(pageListDataModel);
        incomeRecordListView.setAdapter(mAdapter);
    }

    private void initViewData() {
        incomeRecordListView.autoLoadData();
    }


    /**
     * 获取医生 收益明细列表
     */
    @Override
    public void loadData(int currentPage, int pageSize, final boolean isRefresh) {
        // currentPage and pageSize arrive from the loader, and isRefresh is handed on to
        // setPageData unchanged.
        DoctorWalletRequest.getIncomeDetailList(this, currentPage, pageSize, new IHttpRequestListener<DocIncomeDetailListRes>() {
            @Override
            public void onSuccess(DocIncomeDetailListRes resultBean, List<DocIncomeDetailListRes> resultBodyList,
                                  String msg) {
                // A null body is handled like a failure: the loader is rolled back instead of
                // storing data.
                if(null != resultBean) {
                    pageListDataModel.setPageData(resultBean.getList(), resultBean.getTotal(), isRefresh);
                    mAdapter.notifyDataSetChanged();
                } else {
                    pageListDataModel.rollback();
                }
                // Called on every outcome so the list view leaves its loading state with the
                // loader's current empty and end flags.
                incomeRecordListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel
                        .isEnd());

            }
            @Override
            public void onFail(String code, String msg) {
                pageListDataModel.rollback();
                incomeRecordListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel
                        .isEnd());

            }
        });

    }
}
