/*
 * Shows a bottom-anchored dialog with one wheel listing SysParamEntity items, starting at a
 * position set through setIndex. The wheel's change listener keeps selected equal to the centred
 * entity, and OK hands it to the listener, whose boolean result decides whether the dialog closes.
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
import com.wellebex.bridge.adapter.SysParamWheelAdapter;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.core.util.PixValue;
import com.wellebex.ui.wheel.AbstractWheel;
import com.wellebex.ui.wheel.OnWheelChangedListener;
import com.wellebex.ui.wheel.WheelVerticalView;
import com.wellebex.ui.wheel.adapters.WheelViewAdapter;
import com.wellebex.ui.wheel.listener.WheelClickHandler;

import java.util.List;

/**
 * 单列选择器弹出框
 */
public class SingleWheelDialog extends AlertDialog implements View.OnClickListener {
	private Context context;
	//标题
	private String title;
	private OnWheelSelectListener listener;
	/**
	 * Used for display and for the initial selection. It must contain the entry at index when
	 * onCreate runs.
	 */
	private List<SysParamEntity> entities;
	//选择器
	private WheelVerticalView wheel;
	//选择的值
	private SysParamEntity selected;
	//选择初始位置
	private int index;
	
	private WheelClickHandler clickingListener = new WheelClickHandler();
	/**
	 * False until onCreate finishes. It keeps loadItems from registering the listeners twice.
	 */
	private boolean initialized = false;

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.dialogCancel) {
			this.dismiss();
		} else if(v.getId() == R.id.dialogOK) {
			if(listener != null) {
				if(listener.onCommonWheelSelectResult(selected)) {
					this.dismiss();
				}
			} else {
				this.dismiss();
			}
		}
	}
	
	public SingleWheelDialog(Context context, String title, List<SysParamEntity> entities, OnWheelSelectListener listener) {
		super(context, R.style.WellebexStyleAlertDialog);
		
		this.context = context;
		this.listener = listener;
		this.title = title;
		this.entities = entities;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.wellebex_dialog_common_single_wheel);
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
		this.wheel = (WheelVerticalView)this.findViewById(R.id.dialogCommonWheel);
		this.findViewById(R.id.dialogCancel).setOnClickListener(this);
		this.findViewById(R.id.dialogOK).setOnClickListener(this);
		this.loadItems();
		
		initialized = true;
	}

	/**
	 * 加载list
	 */
	private void loadItems() {
		try {
			// An empty list or an out-of-range index makes get throw. The catch then swallows the
			// error, the wheel gets no adapter, and selected stays null, which OK would pass to
			// the listener.
			selected = entities.get(index);
			WheelViewAdapter adapter = new SysParamWheelAdapter(context, entities);
			adapter.setSelectedIndex(index);
			wheel.setViewAdapter(adapter);
			wheel.setCurrentItem(index);
			wheel.setVisibleItems(5);
			if(!initialized) {
				//如果还没有初始化过，就先加监听
				wheel.addClickingListener(clickingListener);
				wheel.addChangingListener(new OnWheelChangedListener(){
					@Override
					public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
						if(wheel.getViewAdapter() instanceof SysParamWheelAdapter) {
							SysParamWheelAdapter adapter = (SysParamWheelAdapter)wheel.getViewAdapter();
							// The entity is looked up through the adapter by the wheel's current
							// position, not through the list held here.
							if(adapter.getEntity(wheel.getCurrentItem()) != null) {
								selected = adapter.getEntity(wheel.getCurrentItem());
							}
						}
					}
				});
			}	
		} catch(Exception e) {
		} 
	}
	
	/**
	 * Takes effect only if called before the dialog is first shown.
	 */
	public void setIndex(int i) {
		this.index = i;
	}
	
	public interface OnWheelSelectListener {
		/**
		 * 选择结果监听
		 */
		public boolean onCommonWheelSelectResult(SysParamEntity selected);
	}

}
