/*
 * Static helpers for article photos: where cached images are stored, how a new photo file is
 * named, and how a picked image URI maps back to a file system path.
 */
package com.wellebex.article.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

public class ArticleFileUtils {

    /**
     * Returns a path ending in a slash. It is <external storage
     * root>/Android/data/<package>/cacheImage/ when external storage is mounted, otherwise
     * /data/data/<package>/cacheImage/; the directory itself is not created here.
     */
    public static String getCacheImageDirectory(Context context) {
        StringBuffer path;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sdDir = Environment.getExternalStorageDirectory();//获取跟目录
            File androidDir = new File(sdDir, "Android");
            File dataDir = new File(androidDir, "data");
            File packageDir = new File(dataDir, context.getPackageName());
            File cacheImageDir = new File(packageDir, "cacheImage");
            return cacheImageDir.getAbsolutePath() + "/";
        } else {
            path = new StringBuffer("/data/data/");
            path = path.append(context.getPackageName()).append("/cacheImage/");
            return path.toString();
        }
    }

    /**
     * 文件名
     */
    public static String generatePhotoFileName() {
        // Names follow article_<current millis>.png, e.g. article_1500.png at millisecond 1500;
        // two calls in the same millisecond return the same name.
        StringBuffer name = new StringBuffer("article_");
        name.append(System.currentTimeMillis()).append(".png");
        return name.toString();
    }

    /**
     * 根据uri获取文件路径
     */
    public static String getFilePathFromUri(final Context context, final Uri uri) {
        // Resolves the same way as ArticleDetailFragment.getAbsolutePath: a null URI, an unknown
        // scheme, an empty cursor or a missing DATA column all give null.
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }
}
