package com.wellebex.base.support;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.widget.Toast;

import com.wellebex.app.AppManager;
import com.wellebex.core.util.BuildPropertyReader;
import com.wellebex.core.util.StringUtils;
import com.wellebex.core.util.ToastUtils;
import com.wellebex.ui.supertoasts.SuperToast;
import com.wellebex.ui.supertoasts.SuperToastConfig;

import java.lang.reflect.Method;

/**
 * Toast工具类
 *
 */
public class ToastHelper {

    /**
     * 显示Toast
     *
     * @param resId 资源id
     */
    public static void show(int resId) {
        // The default duration is 3500 ms, which later maps to Toast.LENGTH_LONG.
        show(resId, 3500);
    }

    /**
     * 显示Toast
     */
    private static void showToast(Context context, String message, SuperToast.Animations superToast, int textColor, int backGround, int duration, SuperToast.OnDismissListener optionsStyle, int resId, int iconWidth, int iconHeight) {
        SuperToast.cancelAllSuperToasts();
        SuperToast mSuperToast = new SuperToast(context);
        // Set the animations and the duration on the SuperToast
        mSuperToast.setAnimations(superToast);
        mSuperToast.setDuration(duration);
        // Change the background of the SuperToast
        mSuperToast.setBackground(backGround);
        // Change the text color of the SuperToast
        mSuperToast.setTextColor(textColor);
        // Change the size of the SuperToast
        mSuperToast.setTextSize(14);
        // Set the style
        mSuperToast.setOnDismissListener(optionsStyle);
        mSuperToast.setText(message);
        // An icon is set only for a non-zero resource id.
        if (resId != 0) {
            mSuperToast.setIcon(resId, iconWidth, iconHeight);
        }
        mSuperToast.show();
    }

    /**
     * 显示Toast
     *
     * @param resId 资源id
     */
    public static void show(int resId, int resId2) {
        Application application = AppManager.getInstance().getApplication();
        String str = null;
        try {
            // A failed lookup is swallowed and str stays null.
            str = application.getResources().getString(resId);
        } catch (Exception e) {
        }

        // resId2 is passed on as the duration. -1 is the ARGB int 0xFFFFFFFF, opaque white, used
        // as the text color.
        show(application, str, SuperToast.Animations.FADE, -1, SuperToast.Background.GRAY, resId2);
    }

    /**
     * show Toast
     *
     * @param message    消息内容
     */
    public static void show(String message) {
        show(message, 3500);
    }

    /**
     * show Toast
     *
     * @param message 消息内容
     * @param duration 显示时长
     */
    public static void show(String message, int duration) {
        show(AppManager.getInstance().getApplication(), message, SuperToast.Animations.FADE, -1,
            SuperToast.Background.GRAY, duration);
    }

    /**
     * show Toast
     *
     * @param context app的上下文信息
     * @param message 消息内容
     */
    public static void show(Context context, String message) {
        show(context, message, SuperToast.Animations.FADE, SuperToast.Background.GRAY);
    }

    /**
     * show Toast
     *
     * @param context    app的上下文信息
     * @param resId context资源id
     */
    public static void show(Context context, int resId) {
        show(context, resId, SuperToast.Animations.FADE, SuperToast.Background.GRAY);
    }

    /**
     * show Toast
     * @param context
     * @param resId
     * @param drawableResId
     * @param drawableWidth
     * @param drawableHeight
     */
    public static void show(Context context, int resId, int drawableResId, int drawableWidth,
                            int drawableHeight) {
        String str = null;
        try {
            str = context.getResources().getString(resId);
        } catch (Exception e) {
        }
        show(context, str, SuperToast.Animations.FADE, -1, SuperToast.Background.GRAY, 3500, null,
            drawableResId, drawableWidth, drawableHeight);
    }

    public static void show(Context context, int resId, SuperToast.Animations flyIn, int color) {
        String str = null;
        try {
            str = context.getResources().getString(resId);
        } catch (Exception e) {
        }
        show(context, str, flyIn, color);
    }

    /**
     * show Toast
     *
     * @param context    app的上下文信息
     * @param message    context信息
     * @param flyIn    动画类型
     * @param backGroundColor 背景颜色
     */
    public static void show(Context context, String message, SuperToast.Animations flyIn, int backGroundColor) {
        show(context, message, flyIn, -1, backGroundColor, 3500);
    }

    /**
     * show Toast
     *
     * @param context    app的上下文信息
     * @param message    消息内容
     * @param textColor
     * @param duration
     */
    public static void show(Context context, String message, int textColor, int duration) {
        // The textColor argument is passed in the textColor position, with the default background.
        show(context, message, SuperToast.Animations.FADE, textColor, SuperToast.Background.GRAY, duration);
    }

