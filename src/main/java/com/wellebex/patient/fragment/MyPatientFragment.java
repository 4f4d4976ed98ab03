/*
 * Shows the logged-in user's stored patients as a paged list. The list has a header with search,
 * pending-advice and label-management entries, plus a child fragment whose class name comes from a
 * string resource. initLayout builds the header and adapter, wires the header clicks, then
 * attaches that child fragment. pageListDataModel is shared by the adapter, the list view and
 * loadData. The list view drives paging through the DataLoadListener callback, and the list is
 * reloaded on every resume, whenever the fragment is shown again, and after a flagged patient's
 * relation request succeeds.
 */
package com.wellebex.patient.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.PatientActionContants;
import com.wellebex.bridge.request.PatientRequest;
import com.wellebex.bridge.response.patient.PatStoredListRes;
import com.wellebex.bridge.response.patient.PatStoredRes;
import com.wellebex.app.AppManager;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.patient.R;
import com.wellebex.patient.viewholder.PatientMineViewHolder;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import java.util.List;

/**
 * 我的患者
 */
public class MyPatientFragment extends WellebexBaseFragment implements PageLoader.DataLoadListener {

    private TextView searchTV;
    protected LinearLayout patHeaderLayout;
    protected LinearLayout patAdvicedLayout;
    protected LinearLayout patLabelLayout;

    /**
     * Read from wellebex_patient_config_page_size in initListAdapter and passed to PageLoader as
     * its page size.
     */
    protected int PAGE_SIZE;
    /**
     * Single page store shared by the adapter, the list view and loadData, so a page written in
     * loadData becomes what the adapter shows.
     */
    protected PageLoader<PatStoredRes> pageListDataModel;
    protected PagedListAdapter<PatStoredRes> mAdapter;
    /**
     * Child fragment manager, fetched lazily on the first call to loadTopNaviFragment and reused
     * afterwards.
     */
    private FragmentManager fragmentManager;

    @InjectView
    protected RefreshAndMoreListView patStoredListView;


