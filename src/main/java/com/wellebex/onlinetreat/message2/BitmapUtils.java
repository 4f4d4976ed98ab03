package com.wellebex.onlinetreat.message2;

import android.content.Context;

import com.wellebex.bridge.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 聊天室用的时间换算：服务端时间文字转毫秒，以及距截止时间还剩多久。
 */
public class BitmapUtils {

    /** 按pattern解析时间文字，空或格式不符时为0 */
    public static long parseDate(String time, String pattern) {
        if (time == null || time.length() == 0) {
            return 0L;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (Exception e) {
            return 0L;
        }
    }

    public static long parseTime(String time, String pattern) {
        return parseDate(time, pattern);
    }

    /** endTime晚于nowTime时返回剩余时间的文字，否则为null */
    public static String formatRemainingTime(Context context, long endTime, long nowTime) {
        return CommonUtils.formatLeftTime(endTime - nowTime);
    }
}
