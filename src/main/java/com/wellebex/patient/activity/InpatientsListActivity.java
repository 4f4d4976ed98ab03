/*
 * Loads all in-hospital patients in one request and lists them through a paged adapter.
 * intiViewListener builds the adapter and the page loader before getInpatientList is called,
 * because the success callback fills that loader and rebinds the adapter. A progress dialog covers
 * the request, and the result selects the success, empty or fail view. Tapping the fail view
 * repeats the request. Tapping a patient opens the detail action with the record under
 * "inHosPatInfo".
 */
package com.wellebex.patient.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.PatientActionContants;
import com.wellebex.bridge.request.PatientRequest;
import com.wellebex.bridge.response.patient.InHosPatRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.patient.R;
import com.wellebex.patient.viewholder.InpatientViewHolder;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import java.util.List;

public class InpatientsListActivity extends WellebexBaseActivity {
    
    @InjectView
    private ListView inpatientListLV;
    @InjectView
    private Toolbar wellebexToolBar;

    private PagedListAdapter<InHosPatRes> mAdapter;

    private PageLoader<InHosPatRes> pageListDataModel;// 数据来源

    /**
     * Page size for the loader, read from an integer resource in intiViewListener.
     */
    private int PAGE_SIZE;

    @Override
    protected int getLayoutId() {
        return R.layout.hs_patient_activity_inpatlist;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        initWholeView(R.id.inpatientListLV);
        intiViewListener();
        // Called last, because its callbacks use pageListDataModel and mAdapter, which
        // intiViewListener creates.
        getInpatientList();
    }

    private void getInpatientList(){
        showProgressDialog(this);
        PatientRequest.getInHospitalPatient(this, new IHttpRequestListener<InHosPatRes>() {
            @Override
            public void onSuccess(InHosPatRes resObj, List<InHosPatRes> resList, String pageInfo) {
                cancelProgressDialog();

                // A null or empty list shows the empty view. Otherwise the whole list goes to the
                // loader with its own size as the total and true as the first-load flag, so 12
                // patients give a total of 12. The adapter is then rebound to the loader's list
                // and refreshed.
                if (!InputValidator.isListEmpty(resList)) {
                    setViewByStatus(SUCCESS_VIEW);
                    pageListDataModel.setPageData(resList, resList.size(), true);
                    mAdapter.setPagedList(pageListDataModel.getPagedList());
                    mAdapter.notifyDataSetChanged();
                } else {
                    setViewByStatus(EMPTY_VIEW);
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                cancelProgressDialog();
                // The fail view's click handler calls this method again, so each tap retries the
                // whole load with a new progress dialog.
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        getInpatientList();
                    }
                });
            }
        });
    }

    private void intiViewListener() {

        PAGE_SIZE = getResources().getInteger(R.integer.wellebex_patient_config_page_size);
        pageListDataModel = new PageLoader<>(PAGE_SIZE);
        mAdapter = new PagedListAdapter<>();
        mAdapter.setHolderCreator(new ViewHolderCreator<InHosPatRes>() {
            @Override
            public ViewHolder<InHosPatRes> createViewHolder(int position) {
                return new InpatientViewHolder(InpatientsListActivity.this);
            }
        });
        // Binds the loader's still-empty list so the list view has an adapter before any data
        // arrives.
        mAdapter.setPagedList(pageListDataModel.getPagedList());
        inpatientListLV.setAdapter(mAdapter);

        inpatientListLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = inpatientListLV.getItemAtPosition(position);
                // Only InHosPatRes rows open the detail screen, with the record put under
                // "inHosPatInfo", the key the detail screen reads.
                if (item != null) {
                    if (item instanceof InHosPatRes) {
                        RequestParams2 params = new RequestParams2();
                        params.put("inHosPatInfo", item);
                        openNewActivity(PatientActionContants.ACTION_INHOS_PATIENT_DETAIL.val(), params);
                    }
                }
            }
        });
    }
}