    /**
     * item点击事件
     */
    protected SafeItemClickListener itemClickListener = new SafeItemClickListener() {
        @Override
        public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Header rows are counted in position, so getItemAtPosition is used instead of
            // indexing the adapter; the type check skips the header row.
            Object object = parent.getItemAtPosition(position);
            if (object != null && object instanceof PatStoredRes) {
                final PatStoredRes patStoredRes = (PatStoredRes) object;
                // getPatFlag is a Boolean, so null is treated the same as false and no relation
                // request is sent.
                if (patStoredRes.getPatFlag() != null && patStoredRes.getPatFlag()) {
                    PatientRequest.getRelationString(mParent, patStoredRes.getRelationId(), new IHttpRequestListener<String>() {
                        @Override
                        public void onSuccess(String input, List<String> mDatas, String bizMessage) {
                            // Reloads the list after the relation request succeeds, so the
                            // patient's updated flag shows when the user comes back; a failure is
                            // ignored.
                            patStoredListView.autoLoadData();
                        }

                        @Override
                        public void onFail(String bizCode, String bizMessage) {

                        }
                    });
                }

                // The detail screen opens at once, without waiting for the relation request above,
                // and for flagged and unflagged patients alike.
                RequestParams2 params = new RequestParams2();
                params.put("relationId", patStoredRes.getRelationId());
                params.put("patId", patStoredRes.getPatId());
                params.put("hosId", patStoredRes.getHosId());
                mParent.openNewActivity(PatientActionContants.ACTION_PATIENT_DETAIL.val(),params);
            }
        }
    };

    /**
     * 初始化监听器
     */
    private void initViewListener() {
        // 搜索事件
        searchTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                mParent.openNewActivity(PatientActionContants.ACTION_PATIENT_SEARCH.val());
            }
        });

        // 待建议
        patAdvicedLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                mParent.openNewActivity(PatientActionContants.ACTION_PATIENT_ADVICED.val());
            }
        });

        // 标签管理
        patLabelLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                mParent.openNewActivity(PatientActionContants.ACTION_PATIENT_NEW_TAG_GROUP.val());
            }
        });
    }


    /**
     * 动态加载top Navi的Fragment
     */
    private void loadTopNaviFragment() {
        try {
            // The child fragment's class is named in a resource and created by reflection; a wrong
            // name, missing class or non-Fragment class throws and is logged in the catch below.
            String mStart = this.getResources().getString(R.string.wellebex_fragment_patient_navi_fragment);
            if (fragmentManager == null) {
                fragmentManager = this.getChildFragmentManager();
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            Class clazz = Class.forName(mStart);
            // A freshly constructed instance has not been added to any manager, so control reaches
            // the add branch.
            Fragment fragment = (Fragment) clazz.newInstance();
            if(fragment.isAdded()){
                transaction.show(fragment);
            }else{
                transaction.add(R.id.patHeaderLayout, fragment);
            }
            // Allowing state loss keeps the commit from throwing if the activity has already saved
            // its state; in that case the change can be dropped.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            AppManager.getInstance().getLogger().error(e);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_my_patient;
    }

    @Override
    protected void initLayout() {
        // Top padding equal to the toolbar height keeps the first row from sitting under the
        // toolbar.
        patStoredListView.setPadding(0, mParent.getToolBarHeight(), 0, 0);
        // Must run before initViewListener, because it is what assigns searchTV and the header
        // layouts that initViewListener sets listeners on.
        initListAdapter();

        initViewListener();
        loadTopNaviFragment();

    }

    protected void initListAdapter() {
        // The header is inflated without a parent, because the ListView takes ownership of it
        // through addHeaderView.
        View headerLayout = LayoutInflater.from(mParent).inflate(
                R.layout.wellebex_include_my_patient_header, null, false);
        searchTV = (TextView) (headerLayout.findViewById(R.id.searchTV));
        patHeaderLayout = (LinearLayout) (headerLayout.findViewById(R.id.patHeaderLayout));
        patAdvicedLayout = (LinearLayout) (headerLayout.findViewById(R.id.patAdvicedLayout));
        patLabelLayout = (LinearLayout) (headerLayout.findViewById(R.id.patLabelLayout));


        AbsListView listView = patStoredListView.getLoadMoreView();
        // The header is only added when the load-more view is a ListView; otherwise the search and
        // shortcut views are created but never displayed.
        if (listView != null && listView instanceof ListView) {
            ((ListView) listView).addHeaderView(headerLayout);
        }
        PAGE_SIZE = this.getResources().getInteger(R.integer.wellebex_patient_config_page_size);
        pageListDataModel = new PageLoader<PatStoredRes>(PAGE_SIZE);
        pageListDataModel.setListener(this);
        mAdapter = new PagedListAdapter<PatStoredRes>();
        mAdapter.setHolderCreator(new ViewHolderCreator<PatStoredRes>() {
            @Override
            public ViewHolder<PatStoredRes> createViewHolder(int position) {

                return new PatientMineViewHolder();
            }
        });
        // The adapter and the list view are given the same PageLoader, so paging state and
        // displayed rows stay in step.
        mAdapter.setPagedList(pageListDataModel.getPagedList());
        patStoredListView.setPagedListDataModel(pageListDataModel);
        patStoredListView.setAdapter(mAdapter);
        patStoredListView.setOnItemClickListener(itemClickListener);
    }


    @Override
    public void loadData(final int pageSize, int pageIndex,final boolean refresh) {
        PatientRequest.getStoredList(mParent, pageIndex, pageSize, null, null, new IHttpRequestListener<PatStoredListRes>() {
            @Override
            public void onSuccess(PatStoredListRes input, List<PatStoredListRes> mDatas, String bizMessage) {
                // A null response is stored as an empty page with total 0, so isEmpty and isEnd
                // still give loadMoreFinish a defined state.
                if(input != null){
                    pageListDataModel.setPageData(input.getList(), input.getTotal(), refresh);
                    // The adapter is given the list again after setPageData, so it reads whatever
                    // list the loader now holds.
                    mAdapter.setPagedList(pageListDataModel.getPagedList());
                }else{
                    pageListDataModel.setPageData(null, 0, refresh);
                }
                mAdapter.notifyDataSetChanged();
                patStoredListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
            }

            @Override
            public void onFail(String bizCode, String bizMessage) {
                // rollback undoes the loader's pending page state for the failed request, then the
                // adapter is re-synced and the list view is told loading has stopped.
                pageListDataModel.rollback();
                mAdapter.setPagedList(pageListDataModel.getPagedList());
                patStoredListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if(!hidden){
            // Reloads each time the fragment becomes visible again, for example on a tab switch;
            // hiding it triggers nothing.
            patStoredListView.autoLoadData();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        // Refreshes on every resume, so changes made in the detail, search or tag screens show
        // when the user returns.
        patStoredListView.autoLoadData();
        super.onResume();
    }
}
