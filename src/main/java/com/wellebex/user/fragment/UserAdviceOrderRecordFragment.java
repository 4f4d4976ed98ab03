/*
 * Shows one paged list of a doctor's consultations for the consType and tab position passed in the
 * fragment arguments, where tab 0 asks the server for consulting status and any other tab for
 * ended status. initLayout reads the arguments, builds a PageLoader and a PagedListAdapter that
 * share the loader's paged list, binds them to the list view and registers with EventBus, and
 * onDestroy unregisters. Nothing is fetched until an IntHolder event carrying this fragment's
 * tabPosition arrives. loadData is the DataLoadListener callback set on the loader, and its
 * response callback fills the loader, then refreshes the adapter, the list footer and the empty or
 * success view. Tapping a row opens the doctor chat activity for that consultation.
 */
package com.wellebex.user.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.enums.OnlineSessionEnums;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.request.InternetTreatmentRequest;
import com.wellebex.bridge.response.internettreatment.InternetTreatmentListRes;
import com.wellebex.bridge.response.internettreatment.InternetTreatmentRes;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.json.RequestParams2;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.user.R;
import com.wellebex.user.event.IntHolder;
import com.wellebex.user.util.NavigationHelper;
import com.wellebex.user.viewholder.AdviceOrderRecordViewHolder;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * One tab of the consultation records (UserAdviceOrderRecordActivity): the doctor's
 * consultations of one type, in progress on tab 0 and ended on tab 1. The list loads the first
 * time the activity posts this tab's position.
 */
public class UserAdviceOrderRecordFragment extends WellebexBaseFragment implements PageLoader.DataLoadListener {

    @InjectView
    private RefreshAndMoreListView adviceOrderRecordListView;

    private PageLoader<InternetTreatmentRes> pageLoader;
    private PagedListAdapter<InternetTreatmentRes> adapter;
    private String consType;
    private int tabPosition;
    /**
     * Set when the first load starts and never cleared, so each fragment instance auto-loads at
     * most once.
     */
    private boolean loaded;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_user_advice_order_record;
    }

    @Override
    protected void initLayout() {
        // Without arguments consType stays null and tabPosition stays 0, so the fragment then
        // behaves as the in-progress tab.
        Bundle bundle = getArguments();
        if (bundle != null) {
            consType = bundle.getString("consType");
            tabPosition = bundle.getInt("tabPosition");
        }
        // typeCode is only used to pick the empty-state hint, the "doing" hint on tab 0 and the
        // other hint on every other tab.
        int typeCode = UserEnums.ConsType.getCodeByName(consType);
        initWholeView(0, tabPosition == 0 ? NavigationHelper.getDoingEmptyHint(mParent, typeCode)
                : NavigationHelper.getEmptyHint(mParent, typeCode), false);

        // The loader must exist before the adapter is wired, because the adapter is handed the
        // loader's own paged list further down.
        pageLoader = new PageLoader<>(getResources().getInteger(R.integer.wellebex_app_list_page_size));
        pageLoader.setListener(this);
        adapter = new PagedListAdapter<>();
        adapter.setHolderCreator(new ViewHolderCreator<InternetTreatmentRes>() {
            @Override
            public ViewHolder<InternetTreatmentRes> createViewHolder(int position) {
                // The position is ignored; every row gets a new holder carrying this fragment's
                // consType.
                return new AdviceOrderRecordViewHolder(mParent, consType);
            }
        });
        // Adapter and list view share the loader's list, so data stored by setPageData appears
        // once notifyDataSetChanged runs.
        adapter.setPagedList(pageLoader.getPagedList());
        adviceOrderRecordListView.setPagedListDataModel(pageLoader);
        adviceOrderRecordListView.setAdapter(adapter);
        adviceOrderRecordListView.setOnItemClickListener(new SafeItemClickListener() {
            @Override
            public void onSingleItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Positions whose item is not an InternetTreatmentRes, including null, are
                // ignored.
                Object item = parent.getItemAtPosition(position);
                if (!(item instanceof InternetTreatmentRes)) {
                    return;
                }
                // A row opens its consultation's room, as the other consultation lists do.
                InternetTreatmentRes order = (InternetTreatmentRes) item;
                RequestParams2 params = new RequestParams2();
                params.put("patName", order.getPatName());
                params.put("consId", String.valueOf(order.getConsId()));
                params.put("consType", order.getConsType());
                // The chat opens as an online session from tab 0 and as an ended session from any
                // other tab.
                params.put("SessionStatus", tabPosition == 0 ? OnlineSessionEnums.Online_Session.getCode()
                        : OnlineSessionEnums.Session_Over.getCode());
                mParent.openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val(), params);
            }
        });
        // Registration comes after the list view is set up, since onEventMainThread calls
        // autoLoadData on it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initLayout; without it EventBus would keep this fragment
        // and keep delivering tab events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The activity posts the selected tab's position; this tab loads the first time it is shown.
     */
    public void onEventMainThread(IntHolder tab) {
        // Example: with tabPosition 1, IntHolder(0) is ignored, the first IntHolder(1) starts the
        // load, and later IntHolder(1) events do nothing.
        if (tab.getValue() == tabPosition && !loaded) {
            loaded = true;
            adviceOrderRecordListView.autoLoadData();
        }
    }

    @Override
    public void loadData(int pageSize, int pageNum, final boolean isRefresh) {
        // Tab 0 queries CONSULTING and every other tab queries END, matching the session status
        // sent when a row is opened.
        String consStatus = tabPosition == 0 ? MessageEnums.ConsulationStatusEnum.CONSULTING.getStatus()
                : MessageEnums.ConsulationStatusEnum.END.getStatus();
        InternetTreatmentRequest.getInternetTreatmentList(mParent, consType, consStatus, null, null, pageSize, pageNum,
                new IHttpRequestListener<InternetTreatmentListRes>() {
                    @Override
                    public void onSuccess(InternetTreatmentListRes data, List<InternetTreatmentListRes> list, String msg) {
                        // A null response or an empty list counts as no rows, and a null total is
                        // passed as 0.
                        if (data != null && !InputValidator.isListEmpty(data.getList())) {
                            pageLoader.setPageData(data.getList(), data.getTotal() == null ? 0 : data.getTotal(), isRefresh);
                        } else {
                            // An empty result still goes through setPageData with the same
                            // isRefresh, so the footer and view updates below run for it too.
                            pageLoader.setPageData(null, 0, isRefresh);
                        }
                        adapter.notifyDataSetChanged();
                        adviceOrderRecordListView.loadMoreFinish(pageLoader.isEmpty(), pageLoader.isEnd());
                        // The empty view is shown only when the loader holds no rows after this
                        // response.
                        setViewByStatus(pageLoader.isEmpty() ? EMPTY_VIEW : SUCCESS_VIEW);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // On failure only rollback() and the footer update run; setViewByStatus is
                        // not called, so the current view stays as it was.
                        pageLoader.rollback();
                        adviceOrderRecordListView.loadMoreFinish(pageLoader.isEmpty(), pageLoader.isEnd());
                    }
                });
    }
}
