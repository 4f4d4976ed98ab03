/*
 * Bottom sheet with four wheels (year, month, day and hour) for picking a time from tomorrow up to
 * one day short of two years ahead. The constructor fixes the min and max dates. onCreate fills
 * the wheels in the order year, month, day, hour, because each narrower wheel reads the selections
 * above it to clip its range. The year and month change listeners rebuild the wheels below them,
 * and every rebuild resets that wheel and its selection to the first item. OK hands the four
 * suffixed labels to DateSelectListener.
 */
package com.wellebex.referral.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.wellebex.core.util.CalendarDate;
import com.wellebex.core.util.PixValue;
import com.wellebex.referral.R;
import com.wellebex.referral.adapter.ReferralTextWheelAdapter;
import com.wellebex.referral.listener.DateSelectListener;
import com.wellebex.ui.wheel.AbstractWheel;
import com.wellebex.ui.wheel.OnWheelChangedListener;
import com.wellebex.ui.wheel.WheelVerticalView;
import com.wellebex.ui.wheel.adapters.WheelViewAdapter;
import com.wellebex.ui.wheel.listener.WheelClickHandler;

import java.util.ArrayList;
import java.util.List;

public class ReferralDateDialog extends Dialog implements View.OnClickListener {
    private WheelVerticalView yearWheel;
    private WheelVerticalView monthWheel;
    private WheelVerticalView dayWheel;
    private WheelVerticalView hourWheel;

    private Context context;
    /**
     * Selections are the displayed labels with their suffix included, such as a year number
     * followed by 年. Range checks rebuild a label from minYear or maxYear and compare it with
     * equals.
     */
    private String selectedYear;
    private String selectedMonth;
    private String selectedDay;
    private String selectedHour;

    private String yearSuffix = "年";
    private String monthSuffix = "月";
    private String daySuffix = "日";
    private String hourSuffix = ":00";

    private int minYear;
    private int minMonth;
    private int minDay;

    private int maxYear;
    private int maxMonth;
    private int maxDay;
    private DateSelectListener listener;
    /**
     * One click handler shared by all four wheels.
     */
    private WheelClickHandler clickListener = new WheelClickHandler();
    /**
     * Set at the end of onCreate, so later rebuilds of the month and day wheels swap adapters
     * without adding their listeners again.
     */
    private boolean initialized = false;

    public ReferralDateDialog(Context context, DateSelectListener listener) {
        super(context, R.style.WellebexStyleAlertDialog);
        this.context = context;
        this.listener = listener;

        // The min date is now plus 24 hours, i.e. tomorrow. The rollover below treats months as
        // 1-based, 1 to 12.
        CalendarDate currentDate = CalendarDate.ofMillis(Long.valueOf(System.currentTimeMillis() + 24 * 60 * 60 * 1000));
        this.minYear = currentDate.getYear();
        this.minMonth = currentDate.getMonth();
        this.minDay = currentDate.getDayOfMonth();

        // The max date is the same month and day two years on, minus one day. When that day drops
        // to 0, the month steps back (from month 1 into month 12 of the previous year) and the day
        // becomes that month's length. E.g. tomorrow on day 1 of month 3 in year Y gives the last
        // day of month 2 in Y+2. Day 1 of month 1 gives day 31 of month 12 in Y+1.
        this.maxYear = currentDate.getYear() + 2;
        this.maxMonth = currentDate.getMonth();
        this.maxDay = currentDate.getDayOfMonth() - 1;
        if (this.maxDay == 0) {
            if (this.maxMonth == 1) {
                this.maxYear--;
                this.maxMonth = 12;
            } else {
                this.maxMonth--;
            }
            this.maxDay = CalendarDate.ofDateStrings(String.valueOf(this.maxYear), String.valueOf(this.maxMonth), "1").getMaxDayOfMonth();
        }
    }

