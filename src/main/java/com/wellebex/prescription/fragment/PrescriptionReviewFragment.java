/*
 * Shows one tab of a paged prescription review list. The tab index comes from the "tabPosition"
 * argument: tab 0 requests unreviewed items (state 1) and tab 1 requests reviewed ones (state 2).
 * PageLoader calls loadData for each page, and each response is pushed into the loader before the
 * adapter is rebound to the loader's paged list. The empty view and the header hint are switched
 * on whether rows came back. The first load waits for an EventBus IntStringPair whose code equals
 * this tab; after that, every onResume reloads, and tapping a row opens the review detail screen
 * with the item's pscriptId.
 */
package com.wellebex.prescription.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.event.IntStringPair;
import com.wellebex.bridge.request.PrescriptionReviewRequest;
import com.wellebex.bridge.response.prescriptionreview.PrescriptionReviewListRes;
import com.wellebex.bridge.response.prescriptionreview.PrescriptionReviewRes;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.prescription.R;
import com.wellebex.prescription.viewholder.PrescriptionReviewViewHolder;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * <p>Description: 处方审核列表<p>
 */

public class PrescriptionReviewFragment extends WellebexBaseFragment implements PageLoader.DataLoadListener {

    private PagedListAdapter<PrescriptionReviewRes> mAdapter;
    /**
     * Owns the paging state; both the adapter and the list view read its paged list, so every load
     * result must pass through it.
     */
    private PageLoader<PrescriptionReviewRes> pageListDataModel;
    /**
     * Tab index that picks the request state, the empty text and the header hint; it stays 0 when
     * there is no bundle or no "tabPosition" key.
     */
    private int fragmentTab;
    private TextView emptyViewText;
    private View emptyView;
    private String emptyTextStr;//电子处方未获取到数据的提示语句
    private int STATE_TYPE_UNFINISH = 1;//审核状态未审核
    private int STATE_TYPE_FINISH = 2;//审核状态已审核
    /**
     * Review state sent with the request; loadData rewrites it only for tab 0 or 1, so any other
     * tab keeps the last value, initially 1.
     */
    private Integer state=1;
    @InjectView
    private RefreshAndMoreListView prpReviewListView;
    /**
     * Set by the first matching tab event; until then onResume does not load.
     */
    private boolean isInit;//是否初始化刷新，避免切换时在执行一次
    private int PAGE_SIZE;
    @InjectView
    private LinearLayout reviewRemindLL;//未完成列表头部提示语句


