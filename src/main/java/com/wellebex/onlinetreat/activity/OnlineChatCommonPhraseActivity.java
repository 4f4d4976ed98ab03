/*
 * Lists the user's saved common phrases page by page and hands one back to the caller: tapping a
 * row puts its chat value into the result intent and closes the screen. Pages are fetched through
 * CommonPhraseRequest by the DataLoadListener, which feeds each response into the PageLoader. The
 * adapter reads the loader's paged list, and the list view is told when each load finishes. The
 * toolbar edit item opens the editing screen with request code 1, and a RESULT_OK return from it
 * triggers a fresh load so edits show up.
 */
package com.wellebex.onlinetreat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.request.CommonPhraseRequest;
import com.wellebex.bridge.response.commonphrase.CommonPhrasePageListRes;
import com.wellebex.bridge.response.commonphrase.CommonPhraseRes;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.viewholder.OnlineChatCommonListViewHolder;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用语列表界面
 */
public class OnlineChatCommonPhraseActivity extends WellebexBaseActivity {
	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private TextView sendBtn;
	@InjectView
	private RefreshAndMoreListView commonPhraseLv;

	/**
	 * Holds the loaded phrases; the adapter and the list view both read from this one loader, so
	 * it is built before either is wired up.
	 */
	private PageLoader<CommonPhraseRes> pagedListDataModel;

	private ArrayList<String> selectCommonPhraseList = new ArrayList<String>();


	private PagedListAdapter<CommonPhraseRes> mAdapter;

	Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			if (item.getItemId() == R.id.toolbarEditBtn) {
				// Request code 1 must match the check in onActivityResult, or the list will not
				// reload after editing.
				openNewActivityForResult(OnlinetreatActionContants.ACTION_ONLINETREAT_COMMWORDS_EDIT.val(), 1);
			}
			return false;
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_onlinetrat_common_phrase_a1;
	}

	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		initCustomView();
	}

	/**
	 * 初始化视图
	 */
	private void initCustomView() {
		wellebexToolBar.inflateMenu(R.menu.wellebex_onlinetreat_menu_edit);
		wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);

		this.pagedListDataModel = new PageLoader<CommonPhraseRes>(10000);
		this.pagedListDataModel.setListener(pagedListDataHandler);

		mAdapter = new PagedListAdapter<CommonPhraseRes>();
		mAdapter.setHolderCreator(new ViewHolderCreator<CommonPhraseRes>() {
			@Override
			public ViewHolder<CommonPhraseRes> createViewHolder(int type) {
				return new OnlineChatCommonListViewHolder(OnlineChatCommonPhraseActivity.this);
			}
		});
		// The adapter is handed the loader's paged list, and every load path below calls
		// notifyDataSetChanged right after setPageData so the rows refresh.
		mAdapter.setPagedList(this.pagedListDataModel.getPagedList());

		commonPhraseLv.setPagedListDataModel(pagedListDataModel);
		commonPhraseLv.setAdapter(mAdapter);
		//加载数据
		commonPhraseLv.autoLoadData();

		commonPhraseLv.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// The row's item is cast back to CommonPhraseRes and only its chat value goes back
				// to the caller, together with RESULT_OK.
				CommonPhraseRes commonPhraseRes=(CommonPhraseRes)adapterView.getItemAtPosition(position);
				String chatValue=commonPhraseRes.getChatValue();
				Intent intent=new Intent();
				Bundle bundle=new Bundle();
				bundle.putString("commonPhraseList",chatValue);
				intent.putExtras(bundle);
				// The "commonPhraseList" extra holds the single tapped phrase string.
				setResult(RESULT_OK,intent);
				finish();
			}
		});
	}

	/*
	* 翻页加载线上数据
	* */
	PageLoader.DataLoadListener pagedListDataHandler = new PageLoader.DataLoadListener() {
		@Override
		public void loadData(int pageSize, int pageNum, final boolean forRefresh) {
			// pageNum and pageSize come from the PageLoader, and forRefresh is passed unchanged
			// into setPageData in every branch.
			CommonPhraseRequest.getCommonPhrases(OnlineChatCommonPhraseActivity.this, Integer.valueOf(pageNum), Integer.valueOf(pageSize), new IHttpRequestListener<CommonPhrasePageListRes>() {
				@Override
				public void onSuccess(CommonPhrasePageListRes res, List<CommonPhrasePageListRes> list, String s) {

					// A null response, a null total or an empty list are all treated as an empty
					// result: the loader gets null data with total 0, the same as the failure path
					// but without the toast. loadMoreFinish then reads isEmpty and isEnd from the
					// loader after that update.
					if ((res != null) && (res.getTotal() != null) && (!InputValidator.isListEmpty(res.getList()))) {
						pagedListDataModel.setPageData(res.getList(), res.getTotal().intValue(), forRefresh);
						mAdapter.notifyDataSetChanged();
						commonPhraseLv.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
					} else {
						pagedListDataModel.setPageData(null, 0, forRefresh);
						mAdapter.notifyDataSetChanged();
						commonPhraseLv.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
					}
				}

				@Override
				public void onFail(String kind, String message) {
					// After showing the server message, the page is cleared exactly as for an
					// empty response, so the list's loading state still ends.
					ToastHelper.show(OnlineChatCommonPhraseActivity.this, message);
					pagedListDataModel.setPageData(null, 0, forRefresh);
					mAdapter.notifyDataSetChanged();
					commonPhraseLv.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
				}
			});
		}
	};



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 从编辑界面返回
		if(requestCode == 1 && resultCode == RESULT_OK) {
			// Reloads only when the edit screen reports a change; any other result leaves the
			// current rows as they are.
			commonPhraseLv.autoLoadData();
		}
	}

}
