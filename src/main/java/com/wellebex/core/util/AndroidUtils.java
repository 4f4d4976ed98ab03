/*
 * Android helper methods with no shared state: they set status-bar icon darkness per device maker
 * and API level, query package data through the application object from AppManager, hash a
 * package's signing certificate, and read or hash entries of a zip archive. openZipEntry is the
 * common source for readManifest and getEntryDigest. Its stream owns the opened ZipFile, so
 * whoever closes the stream also closes the archive. Many methods catch exceptions and return
 * false, an empty string or null instead of throwing.
 */
package com.wellebex.core.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.wellebex.app.AppManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

public class AndroidUtils {
    /**
     * 设置状态栏黑色字体图标，
     * 适配MIUI、Flyme和5.0以上版本其他Android
     *
     * @param activity 当前Activity
     * @param light    是否使用黑色字体图标
     * @return boolean 结果如果是true代表设置成功，若为false则说明设备不支持，开发者可根据业务需要进行处理
     */
    public static boolean setStatusBarLightMode(Activity activity, boolean light) {
        // Stays false if a reflective step throws, or when no branch applies, as for makers not
        // matched above on API levels below 21.
        boolean result = false;
        if (isXiaomi()) {
            Class<?> windowClass = activity.getWindow().getClass();
            try {
                // The class, the field and setExtraFlags are found by name at runtime; if any is
                // absent the exception is caught and result stays false.
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                // The second argument is the mask, so passing darkModeFlag there with a value of
                // darkModeFlag or 0 sets or clears just that one bit.
                windowClass.getMethod("setExtraFlags", int.class, int.class)
                        .invoke(activity.getWindow(), light ? darkModeFlag : 0, darkModeFlag);
                Window window = activity.getWindow();
                View decor = activity.getWindow().getDecorView();
                if (light) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    // window.getDecorView() and decor are the same view, so this call replaces the
                    // value set just above; the final flags are light-status-bar plus
                    // layout-fullscreen.
                    decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    int flags = activity.getWindow().getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    window.getDecorView().setSystemUiVisibility(flags);
                    decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
                result = true;
            } catch (Exception e) {
            }
        } else if (isMeizu()) {
            if (activity != null) {
                try {
                    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                    Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                    darkFlag.setAccessible(true);
                    meizuFlags.setAccessible(true);
                    // The bit comes from a static field, hence getInt(null). Light mode ORs it
                    // into the current flags, otherwise they are ANDed with its complement; e.g.
                    // bit 0x200 and value 0x201 give 0x201 for light and 0x001 for dark.
                    int bit = darkFlag.getInt(null);
                    int value = meizuFlags.getInt(lp);
                    meizuFlags.setInt(lp, light ? bit | value : ~bit & value);
                    // The modified params only take effect once handed back to the window.
                    activity.getWindow().setAttributes(lp);
                    View decor = activity.getWindow().getDecorView();
                    if (light) {
                        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    } else {
                        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }
                    result = true;
                } catch (Exception e) {
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            if (light) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            result = true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {   //5.0

            // API 21 and 22 have no light-status-bar flag, so light mode tints the bar light gray
            // instead; dark mode leaves the color as it is.
            if (light) {
                activity.getWindow().setStatusBarColor(Color.LTGRAY);
                result = true;
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                result = true;
            }
        }
        return result;
    }

    /**
     * 判断某包名的应用是否安装
     *
     * @param context 上下文
     * @param pkg     包名
     * @return true is安装, false is未安装
     */
    public static boolean isPackageInstalled(Context context, String pkg) {
        try {
            // Every installed package is listed with flags 0 and names are compared exactly; any
            // exception from the package manager yields false.
            List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
            List<String> pkgs = new ArrayList<String>();
            if (packages != null) {
                for (int i = 0; i < packages.size(); i++) {
                    PackageInfo packageInfo = packages.get(i);
                    pkgs.add(packageInfo.packageName);
                }
            }
            return pkgs.contains(pkg);
        } catch (Exception e) {
            return false;
        }
    }

    public static String readManifest(String path) {
        // A null stream from openZipEntry makes readStream fail inside its own catch, so a missing
        // archive or manifest gives null.
        return readStream(openZipEntry(path, "META-INF/MANIFEST.MF"));
    }

    public static boolean isSdkAtLeastJellyBean() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN;
    }

    /**
     * 判断当前应用进程是否既不在前台也不可见
     */
    public static boolean isAppInBackground() {
        ActivityManager manager = (ActivityManager) AppManager.getInstance().getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }

        List<ActivityManager.RunningAppProcessInfo> tasks = manager.getRunningAppProcesses();
        boolean isAppBackground = false;
        for (ActivityManager.RunningAppProcessInfo task : tasks) {
            // Only the process named exactly like the package counts; other processes of the app
            // are skipped, and if none matches the result stays false.
            if (!task.processName.equals(AppManager.getInstance().getApplication().getPackageName()))
                continue;
            // Foreground or visible importance counts as not in the background; any other
            // importance counts as background.
            isAppBackground = task.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && task.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
            break;
        }

        return isAppBackground;
    }

    public static boolean isXiaomi() {
        return "xiaomi".equalsIgnoreCase(getManufacturer());
    }

    public static boolean isMeizu() {
        return "meizu".equalsIgnoreCase(getManufacturer());
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getVersionName() {
        return getVersionNameOf(null);
    }

    public static String getVersionNameOf(String packageName) {
        String result = "";
        // A null package name means the calling app's own package; a lookup failure is logged and
        // leaves the empty string.
        String pkg = packageName == null ? AppManager.getInstance().getApplication().getPackageName() : packageName;

        try {
            result = AppManager.getInstance().getApplication().getPackageManager().getPackageInfo(pkg, 0).versionName;
        } catch (Exception e) {
            AppManager.getInstance().getLogger().error(e);
        }
        return result;
    }

    public static String getAppLabel() {
        return getAppLabelOf(null);
    }

    public static String getAppLabelOf(String packageName) {
        String result = "";
        String pkg = packageName == null ? AppManager.getInstance().getApplication().getPackageName() : packageName;

        try {
            PackageInfo packageInfo = AppManager.getInstance().getApplication().getPackageManager().getPackageInfo(pkg, 0);
            // The label is resolved against the given package's own resources, or taken as its
            // literal text when no label resource is declared.
            result = AppManager.getInstance().getApplication().getPackageManager().getApplicationLabel(packageInfo.applicationInfo).toString();
        } catch (Exception e) {
            AppManager.getInstance().getLogger().error(e);
        }
        return result;
    }

    public static int dpToPx(float dp) {
        final float scale = AppManager.getInstance().getApplication().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel for non-negative input; e.g. 3
        // dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5.
        return (int) (dp * scale + 0.5f);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static String getSignatureSha1(Context context, String packageName) {
        PackageInfo info = null;
        String signSha1 = null;
        try {
            // A package that is not installed gives null; otherwise only the first signature is
            // hashed.
            info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (info == null)
            return null;

        CertificateFactory cf = null;
        X509Certificate c = null;
        try {
            byte[] cert = info.signatures[0].toByteArray();
            InputStream input = new ByteArrayInputStream(cert);
            cf = CertificateFactory.getInstance("X509");
            // If parsing fails c stays null, the digest step below then throws inside its own try,
            // and the method returns null.
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (Exception e) {
        }
        try {
            //生成SHA1值
            MessageDigest md = MessageDigest.getInstance("SHA1");
            // The digest covers the whole encoded certificate, not only its public key.
            byte[] publicKey = md.digest(c.getEncoded());
            //转换为十六进制字符串
            signSha1 = bytesToHex(publicKey);
        } catch (Exception e) {
        }
        return signSha1;
    }

    /**
     * Formats bytes as uppercase two-digit hex pairs separated by colons; a 20-byte SHA-1 digest
     * becomes 40 hex digits plus 19 colons, 59 characters.
     */
    private static String bytesToHex(byte[] bytes) {
        int bytes_count = bytes.length;
        StringBuilder buf = new StringBuilder(bytes_count * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Negative bytes are sign-extended, so -100 gives "ffffff9c", cut below to "9c"; a
            // value like 5 gives "5", padded to "05".
            String str = Integer.toHexString(bytes[i]);
            int length = str.length();
            if (length == 1) {
                str = "0" + str;
            }
            if (length > 2) {
                str = str.substring(length - 2, length);
            }
            buf.append(str.toUpperCase());
            // The colon goes only between pairs, never after the last one.
            if (i < bytes.length - 1) {
                buf.append(':');
            }
        }
        return buf.toString();
    }

    public static InputStream openZipEntry(String zipPath, String itemName) {
        InputStream inputStream = null;
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(zipPath);
            final ZipFile archive = zipFile;
            // A missing entry makes getEntry return null and getInputStream throw, so the catch
            // closes the archive and null is returned.
            inputStream = new FilterInputStream(zipFile.getInputStream(zipFile.getEntry(itemName))) {
                @Override
                public void close() throws IOException {
                    // Closes the entry stream, then the archive, which the finally closes even if
                    // the first close throws; the caller must close this stream to release the
                    // ZipFile.
                    try {
                        super.close();
                    } finally {
                        archive.close();
                    }
                }
            };
        } catch (Exception e) {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ignored) {
                }
            }
        }

        return inputStream;
    }

    public static String readStream(InputStream is) {
        String result = null;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder builder = new StringBuilder();
            String line;
            try {
                while ((line = reader.readLine()) != null) {
                    // Every line, the last included, gets a trailing newline, so CRLF endings
                    // become LF and an empty stream yields an empty string.
                    builder.append(line).append("\n");
                }
                // An IOException while reading skips this assignment, so the method returns null.
                result = builder.toString();
            } catch (IOException e) {

            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    public static String getEntryDigest(String zipPath, String itemName, String digestType) {
        String digest = null;
        InputStream input = null;
        try {
            // An unknown algorithm name, or a null stream from openZipEntry, ends in the catch and
            // returns null.
            MessageDigest messageDigest = MessageDigest.getInstance(digestType);
            int count;
            byte[] buffer = new byte[1024];
            input = openZipEntry(zipPath, itemName);
            while ((count = input.read(buffer)) != -1) {
                messageDigest.update(buffer, 0, count);
            }
            // With Base64.DEFAULT the returned string ends with a newline.
            digest = android.util.Base64.encodeToString(messageDigest.digest(), android.util.Base64.DEFAULT);
        } catch (Exception ex) {

        } finally {
            if (input != null)
                try {
                    input.close();
                } catch (Exception ex) {
                }
        }
        return digest;
    }
}
