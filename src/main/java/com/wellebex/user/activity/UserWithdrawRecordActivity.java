/*
 * Shows the user's withdrawal records as a paged list. initLayout sets the toolbar, registers for
 * user status, and wires a PageLoader, a PagedListAdapter and the RefreshAndMoreListView together
 * before starting the first load. Each page request is made in loadData, which the PageLoader
 * reaches through its DataLoadListener. The reply either stores the page in the loader or rolls
 * the loader back. Either way, the list view is then told whether the data is empty and whether
 * the end has been reached. A logout finishes the screen.
 */
package com.wellebex.user.activity;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.request.DoctorWalletRequest;
import com.wellebex.bridge.response.doctor.DocWithdrawListRes;
import com.wellebex.bridge.response.doctor.DocWithdrawRes;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.user.R;
import com.wellebex.user.viewholder.UserWithdrawRecordViewHolder;

import java.util.List;

public class UserWithdrawRecordActivity extends WellebexBaseActivity implements IUserStatusListener, PageLoader.DataLoadListener {

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private RefreshAndMoreListView withdrawRecordListView;

    /**
     * Holds the loaded pages and paging state. The adapter is given its paged list, so new page
     * data plus notifyDataSetChanged updates the rows.
     */
    private PageLoader<DocWithdrawRes> pageListDataModel;

    private PagedListAdapter<DocWithdrawRes> mAdapter;

    /**
     * Set from a resource integer in initAdapter. It must be read before the PageLoader is built
     * with it.
     */
    private int PAGE_SIZE;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_user_withdraw_record_a1;
    }

    @Override
    protected void initLayout() {
        this.setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        initAdapter();
        initViewData();
    }

    private void initAdapter() {

        // Inflated without a parent. It is added as a header only when the load-more view is a
        // ListView, so other list types show no divider.
        View view = LayoutInflater.from(this).inflate(R.layout.wellebex_include_user_thick_divide_horizontal, null, false);
        AbsListView loadMoreView = withdrawRecordListView.getLoadMoreView();
        if(loadMoreView != null && loadMoreView instanceof  ListView) {
            ((ListView)withdrawRecordListView.getLoadMoreView()).addHeaderView(view);
        }

        PAGE_SIZE = getResources().getInteger(R.integer.wellebex_user_withdraw_record_config_page_size);
        pageListDataModel = new PageLoader<>(PAGE_SIZE);
        pageListDataModel.setListener(this);
        mAdapter = new PagedListAdapter<DocWithdrawRes>();
        // Every item type gets the same record view holder, since itemType is ignored.
        mAdapter.setHolderCreator(new ViewHolderCreator<DocWithdrawRes>() {
            @Override
            public ViewHolder<DocWithdrawRes> createViewHolder(int itemType) {
                return new UserWithdrawRecordViewHolder(UserWithdrawRecordActivity.this);
            }
        });
        mAdapter.setPagedList(pageListDataModel.getPagedList());
        //数据模型设置分页list
        withdrawRecordListView.setPagedListDataModel(pageListDataModel);
        withdrawRecordListView.setAdapter(mAdapter);
    }

    private void initViewData() {
        // Starts the first page load once the adapter and data model are attached.
        withdrawRecordListView.autoLoadData();
    }

    @Override
    public void loadData(int pageSize, int pageIndex, final boolean refresh) {
        // Forwards the index before the size, matching getWithdrawList's argument order. The
        // refresh flag is kept for setPageData in the reply.
        DoctorWalletRequest.getWithdrawList(this,pageIndex,pageSize,new IHttpRequestListener<DocWithdrawListRes>() {

            @Override
            public void onSuccess(DocWithdrawListRes responseBody, List<DocWithdrawListRes> responseBodyList, String response) {
                if (responseBody != null) {
                    // Stores this page's list together with the server's total count and the
                    // refresh flag.
                    pageListDataModel.setPageData(responseBody.getList(), responseBody.getTotal().intValue(), refresh);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A null body is handled like a failure, rolling the loader back.
                    pageListDataModel.rollback();
                }
                // Called after both success branches and in onFail, using the loader's current
                // empty and end state.
                withdrawRecordListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                pageListDataModel.rollback();
                withdrawRecordListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
            }
        });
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
        // A logout closes the record list.
        finish();
    }

}
