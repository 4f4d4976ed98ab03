package com.wellebex.doctor.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.DoctorActionContants;
import com.wellebex.bridge.enums.CmtLevelEnums;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.response.doctor.DocCommentListRes;
import com.wellebex.bridge.response.doctor.DocCommentRes;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.doctor.R;
import com.wellebex.doctor.entity.DocCommentResBean;
import com.wellebex.doctor.viewholder.DoctorCommentViewHolder;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import java.util.List;

public class DoctorCommentListActivity extends WellebexBaseActivity implements IUserStatusListener, PageLoader.DataLoadListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private RefreshAndMoreListView docRefreshListView;
    private PagedListAdapter<DocCommentRes> mAdapter;
    private 	PageLoader<DocCommentRes> pageListDataModel;
    private int PAGE_SIZE;

    private SafeItemClickListener itemClickListener =new SafeItemClickListener() {
        @Override
        public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object itemData = parent.getItemAtPosition(position);
            if (itemData!=null&&itemData instanceof DocCommentRes) {
               DocCommentRes docCommentRes=(DocCommentRes) itemData;
                DocCommentResBean docCommentResBean=new DocCommentResBean();
                docCommentResBean.setCmtId(docCommentRes.getCmtId()==null?-1:docCommentRes.getCmtId());
                docCommentResBean.setStar(docCommentRes.getStar()==null?-1:docCommentRes.getStar());
                docCommentResBean.setCmtContent(docCommentRes.getCmtContent());
                docCommentResBean.setPatName(docCommentRes.getPatName());
                docCommentResBean.setCmtLevel(docCommentRes.getCmtLevel());
                docCommentResBean.setCmtLabelList(docCommentRes.getCmtLabelList());
                docCommentResBean.setCmtDate(docCommentRes.getCmtDate());
                RequestParams2 params2 = new RequestParams2();
                params2.put("docComment", docCommentResBean);
                openNewActivity(DoctorActionContants.ACTION_DOCTOR_COMMENT_DETAIL.val(), params2);
            }
        }
    };
    /**
     * 初始化数据
     */
    private void initListAdapter() {
        PAGE_SIZE = getResources().getInteger(R.integer.wellebex_doctor_config_page_size);

        /*创建pageListDataModel*/
        pageListDataModel = new PageLoader<>(PAGE_SIZE);
        pageListDataModel.setListener(this);
        mAdapter = new PagedListAdapter<>();
        mAdapter.setHolderCreator(new ViewHolderCreator<DocCommentRes>() {
            @Override
            public ViewHolder<DocCommentRes> createViewHolder(int position) {
                return new DoctorCommentViewHolder(DoctorCommentListActivity.this);
            }
        });

        //由dataModel的pageData返回到adapter中的pageData
        mAdapter.setPagedList(pageListDataModel.getPagedList());
        //将dataModel实例放入到docRefreshListView中
        docRefreshListView.setPagedListDataModel(pageListDataModel);
        docRefreshListView.setAdapter(mAdapter);
        docRefreshListView.setOnItemClickListener(itemClickListener);
    }

    private void initViewData(){
        docRefreshListView.autoLoadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_doctor_comment_list;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        initListAdapter();
        initViewData();
    }
    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void loadData(int pageIndex, int pageSize, final boolean isRefresh) {
        DoctorRequestManager.getDocCommentList(DoctorCommentListActivity.this,null,null,null,CmtLevelEnums.POSITIVE.getName(),pageIndex,pageSize, new IHttpRequestListener<DocCommentListRes>() {

            @Override
            public void onSuccess(DocCommentListRes bean, List<DocCommentListRes> beans, String msg) {
                if(bean == null || InputValidator.isListEmpty(bean.getList())){
                    //数据为空的处理
                    pageListDataModel.setPageData(null, 0, isRefresh);
                }else{
                    pageListDataModel.setPageData(bean.getList(), bean.getTotal(), isRefresh);
                }
                mAdapter.notifyDataSetChanged();
                docRefreshListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
            }
            @Override
            public void onFail(String errorCode, String msg) {
                pageListDataModel.rollback();
                docRefreshListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
            }
        });
    }
    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        finish();
    }

}
