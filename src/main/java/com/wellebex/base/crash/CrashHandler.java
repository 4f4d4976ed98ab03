/*
 * Catches uncaught exceptions process-wide, shows a toast, writes a crash log, reports the error
 * to analytics, and then exits the app. init must be called first to store the Context and
 * register this object as the default handler, replacing any earlier default handler.
 * handleException collects package and Build details into deviceInfo, and saveCrashLog writes
 * those details followed by the stack trace. deviceInfo is kept between calls, so later
 * collections overwrite entries with the same keys.
 */
package com.wellebex.base.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;

import com.wellebex.app.AppManager;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.core.manager.ActivityManager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,由该类来接管程序,并记录发送错误报告可以了解在程序爆炸的情况
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Stays null until init is called; handleException and saveCrashLog both need it.
     */
    private Context context;
    private static CrashHandler instance;

    private Map<String, String> deviceInfo = new HashMap<String, String>();
    /**
     * Gives the timestamp part of the log file name, e.g.
     * crash-<yyyy-MM-dd-HH-mm-ss>-<millis>.log.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);

    public void init(Context context) {
        this.context = context;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {

        // Toast and log come first, then the analytics report; the one-second sleep lets the toast
        // thread run before exit is called.
        handleException(throwable);
        MobclickAgent.reportError(context, throwable);
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e1) {
            AppManager.getInstance().getLogger().logException(e1);
        }
        ActivityManager.getActivityManager().exit();
    }


    /**
     * Created lazily on first call and shared afterwards.
     */
    public static CrashHandler getInstance() {
        if(instance == null){
            instance = new CrashHandler();
        }
        return instance;
    }

    private String saveCrashLog(Throwable ex) {

        // The log starts with one key=value line per deviceInfo entry, then the stack trace of ex
        // and of each cause in its chain.
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\n");
        }

        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);

        for (Throwable cause = ex.getCause(); cause != null; cause = cause.getCause()) {
            cause.printStackTrace(printWriter);
        }
        printWriter.close();
        sb.append(writer.toString());

        try {
            long current = System.currentTimeMillis();
            String time = dateFormat.format(new Date());
            String fileName = "crash-" + time + "-" + current + ".log";
            // The file is written only when external storage is mounted; the file name is returned
            // even when nothing was written.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String path = context.getExternalFilesDir("crash").getAbsolutePath() + File.separator;
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(path + fileName);
                try {
                    fos.write(sb.toString().getBytes());
                } finally {
                    fos.close();
                }
            }

            return fileName;
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logException(e);
        }
        return null;

    }


    /**
     * Returns false and does nothing for a null throwable.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        collectDeviceInfo(context);
        // Runs the toast on a new thread that prepares and loops its own Looper, so that thread
        // has a message queue; this loop does not end on its own.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                ToastHelper.show(context, "很抱歉,程序出现异常,即将退出.");
                Looper.loop();
            }
        }.start();
        saveCrashLog(ex);

        return true;
    }

    public void collectDeviceInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            // versionName can be null and is stored as the text "null"; versionCode is stored as a
            // decimal string.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            AppManager.getInstance().getLogger().logMessage(
                    "an error occured when collect package info " + e);
        }
        // Reads every static field of Build by reflection; each field's failure is logged on its
        // own, so one bad field does not stop the rest.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
                AppManager.getInstance().getLogger().logException(e);
            }
        }
    }

}
