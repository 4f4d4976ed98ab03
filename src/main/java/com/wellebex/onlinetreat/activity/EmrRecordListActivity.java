/*
 * Lists a patient's outpatient or inpatient electronic records, chosen by the emrType extra.
 * initLayout reads the patId, hosId and emrType extras and sets the title and empty hint.
 * initAdapter then builds a PageLoader and a PagedListAdapter, hands both to the refreshing list
 * and makes this activity the loader's data listener. loadData fetches records through
 * EmrRequestManager and stores the result in the loader, after which the adapter and the list's
 * load-more state are refreshed. Tapping a record opens the outpatient or inpatient detail screen
 * according to the record's own type, and logout finishes the page.
 */
package com.wellebex.onlinetreat.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.request.EmrRequestManager;
import com.wellebex.bridge.response.emr.EmrInfoListRes;
import com.wellebex.bridge.response.emr.EmrInfoRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.viewholder.RecordViewHolder;
import com.wellebex.core.util.InputValidator;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import java.util.List;

/**
 * 电子病历列表Activity
 */
public class EmrRecordListActivity extends WellebexBaseActivity implements IUserStatusListener, PageLoader.DataLoadListener {

    /**
     * A value of 0 selects outpatient records; any other value, including the -1 default, is
     * treated as inpatient for the title and the empty hint.
     */
    private int emrType;
    protected long hosId;
    protected long patId;

    @InjectView
    protected Toolbar wellebexToolBar;
    @InjectView
    protected RefreshAndMoreListView refreshListView;
    protected TextView wellebexEmptyText;
    protected View emptyView;

    protected PagedListAdapter<EmrInfoRes> mAdapter;
    protected PageLoader<EmrInfoRes> pagedListDataModel;
    /**
     * Set to 1000 in initAdapter, before the PageLoader is built with it.
     */
    protected int PAGE_SIZE;


    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_emr_record_list;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        //注册用户状态监听
        WellebexUserManager.getInstance().register(this);
        getBundleData();
        initAdapter();
        refreshListView.autoLoadData();
    }

    /**
     * 获取页面参数
     */
    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            patId = intent.getLongExtra("patId", -1);
            hosId = intent.getLongExtra("hosId", -1);
            emrType = intent.getIntExtra("emrType", -1);
        }

        // The empty view is inflated here and hidden, and becomes visible only after a load has
        // finished, so it is not seen before the first result arrives.
        emptyView = LayoutInflater.from(this).inflate(R.layout.wellebex_fragment_emptyview, null);
        wellebexEmptyText = (TextView) emptyView.findViewById(R.id.wellebexTvEmpty);
        emptyView.setVisibility(View.INVISIBLE);
        if (emrType == 0) {
            // 门诊病历
            setTitle(R.string.wellebex_onlinechat_out_patient_record);
            wellebexEmptyText.setText(R.string.wellebex_onlinechat_clinic_case_empty_hint);
        } else {
            // 住院病历
            setTitle(R.string.wellebex_onlinechat_in_hospital_record);
            wellebexEmptyText.setText(R.string.wellebex_onlinechat_hospitalization_case_empty_hint);
        }
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        //初始化分页器
        View view = LayoutInflater.from(this).inflate(R.layout.wellebex_include_middle_divider_horizontal, null, false);
        // The divider header is added only when the list's load-more view is a ListView; otherwise
        // it is inflated but never attached.
        if (refreshListView.getLoadMoreView() != null && refreshListView.getLoadMoreView() instanceof ListView) {
            ((ListView) refreshListView.getLoadMoreView()).addHeaderView(view);
        }
        PAGE_SIZE = 1000;
        pagedListDataModel = new PageLoader<EmrInfoRes>(PAGE_SIZE);
        pagedListDataModel.setListener(this);
        mAdapter = new PagedListAdapter<EmrInfoRes>();
        mAdapter.setHolderCreator(new ViewHolderCreator<EmrInfoRes>() {
            @Override
            public ViewHolder<EmrInfoRes> createViewHolder(int i) {
                return new RecordViewHolder(true);
            }
        });
        mAdapter.setPagedList(pagedListDataModel.getPagedList());
        refreshListView.setPagedListDataModel(pagedListDataModel);
        refreshListView.setAdapter(mAdapter);
        refreshListView.setEmptyView(emptyView, null);
        refreshListView.setOnItemClickListener(itemClickListener);
        refreshListView.autoLoadData();
    }

    @Override
    public void loadData(int pageSize, int pageIndex, final boolean bRefresh) {

        // Every call asks for page 1 with size 10000, whatever pageSize and pageIndex the loader
        // passes, so each call fetches up to 10000 records starting from the first page.
        EmrRequestManager.getEmrInfoList(this, patId, hosId, emrType, 10000, 1, new IHttpRequestListener<EmrInfoListRes>() {
            @Override
            public void onSuccess(EmrInfoListRes emrInfoListRes, List<EmrInfoListRes> emrInfoListResList, String s) {
                // A null response or an empty list is stored as null data with total 0, so the
                // loader reports empty and the list can fall back to the empty view.
                if (emrInfoListRes != null && !InputValidator.isListEmpty(emrInfoListRes.getList())) {
                    pagedListDataModel.setPageData(emrInfoListRes.getList(), emrInfoListRes.getTotal(), bRefresh);
                } else {
                    pagedListDataModel.setPageData(null, 0, bRefresh);
                }
                mAdapter.setPagedList(pagedListDataModel.getPagedList());
                mAdapter.notifyDataSetChanged();
                // loadMoreFinish receives the loader's empty and end flags so the list knows
                // whether to offer further loading.
                refreshListView.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
                emptyView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onFail(String s, String s1) {
                // The loader's data is rolled back before the adapter is pointed at it again. The
                // empty view is shown only when the failed load was a refresh.
                pagedListDataModel.rollback();
                mAdapter.setPagedList(pagedListDataModel.getPagedList());
                refreshListView.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
                emptyView.setVisibility(bRefresh ? View.VISIBLE : View.INVISIBLE);
            }
        });


    }


    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions whose item is not an EmrInfoRes are ignored.
            if (!(parent.getItemAtPosition(position) instanceof EmrInfoRes)) {
                return;
            }
            //获取点击的对象
            EmrInfoRes emrInfoRes = (EmrInfoRes) parent.getItemAtPosition(position);
            Integer type = emrInfoRes.getEmrType();
            RequestParams2 params = new RequestParams2();
            // patId comes from the page extras, while hosId is taken from the clicked record
            // rather than from the page.
            params.put("patId", patId);
            params.put("hosId", emrInfoRes.getHosId());
            params.put("accessEmrId", emrInfoRes.getAccessEmrId());
            params.put("accessVisitId", emrInfoRes.getAccessVisitId());
            params.put("EmrFb1", emrInfoRes.getFb1());
            // Records whose type is neither 0 nor 1 open nothing.
            if (type == 0) {
                // 门诊病历
                openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_OUTPATIENT_RECORD.val(), params);
            } else if (type == 1) {
                // 住院病历
                openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_INHOSPITAL_RECORD.val(), params);
            }
        }
    };


    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        finish();
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

}
