package com.wellebex.referral.activity;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.db.entity.MessageResDB;
import com.wellebex.bridge.event.ClassTypeEvent;
import com.wellebex.bridge.request.ReferralRequest;
import com.wellebex.bridge.response.groupconsultation.GroupConsulListRes;
import com.wellebex.bridge.response.groupconsultation.GroupConsultDetailRes;
import com.wellebex.bridge.utils.MessageDao;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.core.util.InputValidator;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.referral.R;
import com.wellebex.referral.viewholder.GroupConsultOutViewHolder;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 *    类的说明：多学科转出列表
 */
public class GroupConsultOutListActivity extends WellebexBaseActivity implements IUserStatusListener, PageLoader.DataLoadListener {

	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private RefreshAndMoreListView groupConsultOutListView;
	private int PAGE_SIZE;
	private View emptyView;
	private PagedListAdapter<GroupConsultDetailRes> mAdapter;
	private PageLoader<GroupConsultDetailRes> pagedListDataModel;
	private List<MessageResDB> msgList;

	@Override
	 protected int getLayoutId() {
		return R.layout.wellebex_activity_group_consult_out_list;
	 }

	 @Override
	 protected void initLayout() {
		setToolBar(wellebexToolBar);
		WellebexUserManager.getInstance().register(this);
		// The menu item opens the doctor list for a new consultation and closes this list.
		wellebexToolBar.inflateMenu(R.menu.wellebex_menu_consult_launch);
		wellebexToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
	 
			 @Override
			 public boolean onMenuItemClick(MenuItem item) {
			// 跳转到"咨询"列表
			 openNewActivity(ReferralActionContants.ACTION_REFERRAL_CONSULTATION_DOC_LIST.val());
			 finish();
			 return false;
			 }
	 		});
		
		initAdapter();
	 }
	 
	 @Override
	 public void loadData(int pageNo, int pageSize, final boolean isFirst) {
		 // Unread messages are queried again on each page load, and the click handler matches
		 // against this cached list.
		 msgList = MessageDao.queryUnreadConsDynamicMessages();
		 
		 ReferralRequest.fetchGroupConsulList(this, pageSize, pageNo, new IHttpRequestListener<GroupConsulListRes>() {
	 
			 @Override
			 public void onSuccess(GroupConsulListRes result,List<GroupConsulListRes> resultList, String message) {
				 // A null result and an empty list are handled alike: the page is set with no rows
				 // and a total of 0, and the empty view is shown.
				 if (result != null && !InputValidator.isListEmpty(result.getList())) {
					 List<GroupConsultDetailRes> list = result.getList();
					 for(GroupConsultDetailRes detailRes : list){
						 Long ctId = detailRes.getCtId();
						 // Per row, the flag becomes 1 on the first unread message carrying the
						 // same ctId, otherwise 0. A message whose content fails to parse, or a
						 // row with a null ctId, is swallowed by the catch, so if every message
						 // fails the row keeps its previous flag.
						 if(InputValidator.isListEmpty(msgList)){
							 detailRes.setUnreadFlag(0);
						 }else{
							 for(MessageResDB msg : msgList){
								 try {
									 RequestParams2 params2 = new RequestParams2(msg.getContent());
									 if (ctId.equals(params2.getLong("ctId"))) {
										 detailRes.setUnreadFlag(1);
										 break;
									 } else {
										 detailRes.setUnreadFlag(0);
									 }
								 } catch (Exception e) {
								 }
							 }
						 }
					 }
					 
					 // The list passed here is the same one returned by result.getList(), now
					 // carrying the updated flags.
					 pagedListDataModel.setPageData(list, result.getTotal().intValue(), isFirst);
				 } else {
					 emptyView.setVisibility(View.VISIBLE);
					 pagedListDataModel.setPageData(null, 0, isFirst);
				 }
				 mAdapter.notifyDataSetChanged();
				 groupConsultOutListView.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
			}
	 
			@Override
			public void onFail(String code, String message) {
				// Unlike the incoming list, a failure here does not show the empty view; only the
				// loader is rolled back.
				pagedListDataModel.rollback();
				groupConsultOutListView.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
			}
		 });
	}
	   
	 private void initAdapter() {
		 PAGE_SIZE = getResources().getInteger(R.integer.wellebex_referral_list_page_size);
		 pagedListDataModel = new PageLoader<GroupConsultDetailRes>(PAGE_SIZE);
		 pagedListDataModel.setListener(this);
		 mAdapter = new PagedListAdapter<GroupConsultDetailRes>();
		 mAdapter.setHolderCreator(new ViewHolderCreator<GroupConsultDetailRes>() {
			@Override
			public ViewHolder<GroupConsultDetailRes> createViewHolder(int position) {
				return new GroupConsultOutViewHolder();
			}
	 	});

		  mAdapter.setPagedList(pagedListDataModel.getPagedList());
		  groupConsultOutListView.setPagedListDataModel(pagedListDataModel);
		  groupConsultOutListView.setAdapter(mAdapter);
		  // The empty view carries its own button to start a consultation, so it is wired before
		  // being attached to the list.
		  emptyView = LayoutInflater.from(this).inflate(R.layout.wellebex_include_group_consult_out_empty, null);
		  View groupConsultOutButton = emptyView.findViewById(R.id.groupConsultOutButton);
		  groupConsultOutButton.setOnClickListener(new View.OnClickListener() {
	 
			  @Override
			  public void onClick(View v) {
				  // 跳转到"发起会诊"确认 医生选择 页面
				  openNewActivity(ReferralActionContants.ACTION_REFERRAL_CONSULTATION_DOC_LIST.val());
				  // The list is closed after opening the doctor list, so back does not return to
				  // the empty page.
				  finish();
			  }
		  });
		 
		  // Hidden at start; made visible only when a load returns no rows.
		  emptyView.setVisibility(View.GONE);
		  groupConsultOutListView.setEmptyView(emptyView, null);
		  groupConsultOutListView.setOnItemClickListener(itemClickListener);
		  groupConsultOutListView.autoLoadData();
	}
	 
	 AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
			Object item = parent.getItemAtPosition(position);
			if (item instanceof GroupConsultDetailRes) {
				GroupConsultDetailRes detailRes = (GroupConsultDetailRes) item;
				Long ctId = detailRes.getCtId();
				// Every unread message for this ctId is marked read, both in the database and in
				// the cached list; the flag reset, the redraw and the event happen once per match.
				for (MessageResDB msg : msgList) {
					try {
						RequestParams2 params2 = new RequestParams2(msg.getContent());
						Long ctIdMsg = params2.getLong("ctId");
						if (ctId.equals(ctIdMsg)) {
							MessageDao.markReadByMessageId(msg.getMessageId());
							msg.setIsRead(1);
							detailRes.setUnreadFlag(0);
							mAdapter.notifyDataSetChanged();
							EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.CONS_DYNAMIC));
						}
					} catch (Exception e) {
					}
				}
	 
				// The outgoing detail page receives only ctId.
				RequestParams2 params = new RequestParams2();
				params.put("ctId", detailRes.getCtId());
				openNewActivity(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_OUT_DETAIL.val(), params);
			}
		}
	};
	 
	@Override
	protected void onDestroy() {
		WellebexUserManager.getInstance().unRegister(this);
		super.onDestroy();
	}
	//如果在此页面退出登录，需关闭次页面
	@Override
	public void onUserLogin() {
		
	} 
	@Override
	public void onUserLogout() {
		// Logging out closes this page; login needs no action.
		finish();
	}
}
