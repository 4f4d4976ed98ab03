/*
 * Draws a one-row calendar of the current week: a header of weekday names from Monday to Sunday,
 * then the seven day-of-month numbers below it. The constructor reads text sizes and colours from
 * styled attributes, computes the start day from this week's Monday, then derives paint metrics.
 * onMeasure splits the width into seven columns and sums the header, divider and row heights, and
 * onDraw paints the header and then the days from those values. Touches are reduced to tap
 * detection, and a selection list can be set, read sorted or cleared.
 */
package com.wellebex.followup.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.wellebex.followup.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * <strong>描述：周日期选择的View</strong>
 */
public class WeekSelectorView extends View {

    /**
     * 周名称
     */
    private String[] weekNames = {"一", "二", "三", "四", "五", "六", "日"};
    /**
     * 当前日历开始日期
     */
    private int startDay;
    /**
     * 开始日期所在月份的天数
     */
    private int startMonthDays;
    /**
     * 当前选中的日期
     */
    private List<Object> selectedDays = new ArrayList<>();
    /**
     * 月份文字大小
     */
    private float monthTextSize;
    /**
     * 周名称颜色
     */
    private int weekTextColor;
    /**
     * 周名称字体大小
     */
    private float weekTextSize;
    /**
     * 日期字体颜色
     */
    private int dayTextColor;
    /**
     * 日期字体大小
     */
    private float dayTextSize;
    /**
     * 日期数字边距
     */
    private float dayMargin;
    /**
     * 周和日期的分隔线的高度
     */
    private float dividerWidth;


    /**
     * 画笔
     */
    private Paint textPaint;
    /**
     * 画笔
     */
    private Paint bgPaint;

    /**
     * 周名称上下间距
     */
    private float padding;
    /**
     * 周头部高度
     */
    private float headerHeight;
    /**
     * 日期字体的高度
     */
    private float dayFontHeight;
    /**
     * 日期行的高度
     */
    private float dayRowHeight;

    /**
     * 每一列的宽度
     */
    private int columnWidth;

    /**
     * 移动的距离
     */
    private float moveDistance;

    /**
     * 点击屏幕时的Y轴位置
     */
    private float downY;
    /**
     * 点击屏幕时的X轴位置
     */
    private float downX;


    /**
     * 日期选择监听
     */
    private OnDaySelectListener daySelectListener;


    public WeekSelectorView(Context context) {
        this(context, null);
    }


    /**
     * 初始化画笔对象
     */
    private void initPaints() {

        textPaint = new Paint();
        bgPaint = new Paint();


        textPaint.setAntiAlias(true);
        bgPaint.setAntiAlias(true);

        // This must run after the text sizes and dayMargin are set, because the header and row
        // heights are computed from them here; padding is 8 dp, so headerHeight is the weekday
        // font height plus 16 dp.
        textPaint.setTextSize(weekTextSize);
        padding = toDipValue(8);
        headerHeight = getFontHeight(textPaint) + padding * 2;

        textPaint.setTextSize(monthTextSize);


        textPaint.setTextSize(dayTextSize);
        dayFontHeight = getFontHeight(textPaint);
        // A day row is the day font height plus dayMargin above and below, e.g. a 60 px font with
        // a 21 px margin gives 102 px.
        dayRowHeight = dayMargin * 2 + dayFontHeight;
    }


    /**
     * 绘制周头部分
     *
     * @param canvas
     */
    private void drawWeekNames(Canvas canvas) {

        textPaint.setTextSize(weekTextSize);

        for (int i = 0; i < weekNames.length; i++) {

            textPaint.setColor(weekTextColor);

            // Centres each name in its column: with columnWidth 100 and a 40 px wide name, column
            // i starts at i * 100 + 30; the baseline is padding plus the top-to-baseline offset,
            // so glyph tops sit padding below the view's top.
            int strLen = (int) getFontlength(textPaint, weekNames[i]);
            int startX = i * columnWidth + (columnWidth - strLen) / 2;

            canvas.drawText(weekNames[i], startX, padding + getFontLeading(textPaint), textPaint);
        }

    }


