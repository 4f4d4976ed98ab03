/*
 * Shows a two-pane picker for group consultation sections: parent sections on the left and a
 * checkable list of the chosen parent's child sections on the right. One request fetches the
 * parents with their nested children. The response is flattened into parentSectionList and
 * childSectionListMap, keyed by the parent's index, and both list views are set up only after
 * that. Clicking a parent swaps the child adapter's items to the list stored under that index.
 * Clearing calls clearSectList on the host activity and also resets the checked flags on every
 * cached child entity. The public setSelectedSectText updates the selected-count hint.
 */
package com.wellebex.referral.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshListView;
import com.wellebex.bridge.request.ReferralRequest;
import com.wellebex.bridge.response.groupconsultation.ConsultSectionChildRes;
import com.wellebex.bridge.response.groupconsultation.ConsultSectionParentRes;
import com.wellebex.ui.adapter.ListDataAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.referral.R;
import com.wellebex.referral.adapter.ReferralSectionAdapter;
import com.wellebex.referral.activity.ConsultSectionListActivity;
import com.wellebex.referral.entity.ReferralSectionEntity;
import com.wellebex.referral.viewholder.ConsultSectionChildCheckViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类列表，集团会诊使用
 *
 */
public class ConsultSectionSelectFragment extends WellebexBaseFragment {

    @InjectView
    private ListView sectionParentListView;

    @InjectView
    private RefreshListView sectionChildListView;

    @InjectView
    private View listItemLeftView;

    @InjectView
    private TextView listItemText;

    @InjectView
    private View sectListBottomLayout;

    @InjectView
    private TextView sectListClearText;

    @InjectView
    private TextView sectListSelectText;

    private ReferralSectionAdapter parentAdapter;

    private ListDataAdapter<ReferralSectionEntity> childAdapter;

    /**
     * 所有子分类，按父分类位置存放
     */
    private SparseArray<List<ReferralSectionEntity>> childSectionListMap;

    /**
     * 父分类数据源
     */
    private List<ReferralSectionEntity> parentSectionList;

