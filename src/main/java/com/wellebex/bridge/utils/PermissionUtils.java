/*
 * Checks, requests and explains Android runtime permissions listed in PermissionEnums, reporting
 * outcomes through PermissionResultListener. requestPermissions copies the wanted constants into
 * the static permissions list, then getPermissionsToRequest reads that list twice to split
 * ungranted entries into those to ask for directly and those needing a rationale dialog first.
 * Because that list is shared static state, two requests must not interleave. The system dialog's
 * answer must be forwarded by the caller's onRequestPermissionsResult to handleRequestResult. The
 * three settings openers share showRationaleDialog and differ only in the settings page and
 * whether a SettingsCallback hears the choice.
 */
package com.wellebex.bridge.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.wellebex.bridge.R;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 权限处理类
 */
public class PermissionUtils {

    /**
     * Pairs each manifest permission string with the Chinese label spliced into the prompts built
     * by describePermissions and describePermissionNames.
     */
    public enum PermissionEnums {
        PERMISSION_INSTALL_PACKAGES(Manifest.permission.REQUEST_INSTALL_PACKAGES,"安装应用"),
        PERMISSION_RECORD_AUDIO(Manifest.permission.RECORD_AUDIO,"录音"),
        PERMISSION_GET_ACCOUNTS(Manifest.permission.GET_ACCOUNTS,"获取通讯录"),
        PERMISSION_READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE,"读取手机状态"),
        PERMISSION_CALL_PHONE(Manifest.permission.CALL_PHONE,"拨打电话"),
        PERMISSION_CAMERA(Manifest.permission.CAMERA,"拍照"),
        PERMISSION_ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION,"获取位置信息"),
        /**
         * Shares its label with the fine-location entry, so asking for both repeats the same
         * phrase in the prompt.
         */
        PERMISSION_ACCESS_COARSE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION ,"获取位置信息"),
        PERMISSION_READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE,"读存储卡"),
        PERMISSION_WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE,"写存储卡"),
        PERMISSION_READ_SMS(Manifest.permission.READ_SMS,"读取短信"),
        PERMISSION_SEND_SMS(Manifest.permission.SEND_SMS,"发送短信");

        private String permission;
        private String permissionDescribe;

        private PermissionEnums(String permission,String permissionDescribe){
            this.permission = permission;
            this.permissionDescribe = permissionDescribe;
        }


        /**
         * Scans every constant in order and returns the first label whose permission string equals
         * the argument, or null when no constant carries that string.
         */
        public static String getPermissionDescribe(String permission){
            for (PermissionEnums permissionEnums : values()){
                if (permissionEnums.getPermission().equals(permission))
                    return permissionEnums.getPermissionDescribe();
            }
            return null;
        }

        public String getPermission() {
            return permission;
        }

        /**
         * The setters change a constant shared by the whole process, so a new value shows up in
         * every later lookup and prompt.
         */
        public void setPermission(String permission) {
            this.permission = permission;
        }

        public void setPermissionDescribe(String permissionDescribe) {
            this.permissionDescribe = permissionDescribe;
        }

        public String getPermissionDescribe() {
            return permissionDescribe;
        }
    }


    /**
     * Working set for the current request, refilled by requestPermissions and read by
     * getPermissionsToRequest; a direct call to getPermissionsToRequest sees whatever the last
     * requestPermissions left here.
     */
    private static List<PermissionEnums> permissions = new ArrayList<>();

    /**
     * Maps the constants to their manifest strings in the same order, the form
     * ActivityCompat.requestPermissions expects.
     */
    private static String[] toPermissionArray(List<PermissionEnums> permissionsToRequest){
        String[] array = new String[permissionsToRequest.size()];
        for (int i = 0; i < permissionsToRequest.size(); i++) {
            array[i] = permissionsToRequest.get(i).getPermission();
        }
        return array;
    }

    /**
     * Joins labels with the Chinese enumeration comma and closes with the word for permission;
     * e.g. [CAMERA, RECORD_AUDIO] gives 请开通拍照、录音权限, and an empty list gives only 请开通.
     */
    private static String describePermissions(List<PermissionEnums> permissionsToDescribe) {
        StringBuffer describe = new StringBuffer("请开通");
        for (int i =0; i < permissionsToDescribe.size(); i++) {
            describe.append(permissionsToDescribe.get(i).getPermissionDescribe());
            if (i != permissionsToDescribe.size() - 1) {
                describe.append("、");
            } else {
                describe.append("权限");
            }
        }
        return describe.toString().trim();
    }

    /**
     * Same prompt format as describePermissions, but takes raw permission strings, such as the
     * denied list from handleRequestResult, and looks up each label through getPermissionDescribe.
     */
    public static String describePermissionNames(List<String> permissions) {
        StringBuffer describe = new StringBuffer("请开通");
        for (int i =0; i < permissions.size(); i++) {
            describe.append(PermissionEnums.getPermissionDescribe(permissions.get(i)));
            if (i != permissions.size() - 1) {
                describe.append("、");
            } else {
                describe.append("权限");
            }
        }
        return describe.toString().trim();
    }

    /**
     * 请求权限
     */
    public static void requestPermissions(final Activity activity, final int requestCode, final PermissionResultListener listener, final PermissionEnums... needPermissions){
        // Returns without calling the listener when the activity or the array is missing.
        if (activity == null || needPermissions == null){
            return;
        }
        permissions.clear();
        for (PermissionEnums enums : needPermissions){
            permissions.add(enums);
        }
        // The first list holds ungranted permissions without a rationale flag, the second those
        // with one; shouldShowRequestPermissionRationale is also false after the user chose not to
        // be asked again, so such permissions land in the first list.
        final List<PermissionEnums> permissionsToRequest = getPermissionsToRequest(activity,false);
        final List<PermissionEnums> permissionsDenied = getPermissionsToRequest(activity,true);
        // Null means no permission got past the check loop, for example when the array is empty.
        if (permissionsToRequest == null || permissionsDenied == null){
            listener.onPermissionIsNull(requestCode);
            return;
        }
        // 没被拒绝过，就弹出系统弹框请求权限
        if (permissionsToRequest.contains(PermissionEnums.PERMISSION_INSTALL_PACKAGES)) {
            // The install permission is turned on in system settings, not through the system dialog,
            // so it is reported as denied and the caller sends the user there.
            listener.onPermissionDenied(requestCode, Collections.singletonList(PermissionEnums.PERMISSION_INSTALL_PACKAGES.getPermission()));
        } else if (permissionsToRequest.size() > 0) {
            // Example: CAMERA never asked and RECORD_AUDIO denied before gives toRequest [CAMERA]
            // and denied [RECORD_AUDIO]; only CAMERA goes to the system dialog now, since the
            // rationale branch below is reached only when the first list is empty.
            ActivityCompat.requestPermissions(activity, toPermissionArray(permissionsToRequest), requestCode);
        } else if (permissionsDenied.size() > 0) { // 被拒绝过，给出权限示意并且弹框请求
            // Confirming the rationale dialog asks the system again for the rationale group;
            // cancelling it reports a denial with a null list.
            showRationaleDialog(activity, describePermissions(permissionsDenied), new ConfirmListener() {
                @Override
                public void onPositive2(MaterialDialog dialog) {
                    // 调用系统权限框
                    ActivityCompat.requestPermissions(activity, toPermissionArray(permissionsDenied), requestCode);
                }

                @Override
                public void onNegative2(MaterialDialog dialog) {
                    listener.onPermissionDenied(requestCode, null);
                }
            });
        } else { // 已经全部开通了权限
            // alreadyGranted is true here, whereas handleRequestResult passes false after the
            // system dialog grants everything.
            listener.onPermissionGranted(requestCode, true);
        }
    }

    /**
     * 跳转到应用详情界面
     */
    public static void openAppSettings(final Activity activity, String remindInfo , final int requestCode, final PermissionResultListener listener) {
        // A requestCode above 0 routes the settings result back to the activity's
        // onActivityResult; zero or negative just starts settings. The listener may be null here,
        // unlike in requestPermissions.
        showRationaleDialog(activity, remindInfo, new ConfirmListener() {
            @Override
            public void onPositive2(MaterialDialog dialog) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                if (requestCode > 0) {
                    activity.startActivityForResult(intent, requestCode);
                    dialog.dismiss();
                } else {
                    activity.startActivity(intent);
                    dialog.dismiss();
                }
            }

            @Override
            public void onNegative2(MaterialDialog dialog) {
                if (listener != null) {
                    listener.onPermissionDenied(requestCode, null);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Adapts MaterialDialog's button callback to ConfirmListener; with a null listener both
     * buttons do nothing here.
     */
    private static void showRationaleDialog(Activity activity, String describe, final ConfirmListener listener) {
        new MaterialDialog.Builder(activity)
                .theme(Theme.LIGHT)
                .content(describe)
                .positiveText(R.string.wellebex_common_sure_hint)
                .negativeText(R.string.wellebex_common_cancel_hint)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        if (listener != null) {
                            listener.onNegative2(dialog);
                        }
                    }

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        if (listener != null) {
                            listener.onPositive2(dialog);
                        }
                    }
                })
                .show();
    }

    /**
     * Expects the two arrays from onRequestPermissionsResult, index-aligned. Empty arrays, as from
     * a cancelled request, are reported as denied with an empty list.
     */
    public static void handleRequestResult(Activity activity, int requestCode, @NonNull String[] permissionsRequested,
                                           @NonNull int[] grantResults, PermissionResultListener listener) {
        if (activity == null){
            return;
        }
        Map<String, Integer> perms = new HashMap<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissionsRequested.length; i++) {
            perms.put(permissionsRequested[i], grantResults[i]);
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissionsRequested[i]);
            }
        }
        // E.g. [CAMERA, RECORD_AUDIO] with results [GRANTED, DENIED] gives denied [RECORD_AUDIO]
        // and a denial callback.
        if (denied.size() == 0 && grantResults.length > 0) { // 全部开通权限
            listener.onPermissionGranted(requestCode, false);
        } else {
            listener.onPermissionDenied(requestCode, denied);
        }
    }

    /**
     * Same as openAppSettings, but callback also hears the choice: true just before settings is
     * launched, false after the denial has been reported.
     */
    public static void openAppSettingsWithCallback(final Activity activity, String remindInfo , final int requestCode,
                                                   final PermissionResultListener listener, final SettingsCallback callback) {
        showRationaleDialog(activity, remindInfo, new ConfirmListener() {
            @Override
            public void onPositive2(MaterialDialog dialog) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                if (callback != null) {
                    callback.onResult(true);
                }
                if (requestCode > 0) {
                    activity.startActivityForResult(intent, requestCode);
                    dialog.dismiss();
                } else {
                    activity.startActivity(intent);
                    dialog.dismiss();
                }
            }

            @Override
            public void onNegative2(MaterialDialog dialog) {
                if (listener != null) {
                    listener.onPermissionDenied(requestCode, null);
                }
                if (callback != null) {
                    callback.onResult(false);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens this app's own unknown-sources page, where the install permission flagged by
     * requestPermissions is granted; this settings action exists only from Android O.
     */
    public static void openUnknownSourcesSettings(final Activity activity, String remindInfo , final int requestCode, final PermissionResultListener listener) {
        showRationaleDialog(activity, remindInfo, new ConfirmListener() {
            @Override
            public void onPositive2(MaterialDialog dialog) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                if (requestCode > 0) {
                    activity.startActivityForResult(intent, requestCode);
                    dialog.dismiss();
                } else {
                    activity.startActivity(intent);
                    dialog.dismiss();
                }
            }

            @Override
            public void onNegative2(MaterialDialog dialog) {
                if (listener != null) {
                    listener.onPermissionDenied(requestCode, null);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 获取当前没有允许的权限
     */
    public static List<PermissionEnums> getPermissionsToRequest(Activity activity, boolean needRequest) {
        // Stays null until a permission passes its check, so an empty working set, or one whose
        // every check threw, yields null rather than an empty list.
        List<PermissionEnums> permissionsList = null;

        for (int i=0; i< permissions.size(); i++) {
            PermissionEnums permission = permissions.get(i);
            int checked = PackageManager.PERMISSION_DENIED;
            // The install permission is not granted through the runtime dialog, so on O and later
            // it is read from canRequestPackageInstalls, and any failure there leaves it counted
            // as ungranted; below O it counts as granted.
            if (PermissionEnums.PERMISSION_INSTALL_PACKAGES == permission){
                if (isInstallPermissionCheckNeeded()) {
                    try {
                        if (activity.getPackageManager().canRequestPackageInstalls()) {
                            checked = PackageManager.PERMISSION_GRANTED;
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    checked = PackageManager.PERMISSION_GRANTED;
                }
            } else {
                try {
                    // 检查失败时跳过该权限
                    checked = ContextCompat.checkSelfPermission(activity, permission.getPermission());
                } catch (RuntimeException e) {
                    // A permission whose check throws is left out of both lists.
                    continue;
                }

            }
            if (permissionsList == null) {
                permissionsList = new ArrayList<>();
            }
            // needRequest picks the half: true keeps ungranted permissions with a rationale flag,
            // false keeps the rest, so with unchanged state each ungranted permission lands in
            // exactly one of the two calls' results.
            if (checked != PackageManager.PERMISSION_GRANTED) {
                boolean isDenied = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.getPermission());
                if(isDenied) {
                    if (needRequest) {
                        permissionsList.add(permission);
                    }
                } else {
                    if (!needRequest) {
                        permissionsList.add(permission);
                    }
                }
            }
        }
        return permissionsList;
    }

    public static boolean isInstallPermissionCheckNeeded() {
        // canRequestPackageInstalls exists only from Android O, which is why the install check is
        // gated on this level.
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O;
    }

    /**
     * Internal two-button hook that showRationaleDialog forwards to.
     */
    private interface ConfirmListener {
        void onPositive2(MaterialDialog dialog);
        void onNegative2(MaterialDialog dialog);
    }

    /**
     * Tells the caller of openAppSettingsWithCallback whether the user chose to go to settings.
     */
    public interface SettingsCallback {
        void onResult(boolean openAppSettings);
    }

    /**
     * permissionsDenied may be null after a cancelled dialog, a single-item list for the install
     * permission, or the strings the system dialog denied; onPermissionIsNull fires when
     * requestPermissions finds nothing it could check.
     */
    public interface PermissionResultListener {
        void onPermissionGranted(int requestCode, boolean alreadyGranted);
        void onPermissionDenied(int requestCode, List<String> permissionsDenied);
        void onPermissionIsNull(int requestCode);
    }

}
