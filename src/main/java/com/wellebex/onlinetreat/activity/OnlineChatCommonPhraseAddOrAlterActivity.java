/*
 * Lets the user write a new common phrase or change an existing one, then sends it to the server
 * and returns RESULT_OK to the caller. The starting text, id, sequence and add/edit flag are read
 * from the launching intent in getBundleDate, which initLayout runs before building the view. A
 * text watcher keeps a countdown against the 1000-character limit and enables the toolbar save
 * item only when the text can be saved. The toolbar item and the submit area both call
 * addOrUpdateCommonPhrase unless the text is unchanged. Back presses go through backConfirmEvent,
 * which asks before discarding edits.
 */
package com.wellebex.onlinetreat.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.request.CommonPhraseRequest;
import com.wellebex.bridge.response.commonphrase.CommonPhrasePageListRes;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.onlinetreat.R;
import com.wellebex.ui.edittext.EditTextWatcher;
import com.wellebex.ui.materialdialogs.GravityEnum;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import java.util.List;

/**
 * 常用语添加或修改界面
 */
public class OnlineChatCommonPhraseAddOrAlterActivity extends WellebexBaseActivity {

	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private EditText CommonPhraseEt;
	@InjectView
	private TextView hintTxt;
	@InjectView
	private LinearLayout submitLL;

	/**
	 * Text the screen opened with; null or empty means a new phrase. It picks the title and
	 * decides whether saving is needed.
	 */
	private String beforeCommonPhrase;
	/**
	 * Both id and sequence default to -666 when the extra is absent; that value is turned into
	 * null before the update request.
	 */
	private Long commonPhraseId;
	private Integer commonPhraseSeq;

