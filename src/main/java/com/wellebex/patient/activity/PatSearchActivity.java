/*
 * Searches stored patient entries by keyword and lists matches page by page. Each text change
 * stores the trimmed keyword and either hides the list, when the keyword is empty, or asks the
 * list to reload. The list then calls loadData through the PageLoader listener, which requests one
 * page from the server and feeds it into the paged model shared with the adapter. Tapping an entry
 * opens the patient detail screen. For entries whose patient flag is true it also makes an extra
 * server call, and a successful reply reloads the list.
 */
package com.wellebex.patient.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.PatientActionContants;
import com.wellebex.bridge.request.PatientRequest;
import com.wellebex.bridge.response.patient.PatStoredListRes;
import com.wellebex.bridge.response.patient.PatStoredRes;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.StringUtils;
import com.wellebex.json.RequestParams2;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.patient.R;
import com.wellebex.patient.viewholder.PatientMineViewHolder;
import com.wellebex.ui.edittext.CustomEditText;

import java.util.List;

/**
 * 就诊人查询列表
 */
public class PatSearchActivity extends WellebexBaseActivity implements PageLoader.DataLoadListener{

    @InjectView
    private LinearLayout searchLL;

    @InjectView
    private CustomEditText searchET;

    @InjectView
    private TextView cancelTV;



    /**
     * 页面列表显示
     */
    @InjectView
    private RefreshAndMoreListView patStoredLV;


    /**
     * Trimmed search text. loadData reads it on every page request, so each page uses the keyword
     * current at that moment.
     */
    private String searchKey;


    /**
     * Holds the pages loaded so far; created in initListAdapter and shared with the list view and
     * the adapter.
     */
    protected PageLoader<PatStoredRes> pageListDataModel;

    protected PagedListAdapter<PatStoredRes> mAdapter;

    /**
     * 列表项点击，进入就诊人详情
     */
    private SafeItemClickListener itemClickListener = new SafeItemClickListener() {
        @Override
        public void onSingleItemClick(AdapterView<?> parent, View view,int position, long id) {


            // The item is looked up through the parent, and anything that is not a PatStoredRes is
            // ignored.
            Object o = parent.getItemAtPosition(position);
            if(o != null && o instanceof PatStoredRes){
                final PatStoredRes item = (PatStoredRes)o;
                // getPatFlag returns a Boolean, so null is checked before unboxing. Only true
                // triggers the extra request, and the detail screen opens either way without
                // waiting for it.
                if(item.getPatFlag() != null && item.getPatFlag()){
                    PatientRequest.getRelationString(PatSearchActivity.this,item.getRelationId(), new IHttpRequestListener<String>() {
                        @Override
                        public void onSuccess(String requestRet, List<String> requestRetList, String responseString) {
                            // Arrives after the detail screen has been opened and reloads the
                            // whole result list.
                            patStoredLV.autoLoadData();//全部刷新一次
                        }

                        @Override
                        public void onFail(String s, String s1) {

                        }
                    });
                }

                // relationId, patId and hosId are handed to the detail action as its parameters.
                RequestParams2 params2 = new RequestParams2();
                params2.put("relationId",item.getRelationId());
                params2.put("patId",item.getPatId());
                params2.put("hosId",item.getHosId());

                openNewActivity(PatientActionContants.ACTION_PATIENT_DETAIL.val(),params2);
            }
        }
    };


    /**
     * 初始化列表
     */
    private void initListAdapter() {
        // The page size comes from an integer resource and is what loadData later receives as
        // pageSize.
        pageListDataModel = new PageLoader<PatStoredRes>(getResources().getInteger(R.integer.wellebex_patient_config_page_size));
        pageListDataModel.setListener(this);
        mAdapter = new PagedListAdapter<PatStoredRes>();

        mAdapter.setHolderCreator(new ViewHolderCreator<PatStoredRes>() {
            @Override
            public ViewHolder<PatStoredRes> createViewHolder(int position) {
                return new PatientMineViewHolder();
            }
        });

        // Adapter and loader share the same paged list, so changes made by setPageData appear once
        // notifyDataSetChanged is called.
        mAdapter.setPagedList(pageListDataModel.getPagedList());
        patStoredLV.setPagedListDataModel(pageListDataModel);
        patStoredLV.setAdapter(mAdapter);
        patStoredLV.setOnItemClickListener(itemClickListener);

        //不显示下拉刷新头部
        patStoredLV.setRefreshEnable(false);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.hs_patient_activity_search;
    }

    @Override
    protected void initLayout() {
        // Top padding equal to the status bar height keeps the search bar below it.
        searchLL.setPadding(0, getStatusBarHeight(), 0, 0);


        cancelTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View view) {
                PatSearchActivity.this.finish();
            }
        });

        //监听输入
        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming means input made only of spaces counts as empty and hides the list.
                searchKey = searchET.getText().toString().trim();

                if(StringUtils.isEmpty(searchKey)){
                    patStoredLV.setVisibility(View.INVISIBLE);
                }else{
                    //刷新列表数据
                    patStoredLV.autoLoadData();
                }
            }
        });


        // Sets up the loader and adapter that afterTextChanged and loadData depend on.
        initListAdapter();
    }

    @Override
    public void loadData(final int pageIndex, final int pageSize, final boolean isRefresh) {

        // The keyword may have been cleared after the load started. In that case the model is
        // reset to no data with total 0 and the loading state ends without a request.
        if(StringUtils.isEmpty(searchKey)){
            pageListDataModel.setPageData(null, 0, isRefresh);

            patStoredLV.setVisibility(View.INVISIBLE);
            mAdapter.notifyDataSetChanged();
            //结束列表加载动画 和 结束加载更多显示
            patStoredLV.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
            //不显示下拉刷新头部
            patStoredLV.setRefreshEnable(false);
            return;
        }

        // pageIndex and pageSize come from the PageLoader; note that this call takes pageSize
        // first, then pageIndex.
        PatientRequest.getStoredList(PatSearchActivity.this,pageSize,pageIndex, null,searchKey, new IHttpRequestListener<PatStoredListRes>() {
            @Override
            public void onSuccess(PatStoredListRes requestRet, List<PatStoredListRes> requestRetList, String responseString) {

                if (requestRet != null) {

                    // isRefresh and the server total go to the model, and loadMoreFinish then
                    // reads the result through isEmpty and isEnd.
                    pageListDataModel.setPageData(requestRet.getList(), requestRet.getTotal(), isRefresh);
                    mAdapter.setPagedList(pageListDataModel.getPagedList());

                } else {
                    // A null response is recorded as an empty page with total 0.
                    pageListDataModel.setPageData(null, 0, isRefresh);
                }


                mAdapter.notifyDataSetChanged();

                //结束列表加载动画 和 结束加载更多显示
                patStoredLV.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
                //不显示下拉刷新头部
                patStoredLV.setRefreshEnable(false);
                // The list becomes visible only after a successful response, including one with no
                // matches.
                patStoredLV.setVisibility(View.VISIBLE);

            }

            @Override
            public void onFail(String s, String s1) {
                // The model rolls back for the failed request, and the list's visibility is left
                // as it was.
                pageListDataModel.rollback();
                mAdapter.setPagedList(pageListDataModel.getPagedList());

                //结束列表加载动画 和 结束加载更多显示
                patStoredLV.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
                //不显示下拉刷新头部
                patStoredLV.setRefreshEnable(false);
            }

        });
    }

}
