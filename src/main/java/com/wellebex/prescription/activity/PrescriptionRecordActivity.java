/*
 * Shows a paged list of prescriptions in one of two modes chosen from the launch extras: when
 * useOldPrp is set or patId is positive it lists the patient's PrescriptionVo records, otherwise
 * it lists OltPrescriptionOIVo records filtered by consType. initLayout registers with the user
 * manager and EventBus, reads the extras, sets the empty hint, then builds the adapter and page
 * loader for the chosen mode. The loader gets this activity as its data-load listener, so loadData
 * receives page requests, and onResume starts them through autoLoadData. Each response fills the
 * loader, refreshes the adapter and reports empty/end state to the list view. Tapping a row opens
 * a detail or list screen, and logout or a PrescriptionSummaryRes event closes the activity.
 */
package com.wellebex.prescription.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.event.NullableBooleanHolder;
import com.wellebex.bridge.manager.ConsultationManager;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.prescription.OltPrescriptionOIVo;
import com.wellebex.bridge.response.prescription.OltPrescriptionOIVoList;
import com.wellebex.bridge.response.prescription.PrescriptionSummaryRes;
import com.wellebex.bridge.response.prescription.PrescriptionVo;
import com.wellebex.bridge.response.prescription.PrescriptionVoListRes;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.prescription.R;
import com.wellebex.prescription.viewholder.PrescriptionHistoryRecordViewHolder;
import com.wellebex.prescription.viewholder.PrescriptionRecordViewHolder;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 处方记录
 */
