/*
 * Lists a patient's follow-up records page by page and opens a record's detail page in a web view
 * screen. It reads a patient id from the intent and, only when one is present, builds a ten-item
 * PageLoader and PagedListAdapter and triggers the first load on the list view. loadData is the
 * loader's data callback: each response is stored in the loader, pushed into the adapter, and used
 * to update load-more state and switch between the empty and content views. Tapping a record
 * fetches a system parameter holding a base address and appends the record id to it.
 */
package com.wellebex.followup.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.PatientActionContants;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.FollowupRequestManager;
import com.wellebex.bridge.response.followup.FollowupRecordListRes;
import com.wellebex.bridge.response.followup.FollowupRecordRes;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.followup.R;
import com.wellebex.followup.viewholder.FollowUpDoctorViewHoler;
import com.wellebex.json.RequestParams2;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import java.util.List;

public class FollowUpListDocActivity extends WellebexBaseActivity implements AdapterView.OnItemClickListener, PageLoader.DataLoadListener {
    private
    @InjectView
    Toolbar wellebexToolBar;
    /**
     * Stays 0 until initAdapter sets it, so it is only meaningful after a valid patient id was
     * found.
     */
    protected int PAGE_SIZE;
    protected PageLoader<FollowupRecordRes> pagedListDataModel;
    protected PagedListAdapter<FollowupRecordRes> adapter;
    @InjectView
    private RefreshAndMoreListView followupDocListView;
    private Long patId;


    @Override
    protected int getLayoutId() {
        return R.layout.hs_followup_doc_list;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        // Without a patient id no adapter is built and nothing loads, leaving the screen blank.
        if (getBundleData()) {
            initAdapter();
            followupDocListView.autoLoadData();
        }
    }

    private boolean getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Only -1, the default for a missing extra, counts as absent; a patient id of 0 still
            // passes and loads.
            patId = intent.getLongExtra("patId", -1);
            if (patId != -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up a system parameter for the current doctor's hospital. If its value is non-empty,
     * opens the record detail screen using that value plus the record id as the article address.
     * For example, base value X and record 42 give X?dvprId=42. A null result, an empty value or a
     * failed request does nothing.
     */
    private void getSysParamCodeRes(String paramCode, boolean filtered, final long dvprId) {
        AppSystemRequestManager.loadSysParamFiltered(this, false, paramCode, DocInfoManager.getInstance().getHosId(), filtered, new IHttpRequestListener<SysParamRes>() {
            @Override
            public void onSuccess(SysParamRes sysParamRes, List<SysParamRes> sysParamRes2, String s) {
                if (sysParamRes == null) {
                    return;
                }
                if (!StringUtils.isEmpty(sysParamRes.getParamValue())) {
                    String articleUrl = sysParamRes.getParamValue() + "?dvprId=" + dvprId;
                    RequestParams2 params = new RequestParams2();
                    params.put("articleTitle", "随访记录");
                    params.put("articleUrl", articleUrl);
                    openNewActivity(PatientActionContants.ACTION_PATIENT_RECORD_DETAIL_WV.val(), params);
                }
            }

            @Override
            public void onFail(String s, String s2) {

            }
        });
    }

    private void initAdapter() {
        PAGE_SIZE = 10;
        // The loader owns page numbers, accumulated rows and end state; the adapter only renders
        // the loader's list.
        pagedListDataModel = new PageLoader<>(PAGE_SIZE);
        pagedListDataModel.setListener(this);
        adapter = new PagedListAdapter<>();
        adapter.setHolderCreator(new ViewHolderCreator<FollowupRecordRes>() {
            @Override
            public ViewHolder<FollowupRecordRes> createViewHolder(int viewType) {
                return new FollowUpDoctorViewHoler(FollowUpListDocActivity.this);
            }

        });
        adapter.setPagedList(pagedListDataModel.getPagedList());
        // Hands the loader and adapter to the list view before initLayout calls autoLoadData,
        // which needs them in place.
        followupDocListView.setPagedListDataModel(pagedListDataModel);
        followupDocListView.setAdapter(adapter);
        followupDocListView.setOnItemClickListener(this);
    }

    @Override
    public void loadData(final int pageNum, final int pageSize, final boolean refresh) {
        FollowupRequestManager.getFollowupRecordList(this, patId, pageNum, pageSize, new IHttpRequestListener<FollowupRecordListRes>() {
            @Override
            public void onSuccess(FollowupRecordListRes bean, List<FollowupRecordListRes> chatMessageListRes2, String s) {
                // A null body or an empty list is stored as a null page with total 0, so the
                // loader reports empty or end rather than keeping stale state.
                if (bean != null && !InputValidator.isListEmpty(bean.getList())) {
                    pagedListDataModel.setPageData(bean.getList(), bean.getTotal(), refresh);
                } else {
                    pagedListDataModel.setPageData(null, 0, refresh);
                }
                // The list is set again and the adapter notified so the view redraws with the
                // loader's latest rows.
                adapter.setPagedList(pagedListDataModel.getPagedList());
                adapter.notifyDataSetChanged();
                // Stops the load-more indicator using the loader's empty and end flags, then shows
                // the empty view or the list accordingly.
                followupDocListView.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
                setViewByStatus(pagedListDataModel.isEmpty() ? EMPTY_VIEW : SUCCESS_VIEW);
            }

            // Failure is ignored: loadMoreFinish is not called and the view status stays as it
            // was.
            @Override
            public void onFail(String s, String s2) {

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The instanceof check skips any position whose item is not a record, including null.
        Object object = parent.getItemAtPosition(position);
        if (object instanceof FollowupRecordRes) {
            // Passes true for the filtered flag, and the record id is later appended to the
            // parameter's value.
            getSysParamCodeRes("PHA_DOC_VISIT_PAT_URL", true, ((FollowupRecordRes) object).getDvprId());
        }
    }
}
