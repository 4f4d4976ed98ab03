/*
 * Shows a bottom-anchored dialog with one wheel whose entries come from a string-array resource,
 * preselecting the value passed to the constructor. The wheel's change listener keeps selectedSex
 * equal to the centred entry, and OK passes that string to the listener, whose boolean result
 * decides whether the dialog closes.
 */
package com.wellebex.bridge.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.wellebex.bridge.R;
import com.wellebex.bridge.adapter.StringPickerAdapter;
import com.wellebex.core.util.PixValue;
import com.wellebex.core.util.StringUtils;
import com.wellebex.ui.wheel.AbstractWheel;
import com.wellebex.ui.wheel.OnWheelChangedListener;
import com.wellebex.ui.wheel.WheelVerticalView;
import com.wellebex.ui.wheel.adapters.WheelViewAdapter;
import com.wellebex.ui.wheel.listener.WheelClickHandler;

import java.util.Arrays;

/**
 * 性别选择器
 */
public class SexWheelDialog extends AlertDialog implements View.OnClickListener {
	private Context context;
	//标题
	private String title;
	/**
	 * Returning false from its callback keeps the dialog open.
	 */
	private OnSexSelectListener listener;
	//选择器
	private WheelVerticalView wheel;
	//选择的性别
	private String selectedSex;
	
	private WheelClickHandler clickingListener = new WheelClickHandler();
	/**
	 * False until onCreate finishes. It guards the one-time listener registration in loadSexes.
	 */
	private boolean initialized = false;

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.dialogCancel) {
			this.dismiss();
		} else if(v.getId() == R.id.dialogOK) {
			if(listener != null) {
				if(listener.onSexSelectResult(selectedSex)) {
					this.dismiss();
				}
			} else {
				this.dismiss();
			}
		}
	}
	
	public SexWheelDialog(Context context, String title, String sex, OnSexSelectListener listener) {
		super(context, R.style.WellebexStyleAlertDialog);
		
		this.context = context;
		this.listener = listener;
		this.title = title;
		// Any value is accepted here. loadSexes later replaces it with an entry of the resource
		// array.
		this.selectedSex = sex;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.wellebex_dialog_sex_wheel);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		
		//去除黑色背景
		Window window = this.getWindow();
		window.getDecorView().setPadding(0, 0, 0, 0);
		window.setGravity(Gravity.BOTTOM);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
		window.setWindowAnimations(R.style.WellebexStyleAlertDialogAnims);
		
		LayoutParams lp = window.getAttributes();
		lp.height = PixValue.m.heightPixels/5*2;
		lp.width = PixValue.m.widthPixels;
		
		((TextView)this.findViewById(R.id.dialogTitle)).setText(title);
		this.wheel = (WheelVerticalView)this.findViewById(R.id.dialogSexWheel);
		this.findViewById(R.id.dialogCancel).setOnClickListener(this);
		this.findViewById(R.id.dialogOK).setOnClickListener(this);
		this.loadSexes();
		
		initialized = true;
	}

	/**
	 * 加载性别
	 */
	private void loadSexes() {
		try {
			// Each call reads the array again from the resources, and the wheel shows exactly
			// these strings.
			String[] sex = context.getResources().getStringArray(R.array.wellebex_select_sex);
			// If nothing matches, index stays 0, so a non-empty value missing from the array (for
			// example "x") still ends up as the first entry.
			int index = 0;
			if(!StringUtils.isEmpty(selectedSex)) {
				for(int i=0; i<sex.length; i++) {
					if(selectedSex.equals(sex[i])) {
						index = i;
						break;
					}
				}
			} else {
				selectedSex = sex[0];
			}
			// Makes the selection always an array entry, overriding both the matched input and the
			// empty-input branch above.
			selectedSex = sex[index];
			WheelViewAdapter adapter = new StringPickerAdapter(context, Arrays.asList(sex));
			adapter.setSelectedIndex(index);
			this.wheel.setViewAdapter(adapter);
			this.wheel.setCurrentItem(index);
			// Two rows are shown at once, unlike the five used by the other wheels.
			this.wheel.setVisibleItems(2);
			if(!initialized) {
				//如果还没有初始化过，就先加监听
				this.wheel.addClickingListener(this.clickingListener);
				this.wheel.addChangingListener(new OnWheelChangedListener(){
					@Override
					public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
						if(wheel.getViewAdapter() instanceof StringPickerAdapter) {
							StringPickerAdapter adapter = (StringPickerAdapter)wheel.getViewAdapter();
							if(adapter.getItemText(wheel.getCurrentItem()) != null) {
								selectedSex = adapter.getItemText(wheel.getCurrentItem()).toString();
							}
						}
					}
				});
			}	
		} catch(Exception e) {
		} 
	}
	
	public interface OnSexSelectListener {
		/**
		 * 选择结果监听，默认在点击事件中执行
		 */
		public boolean onSexSelectResult(String sex);
	}

}
