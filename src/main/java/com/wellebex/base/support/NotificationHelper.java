/*
 * Shows a message as a toast and, when a resource switch allows, as a system notification whose
 * click sends a broadcast by default. show prefixes the app name, picks a builder path by SDK
 * level, creates the channel on Android O and later, and posts under a fixed id.
 * showBackgroundHint caches the NotificationManager in a static field, and cancel uses that cached
 * manager, so cancel does nothing until showBackgroundHint has run once.
 */
package com.wellebex.base.support;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import com.wellebex.app.AppManager;
import com.wellebex.base.R;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.StringUtils;

import java.lang.reflect.Method;

/**
 * Notification助手，提示app运行在后台，负责消息推送
 */
public class NotificationHelper {

    /**
     * Set only by showBackgroundHint, from the application context; cancel relies on it.
     */
    private static NotificationManager notificationManager;

    /**
     * Notification统一处理工具
     */
    public static void show(Context context, NotificationManager nm, String msg, PendingIntent pi){

        // A null context or empty msg does nothing: no toast and no notification.
        if(context != null && !TextUtils.isEmpty(msg)) {

            String text = context.getText(R.string.wellebex_app_name) + msg;

            //如果text只包含应用名称不提示
            if (!TextUtils.isEmpty(text) && !(text.trim().equals(context.getString(R.string.wellebex_app_name)))){
                // Example: a msg of only spaces gives text that trims to the app name, so no toast
                // appears, though a notification with empty content text may still be posted.
                ToastHelper.show(context, text);
            }

            // The toast above has already been shown even when this switch turns notifications
            // off.
            if(!context.getResources().getBoolean(R.bool.wellebex_app_background_notify_switch)){
                return;
            }

            try {
                if(pi == null){
                    // Without a caller intent, the click sends a broadcast whose action is the
                    // package name followed by a resource string; setPackage limits delivery to
                    // this app, and request code 0 with FLAG_UPDATE_CURRENT reuses a matching
                    // PendingIntent.
                    String clickAction = context.getPackageName() + context.getString(R.string.wellebex_app_bringtofront_receiver_action);
                    Intent clickIntent = new Intent(clickAction);
                    clickIntent.setPackage(context.getPackageName());
                    pi = PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                Notification notification = null;
                if (AndroidUtils.isSdkAtLeastJellyBean()) {
                    Notification.Builder builder;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The builder and the channel created below both use the package name as
                        // channel id; on O and later they must stay equal for the notification to
                        // appear.
                        builder = new Notification.Builder(context, context.getPackageName());
                        builder.setChannelId(context.getPackageName());
                    } else {
                        builder = new Notification.Builder(context);
                    }

                    //设置在锁屏上的可见性
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        builder.setVisibility(Notification.VISIBILITY_PUBLIC);
                    }

                    //增加声音灯光等选项
                    notification = builder.setContentTitle(context.getText(R.string.wellebex_app_name))
                            .setContentText(StringUtils.isBlank(msg) ? "" : msg)
                            .setContentIntent(pi)
                            .setSmallIcon(R.drawable.wellebex_app_logo)
                            .setTicker(text)
                            .setWhen(System.currentTimeMillis())
                            .setDefaults(Notification.DEFAULT_ALL)
                            .setLights(Color.GREEN, 500, 1000)
                            .setAutoCancel(true)
                            .setPriority(Notification.PRIORITY_HIGH)
                            .build();
                    // setLights blinks the LED 500 ms on and 1000 ms off; this flag is added to
                    // the built object.
                    notification.flags |= Notification.FLAG_SHOW_LIGHTS;//显示指示灯
                } else {//Jellybean以下支持
                    // Below Jelly Bean the fields are set directly and setLatestEventInfo is
                    // called by reflection; if that fails, the exception is printed and the
                    // notification is still posted.
                    notification = new Notification();
                    notification.icon = R.drawable.wellebex_app_logo;
                    notification.defaults = Notification.DEFAULT_LIGHTS;
                    notification.defaults |= Notification.DEFAULT_SOUND;
                    notification.defaults |= Notification.DEFAULT_VIBRATE;
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;
                    notification.when = System.currentTimeMillis();
                    notification.tickerText = text;

                    Class<?> clsNotification = notification.getClass();
                    Method notificationSetting = null;
                    try {
                        notificationSetting = clsNotification.getDeclaredMethod(
                                "setLatestEventInfo",
                                Context.class, CharSequence.class,
                                CharSequence.class, PendingIntent.class);
                        notificationSetting.invoke(notification, context,
                                context.getText(R.string.wellebex_app_name), text, pi);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // With a null manager nothing is posted. Every post uses id 1638, so a new message
                // replaces the previous notification, and cancel removes it by the same id.
                if (nm != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel channel = new NotificationChannel(context.getPackageName(),"推送消息", NotificationManager.IMPORTANCE_HIGH);
                        // Calling this again with the same id does not add a second channel.
                        nm.createNotificationChannel(channel);
                    }
                    //发出通知
                    nm.notify(1638, notification);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 提示app正在后台运行
     */
    public static void showBackgroundHint(Context context){
        if(notificationManager == null){
            notificationManager = (NotificationManager) AppManager.getInstance().getApplication()
                    .getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // Passing null makes show build the default broadcast intent.
        show(context, notificationManager, context.getString(R.string.wellebex_app_run_background_hint), null);
    }

    public static void cancel(){
        if(notificationManager != null){
            notificationManager.cancel(1638);
        }
    }
}
