/*
 * Static helpers that load, downscale, watermark, rotate, Base64-encode and save bitmaps. Decoding
 * takes two passes. A bounds-only decode fills BitmapFactory.Options, calculateInSampleSize turns
 * those sizes into a sample size against the screen or a fixed 480x800 target, and a second decode
 * produces the reduced image. addWatermark draws a string resource onto an ARGB_8888 copy, and
 * saveWatermarkPicture writes a bitmap as JPEG into a WatermarkPicture folder under the path from
 * getCacheImageDir.
 */
package com.wellebex.bridge.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Base64;

import com.wellebex.bridge.R;
import com.wellebex.app.AppManager;
import com.wellebex.core.util.AndroidUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;

public class BitmapUtils {
    
    /**
     * 根据手机屏幕计算出压缩图片的合适比例
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 原图片的高度和宽度
        final int height = options.outHeight;
        // The options must come from a bounds-only decode, since only outWidth and outHeight are
        // read here.
        final int width = options.outWidth;
        int inSampleSize = 1;
        
        // When neither side exceeds the target, 1 is kept and the image decodes at full size.
        if (height > reqHeight || width > reqWidth) {
            // Example: a 3000x4000 image against 1080x1920 gives heightRatio round(2.08) = 2 and
            // widthRatio round(2.78) = 3, so 2 is chosen.
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            
            // 宽高的压缩比例比较小的为合适的压缩比
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        // BitmapFactory applies the sample size as a power of two, rounding down, so a result of 3
        // decodes like 2.
        return inSampleSize;
    }
    
    /**
     * 按屏幕宽高压缩bitmap
     * 
     * @param path 图片路径
     */
    public static Bitmap loadScaledBitmap(String path) {
        // 按 bitmap 原图获取其宽高
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the decode allocates no pixels and only fills outWidth and
        // outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        
        // 根据手机屏幕计算压缩比例
        options.inSampleSize = BitmapUtils.calculateInSampleSize(options, BitmapUtils.getScreenWidth(),
                BitmapUtils.getScreenHeight());
        
        // 根据压缩比例获取压缩后的 bitmap
        options.inJustDecodeBounds = false;
        Bitmap msgBitmap;
        
        // An OutOfMemoryError on the full decode is turned into a null result, the same value
        // decodeFile gives for a missing or undecodable file.
        try {
            msgBitmap = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            msgBitmap = null;
        }
        
        return msgBitmap;
    }
    
    /**
     * 图片加水印
     * 
     * @param bitmap 原图
     */
    public static Bitmap addWatermark(Bitmap bitmap) {
        // Null input gives null output.
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        // The mark is drawn on a new bitmap of the same size, so the source bitmap is only read.
        Bitmap bmp = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bmp);
        // 画上原图
        canvas.drawBitmap(bitmap, 0, 0, null);
        
        String waterMark = AppManager.getInstance().getApplication().getResources()
                .getString(R.string.hs_common_water_mark_label);
        
        if (!TextUtils.isEmpty(waterMark)) {
            // Sizes are set in dp for the screen and then scaled by the image-to-screen ratio. For
            // example, an image twice the screen width gets text twice as many pixels tall. The
            // bottom margin scales by image height over screen width.
            int size = getScreenWidth();
            float textSize = AndroidUtils.dpToPx(18.0F) * w / size;
            float marginLeft = AndroidUtils.dpToPx(12.0F) * w / size;
            float marginBottom = AndroidUtils.dpToPx(12.0F) * h / size;
            TextPaint textPaint = new TextPaint();
            Rect bounds = new Rect();
            textPaint.setTextSize(textSize);
            // 抗锯齿
            textPaint.setAntiAlias(true);
            // 获取文字边界
            textPaint.getTextBounds(waterMark, 0, waterMark.length(), bounds);
            textPaint.setColor(Color.WHITE);
            
            // The text wraps within the image width minus one text size. The canvas is then moved
            // left from the right edge by marginLeft plus textSize per character, as a width
            // estimate, and up by marginBottom plus one text size.
            StaticLayout sl = new StaticLayout(waterMark, 0, waterMark.length(), textPaint, (int) (w - textSize),
                    Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.5F, true);
            
            // 将canvas移动到水印开始画的点
            canvas.translate(w - marginLeft - textSize * waterMark.length(), h - marginBottom - textSize);
            // 水印字体
            sl.draw(canvas);
        }
        
