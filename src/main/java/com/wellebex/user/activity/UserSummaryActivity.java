/*
 * Edits the user's personal summary (the resume text) and saves it. The field is filled from the
 * resume cached in DocInfoManager. The toolbar save item is enabled only when the trimmed text is
 * non-empty and differs from that cached value. Saving sends the trimmed text through
 * DoctorRequestManager; on success the cache is updated and the screen closes. The activity
 * registers as a user-status listener in initLayout and unregisters in onDestroy, and a logout
 * closes it.
 */
package com.wellebex.user.activity;

import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.edittext.EditTextWatcher;
import com.wellebex.user.R;

import java.util.List;

/**
 * 个人简介编辑
 */
public class UserSummaryActivity extends WellebexBaseActivity implements IUserStatusListener {
	@InjectView
	private Toolbar wellebexToolBar;

	@InjectView
	private EditText userCeSummary;

	/**
	 * View of the toolbar save item, found after the menu is inflated; its enabled state and text
	 * colour mark whether there is anything to save.
	 */
	private ActionMenuItemView actionMenuItemView;

	/**
	 * toolbar点击事件
	 */
	Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			if (item.getItemId() == R.id.toolbarSaveBtn) {
				// The save item is normally disabled for empty text, but the handler still checks:
				// whitespace-only input trims to "" and shows a hint instead of sending.
				if (StringUtils.isEmpty(userCeSummary.getText().toString().trim())) {
					ToastHelper.show(UserSummaryActivity.this, R.string.wellebex_user_summary_empty_hint);
				} else {
					saveDocSummaryHttp();
				}
			}
			// Returns false for every item, so the click is never reported as consumed.
			return false;
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_user_summary_a1;
	}

	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		WellebexUserManager.getInstance().register(this);
		initViewData();
	}

	/**
	 * 初始化View数据
	 */
	private void initViewData() {
		wellebexToolBar.inflateMenu(R.menu.wellebex_menu_save);
		wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);

		// This lookup relies on the menu inflated at the top of this method; doing it earlier
		// would find no save item to cast.
		actionMenuItemView = (ActionMenuItemView) wellebexToolBar.findViewById(R.id.toolbarSaveBtn);
		actionMenuItemView.setEnabled(false);
		actionMenuItemView.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));

		// The stored text is set before the change listener below is added, so the initial fill
		// does not enable saving.
		userCeSummary.setText(DocInfoManager.getInstance().getResume());
		userCeSummary.addTextChangedListener(new EditTextWatcher(userCeSummary));

		// 输入变化监听器
		userCeSummary.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence text, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				String value = editable.toString().trim();
				boolean isEmpty = TextUtils.isEmpty(value);
				// Comparing with the stored resume keeps save disabled until the
				// text really changes.
				if (isEmpty || value.equals(DocInfoManager.getInstance().getResume())) {
					actionMenuItemView.setEnabled(false);
					actionMenuItemView.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
				} else {
					actionMenuItemView.setEnabled(true);
					actionMenuItemView.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));
				}
			}
		});
	}

	/**
	 * 保存个人简介
	 */
	private void saveDocSummaryHttp() {
		this.showProgressDialog(this);
		DoctorRequestManager.updateDocResume(this, userCeSummary.getText().toString().trim(), new IHttpRequestListener<Boolean>() {

			@Override
			public void onSuccess(Boolean result, List<Boolean> list, String toastContent) {
				// Updating the cache means a later comparison against the stored resume sees the
				// saved text.
				DocInfoManager.getInstance().setResume(userCeSummary.getText().toString().trim());
				cancelProgressDialog();
				finish();
			}

			@Override
			public void onFail(String errcode, String errmsg) {
				// On failure only the dialog closes; the screen stays open with the typed text
				// intact.
				cancelProgressDialog();
			}
		});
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
}
