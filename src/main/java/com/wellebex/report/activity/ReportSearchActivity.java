/*
 * Lets the user search report items of one type by keyword and toggle them into or out of a
 * selection list that arrives in the launching intent and is handed back as the result. Pressing
 * Enter in the search box sends the trimmed text to the server. The response groups are flattened
 * into a department header row followed by that group's items. Each item is marked selected when
 * its HisItemType matches an entry in the list, and the adapter is refreshed. Tapping a row adds
 * it to the list or removes it, and finish returns the list with RESULT_OK.
 */
package com.wellebex.report.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.enums.ReportEnums;
import com.wellebex.bridge.request.ReportRequest;
import com.wellebex.bridge.response.report.ReportItemTypeRes;
import com.wellebex.bridge.response.report.ReportSearchListRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.report.R;
import com.wellebex.report.adapter.ReportItemListAdapter;
import com.wellebex.ui.edittext.CustomEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * TODO(检查搜索)
 * 
 */
public class ReportSearchActivity extends WellebexBaseActivity{
    
    //搜索
    @InjectView
    private CustomEditText searchCET; 
    //搜索无结果布局
    @InjectView
    private LinearLayout searchEmptyLL;
    //子项列表
    @InjectView
    private RecyclerView itemListRV;
    /**
     * Container of the search box; initLayout pads its top by the status bar height.
     */
    @InjectView
    private LinearLayout searchLL;
    /**
     * Its click calls finish, which also returns the selection to the caller.
     */
    @InjectView
    private TextView cancelTV;
    
    
    //adapter
    private ReportItemListAdapter mAdapter;
    //检验或检查
    private String yzType;
    
    //在检查列表添加过的
    private ArrayList<ReportItemTypeRes> selectedList;
    
