/*
 * Lets the user pick patient groups (tags) from a paged list loaded from the server and hands the
 * checked ones back to the caller. initLayout reads the caller's earlier picks, wires a PageLoader
 * and adapter that share one paged list, then starts loading; loadData fetches each page and
 * scanTagVoResList marks entries that match earlier picks before storing them. The confirm
 * button's enabled state follows the checked state, updated by the listener given to each row
 * holder and by results from the member-selection screen (request 604). Confirming collects
 * checked rows into TagResBean objects and finishes with RESULT_OK, while logout simply closes the
 * screen.
 */
package com.wellebex.patient.activity;

import android.content.Intent;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.PatientActionContants;
import com.wellebex.bridge.request.TagRequest;
import com.wellebex.bridge.response.tag.TagDetailRes;
import com.wellebex.bridge.response.tag.TagVoListRes;
import com.wellebex.bridge.response.tag.TagVoRes;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.patient.R;
import com.wellebex.patient.callback.TagClickListener;
import com.wellebex.patient.entity.TagResBean;
import com.wellebex.patient.viewholder.TagGroupViewHolder;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者分组
 */
public class PatientTagGroupActivity extends WellebexBaseActivity implements IUserStatusListener, PageLoader.DataLoadListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private RefreshAndMoreListView patTagListView;

    /**
     * The loader owns the paged data; its paged list is the same object the adapter displays, so
     * updating either one updates both.
     */
    private PageLoader<TagVoRes> pageListDataModel;
    private PagedListAdapter<TagVoRes> mAdapter;
    private int PAGE_SIZE;

    /**
     * Assigned in initViewData. setActionMenuItemEnable dereferences it, so that method must not
     * run before then.
     */
    private ActionMenuItemView actionMenuItemView;

    /**
     * Scratch reference, reassigned to the adapter's full loaded list before each use rather than
     * kept as separate state.
     */
    private List<TagVoRes> tagVoResList = new ArrayList<>();
    /**
     * Null when the intent lacks the extra. Entries are matched to loaded rows by tag id.
     */
    private List<TagResBean> intentTagVoResList; //传递过来已经选择过的分组集合

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_patient_tag_group;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        // Order matters: the picks must be read before initViewData sets the button state, and the
        // adapter and loader must exist before initViewData triggers loading.
        getBundleData();
        initListAdapter();
        initViewData();
    }

    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Unchecked cast of the serialized extra. It is left null if the extra is absent.
            intentTagVoResList = (List<TagResBean>) intent.getSerializableExtra("tagGroupList");
        }
    }

    /**
     * 初始化lisview并且设置点击事件
     */
    private void initListAdapter() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.wellebex_include_patient_tag_group_header, null, false);
        AbsListView adapterView = patTagListView.getLoadMoreView();
        // The header is only added when the load-more view is a ListView. With a header present,
        // its row yields no TagVoRes, so the click handler below ignores it.
        if (adapterView != null && adapterView instanceof ListView) {
            ((ListView) adapterView).addHeaderView(headerView);
        }
        // Page size comes from an integer resource and is given to the PageLoader.
        PAGE_SIZE = getResources().getInteger(R.integer.wellebex_patient_config_page_size);
        pageListDataModel = new PageLoader<>(PAGE_SIZE);
        pageListDataModel.setListener(this);
        mAdapter = new PagedListAdapter<>();
        mAdapter.setHolderCreator(new ViewHolderCreator<TagVoRes>() {
            @Override
            public ViewHolder<TagVoRes> createViewHolder(int position) {
                // Every row holder shares tagGroupListener, so any check change re-evaluates the
                // confirm button.
                return new TagGroupViewHolder(PatientTagGroupActivity.this, tagGroupListener);
            }
        });
        mAdapter.setPagedList(pageListDataModel.getPagedList());
        patTagListView.setPagedListDataModel(pageListDataModel);
        patTagListView.setAdapter(mAdapter);
        patTagListView.setOnItemClickListener(new SafeItemClickListener() {

            @Override
            public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item != null && item instanceof TagVoRes) {
                    TagVoRes tagVo = (TagVoRes) item;
                    Intent mIntent = new Intent();
                    mIntent.setPackage(getPackageName());
                    mIntent.putExtra("activityTitle", tagVo.getTagName());
                    mIntent.putExtra("tagId", tagVo.getTagId());
                    mIntent.putExtra("showBottom", false);   //是否显示底部
                    // A null or negative tag id is treated as the ungrouped entry. It opens the
                    // member-select screen with its current checked state and relation ids and
                    // waits for a result under request 604; other groups only open a read-only
                    // member list.
                    if (tagVo.getTagId() == null || tagVo.getTagId() < 0) {   //转跳患者列表并且是选中
                        mIntent.putExtra("tagChecked", tagVo.isChecked());
                        mIntent.putExtra("tagRelationIds", tagVo.getRelationId());
                        mIntent.setAction(PatientActionContants.ACTION_PATIENT_TAG_MEMBER_SELECT.val());
                        startActivityForResult(mIntent, 604);
                    } else {    //转跳患者列表
                        mIntent.setAction(PatientActionContants.ACTION_PATIENT_TAG_MEMBER.val());
                        startActivity(mIntent);
                    }
                }
            }
        });
    }

    private void initViewData() {
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_sure);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
        actionMenuItemView = (ActionMenuItemView) wellebexToolBar.findViewById(R.id.toolbarSureBtn);
        // The button starts enabled only when the caller passed at least one earlier pick.
        if (InputValidator.isListEmpty(intentTagVoResList)) {
            setActionMenuItemEnable(false);
        } else {
            setActionMenuItemEnable(true);
        }
        patTagListView.autoLoadData();
    }

    //获得勾选的结果
    private void getTagSeletedList() {
        // Reads every row loaded so far across pages. An empty list shows a hint and keeps the
        // screen open. A non-empty list with nothing checked returns an empty selection.
        tagVoResList = mAdapter.getPagedList().getDataList();
        if (InputValidator.isListEmpty(tagVoResList)) {
            ToastHelper.show(this, R.string.wellebex_pat_group_empty_select_hint);
        } else {
            Intent mIntent = new Intent();
            mIntent.setPackage(getPackageName());
            ArrayList<TagResBean> tagResBeanList = new ArrayList<>();
            for (TagVoRes tagVoRes : tagVoResList) {
                if (tagVoRes.isChecked()) {
                    TagResBean tagResBean = new TagResBean();
                    // Null tag ids and patient counts become 0 in the returned bean.
                    tagResBean.setTagId(tagVoRes.getTagId() == null ? 0 : tagVoRes.getTagId());
                    tagResBean.setTagName(tagVoRes.getTagName());
                    tagResBean.setPatNum(tagVoRes.getPatNum() == null ? 0 : tagVoRes.getPatNum());
                    tagResBean.setRelationId(tagVoRes.getRelationId());
                    tagResBeanList.add(tagResBean);
                }
            }
            // Uses the same "tagGroupList" key as the incoming extra, so the caller can pass this
            // result back in next time.
            mIntent.putExtra("tagGroupList", tagResBeanList);
            setResult(RESULT_OK, mIntent);
            finish();
        }
    }

    //添加分组监听事件
    TagClickListener tagGroupListener = new TagClickListener() {
        @Override
        public void onTagClicked(TagVoRes tagVoRes, View view) {
            // After each row click, scans all loaded rows and enables the button if any is
            // checked. An empty list leaves hasChecked false, so both paths end in the same call
            // and the return only skips the second one.
            tagVoResList = mAdapter.getPagedList().getDataList();
            boolean hasChecked = false;
            if (!InputValidator.isListEmpty(tagVoResList)) {
                for (TagVoRes tagVo : tagVoResList) {
                    if (tagVo.isChecked()) {
                        hasChecked = true;
                        break;
                    }
                }
                //控制确定按钮有效
                setActionMenuItemEnable(hasChecked);
                return;
            }
            //控制确定按钮无效
            setActionMenuItemEnable(hasChecked);
        }
    };

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.toolbarSureBtn) {
                getTagSeletedList();
            }
            return false;
        }
    };

    @Override
    public void loadData(final int pageIndex, int pageSize, final boolean append) {
        // Arguments go in the order pageSize, then pageIndex. The append flag is carried through
        // to the loader unchanged.
        TagRequest.getTagList(this, pageSize, pageIndex, true, new IHttpRequestListener<TagVoListRes>() {
            @Override
            public void onSuccess(TagVoListRes tagVoListRes, List<TagVoListRes> all, String msg) {
                // A non-empty page goes through scanTagVoResList so earlier picks are re-applied.
                // A null or empty response stores an empty page with total 0.
                if (tagVoListRes != null && !InputValidator.isListEmpty(tagVoListRes.getList())) {
                    List<TagVoRes> list = tagVoListRes.getList();
                    scanTagVoResList(list, tagVoListRes.getTotal(), append);
                } else {
                    pageListDataModel.setPageData(null, 0, append);
                    mAdapter.notifyDataSetChanged();
                    patTagListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
                }
            }

            @Override
            public void onFail(String code, String msg) {
                // On failure the loader is rolled back, and the list's loading state is closed
                // using the loader's current empty and end flags.
                pageListDataModel.rollback();
                patTagListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
            }
        });
    }


    //处理请求返回的数据
    private void scanTagVoResList(List<TagVoRes> list, int total, boolean append) {
        // Each earlier pick is checked against every row of this page. For example, a pick with
        // tag id 7 marks the row with id 7 as checked and copies the pick's relation ids onto it.
        // Rows with a null id are skipped.
        if (!InputValidator.isListEmpty(intentTagVoResList) && !InputValidator.isListEmpty(list)) {
            for (TagResBean tagResBean : intentTagVoResList) {
                for (TagVoRes tagVoRes : list) {
                    if (tagVoRes.getTagId() != null && tagResBean.getTagId() == tagVoRes.getTagId()) {
                        tagVoRes.setChecked(true);
                        tagVoRes.setRelationId(tagResBean.getRelationId());
                    }
                }
            }
        }
        // Stored only after marking, so the adapter draws the restored checked state.
        pageListDataModel.setPageData(list, total, append);
        mAdapter.notifyDataSetChanged();
        patTagListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
    }

    //处理患者列表选好后的返回(未分组)
    private void scanNoTagVoResList(List<TagDetailRes> list) {
        // The condition holds only for a non-null tag id equal to -1. Only the first such row is
        // updated, because of the break below.
        List<TagVoRes> pagedList = mAdapter.getPagedList().getDataList();
        for (TagVoRes tagVoRes : pagedList) {
            if (!(tagVoRes.getTagId() == null || tagVoRes.getTagId() != -1)) {
                //确定没有分组部分
                if (InputValidator.isListEmpty(list)) {
                    // An empty member result clears the ungrouped entry and disables the confirm
                    // button, whether or not other groups are still checked.
                    tagVoRes.setRelationId(null);
                    tagVoRes.setChecked(false);
                    setActionMenuItemEnable(false);
                } else {
                    // Relation ids are copied by index, with null entries left as 0. For example,
                    // members with ids 11, null and 15 become [11, 0, 15].
                    long[] relationIds = new long[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getRelationId() != null) {
                            relationIds[i] = list.get(i).getRelationId();
                        }
                    }
                    tagVoRes.setRelationId(relationIds);
                    tagVoRes.setChecked(true);
                    setActionMenuItemEnable(true);
                }
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    //设置menuItem是否有效
    private void setActionMenuItemEnable(boolean enable) {
        // Besides toggling the enabled state, the text colour switches between the 87 and 54 black
        // colour resources.
        if (enable) {
            actionMenuItemView.setEnabled(true);
            actionMenuItemView.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));
        } else {
            actionMenuItemView.setEnabled(false);
            actionMenuItemView.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with data is handled. Request 604 is the one started for the
        // ungrouped entry.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 604:  //存放TagDetailRes
                    // The member list comes back as parcelables under "tagMemberList".
                    List<TagDetailRes> list = data.getParcelableArrayListExtra("tagMemberList");
                    scanNoTagVoResList(list);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the user manager, which initLayout registered with, before the base
        // teardown.
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        // Logout closes the screen without setting a result.
        finish();
    }
}