    /**
     * Cancel only closes. OK passes the current labels and closes only when a listener is set;
     * with no listener, OK does nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dialogCancel) {
            dismiss();
        } else if (view.getId() == R.id.dialogOK) {
            // 选中到dialog
            if (null != listener) {
                listener.onDateSelectResult(selectedYear, selectedMonth,
                        selectedDay, selectedHour);
                // 直接关闭
                dismiss();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wellebex_dialog_referral_date_wheel_a1);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setWindowAnimations(R.style.WellebexStyleAlertDialogAnims);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = PixValue.m.heightPixels / 3;
        lp.width = PixValue.m.widthPixels;
        //初始化控件
        yearWheel = (WheelVerticalView) findViewById(R.id.dialogWVOne);
        monthWheel = (WheelVerticalView) findViewById(R.id.dialogWVTwo);
        dayWheel = (WheelVerticalView) findViewById(R.id.dialogWVThree);
        hourWheel = (WheelVerticalView) findViewById(R.id.dialogWVFour);

        findViewById(R.id.dialogCancel).setOnClickListener(this);
        findViewById(R.id.dialogOK).setOnClickListener(this);

        // Order matters: the month wheel clips by selectedYear, and the day wheel clips by both
        // year and month, so each must already be set.
        updateYearWheel();
        updateMonthWheel();
        updateDayWheel();
        updateHourWheel();
        initialized = true;
    }

    /**
     * Builds month labels 1 to 12, raised to start at minMonth in the first year and cut off at
     * maxMonth in the last. E.g. in the first year with minMonth 11 this gives 11月 and 12月. Any
     * exception is swallowed and leaves the wheel as it was.
     */
    private void updateMonthWheel() {
        try {
            List<String> months = new ArrayList<String>();
            int start = 1;
            int last = 12;
            // 如果时间是最小值（minYear），则月不能小于minMonth（如果还有限制day也不能小于minDay）
            if ((minYear + yearSuffix).equals(selectedYear)) {
                start = minMonth;
            }
            // 如果时间是最大值（maxYear），则月不能大于maxMonth（如果还有限制day也不能大于maxDay）
            if ((maxYear + yearSuffix).equals(selectedYear)) {
                last = maxMonth;
            }
            for (int i = start; i <= last; i++) {
                String month = i + monthSuffix;
                months.add(month);
            }
            // Resets the selection to the first label so it matches the wheel reset to item 0.
            selectedMonth = months.get(0).toString();
            WheelViewAdapter textWheelAdapter = new ReferralTextWheelAdapter(context, months);
            textWheelAdapter.setCurrentIndex(0);
            monthWheel.setViewAdapter(textWheelAdapter);
            monthWheel.setCurrentItem(0);
            monthWheel.setVisibleItems(5);
            if (!initialized) {
                monthWheel.addClickingListener(clickListener);
                monthWheel.addChangingListener(new OnWheelChangedListener() {
                    @Override
                    public void onChanged(AbstractWheel wheel, int oldValue,
                                          int newValue) {

                        if (wheel.getViewAdapter() instanceof ReferralTextWheelAdapter) {
                            ReferralTextWheelAdapter adapter = ((ReferralTextWheelAdapter) wheel
                                    .getViewAdapter());
                            if (adapter.getItemText(wheel.getCurrentItem()) != null) {
                                selectedMonth = adapter
                                        .getItemText(wheel.getCurrentItem())
                                        .toString();
                                // A new month changes the day range, so the day wheel is rebuilt
                                // and its selection reset.
                                updateDayWheel();
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Lists every year from minYear to maxYear inclusive: three labels, or two when the max date
     * rolled back a year. Listeners are added unconditionally because only onCreate calls this.
     */
    private void updateYearWheel() {
        try {
            List<String> years = new ArrayList<String>();

            for (int i = 0; i <= (maxYear - minYear); i++) {
                String year = minYear + i + yearSuffix;
                years.add(year);
            }
            selectedYear = years.get(0).toString();
            WheelViewAdapter textWheelAdapter = new ReferralTextWheelAdapter(context, years);
            textWheelAdapter.setCurrentIndex(0);
            yearWheel.setViewAdapter(textWheelAdapter);
            yearWheel.setCurrentItem(0);
            yearWheel.setVisibleItems(5);

            yearWheel.addClickingListener(clickListener);
            yearWheel.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(AbstractWheel wheel, int oldValue,
                                      int newValue) {

                    if (wheel.getViewAdapter() instanceof ReferralTextWheelAdapter) {
                        ReferralTextWheelAdapter adapter = ((ReferralTextWheelAdapter) wheel
                                .getViewAdapter());
                        if (adapter.getItemText(wheel.getCurrentItem()) != null) {
                            selectedYear = adapter.getItemText(wheel.getCurrentItem())
                                    .toString();
                            // Month first, then day, because the day range depends on the month
                            // selection that updateMonthWheel has just reset.
                            updateMonthWheel();
                            updateDayWheel();
                        }
                    }
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Builds day labels for selectedYear and selectedMonth. Returns early while either is still
     * null.
     */
    private void updateDayWheel() {

        if (selectedYear == null || selectedMonth == null) {
            return;
        }
        try {
            int start = 1;
            int last = 30;

            // 如果时间是最小值（minYear），则月不能小于minMonth（如果还有限制day也不能小于minDay）
            if ((minYear + yearSuffix).equals(selectedYear)
                    && (minMonth + monthSuffix).equals(selectedMonth)) {
                start = minDay;
            }

            // 如果时间是最大值（maxYear），则月不能大于maxMonth（如果还有限制day也不能大于maxDay）
            if ((maxYear + yearSuffix).equals(selectedYear)) {
                if ((maxMonth + monthSuffix).equals(selectedMonth)) {
                    last = maxDay;
                } else {
                    // substring drops the one-character suffix, turning the labels back into plain
                    // numbers for CalendarDate.
                    CalendarDate endDate = CalendarDate.ofDateStrings(selectedYear.substring(0, selectedYear.length() - 1), selectedMonth.substring(0, selectedMonth.length() - 1), "1");
                    int maxDayOfMonth = endDate.getMaxDayOfMonth();
                    last = maxDayOfMonth;
                }
            } else {

                CalendarDate endDate = CalendarDate.ofDateStrings(selectedYear.substring(0, selectedYear.length() - 1), selectedMonth.substring(0, selectedMonth.length() - 1), "1");
                int maxDayOfMonth = endDate.getMaxDayOfMonth();
                last = maxDayOfMonth;
            }

            List<String> days = new ArrayList<String>();
            for (int i = start; i <= last; i++) {
                String day = i + daySuffix;
                days.add(day);
            }

            selectedDay = days.get(0).toString();
            WheelViewAdapter textWheelAdapter = new ReferralTextWheelAdapter(context, days);
            textWheelAdapter.setCurrentIndex(0);
            dayWheel.setViewAdapter(textWheelAdapter);
            dayWheel.setCurrentItem(0);
            dayWheel.setVisibleItems(5);
            if (!initialized) {
                dayWheel.addClickingListener(clickListener);
                dayWheel.addChangingListener(new OnWheelChangedListener() {
                    @Override
                    public void onChanged(AbstractWheel wheel, int oldValue,
                                          int newValue) {

                        if (wheel.getViewAdapter() instanceof ReferralTextWheelAdapter) {
                            ReferralTextWheelAdapter adapter = ((ReferralTextWheelAdapter) wheel
                                    .getViewAdapter());
                            if (adapter.getItemText(wheel.getCurrentItem()) != null) {
                                selectedDay = adapter.getItemText(wheel
                                        .getCurrentItem()).toString();
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Hours run from 0:00 to 23:00 whatever the date; the min and max dates put no bound on them.
     */
    private void updateHourWheel() {
        try {
            List<String> hours = new ArrayList<String>();

            for (int i = 0; i <= 23; i++) {
                hours.add(i + hourSuffix);
            }
            selectedHour = hours.get(0).toString();

            WheelViewAdapter textWheelAdapter = new ReferralTextWheelAdapter(context, hours);
            textWheelAdapter.setCurrentIndex(0);
            hourWheel.setViewAdapter(textWheelAdapter);
            hourWheel.setCurrentItem(0);
            hourWheel.setVisibleItems(5);

            if (!initialized) {
                hourWheel.addClickingListener(clickListener);
                hourWheel.addChangingListener(new OnWheelChangedListener() {
                    @Override
                    public void onChanged(AbstractWheel wheel, int oldValue,
                                          int newValue) {
                        // Keeps selectedHour in step with the wheel. A change of hour never
                        // rebuilds any other wheel.
                        ReferralTextWheelAdapter adapter = (ReferralTextWheelAdapter) wheel
                                .getViewAdapter();
                        if (adapter.getItemText(wheel.getCurrentItem()) != null) {
                            selectedHour = adapter.getItemText(wheel.getCurrentItem()).toString();

                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }
}