    /**
     * Fills yzType and selectedList from the intent extras. A missing extra leaves the field null,
     * and later list code dereferences selectedList without a check.
     */
    private boolean getBundleData() {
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
     * Sets up a vertical list and its click handler. The handler edits selectedList first and then
     * flips the item's flag, so the flag always reflects the state before the tap.
     */
    private void initAdapter() {
        mAdapter = new ReportItemListAdapter(this);
        itemListRV.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        itemListRV.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(position -> {//选择或取消选择
                ReportItemTypeRes item = mAdapter.getItem(position);
                if(item.isSelected()){//选择过的,从集合中去除
                    // The scan starts at index 1, so the entry at index 0 is never matched or
                    // removed. The count label on the selection screen also skips it, showing size
                    // minus one. Only the first match is removed.
                    for(int i = 1;i < selectedList.size() ;i++){
                        ReportItemTypeRes find = selectedList.get(i);
                        if(find != null && find.getHisItemType() != null &&
                           find.getHisItemType().equals(item.getHisItemType())){
                            selectedList.remove(i);
                            break;
                        }
                    }
                }else{//未选择过，如果集合size小于20条就直接添加，显示到已选择列表中
                    // A new add is refused once the list holds 21 entries, that is 20 beyond index
                    // 0. For example, at size 21 the toast is shown, and the return skips the flag
                    // flip and refresh.
                    if(selectedList.size() == 21){
                        ToastHelper.show(R.string.hs_report_not_over_20_toast);
                        return;
                    }
                    selectedList.add(item);
                }
                // Runs after both branches, so a refused add leaves the row unselected.
                item.setSelected(!item.isSelected());      
                mAdapter.notifyDataSetChanged();
        });
    }
    
    /**
     * 
     * TODO(初始化listener监听)
     */
    private void initListener() {
        cancelTV.setOnClickListener(new SafeClickListener() {  
            @Override
            public void onSingleClick(View arg0) {
                finish();
            }
        });
    }
    

    /**
     * TODO(获取到子项信息，刷新列表)
     * @param childList 子项信息列表
     */
    private void refreshChildList(List<ReportItemTypeRes> childList) {
        // Recomputes every row's flag against selectedList before handing the rows to the adapter,
        // so earlier selections show up in fresh results. Header rows built in searchCheckResult
        // carry only a title, so they normally match nothing and stay unselected.
        for(int i = 0 ;i < childList.size() ;i++){
            ReportItemTypeRes child = childList.get(i);
            boolean isSelected = false;
            // Same index-1 start as in the click handler; there is no break, but any match gives
            // the same true result.
            for(int j = 1;j < selectedList.size() ;j++){
                ReportItemTypeRes find = selectedList.get(j);
                if(find != null && find.getHisItemType() != null &&
                   find.getHisItemType().equals(child.getHisItemType())){
                    isSelected = true;
                }
            }
            child.setSelected(isSelected);
        }
        mAdapter.refreshDataList(childList);
    }
   
    /**
     * TODO(根据搜索字符去搜索匹配项)
     * @param searchStr 搜索字符
     */
    private void searchCheckResult(String searchStr) {
        // The progress dialog is closed in both callbacks. A failure leaves the previous results
        // on screen.
        showProgressDialog(this);
        ReportRequest.searchReportItems(this, yzType, searchStr, new IHttpRequestListener<ReportSearchListRes>(){
                    @Override
                    public void onSuccess(ReportSearchListRes respone,
                                          List<ReportSearchListRes> rspInfos, String requestCmd) {
                        cancelProgressDialog();
                        // An empty or null response list shows the empty layout instead of the
                        // results list.
                        if(!InputValidator.isListEmpty(rspInfos)){//获取数据成功
                            List<ReportItemTypeRes> childs = new ArrayList<ReportItemTypeRes>();
                            for(ReportSearchListRes info : rspInfos){
                                // A bare item whose title carries the department name serves as
                                // the group's header row.
                                ReportItemTypeRes child = new ReportItemTypeRes();  
                                child.setItemTitle(info.getDeptName());//title字段代表科室
                                childs.add(child);
                                // Each group's items follow its header. Two groups give header,
                                // items, header, items.
                                childs.addAll(info.getItems());
                            }
                            if(!InputValidator.isListEmpty(childs)){//成功返回，且找到了数据
                                itemListRV.setVisibility(View.VISIBLE);           
                                searchEmptyLL.setVisibility(View.GONE);    
                                refreshChildList(childs);
                            }else{//成功返回，未找到数据
                                itemListRV.setVisibility(View.GONE);           
                                searchEmptyLL.setVisibility(View.VISIBLE); 
                            }
                        }else{//未找到数据
                            itemListRV.setVisibility(View.GONE);           
                            searchEmptyLL.setVisibility(View.VISIBLE); 
                        }
                    }
                    @Override
                    public void onFail(String errorCode, String errorInfo) {
                        // No message is shown and the list is left unchanged.
                        cancelProgressDialog();
                    }
                }
        );
    }
    

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down half of Enter starts a search, so one press sends one request, and
        // blank input sends none.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            String searchStr = searchCET.getText().toString().trim();
            if(!StringUtils.isEmpty(searchStr)){
                searchCheckResult(searchStr);
            }
        }
        // The event still goes to the default handling, so the Enter key also reaches the focused
        // view.
        return super.dispatchKeyEvent(event);
    } 
    
    @Override
    protected int getLayoutId() {
        return R.layout.hs_report_activity_search;
    }
    
    @Override
    public void finish() {
        // Always returns RESULT_OK with the possibly edited list under the same extra key it was
        // read from. The caller replaces its own list with it.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("recordChildList", selectedList);
        setResult(Activity.RESULT_OK,intent);
        super.finish();
    }
    
    @Override
    protected void initLayout() {
        /** 将搜索框顶部与状态栏分割开*/
        searchLL.setPadding(searchLL.getPaddingLeft(), getStatusBarHeight(),
                searchLL.getPaddingRight(), searchLL.getPaddingBottom());
        // Adapter and listener setup only happen when an intent is present.
        if (getBundleData()) {
            initAdapter();
            initListener();
        }
    }

}
