/*
 * Shows one patient's visit records as a paged list and opens a record's detail screen when a row
 * is tapped. initLayout reads the patient id from the launching intent. Only when that id is
 * present does it build a PageLoader and a PagedListAdapter and attach both to the list view.
 * loadData is the PageLoader's DataLoadListener callback: it requests one page, stores the reply
 * in the loader, refreshes the adapter from it and then tells the view whether the list is empty
 * or finished. onResume asks the view to load each time the screen comes back.
 */
package com.wellebex.prescription.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.prescription.MedicalRecordListItemVO;
import com.wellebex.bridge.response.prescription.MedicalRecordListVO;
import com.wellebex.json.RequestParams2;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.prescription.R;
import com.wellebex.prescription.viewholder.MedicalRecordListViewHoler;

import java.util.List;

/**
 * 患者就诊列表页
 */
public class PatMedicalRecordListActivity extends WellebexBaseActivity implements PageLoader.DataLoadListener {

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private RefreshAndMoreListView medicalRecordListView;

    /**
     * 带分页的adapter
     */
    private PagedListAdapter<MedicalRecordListItemVO> mAdapter;

    /**
     * 带分页的数据模型
     */
    private PageLoader<MedicalRecordListItemVO> pageListDataModel;

    /**
     * 患者id
     */
    private Long patId;

    /**
     * Returns true only when a "patId" extra other than the default -1 was passed. With no intent,
     * patId stays null.
     */
    private boolean getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            patId = intent.getLongExtra("patId",-1);
            if(patId!=-1){
               return true;
            }
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hs_activity_medical_record_list;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        // Without a patient id no loader, adapter or click listener is created, so the list view
        // gets no data model or adapter.
        if(getBundleData()){
            initViewListener();
        }
    }

    /**
     * 初始化控件监听
     */
    private void initViewListener() {
        // The page size comes from a shared integer resource rather than being fixed here.
        int pageSize = getResources().getInteger(R.integer.wellebex_app_list_page_size);
        pageListDataModel = new PageLoader<MedicalRecordListItemVO>(pageSize);
        pageListDataModel.setListener(this);

        mAdapter = new PagedListAdapter<MedicalRecordListItemVO>();
        mAdapter.setHolderCreator(new ViewHolderCreator<MedicalRecordListItemVO>() {
            @Override
            public ViewHolder<MedicalRecordListItemVO> createViewHolder(int position) {
                 return new MedicalRecordListViewHoler(PatMedicalRecordListActivity.this);
            }
        });
        // The adapter reads rows from the loader's paged list, and the view holds the same loader,
        // so both work on one data set.
        mAdapter.setPagedList(pageListDataModel.getPagedList());
        medicalRecordListView.setPagedListDataModel(pageListDataModel);

        mAdapter.setPagedList(pageListDataModel.getPagedList());
        medicalRecordListView.setPagedListDataModel(pageListDataModel);

        medicalRecordListView.setAdapter(mAdapter);
        medicalRecordListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Anything at this position that is not a record, including null, is ignored.
                Object obj = parent.getItemAtPosition(position);
                if (obj instanceof MedicalRecordListItemVO) {
                    MedicalRecordListItemVO item = (MedicalRecordListItemVO) obj;
                    RequestParams2 params = new RequestParams2();
                    // Only the record's ctId is handed to the detail screen.
                    params.put("ctId", item.getCtId());
                    openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_MEDICAL_RECORD.val(), params);
                }
            }
        });
    }

    @Override
    public void loadData(int page, int pagesize, final boolean isLoadMore) {
        // page and pagesize come from the PageLoader, and isLoadMore is passed unchanged to
        // setPageData.
        PrescriptionRequest.listMedicalRecords(this, patId, 0, page, pagesize,
                new IHttpRequestListener<MedicalRecordListVO>() {
            @Override
            public void onSuccess(MedicalRecordListVO listVO, List<MedicalRecordListVO> list, String msg) {
                if(listVO!=null) {
                    pageListDataModel.setPageData(listVO.getList(), listVO.getTotal(), isLoadMore);
                }else{
                    // A null reply is stored as an empty page with total 0, so the view still gets
                    // its loadMoreFinish call below.
                    pageListDataModel.setPageData(null, 0, isLoadMore);
                }
                mAdapter.notifyDataSetChanged();
                mAdapter.setPagedList(pageListDataModel.getPagedList());

                // isEmpty and isEnd are read after the page has been stored, so they reflect this
                // reply.
                medicalRecordListView.loadMoreFinish(pageListDataModel.isEmpty(),pageListDataModel.isEnd());
            }

            @Override
            public void onFail(String s, String s1) {
                // On failure the loader is rolled back before the adapter rereads its list, and
                // the view is still finished so its loading state ends.
                pageListDataModel.rollback();
                mAdapter.setPagedList(pageListDataModel.getPagedList());
                medicalRecordListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first start, so the list is reloaded whenever the
        // screen returns.
        medicalRecordListView.autoLoadData();
    }
}
