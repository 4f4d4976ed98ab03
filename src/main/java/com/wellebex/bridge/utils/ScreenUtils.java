/*
 * Measures screen size and navigation bar presence for an activity, mainly to serve
 * getVisibleHeight, which is the real display height minus the navigation bar height.
 * getNavigationBarHeight returns the system dimen only when hasNavigationBar reports a bar on the
 * device and hasNavigationBarOnScreen finds it visible. On API 17 and later these checks use real
 * display metrics. Older versions fall back on a framework resource, a system property and
 * getRawHeight, the last two read through reflection.
 */
package com.wellebex.bridge.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.wellebex.app.AppManager;

import java.lang.reflect.Method;

public class ScreenUtils {
    /**
     * These values are read once when the class loads, so AppManager must already hold the
     * application at first use, and they do not follow later configuration changes.
     */
    private static final Context appContext = AppManager.getInstance().getApplication();
    private static final float density = appContext.getResources().getDisplayMetrics().density;
    private static final float scaledDensity = appContext.getResources().getDisplayMetrics().scaledDensity;
    
    /**
     * 屏幕宽高中的较大值
     */
    private static final int maxScreenSide = Math.max(appContext.getResources().getDisplayMetrics().heightPixels,
            appContext.getResources().getDisplayMetrics().widthPixels);
    
    /**
     * 屏幕宽高中的较小值
     */
    @SuppressWarnings("unused")
    private static final int minScreenSide = Math.min(appContext.getResources().getDisplayMetrics().heightPixels,
            appContext.getResources().getDisplayMetrics().widthPixels);
    
    /**
     * 判断设备是否有导航栏
     * 
     * @param activity
     */
    private static boolean hasNavigationBar(Activity activity) {
        boolean hasBar = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getRealMetrics(outMetrics);
            
            int realHeight = outMetrics.heightPixels;
            int realWidth = outMetrics.widthPixels;
            
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            int displayHeight = metrics.heightPixels;
            int displayWidth = metrics.widthPixels;
            
            // A positive gap between the real and usable size in either dimension counts as a bar,
            // which covers bars at the bottom or on a side.
            boolean hasBarInHeight = realHeight - displayHeight > 0;
            boolean hasBarInWidth = realWidth - displayWidth > 0;
            
            hasBar = hasBarInWidth || hasBarInHeight;
        } else {
            Resources resources = activity.getResources();
            // On older versions the framework's config_showNavigationBar resource gives the
            // default.
            int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
            if (id > 0) {
                hasBar = resources.getBoolean(id);
            }
            
            try {
                Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
                Method m = systemPropertiesClass.getMethod("get", String.class);
                // The qemu.hw.mainkeys property overrides that default: 1 means no bar and 0
                // forces a bar. Any reflection failure keeps the resource value.
                String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
                if ("1".equals(navBarOverride)) {
                    hasBar = false;
                } else if ("0".equals(navBarOverride)) {
                    hasBar = true;
                }
            } catch (Exception e) {
            }
        }
        return hasBar;
    }
    
    /**
     * 可视区域的高度
     *
     * @param activity
     */
    public static int getVisibleHeight(Activity activity) {
        
        // Example: a real height of 2340 minus a 126 px bar gives 2214.
        return getRealHeight(activity) - getNavigationBarHeight(activity);
    }
    
    /**
     * 底部导航栏高度
     *
     * @param activity
     */
    public static int getNavigationBarHeight(Activity activity) {
        
        Resources resources = activity.getResources();
        boolean isPortrait = isPortrait(activity);
        
        // Landscape uses its own dimen name. An id of 0 means the resource is absent, and the
        // result stays 0.
        int id = resources.getIdentifier(isPortrait ? "navigation_bar_height" : "navigation_bar_height_landscape",
                "dimen", "android");
        int result = 0;
        if (id > 0 && hasNavigationBar(activity)) {
            boolean hasNav = hasNavigationBarOnScreen(activity);
            if (hasNav) {
                result = resources.getDimensionPixelSize(id);
            }
        }
        return result;
    }
    
    /**
     * 实际高度
     *
     * @param activity
     */
    public static int getRealHeight(Activity activity) {
        // A null activity gives 0.
        if (activity == null) {
            return 0;
        }
        // maxScreenSide, the longer side whatever the orientation, remains the result if the
        // reflective call fails on older versions.
        int realHeight = maxScreenSide;
        Display display = activity.getWindowManager().getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getRealMetrics(displayMetrics);
            realHeight = displayMetrics.heightPixels;
        } else {
            try {
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                realHeight = (Integer) mGetRawH.invoke(display);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return realHeight;
    }
    
    /**
     * 判断虚拟导航栏是否显示在屏幕上
     *
     * @param activity
     */
    private static boolean hasNavigationBarOnScreen(Activity activity) {
        boolean hasNavigationBar = false;
        // Below API 17 this reports no bar, so getNavigationBarHeight returns 0 there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display display = activity.getWindow().getWindowManager().getDefaultDisplay();
            Point realSize = new Point();
            display.getRealSize(realSize);
            // 2 is Configuration.ORIENTATION_LANDSCAPE. A bar on the side does not reduce the
            // height, so in both orientations the visible frame bottom is compared with the real
            // height.
            if (2 == activity.getResources().getConfiguration().orientation) {
                View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
                Rect rect = new Rect();
                content.getWindowVisibleDisplayFrame(rect);
                // Landscape reads the frame from the content view and portrait from the decor
                // view. Any difference from the real height counts as a visible bar.
                hasNavigationBar = rect.bottom != realSize.y;
            } else {
                Rect rect = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                hasNavigationBar = rect.bottom != realSize.y;
            }
        }
        return hasNavigationBar;
    }
    
    public static boolean isPortrait(Context context) {
        int orientation = context.getResources().getConfiguration().orientation;
        // Square and undefined orientations count as not portrait, so the landscape dimen name is
        // used for them.
        return orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
