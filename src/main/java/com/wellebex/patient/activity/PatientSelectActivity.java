/*
 * Lets the user pick patients from a paged list of stored patients and returns the checked ones to
 * the caller under tagMemberList. Members passed in under the same key are matched by patient id
 * as pages load, then pre-checked and flagged as already chosen. The Sure menu item is enabled
 * only while some shown row is checked without that flag. patList holds every page loaded so far,
 * and the search box filters it locally, pushing either the matches or the full list into the page
 * loader and adapter. getBundleData runs before the list loads, because pre-checking reads the
 * incoming members.
 */
package com.wellebex.patient.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.request.PatientRequest;
import com.wellebex.bridge.response.patient.PatStoredListRes;
import com.wellebex.bridge.response.patient.PatStoredRes;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.patient.R;
import com.wellebex.patient.callback.ObjectClickListener;
import com.wellebex.patient.entity.TagDetailResBean;
import com.wellebex.patient.viewholder.PatientSelectViewHolder;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.ui.loadmore.listview.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者选择界面
 */
public class PatientSelectActivity extends WellebexBaseActivity implements IUserStatusListener, PageLoader.DataLoadListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private RefreshAndMoreListView patRefreshListView;
    @InjectView
    private LoadMoreListView patListView;
    private List<PatStoredRes> patList = new ArrayList<>();
    /**
     * Members already chosen by the caller; stays null when the Intent carries none.
     */
    private List<TagDetailResBean> intentPatList;
    private CustomEditText patSearchEditText;
    private ActionMenuItemView actionMenuItemView;
    /**
     * Set by watchSearchInput: true only while non-blank text filters a non-empty patList.
     */
    private boolean isSearchMode;
    private int PAGE_SIZE;
    /**
     * Holds the rows the adapter shows; both server pages and local search results are pushed into
     * it with setPageData.
     */
    private PageLoader<PatStoredRes> pageListDataModel;
    private PagedListAdapter<PatStoredRes> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_patient_select;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        getBundleData();
        initListAdapter();
        //初始化界面数据
        initViewData();
    }

    /**
     * 获取意图数据
     */
    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            intentPatList = (List<TagDetailResBean>) intent.getSerializableExtra("tagMemberList");
        }
    }

    /**
     * Toolbar Menu点击事件
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.toolbarSureBtn) {
                getPatList();
            }
            return false;
        }
    };

    /**
     * object选中回调
     */
    ObjectClickListener viewHolderListener = new ObjectClickListener() {
        @Override
        public void onObjectClicked(Object object, View view) {
            // Scans only the rows currently shown, which during a search are just the matches.
            // hasChecked marks rows pre-checked from the incoming members, so those alone never
            // enable Sure. Example: incoming member A loads checked and flagged; checking B
            // enables Sure, and unchecking B disables it again.
            List<PatStoredRes> patStoredReses = mAdapter.getPagedList().getItems();
            if (!InputValidator.isListEmpty(patStoredReses)) {
                boolean hasSelected = false;
                for (PatStoredRes patStoredRes : patStoredReses) {
                    if (patStoredRes.isChecked() && !patStoredRes.isHasChecked()) {
                        hasSelected = true;
                        break;
                    }
                }
                setMenuItemEnable(hasSelected);
            } else {
                setMenuItemEnable(false);
            }
        }
    };

    /**
     * 获取选择的患者数据
     */
    private void getPatList() {
        // Reads all loaded patients, so checks outside the current filter are kept.
        List<PatStoredRes> patStoredReses = patList;
        if (!InputValidator.isListEmpty(patStoredReses)) {
            Intent intent = new Intent();
            intent.setPackage(getPackageName());
            ArrayList<TagDetailResBean> tagDetailResList = new ArrayList<>();
            for (PatStoredRes item : patStoredReses) {
                // Pre-checked incoming members are checked too, so they are returned along with
                // new picks. Missing ids and age become 0, and a missing sex becomes -1.
                if (item.isChecked()) {
                    TagDetailResBean tagDetailRes = new TagDetailResBean();
                    tagDetailRes.setRelationId(item.getRelationId() != null ? item.getRelationId() : 0);
                    tagDetailRes.setPatId(item.getPatId() != null ? item.getPatId() : 0);
                    tagDetailRes.setPatName(item.getPatName());
                    tagDetailRes.setPatHeadPhoto(item.getPatHeadPhoto());
                    tagDetailRes.setPatAge(item.getPatAge() != null ? item.getPatAge() : 0);
                    tagDetailRes.setPatAgeStr(item.getPatAgeStr());
                    tagDetailRes.setPatSex(item.getPatSex() != null ? item.getPatSex() : -1);
                    tagDetailResList.add(tagDetailRes);
                }
            }
            // While searching, incoming members not already in the result are appended to keep
            // them in the result.
            if (isSearchMode && !InputValidator.isListEmpty(intentPatList)) {
                for (TagDetailResBean tagDetailResBean : intentPatList) {
                    boolean alreadyAdded = false;
                    for (TagDetailResBean addedBean : tagDetailResList) {
                        // Matching by patient id keeps a member that was both loaded and passed in
                        // from being added twice.
                        if (addedBean.getPatId() == tagDetailResBean.getPatId()) {
                            alreadyAdded = true;
                            break;
                        }
                    }
                    if (!alreadyAdded) {
                        tagDetailResList.add(tagDetailResBean);
                    }
                }
            }
            intent.putExtra("tagMemberList", tagDetailResList);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Reached only when nothing has loaded; if patients are loaded but none is checked, an
            // empty list is still returned outside search mode.
            ToastHelper.show(this, R.string.wellebex_pat_select_empty_hint);
        }
    }

    /**
     * listView初始化
     */
    private void initListAdapter() {
        // Inflated without a parent; it becomes the list header only when the load-more view is a
        // ListView, otherwise the search box is not attached.
        View searchHeaderView = LayoutInflater.from(this).inflate(R.layout.wellebex_include_patient_select_header, null, false);
        patSearchEditText = (CustomEditText) searchHeaderView.findViewById(R.id.patSearchEditText);
        //搜索框文字变化监听
        patSearchEditText.addTextChangedListener(textWatcher);
        AbsListView absListView = patRefreshListView.getLoadMoreView();
        if (absListView != null && absListView instanceof ListView) {
            ListView contentLv = (ListView) absListView;
            contentLv.addHeaderView(searchHeaderView);
        }
        //列表分页
        PAGE_SIZE = getResources().getInteger(R.integer.wellebex_patient_config_page_size);
        pageListDataModel = new PageLoader<>(PAGE_SIZE);
        pageListDataModel.setListener(this);
        mAdapter = new PagedListAdapter<>();
        mAdapter.setHolderCreator(new ViewHolderCreator<PatStoredRes>() {
            @Override
            public ViewHolder<PatStoredRes> createViewHolder(int position) {
                return new PatientSelectViewHolder(PatientSelectActivity.this, viewHolderListener);
            }
        });
        // The adapter takes the loader's paged list; each later change sets it again before
        // notifying.
        mAdapter.setPagedList(pageListDataModel.getPagedList());
        patRefreshListView.setPagedListDataModel(pageListDataModel);
        patRefreshListView.setAdapter(mAdapter);
    }

    /**
     * 初始化界面数据
     */
    private void initViewData() {
        patRefreshListView.autoLoadData();
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_sure);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
        actionMenuItemView = (ActionMenuItemView) wellebexToolBar.findViewById(R.id.toolbarSureBtn);
        // Sure starts disabled until a new patient is checked.
        setMenuItemEnable(false);
    }

    /**
     * A refresh replaces patList with the page just received; a later page appends to it. The loader
     * gets only the page just received, with the server total, and appends it itself.
     */
    private void scanPatList(@NonNull List<PatStoredRes> items, int total, boolean isRefresh) {
        //设置列表选中
        if (isRefresh) {
            // On refresh the received list itself becomes patList, so earlier pages and their
            // checks are dropped.
            patList = items;
        } else {
            patList.addAll(items);
        }
        // Scans all of patList on each page, so rows from earlier pages are marked again; this
        // only sets flags. Rows with a null id are skipped.
        if (!InputValidator.isListEmpty(intentPatList) && !InputValidator.isListEmpty(patList)) {
            for (TagDetailResBean item : intentPatList) {
                for (PatStoredRes bean : patList) {
                    if (bean.getPatId() != null && item.getPatId() == bean.getPatId()) {
                        bean.setChecked(true);
                        bean.setHasChecked(true);
                    }
                }
            }
        }
        pageListDataModel.setPageData(items, total, isRefresh);
        mAdapter.setPagedList(pageListDataModel.getPagedList());
        mAdapter.notifyDataSetChanged();
        // Reports the loader's empty and end state to the list view after this page.
        patRefreshListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
    }

    /**
     * 界面数据请求
     *
     * @param pageSize  pageSize
     * @param pageNo    pageNo
     * @param isRefresh isRefresh
     */
    @Override
    public void loadData(int pageSize, int pageNo, boolean isRefresh) {
        // pageNo and pageSize come from the page loader; the two null arguments are sent as they
        // are.
        PatientRequest.getStoredList(this, pageNo, pageSize, null, null, new IHttpRequestListener<PatStoredListRes>() {
            @Override
            public void onSuccess(PatStoredListRes item, List<PatStoredListRes> items, String otherMsg) {
                // An empty page is handled like a failure: the loader is rolled back, its current
                // list is pushed back into the adapter, and patList is left unchanged.
                if (item != null && !InputValidator.isListEmpty(item.getList())) {
                    scanPatList(item.getList(), item.getTotal(), isRefresh);
                } else {
                    pageListDataModel.rollback();
                    mAdapter.setPagedList(pageListDataModel.getPagedList());
                    patRefreshListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
                }
            }

            @Override
            public void onFail(String code, String errorStr) {
                pageListDataModel.rollback();
                mAdapter.setPagedList(pageListDataModel.getPagedList());
                patRefreshListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
            }
        });
    }

    /**
     * 监听用户状态改变
     */
    @Override
    public void onUserLogin() {

    }

    /**
     * 监听用户状态改变
     */
    @Override
    public void onUserLogout() {
        // Logging out closes the picker without setting a result.
        finish();
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            watchSearchInput();
        }
    };

    private synchronized void watchSearchInput() {
        // Filtering is local: only patients already loaded into patList are searched, by a
        // case-sensitive substring of the name. Example: with names "abc" and "Abc", "bc" matches
        // both and "ab" matches only the first.
        String searchStr = patSearchEditText.getText().toString().trim();
        boolean hasSearchData = false;
        if (!TextUtils.isEmpty(searchStr) && !InputValidator.isListEmpty(patList)) {
            isSearchMode = true;
            List<PatStoredRes> searchList = new ArrayList<>();
            for (PatStoredRes item : patList) {
                if (item.getPatName() != null && item.getPatName().contains(searchStr)) {
                    hasSearchData = true;
                    searchList.add(item);
                }
            }
            // The match count is passed as the total and as a refresh, so the loader holds just
            // the matches.
            pageListDataModel.setPageData(searchList, searchList.size(), true);
        } else {
            isSearchMode = false;
            // Blank text, or nothing loaded yet, restores all loaded patients, with the loaded
            // count as the total instead of the server total.
            pageListDataModel.setPageData(patList, patList.size(), true);
        }
        mAdapter.setPagedList(pageListDataModel.getPagedList());
        mAdapter.notifyDataSetChanged();
        patRefreshListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
        // The footer shows the no-result hint only when a search finds nothing.
        if (isSearchMode && !hasSearchData) {
            patListView.getFooterImageView().setText(getString(R.string.wellebex_pat_search_empty_hint));
        }
    }

    /**
     * 设置MenuItem Enable
     *
     * @param isEnabled 是否可用
     */
    private void setMenuItemEnable(boolean isEnabled) {
        // Relies on actionMenuItemView having been found in initViewData; the enabled state and
        // the text colour are always set together.
        if (isEnabled) {
            actionMenuItemView.setEnabled(true);
            actionMenuItemView.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));
        } else {
            actionMenuItemView.setEnabled(false);
            actionMenuItemView.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
        }
    }

    /**
     * 界面销毁移除观察者
     */
    @Override
    protected void onDestroy() {
        // Pairs with the register call in initLayout.
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }
}
