/*
 * Lists incoming referrals a page at a time and opens the in-detail screen for a tapped row. The
 * list view and PageLoader drive paging through the loadData callback, and autoLoadData starts the
 * first load. loadData stores the server page in the loader, rebinds the adapter to the loader's
 * paged list and tells the view whether loading is over. Rows are drawn by ReferralDetailHolder in
 * IN mode, and logout closes the screen.
 */
package com.wellebex.referral.activity;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.request.ReferralRequest2;
import com.wellebex.bridge.response.referral.ReferralDetailRes;
import com.wellebex.bridge.response.referral.ReferralListRes;
import com.wellebex.core.util.InputValidator;
import com.wellebex.json.RequestParams2;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.referral.R;
import com.wellebex.referral.enums.ReferralEnums;
import com.wellebex.referral.viewholder.ReferralDetailHolder;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;

import java.util.List;

/**
 * 转诊转入列表：收到的转诊单（70010/150），点击进入转入详情
 */
public class ReferralInListActivity extends WellebexBaseActivity implements IUserStatusListener,
        PageLoader.DataLoadListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private RefreshAndMoreListView outListLv;

    private View emptyView;
    private PageLoader<ReferralDetailRes> pagedListDataModel;
    private PagedListAdapter<ReferralDetailRes> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_referral_out_list_a1;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        setTitle(R.string.wellebex_referral_in_list_name);
        WellebexUserManager.getInstance().register(this);

        // The page size comes from an integer resource. One loader backs both the adapter and the
        // list view, so they share a single paged list.
        pagedListDataModel = new PageLoader<ReferralDetailRes>(getResources().getInteger(R.integer.wellebex_referral_list_page_size));
        pagedListDataModel.setListener(this);
        mAdapter = new PagedListAdapter<ReferralDetailRes>();
        // Every view type gets the same holder, built for the incoming direction.
        mAdapter.setHolderCreator(viewType -> new ReferralDetailHolder(ReferralEnums.ReferralType.IN));
        mAdapter.setPagedList(pagedListDataModel.getPagedList());
        outListLv.setPagedListDataModel(pagedListDataModel);
        outListLv.setAdapter(mAdapter);

        // Inflated without a parent and kept hidden until a load comes back with no rows.
        emptyView = LayoutInflater.from(this).inflate(R.layout.wellebex_fragment_emptyview, null);
        emptyView.setVisibility(View.GONE);
        outListLv.setEmptyView(emptyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        outListLv.setOnItemClickListener(itemClickListener);
        outListLv.autoLoadData();
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions whose item is null or is not a ReferralDetailRes are ignored.
            if (parent.getItemAtPosition(position) instanceof ReferralDetailRes) {
                ReferralDetailRes detailRes = (ReferralDetailRes) parent.getItemAtPosition(position);
                RequestParams2 params = new RequestParams2();
                // Both ids are passed because the detail screen loads the record by rtId together
                // with rrId.
                params.put("rtId", detailRes.getRtId());
                params.put("rrId", detailRes.getRrId());
                openNewActivity(ReferralActionContants.ACTION_REFERRAL_IN_DETAIL.val(), params);
            }
        }
    };

    @Override
    public void loadData(int pageSize, int pageNo, final boolean isRefresh) {
        // The request takes the page number first and then the size, the reverse of loadData's
        // parameter order.
        ReferralRequest2.loadReferralListByPage(this, pageNo, pageSize, new IHttpRequestTimeListener<ReferralListRes>() {
            @Override
            public void onSuccess(ReferralListRes res, List<ReferralListRes> list, String timestamp, String requestHost, String message) {
                // A null response and an empty list are both treated as no data.
                if (res != null && !InputValidator.isListEmpty(res.getList())) {
                    // The server's total goes to the loader with the page, and isRefresh is passed
                    // through unchanged from the list view's request.
                    pagedListDataModel.setPageData(res.getList(), res.getTotal(), isRefresh);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    // The empty view is shown, and the loader still gets null with a total of 0
                    // under the same isRefresh flag.
                    pagedListDataModel.setPageData(null, 0, isRefresh);
                }
                mAdapter.setPagedList(pagedListDataModel.getPagedList());
                mAdapter.notifyDataSetChanged();
                // loadMoreFinish receives the loader's empty and end flags after each load.
                outListLv.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
            }

            @Override
            public void onFail(String message, String requestHost) {
                // On failure the loader is rolled back and the adapter rebound without posting a
                // data-set change. The footer is still finished with the loader's flags, as on
                // success.
                pagedListDataModel.rollback();
                mAdapter.setPagedList(pagedListDataModel.getPagedList());
                outListLv.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
            }
        });
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        finish();
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }
}
