/*
 * Shows a two-pane picker: parent department types on the left and, on the right, the departments
 * of the chosen type, loaded by one request keyed by yzType. Picking a department, using the
 * toolbar search or tapping the selected-items label each opens another screen for a result and
 * passes along the shared selection list. The returned list replaces the current one and refreshes
 * the count label, and a result from the department screen also closes this one. A floating label
 * pins the chosen parent's name to the top or bottom edge once that row scrolls out of view.
 * initLayout wires the adapters before the request, because its callback fills both.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.ReportActionContants;
import com.wellebex.bridge.enums.ReportEnums;
import com.wellebex.bridge.request.ReportRequest;
import com.wellebex.bridge.response.report.DeptRes;
import com.wellebex.bridge.response.report.DeptTypeRes;
import com.wellebex.bridge.response.report.ReportItemTypeRes;
import com.wellebex.bridge.viewholder.DictionaryViewHolder;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.report.R;
import com.wellebex.report.viewholder.DeptViewHolder;
import com.wellebex.ui.adapter.ListDataAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * TODO(选择检查或检验入口)
 * 
 */
public class ReportSelectCheckActivity extends WellebexBaseActivity {

    // 主项列表
    @InjectView
    private ListView firstLV;
    // 子项列表
    @InjectView
    private ListView secondLV;
    // toolbar
    @InjectView
    private Toolbar wellebexToolBar;
    // 当前选中第几项指标
    @InjectView
    private TextView selectedTV;
    // 已选择项
    @InjectView
    private TextView addHintTV;
    // 确定按钮
    @InjectView
    private TextView sureTV;

    // 主项适配器
    private ListDataAdapter<DeptTypeRes> firstAdapter;
    // 子项适配器
    private ListDataAdapter<DeptRes> secondAdapter;

    // 保存所有主项展开的孩子
    private List<DeptTypeRes> fatherList;

    // 当前选中第几项
    private int currentSelected;
    // 当前第一个可见项
    private int currentFirstVisibleItem;
    // 在检查列表添加过的
    private ArrayList<ReportItemTypeRes> selectedList;
    // 检验或检查
    private String yzType;

