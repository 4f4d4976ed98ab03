/*
 * Shows the chosen check items, lets a tap remove one, and returns the edited list as the result.
 * The first element of recordChildList is never displayed: the adapter shows subList(1, size), so
 * row p is list index p + 1. finish always returns the list with RESULT_OK, whether or not
 * anything was removed.
 */
package com.wellebex.report.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.response.report.ReportItemTypeRes;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.ui.adapter.ListDataAdapter;
import com.wellebex.report.R;
import com.wellebex.report.viewholder.SelectedItemViewHolder;

import java.util.ArrayList;

/**
 * 已选检查项目列表Activity
 * 
 */
public class ReportItemSelectedActivity extends WellebexBaseActivity {

	@InjectView
	private Toolbar wellebexToolBar;
	// 已选列表
	@InjectView
	private ListView listLV;
	/**
	 * Shared by the adapter view and the result. The adapter holds subList views of it.
	 */
	private ArrayList<ReportItemTypeRes> itemList;
	private ListDataAdapter<ReportItemTypeRes> mAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.hs_report_activity_item_selected;
	}

	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		if (getBundleData()) {
			initAdapter();
		}
	}

	private boolean getBundleData() {
		Intent intent = getIntent();
		if (intent != null) {
			itemList = intent.getParcelableArrayListExtra("recordChildList");
			return true;
		}
		return false;
	}

	private void initAdapter() {
		mAdapter = new ListDataAdapter<>(viewType -> new SelectedItemViewHolder());
		listLV.setAdapter(mAdapter);
		listLV.setOnItemClickListener(new SafeItemClickListener() {

			@Override
			public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Adds 1 because row positions skip the hidden first element; tapping row 0
				// removes index 1.
				itemList.remove(position + 1);
				// A fresh subList is passed after each removal, because the list has changed size.
				mAdapter.setItems(itemList.subList(1, itemList.size()));
			}

		});
		mAdapter.setItems(itemList.subList(1, itemList.size()));
	}

	/**
	 * Every exit path, including back, returns the current list with RESULT_OK.
	 */
	@Override
	public void finish() {
		Intent data = new Intent();
		data.putParcelableArrayListExtra("recordChildList", itemList);
		setResult(Activity.RESULT_OK, data);
		super.finish();
	}
}
