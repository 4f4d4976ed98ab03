package com.wellebex.core.util;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;

/**
 * Date and time backed by a {@link Calendar}.
 */
public class CalendarDate {
    /**
     * Starts at the current time in the default time zone. Factories that set only some fields
     * keep the current values of the rest, including milliseconds.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * Initialize to the current system date & time.
     */
    private CalendarDate() {
    }

    /**
     * Create date from given date strings.
     *
     * @param yearString Year string; e.g. 2013
     * @param monthString Month string; e.g. 10
     * @param dayOfMonthString Day-of-month string; e.g. 31
     *
     */
    public static CalendarDate ofDateStrings(String yearString, String monthString, String dayOfMonthString) {
        CalendarDate calendarDate = new CalendarDate();

        // A missing part, or the literal "null", returns the current date and time instead of
        // failing. Non-numeric parts throw NumberFormatException.
        if (yearString == null || yearString.equals("") || yearString.equals("null")) {
            return calendarDate;
        }
        if (monthString == null || monthString.equals("") || monthString.equals("null")) {
            return calendarDate;
        }
        if (dayOfMonthString == null || dayOfMonthString.equals("") || dayOfMonthString.equals("null")) {
            return calendarDate;
        }

        // Only the date fields change; the time of day stays at the creation time. The calendar is
        // lenient by default, so month "13" rolls into January of the next year.
        calendarDate.calendar.set(Calendar.YEAR, Integer.parseInt(yearString));
        calendarDate.calendar.set(Calendar.MONTH, Integer.parseInt(monthString) - 1);
        calendarDate.calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dayOfMonthString));

        return calendarDate;
    }

    /**
     * Create date from the time in milliseconds that has passed since the base date & time.
     *
     * @param timeMillis The set time; e.g. 1218978189506
     */
    public static CalendarDate ofMillis(long timeMillis) {
        CalendarDate calendarDate = new CalendarDate();
        calendarDate.setTimeMillis(timeMillis);
        return calendarDate;
    }

    /**
     * Return {@link CalendarDate} of the current system date & time.
     */
    public static CalendarDate now() {
        return new CalendarDate();
    }

    public String getChineseWeekday(){
        String result = "";
        StringBuffer sb = new StringBuffer();
        // For example, a Monday yields "星期一".
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case (Calendar.SUNDAY):
                result = "日";
                break;
            case (Calendar.MONDAY):
                result = "一";
                break;
            case (Calendar.TUESDAY):
                result = "二";
                break;
            case (Calendar.WEDNESDAY):
                result = "三";
                break;
            case (Calendar.THURSDAY):
                result = "四";
                break;
            case (Calendar.FRIDAY):
                result = "五";
                break;
            case (Calendar.SATURDAY):
                result = "六";
                break;
        }
        return sb.append("星期").append(result).toString();
    }

    /**
     * Return the day-of-month of this calendarDate as an two-character string (e.g. 06 if the
     * day-of-month is six).
     */
    public String getDayOfMonthPadded() {
        return StringUtils.padTwoDigits(getDayOfMonth());
    }

    /**
     * Return the hour of this calendarDate.
     */
    public int getHour() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Return the hour of this calendarDate as an two-character string (e.g. 05 if the
     * hour is five).
     */
    public String getHourPadded() {
        return StringUtils.padTwoDigits(getHour());
    }

    /**
     * Return the month and day of month (separated) with Chinese characters 月 and 日, i.e. "08月10日".
     */
    public String getMonthDayChinese() {
        return new StringBuffer().append(getMonthPadded()).append("月").append(getDayOfMonthPadded()).append("日").toString();
    }

    /**
     * Return the maximum day-of-month of this month; e.g. 31.
     */
    public int getMaxDayOfMonth() {
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Return the minute of this calendarDate.
     */
    public int getMinute() {
        return calendar.get(Calendar.MINUTE);
    }

    /**
     * Return the minute of this calendarDate as an two-character string (e.g. 05 if the
     * minute is five).
     */
    public String getMinutePadded() {
        return StringUtils.padTwoDigits(getMinute());
    }

    /**
     * Return the one-indexed month of this calendarDate. Note that in the Calendar class January is zero-indexed.
     */
    public int getMonth() {
        return calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * Return the one-indexed month of this calendarDate as an two-character string (e.g. 05 if the
     * month is five).
     */
    public String getMonthPadded() {
        return StringUtils.padTwoDigits(getMonth());
    }

    /**
     * Return the current second of {@link CalendarDate}.
     */
    public int getSecond() {
        return calendar.get(Calendar.SECOND);
    }

    /**
     * Return the current second of {@link CalendarDate} as an two-character string (e.g. 05 if second is five).
     */
    public String getSecondPadded() {
        return StringUtils.padTwoDigits(getSecond());
    }

    /**
     * Return the date of yesterday.
     */
    public CalendarDate getYesterday() {
        // Subtracts exactly 86,400,000 ms, so across a daylight-saving change the wall-clock time
        // shifts by an hour.
        long timeYesterdayMillis = getTimeMillis() - 24 * 3600 * 1000;
        return ofMillis(timeYesterdayMillis);
    }

    /**
     * Return the time in milliseconds that has passed since the base date & time.
     */
    public long getTimeMillis() {
        return calendar.getTimeInMillis();
    }

    /**
     * Return a String representation of this {@link CalendarDate} using the format yyyy-MM-dd HH:mm:ss.fff,
     * padded with zeros to at least 23 characters.
     */
    public String getTimestampString() {
        // Timestamp.toString drops trailing zeros of the fraction, e.g. "2016-02-08 07:30:00.0"
        // (21 characters) or ".5". Padding restores three digits, giving ".000" and ".500".
        String result = new Timestamp(calendar.getTimeInMillis()).toString();

        while (result.length() < 23) {
            result = result + "0";
        }

        return result;
    }

    /**
     * Return a String representation of this {@link CalendarDate} using the format yyyy-MM-dd.
     */
    public String getDateString() {
        return new StringBuffer().append(getYearString()).append("-").append(getMonthPadded()).append("-").append(getDayOfMonthPadded()).toString();
    }

    /**
     * Return a String representation of this {@link CalendarDate} using the Chinese
     * format "2016年02月08日".
     */
    public String getChineseDateString() {
        return new StringBuffer().append(getYearString()).append("年").append(getMonthPadded()).append("月").append(getDayOfMonthPadded()).append("日").toString();
    }

    /**
     * Return the year of this calendarDate.
     */
    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Return a String representation of this {@link CalendarDate} using the format yyyy-MM-dd HH:mm:ss.fff.
     */
    @Override
    public String toString() {
        return getTimestampString();
    }

    /**
     * Return the year of this calendarDate as a string.
     */
    public String getYearString() {
        return String.valueOf(getYear());
    }

    /**
     * Return the day-of-month of this calendarDate.
     */
    public int getDayOfMonth() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Create date with the given parameters.
     *
     * @param year Year; e.g. 2012
     * @param month One-indexed month; e.g. 10 (unlike the value returned by method Calendar.get(Calendar.MONTH), which is zero-indexed)
     * @param dayOfMonth Day-of-month; e.g. 5
     */
    public static CalendarDate ofYmd(int year, int month, int dayOfMonth) {
        // The time of day stays at the current clock time. The month is one-based here and is
        // converted.
        CalendarDate result = new CalendarDate();
        result.calendar.set(Calendar.YEAR, year);
        result.calendar.set(Calendar.MONTH, month - 1);
        result.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        return result;
    }

    /**
     * Parse a string representation of date (e.g. "2011", "2011-04", "2011-04-30", "2011-04-30 07:30:00")
     *
     * @param date date-string using the format "yyyy[-MM[-dd[ HH:mm:ss]]]"
     * @return CalendarDate, or null if the string is shorter than four characters
     */
    public static CalendarDate parse(String date) {
        // A null string throws. Fields are read at fixed positions (year 0–4, month 5–7, day 8–10,
        // hour 11–13, minute 14–16, second 17–19) and the separators are not checked. Seconds are
        // read only when the length is exactly 19.
        int dateLength = date.length();

        if (dateLength < 4) {
            return null;
        }

        CalendarDate result = new CalendarDate();
        // The month passed on is zero-based. Missing parts default to January, day 1 and 00:00:00.
        result.setFields(Integer.parseInt(date.substring(0, 4)),
                dateLength >= 7 ? Integer.parseInt(date.substring(5, 7)) - 1 : 0,
                dateLength >= 10 ? Integer.parseInt(date.substring(8, 10)) : 1,
                dateLength >= 13 ? Integer.parseInt(date.substring(11, 13)) : 0,
                dateLength >= 16 ? Integer.parseInt(date.substring(14, 16)) : 0,
                dateLength == 19 ? Integer.parseInt(date.substring(17, 19)) : 0);
        result.calendar.set(Calendar.MILLISECOND, 0);

        return result;
    }

    /**
     * Subtract a number of days from this date.
     */
    public CalendarDate minusDays(int days) {
        // days * 24 * 3600 is computed in int before the long factor applies. It stays exact only
        // up to 24,855 days (2,147,472,000); larger values wrap.
        return CalendarDate.ofMillis(getTimeMillis() - days * 24 * 3600 * 1000L);
    }

    /**
     * Set the fields of this calendarDate. Note that the month is zero-indexed.
     */
    public void setFields(int year, int month, int dayOfMonth, int hour, int minute, int second) {
        // calendar.set does not touch MILLISECOND, which keeps its previous value.
        calendar.set(year, month, dayOfMonth, hour, minute, second);
    }

    /**
     * Set the time of this calendarDate.
     *
     * @param timeMillis The time in milliseconds that has passed since the base date & time; e.g. 1218978189506
     */
    public void setTimeMillis(long timeMillis) {
        calendar.setTimeInMillis(timeMillis);
    }

    public Date toDate() {
        return new Date(getTimeMillis());
    }

    /**
     * 用来计算 等待时间
     * @param requestTime 请求开始的时间 （new Date().getTime()）
     * @param needWaitMs 需要等待的时间（毫秒）
     * @return 还需等待的毫秒数，已超过等待时间则为0
     */
    public static long remainingDelay(long requestTime, int needWaitMs) {
        long newTime = System.currentTimeMillis();
        long subTime = newTime - requestTime;
        // The remainder gets one extra millisecond: with the request 200 ms ago and 500 ms to
        // wait, this returns 301. A requestTime in the future gives more than needWaitMs.
        return subTime >= needWaitMs ? 0 : needWaitMs - subTime + 1;
    }

}
