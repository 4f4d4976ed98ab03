/*
 * Lists a patient's online medical records page by page, 15 per page. The activity is the page
 * loader's data listener: the list view is given the loader and starts loading with autoLoadData,
 * and the loader calls loadData with a page index, a size and a first-page flag. Each response is
 * written back into the loader, the adapter is rebound, and the list view is given the loader's
 * empty and end flags. leftLineV is visible only while the last response had records. Tapping a
 * record opens the prescription medical record action with its ctId.
 */
package com.wellebex.patient.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.prescription.MedicalRecordListItemVO;
import com.wellebex.bridge.response.prescription.MedicalRecordListVO;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.patient.R;
import com.wellebex.patient.viewholder.MedicalRecordViewHolder;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import java.util.List;

public class OnlineRecordActivity extends WellebexBaseActivity implements PageLoader.DataLoadListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private RefreshAndMoreListView recordLV;
    @InjectView
    private View leftLineV;
    
    private PageLoader<MedicalRecordListItemVO> pageListDataModel;// 数据来源
    private PagedListAdapter<MedicalRecordListItemVO> mAdapter;
    /**
     * Boxed value set only in getBundleData. loadData unboxes it, and loadData is reached only
     * after getBundleData returned true.
     */
    private Long patId;

    @Override
    protected int getLayoutId() {
        return R.layout.hs_pat_activity_online_record;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        initWholeView();
        // Without an intent, the adapter is never set up and no load starts.
        if (getBundleData()) {
            initListAdapter();
        }

    }

    /**
     * 获取从上个页面传来的参数
     */
    private boolean getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            // When "patId" is absent the value is -666L, which loadData sends as null.
            patId = intent.getLongExtra("patId", -666L);
            return true;
        }
        return false;
    }

    private void initListAdapter() {

        pageListDataModel = new PageLoader<>(15);
        // Registers this activity so that the loader's requests for data arrive in loadData.
        pageListDataModel.setListener(this);
        mAdapter = new PagedListAdapter<>();
        mAdapter.setHolderCreator(new ViewHolderCreator<MedicalRecordListItemVO>() {
            @Override
            public ViewHolder<MedicalRecordListItemVO> createViewHolder(int position) {
                return new MedicalRecordViewHolder();
            }
        });
        // The adapter, the loader and the list view share the loader's paged list, which loadData
        // rebinds after each response.
        mAdapter.setPagedList(pageListDataModel.getPagedList());
        recordLV.setPagedListDataModel(pageListDataModel);
        recordLV.setAdapter(mAdapter);
        recordLV.setOnItemClickListener(new SafeItemClickListener() {
            @Override
            public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only MedicalRecordListItemVO items open the record screen, which receives the
                // item's ctId.
                if (parent.getItemAtPosition(position) instanceof MedicalRecordListItemVO) {
                    MedicalRecordListItemVO itemVO = (MedicalRecordListItemVO) parent.getItemAtPosition(position);
                    RequestParams2 params = new RequestParams2();
                    params.put("ctId", itemVO.getCtId());
                    openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_MEDICAL_RECORD.val(), params);
                }
            }
        });
        // Runs after the loader, adapter and click listener are attached, so the first page
        // arrives in a list that is ready for it.
        recordLV.autoLoadData();
    }

    @Override
    public void loadData(final int pageIndex, int pageSize, final boolean isFirst) {
        // A missing patId (-666) is sent as null. pageIndex and pageSize are supplied by the loader.
        PrescriptionRequest.listMedicalRecords(OnlineRecordActivity.this, (patId.longValue() == -666L ? null : patId), Integer.valueOf(1), Integer.valueOf(pageIndex), Integer.valueOf(pageSize), new IHttpRequestListener<MedicalRecordListVO>() {
            @Override
            public void onSuccess(MedicalRecordListVO resObj, List<MedicalRecordListVO> resList, String pageInfo) {
                // A null response or an empty list is stored as zero items with the same
                // first-page flag, and the side line is hidden. Otherwise the list is stored with
                // the server's total; for example, a total of 40 at 15 per page needs pages of 15,
                // 15 and 10.
                if (resObj == null || InputValidator.isListEmpty(resObj.getList())) {
                    leftLineV.setVisibility(View.GONE);
                    pageListDataModel.setPageData(null, 0, isFirst);
                } else {
                    leftLineV.setVisibility(View.VISIBLE);
                    pageListDataModel.setPageData(resObj.getList(), resObj.getTotal(), isFirst);
                }
                mAdapter.notifyDataSetChanged();
                mAdapter.setPagedList(pageListDataModel.getPagedList());
                // Passes the loader's empty and end flags to the list view to close the current
                // load.
                recordLV.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                leftLineV.setVisibility(View.GONE);
                // On failure the loader is rolled back, and the list is rebound and closed the
                // same way as on success, with no message shown.
                pageListDataModel.rollback();
                mAdapter.setPagedList(pageListDataModel.getPagedList());
                recordLV.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
            }
        });
    }
}
