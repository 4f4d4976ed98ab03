/*
 * Lists the doctor's online consultation orders page by page, and opens the chat screen for a
 * tapped order as an ended session. initListAdapter builds a PageLoader that reports to this
 * activity. It also builds an adapter over the same paged list and binds both to the refreshable
 * list view, and initViewData then starts loading. loadData requests one page; a reply stores the
 * page data and notifies the adapter, while a failure calls rollback. In both cases the list view
 * is told whether the data is empty or ended. The user-status registration is undone in onDestroy,
 * and a logout finishes the activity.
 */
package com.wellebex.doctor.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.enums.OnlineSessionEnums;
import com.wellebex.bridge.enums.UserEnums.ConsType;
import com.wellebex.bridge.request.OltOrderRequest;
import com.wellebex.bridge.response.olt.OltOrderListRes;
import com.wellebex.bridge.response.olt.OltOrderRes;
import com.wellebex.bridge.viewholder.DoctorOnlineClinicViewHolder;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.json.RequestParams2;
import com.wellebex.doctor.R;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

import java.util.List;

/**
 * 医生在线诊疗历史记录面板
 */
public class DoctorOnlineClinicHisActivity extends WellebexBaseActivity implements IUserStatusListener, PageLoader.DataLoadListener {

	@InjectView
	private Toolbar wellebexToolBar;

	@InjectView
	private RefreshAndMoreListView docRefreshListView;
	

	private PageLoader<OltOrderRes> pageListDataModel;
	private PagedListAdapter<OltOrderRes> mAdapter;
	/**
	 * Set once in initListAdapter from an integer resource, before the PageLoader is built with
	 * it.
	 */
	private int PAGE_SIZE;
	
	private SafeItemClickListener itemClickListener=new SafeItemClickListener() {
		
		@Override
		public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
			Object object= parent.getItemAtPosition(position);
			// Items that are not OltOrderRes, or that have a null regId, are ignored.
			if(object!=null && object instanceof OltOrderRes){
				OltOrderRes bean=(OltOrderRes) object;
				if(bean.getRegId() != null){
					RequestParams2 params=new RequestParams2();
					// regId becomes the consultation id as a string; the type is always Olt, and
					// the status is always Session_Over.
					params.put("consId", String.valueOf(bean.getRegId()));
					params.put("consType", ConsType.Olt.getCodeName());
					params.put("SessionStatus", OnlineSessionEnums.Session_Over.getCode());
					openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val(), params);
				}
			}
		}
	};
	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_doctor_online_clinic_his_list;
	}

	@Override
	protected void initLayout() {
	    setToolBar(wellebexToolBar);
		WellebexUserManager.getInstance().register(this);
        //初始化列表适配器
		initListAdapter();
		//初始化界面数据
		initViewData();
	}

	/**
	 * 初始化列表适配器
	 */
	private void initListAdapter() {
		PAGE_SIZE=getResources().getInteger(R.integer.wellebex_doctor_config_page_size);
		pageListDataModel=new PageLoader<OltOrderRes>(PAGE_SIZE);
		pageListDataModel.setListener(this);

		//绑定数据
		mAdapter=new PagedListAdapter<OltOrderRes>();
		mAdapter.setHolderCreator(new ViewHolderCreator<OltOrderRes>(){
			@Override
			public ViewHolder<OltOrderRes> createViewHolder(int position){
				return new DoctorOnlineClinicViewHolder(DoctorOnlineClinicHisActivity.this);
			}
		});
		// Adapter and loader share the same paged list, so setPageData changes show up after
		// notifyDataSetChanged.
		mAdapter.setPagedList(pageListDataModel.getPagedList());

		docRefreshListView.setPagedListDataModel(pageListDataModel);
		docRefreshListView.setAdapter(mAdapter);
		
		docRefreshListView.setOnItemClickListener(itemClickListener);
	}
	
	/**
	 * 初始化界面数据
	 */
	private void initViewData() {	
		// Starts the first load through the list view, which holds pageListDataModel.
		docRefreshListView.autoLoadData();
	}

	
	@Override
	protected void onDestroy() {
		WellebexUserManager.getInstance().unRegister(this);
		super.onDestroy();
	}
	
	@Override
	public void onUserLogout() {
		finish();
	}

	@Override
	public void onUserLogin() {
		
	}

	@Override
	public void loadData(final int page, int pageSize, final boolean refresh) {
		// Requests the given page and size with no extra filter; page and refresh are final so the
		// callbacks can use them.
		OltOrderRequest.searchOltOrders(this, page,pageSize, null, new IHttpRequestListener<OltOrderListRes>() {

			@Override
			public void onSuccess(OltOrderListRes bean, List<OltOrderListRes> beans, String response) {
				// A null reply or an empty list is stored as null data with a total of 0, together
				// with the same refresh flag.
				if(bean == null || InputValidator.isListEmpty(bean.getList())){
					pageListDataModel.setPageData(null, 0, refresh);
				}else{
					pageListDataModel.setPageData(bean.getList(), bean.getTotal(), refresh);
				}
				mAdapter.notifyDataSetChanged();
                //停止刷新、加载
				docRefreshListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
			}
			@Override
			public void onFail(String response,String error) {
				// On failure the loader is rolled back instead of given data, and the adapter is
				// not notified.
				pageListDataModel.rollback();
				//停止刷新、加载
				docRefreshListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
			}
		});
	}

	
}
