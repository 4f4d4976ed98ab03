/*
 * Shows a bottom-anchored dialog with three linked wheels for year, month and day, limited to a
 * range given as two millisecond timestamps. onCreate builds the wheels, then runs loadYears,
 * loadMonths and loadDays in that order, because each loader reads the selection made by the ones
 * before it. The year and month wheels' change listeners re-run the loaders below them, so month
 * and day lists shrink at the range edges and follow the month's length. Selections are kept as
 * wheel labels with the unit suffix attached, and the OK button strips that suffix before handing
 * year, month and day to the listener.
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
import com.wellebex.bridge.adapter.StringWheelAdapter;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.PixValue;
import com.wellebex.core.util.StringUtils;
import com.wellebex.ui.wheel.AbstractWheel;
import com.wellebex.ui.wheel.OnWheelChangedListener;
import com.wellebex.ui.wheel.WheelVerticalView;
import com.wellebex.ui.wheel.adapters.WheelViewAdapter;
import com.wellebex.ui.wheel.listener.WheelClickHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期选择器
 */
public class DateWheelDialog extends AlertDialog implements View.OnClickListener {
	private Context context;
	//标题
	private String title;
	/**
	 * Receives the chosen date on OK. Its boolean result decides whether the dialog closes, so a
	 * listener can reject a date and keep the dialog open.
	 */
	private OnDateSelectListener listener;
	//可选范围
	private int startYear, startMonth, startDay, endYear, endMonth, endDay;
	//选择器
	private WheelVerticalView yearWheel, monthWheel, dayWheel;
	//选择的年月日
	private String selectedYear, selectedMonth, selectedDay;
	//年月日单位
	private String yearUnit = "", monthUnit = "", dayUnit = "";
	
