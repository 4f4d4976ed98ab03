/*
 * A bottom-anchored picker dialog with three vertical wheels: dates shown as year-month-day plus a
 * weekday, hours, and minutes. The choices run from the current moment to the end of the year two
 * years ahead. Picking a date rebuilds the hour and minute wheels, and picking an hour rebuilds
 * the minute wheel, so when today is chosen only times at or after the start snapshot appear. The
 * chosen parts are kept in string fields with their separators appended, and every dismissal hands
 * them to the callback.
 */
package com.wellebex.patient.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;

import com.wellebex.bridge.adapter.StringWheelAdapter;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.core.util.PixValue;
import com.wellebex.patient.R;
import com.wellebex.ui.wheel.AbstractWheel;
import com.wellebex.ui.wheel.WheelVerticalView;
import com.wellebex.ui.wheel.adapters.WheelViewAdapter;
import com.wellebex.ui.wheel.listener.WheelClickHandler;

import java.util.ArrayList;
import java.util.List;

public class DateTimeWheelDialog extends Dialog implements OnClickListener{
	
	/**
	 * The parts arrive as the raw field strings: year and month end with "-", the day ends with a
	 * space, the hour is unpadded and the minute has two digits.
	 */
	public interface OnDateTimeSelectedListener{		
		void onDateTimeSelected(String y,String m,String d,String h,String min);
	}
	
	private String dateSeparator = "-";		//年-月-日
	private String monthSeparator = "-";
	private String daySeparator = " ";		//星期
	/**
	 * This is a snapshot of the time taken by initDefaults. A wheel starts at these values only on
	 * the matching year, month, day and hour.
	 */
	private int startYear,startMonth,startDay,startHour,startMinute;
	private int endYear;
	/**
	 * Each selection keeps its trailing separator (month 5 is held as "5-"), so it can be compared
	 * directly with startMonth + monthSeparator and similar strings.
	 */
	private String selectedDate,selectedMonth,selectedDay;
	private String selectedHour,selectedMinute;
	
	private Context context;
	
	private WheelClickHandler clickListener = new WheelClickHandler();
	private OnDateTimeSelectedListener callback;
	
	public DateTimeWheelDialog(Context context,OnDateTimeSelectedListener callback) {
		super(context,R.style.WellebexStyleAlertDialog);
		this.context = context;
		this.callback = callback;
		
		initDefaults();
	}

