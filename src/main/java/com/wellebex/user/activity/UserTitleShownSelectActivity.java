/*
 * Lets the user pick a doctor title level from a server-supplied list and returns the choice to
 * the caller. initLayout reads the currently selected code from the starting intent, then requests
 * the enum text for DOCTOR_MEDI_LEVEL. The response is parsed into a key/value map and turned into
 * UserTitleShownRes rows; a row is checked when its key matches the passed code. The rows are
 * sorted and bound to the list. Tapping a row returns its key and name as the extras
 * "titleShownCode" and "titleShownName" with RESULT_OK, and the activity finishes.
 */
package com.wellebex.user.activity;

import com.wellebex.bridge.enums.SystemEnums;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.enums.SystemEnums.EnumType;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.response.titleshown.UserTitleShownRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.ui.adapter.ListDataAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.user.R;
import com.wellebex.user.viewholder.TitleShownViewHolder;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class UserTitleShownSelectActivity extends WellebexBaseActivity {
	@InjectView
	private Toolbar wellebexToolBar;

	@InjectView
	private ListView titleShownListView;

	/**
	 * Stays null until the first valid entry is parsed; processTitleShownData uses that null to
	 * tell that there is nothing to show.
	 */
	private List<UserTitleShownRes> titleShownList = null;

	/**
	 * Code of the title already chosen, read from the intent. The local of the same name in
	 * processTitleShownData shadows it, so that method compares against it through this.
	 */
	private int titleShownCode;

	private ListDataAdapter<UserTitleShownRes> mAdapter;

	/**
	 * 列表点击事件
	 */
	private SafeItemClickListener itemClickListener = new SafeItemClickListener() {
		@Override
		public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The extras are built only from a UserTitleShownRes; a null item or an item of any
			// other type is ignored, and the screen stays open.
			if (parent.getItemAtPosition(position) == null) {
				return;
			}

			if (!(parent.getItemAtPosition(position) instanceof UserTitleShownRes)) {
				return;
			}

			UserTitleShownRes titleShownRes = (UserTitleShownRes) parent.getItemAtPosition(position);

			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putInt("titleShownCode", titleShownRes.getKey());
			bundle.putString("titleShownName", titleShownRes.getValue());
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
			finish();
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_user_title_shown_select_a1;
	}

	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		getBundleData();
		getTitleShownListHttp();
	}

	/**
	 * 获取传递过来的数据
	 */
	private void getBundleData() {
		Intent intent = this.getIntent();
		if (intent != null) {
			// -666 is the default when the extra is absent. Parsed keys equal to -666 are dropped
			// during parsing, so with that default no row is checked.
			titleShownCode = intent.getIntExtra("titleShownCode", -666);
		}
	}

	/**
	 * 获取医师职称列表
	 */
	private void getTitleShownListHttp() {
		showProgressDialog(this);
		AppSystemRequestManager.loadEnumText(this, SystemEnums.EnumType.DOCTOR_MEDI_LEVEL.getEnumType(), new IHttpRequestListener<String>() {

			@Override
			public void onSuccess(String result, List<String> list, String toastContent) {
				// The dialog is dismissed before parsing, so an empty or invalid response still
				// leaves the screen usable.
				cancelProgressDialog();
				processTitleShownData(result);
			}

			@Override
			public void onFail(String errcode, String errmsg) {
				cancelProgressDialog();
			}
		});
	}

	/**
	 * 初始化项目列表适配器
	 */
	private void initListAdapter() {
		mAdapter = new ListDataAdapter<UserTitleShownRes>();
		mAdapter.setHolderCreator(new ViewHolderCreator<UserTitleShownRes>() {

			@Override
			public ViewHolder<UserTitleShownRes> createViewHolder(int index) {
				// Every holder gets the same argument, the last index of the list: with 5 titles
				// each holder receives 4.
				return new TitleShownViewHolder(titleShownList.size() - 1);
			}
		});

		mAdapter.setItems(titleShownList);
		titleShownListView.setAdapter(mAdapter);
		titleShownListView.setOnItemClickListener(itemClickListener);
	}

	/**
	 * 处理医师职称数据
	 */
	private void processTitleShownData(String result) {
		Map<String, String> titleShownMap = CommonUtils.parseStringToMap(result);

		UserTitleShownRes titleShownRes = null;
		// Map iteration order is not relied on; the list is sorted after the loop.
		for (Map.Entry<String, String> entry : titleShownMap.entrySet()) {
			titleShownRes = new UserTitleShownRes();
			int titleShownCode = -666;
			try {
				titleShownCode = Integer.parseInt(entry.getKey());
			} catch (Exception e) {
				titleShownCode = -666;
			}

			if (titleShownCode == -666) {
				continue;
			}

			titleShownRes.setKey(titleShownCode);
			titleShownRes.setValue(entry.getValue());

			if (this.titleShownCode == titleShownCode) {
				titleShownRes.setIsChecked(true);
			} else {
				titleShownRes.setIsChecked(false);
			}

			if (titleShownList == null) {
				titleShownList = new LinkedList<UserTitleShownRes>();
			}

			titleShownList.add(titleShownRes);
		}

		// 没有有效的职称数据
		if (titleShownList == null) {
			return;
		}

		// Sorts by the natural ordering of UserTitleShownRes, so the display order does not depend
		// on how the map iterates.
		Collections.sort(titleShownList);
		initListAdapter();
	}
}