    private SafeItemClickListener itemClickListener = new SafeItemClickListener() {
        @Override
        public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Items of any other type, or null, are ignored, so only data rows open the detail
            // screen.
            Object item = parent.getItemAtPosition(position);
            if (item != null && item instanceof PrescriptionReviewRes) {
                PrescriptionReviewRes detailRes = (PrescriptionReviewRes) item;
                RequestParams2 params = new RequestParams2();
                params.put("pscriptId", detailRes.getPscriptId());
                mParent.openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_REVIEW_DETAIL.val(), params);

            }
        }
    };


    private void getBundleData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            fragmentTab = bundle.getInt("tabPosition", 0);
        }
    }


    /**
     * 初始化列表
     */
    private void initListAdapter() {
        // Runs before the list is bound, because it registers the empty view on prpReviewListView.
        setDataEmptyView();//设置无数据的的默认页
        PAGE_SIZE = getResources().getInteger(R.integer.wellebex_app_list_page_size);
        pageListDataModel = new PageLoader<>(PAGE_SIZE);
        pageListDataModel.setListener(this);
        mAdapter = new PagedListAdapter<>();
        mAdapter.setHolderCreator(new ViewHolderCreator<PrescriptionReviewRes>() {
            @Override
            public ViewHolder<PrescriptionReviewRes> createViewHolder(int type) {
                // fragmentTab is read each time a holder is created, not when the creator is set,
                // so it already holds the bundle value even though getBundleData runs after
                // initListAdapter.
                return new PrescriptionReviewViewHolder(mParent, fragmentTab);
            }
        });
        mAdapter.setPagedList(pageListDataModel.getPagedList());
        prpReviewListView.setPagedListDataModel(pageListDataModel);
        prpReviewListView.setAdapter(mAdapter);
        prpReviewListView.setOnItemClickListener(itemClickListener);
    }

    /**
     * 设置无数据默认页
     */
    private void setDataEmptyView() {
        emptyView = LayoutInflater.from(mParent).inflate(R.layout.wellebex_include_prescription_review_list_emptyview, null);
        emptyViewText = (TextView) emptyView.findViewById(R.id.emptyViewText);
        // Starts hidden; loadData shows it only when a response has no rows.
        emptyView.setVisibility(View.INVISIBLE);
        prpReviewListView.setEmptyView(emptyView, null);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_prescription_review;
    }

    @Override
    protected void initLayout() {
        // Paired with the unregister in onDestroy; without this, onEventMainThread is never called
        // and the list never makes its first load.
        EventBus.getDefault().register(this);
        initListAdapter();//初始化列表
        getBundleData();//提取上一页面传递数据
    }

    /**
     * 处方审核列表数据请求
     */
    @Override
    public void loadData(int pageNo, int pageSize, final boolean isRefresh) {

        if (fragmentTab == 0) {
            state = STATE_TYPE_UNFINISH;
            emptyTextStr = "您还未收到处方";
        } else if (fragmentTab == 1) {
            state = STATE_TYPE_FINISH;
            emptyTextStr = "暂无已完成处方";
        }

        PrescriptionReviewRequest.getPrescriptionReviewList(mParent, state, pageNo, pageSize, new IHttpRequestListener<PrescriptionReviewListRes>() {

            @Override
            public void onSuccess(PrescriptionReviewListRes extra, List<PrescriptionReviewListRes> result, final String message) {

                // A null response or an empty list takes the no-data branch on any page, so an
                // empty later page also passes refresh true with a total of 0.
                if (extra != null && !InputValidator.isListEmpty(extra.getList())) {

                    // getTotal() must be non-null here, since it is unboxed with intValue.
                    pageListDataModel.setPageData(extra.getList(),
                            extra.getTotal().intValue(),
                            isRefresh);
                    setRemindTxt(fragmentTab, true);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    emptyViewText.setText(emptyTextStr);
                    //默认无数据满页
                    pageListDataModel.setPageData(null, 0, true);
                    setRemindTxt(fragmentTab, false);
                }

                // The adapter is rebound after the page update so it sees the loader's current
                // list, and loadMoreFinish then gets the loader's empty and end flags to end the
                // list's loading state.
                mAdapter.notifyDataSetChanged();
                mAdapter.setPagedList(pageListDataModel.getPagedList());
                prpReviewListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());

            }

            @Override
            public void onFail(final String errorNo, final String errorInfo) {
                // On failure the header is hidden and rollback is called on the loader before
                // rebinding, so the list shows whatever the loader holds after the rollback.
                setRemindTxt(fragmentTab, false);
                pageListDataModel.rollback();
                mAdapter.setPagedList(pageListDataModel.getPagedList());
                prpReviewListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
            }
        });

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Eventbus回调
     *
     * @param intStringPair
     */
    public void onEventMainThread(IntStringPair intStringPair) {

        // Events for other tabs are ignored, and only the first matching event loads; later
        // matches do nothing.
        if (fragmentTab == intStringPair.getCode()) {
            if (!isInit) {
                prpReviewListView.autoLoadData();
                isInit = true;
            }
        }
    }

    @Override
    public void onResume() {
        // Reloads on every return to the screen, but only once the first event-driven load has
        // happened.
        if (isInit) {
            prpReviewListView.autoLoadData();
        }
        super.onResume();
    }

    /**
     * 设置头部提示文字
     *
     * @param position 切换位置
     * @param isLoaded 是否加载到数据
     */
    private void setRemindTxt(int position, boolean isLoaded) {

        // The header shows only on tab 0 with rows. In every other case it is hidden and the list
        // gets new layout params with a 30px top margin, which replace its previous params.
        if (position == 0 && isLoaded) {
            reviewRemindLL.setVisibility(View.VISIBLE);
        } else {
            reviewRemindLL.setVisibility(View.GONE);
            LinearLayout.LayoutParams pm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pm.setMargins(0, 30, 0, 0);
            prpReviewListView.setLayoutParams(pm);

        }

    }
}