    /**
     * show Toast
     *
     * @param message    消息内容
     * @param flyIn    动画类型
     * @param textColor    文字颜色
     * @param backGroundColor 背景颜色
     * @param duration    显示时长
     */
    public static void show(Context context, String message, SuperToast.Animations flyIn, int textColor, int backGroundColor, int duration) {
        show(context, message, flyIn, textColor, backGroundColor, duration, null);
    }

    /**
     * show Toast
     *
     * @param message        消息内容
     * @param flyIn        动画类型
     * @param textColor        文字颜色
     * @param backGroundColor        背景颜色
     * @param duration        显示时长
     * @param optionsStyle 文字显示样式
     */
    public static void show(Context context, String message, SuperToast.Animations flyIn, int textColor, int backGroundColor, int duration, SuperToast.OnDismissListener optionsStyle) {
        show(context, message, flyIn, textColor, backGroundColor, duration, optionsStyle, 0, 0, 0);
    }

    /**
     * show Toast
     *
     * @param context        app的上下文信息
     * @param message        消息内容
     * @param flyIn        动画类型
     * @param textColor        文字颜色
     * @param backGroundColor        背景颜色
     * @param duration        显示时长
     * @param optionsStyle        文字显示样式
     * @param image        Toast图标资源id
     * @param drawableWidth        图标 width
     * @param drawableHeight        图标 Height
     */
    public static void show(Context context, String message, SuperToast.Animations flyIn, int textColor, int backGroundColor, int duration, SuperToast.OnDismissListener optionsStyle, int image, int drawableWidth, int drawableHeight) {
        // Empty messages are dropped before any version checks.
        if (StringUtils.isEmpty(message)) {
            return;
        }
        String miuiName = "ro.miui.ui.version.name";
        int miuiCode = 0;
        try {
            BuildPropertyReader build = new BuildPropertyReader();
            String miuiVersion = build.getProperty(miuiName, null);
            // The first character of the version name is skipped before parsing, so "V8" gives 8
            // and "V10" gives 10. A missing property or a parse failure gives 0.
            miuiCode = miuiVersion != null ? Integer.parseInt(miuiVersion.substring(1)) : 0;
        } catch (Exception e) {
            miuiCode = 0;
        }
        /*检测MIUI版本小于8或者未MIUI版本*/
        if (miuiCode < 8 && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            /*MIUI8以下且5.0以下版本使用SuperToast*/
            showToast(context, message, flyIn, textColor, backGroundColor, duration, optionsStyle, image, drawableWidth, drawableHeight);
        } else {
            /*API 26 检测是否开启了通知权限*/
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isNotificationEnabled(context)) {
                // On API 26+ with notifications reported off, SuperToastConfig is used instead of
                // the system Toast.
                SuperToastConfig.show(message);
            } else {
                // Only two lengths exist. For example, 3500 gives LENGTH_LONG and 1000 gives
                // LENGTH_SHORT.
                if (duration > 1000) {
                    ToastUtils.show(context, message, Toast.LENGTH_LONG);
                } else {
                    ToastUtils.show(context, message, Toast.LENGTH_SHORT);
                }
            }
        }
    }

    /**
     * 判断是否开启了通知
     * @param context
     * @return
     */
    public static boolean isNotificationEnabled(Context context) {
        String CHECK_OP_NO_THROW = "checkOpNoThrow";
        String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

        AppOpsManager mAppOps = null;
        Class<?> mAppOpsManagerClz = null;
        Method checkOpMethod = null;

        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        // Every branch assigns a value, so the initial true is never returned. Any reflection
        // failure returns false.
        boolean isOpened = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                mAppOpsManagerClz = Class.forName(AppOpsManager.class.getName());
                checkOpMethod = mAppOpsManagerClz.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
                // OP_POST_NOTIFICATION is a static field, so the object passed to get() is
                // ignored.
                int value = (Integer) mAppOpsManagerClz.getDeclaredField(OP_POST_NOTIFICATION).get(Integer.class);
                // Only MODE_ALLOWED counts as enabled. Any other mode returns false.
                isOpened = (Integer) checkOpMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                isOpened = false;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager;
            Object mService;
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            try {
                Class clazz = mNotificationManager.getClass();
                // getService and areNotificationsEnabledForPackage are non-public, hence the
                // setAccessible calls.
                Method getService = clazz.getDeclaredMethod("getService");
                getService.setAccessible(true);
                mService = getService.invoke(mNotificationManager);

                Method areNotificationsEnabledForPackage = mService.getClass()
                    .getDeclaredMethod("areNotificationsEnabledForPackage", String.class, int.class);
                areNotificationsEnabledForPackage.setAccessible(true);
                isOpened = (boolean) areNotificationsEnabledForPackage.invoke(mService, pkg, uid);
            } catch (Exception e) {
                isOpened = false;
            }
        } else {
            // Below KitKat this reports false. show() queries it only on API 26 and above.
            isOpened = false;
        }
        return isOpened;
    }
}
