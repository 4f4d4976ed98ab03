/*
 * Lets the user pick a department in two levels, a left list of top-level sections and a right
 * list of the selected one's children, and returns the tapped child to the caller. Startup gets
 * the product id from DocInfoManager or the about-message request, loads the top-level list,
 * preselects the caller's parent id and builds both lists. Child lists are fetched by the right
 * list's refresh listener and cached per parent position in childListGroup, so switching back
 * reuses them. currentParentPosition is shared by the click, scroll and refresh listeners and
 * decides which cache slot a response fills.
 */
package com.wellebex.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshListView;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.UserIdentityRequestManager;
import com.wellebex.bridge.response.identity.SectionRes;
import com.wellebex.bridge.response.menu.AboutMsgRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.ui.adapter.ListDataAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.user.R;
import com.wellebex.user.adapter.SectionAdapter;
import com.wellebex.user.viewholder.UserOfficeChildListViewHolder;

import java.util.List;

/**
 * 身份信息初始化-选择所在科室Activity
 *
 *
 */
public class UserSelSectionActivity extends WellebexBaseActivity {
    /**
     * Product code sent with every section request; read from DocInfoManager, else fetched in
     * getParentOfficeList.
     */
    private String productId;
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private ListView userOffParentLv;
    @InjectView
    private RefreshListView userOffChildLv;
    /**
     * Header pinned above the parent list that shows the selected parent's name while that row is
     * at or past the top.
     */
    @InjectView
    private TextView cityListItem;
    @InjectView
    private View cityListItemLeft;

    /**
     * Index into parentOffList of the selected parent, and the key for childListGroup.
     */
    private int currentParentPosition = 0;
    /**
     * parentId and childId come from the caller, -1 when absent, and serve only to preselect rows.
     */
    private Long parentId;// 选中一级科室id
    private Long childId;// 选中二级科室的id
    private SectionRes selectedParent;
    private SectionRes selectedChild;

    private ListDataAdapter<SectionRes> childAdapter;
    private SectionAdapter parentAdapter;
    /**
     * Child lists keyed by parent position, filled only by successful refreshes; whatever list a
     * response carried is stored as is.
     */
    private SparseArray<List<SectionRes>> childListGroup = new SparseArray<List<SectionRes>>();
    private List<SectionRes> parentOffList;

