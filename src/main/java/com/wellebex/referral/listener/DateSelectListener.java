/*
 * Callback that delivers a chosen date as strings plus a time type.
 */
package com.wellebex.referral.listener;

public interface DateSelectListener {
    //选择日期之后的调用方法
    void onDateSelectResult(String year, String month, String day, String timeType);
}