	@Override
	public void onClick(View v) {
		// Only the cancel view uses this handler. Dismissing still fires dismissListener, so the
		// callback still receives the current selection.
		if(v.getId() == R.id.cancelTV){
			dismiss();
		}			
	}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wellebex_dialog_revisit_remind_date_wheel);
		
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		
		Window window = this.getWindow();
		window.getDecorView().setPadding(0, 0, 0, 0);	//去掉padding
		window.setGravity(Gravity.BOTTOM);
		
		//设置对话框背景透明
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		window.setWindowAnimations(R.style.WellebexStyleAlertDialogAnims);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.height = PixValue.m.heightPixels / 3;
		lp.width = PixValue.m.widthPixels;		
		
		//设置分号和滚轮等高
		View colonView = window.findViewById(R.id.colonTV);
		// Each row gets the window height minus 50dp, shared across the five visible rows. For
		// example, a 640px window with 50dp at 150px gives (640-150)/5 = 98px, and the colon adds
		// 2.75dp on top of that.
		int height = (lp.height - AndroidUtils.dpToPx(50.0f)) / 5;
		colonView.setMinimumHeight(height + AndroidUtils.dpToPx(2.75f));
		
		// The views must be bound before populateAll, because every populate method writes to the
		// wheels.
		bindViews();
		populateAll();
		
		initialized = true;
	}
	
	@Override
	public void show() {
		// This resets the snapshot and rebuilds every wheel, dropping the previous selection. On
		// the first show the wheels are still unbound, so each populate method sets its selected
		// fields and then fails inside its try block. onCreate, which Dialog.show runs the first
		// time, then fills the wheels.
		initDefaults();
		populateAll();		
		super.show();
	}
	
	private void initDefaults(){
        CalendarDate calendar = CalendarDate.ofMillis(System.currentTimeMillis());
        startYear=calendar.getYear();
        startMonth=calendar.getMonth();
        startDay=calendar.getDayOfMonth();
        startHour=calendar.getHour();
        startMinute=calendar.getMinute();
		// For example, starting in month 11 the wheel lists the rest of this year and all 24
		// months of the next two years.
		endYear = startYear + 2;
	}
	
	private WheelVerticalView dateWV;
	private WheelVerticalView hourWV;
	private WheelVerticalView minuteWV;
		
	private void bindViews() {
		dateWV = (WheelVerticalView)findViewById(R.id.dateWV);
		hourWV = (WheelVerticalView)findViewById(R.id.hourWV);
		minuteWV = (WheelVerticalView)findViewById(R.id.minutesWV);
				
		findViewById(R.id.cancelTV).setOnClickListener(this);
		this.setOnDismissListener(dismissListener);
	}
		
	private void populateAll(){
		populateDates();
		populateHours();
		populateMinutes();
	}
	
	private void populateDates(){
		try {			
			List<String> datesList = new ArrayList<String>();
			
			//设置默认选择日期
			selectedDate = startYear + dateSeparator;
			selectedMonth = startMonth + monthSeparator;
			
			//开始日期为startYear-startMonth
			//结束日期为endYear-12
			for(int i=0;i<=(endYear-startYear);i++){						
				int year = startYear + i;
				
				int startMon = 1;						
				// This is true only for startYear, because selectedDate was just built from it, so
				// earlier months of that year are skipped.
				if((year+dateSeparator).equals(selectedDate)){
					startMon = startMonth;
				}
				
				int endMon = 12;

				for(int j=startMon;j<=endMon;j++){
					
					int startD = 1;					
					if((year+dateSeparator).equals(selectedDate) && (j + monthSeparator).equals(selectedMonth)){
						startD = startDay;
					}
					
					int endD = 1;					
					CalendarDate sysCal = CalendarDate.ofDateStrings(String.valueOf(year), String.valueOf(j), "1");
					endD =  sysCal.getMaxDayOfMonth();
					// This assigns the same value on every pass, which leaves today's day as the
					// default selection.
					selectedDay = startDay + daySeparator;
					
					for(int k=startD;k<=endD;k++){
						
						String weekString = CalendarDate.ofYmd(startYear + i,j,k).getChineseWeekday();
						// Items are unpadded: month 5, day 7 appears as "-5-7 " after the year,
						// followed by the weekday text. The change listener parses this format
						// back.
						String str = year + dateSeparator + j + monthSeparator + k + daySeparator + weekString;						
						datesList.add(str);
					}
				}				
			}
			
			WheelViewAdapter strAdapter = new StringWheelAdapter(context, datesList);
			strAdapter.setItemResource(0); 
			dateWV.setViewAdapter(strAdapter);
			dateWV.setCurrentItem(0);
						
			dateWV.addClickingListener(clickListener);
			dateWV.addChangingListener((AbstractWheel wheel, int oldValue, int newValue) -> {
				String _selectedDate = null;
				
				if(wheel.getViewAdapter() instanceof StringWheelAdapter){ 
					
					StringWheelAdapter adapter = (StringWheelAdapter) wheel.getViewAdapter();
					
					Object item = adapter.getItem(wheel.getCurrentItem());
					if(item != null){
						_selectedDate = item.toString();
						
						// The parse relies on monthSeparator matching dateSeparator, so the day
						// lands at index 2, and on daySeparator splitting the day from its
						// weekday.
						String[] dateArr = _selectedDate.split(dateSeparator);
						selectedDate = dateArr[0] + dateSeparator;
						selectedMonth = dateArr[1] + monthSeparator;
						String[] weekArr = dateArr[2].split(daySeparator);
						selectedDay = weekArr[0] + daySeparator;						
						
						// A new date changes which hours and minutes are allowed, and it puts both
						// wheels back on their first entry.
						populateHours();
						populateMinutes();
					}							
				}					
			});
		} catch (Exception e) {}
	}		
	
	private boolean initialized = false;
	
	private void populateHours(){
		try {
			
			int startH = 0;
			// For example, at 14:37 with today selected the wheel lists 14 to 23; any other day
			// lists 0 to 23.
			if((startYear+dateSeparator).equals(selectedDate) && (startMonth + monthSeparator).equals(selectedMonth) && (startDay + daySeparator).equals(selectedDay)){
				startH = startHour;
			}
			
			int endH = 23;
			List<String> hourList = new ArrayList<String>(); 
			for(int i=startH;i<=endH;i++){
				hourList.add(String.valueOf(i));				
			}
			selectedHour = hourList.get(0);			
			
			WheelViewAdapter strAdapter = new StringWheelAdapter(context, hourList);
			strAdapter.setItemResource(0); 
			hourWV.setViewAdapter(strAdapter);
			hourWV.setCurrentItem(0);
			// Five visible rows matches the divisor used for the colon height in onCreate.
			hourWV.setVisibleItems(5);
			
			// After onCreate sets initialized, later calls from show() or the date listener only
			// swap adapters and add no further listeners.
			if(!initialized){
				hourWV.addClickingListener(clickListener);			
				hourWV.addChangingListener((AbstractWheel wheel, int oldValue, int newValue) -> {
					StringWheelAdapter adapter = (StringWheelAdapter) wheel.getViewAdapter();
					Object item = adapter.getItem(wheel.getCurrentItem());
					
					if(item != null){
						selectedHour = item.toString();						
						populateMinutes();
					}	
				});
			}		
		} catch (Exception e) {}
	}
	
	private void populateMinutes(){
		try {
			
			int startMin = 0;
			// The hour items and String.valueOf(startHour) are both unpadded, so they match. At
			// 14:37, hour 14 lists minutes 37 to 59 and any later hour lists 00 to 59.
			if((startYear+dateSeparator).equals(selectedDate) && (startMonth + monthSeparator).equals(selectedMonth) && (startDay + daySeparator).equals(selectedDay) && String.valueOf(startHour).equals(selectedHour)){
				startMin = startMinute;
			}
			int endMin = 59;
			List<String> minuteList = new ArrayList<String>();
			for(int i=startMin;i<=endMin;i++){
				minuteList.add(formatTwoDigits(i));
			}
			selectedMinute = minuteList.get(0);			
			
			WheelViewAdapter strAdapter = new StringWheelAdapter(context, minuteList);
			strAdapter.setItemResource(0); 
			minuteWV.setViewAdapter(strAdapter);
			minuteWV.setCurrentItem(0);
			minuteWV.setVisibleItems(5);
			
			if(!initialized){
				minuteWV.addClickingListener(clickListener);
				minuteWV.addChangingListener((AbstractWheel wheel, int oldValue, int newValue) -> {
					StringWheelAdapter adapter = (StringWheelAdapter) wheel.getViewAdapter();
					Object item = adapter.getItem(wheel.getCurrentItem());
					
					if(item != null){
						selectedMinute = item.toString();						
					}	
				});			
			}														
		} catch (Exception e) {}
	}
		
	/**
	 * This is registered in bindViews. Cancel, the back key and an outside touch all reach it, and
	 * it reports whatever is selected at that moment.
	 */
	DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
		
		@Override
		public void onDismiss(DialogInterface dialog) {
			if(callback != null){
				callback.onDateTimeSelected(selectedDate, selectedMonth, selectedDay, selectedHour, selectedMinute);
			}		
		}
	};
	
	/**
	 * Callers pass only 0 to 59: 7 becomes "07" and 42 stays "42".
	 */
	private String formatTwoDigits(int n) {
		if(n < 10) {
			return "0" + n;
		} else {
			return String.valueOf(n);
		}
	}
}
