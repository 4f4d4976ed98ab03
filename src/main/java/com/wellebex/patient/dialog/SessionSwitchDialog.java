/*
 * A centered, non-cancelable dialog holding one checkbox. The confirm button passes the checkbox
 * state to the listener and then closes the dialog, while the cancel button closes it with no
 * callback.
 */
package com.wellebex.patient.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.PixValue;
import com.wellebex.patient.R;

/**
 * 问诊窗口切换对话框
 *
 */
public class SessionSwitchDialog extends AlertDialog {

	private OnSessionSwitchListener listener;

	public SessionSwitchDialog(Context context, OnSessionSwitchListener listener) {
		super(context, R.style.WellebexStyleAlertDialog);
		this.listener = listener;
	}

	/**
	 * 窗口切换对话框回调接口
	 *
	 */
	public interface OnSessionSwitchListener{
		/**
		 * 点击确定后的回调结果
		 * @param isSelected
		 */
		void onResult(boolean isSelected);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wellebex_dialog_patient_session_switch_a1);
		// With cancel and outside touch both disabled, only the two buttons close the dialog.
		setCancelable(false);
		setCanceledOnTouchOutside(false);

		Window window = this.getWindow();
		window.setGravity(Gravity.CENTER);

		DisplayMetrics display = PixValue.m;
		// 宽高控制
		WindowManager.LayoutParams lp = window.getAttributes();
		// This is four fifths of the screen width, so 1080px gives 864px; the height is left to
		// the layout.
		lp.width = display.widthPixels * 4 / 5;

		final CheckBox checkBox = (CheckBox) findViewById(R.id.patSessionCheckBox);
		findViewById(R.id.cancelTextView).setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View view) {
				dismiss();
			}
		});
		findViewById(R.id.sureTextView).setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View view) {
				if(listener != null) {
					// The listener runs before dismiss and reads the checkbox state at the moment
					// of the tap.
					listener.onResult(checkBox.isChecked());
				}
				dismiss();
			}
		});

	}
}
