/*
 * Lists one patient's medical records as a paged list for one tab of a tabbed screen. The fragment
 * arguments give the patient id, the tab position and whether this is the "more" tab, and together
 * these choose emrShowType. emrShowType is sent with each request and given to every row's view
 * holder. The first load comes from an EventBus IntStringPair event whose code equals this tab's
 * position and is honoured at most once. Every onResume loads the list again. Item clicks open the
 * record screen keyed by ctId.
 */
package com.wellebex.patient.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.event.IntStringPair;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.prescription.MedicalRecordListItemVO;
import com.wellebex.bridge.response.prescription.MedicalRecordListVO;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.patient.R;
import com.wellebex.patient.viewholder.PatientEmrViewHolder;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 患者 电子病历管理
 */
public class PatientEmrManageFragment extends WellebexBaseFragment implements PageLoader.DataLoadListener {

    /**
     * Holds the loaded pages; it is shared by the adapter, the list view and the loadData
     * callbacks.
     */
    private PageLoader<MedicalRecordListItemVO> pageListDataModel;
    private PagedListAdapter<MedicalRecordListItemVO> mAdapter;

    @InjectView
    private RefreshAndMoreListView medicalRecordListView;
    /**
     * Stays null when there are no arguments, and becomes -1 when the arguments lack "patId";
     * loadData sends null in both cases.
     */
    private Long patId;
    private int position = 0;
    /**
     * 是否是更多
     */
    private boolean isMoreEmrTab = false;
    /**
     * 是否是初始化请求，只能请求一次
     */
    private boolean isInit;
    /**
     * 对应电子病历的不同状态
     */
    private int emrShowType = 0;

    /**
     * Must run before emrShowType is chosen in initLayout, because that choice depends on position
     * and isMoreEmrTab.
     */
    private void getBundleData(){
        final Bundle bundle = getArguments();
        if(bundle != null){
            patId = bundle.getLong("patId", -1L);
            position = bundle.getInt("tabPosition");
            isMoreEmrTab = bundle.getBoolean("isMoreEmrTab", false);
        }
    }

    private void initViewListener(){
        // Uses the app-wide list page size resource.
        final int PAGE_SIZE = this.getResources().getInteger(R.integer.wellebex_app_list_page_size);
        pageListDataModel = new PageLoader<MedicalRecordListItemVO>(PAGE_SIZE);
        pageListDataModel.setListener(this);
        mAdapter = new PagedListAdapter<MedicalRecordListItemVO>();

        mAdapter.setHolderCreator(new ViewHolderCreator<MedicalRecordListItemVO>() {
            @Override
            public ViewHolder<MedicalRecordListItemVO> createViewHolder(int position) {
                // emrShowType is read each time a holder is created, so holders get the value that
                // initLayout has already set.
                return new PatientEmrViewHolder(mParent, emrShowType);
            }
        });
        mAdapter.setPagedList(pageListDataModel.getPagedList());
        medicalRecordListView.setPagedListDataModel(pageListDataModel);
        mAdapter.setPagedList(pageListDataModel.getPagedList());
        medicalRecordListView.setPagedListDataModel(pageListDataModel);
        medicalRecordListView.setAdapter(mAdapter);

        medicalRecordListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object object = parent.getItemAtPosition(position);
                if(object instanceof MedicalRecordListItemVO){
                    MedicalRecordListItemVO itemVO = (MedicalRecordListItemVO)object;
                    RequestParams2 params = new RequestParams2();
                    params.put("ctId", itemVO.getCtId());
                    mParent.openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_MEDICAL_RECORD.val(),params);
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.hs_patient_fragment_pat_emr;
    }

    @Override
    protected void initLayout() {
        // Registers here and unregisters in onDestroy, so events reach onEventMainThread only
        // between those two calls.
        EventBus.getDefault().register(this);
        getBundleData();
        // Example: tab 0 as the normal tab gives type 0, and tab 1 gives 0 too; tab 0 as the
        // "more" tab, or any tab position of 2 or above, gives type 2.
        if((position == 0 && !isMoreEmrTab) || position == 1){
            emrShowType = 0;
        }else{
            emrShowType = 2;
        }
        initViewListener();
    }

    @Override
    public void loadData(final int pageIndex, final int pageSize, final boolean refresh) {

        // A missing or -1 patient id is sent as null; emrShowType chooses which record state the
        // server lists.
        PrescriptionRequest.listMedicalRecords(mParent, patId == null || patId == -1? null : patId, emrShowType, pageIndex, pageSize,
                new IHttpRequestListener<MedicalRecordListVO>() {
                    @Override
                    public void onSuccess(MedicalRecordListVO input, List<MedicalRecordListVO> mDatas, String bizMessage) {
                        // A null response is stored as an empty page with total 0.
                        if(input != null){
                            pageListDataModel.setPageData(input.getList(), input.getTotal(), refresh);
                        }else {
                            pageListDataModel.setPageData(null, 0, refresh);
                        }
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setPagedList(pageListDataModel.getPagedList());
                        medicalRecordListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
                    }

                    @Override
                    public void onFail(String bizCode, String bizMessage) {
                        // On failure the loader's pending page is rolled back and the list view is
                        // told loading finished with the restored state.
                        pageListDataModel.rollback();
                        mAdapter.setPagedList(pageListDataModel.getPagedList());
                        medicalRecordListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
                    }
                }
        );

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * greenrobot EventBus delivers this on the main thread; it starts the first load only for an
     * event whose code matches this tab, and isInit ignores every later matching event.
     */
    public void onEventMainThread(IntStringPair event) {
        if(position == event.getCode() && !isInit){
            isInit = true;
            medicalRecordListView.autoLoadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on every resume as well, independent of the one-time event trigger.
        medicalRecordListView.autoLoadData();
    }
}
