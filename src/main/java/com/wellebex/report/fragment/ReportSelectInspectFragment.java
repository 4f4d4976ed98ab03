/*
 * Two-pane picker for inspection report items. initLayout registers with EventBus, reads the
 * arguments and then queries report types. The result fills the left list with categories and the
 * right list with the items of the chosen category. Taps on the right list add items to or remove
 * them from selectedList, the shared list of picks, and then post SelectionChangedEvent. A
 * ReportSelectEvent for this tab replaces selectedList and repeats the query. A scroll listener on
 * the left list pins the selected category's name to the top or bottom edge while that row is off
 * screen.
 */
package com.wellebex.report.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.enums.ReportEnums;
import com.wellebex.bridge.request.ReportRequest;
import com.wellebex.bridge.response.report.ReportItemTypeRes;
import com.wellebex.bridge.response.report.ReportTypeRes;
import com.wellebex.bridge.viewholder.DictionaryViewHolder;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.report.R;
import com.wellebex.report.event.ReportSelectEvent;
import com.wellebex.report.event.SelectionChangedEvent;
import com.wellebex.report.viewholder.ReportItemViewHolder;
import com.wellebex.ui.adapter.ListDataAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 检验选择
 */

public class ReportSelectInspectFragment extends WellebexBaseFragment {

    @InjectView
    private ListView firstLV, secondLV;
    @InjectView
    private TextView selectedTV;

    private ListDataAdapter<ReportTypeRes> firstAdapter;
    private ListDataAdapter<ReportItemTypeRes> secondAdapter;
    private List<ReportTypeRes> fatherList;
    private String yzType;
    private String deptTypeId;
    private ArrayList<ReportItemTypeRes> selectedList;
    //当前位置
    private int currentTab;
    //当前选中分类的下标
    private int currentSelected;
    /**
     * Last first-visible row seen by onScroll; it starts at 0, so a scroll report with row 0 first
     * returns early.
     */
    private int currentFirstVisibleItem;


    AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            // With no rows, visibleItemCount is 0, so fatherList is never read before the request
            // fills it. The label is left as it is unless the first visible row has changed.
            if (visibleItemCount == 0) {
                selectedTV.setVisibility(View.GONE);
                return;
            } else if (currentFirstVisibleItem == firstVisibleItem) {
                return;
            } else {
                currentFirstVisibleItem = firstVisibleItem;
            }
            // The label hides only when the selected row is strictly between the first and last
            // visible rows. For example, with firstVisibleItem 3 and visibleItemCount 5 (rows 3 to
            // 7), rows 4 to 6 hide it, rows 0 to 3 pin it to the top, and rows 7 and up pin it to
            // the bottom.
            if (currentSelected > firstVisibleItem && currentSelected < (firstVisibleItem + visibleItemCount - 1)) {
                selectedTV.setVisibility(View.GONE);
            } else {
                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) selectedTV.getLayoutParams();
                selectedTV.setText(fatherList.get(currentSelected).getCate());
                if (currentSelected <= firstVisibleItem) {
                    p.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    // The value -1 is RelativeLayout.TRUE. The opposite rule is removed first, so
                    // the label is never aligned to both edges.
                    p.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
                } else {
                    p.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                    p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
                }
                selectedTV.setVisibility(View.VISIBLE);
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.hs_report_fragment_select_inspect;
    }

    /**
     * Reads the query type, department type id, current picks and tab index from the arguments. It
     * returns false when there are no arguments, and initLayout then skips setup and loading.
     */
    private boolean getBundleData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            yzType = bundle.getString(ReportEnums.YZType.class.getName());
            deptTypeId = bundle.getString("deptTypeId");
            selectedList = bundle.getParcelableArrayList("recordChildList");
            currentTab = bundle.getInt("position");
            return true;
        }
        return false;
    }

    @Override
    protected void initLayout() {
        // Registration comes before the query, so a ReportSelectEvent posted while the request is
        // running is still received.
        EventBus.getDefault().register(this);
        if (getBundleData()) {
            initAdapter();
            getDataResHttp();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void getDataResHttp() {
        mParent.showProgressDialog(mParent);
        ReportRequest.queryReportTypes(mParent,yzType,deptTypeId,null, new IHttpRequestListener<ReportTypeRes>() {
            @Override
            public void onSuccess(ReportTypeRes response, List<ReportTypeRes> data, String msg) {
                mParent.cancelProgressDialog();
                // The field is assigned even when the list is empty. In that case neither adapter
                // is changed and the views keep their old contents.
                fatherList = data;
                if (!InputValidator.isListEmpty(fatherList)) {
                    currentSelected = 0;
                    ReportTypeRes selected = fatherList.get(currentSelected);
                    selected.setSelected(true);
                    List<ReportItemTypeRes> list = selected.getItems();
                    // The right list must hold the first category's items before refreshChildList
                    // runs, because that method marks rows against what the adapter currently
                    // contains.
                    secondAdapter.setItems(list);
                    refreshChildList();
                    firstAdapter.setItems(fatherList);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                mParent.cancelProgressDialog();
            }
        });
    }

    private void initAdapter() {
        firstAdapter = new ListDataAdapter<ReportTypeRes>(parent -> new DictionaryViewHolder<>());
        firstLV.setAdapter(firstAdapter);
        firstLV.setOnItemClickListener((parent, view, position, id) -> {
            // Exactly one category ends up selected, the tapped one. Its items replace the right
            // list and are re-marked against selectedList.
            for (int i = 0; i < fatherList.size(); i++) {
                ReportTypeRes item = fatherList.get(i);
                if (position == i) {
                    currentSelected = position;
                    item.setSelected(true);
                    List<ReportItemTypeRes> list = item.getItems();
                    secondAdapter.setItems(list);
                    refreshChildList();
                } else {
                    item.setSelected(false);
                }
            }
            // The pinned label named the previous category; the next scroll pins the new one.
            selectedTV.setVisibility(View.GONE);
            firstAdapter.notifyDataSetChanged();
        });
        firstLV.setOnScrollListener(onScrollListener);

        secondAdapter = new ListDataAdapter<ReportItemTypeRes>(parent -> new ReportItemViewHolder());
        secondLV.setAdapter(secondAdapter);
        secondLV.setOnItemClickListener((parent, view, position, id) -> {
            Object object = parent.getItemAtPosition(position);
            if (object instanceof ReportItemTypeRes) {
                ReportItemTypeRes item = (ReportItemTypeRes) object;
                if (item.isSelected()) {
                    // Removal matches on getHisItemType starting from index 1. The entry at index
                    // 0 is never compared, and only the first match is removed.
                    for (int i = 1; i < selectedList.size(); i++) {
                        ReportItemTypeRes selected = selectedList.get(i);
                        if (selected != null && selected.getHisItemType() != null && selected.getHisItemType().equals(item.getHisItemType())) {
                            selectedList.remove(i);
                            break;
                        }
                    }
                } else {
                    // Adding is refused when the list already holds 21 entries; a toast is shown
                    // and neither the flag nor the list changes.
                    if (selectedList.size() == 21) {
                        ToastHelper.show(R.string.hs_report_not_over_20_toast);
                        return;
                    }
                    selectedList.add(item);
                }
                // The flag is flipped only after selectedList has been updated, so the list and
                // the row icon change together.
                item.setSelected(!(item.isSelected()));
                EventBus.getDefault().post(new SelectionChangedEvent());
                secondAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sets each visible item's selected flag according to whether selectedList holds an entry with
     * the same getHisItemType, comparing from index 1. Every adapter item is checked against every
     * list entry, and the whole right list is redrawn once at the end.
     */
    private void refreshChildList() {
        for (int i = 0; i < secondAdapter.getCount(); i++) {
            ReportItemTypeRes childSelected = secondAdapter.getItem(i);
            boolean isSelected = false;
            for (int j = 1; j < selectedList.size(); j++) {
                ReportItemTypeRes selected = selectedList.get(j);
                if (selected != null && selected.getHisItemType() != null && selected.getHisItemType().equals(childSelected.getHisItemType())) {
                    isSelected = true;
                }
            }
            childSelected.setSelected(isSelected);
        }
        secondAdapter.notifyDataSetChanged();
    }

    /**
     * 监听已选项目的变化
     */
    public void onEventMainThread(ReportSelectEvent event) {
        // Events for other tabs are ignored. For this tab, the new list becomes the source of
        // truth and the categories are fetched again, so the flags are rebuilt from it.
        if (event.getPosition() == currentTab) {
            selectedList = event.getSelectedList();
            getDataResHttp();
        }
    }
}
