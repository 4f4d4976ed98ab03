/*
 * Static helpers for the chat screens: time parsing and remaining-time text, plus image loading
 * and rotation delegated to the bridge module's BitmapUtils. The rotation helpers work as a pair:
 * getExifRotation gives the degrees a photo needs, and rotateBitmap applies them.
 */
package com.wellebex.onlinetreat.message2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;

import com.wellebex.bridge.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 聊天室用的时间换算（服务端时间文字转毫秒、距截止时间还剩多久）和发送图片前的读取、旋转。
 */
public class BitmapUtils {

    /** 按pattern解析时间文字，空或格式不符时为0 */
    public static long parseDate(String time, String pattern) {
        if (time == null || time.length() == 0) {
            return 0L;
        }
        // A ParseException and an invalid pattern's IllegalArgumentException are both caught and
        // give 0. A result of 0 therefore means empty input, a parse failure or the epoch itself.
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Same as parseDate, with no difference in behaviour.
     */
    public static long parseTime(String time, String pattern) {
        return parseDate(time, pattern);
    }

    /** endTime晚于nowTime时返回剩余时间的文字，否则为null */
    public static String formatRemainingTime(Context context, long endTime, long nowTime) {
        // Passes endTime minus nowTime to CommonUtils.formatLeftTime, and context is not used. For
        // example, an end of 90000 and a now of 30000 pass 60000 ms.
        return CommonUtils.formatLeftTime(endTime - nowTime);
    }

    /** 照片的拍摄方向，按顺时针需旋转的角度；读不到时为0 */
    public static int getExifRotation(String path) {
        try {
            // A missing tag reads as ORIENTATION_NORMAL. Flips and transposes also fall to 0, as
            // does any exception from reading the file.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /** 按屏幕大小缩小后读取图片 */
    public static Bitmap decodeSampledFile(String path) {
        return com.wellebex.bridge.utils.BitmapUtils.loadScaledBitmap(path);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        return com.wellebex.bridge.utils.BitmapUtils.rotateBitmap(bitmap, degrees);
    }

    public static BitmapDrawable loadBitmapDrawable(String path) throws Exception {
        return com.wellebex.bridge.utils.BitmapUtils.loadBitmapDrawable(path);
    }
}
