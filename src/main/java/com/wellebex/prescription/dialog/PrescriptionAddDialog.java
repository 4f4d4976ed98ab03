/*
 * Centered, non-cancellable text-entry dialog. The confirm button hands the trimmed, non-empty
 * text to an InputListener, and the cancel button clears the field and closes. Views are built in
 * the constructor, so setInputText and setListener work before show().
 */
package com.wellebex.prescription.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.StringUtils;
import com.wellebex.prescription.R;
import com.wellebex.ui.edittext.CustomEditText;

public class PrescriptionAddDialog extends Dialog {
	private CustomEditText editView;
	private TextView cancelView;
	private TextView sureView;
	
	private InputListener listener;

	public PrescriptionAddDialog(Context context) {
		super(context, R.style.WellebexStyleAlertDialog);
		initViews();
	}
	
	private void initViews() {
		LayoutInflater inflater = getLayoutInflater();
		View v = inflater.inflate(R.layout.wellebex_dialog_prescription_add_a1, null);
		setContentView(v);
		
		setCancelable(false);
		setCanceledOnTouchOutside(false);

		Window window = getWindow();
		window.setGravity(Gravity.CENTER);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		ViewGroup.LayoutParams lp = v.getLayoutParams();
		// Uses four fifths of the screen width, for example 864 px on a 1080 px display.
		lp.width = Resources.getSystem().getDisplayMetrics().widthPixels * 4 / 5;
		// Clearing this flag lets the soft keyboard attach to the edit field inside the dialog.
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

		editView = (CustomEditText) findViewById(R.id.editView);
		cancelView = (TextView) findViewById(R.id.cancelTv);
		sureView = (TextView) findViewById(R.id.sureTv);
		
		cancelView.setOnClickListener(new SafeClickListener() {
			
			@Override
			public void onSingleClick(View v) {
				editView.setText("");
				dismiss();
			}
		});
		
		sureView.setOnClickListener(new SafeClickListener() {
			
			@Override
			public void onSingleClick(View v) {
				// Confirm does not dismiss the dialog, and blank input or a missing listener makes
				// the tap do nothing.
				String str = editView.getText().toString().trim();
				if (!StringUtils.isEmpty(str) && listener != null) {
					listener.onInput(str);
				}
			}
		});
	}
	
	public void setListener(InputListener listener) {
		this.listener = listener;
	}

	public void setInputText(String str) {
		// Empty strings are ignored, so this method cannot clear the field.
		if (!StringUtils.isEmpty(str) && editView != null) {
			editView.setText(str);
		}
	}

	public interface InputListener {
		public void onInput(String content);
	}
}
