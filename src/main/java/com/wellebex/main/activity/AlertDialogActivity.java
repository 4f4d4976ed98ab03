/*
 * Shows the text from the "msg" intent extra in a light dialog with a single yes button, and
 * finishes the activity when that button is pressed. When StringUtils reports the message empty,
 * the activity finishes without showing anything. The dialog is built once, shown from initLayout,
 * and dismissed in both finish and onDestroy, so its window is not left attached after the
 * activity goes away.
 */
package com.wellebex.main.activity;

import android.content.Intent;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.core.util.StringUtils;
import com.wellebex.main.R;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

/**
 * 提示对话框Activity
 * 
 */
public class AlertDialogActivity extends WellebexBaseActivity {

	/** 消息dialog */
	private MaterialDialog mDialog;

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_intercept_image_v1;
	}

	@Override
	protected void initLayout() {
		Intent intent = getIntent();
		String msg = "";
		if(intent != null){
			msg = intent.getStringExtra("msg");
		}
		if (StringUtils.isEmpty(msg)) {
			finish();
		}else{
			if(mDialog == null){
				// With cancelable(false) and autoDismiss(false), the dialog closes only through
				// finish(), which the positive button calls.
				mDialog = new MaterialDialog.Builder(this).theme(Theme.LIGHT)
				.content(msg).cancelable(false)
				.autoDismiss(false).positiveText(android.R.string.yes)
				.callback(new MaterialDialog.ButtonCallback() {
					@Override
					public void onPositive(final MaterialDialog dialog) {
						finish();
					}
				}).build();
			}
			if(mDialog != null && !mDialog.isShowing()){
				mDialog.show();
			}
		}
	}

	@Override
	public void finish() {
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
		super.finish();
	}

	@Override
	protected void onDestroy() {
		if (mDialog != null) {
			if (mDialog.isShowing()) {
				mDialog.dismiss();
			}
			mDialog = null;
		}
		super.onDestroy();
	}

}