    // toolbar右上角点击入口
    Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        // Only the search button is handled. It forwards the type and list under request code 2,
        // which onActivityResult accepts.
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            int itemId = item.getItemId();
            if (itemId == R.id.toolbarSearchBtn) {// 搜索
                RequestParams2 params = new RequestParams2();
                params.put(ReportEnums.YZType.class.getName(), yzType);
                params.put("recordChildList", selectedList);
                openNewActivityForResult(ReportActionContants.ACTION_REPORT_SEARCH.val(), 2, params);
            }
            // Returning false does not stop the search screen from opening.
            return false;
        }
    };

    /**
     * TODO(添加文本点击监听，确认按钮点击监听)
     */
    SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View view) {
            // A list of size 1 or less holds nothing beyond index 0, the same entry the count
            // label leaves out, so nothing is opened.
            if (view == addHintTV) {// 查看已经选择
                if (selectedList.size() <= 1) {
                    return;
                }
                RequestParams2 params = new RequestParams2();
                params.put("recordChildList", selectedList);
                // Request code 5 brings the edited list back through onActivityResult.
                openNewActivityForResult(ReportActionContants.ACTION_REPORT_ITEM_SELECTED.val(), 5, params);
            } else if (view == sureTV) { // 确定按钮
                // finish passes the list back with RESULT_OK.
                finish();
            }
        }
    };
    
    /**
     * 列表滑动监听，用于标题显示
     */
    AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Before data arrives the list has no visible rows, so fatherList is not read here.
            // The floating label is left as it is while the first visible row stays the same.
            if (visibleItemCount == 0) {
                selectedTV.setVisibility(View.GONE);
            } else if (currentFirstVisibleItem != firstVisibleItem) {
                currentFirstVisibleItem = firstVisibleItem;
                // 当前选择项是前或者后
                if (currentSelected <= firstVisibleItem || currentSelected >= visibleItemCount + firstVisibleItem - 1) {
                    RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams) selectedTV
                            .getLayoutParams();
                    // fatherList is read here without a check. A first-row change with visible
                    // rows only happens after the adapter has data, which is set together with
                    // fatherList.
                    selectedTV.setText(fatherList.get(currentSelected).getDeptTypeName());
                    if (currentSelected <= firstVisibleItem) {// 在第一项之前
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        // -1 is RelativeLayout.TRUE. The opposite rule is removed first so the
                        // label is not anchored to both edges.
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
                    } else {
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
                    }
                    selectedTV.setVisibility(View.VISIBLE);
                } else {
                    selectedTV.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * TODO(获取前一界面传值)
     * 
     * @return true获取到值，false没有获取到值
     */
    private boolean getBundleData() {
        // Fills yzType and selectedList. Both are forwarded to every screen opened from here and
        // are read by the count label.
        Intent intent = getIntent();
        if (null != intent) {
            yzType = intent.getStringExtra(ReportEnums.YZType.class.getName());
            selectedList = intent.getParcelableArrayListExtra("recordChildList");
            return true;
        } else {
            return false;
        }
    }

    /**
     * 
     * TODO(以主项，子项格式，获取检验或检查内容)
     */
    private void getDataResHttp() {
        // The callback replaces fatherList with the response list. It selects index 0 and shows
        // that parent's departments before filling the left pane, so the right pane is never empty
        // while a parent row is shown.
        showProgressDialog(this);
        ReportRequest.queryDeptTypes(this, yzType, new IHttpRequestListener<DeptTypeRes>() {

            @Override
            public void onSuccess(DeptTypeRes arg0, List<DeptTypeRes> rspInfos, String requestCmd) {
                cancelProgressDialog();
                // Assigned even when the response is empty, so fatherList may be null until data
                // arrives.
                fatherList = rspInfos;
                // 请求到数据
                if (!InputValidator.isListEmpty(fatherList)) {
                    currentSelected = 0;
                    DeptTypeRes item = rspInfos.get(currentSelected);// 默认选中项
                    item.setSelected(true);
                    secondAdapter.setItems(item.getDepts());
                    firstAdapter.setItems(fatherList);
                }
            }

            @Override
            public void onFail(String errorCode, String errorInfo) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * 
     * TODO(列表设置adapter，点击事件)
     */
    private void initAdapter() {
        // 主项
        firstAdapter = new ListDataAdapter<DeptTypeRes>(position -> new DictionaryViewHolder<DeptTypeRes>());
        // Rows are built by a dictionary holder, which presumably draws the selected flag that the
        // click handler sets.
        firstLV.setAdapter(firstAdapter);
        firstLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks only the clicked parent selected, clears the rest and swaps the right pane
                // to its departments. currentSelected also drives the floating label and the
                // deptTypeId sent on department clicks.
                int len = fatherList.size();
                for (int i = 0; i < len; i++) {
                    DeptTypeRes item = fatherList.get(i);
                    if (position == i) {
                        currentSelected = position;
                        item.setSelected(true);
                        secondAdapter.setItems(item.getDepts());
                    } else {
                        item.setSelected(false);
                    }
                }
                // The pinned label named the previous parent; the next scroll pins the new one.
                selectedTV.setVisibility(View.GONE);
                firstAdapter.notifyDataSetChanged();
            }
        });
        firstLV.setOnScrollListener(onScrollListener);
        // 子项
        secondAdapter = new ListDataAdapter<DeptRes>(position -> new DeptViewHolder());
        secondLV.setAdapter(secondAdapter);
        secondLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The type check skips any row that is not a department.
                Object object = parent.getItemAtPosition(position);
                if (object instanceof DeptRes) {
                    DeptRes item = (DeptRes) object;
                    RequestParams2 params = new RequestParams2();
                    params.put(ReportEnums.YZType.class.getName(), yzType);
                    // deptTypeId comes from the parent chosen on the left, which is why
                    // currentSelected must track the clicked parent.
                    params.put("deptTypeId", fatherList.get(currentSelected).getDeptTypeNo());
                    params.put("deptId", item.getDeptNo());
                    params.put("deptName", item.getDeptName());
                    params.put("recordChildList", selectedList);
                    // Request code 3 is the one whose OK result also closes this screen.
                    openNewActivityForResult(ReportActionContants.ACTION_REPORT_SELECT_ITEM_CHECK.val(), 3, params);
                }
            }
        });
    }

    /**
     * TODO(初始化listener监听)
     */
    private void initListener() {
        this.addHintTV.setOnClickListener(clickListener);
        this.sureTV.setOnClickListener(clickListener);
    }

    /**
     * TODO(初始化视图)
     */
    private void initViewData() {
        // Any yzType other than the check value, including null, gets the inspect title.
        if (ReportEnums.YZType.CHECK.getValue().equals(yzType)) {
            setTitle(R.string.hs_select_check_title);
        } else {
            setTitle(R.string.hs_select_inspect_title);
        }
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_search);
        wellebexToolBar.setOnMenuItemClickListener(onMenuItemClickListener);
        setAddItemLabel();
    }
    
    /**
     * TODO(设置添加指标标签)
     */
    private void setAddItemLabel() {
        // The label shows the list size minus one, leaving out index 0, inside underline markup.
        // For example, a list of 4 shows 3. A null list would throw here, since initViewData runs
        // right after getBundleData.
        int labelRes = R.string.hs_report_add_check_num_label;
        if (ReportEnums.YZType.INSPECT.getValue().equals(yzType)) {
            labelRes = R.string.hs_report_add_inspect_num_label;
        }
        // This is called again after each result, so the count follows every returned list.
        this.addHintTV.setText(Html.fromHtml("<u>" + getString(labelRes, selectedList.size() - 1) + "</u>"));
    }

    @Override
    public void finish() {
        // Returns RESULT_OK with the current list, both for the confirm button and after an OK
        // result from the department screen.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("recordChildList", selectedList);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hs_report_activity_select_check;
    }

    @Override
    protected void initLayout() {
        // The toolbar is set before getBundleData, so it is in place even if the intent is
        // missing.
        setToolBar(wellebexToolBar);
        if (getBundleData()) {
            initViewData();
            initAdapter();
            initListener();
            // Called last, since the response callback writes to both adapters created by
            // initAdapter.
            getDataResHttp();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**
         * 如果是从添加界面返回的
         */
        if ((requestCode == 3 || requestCode == 5 || requestCode == 2) && resultCode == Activity.RESULT_OK && data != null) {
            // Results with other request codes, a cancelled result or a null intent are ignored
            // and leave the current list as it is.
            selectedList = data.getParcelableArrayListExtra("recordChildList");
            setAddItemLabel();
            if (requestCode == 3) {
                // A confirmed department choice closes this picker too and passes the updated list
                // one level further back.
                finish();
            }
        }
    }

}