        canvas.save();
        canvas.restore();
        return bmp;
    }
    
    /**
     * 图片缓存压缩
     * 
     * @param path 图片路径
     * @throws Exception
     */
    public static BitmapDrawable loadBitmapDrawable(String path) throws Exception {
        // A missing file returns null. Otherwise the whole file is read into memory so it can be
        // decoded twice from the same bytes.
        Bitmap bitmap = null;
        File f = new File(path);
        if (!f.exists()) {
            return null;
        }
        
        ByteArrayOutputStream outs = new ByteArrayOutputStream();
        byte[] buf = new byte[1024 / 4];
        int count;
        InputStream is = null;
        is = new FileInputStream(f);
        count = is.read(buf);
        while (count != -1) {
            outs.write(buf, 0, count);
            count = is.read(buf);
        }
        is.close();
        // buf is reused to hold the full file contents.
        buf = outs.toByteArray();
        try {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(buf, 0, buf.length, opt);
            // Uses a fixed 480x800 target, not the screen size.
            opt.inSampleSize = BitmapUtils.calculateInSampleSize(opt, 480, 800);
            opt.inJustDecodeBounds = false;
            is = new ByteArrayInputStream(buf);
            
            // The bitmap is taken back from the soft reference at once, so the returned drawable
            // holds a strong reference to it.
            SoftReference<Bitmap> softRef = new SoftReference<Bitmap>(BitmapFactory.decodeStream(is, null, opt));
            bitmap = softRef.get();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // If decoding fails, bitmap stays null and a BitmapDrawable is still built around it.
        return new BitmapDrawable(bitmap);
    }
    
    /**
     * Encodes a bitmap as JPEG and returns it as single-line Base64.
     */
    public static String compressToBase64(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 首先把Bitmap压缩为JPEG
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // 设置一个合适大小
        int options = 100;
        // 循环判断如果压缩后图片是否大于2m,大于继续压缩
        while (baos.toByteArray().length > 2097152) {
            // Each pass recompresses the original bitmap from scratch. options is lowered only
            // after compressing, so the first pass repeats quality 100 and later passes use 90, 80
            // and so on.
            baos.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
            // 每次减少10%大小
            options -= 10;
        }
        
        byte[] baosBytes = baos.toByteArray();
        String baosStr = Base64.encodeToString(baosBytes, Base64.DEFAULT);
        // Base64.DEFAULT inserts line breaks, and they are stripped here so the result is one
        // line.
        return baosStr.replaceAll("\\n", "");
    }
    
    /**
     * 保存加水印图片到SD卡
     * 
     * @param bmp 位图
     * @return 图片路径
     */
    public static String saveWatermarkPicture(Bitmap bmp) {
        // 首先保存图片
        String filePath = getCacheImageDir(AppManager.getInstance().getApplication()) + "WatermarkPicture/";
        // The folder and any missing parents are created before the file is opened.
        File appDir = new File(filePath);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The name is the current time in milliseconds, so two saves in the same millisecond get
        // the same path and the later write replaces the file.
        String fileName = String.valueOf(System.currentTimeMillis());
        File file = new File(appDir.getPath() + File.separator + fileName + ".jpg");
        
        AppManager.getInstance().getLogger().info("savaWaterparkFile: success ");
        
        FileOutputStream fos = null;
        BufferedOutputStream bfos = null;
        try {
            fos = new FileOutputStream(file);
            bfos = new BufferedOutputStream(fos);
            // With a null bitmap the file is still created empty and its path is returned.
            if (bmp != null) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, bfos);
            }
            
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // bfos stays null only when the file could not be opened. The path is returned in either
        // case.
        if (bfos != null) {
            try {
                bfos.flush();
                bfos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        
        return file.getPath();
    }
    
    /**
     * 获取缓存目录下新图片的路径
     */
    public static String getWatermarkDir() {
        // The directory comes from CommonUtils, not from this class's getCacheImageDir. Only the
        // directory is created, not the file.
        Context mContext = AppManager.getInstance().getApplication();
        String dir = CommonUtils.getCacheImageDir(mContext);
        File appDir = new File(dir);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // 获取新的图片名字
        String imageName = CommonUtils.generateImageFileName();
        return dir + imageName;
    }
    
    /**
     * 设置图片名字
     */
    public static String createImageFileName() {
        // Yields names like image_ followed by the millisecond time and .png.
        return "image_" + System.currentTimeMillis() + ".png";
    }
    
    /**
     * base64编码
     * 
     * @param file 文件路径
     * @return base64编码
     */
    public static String encodeFileToBase64(String file) {
        // Returns null, after logging, when the file cannot be read. Unlike compressToBase64, the
        // Base64.DEFAULT line breaks are kept.
        String encodedfile = null;
        try {
            File f = new File(file);
            FileInputStream fileInputStreamReader = new FileInputStream(f);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = fileInputStreamReader.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            fileInputStreamReader.close();
            bos.close();
            encodedfile = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            AppManager.getInstance().getLogger().error(e);
        }
        
        return encodedfile;
    }
    
    /**
     * 获取屏幕的宽度px
     */
    public static int getScreenWidth() {
        // System resources need no context and report the current orientation, so width and height
        // swap on rotation.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
    
    /**
     * 获取屏幕的高度px
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
    
    /**
     * 获取上传图片的临时路径
     * 
     * @param context 上下文
     * @return String 图片的上传的临时路径
     */
    public static String getCacheImageDir(Context context) {
        // With external storage mounted, the path is Android/data/<package>/cacheImage/ under the
        // external storage root. Otherwise it is a fixed /data/data path. Both end with a slash so
        // callers can append names, and nothing is created here.
        String sDCard = Environment.getExternalStorageState();
        String cacheDir = null;
        if (sDCard.equals(Environment.MEDIA_MOUNTED)) {
            File androidDir = new File(Environment.getExternalStorageDirectory(), "Android");
            File dataDir = new File(androidDir, "data");
            File packageDir = new File(dataDir, context.getPackageName());
            File cacheImageDir = new File(packageDir, "cacheImage");
            cacheDir = cacheImageDir.getAbsolutePath();
            cacheDir = cacheDir + "/";
        } else {
            StringBuffer pathBuilder = new StringBuffer("/data/data/");
            pathBuilder.append(context.getPackageName());
            pathBuilder.append("/cacheImage/");
            cacheDir = pathBuilder.toString();
        }
        
        return cacheDir;
    }
    
    /**
     * 按角度旋转bitmap
     * 
     * @param bitmap 原图
     * @param degrees 旋转角度
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // Null passes through unchanged. Otherwise a new rotated bitmap is returned, for example
        // 300x400 from a 400x300 image at 90 degrees, with no filtering.
        if (bitmap != null) {
            Matrix m = new Matrix();
            m.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
        }
        return bitmap;
    }
}