public class PrescriptionRecordActivity extends WellebexBaseActivity implements IUserStatusListener, PageLoader.DataLoadListener {
    @InjectView
    private RefreshAndMoreListView prpRecordListView;
    private PagedListAdapter<PrescriptionVo> mAdapter;
    private PagedListAdapter<OltPrescriptionOIVo> mHistoryAdapter;
    private PageLoader<PrescriptionVo> pageListDataModel;
    private PageLoader<OltPrescriptionOIVo> pageHistoryListDataModel;
    /**
     * Read from an integer resource in initListAdapter, so it is 0 until that method runs.
     */
    private int PAGE_SIZE;
    private String activityTitle;
    /**
     * Defaults to 0 when the extra is missing, which with useOldPrp false selects the
     * online-prescription mode.
     */
    private long patId;
    private boolean useOldPrp;
    private long usId;
    private long consId;
    private boolean historyPresFlag = false;
    /**
     * -1 when the "sex" extra is absent; passed on unchanged to the next screen.
     */
    private int patSex;
    private String patAge;
    private String consType;
    @InjectView
    private Toolbar wellebexToolBar;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_prescription_record;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        EventBus.getDefault().register(this);
        getBundleData();
        setEmptyText();
        initListAdapter();
    }

    /**
     * Must run before setEmptyText and initListAdapter, because both branch on useOldPrp and patId
     * read here.
     */
    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            activityTitle = intent.getStringExtra("activityTtitle");
            patId = intent.getLongExtra("patId", 0);
            patAge = intent.getStringExtra("age");
            patSex = intent.getIntExtra("sex", -1);
            consId = intent.getLongExtra("consId", 0);
            usId = intent.getLongExtra("usId", 0);
            useOldPrp = intent.getBooleanExtra("useOldPrp", false);
            // Filled from the "drugLookFlag" extra and forwarded to the next screen as
            // "historyPresFlag".
            historyPresFlag = intent.getBooleanExtra("drugLookFlag", false);
            consType = intent.getStringExtra("consType");
        }
        if (!TextUtils.isEmpty(activityTitle)) {
            setTitle(activityTitle);
        }
    }

    private void initListAdapter() {
        //增加分割线
        View divide = LayoutInflater.from(this).inflate(R.layout.wellebex_include_thick_divide_horizontal, null, false);
        // The divider goes in as a header of the inner ListView only when the load-more view
        // really is a ListView; otherwise the divider is dropped.
        AbsListView moreView = prpRecordListView.getLoadMoreView();
        if (moreView != null && moreView instanceof ListView) {
            ((ListView) moreView).addHeaderView(divide);
        }
        PAGE_SIZE = getResources().getInteger(R.integer.wellebex_app_list_page_size);
        //根据是否使用旧处方及患者ID是否为空选择查询方式
        if (useOldPrp || patId > 0) {
            // Patient mode: only pageListDataModel and mAdapter are created, so the history fields
            // stay null in this mode and loadData must use the same condition to pick its loader.
            pageListDataModel = new PageLoader<PrescriptionVo>(PAGE_SIZE);
            pageListDataModel.setListener(this);
            mAdapter = new PagedListAdapter<>();
            mAdapter.setHolderCreator(new ViewHolderCreator<PrescriptionVo>() {
                @Override
                public ViewHolder<PrescriptionVo> createViewHolder(int position) {
                    return new PrescriptionRecordViewHolder(PrescriptionRecordActivity.this);
                }
            });
            mAdapter.setPagedList(pageListDataModel.getPagedList());
            prpRecordListView.setPagedListDataModel(pageListDataModel);
            mAdapter.setPagedList(pageListDataModel.getPagedList());
            prpRecordListView.setPagedListDataModel(pageListDataModel);
            prpRecordListView.setAdapter(mAdapter);
        } else {
            // Online mode: only the history loader and adapter are created here.
            pageHistoryListDataModel = new PageLoader<OltPrescriptionOIVo>(PAGE_SIZE);
            pageHistoryListDataModel.setListener(this);
            mHistoryAdapter = new PagedListAdapter<>();
            mHistoryAdapter.setHolderCreator(new ViewHolderCreator<OltPrescriptionOIVo>() {
                @Override
                public ViewHolder<OltPrescriptionOIVo> createViewHolder(int position) {
                    return new PrescriptionHistoryRecordViewHolder(PrescriptionRecordActivity.this);
                }
            });
            mHistoryAdapter.setPagedList(pageHistoryListDataModel.getPagedList());
            prpRecordListView.setPagedListDataModel(pageHistoryListDataModel);
            mHistoryAdapter.setPagedList(pageHistoryListDataModel.getPagedList());
            prpRecordListView.setPagedListDataModel(pageHistoryListDataModel);
            prpRecordListView.setAdapter(mHistoryAdapter);
        }
        prpRecordListView.setOnItemClickListener(new SafeItemClickListener() {
            @Override
            public void onSingleItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Object object = adapterView.getItemAtPosition(position);
                if (object == null)
                    return;
                // Removes every entry in the shared ConsultationManager list whose prescriptionId
                // equals consId and posts a NullableBooleanHolder holding false for each removal.
                // The i-- makes the loop re-check the index the next element shifted into: with
                // ids [5, 7, 5] and consId 5, the first 5 is removed and i returns to 0, 7 is
                // skipped, then the last 5 is removed, leaving [7].
                if (!InputValidator.isListEmpty(ConsultationManager.getInstance().getPrescriptionList())) {
                    for (int i = 0; i < ConsultationManager.getInstance().getPrescriptionList().size(); i++) {
                        if (consId == ConsultationManager.getInstance().getPrescriptionList().get(i).getPrescriptionId().longValue()) {
                            ConsultationManager.getInstance().getPrescriptionList().remove(ConsultationManager.getInstance().getPrescriptionList().get(i));
                            NullableBooleanHolder holder = new NullableBooleanHolder();
                            holder.setValue(false);
                            de.greenrobot.event.EventBus.getDefault().post(holder);
                            i--;
                        }
                    }
                }
                RequestParams2 params = new RequestParams2();
                // A row of neither type sends only the shared parameters below, without the
                // prescription keys.
                if (object instanceof PrescriptionVo) {
                    PrescriptionVo prescription = (PrescriptionVo) object;
                    params.put("pscriptId", prescription.getPscriptId());
                    params.put("accessVisitId", prescription.getAccessVisitId());
                    params.put("batchNo", prescription.getBatchNo());
                    params.put("patId", prescription.getPatId());
                } else if (object instanceof OltPrescriptionOIVo) {
                    OltPrescriptionOIVo oltPrescription = (OltPrescriptionOIVo) object;
                    params.put("pscriptId", oltPrescription.getPscriptId());
                    params.put("accessVisitId", oltPrescription.getAccessVisitId());
                    params.put("batchNo", oltPrescription.getBatchNo());
                    params.put("patId", oltPrescription.getPatId());
                }
                params.put("historyPresFlag", historyPresFlag);
                params.put("consId", consId);
                params.put("usId", usId);
                params.put("age", patAge);
                params.put("sex", patSex);
                params.put("consType", consType);
                // useOldPrp alone picks the target action, so a launch with patId > 0 but
                // useOldPrp false lists by patient yet opens the record-detail action.
                openNewActivity(useOldPrp ? PrescriptionActionContants.ACTION_PRESCRIPTION_LIST.val() : PrescriptionActionContants.ACTION_PRESCRIPTION_RECORD_DETAIL.val(), params);
                // consId is 0 when no consultation was passed; only a launch tied to a
                // consultation closes itself after the tap.
                if (consId != 0) {
                    finish();
                }
            }
        });
    }

    private void setEmptyText() {
        // The cast or the wellebexFooterIv lookup can fail. The error is printed and the layout's
        // own text is kept.
        try {
            TextView emptyView = (TextView) prpRecordListView.findViewById(R.id.wellebexFooterIv);
            // Chooses the hint from useOldPrp only, even though the list mode also depends on
            // patId.
            int emptyTextId = useOldPrp ? R.string.wellebex_prescription_record_empty_hint : R.string.wellebex_prescription_doc_record_empty_hint;
            emptyView.setText(emptyTextId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载处方列表
     */
    @Override
    public void loadData(int pageBegin, int pageSize, final boolean moreDate) {
        // Same mode test as initListAdapter, so the callbacks touch only the loader and adapter
        // that were created. Note the patient request takes pageSize before pageBegin, while the
        // online request takes pageBegin first.
        if (useOldPrp || patId > 0) {
            PrescriptionRequest.listPrescriptionsByPatient(this, patId, pageSize, pageBegin, new IHttpRequestListener<PrescriptionVoListRes>() {
                @Override
                public void onSuccess(PrescriptionVoListRes prescriptionListRes, List<PrescriptionVoListRes> serialResult, String outBound) {
                    //先设置数据
                    if (prescriptionListRes != null) {
                        // The total comes from getTotal().intValue(); moreDate is passed through
                        // unchanged from the loader's request.
                        pageListDataModel.setPageData(prescriptionListRes.getList(), prescriptionListRes.getTotal().intValue(), moreDate);
                    } else {
                        // A null response is stored as an empty page with total 0.
                        pageListDataModel.setPageData(null, 0, moreDate);
                    }
                    mAdapter.notifyDataSetChanged();
                    //页面的刷新成加载完毕的功能
                    mAdapter.setPagedList(pageListDataModel.getPagedList());
                    prpRecordListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
                }

                @Override
                public void onFail(String error, String code) {
                    // The loader is rolled back, and the list view is still told the current
                    // empty/end state so the load attempt is finished.
                    pageListDataModel.rollback();
                    mAdapter.setPagedList(pageListDataModel.getPagedList());
                    prpRecordListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
                }
            });
        } else {
            PrescriptionRequest.listOltPrescriptionsPaged(this, consType, pageBegin, pageSize, new IHttpRequestListener<OltPrescriptionOIVoList>() {
                @Override
                public void onSuccess(OltPrescriptionOIVoList prescriptionOIListRes, List<OltPrescriptionOIVoList> serialResult, String outBound) {
                    //先设置数据
                    if (prescriptionOIListRes != null) {
                        pageHistoryListDataModel.setPageData(prescriptionOIListRes.getList(), prescriptionOIListRes.getTotal().intValue(), moreDate);
                    } else {
                        pageHistoryListDataModel.setPageData(null, 0, moreDate);
                    }
                    mHistoryAdapter.notifyDataSetChanged();
                    //页面的刷新成加载完毕的功能
                    mHistoryAdapter.setPagedList(pageHistoryListDataModel.getPagedList());
                    prpRecordListView.loadMoreFinish(pageHistoryListDataModel.isEmpty(), pageHistoryListDataModel.isEnd());
                }

                @Override
                public void onFail(String error, String code) {
                    pageHistoryListDataModel.rollback();
                    mHistoryAdapter.setPagedList(pageHistoryListDataModel.getPagedList());
                    prpRecordListView.loadMoreFinish(pageHistoryListDataModel.isEmpty(), pageHistoryListDataModel.isEnd());
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        // Both registrations made in initLayout are undone here before the base class tears down.
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the opened detail screen loads the list again.
        prpRecordListView.autoLoadData();
    }

    /**
     * Login needs no action here; only logout closes the screen.
     */
    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        finish();
    }

    /**
     * Any PrescriptionSummaryRes posted on the default bus closes this screen; the event's
     * contents are not read.
     */
    public void onEventMainThread(PrescriptionSummaryRes holder) {
        finish();
    }
}
