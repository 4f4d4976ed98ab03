/*
 * Static helpers that format resource strings, create a camera output file, check external storage
 * and read the screen size in pixels.
 */
package com.wellebex.photopicker.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 选图用的小工具：文字格式化、拍照文件、存储卡状态和屏幕尺寸。
 */
public class PhotoUtils {

    public static String formatString(Context context, int resId, Object... args) {
        return context.getResources().getString(resId, args);
    }

    /** 拍照保存的文件，位于应用的图片目录，按时间命名 */
    public static File createImageFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // getExternalFilesDir can return null, and then the file is placed in internal storage
            // instead.
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // Names change only once per second, so two calls within the same second return the same
        // File.
        return new File(dir, "IMG_" + name + ".jpg");
    }

    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5, plus 0.5 is
        // 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