    /**
     * Retry starts again from getParentOfficeList, so the product-id step runs again if productId
     * is still empty.
     */
    private void displayFailView() {
        endProgress();
        setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                getParentOfficeList();
            }
        });
    }

    private void displaySuccessView(List<SectionRes> parentOffList) {
        endProgress();
        setViewByStatus(SUCCESS_VIEW);
        this.parentOffList = parentOffList;

        // The first parent whose id matches is selected; with no match or -1 the position keeps
        // its value, which is 0 at start.
        if (parentId != -1L) {
            for (int i = 0; i < parentOffList.size(); i++) {
                if (parentOffList.get(i).getConSectId().equals(parentId)) {
                    currentParentPosition = i;
                    break;
                }
            }
        }

        initParentListView();
        // The child view is built after the parent view because its refresh reads parentOffList at
        // currentParentPosition.
        initChildListView();
    }

    AdapterView.OnItemClickListener parentListItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Re-tapping the selected parent does nothing, so its children are not cleared.
            if (currentParentPosition == position) {
                return;
            }

            ((SectionAdapter) parent.getAdapter()).setSelectedPosition(position);
            currentParentPosition = position;

            childAdapter.clearItems();
            // Deselects any child highlighted under the previous parent.
            childAdapter.setSelectedPosition(-1);
            if (childListGroup.get(position) != null) {
                childAdapter.setItems(childListGroup.get(position));
            } else {
                // Uncached parent: the refresh listener fetches its children and caches them under
                // this position.
                userOffChildLv.startRefreshing();
            }

        }
    };

    AbsListView.OnScrollListener parentListScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {

            try {
                // E.g. with the selected parent at 3, firstVisibleItem of 3 or more means its row
                // is at the top or scrolled past, so the header shows; at 2 it hides.
                if (firstVisibleItem >= currentParentPosition) {
                    if (!cityListItem.isShown()) {
                        String name = ((SectionAdapter) userOffParentLv.getAdapter())
                                .getSelectedName();
                        cityListItem.setText(name);
                        cityListItem.setVisibility(View.VISIBLE);
                        cityListItemLeft.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (cityListItem.isShown()) {
                        cityListItem.setVisibility(View.GONE);
                        cityListItemLeft.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                // Any error while reading the name hides the header instead of breaking the
                // scroll.
                if (cityListItem.isShown()) {
                    cityListItem.setVisibility(View.GONE);
                    cityListItemLeft.setVisibility(View.GONE);
                }
            }
        }
    };

    //重新加载二级科室
    SwipeRefreshLayout.OnRefreshListener onChildListRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // Parent clicks are off while a request runs, so currentParentPosition cannot change
            // before the response is cached under it; both callbacks turn them back on.
            userOffParentLv.setOnItemClickListener(null);
            // Ids of 0 or less are sent as null, the same parent value getSectListHttp uses for
            // top-level sections.
            Long parentId = parentOffList.get(currentParentPosition).getConSectId() > 0 ? parentOffList
                    .get(currentParentPosition).getConSectId() : null;
            UserIdentityRequestManager.loadSections(UserSelSectionActivity.this, parentId,
                    productId, false, new IHttpRequestListener<SectionRes>() {
                        @Override
                        public void onSuccess(SectionRes res, List<SectionRes> list, String msg) {
                            childAdapter.setItems(list);
                            // Highlights the first child matching the caller's childId; this also
                            // applies after a parent switch, since childId never changes.
                            if (-1L != childId && !InputValidator.isListEmpty(list)) {
                                for (int index = 0; index < list.size(); index++) {
                                    if (list.get(index).getConSectId().equals(childId)) {
                                        childAdapter.setSelectedPosition(index);
                                        childAdapter.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                            // 科室都缓存起来
                            childListGroup.put(currentParentPosition, list);
                            userOffChildLv.stopRefreshing();
                            userOffParentLv.setOnItemClickListener(parentListItemClickListener);
                        }

                        @Override
                        public void onFail(String code, String msg) {
                            userOffChildLv.stopRefreshing();
                            userOffParentLv.setOnItemClickListener(parentListItemClickListener);
                        }
                    });
        }
    };

    /**
     * Loads top-level sections (null parent) for productId; an empty result shows the empty view
     * and builds neither list.
     */
    private void getSectListHttp() {
        UserIdentityRequestManager.loadSections(this, null, productId, false,
                new IHttpRequestListener<SectionRes>() {
                    @Override
                    public void onSuccess(SectionRes res, List<SectionRes> list, String msg) {
                        if (!InputValidator.isListEmpty(list)) {
                            displaySuccessView(list);
                        } else {
                            endProgress();
                            setViewByStatus(EMPTY_VIEW);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        displayFailView();
                    }
                });
    }

    /** 初始化二级科室选择 */
    private void initChildListView() {
        // A new adapter is made each time the top-level list succeeds, so a retry starts with no
        // children shown.
        childAdapter = new ListDataAdapter<SectionRes>();
        childAdapter.setHolderCreator(new ViewHolderCreator<SectionRes>() {
            @Override
            public ViewHolder<SectionRes> createViewHolder(int position) {
                return new UserOfficeChildListViewHolder(UserSelSectionActivity.this);
            }
        });

        userOffChildLv.setAdapter(childAdapter);
        userOffChildLv.setOnRefreshListener(onChildListRefreshListener);
        userOffChildLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows that are null or not a SectionRes are ignored.
                if (childAdapter.getItem(position) == null
                        || !(childAdapter.getItem(position) instanceof SectionRes)) {
                    return;
                }
                SectionRes officeRe = childAdapter.getItem(position);
                Long parentSectId = null;
                // The parent id comes from the adapter's selection and stays null when the
                // position falls outside the list.
                if (parentOffList != null && parentOffList.size() > currentParentPosition) {
                    parentSectId = parentAdapter.getSelectedId();
                }
                Intent intent = new Intent();
                intent.putExtra("parentId", parentSectId);
                intent.putExtra("childId", officeRe.getConSectId());
                intent.putExtra("childName", officeRe.getName());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // Asks the list to load; children are fetched and cached only in
        // onChildListRefreshListener.
        userOffChildLv.autoLoadData();
    }

    private void initParentListView() {// 初始化一级科室
        parentAdapter = new SectionAdapter(this, parentOffList);
        userOffParentLv.setAdapter(parentAdapter);
        // Highlights the parent chosen in displaySuccessView, matching the currentParentPosition
        // the child refresh reads.
        parentAdapter.setSelectedPosition(currentParentPosition);
        userOffParentLv.setOnScrollListener(parentListScrollListener);
        userOffParentLv.setOnItemClickListener(parentListItemClickListener);
    }

    private void initViewData() {
        // The pinned header starts hidden; the scroll listener shows it.
        cityListItem.setVisibility(View.GONE);
        cityListItem.setSelected(true);
        cityListItem.setClickable(true);
    }

    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // -1 marks a missing id, and displaySuccessView and the refresh then skip
            // preselection.
            parentId = intent.getLongExtra("parentId", -1L);
            childId = intent.getLongExtra("childId", -1L);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_user_office_list_a1;
    }

    /** 获取一级科室列表 */
    public void getParentOfficeList() {
        startProgress();
        // With a product id already known the section request runs directly; otherwise the id is
        // fetched first.
        if (!StringUtils.isEmpty(productId)) {
            getSectListHttp();
        } else {
            AppSystemRequestManager.loadAboutMsg(UserSelSectionActivity.this,
                    new IHttpRequestListener<AboutMsgRes>() {
                        @Override
                        public void onSuccess(AboutMsgRes res, List<AboutMsgRes> list, String msg) {
                            if (res != null) {
                                // The fetched code is kept in DocInfoManager, which initLayout
                                // reads, and in productId, so retries here skip this request.
                                DocInfoManager.getInstance().setRefUserPrdCode(
                                        res.getRefUserPrdCode());
                                productId = res.getRefUserPrdCode();
                                getSectListHttp();
                            } else {
                                endProgress();
                                setViewByStatus(EMPTY_VIEW);
                            }
                        }

                        @Override
                        public void onFail(String code, String msg) {
                            displayFailView();
                        }
                    });
        }
    }

    /**
     * Order matters: productId and the caller's ids must be set before getParentOfficeList, whose
     * callbacks use both.
     */
    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        initWholeView(0, null, 0, true);

        productId = DocInfoManager.getInstance().getRefUserPrdCode();
        getIntentData();

        initViewData();
        getParentOfficeList();
    }
}
