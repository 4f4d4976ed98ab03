/*
 * Lets the user tick members of one tag and gives the ticked ones back to the screen that opened
 * it. It fetches the tag's members from the server once during setup. If tagChecked is true, it
 * pre-ticks the entries whose relationId is in the passed tagRelationIds, or every entry when no
 * ids are passed. The ticked state lives on each TagDetailRes, and backConfirmEvent reads it back
 * to build the "tagMemberList" result. A failed load is remembered, so leaving afterwards returns
 * RESULT_CANCELED with no list.
 */
package com.wellebex.patient.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.bridge.request.TagRequestManager;
import com.wellebex.bridge.response.tag.TagDetailRes;
import com.wellebex.core.util.ListUtil;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.patient.R;
import com.wellebex.patient.viewholder.PatientTagMemberSelectViewHolder;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：标签成员选择页
 * 
 * @see WellebexBaseActivity
 */
public class PatientTagMemberSelectActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private ListView patTagMemberListView;
    private TextView patTagMemberHint; // 成员个数提示
    private View patTagNameLayout;
    private TextView patTagNameLimitHint;
    @InjectView
    private Toolbar wellebexToolBar;

    private PageLoader<TagDetailRes> pageListDataModel;
    private PagedListAdapter<TagDetailRes> mAdapter;

    private long tagId;// 标签ID
    /**
     * Null when the extra is missing; together with isChecked, that makes every loaded member
     * ticked.
     */
    private long[] relationIds;// 选中的标签成员ID
    private String title;
    private boolean isChecked; // 是否需要选中标签成员
    private int PAGE_SIZE;
    /**
     * Set only by a failed fetch and never cleared, since the members are fetched only once.
     */
    private boolean isLoadFailed; // 成员加载失败

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_patient_tag_member_select;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        // Chooses the base class's Confirm back mode; backConfirmEvent below builds the result
        // that goes back to the caller.
        setBackAwayMode(BackAwayContants.Confirm);

        getBundleData(); // 获取Intent传过来的参数
        initListAdapter(); // 初始化ListView
        initViewData(); // 初始化界面数据
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    // 获取Intent传过来的参数
    private void getBundleData() {
        final Intent intent = getIntent();
        if (null != intent) {
            title = intent.getStringExtra("activityTitle");
            // Falls back to -1 when absent, and the value is passed unchanged to getTagDetail.
            tagId = intent.getLongExtra("tagId", -1);
            relationIds = intent.getLongArrayExtra("tagRelationIds");
            isChecked = intent.getBooleanExtra("tagChecked", false);
        }
    }

    // 初始化ListView
    private void initListAdapter() {
        final View headerView = LayoutInflater.from(this).inflate(R.layout.wellebex_include_patient_tag_member_header, null, false);
        patTagNameLayout = headerView.findViewById(R.id.patTagNameLayout);
        patTagMemberHint = (TextView) headerView.findViewById(R.id.patTagMemberHint);
        patTagNameLimitHint = (TextView) headerView.findViewById(R.id.patTagNameLimitHint);
        // Only the member count is used from the shared header, so the name row and its limit hint
        // are hidden.
        patTagNameLayout.setVisibility(View.GONE);
        patTagNameLimitHint.setVisibility(View.GONE);

        patTagMemberListView.addHeaderView(headerView);
        // 分页加载
        PAGE_SIZE = getResources().getInteger(R.integer.wellebex_patient_config_page_size);
        pageListDataModel = new PageLoader<TagDetailRes>(PAGE_SIZE);
        mAdapter = new PagedListAdapter<TagDetailRes>();
        mAdapter.setHolderCreator(new ViewHolderCreator<TagDetailRes>() {

            @Override
            public ViewHolder<TagDetailRes> createViewHolder(final int viewType) {
                return new PatientTagMemberSelectViewHolder(PatientTagMemberSelectActivity.this);
            }
        });
        mAdapter.setPagedList(pageListDataModel.getPagedList());
        patTagMemberListView.setAdapter(mAdapter);
    }

    // 初始化界面数据
    private void initViewData() {
        setTitle(title);

        // 获取一共有多少成员
        final List<TagDetailRes> allList = mAdapter.getPagedList().getDataList();
        // The list is still empty before the fetch, so this shows 0 until the response arrives.
        int total = 0;
        if (null != allList) {
            total = allList.size();
        }
        patTagMemberHint.setText(getString(R.string.wellebex_pat_tag_member_hint, total));

        // This is the only fetch; nothing reloads on resume.
        getTagDetailHttp();
    }

    // 获取当前标签成员
    private void getTagDetailHttp() {
        showProgressDialog(this);
        TagRequestManager.getTagDetail(this, tagId, new IHttpRequestListener<TagDetailRes>() {

            @Override
            public void onSuccess(final TagDetailRes bean, final List<TagDetailRes> data, final String sessionId) {
                cancelProgressDialog();
                if (!ListUtil.isListEmpty(data)) {
                    // For example, with relationIds {5, 9} and loaded relationIds 5, 7 and 9, the
                    // entries 5 and 9 are ticked and 7 keeps its own state.
                    if (PatientTagMemberSelectActivity.this.isChecked && null != relationIds && relationIds.length > 0) {
                        for (final TagDetailRes tmp : data) {
                            for (final long relationId : relationIds) {
                                // An entry with a null relationId never matches, and the break
                                // ends the inner loop at the first match.
                                if (null != tmp.getRelationId() && tmp.getRelationId() == relationId) {
                                    tmp.setChecked(true);
                                    break;

                                }
                            }
                        }
                    } else if (PatientTagMemberSelectActivity.this.isChecked) {
                        for (final TagDetailRes tmp : data) {
                            tmp.setChecked(true);
                        }
                    }

                    // Replaces the list with the whole response as one page; an empty response
                    // leaves the count at 0.
                    pageListDataModel.setPageData(data, data.size(), true);
                    mAdapter.setPagedList(pageListDataModel.getPagedList());
                    mAdapter.notifyDataSetChanged();
                    patTagMemberHint.setText(getString(R.string.wellebex_pat_tag_member_hint, data.size()));
                }
            }

            @Override
            public void onFail(final String requestUrl, final String errorMessage) {
                cancelProgressDialog();
                // Remembered so that backConfirmEvent returns RESULT_CANCELED instead of an empty
                // selection.
                isLoadFailed = true;
            }
        });
    }

    @Override
    protected void backConfirmEvent() {// 返回
        // Only checked members are returned. The result is an empty list when none are checked,
        // and comes with RESULT_OK unless the members failed to load.
        if (isLoadFailed) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        final List<TagDetailRes> allList = mAdapter.getPagedList().getDataList();
        final ArrayList<TagDetailRes> list = new ArrayList<TagDetailRes>();
        if (!ListUtil.isListEmpty(allList)) {
            for (final TagDetailRes bean : allList) {
                if (bean.isChecked()) {
                    list.add(bean);
                }
            }
        }
        final Intent intent = new Intent();
        intent.putParcelableArrayListExtra("tagMemberList", list);
        setResult(RESULT_OK, intent);
        finish();
    }

    /*************************** 用户状态处理 *********************************/
    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {// 用户登出
        // The screen closes when the user logs out, without setting a result.
        finish();
    }
}