    /**
     * 得到某日的时间
     *
     * @param ym 年月
     * @param d  日
     * @return
     */
    public static long getDayTime(String ym, int d) {
        // ym must end with 月 so that the joined text fits the yyyy年MM月dd日 pattern in parseDate; if
        // no pattern fits, the current time is returned instead of an exception.
        Date date = parseDate(String.format("%s%d日", ym, d));
        return date.getTime();
    }

    /**
     * 获取字体的高度
     *
     * @param paint
     * @return
     */
    public static float getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /**
     * 获取文本顶端的Y
     *
     * @param paint
     * @return
     */
    public static float getFontLeading(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Gives the distance from a line's top to its baseline, which the draw methods add to a
        // row's top Y to get the baseline for drawText.
        return fm.leading - fm.ascent;
    }

    /**
     * 清除所有选中的日期
     */
    public void clearSelected() {

        selectedDays.clear();

        invalidate();

    }

    public static float getFontlength(Paint paint, String str) {
        return paint.measureText(str);
    }

    /**
     * 获取排序后的选中日期
     *
     * @return
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<Object> getSelectedDays() {
        // Sorts the internal list in place and returns that same list, so callers see later
        // changes; the elements must be mutually Comparable, or sorting throws ClassCastException.
        Collections.sort((List) selectedDays);
        return selectedDays;
    }

    /**
     * 返回包括头的高度
     *
     * @return
     */
    public float getWeekHeight() {
        return headerHeight + dividerWidth;
    }

