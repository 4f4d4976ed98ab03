/*
 * Builds file names and a per-app directory path for cached images, using external storage when it
 * is mounted and the app's internal data path otherwise.
 */
package com.wellebex.multimedia.image;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 图片缓存
 * 
 */
public class CacheImageUtils {

    /**
     * 生成图片名称
     */
    public static String generateImageName() {
        // The name comes from the millisecond clock, so two calls within the same millisecond
        // return the same name.
        return "image_" + System.currentTimeMillis() + ".png";
    }

    /**
     * 获得图片缓存目录
     */
    public static String getCacheDirPath(Context context) {
        boolean hasSDCard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (hasSDCard) {
            File androidCacheDir = new File(Environment.getExternalStorageDirectory(), "Android");
            File cacheDir = new File(androidCacheDir, "data");
            File userCacheDir = new File(cacheDir, context.getPackageName());
            File imageCacheDir = new File(userCacheDir, "cacheImage");
            // The path ends with a separator so a generated name can be appended directly; the
            // directory itself is not created here.
            return imageCacheDir.getAbsolutePath() + "/";
        } else {
            return new StringBuffer("/data/data/").append(context.getPackageName()).append("/cacheImage/").toString();
        }
    }
}
