/*
 * A two-level picker: the left list holds item categories from the server for the order type,
 * department type and department, and the right list shows the items of the highlighted category
 * with their selected state. Tapping an item adds it to or removes it from the shared selection
 * list, with a cap of 20 entries past index 0, and the count label follows. initLayout sets up the
 * labels, the toolbar, both adapters and the click handlers before the request, because the reply
 * fills those adapters. The search and selected-items screens return a new list through
 * onActivityResult, and finish hands the list back to the caller.
 */
package com.wellebex.report.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.ReportActionContants;
import com.wellebex.bridge.enums.ReportEnums;
import com.wellebex.bridge.enums.ReportEnums.YZType;
import com.wellebex.bridge.request.ReportRequest;
import com.wellebex.bridge.response.report.ReportItemTypeRes;
import com.wellebex.bridge.response.report.ReportTypeRes;
import com.wellebex.bridge.viewholder.DictionaryViewHolder;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.report.R;
import com.wellebex.report.viewholder.ReportItemViewHolder;
import com.wellebex.ui.adapter.ListDataAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择检验、检查界面
 *
 */
public class ReportSelectItemCheckActivity extends WellebexBaseActivity {

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private TextView addHintTV;

    @InjectView
    private TextView sureTV;

    @InjectView
    private RelativeLayout firstRL;

    @InjectView
    private TextView selectedTV;

    @InjectView
    private ListView firstLV;

    @InjectView
    private ListView secondLV;

    @InjectView
    private LinearLayout noDataLL;

    // 接收传来的数据类型
    private String yzType;

    /**
     * Sent together with yzType and deptId, and used only for the category request.
     */
    private String deptTypeId;

    private String deptId;

    /**
     * First visible row of the category list last seen by the scroll listener; the pinned label
     * changes only when this value changes.
     */
    private int currentFirstVisibleItem;

    /**
     * Index of the highlighted category in fatherList; it is reset to 0 on each non-empty reply.
     */
    private int currentSelected;

    private List<ReportTypeRes> fatherList;

    /**
     * Shared selection list. Every match loop and the count label skip the entry at index 0.
     */
    private ArrayList<ReportItemTypeRes> selectedList;

    private ListDataAdapter<ReportTypeRes> firstAdapter;

    private ListDataAdapter<ReportItemTypeRes> secondAdapter;

    // 点击第一个listView的name
    private String cate;
    // 点击第一个listView的code
    private String cateNo;

