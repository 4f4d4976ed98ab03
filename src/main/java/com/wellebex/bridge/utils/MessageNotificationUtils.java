/*
 * Posts the app's message notifications and checks whether the user has allowed notifications at
 * all. checkNotificationSwitch asks isNotificationEnabled and, on a negative answer, shows a
 * dialog whose confirm button calls gotoNotificationSetting to open the app's system settings
 * page. showNotification builds a notification with one of two code paths chosen by SDK level and
 * posts it through the caller's NotificationManager. On Android O and later the channel it posts
 * to uses the package name as its id, the same id gotoNotificationSetting passes as the channel
 * extra.
 */
package com.wellebex.bridge.utils;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import com.wellebex.bridge.R;
import com.wellebex.bridge.contants.MessageActionContants;
import com.wellebex.bridge.manager.AVChatHelper;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.core.util.StringUtils;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 消息处理的工具类
 */
public class MessageNotificationUtils {
    /**
     * User-visible name of the single notification channel created in showNotification on Android
     * O and later; its id is the package name.
     */
    private static final String PUSH_CHANNEL_NAME = "消息";

    // 手机操作系统版本--通知类消息-判断通知是否开启
    public static void checkNotificationSwitch(final Context context){
        // Below KitKat isNotificationEnabled always returns false, so this gate keeps the dialog
        // from appearing on every call on those versions.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT
                && !isNotificationEnabled(context)){
            //未打开Push开关,提示进行开启
            new MaterialDialog.Builder(context)
                    .theme(Theme.LIGHT)
                    .content(R.string.wellebex_notification_permission_content)
                    .positiveText(R.string.wellebex_common_sure_hint)
                    .negativeText(R.string.wellebex_common_cancel_hint)
                    .callback(new MaterialDialog.ButtonCallback() {
                        // Only the confirm button is overridden; the cancel button leads to no
                        // action here.
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            gotoNotificationSetting(context);
                        }
                    }).show();
        }
    }

    //跳转到通知设置
    public static void gotoNotificationSetting(Context context) {
        Intent localIntent = new Intent();
        // NEW_TASK is needed because context may be a non-Activity context; starting an activity
        // from one without this flag throws.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Gingerbread and later open the app details page; the else-if below covers every lower
        // level, since Froyo is the level just below Gingerbread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // The package name is passed as the channel id because showNotification creates
                // its channel under that id.
                localIntent.putExtra("android.provider.extra.CHANNEL_ID", context.getPackageName());
            }
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            // Before Gingerbread there was no public app-details action, so the
            // InstalledAppDetails activity is addressed by class and the package is handed over in
            // an extra.
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        // No resolvability check is made, so a device without a matching settings activity makes
        // this throw ActivityNotFoundException to the caller.
        context.startActivity(localIntent);
    }

    /**
     * 判断通知是否开启
     */
    public static boolean isNotificationEnabled(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        // KitKat through N_MR1 ask AppOpsManager; the op constant and checkOpNoThrow are looked up
        // by name through reflection.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            AppOpsManager appOpsMgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // The field is static, so the object passed to getInt is ignored.
                int value = opPostNotificationValue.getInt(Integer.class);
                // A mode of 0 is AppOpsManager.MODE_ALLOWED; any other mode counts as disabled.
                return ((Integer) checkOpNoThrowMethod.invoke(appOpsMgr, value, uid, pkg) == 0);
            } catch (Exception e) {
                // Any reflection or invocation failure is reported as disabled, which makes
                // checkNotificationSwitch show its dialog.
                return false;
            }
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            try {
                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // On O and later the NotificationManager's service object is fetched through its
                // getService method and asked directly about this package and uid.
                Method sServiceField = mNotificationManager.getClass().getDeclaredMethod("getService");
                sServiceField.setAccessible(true);
                Object sService = sServiceField.invoke(mNotificationManager);
                Method method = sService.getClass().getDeclaredMethod("areNotificationsEnabledForPackage"
                        , String.class, Integer.TYPE);
                method.setAccessible(true);
                // The boxed result from invoke is unboxed; a null result would throw and fall into
                // the catch below, giving false.
                return (boolean) method.invoke(sService, pkg, uid);
            } catch (Exception e) {
                return false;
            }
        } else {
            // Reached only below KitKat.
            return false;
        }
}
    /**
     * Posts msg only when CommonUtils.isAppInBackground reports true; an empty msg or a null
     * context returns without posting. Every Exception raised inside is caught and dropped, so a
     * failure simply means no notification appears.
     */
    public static void showNotification(Context context, NotificationManager mNM, String msg, PendingIntent pendingIntent){
        try{
            if (StringUtils.isEmpty(msg)) {
                return;
            }

            if (context==null||!CommonUtils.isAppInBackground(context)){
                return;
            }

            // Without a caller-supplied intent, tapping sends a broadcast with the bring-to-front
            // action limited to this app's package; request code 0 with FLAG_UPDATE_CURRENT means
            // every call reuses and updates the same PendingIntent.
            if (pendingIntent==null){
                Intent intent = new Intent(MessageActionContants.ACTION_MESSAGE_BRINGTOFRONT_RECEIVER.val());
                intent.setPackage(context.getPackageName());
                pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            String tickerText = context.getText(R.string.wellebex_app_name) + "    " + msg;
            Notification notification = null;


            if (AndroidUtils.isSdkAtLeastJellyBean()) {
                // 使用Notification.Builder
                Notification.Builder builder;
                // From O the builder must name a channel or the system drops the notification; the
                // package name is used, matching the channel created before notify below.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    builder = new Notification.Builder(context, context.getPackageName());
                    builder.setChannelId(context.getPackageName());
                } else {
                    builder = new Notification.Builder(context);
                }
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    builder.setVisibility(Notification.VISIBILITY_PUBLIC);
                }
                // From O, the priority and light settings here give way to the channel's
                // IMPORTANCE_HIGH and its own settings.
                notification = builder.setContentTitle(context.getText(R.string.wellebex_app_name))
                        .setContentText(StringUtils.isBlank(msg) ? "" : msg)
                        .setContentIntent(pendingIntent)
                        .setSmallIcon(R.drawable.wellebex_app_logo)
                        .setTicker(tickerText)
                        .setWhen(System.currentTimeMillis())
                        .setDefaults(Notification.DEFAULT_ALL) // 响铃，闪屏灯光
                        .setLights(Color.GREEN,500,1000) //ledrgb ledOnMs ledOffMs
                        .setAutoCancel(true)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .build();
                notification.flags |= Notification.FLAG_SHOW_LIGHTS;
            } else {
                // 使用Notification，通过反射设置通知内容
                notification = new Notification();
                notification.icon = R.drawable.wellebex_app_logo; // icon
                notification.defaults = Notification.DEFAULT_LIGHTS; // 闪光
                notification.defaults |= Notification.DEFAULT_SOUND; // 声音
                notification.defaults |= Notification.DEFAULT_VIBRATE; // 震动
                notification.flags |= Notification.FLAG_AUTO_CANCEL; // 点击跳转后，自动关闭通知
                notification.when = System.currentTimeMillis(); // 时间戳
                notification.tickerText = tickerText; // ticker在通知栏上显示的文本信息
                // setLatestEventInfo is invoked by reflection, and its content text is tickerText
                // with the app name in front, not the bare msg used in the builder path. A failure
                // is only printed and the notification is still posted without that content.
                Class<?> notificationClass = notification.getClass();
                Method setLatestEventInfoMethod = null;
                try {
                    setLatestEventInfoMethod = notificationClass.getDeclaredMethod("setLatestEventInfo", Context.class, CharSequence.class, CharSequence.class, PendingIntent.class);
                    setLatestEventInfoMethod.invoke(notification, context, context.getText(R.string.wellebex_app_name), tickerText, pendingIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // With a null manager the notification is built but never posted or registered.
            if (mNM!=null) {
                // 根据系统版本，自动调整api
                int s = (int)(CalendarDate.now().getTimeMillis()-10);
                int ss = 9;
                // The id is the time value minus 10, narrowed to int (so it may be negative), then
                // XORed with 9; e.g. s = 1000 gives 1000 ^ 9 = 993. Two calls that read the same
                // time get the same id, and the second replaces the first. Each id is passed to
                // AVChatHelper.addId before posting.
                int id = s^ss;
                AVChatHelper.getInstance().addId(id);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
                    // Creating a channel whose id already exists makes no duplicate, so doing this
                    // before every notify ensures the channel exists first.
                    mNM.createNotificationChannel(new NotificationChannel(context.getPackageName(),PUSH_CHANNEL_NAME,NotificationManager.IMPORTANCE_HIGH));
                }
                mNM.notify(id, notification);
            }

        } catch (Exception e){

        }
    }
}