	/**
	 * Read from the "isAdded" extra, defaulting to true; selects which request
	 * addOrUpdateCommonPhrase sends.
	 */
	private boolean isAdd;
	private ActionMenuItemView saveMenu;
	/**
	 * Built on the first back confirmation and reused afterwards; onDestroy dismisses it.
	 */
	private MaterialDialog saveRemindDialog;

	Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			if (item.getItemId() == R.id.toolbarSaveBtn) {
				String val=CommonPhraseEt.getText().toString();
				// The raw, untrimmed text is compared, so adding only a trailing space still
				// counts as a change and is sent.
				if(val.equals(beforeCommonPhrase))
					finish();
				else addOrUpdateCommonPhrase(val);
			}
			return false;
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_onlinetrat_common_phrase_add_a1;
	}

	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		if (getBundleDate()) {
			initCustomView();
		}
	}

	/**
	 * 从Intent获取数据
	 * @return 是否获取到Intent
	 */
	private boolean getBundleDate() {
		Intent intent=getIntent();
		if(intent!=null)
		{
			beforeCommonPhrase=intent.getStringExtra("commonPhrase");
			commonPhraseId=intent.getLongExtra("commonPhraseId",-666);
			commonPhraseSeq=intent.getIntExtra("commonPhraseSeq",-666);
			isAdd=intent.getBooleanExtra("isAdded",true);
			return true;
		}
		return false;
	}

	/**
	 * 初始化视图
	 */
	private void initCustomView() {
		//开启返回键提示功能
		this.setBackAwayMode(BackAwayContants.Confirm);
		wellebexToolBar.inflateMenu(R.menu.wellebex_onlinetreat_menu_save);
		wellebexToolBar.setOnMenuItemClickListener(onMenuItemClickListener);
		// The save item is hidden here; setSaveMenu later changes only its enabled state and
		// color, never its visibility.
		saveMenu=(ActionMenuItemView)wellebexToolBar.findViewById(R.id.toolbarSaveBtn);
		saveMenu.setVisibility(View.GONE);
		if(StringUtils.isEmpty(beforeCommonPhrase))
		{
			setSaveMenu(false);
			setTitle(R.string.wellebex_onlinetreat_title_add);
		}
		else {
			setSaveMenu(false);
			setTitle(R.string.wellebex_onlinetreat_title_edit);
			CommonPhraseEt.setText(beforeCommonPhrase);
		}
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Height follows screen width at a 450:750 ratio, e.g. a 1080 px wide screen gives
		// 1080*450/750 = 648 px.
		int largeHeight=displayMetrics.widthPixels*450/750;
		CommonPhraseEt.setHeight(largeHeight);
		CommonPhraseEt.addTextChangedListener(new EditTextWatcher(CommonPhraseEt));
		CommonPhraseEt.addTextChangedListener(textWatcher);
		// Runs the same unchanged-text check as the toolbar item, but its clicks do not depend on
		// the enabled state set by setSaveMenu.
		submitLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String val=CommonPhraseEt.getText().toString();
				if(val.equals(beforeCommonPhrase))
					finish();
				else addOrUpdateCommonPhrase(val);
			}
		});

		// Shows how many of the 1000 characters remain for the starting text, e.g. a 40-character
		// phrase shows 960.
		if (!TextUtils.isEmpty(CommonPhraseEt.getText())) {//EditText不为空
			hintTxt.setText("" + (1000 - CommonPhraseEt.getText().length()));
		} else {//EditText为空
			hintTxt.setText("" + 1000);
		}
		CommonPhraseEt.addTextChangedListener(new EditTextWatcher(CommonPhraseEt));
	}

	private void setSaveMenu(boolean flag) {
		saveMenu.setEnabled(flag);
		if (flag) {
			saveMenu.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));
		} else {
			saveMenu.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
		}
	}

	TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}

		@Override
		public void onTextChanged(CharSequence str, int i, int i1, int i2) {
			// Save is allowed in two cases: a new phrase whose trimmed text is non-empty, or an
			// edited phrase whose trimmed text differs from the original. Both also need 1000
			// characters or fewer. For example, editing "hello" to "hello  " trims back to the
			// original, so save stays off.
			if(((StringUtils.isEmpty(beforeCommonPhrase))&&str != null && str.toString().trim().length() > 0 && str.length() <= 1000)
					||((!StringUtils.isEmpty(beforeCommonPhrase))&&str != null && !str.toString().trim().equals(beforeCommonPhrase) && str.length() <= 1000)) {
				hintTxt.setText("" + (1000 - str.length()));
				hintTxt.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
				setSaveMenu(true);
			} else if (str != null && str.length() > 1000) {
				hintTxt.setText(R.string.wellebex_onlinetreat_common_phrase_over);
				hintTxt.setTextColor(getResources().getColor(R.color.wellebex_app_color_red));
				setSaveMenu(false);
			} else {
				// The remaining cases are blank text for a new phrase or text that trims to the
				// original; both keep save disabled.
				hintTxt.setText(R.string.wellebex_onlinetreat_common_phrase_over_50size);
				hintTxt.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
				setSaveMenu(false);
			}
		}

		@Override
		public void afterTextChanged(Editable editable) {
			// Runs after onTextChanged, so any non-empty text ends up showing the remaining count.
			// For example, 1005 characters shows -5, still in the red set above. Empty text keeps
			// the message chosen in onTextChanged.
			if(!TextUtils.isEmpty(CommonPhraseEt.getText()))
				hintTxt.setText(""+(1000 - CommonPhraseEt.getText().length()));
		}
	};

	/**
	 * 提交服务器，添加或修改常用语
	 * @param commonPhraseStr 常用语内容
	 */
	private void addOrUpdateCommonPhrase(String commonPhraseStr)
	{
		// Every callback below cancels this dialog. Success returns RESULT_OK so the list screen
		// reloads; failure shows the message and leaves the text in place for another try.
		showProgressDialog(this);
		if(isAdd)
			CommonPhraseRequest.searchCommonPhrases(this, commonPhraseStr, null, null, new IHttpRequestListener<CommonPhrasePageListRes>() {
				@Override
				public void onSuccess(CommonPhrasePageListRes commonPhrasePageListRes, List<CommonPhrasePageListRes> list, String s) {
					cancelProgressDialog();
					setResult(RESULT_OK);
					finish();
				}

				@Override
				public void onFail(String kind, String message) {
					cancelProgressDialog();
					ToastHelper.show(OnlineChatCommonPhraseAddOrAlterActivity.this, message);
				}
			});
		else CommonPhraseRequest.updateCommonPhrase(this, commonPhraseStr, commonPhraseSeq==-666?null:commonPhraseSeq, commonPhraseId==-666?null:commonPhraseId, null, null, new IHttpRequestListener<Boolean>() {
			@Override
			public void onSuccess(Boolean aBoolean, List<Boolean> list, String s) {
				cancelProgressDialog();
				setResult(RESULT_OK);
				finish();
			}

			@Override
			public void onFail(String kind, String message) {
				cancelProgressDialog();
				ToastHelper.show(OnlineChatCommonPhraseAddOrAlterActivity.this, message);
			}
		});
	}

	/**
	 * 重写onDestroy钩子函数
	 */
	@Override
	protected void onDestroy() {
		if(saveRemindDialog != null){
			//提示框对象不为空
			saveRemindDialog.dismiss();
			saveRemindDialog = null;
		}
		super.onDestroy();
	}

	@Override
	protected void backConfirmEvent() {
		String editText = CommonPhraseEt.getText().toString().trim();
		// Leaves without asking when the trimmed text equals the original, or when a new phrase
		// with a null original is still blank. For example, "hi" edited to " hi " also exits
		// directly.
		if (editText.equals(beforeCommonPhrase) || (editText.length() == 0 && beforeCommonPhrase == null)) {
			finish();
		} else {
			if (saveRemindDialog == null){
				// The dialog is not cancelable, so a button must be chosen: positive finishes and
				// drops the edit, negative only closes the dialog.
				saveRemindDialog = new MaterialDialog.Builder(this)
					.theme(Theme.LIGHT)
					.contentGravity(GravityEnum.CENTER)
					.content(R.string.wellebex_onlinetreat_common_phrase_save_remind)
					.cancelable(false)
					.positiveText(R.string.wellebex_common_sure_hint)
					.positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive))
					.negativeText(R.string.wellebex_common_cancel_hint)
					.negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative))
					.callback(new MaterialDialog.ButtonCallback() {
						@Override
						public void onNegative(MaterialDialog dialog) {
							saveRemindDialog.dismiss();
						}

						@Override
						public void onPositive(MaterialDialog dialog) {
							OnlineChatCommonPhraseAddOrAlterActivity.this.finish();
						}
					})
					.build();
			}
			// Checking isShowing keeps repeated back presses from showing the dialog again while
			// it is already open.
			if (!saveRemindDialog.isShowing())
				// 提示框没有显示则显示提示框
				saveRemindDialog.show();
		}
	}
}