    /**
     * Index of the selected parent, 0 until a parent is clicked, so the first parent starts
     * highlighted. It is also the key the refresh listener reads children from, and the threshold
     * the scroll listener compares against.
     */
    private int curParentPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_referral_consult_section_select_list;
    }

    @Override
    protected void initLayout() {
        initWholeView();
        // The pinned header starts hidden and is shown only by parentListScrollListener.
        listItemText.setVisibility(View.GONE);
        listItemText.setSelected(true);
        listItemText.setClickable(true);
        // Both collections exist before the request, so the success callback can append to them
        // directly.
        parentSectionList = new ArrayList<>();
        childSectionListMap = new SparseArray<>();
        getConsultSectionListHttp();
    }

    /**
     * 获取集团会诊分类
     */
    private void getConsultSectionListHttp() {
        startProgress();
        ReferralRequest.queryConsultSectionParents(mParent, new IHttpRequestTimeListener<ConsultSectionParentRes>() {
            @Override
            public void onSuccess(ConsultSectionParentRes bean, List<ConsultSectionParentRes> dataList, String flag,
                                  String desc, String errorNo) {
                endProgress();
                // A null or empty response shows the empty view and returns before any adapter is
                // created.
                if (InputValidator.isListEmpty(dataList)) {
                    setViewByStatus(WellebexBaseFragment.EMPTY_VIEW);
                    return;
                }
                setViewByStatus(WellebexBaseFragment.SUCCESS_VIEW);
                getParentAndChildList(dataList);
            }

            @Override
            public void onFail(String flag, String errorNo) {
                endProgress();
                // The failure view becomes a retry button that reissues the same request.
                setViewByStatus(WellebexBaseFragment.FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        getConsultSectionListHttp();
                    }
                });
            }
        });
    }

    /**
     * Builds one parent entity per response item and a list of child entities that copy the
     * parent's id and name. Each child list is stored under the loop index x, so a parent's
     * position in parentSectionList and its key in childSectionListMap always match. A parent
     * without children gets an empty list rather than no entry. For example, [A(a1, a2), B()]
     * gives parents [A, B] and the map {0: [a1, a2], 1: []}.
     */
    private void getParentAndChildList(List<ConsultSectionParentRes> consultSectionList) {
        for (int x = 0; x < consultSectionList.size(); x++) {
            ConsultSectionParentRes parentItem = consultSectionList.get(x);
            ReferralSectionEntity parentEntity = new ReferralSectionEntity();
            parentEntity.setParentSectionId(parentItem.getConSectId1());
            parentEntity.setParentSectionName(parentItem.getConSectName1());
            parentSectionList.add(parentEntity);
            List<ReferralSectionEntity> childList = new ArrayList<>();
            if (!InputValidator.isListEmpty(parentItem.getChildSect())) {
                for (ConsultSectionChildRes childItem : parentItem.getChildSect()) {
                    ReferralSectionEntity childEntity = new ReferralSectionEntity();
                    childEntity.setParentSectionId(parentItem.getConSectId1());
                    childEntity.setParentSectionName(parentItem.getConSectName1());
                    childEntity.setChildSectionId(childItem.getConSectId2());
                    childEntity.setChildSectionName(childItem.getConSectName2());
                    childList.add(childEntity);
                }
            }
            childSectionListMap.put(x, childList);
        }
        // The adapters are built only once the data above is in place; the child list's refresh
        // listener reads the children of curParentPosition.
        initParentListView();
        initChildListView();
        sectListClearText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                //清空全部已选数据
                ((ConsultSectionListActivity) mParent).clearSectList();
                // The activity's selection is cleared, then every cached child is unchecked, and
                // the visible child rows are redrawn to match.
                resetAllChildList();
                childAdapter.notifyDataSetChanged();
            }
        });
        // The selected-count hint starts at zero.
        sectListSelectText.setText(this.getString(R.string.wellebex_group_consult_has_select_hint, 0));
    }

    private void initChildListView() {
        childAdapter = new ListDataAdapter<>();
        childAdapter.setHolderCreator(new ViewHolderCreator<ReferralSectionEntity>() {
            @Override
            public ViewHolder<ReferralSectionEntity> createViewHolder(int position) {
                // Each row holder receives the host activity cast to ConsultSectionListActivity;
                // hosting this fragment in any other activity throws ClassCastException here.
                return new ConsultSectionChildCheckViewHolder((ConsultSectionListActivity) mParent);
            }
        });
        sectionChildListView.setAdapter(childAdapter);
        sectionChildListView.setOnRefreshListener(onChildListRefreshListener);
        sectionChildListView.autoLoadData();
    }

    private void initParentListView() {
        parentAdapter = new ReferralSectionAdapter(mParent, parentSectionList);
        sectionParentListView.setAdapter(parentAdapter);
        // Highlights the row at curParentPosition, which is 0 on the first build.
        parentAdapter.setSelectedPosition(curParentPosition);
        sectionParentListView.setOnScrollListener(parentListScrollListener);
        sectionParentListView.setOnItemClickListener(parentListItemClickListener);
    }

    /**
     * Pins the selected parent's name above the list once the selected row has scrolled to or past
     * the top. With parent 2 selected, a first visible row of 3 shows the header and a first
     * visible row of 1 hides it. Any exception while doing this also hides it.
     */
    AbsListView.OnScrollListener parentListScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            try {
                if (firstVisibleItem >= curParentPosition) {
                    if (!listItemText.isShown()) {
                        // The header text comes from the adapter's own selection, not from
                        // curParentPosition.
                        ReferralSectionAdapter headerAdapter = (ReferralSectionAdapter) sectionParentListView.getAdapter();
                        String text = headerAdapter.getSelectedName();
                        listItemText.setText(text);
                        listItemText.setVisibility(View.VISIBLE);
                        listItemLeftView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (listItemText.isShown()) {
                        listItemText.setVisibility(View.GONE);
                        listItemLeftView.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                if (listItemText.isShown()) {
                    listItemText.setVisibility(View.GONE);
                    listItemLeftView.setVisibility(View.GONE);
                }
            }
        }
    };

    AdapterView.OnItemClickListener parentListItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Clicking the already selected parent keeps the current child list untouched.
            if (curParentPosition == position) {
                return;
            }
            ((ReferralSectionAdapter) parent.getAdapter()).setSelectedPosition(position);
            curParentPosition = position;
            ReferralSectionEntity parentEntity = ((ReferralSectionAdapter) parent.getAdapter()).getItem(
                    curParentPosition);
            // A parent whose id is exactly 0 clears every selection, both in the activity and in
            // the cached children's checked flags.
            if (parentEntity != null && parentEntity.getParentSectionId() != null
                    && parentEntity.getParentSectionId() == 0) {
                //清空全部已选数据
                ((ConsultSectionListActivity) mParent).clearSectList();
                resetAllChildList();
            }

            //重置子分类
            childAdapter.clearItems();
            // The child list's selected position is reset to -1 before the new list is set, so no
            // row carries over a highlight from the previous parent.
            childAdapter.setSelectedPosition(-1);
            //获取对应的子分类数据
            childAdapter.setItems(childSectionListMap.get(position));
        }
    };

    /**
     * A pull-to-refresh reloads children from the cache without a network request and stops the
     * spinner at once.
     */
    SwipeRefreshLayout.OnRefreshListener onChildListRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            childAdapter.setItems(childSectionListMap.get(curParentPosition));
            sectionChildListView.stopRefreshing();
        }
    };

    /**
     * Reads keys 0 to size()-1. This works because getParentAndChildList inserts consecutive
     * indices starting at 0.
     */
    private void resetAllChildList() {
        for (int x = 0; x < childSectionListMap.size(); x++) {
            for (ReferralSectionEntity entity : childSectionListMap.get(x)) {
                entity.setChecked(false);
            }
        }
    }

    /**
     * 设置已选分类数量提示
     *
     * @param list 已选分类集合
     */
    public void setSelectedSectText(List<ReferralSectionEntity> list) {
        // A null list leaves the current hint unchanged.
        if (list != null) {
            sectListSelectText.setText(this.getString(R.string.wellebex_group_consult_has_select_hint, list.size()));
        }
    }
}