    @Override
    public void invalidate() {
        // Requesting a layout before redrawing makes onMeasure run again, so height changes from
        // new metrics take effect.
        requestLayout();
        super.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawWeekNames(canvas);

        drawDays(canvas);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width is split into seven equal integer columns, and any leftover pixels stay unused
        // at the right edge.
        columnWidth = width / 7;

        float h = getWeekHeight();
        // The height is header plus divider, then one day row and a second divider, e.g. 60 + 1.5
        // + 102 + 1.5 = 165 px, truncated to int.
        h += dayRowHeight + dividerWidth;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) h);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();

                // Movement is the larger of the horizontal and vertical offsets from the
                // ACTION_DOWN point, so a drag of 30 px right and 60 px down counts as 60 and is
                // not a tap.
                moveDistance = Math.max(Math.abs(downX - x), Math.abs(downY - y));

                //移动距离小于50时视为点击
                if (moveDistance < 50) {
                    onWeekTap(x, y);
                }

                break;
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
        }

        // Consuming every event, including ACTION_DOWN, keeps the later ACTION_UP of the same
        // gesture coming to this view.
        return true;
    }


    /**
     * 初始化日历信息
     */
    public void setCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);

        calendar.setTimeInMillis(System.currentTimeMillis());
        // With Monday as the first day of the week, setting DAY_OF_WEEK to MONDAY moves to this
        // week's Monday, even when today is Sunday.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // 格式化日期
        String destDay = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        // Formatting to yyyy-MM-dd and parsing back drops the time of day, leaving that Monday at
        // midnight.
        calendar.setTime(parseDate(destDay));
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
        // The month length lets drawDays wrap past the month's end, e.g. Monday the 29th of a
        // 30-day month yields 29, 30, 1, 2, 3, 4, 5.
        startMonthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        invalidate();
    }

    /**
     * 绑定点击事件
     *
     * @param listener
     */
    public void setOnDaySelectListener(OnDaySelectListener listener) {
        this.daySelectListener = listener;
    }


    /**
     * 初始化已选中
     *
     * @param selectedDays
     */
    public void setSelectedDays(List<Object> selectedDays) {
        // The old selection is cleared first, so a null argument leaves it empty and returns
        // before invalidate, without a redraw.
        this.selectedDays.clear();

        if (selectedDays == null) {
            return;
        }

        this.selectedDays.addAll(selectedDays);

        invalidate();

    }


    public float toDipValue(float fpxValue) {
        float scale = getResources().getDisplayMetrics().density;
        // Scales by screen density and adds 0.5 away from zero, as for rounding, but keeps the
        // fraction, so 8 at density 2 gives 16.5.
        float returnValue = (fpxValue >= 0 ? 1 : -1) * 0.5f;
        return scale * fpxValue + returnValue;
    }


    public WeekSelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekSelectorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);


        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CalendarSelectorView, defStyle, 0);


        // 分隔线颜色

        array.getColor(R.styleable.CalendarSelectorView_dividerLineColor, 0xff000000);
        // 月份颜色
        array.getColor(R.styleable.CalendarSelectorView_textColorMonth, 0xff000000);

        // 文字大小
        monthTextSize = array.getDimension(R.styleable.CalendarSelectorView_textSizeMonth, 28);

        array.getDimension(R.styleable.CalendarSelectorView_monthSpac, 20);

        // 默认的字体颜色
        weekTextColor = array.getColor(R.styleable.CalendarSelectorView_textColorWeek, 0xff888888);

        // 文字大小
        weekTextSize = array.getDimension(R.styleable.CalendarSelectorView_textSizeWeek, 50);

        // 默认的字体颜色
        dayTextColor = array.getColor(R.styleable.CalendarSelectorView_textColorDay, 0xff000000);

        // 可用日期的字体颜色
        array.getColor(R.styleable.CalendarSelectorView_enableTextColorDay, 0xff0000ff);

        // 文字大小
        dayTextSize = array.getDimension(R.styleable.CalendarSelectorView_textSizeDay, 50);

        // 选中时的字体颜色
        array.getColor(R.styleable.CalendarSelectorView_selectTextColor, 0xff0000ff);

        // 选择的背景颜色
        array.getColor(R.styleable.CalendarSelectorView_selectBg, 0xff0000ff);

        // 选中背景的圆角半径
        array.getDimension(R.styleable.CalendarSelectorView_selectRadius, 20);


        // 日期边界
        dayMargin = toDipValue(10);
        // 分割线高度
        dividerWidth = (toDipValue(0.5f));
        array.recycle();

        setCalendar();
        initPaints();

    }

    /**
     * 绘制日期部分
     *
     * @param canvas
     */
    private void drawDays(Canvas canvas) {

        float currentRowY = 0;

        currentRowY = getWeekHeight();

        textPaint.setTextSize(dayTextSize);

        textPaint.setColor(dayTextColor);

        float currentRowHeight = getFontLeading(textPaint);

        int day = startDay;

        for (int i = 0; i < weekNames.length; i++) {
            String str = String.valueOf(day);
            int strLen = (int) getFontlength(textPaint, str);
            int startX = i * columnWidth + (columnWidth - strLen) / 2;
            // The single day row starts below the header and divider, pushed down by dayMargin,
            // and its baseline adds the font's top-to-baseline offset.
            canvas.drawText(str, startX, dayMargin + currentRowY + currentRowHeight, textPaint);
            ++day;
            // Wraps back to 1 once the day passes the length of startDay's month, so a week that
            // spans two months keeps counting.
            if (day > startMonthDays) {
                day = 1;
            }
        }

    }

    /**
     * 获取Date对象
     *
     * @param strDate
     * @return
     */
    private static Date parseDate(String strDate) {

        // Tries four patterns in turn and returns the first successful parse; if all of them fail,
        // it prints the first failure and returns the current time, so it never returns null.
        Date value = null;

        try {
            value = parseDate(strDate, "yyyy-MM-dd");
        } catch (Exception e) {
            try {
                value = parseDate(strDate, "yyyy-MM-dd HH:mm");
            } catch (Throwable ignored) {
                try {
                    value = parseDate(strDate, "yyyy年MM月dd日");
                } catch (Throwable ex) {
                    try {
                        value = parseDate(strDate, "yyyy年MM月");
                    } catch (Throwable exception) {
                        e.printStackTrace();
                        value = new Date();
                    }
                }
            }
        }

        return value;
    }

    /**
     * 获取Date对象
     *
     * @param strDate 日期字符串
     * @param format  格式
     * @return
     */
    private static Date parseDate(String strDate, String format) throws ParseException {
        SimpleDateFormat fmt = new SimpleDateFormat(format);
        return fmt.parse(strDate);
    }


    /**
     * 点击某一格周
     *
     * @param x
     * @param y
     */
    private void onWeekTap(float x, float y) {


        if (y <= getWeekHeight()) {
            //点击周或者末尾的分割线
            return;
        }

    }

    /**
     * 点击日期事件
     */
    public interface OnDaySelectListener {
    }
}