	/**
	 * One handler instance is registered on all three wheels.
	 */
	private WheelClickHandler clickingListener = new WheelClickHandler();
	/**
	 * Stays false until onCreate finishes. While it is false, each loader selects the last item of
	 * its list, so the dialog opens on the end date, and registers that wheel's listeners. Once it
	 * is true, rebuilds keep the current selection when it is still in range.
	 */
	private boolean initialized = false;

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.dialogCancel) {
			this.dismiss();
		} else if(v.getId() == R.id.dialogOK) {
			if(listener != null) {
				// Drops the final character of each label, which is the unit suffix the loaders
				// appended, so "2021" plus a one-character unit becomes "2021".
				String year = selectedYear.substring(0, selectedYear.length()-1);
				String month = selectedMonth.substring(0, selectedMonth.length()-1);
				String day = selectedDay.substring(0, selectedDay.length()-1);
				
				if(listener.onDateSelectResult(year, month, day)) {
					this.dismiss();
				}
			} else {
				this.dismiss();
			}
		}
	}
	
	/**
	 * Only the calendar fields of the two timestamps are kept. The wheels are built later, in
	 * onCreate.
	 */
	public DateWheelDialog(Context context, String title, long startDate, long endDate, OnDateSelectListener listener) {
		super(context, R.style.WellebexStyleAlertDialog);
		
		this.context = context;
		this.listener = listener;
		this.title = title;
		
		CalendarDate start = CalendarDate.ofMillis(startDate);
		CalendarDate end = CalendarDate.ofMillis(endDate);
		this.startYear = start.getYear();
		this.startMonth = start.getMonth();
		this.startDay = start.getDayOfMonth();
		this.endYear = end.getYear();
		this.endMonth = end.getMonth();
		this.endDay = end.getDayOfMonth();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.wellebex_dialog_date_wheel);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		
		//去除黑色背景
		Window window = this.getWindow();
		window.getDecorView().setPadding(0, 0, 0, 0);
		window.setGravity(Gravity.BOTTOM);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
		window.setWindowAnimations(R.style.WellebexStyleAlertDialogAnims);
		
		LayoutParams lp = window.getAttributes();
		// The division happens first in integer arithmetic, so a 1920-pixel screen gives 1920/5*2
		// = 768 pixels. The values are written straight into the window's attribute object.
		lp.height = PixValue.m.heightPixels/5*2;
		lp.width = PixValue.m.widthPixels;
		
		((TextView)this.findViewById(R.id.dialogTitle)).setText(title);
		this.yearWheel = (WheelVerticalView)this.findViewById(R.id.dialogYearWheel);
		this.monthWheel = (WheelVerticalView)this.findViewById(R.id.dialogMonthWheel);
		this.dayWheel = (WheelVerticalView)this.findViewById(R.id.dialogDayWheel);
		this.dayWheel.setVisibility(View.VISIBLE);
		
		this.findViewById(R.id.dialogCancel).setOnClickListener(this);
		this.findViewById(R.id.dialogOK).setOnClickListener(this);
		// If a unit string cannot be read, that unit stays empty and labels are bare numbers.
		try {
			//年月日单位
			yearUnit = context.getResources().getString(R.string.wellebex_dialog_date_year);
			monthUnit = context.getResources().getString(R.string.wellebex_dialog_date_month);
			dayUnit = context.getResources().getString(R.string.wellebex_dialog_date_day);
		} catch(Exception e) {}
		
		// The order matters: months need selectedYear, and days need both selectedYear and
		// selectedMonth.
		this.loadYears();
		this.loadMonths();
		this.loadDays();
		
		initialized = true;
	}

	/**
	 * 加载年份
	 */
	private void loadYears() {
		try {
			List<String> list = new ArrayList<String>();
			int index = 0;
			// Builds one label per year from startYear to endYear inclusive, and remembers the
			// position of the label that matches the current selection.
			for(int i=0; i<=(this.endYear-this.startYear); i++) {
				String val = (this.startYear+i) + yearUnit;
				if(val.equals(selectedYear)) {
					index = i;
				}
				list.add((this.startYear+i) + yearUnit);
			}
			// A selection outside the new list falls back to the first entry. An empty selection
			// is left alone here.
			if(!StringUtils.isEmpty(selectedYear) && !InputValidator.isListEmpty(list) && !list.contains(selectedYear)) {
				//如果不在可选项中
				selectedYear = list.get(0);
				index = 0;
			}
			
			// On the first build this overrides everything above and selects the newest year.
			if(!initialized && list.size()-1 >= 0) {
				index = list.size()-1;
				selectedYear = list.get(list.size()-1);
			}
			WheelViewAdapter adapter = new StringWheelAdapter(context, list);
			adapter.setSelectedIndex(index);
			this.yearWheel.setViewAdapter(adapter);
			this.yearWheel.setCurrentItem(index);
			this.yearWheel.setVisibleItems(5);
			if(!initialized) {
				//如果还没有初始化过，就先加监听
				this.yearWheel.addClickingListener(this.clickingListener);
				// When the year changes, months are rebuilt before days, because loadMonths may
				// reset selectedMonth and loadDays reads it.
				this.yearWheel.addChangingListener(new OnWheelChangedListener(){
					@Override
					public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
						if(wheel.getViewAdapter() instanceof StringWheelAdapter) {
							StringWheelAdapter adapter = (StringWheelAdapter)wheel.getViewAdapter();
							if(adapter.getItemText(wheel.getCurrentItem()) != null) {
								selectedYear = adapter.getItemText(wheel.getCurrentItem()).toString();
								loadMonths();
								loadDays();
							}
						}
					}
				});
			}	
		} catch(Exception e) {
		} 
	}
	
	/**
	 * 加载月份
	 */
	private void loadMonths() {
		try {
			List<String> list = new ArrayList<String>();
			int min = 1, max = 12, index = 0;
			// Months are clipped only in the boundary years. For a range from 2020-03-15 to
			// 2022-05-10, selecting 2020 gives months 3 to 12, 2022 gives 1 to 5, and 2021 gives 1
			// to 12.
			if((this.startYear+yearUnit).equals(selectedYear)) {
				min = this.startMonth;
			}
			if((this.endYear+yearUnit).equals(selectedYear)) {
				max = this.endMonth;
			}
			for(int i=min; i<=max; i++) {
				// The position is relative to the list start. With min = 3, a selected month 5
				// lands at index 2.
				if((i+monthUnit).equals(selectedMonth)) {
					index = i-min;
				}
				list.add(i + monthUnit);
			}
			// Example: switching from 2021 with month 1 to 2020 (months 3 to 12) leaves "1" off
			// the list, so the selection becomes month 3.
			if(!StringUtils.isEmpty(selectedMonth) && !InputValidator.isListEmpty(list) && !list.contains(selectedMonth)) {
				//如果不在可选项中
				selectedMonth = list.get(0);
				index = 0;
			}
			
			if(!initialized && list.size()-1 >= 0) {
				index = list.size()-1;
				selectedMonth = list.get(list.size()-1);
			}
			WheelViewAdapter adapter = new StringWheelAdapter(context, list);
			adapter.setSelectedIndex(index);
			this.monthWheel.setViewAdapter(adapter);
			this.monthWheel.setCurrentItem(index);
			this.monthWheel.setVisibleItems(5);
			if(!initialized) {
				//如果还没有初始化过，就先加监听
				this.monthWheel.addClickingListener(this.clickingListener);
				this.monthWheel.addChangingListener(new OnWheelChangedListener(){
					@Override
					public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
						if(wheel.getViewAdapter() instanceof StringWheelAdapter) {
							StringWheelAdapter adapter = (StringWheelAdapter)wheel.getViewAdapter();
							if(adapter.getItemText(wheel.getCurrentItem()) != null) {
								selectedMonth = adapter.getItemText(wheel.getCurrentItem()).toString();
								// Only the day list depends on the month, so the year wheel is
								// left untouched.
								loadDays();
							}
						}
					}
				});
			}	
		} catch(Exception e) {
		} 
	}
	
	/**
	 * 加载天数
	 */
	private void loadDays() {
		// Skipped until both year and month are selected.
		if(selectedYear != null && selectedMonth != null) {
			try {
				int min = 1, max, index = 0;
				
				// The start day clips the list only when both the year and the month equal the
				// start date, and the same holds for the end day. With an end of 2022-05-10,
				// selecting 2022/5 gives days 1 to 10.
				if((this.startYear+yearUnit).equals(selectedYear) && (this.startMonth+monthUnit).equals(selectedMonth)) {
					min = this.startDay;
				}
				if((this.endYear+yearUnit).equals(selectedYear) && (this.endMonth+monthUnit).equals(selectedMonth)) {
					max = this.endDay;
				} else {
					// Away from the end month, the upper bound is getMaxDayOfMonth of the first
					// day of the selected month. It is built from the labels with their unit
					// character removed.
					max = CalendarDate.ofDateStrings(selectedYear.substring(0, selectedYear.length()-1), 
							selectedMonth.substring(0, selectedMonth.length()-1), "1").getMaxDayOfMonth();
				}
				List<String> list = new ArrayList<String>();
				
				for(int i=min; i<=max; i++) {
					if((i+dayUnit).equals(selectedDay)) {
						index = i-min;
					}
					list.add(i + dayUnit);
				}
				// A day that no longer exists falls back to the first entry. Example: day 31
				// becomes day 1 after switching to a 30-day month.
				if(!StringUtils.isEmpty(selectedDay) && !InputValidator.isListEmpty(list) && !list.contains(selectedDay)) {
					//如果不在可选项中
					selectedDay = list.get(0);
					index = 0;
				}
				
				if(!initialized && list.size()-1 >= 0) {
					index = list.size()-1;
					selectedDay = list.get(list.size()-1);
				}
				WheelViewAdapter adapter = new StringWheelAdapter(context, list);
				adapter.setSelectedIndex(index);
				this.dayWheel.setViewAdapter(adapter);
				this.dayWheel.setCurrentItem(index);
				this.dayWheel.setVisibleItems(5);
				if(!initialized) {
					//如果还没有初始化过，就先加监听
					this.dayWheel.addClickingListener(this.clickingListener);
					this.dayWheel.addChangingListener(new OnWheelChangedListener(){
						@Override
						public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
							if(wheel.getViewAdapter() instanceof StringWheelAdapter) {
								StringWheelAdapter adapter = (StringWheelAdapter)wheel.getViewAdapter();
								if(adapter.getItemText(wheel.getCurrentItem()) != null) {
									selectedDay = adapter.getItemText(wheel.getCurrentItem()).toString();
								}
							}
						}
					});
				}	
			} catch(Exception e) {
			} 
		}
	}

	/**
	 * Replaces the bounds and rebuilds all three wheels in dependency order. After onCreate,
	 * selections that still fit the new range are kept, and the others reset to the first entry.
	 */
	public void setRange(long startDate, long endDate){
		CalendarDate start = CalendarDate.ofMillis(startDate);
		CalendarDate end = CalendarDate.ofMillis(endDate);
		this.startYear = start.getYear();
		this.startMonth = start.getMonth();
		this.startDay = start.getDayOfMonth();
		this.endYear = end.getYear();
		this.endMonth = end.getMonth();
		this.endDay = end.getDayOfMonth();
		
		this.loadYears();
		this.loadMonths();
		this.loadDays();

	}

	public interface OnDateSelectListener {
		/**
		 * 选择结果监听，默认在点击事件中执行
		 */
		public boolean onDateSelectResult(String year, String month, String day);
	}


}