    /**
     * Returns true whenever an intent is present; missing extras leave the fields null.
     */
    private boolean getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            yzType = intent.getStringExtra(ReportEnums.YZType.class.getName());
            deptTypeId = intent.getStringExtra("deptTypeId");
            deptId = intent.getStringExtra("deptId");
            selectedList = intent.getParcelableArrayListExtra("recordChildList");
            return true;
        }
        return false;
    }

    /**
     * On a non-empty reply this highlights category 0, stamps its cate and cateNo onto its items,
     * fills the right list, marks the items already chosen, then fills the left list. An empty or
     * null reply hides both lists and shows the no-data view. A failure only dismisses the dialog.
     */
    private void getDataResHttp() {
        showProgressDialog(this);
        ReportRequest.queryReportTypes(this, yzType, deptTypeId, deptId, new IHttpRequestListener<ReportTypeRes>() {

            @Override
            public void onSuccess(ReportTypeRes response, List<ReportTypeRes> result, String rawResult) {
                cancelProgressDialog();

                fatherList = result;

                if (!InputValidator.isListEmpty(fatherList)) {
                    currentSelected = 0;
                    ReportTypeRes clickRes = fatherList.get(currentSelected);
                    clickRes.setSelected(true);

                    cate = clickRes.getCate();
                    cateNo = clickRes.getCateNo();

                    List<ReportItemTypeRes> clickList = clickRes.getItems();

                    // Done before the items are shown, so an item added to the selection carries
                    // its category's name and code.
                    addCateToChildData(clickList);

                    secondAdapter.setItems(clickList);
                    refreshChildList();

                    firstAdapter.setItems(fatherList);
                } else {
                    firstRL.setVisibility(View.GONE);
                    secondLV.setVisibility(View.GONE);
                    noDataLL.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String errorCode, String errorMessage) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * The check title is used only when yzType equals CHECK; any other value, or null, gets the
     * inspect title.
     */
    private void initViewData() {
        if (YZType.CHECK.getValue().equals(yzType)) {
            setTitle(R.string.hs_select_check_title);
        } else {
            setTitle(R.string.hs_select_inspect_title);
        }

        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_search);
        wellebexToolBar.setOnMenuItemClickListener(onMenuItemClickListener);

        setAddItemLabel();
    }

    private void initAdapter() {
        firstAdapter = new ListDataAdapter<>(position -> new DictionaryViewHolder<>());
        firstLV.setAdapter(firstAdapter);
        firstLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Walks every category so that only the tapped one stays selected and becomes the
                // source of the right list; all the others are cleared.
                for (int j = 0; j < fatherList.size(); j++) {
                    ReportTypeRes clickRes = fatherList.get(j);
                    if (i == j) {
                        currentSelected = i;
                        clickRes.setSelected(true);

                        cate = clickRes.getCate();
                        cateNo = clickRes.getCateNo();

                        List<ReportItemTypeRes> clickList = clickRes.getItems();

                        addCateToChildData(clickList);

                        secondAdapter.setItems(clickList);
                        refreshChildList();
                    } else {
                        clickRes.setSelected(false);
                    }
                }

                // The pinned label named the previous category; the next scroll pins the new one.
                selectedTV.setVisibility(View.GONE);
                firstAdapter.notifyDataSetChanged();
            }
        });
        firstLV.setOnScrollListener(onScrollListener);

        secondAdapter = new ListDataAdapter<>(position -> new ReportItemViewHolder());
        secondLV.setAdapter(secondAdapter);
        secondLV.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the item through the adapter view and ignores anything that is not a
                // ReportItemTypeRes.
                Object item = adapterView.getItemAtPosition(i);
                if(item instanceof ReportItemTypeRes){
                    ReportItemTypeRes clickRes = (ReportItemTypeRes) item;
                    // To remove a selected item, the loop finds the first entry from index 1
                    // onward with an equal hisItemType. Entries with a null type never match.
                    if(clickRes.isSelected()){
                        for (int j = 1; j < selectedList.size(); j++){
                            ReportItemTypeRes typeRes = selectedList.get(j);
                            if(typeRes != null && typeRes.getHisItemType() != null && typeRes.getHisItemType().equals(clickRes.getHisItemType())){
                                selectedList.remove(j);
                                break;
                            }
                        }
                    } else {
                        // A size of 21 means index 0 plus 20 chosen items. With 20 entries the add
                        // still goes through and makes 21; after that further adds show the toast.
                        if(selectedList.size() == 21){
                            ToastHelper.show(R.string.hs_report_not_over_20_toast);
                            return;
                        }
                        selectedList.add(clickRes);
                    }

                    // The flag flips only after the list has changed; the label and the right list
                    // then redraw to match.
                    clickRes.setSelected(!clickRes.isSelected());
                    setAddItemLabel();
                    secondAdapter.notifyDataSetChanged();
                }


            }
        });
    }

    private void initListener() {
        addHintTV.setOnClickListener(clickListener);
        sureTV.setOnClickListener(clickListener);
    }

    /**
     * Marks each item in the right list as selected if any entry from index 1 onward has the same
     * hisItemType. For example, with a list of [x, A, C] and items A, B, C, items A and C are
     * marked and B is cleared. This lets a replaced list or a new category show the correct state.
     */
    private void refreshChildList() {
        for (int j = 0; j < secondAdapter.getCount(); j++) {
            ReportItemTypeRes itemTypeRes = secondAdapter.getItem(j);
            boolean isSelected = false;
            for (int m = 1; m < selectedList.size(); m++){
                ReportItemTypeRes typeRes = selectedList.get(m);
                if(typeRes != null && typeRes.getHisItemType() != null
                        && typeRes.getHisItemType().equals(itemTypeRes.getHisItemType())){
                    isSelected = true;
                }
            }

            itemTypeRes.setSelected(isSelected);
        }

        secondAdapter.notifyDataSetChanged();
    }

    /**
     * Shows size minus one: with 21 entries the label reads 20, which is the cap enforced when
     * adding.
     */
    private void setAddItemLabel() {
        int formatStr = R.string.hs_report_add_check_num_label;
        if(YZType.INSPECT.getValue().equals(yzType)){
            formatStr = R.string.hs_report_add_inspect_num_label;
        }

        String numberLabel = getString(formatStr, selectedList.size() - 1);

        addHintTV.setText(Html.fromHtml("<u>" + numberLabel + "</u>"));
    }

    /**
     * Writes the current cate and cateNo into each item; a null or empty list is left untouched.
     */
    private void addCateToChildData(List<ReportItemTypeRes> clickList) {
        if (!InputValidator.isListEmpty(clickList)) {
            for (ReportItemTypeRes itemTypeRes : clickList) {
                itemTypeRes.setCate(cate);
                itemTypeRes.setCateNo(cateNo);
            }
        }
    }

    /**
     * Always sets RESULT_OK with the current list, whichever path calls finish.
     */
    @Override
    public void finish() {
        Intent resultIntent = new Intent();
        resultIntent.putParcelableArrayListExtra("recordChildList", selectedList);
        setResult(Activity.RESULT_OK, resultIntent);
        super.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hs_report_activity_select_check;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);

        if(getBundleData()){
            initViewData();

            // Must come before getDataResHttp, whose reply calls setItems on both adapters.
            initAdapter();

            initListener();

            getDataResHttp();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 5: 已选项目界面返回, 2: 搜索界面返回
        if (Activity.RESULT_OK == resultCode && (requestCode == 5 || requestCode == 2) && intent != null) {
            // Takes the returned list, then refreshes the label and re-marks the right list
            // against it.
            selectedList = intent.getParcelableArrayListExtra("recordChildList");

            setAddItemLabel();

            refreshChildList();
        }
    }

    /**
     * Opens the search screen with request code 2, passing the order type and the current list.
     */
    Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            if(menuItem.getItemId() == R.id.toolbarSearchBtn){
                RequestParams2 params = new RequestParams2();
                params.put(ReportEnums.YZType.class.getName(), yzType);
                params.put("recordChildList", selectedList);
                openNewActivityForResult(ReportActionContants.ACTION_REPORT_SEARCH.val(), 2, params);
            }
            return false;
        }
    };

    /**
     * The count label opens the selected-items screen with request code 5 only when the list has
     * entries past index 0; the confirm button calls finish.
     */
    SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View widget) {
            if(widget == addHintTV){
                if(selectedList.size() <= 1){
                    return;
                }

                RequestParams2 params = new RequestParams2();
                params.put("recordChildList", selectedList);
                openNewActivityForResult(ReportActionContants.ACTION_REPORT_ITEM_SELECTED.val(), 5, params);
            } else if(widget == sureTV){
                finish();
            }
        }
    };

    /**
     * 第一个ListView滑动监听
     */
    AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // visibleItemCount stays 0 while the category list is empty, so fatherList is not read
            // before data arrives. The label is left as it is while the first visible row stays.
            if(visibleItemCount == 0){
                selectedTV.setVisibility(View.GONE);
            } else if(currentFirstVisibleItem != firstVisibleItem) {
                // The label shows when the highlighted category is at or beyond either edge of the
                // visible rows. It is pinned to the top when the category is at or above the first
                // visible row and to the bottom otherwise. For example, with first 3 and count 7
                // (rows 3 to 9), category 2 pins to the top, category 9 equals first + count - 1
                // and pins to the bottom, and category 5 hides the label.
                currentFirstVisibleItem = firstVisibleItem;
                if(currentSelected <= firstVisibleItem || currentSelected >= firstVisibleItem + visibleItemCount - 1){
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) selectedTV.getLayoutParams();
                    selectedTV.setText(fatherList.get(currentSelected).getCate());
                    if(currentSelected <= firstVisibleItem){
                        // RelativeLayout.LayoutParams.removeRule needs API level 17 or higher.
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    } else {
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    }
                    selectedTV.setVisibility(View.VISIBLE);
                } else {
                    selectedTV.setVisibility(View.GONE);
                }
            }
        }
    };
}
