/*
 * Lists navigation entries from loadNaviConfig, sorted by service type, in a pull-to-refresh list,
 * and opens a target screen when one is tapped. PageLoader calls loadData, and each call fetches
 * the whole list and sets it as a single page. onResume triggers autoLoadData, so the list reloads
 * each time the screen comes back. One app code opens the article module with the entry's link.
 * Other entries go through NaviActionResolver to an action and a consultation type, and open
 * either that action or the intro screen. The screen registers for user status in initLayout,
 * unregisters in onDestroy, and finishes on logout.
 */
package com.wellebex.user.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.ArticleActionContants;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.response.doctor.DocConsBizRes;
import com.wellebex.bridge.response.system.NaviConfigRes;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.user.R;
import com.wellebex.user.navi.NaviActionResolver;
import com.wellebex.user.viewholder.MyServiceViewHolder;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class MyServiceActivity extends WellebexBaseActivity implements IUserStatusListener, PageLoader.DataLoadListener {

	@InjectView
	private Toolbar wellebexToolBar;                                           //标题
	@InjectView
	private RefreshAndMoreListView myServiceListView;                         //我的服务列表
	private PagedListAdapter<NaviConfigRes> mAdapter;                         //列表适配器
	private PageLoader<NaviConfigRes> pageListDataModel;                      //分页加载数据模型

	private String activityTitle;                                                         //页面标题

	@Override
	public void onUserLogin() {

	}

	@Override
	public void onUserLogout() {
		finish();
	}

	/**
	 * 点击Item跳转
	 */
	private void doNaviOnClick(NaviConfigRes naviConfigRes) {

		// The resolver returns a map whose "a" key holds the action and "c" key the consultation
		// type; a null map means there is nothing to open, and the tap is ignored.
		Map<String, String> actionMap = NaviActionResolver.resolveAction(this, naviConfigRes.getAppCode());

		if (actionMap == null) {
			return;
		}
		String action = actionMap.get("a");
		String consType = actionMap.get("c");

		// Both targets get the same parameters: consType, the entry title as adviceName, a
		// DocConsBizRes carrying consType, and the active flag.
		RequestParams2 rps = new RequestParams2();
		rps.put("consType", consType);
		DocConsBizRes res = new DocConsBizRes();
		res.setConsType(consType);
		rps.put("adviceName", naviConfigRes.getTitle());
		rps.put("consRes", res);
		rps.put("fastPreActive", naviConfigRes.getActive());
		//先开通业务在跳转
		if (naviConfigRes.getActive() != null && naviConfigRes.getActive() == 1 || naviConfigRes.getAppCode().equals("3-141-1")) {
			openNewActivity(action, rps);
		} else {
			//跳转业务介绍
			openNewActivity(UserActionContants.ACTION_USER_ADVICE_INTRO.val(), rps);
		}
	}

	/**
	 * 初始化listview列表
	 */
	private void initListAdapter() {
		// The page size comes from resources, and the adapter and the list view share the loader's
		// paged list.
		int pageSize = getResources().getInteger(R.integer.wellebex_app_list_page_size);
		pageListDataModel = new PageLoader<>(pageSize);
		pageListDataModel.setListener(this);
		mAdapter = new PagedListAdapter<>();
		mAdapter.setHolderCreator(new ViewHolderCreator<NaviConfigRes>() {
			@Override
			public ViewHolder<NaviConfigRes> createViewHolder(int position) {
				return new MyServiceViewHolder(MyServiceActivity.this);
			}
		});
		//设置分页数据模型
		mAdapter.setPagedList(pageListDataModel.getPagedList());
		//给列表设置分页数据模型
		myServiceListView.setPagedListDataModel(pageListDataModel);
		myServiceListView.setAdapter(mAdapter);
		myServiceListView.setOnItemClickListener(new SafeItemClickListener() {
			@Override
			public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
				Object item = parent.getItemAtPosition(position);
				// instanceof is also false for null, so only real entries are handled.
				if (item != null && item instanceof NaviConfigRes) {
					NaviConfigRes naviConfigRes = (NaviConfigRes) item;
					if ("5-0-8".equals(naviConfigRes.getAppCode())) {
						RequestParams2 rps = new RequestParams2();
						rps.put("articleUrl", naviConfigRes.getLink());
						openNewActivity(ArticleActionContants.ACTION_ARTICLE_MODULE.val(), rps);
					} else {
						doNaviOnClick(naviConfigRes);
					}
				}
			}
		});
	}

	/**
	 * 初始化界面数据
	 */
	private void initViewData() {
		//我的服务
		setTitle(R.string.wellebex_user_menu_my_service_hint);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_my_service;
	}

	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		WellebexUserManager.getInstance().register(this);
		//初始化界面数据
		initViewData();
		//初始化listview列表
		initListAdapter();
	}

	@Override
	public void loadData(int pageNumber, int pageSize, final boolean isRefresh) {
		// pageNumber and pageSize are not used; every load, refresh or more, fetches the full
		// configuration.
		AppSystemRequestManager.loadNaviConfig(this, new IHttpRequestListener<NaviConfigRes>() {
			@Override
			public void onSuccess(NaviConfigRes result, List<NaviConfigRes> list, String errMsg) {

				if (!InputValidator.isListEmpty(list)) {
					//按照servicetype排序
					Collections.sort(list, new Comparator<NaviConfigRes>() {
						@Override
						public int compare(NaviConfigRes lhs, NaviConfigRes rhs) {
							// When both types are set, entries sort in ascending order by type;
							// otherwise entries without a type go last. For example, lhs=2 and
							// rhs=null gives 0-1=-1, so 2 comes first, and two nulls give 0.
							if (lhs.getServiceType() != null && rhs.getServiceType() != null) {
								return lhs.getServiceType() - rhs.getServiceType();
							}
							return (lhs.getServiceType() == null ? 1 : 0) - (rhs.getServiceType() == null ? 1 : 0);
						}
					});
					// The whole sorted list is given to the loader as one page, with its own size
					// as the count.
					pageListDataModel.setPageData(list, list.size(), isRefresh);
				} else {
					// An empty or missing list is recorded as an empty page, so the list view can
					// show its empty state.
					pageListDataModel.setPageData(null, 0, isRefresh);
				}
				mAdapter.notifyDataSetChanged();
				mAdapter.setPagedList(pageListDataModel.getPagedList());
				// The list footer is told, from the loader's state, whether the list is empty and
				// whether the end has been reached.
				myServiceListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
			}

			@Override
			public void onFail(String errorNo, String errorInfo) {
				// Rolls back the page state of the failed load before the adapter and footer are
				// refreshed.
				pageListDataModel.rollback();
				mAdapter.setPagedList(pageListDataModel.getPagedList());
				myServiceListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
			}
		});
	}

	/** The entry shown at that row of the list. */
	public NaviConfigRes getServiceItem(int position) {
		return mAdapter.getItem(position);
	}

	@Override
	protected void onDestroy() {
		WellebexUserManager.getInstance().unRegister(this);
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads the list on every resume, so changes made on other screens show up when the user
		// returns.
		myServiceListView.autoLoadData();
	}
}
