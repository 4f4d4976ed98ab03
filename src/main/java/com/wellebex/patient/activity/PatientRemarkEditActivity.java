/*
 * Edits a remark for one relation: the starting text comes from the "editContent" extra and the
 * relation id from the "consId" extra. The toolbar save item is enabled only while the trimmed
 * text differs from that starting text. Saving calls PatientRequest.updateDocRemark; on success
 * the screen returns RESULT_OK with "remarkModify" and the saved text, then finishes. Leaving goes
 * through backConfirmEvent, which asks before dropping unsaved changes. The screen registers with
 * the user manager in initLayout, unregisters in onDestroy, and closes on logout.
 */
package com.wellebex.patient.activity;

import android.content.Intent;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.bridge.request.PatientRequest;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.patient.R;
import com.wellebex.ui.edittext.EditTextWatcher;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import java.util.List;

/**
 * 患者添加、编辑备注Activity
 **
 */
public class PatientRemarkEditActivity extends WellebexBaseActivity implements IUserStatusListener {
	@InjectView
	private EditText patCommonEdit;
	@InjectView
	private Toolbar wellebexToolBar;
	private ActionMenuItemView actionMenuItemView;
	private String bundleEditContent;
	private long relationId;

	/**
	 * Only the save item starts the update request; clicks on other items do nothing, and false
	 * tells the toolbar the click was not consumed.
	 */
	Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
		@Override
		public boolean onMenuItemClick(MenuItem menuItem) {
			if (menuItem.getItemId() == R.id.toolbarSaveBtn) {
				getDocRemarkHttp();
			}
			return false;
		}
	};

	private void getBundleData(){
		Intent intent = getIntent();
		if(intent!=null){
			bundleEditContent = intent.getStringExtra("editContent");
			// Falls back to -1 when the extra is absent, and that value is still passed to the
			// update request.
			relationId = intent.getLongExtra("consId", -1);
		}
	}

	/**
	 * 保存患者备注
	 */
	private void getDocRemarkHttp() {
		// Captured as final so the success callback returns exactly the trimmed text that was
		// sent, not whatever the field holds when the reply arrives.
		final String content = patCommonEdit.getEditableText().toString().trim();
		showProgressDialog(this);
		PatientRequest.updateDocRemark(this, relationId, content, new IHttpRequestListener<Boolean>() {
					@Override
					public void onSuccess(Boolean o, List<Boolean> list, String params) {
						cancelProgressDialog();
						Intent intent = new Intent();
						intent.putExtra("remarkModify", true);
						intent.putExtra("editContent", content);
						setResult(RESULT_OK, intent);
						finish();
					}

					@Override
					public void onFail(String errorCode, String errorMsg) {
						// On failure only the progress dialog closes; the screen and the typed
						// text stay so the user can press save again.
						cancelProgressDialog();
					}
				}
		);
	}

	private void initViewData(){
		wellebexToolBar.inflateMenu(R.menu.wellebex_menu_save);
		wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
		actionMenuItemView = (ActionMenuItemView) wellebexToolBar.findViewById(R.id.toolbarSaveBtn);
		actionMenuItemView.setEnabled(false);
		// The save item starts disabled in the dimmed colour; setSaveBtnState later switches
		// between this colour and the 87 colour.
		actionMenuItemView.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
		patCommonEdit.addTextChangedListener(new EditTextWatcher(patCommonEdit));
		// The watcher re-evaluates the save item after every edit, including the setText below.
		patCommonEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				setSaveBtnState();
			}
		});
		// The watcher is already registered, so this setText triggers setSaveBtnState. The text
		// equals the original, so save stays disabled.
		if(!TextUtils.isEmpty(bundleEditContent)) {
			patCommonEdit.setText(bundleEditContent);
		}
		patCommonEdit.requestFocus();
	}

	/**
	 * 刷新保存按钮状态
	 */
	private void setSaveBtnState(){
		// Save is enabled when a non-empty original differs from the trimmed text,
		// or when an empty original now has text. Example: original "Abc" and typed "Abc " leaves
		// it disabled, while clearing "Abc" to "" enables it.
		String content = patCommonEdit.getEditableText().toString().trim();
		if((!TextUtils.isEmpty(bundleEditContent) &&
				!bundleEditContent.equals(content)) ||
				(TextUtils.isEmpty(bundleEditContent) &&
						!TextUtils.isEmpty(content))) {
			actionMenuItemView.setEnabled(true);
			actionMenuItemView.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));
		} else{
			actionMenuItemView.setEnabled(false);
			actionMenuItemView.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
		}
	}


	@Override
	protected void backConfirmEvent() {
		String content = patCommonEdit.getEditableText().toString().trim();
		// Uses the same change test as setSaveBtnState. With changes, a dialog asks first: the
		// positive button finishes without saving and the negative one only closes the dialog.
		// With no changes, for example original "Abc" still "Abc", the screen finishes at once.
		if((!TextUtils.isEmpty(bundleEditContent) &&
			!bundleEditContent.equals(content)) ||
			(TextUtils.isEmpty(bundleEditContent) &&
			!TextUtils.isEmpty(content))) {
			MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
			builder.theme(Theme.LIGHT);
			builder.content(getString(R.string.wellebex_pat_remark_no_save_hint));
			builder.positiveText(getString(R.string.wellebex_common_sure_hint));
			builder.negativeText(getString(R.string.wellebex_common_cancel_hint));
			builder.positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive));
			builder.negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative));
			builder.callback(new MaterialDialog.ButtonCallback() {
				@Override
				public void onNegative(MaterialDialog dialog) {
					super.onNegative(dialog);
				}

				@Override
				public void onPositive(MaterialDialog dialog) {
					finish();
					super.onPositive(dialog);
				}
			});
			builder.show();
		}else{
			finish();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_patient_remark_edit;
	}

	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		setBackAwayMode(BackAwayContants.Confirm);
		WellebexUserManager.getInstance().register(this);
		// Must run before initViewData, which reads bundleEditContent to fill the field and to
		// judge the save state.
		getBundleData();
		initViewData();
	}

	@Override
	protected void onDestroy() {
		WellebexUserManager.getInstance().unRegister(this);
		super.onDestroy();
	}

	@Override
	public void onUserLogin() {

	}

	@Override
	public void onUserLogout() {
		// Logout closes the screen, and any unsaved text is dropped.
		this.finish();
	}
}
