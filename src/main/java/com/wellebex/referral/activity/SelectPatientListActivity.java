/*
 * Shows the user's stored patients in a paged list and returns the tapped one to the calling
 * screen. initLayout reads the patId extra, then initListAdapter wires a PageLoader of 15 items
 * per page to the adapter and list view and starts the first load. The PageLoader calls loadData
 * for each page, and the request callback updates the loader, the adapter and the list footer.
 * Tapping a row puts its PatStoredRes into the result intent with RESULT_OK and finishes.
 */
package com.wellebex.referral.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.request.PatientRequest;
import com.wellebex.bridge.response.patient.PatStoredListRes;
import com.wellebex.bridge.response.patient.PatStoredRes;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.referral.R;
import com.wellebex.referral.viewholder.PatientSelectViewHolder;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;

import java.util.List;

public class SelectPatientListActivity extends WellebexBaseActivity implements PageLoader.DataLoadListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    protected RefreshAndMoreListView patListView;
    protected PageLoader<PatStoredRes> pageListDataModel;
    protected PagedListAdapter<PatStoredRes> mAdapter;

    /**
     * Handed to every view holder; -666 when the extra is missing.
     */
    private long patId;

    /**
     * Rows whose item is null or not a PatStoredRes are ignored, and the screen stays open.
     */
    protected SafeItemClickListener itemClickListener = new SafeItemClickListener() {
        @Override
        public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object object = parent.getItemAtPosition(position);
            if (object != null && object instanceof PatStoredRes) {
                PatStoredRes patStoredRes = (PatStoredRes) object;
                Intent data = new Intent();
                data.putExtra("patStoredRes", patStoredRes);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    };

    /**
     * With no intent, patId stays 0, the field default.
     */
    private void getBundeleData() {
        Intent intent = getIntent();
        if (intent != null) {
            patId = intent.getLongExtra("patId", -666L);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hs_referral_activity_select_patient_list;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        getBundeleData();
        initListAdapter();
    }

    /**
     * autoLoadData comes last so that the listener, adapter and item listener are all set before
     * the first page is requested.
     */
    protected void initListAdapter() {
        pageListDataModel = new PageLoader<PatStoredRes>(15);
        pageListDataModel.setListener(this);

        mAdapter = new PagedListAdapter<PatStoredRes>();
        mAdapter.setHolderCreator(parent -> new PatientSelectViewHolder(patId));
        mAdapter.setPagedList(pageListDataModel.getPagedList());
        patListView.setPagedListDataModel(pageListDataModel);
        patListView.setAdapter(mAdapter);
        patListView.setOnItemClickListener(itemClickListener);
        patListView.autoLoadData();
    }

    @Override
    public void loadData(int pageSize, int pageNum, boolean isLoadMore) {
        PatientRequest.getStoredList(this, pageNum, pageSize, null, null,
                new IHttpRequestListener<PatStoredListRes>() {
                    @Override
                    public void onSuccess(PatStoredListRes patStoredListRes, List<PatStoredListRes> objectArrayList, String message) {
                        // A null body is recorded as an empty page with total 0; in that case the
                        // adapter keeps its current list reference, but the notify and footer
                        // update still run.
                        if (patStoredListRes != null) {
                            pageListDataModel.setPageData(patStoredListRes.getList(), patStoredListRes.getTotal(), isLoadMore);
                            mAdapter.setPagedList(pageListDataModel.getPagedList());
                        } else {
                            pageListDataModel.setPageData(null, 0, isLoadMore);
                        }

                        mAdapter.notifyDataSetChanged();
                        patListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
                    }

                    @Override
                    public void onFail(String exceptionCode, String error) {
                        // On failure the loader rolls back, the adapter is rebound to the loader's
                        // list, and the footer is finished with the loader's empty and end flags,
                        // as on success.
                        pageListDataModel.rollback();
                        mAdapter.setPagedList(pageListDataModel.getPagedList());
                        patListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
                    }
                });
    }
}
