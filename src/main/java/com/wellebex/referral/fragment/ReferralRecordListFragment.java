/*
 * Shows one tab of consultation records for a patient as a paged list with refresh and load-more.
 * A PageLoader with page size 15 calls loadData, which picks the request by the tab index from the
 * arguments and feeds each page back into the loader, while the adapter reads the loader's paged
 * list. Tapping a row opens an out or in detail screen chosen by the tab and the row's in/out
 * flag. An IntStringPair event whose code matches this tab triggers a reload, so the fragment
 * stays registered on EventBus from initLayout until onDestroy.
 */
package com.wellebex.referral.fragment;

import android.os.Bundle;
import android.view.View;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.event.IntStringPair;
import com.wellebex.bridge.request.ReferralRequest;
import com.wellebex.bridge.request.ReferralRequest2;
import com.wellebex.bridge.response.referral.ReferralConsDetailRes;
import com.wellebex.bridge.response.referral.ReferralConsListRes;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.referral.R;
import com.wellebex.referral.viewholder.ReferralRecordHolder;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ReferralRecordListFragment extends WellebexBaseFragment implements PageLoader.DataLoadListener {

    @InjectView
    private RefreshAndMoreListView referralRecordLV;

    @InjectView
    private View leftLineV;

    private PagedListAdapter<ReferralConsDetailRes> mAdapter;
    private PageLoader<ReferralConsDetailRes> dataListDataModel;
    /**
     * Tab index from the arguments, default 0; values 0 and 1 select different requests and detail
     * screens.
     */
    private int fragmentTab = 0;
    /**
     * Stays null when there are no arguments; otherwise getLong yields 0 if the key is missing.
     */
    private Long patId;
    @Override
    protected int getLayoutId() {
        return R.layout.hs_referral_fragment_record_list;
    }

    @Override
    protected void initLayout() {
        EventBus.getDefault().register(this);
        initWholeView();
        getBundleData();
        initListAdapter();
    }

    private void getBundleData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            fragmentTab = bundle.getInt("tabPosition", 0);
            patId = bundle.getLong("patId");
        }
    }

    private void initListAdapter() {
        dataListDataModel = new PageLoader<>(15);
        dataListDataModel.setListener(this);
        mAdapter = new PagedListAdapter<>();
        mAdapter.setHolderCreator(viewType -> new ReferralRecordHolder());
        // The adapter and the list view share the loader's paged list, so setPageData in the
        // callback is what changes the rows, and notifyDataSetChanged then redraws them.
        mAdapter.setPagedList(dataListDataModel.getPagedList());
        referralRecordLV.setPagedListDataModel(dataListDataModel);
        referralRecordLV.setAdapter(mAdapter);
        // Tab 0 passes rtId, plus rrId for rows whose in/out flag is not 0; tab 1 passes ctId,
        // plus ctrId for those rows. Any other tab value opens nothing.
        referralRecordLV.setOnItemClickListener((parent, view, position, id) -> {
            Object obj = parent.getItemAtPosition(position);
            if (obj instanceof ReferralConsDetailRes) {
                ReferralConsDetailRes item = (ReferralConsDetailRes) obj;
                RequestParams2 params2 = new RequestParams2();
                if (fragmentTab == 0) {
                    params2.put("rtId", item.getRtId());
                    if (item.getInOutFlag() == 0) {
                        mParent.openNewActivity(ReferralActionContants.ACTION_REFERRAL_OUT_DETAIL.val(), params2);
                    } else {
                        params2.put("rrId", item.getRrId());
                        mParent.openNewActivity(ReferralActionContants.ACTION_REFERRAL_IN_DETAIL.val(), params2);
                    }
                } else if (fragmentTab == 1) {
                    params2.put("ctId", item.getCtId());
                    if (item.getInOutFlag() == 0) {
                        mParent.openNewActivity(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_OUT_DETAIL.val(),
                                params2);
                    } else {
                        params2.put("ctrId", item.getCtrId());
                        mParent.openNewActivity(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_IN_DETAIL.val(),
                                params2);
                    }
                }
            }
        });
    }

    @Override
    public void loadData(int pageNo, int pageSize, boolean isRefresh) {
        getListRes(pageNo, pageSize, isRefresh);
    }

    private void getListRes(final int pageNo, final int pageSize, final boolean isRefresh) {
        IHttpRequestListener<ReferralConsListRes> listener = new IHttpRequestListener<ReferralConsListRes>() {
            @Override
            public void onSuccess(ReferralConsListRes curEntity, List<ReferralConsListRes> dataList, String responseTime) {
                // A missing or empty list is stored as no data with total 0, so a refresh with no
                // records clears the list; the left line is shown only when records arrived.
                if (curEntity != null && !InputValidator.isListEmpty(curEntity.getList())) {
                    leftLineV.setVisibility(View.VISIBLE);
                    dataListDataModel.setPageData(curEntity.getList(), curEntity.getTotal(), isRefresh);
                } else {
                    leftLineV.setVisibility(View.GONE);
                    dataListDataModel.setPageData(null, 0, isRefresh);
                }
                mAdapter.notifyDataSetChanged();
                referralRecordLV.loadMoreFinish(dataListDataModel.isEmpty(), dataListDataModel.isEnd());
            }

            @Override
            public void onFail(String responseCode, String msg) {
                // On failure the loader's data is kept, and only the loading state is closed with
                // the current empty and end flags.
                leftLineV.setVisibility(View.GONE);
                referralRecordLV.loadMoreFinish(dataListDataModel.isEmpty(), dataListDataModel.isEnd());
            }
        };
        // Tab 0 uses loadConsultationList and every other tab uses queryReferralConsList, both
        // with the same patient, page size and page number.
        if (fragmentTab == 0) {
            ReferralRequest2.loadConsultationList(mParent, patId, pageSize, pageNo, listener);
        } else {
            ReferralRequest.queryReferralConsList(mParent, patId, pageSize, pageNo, listener);
        }
    }

    @Override
    public void onDestroy() {
        // Balances the register call in initLayout, so events stop reaching this fragment's views
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(IntStringPair intStringPair) {
        // Events for other tabs are ignored; the assignment keeps the same value, since the codes
        // already match.
        if (fragmentTab == intStringPair.getCode()) {
            referralRecordLV.autoLoadData();
            this.fragmentTab = intStringPair.getCode();
        }
    }

}
