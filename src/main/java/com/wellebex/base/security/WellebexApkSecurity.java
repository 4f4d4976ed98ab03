/*
 * Runs two self-checks on the installed package and shuts the app down when either fails. The
 * constructor loads an expected signing fingerprint from a string resource and reads BUILD_TYPE
 * from the app's BuildConfig by reflection. checkFingerprint compares that fingerprint with the
 * package's SHA-1 signature, but only outside debug builds. checkIntegrity compares digests of
 * selected APK entries against the signed manifest. performSecurityCheck runs them in that order
 * and, on the first failure, shows a toast and exits the app five seconds later.
 */
package com.wellebex.base.security;

import android.content.Context;
import android.os.Handler;
import android.util.Base64;
import android.widget.Toast;

import com.wellebex.base.R;
import com.wellebex.core.manager.ActivityManager;
import com.wellebex.core.util.AndroidUtils;

import java.lang.reflect.Field;

/**
 * 应用安全检查
 */
public class WellebexApkSecurity {
    private Context context;
    //debug 编译模式
    private boolean debugBuild = true;

    private String fingerprint;

    public WellebexApkSecurity(Context context) {
        this.context = context;
        try {
            // The resource string is Base64-decoded twice; any failure leaves fingerprint null,
            // and a null fingerprint also skips the signature comparison.
            String str1 = new String(Base64.decode(context.getString(R.string.wellebex_app_fingerprint), Base64.DEFAULT), "UTF-8");
            fingerprint = new String(Base64.decode(str1, Base64.DEFAULT), "UTF-8");
        } catch (Exception e) {
        }
        try {
            Class<?> buildConfigClass = Class.forName(context.getPackageName() + ".BuildConfig");
            // 获取BuildConfig类的BuildType属性
            Field field = buildConfigClass.getField("BUILD_TYPE");
            Object realBuildConfigInstance = buildConfigClass.newInstance();
            debugBuild = "debug".equals((String) field.get(realBuildConfigInstance));
        } catch (Exception e) {
        }
    }

    // 完整性检查
    public boolean checkIntegrity() {
        // Only names that occur somewhere in the manifest text are checked, so an absent entry
        // such as classes3.dex is skipped rather than failing.
        String[] files = new String[]{"classes.dex", "classes2.dex", "classes3.dex", "AndroidManifest.xml", "resources.arsc"};
        boolean checked = false;

        String srcPath = context.getPackageCodePath();
        String oldMF = AndroidUtils.readManifest(srcPath);
        // A missing or empty manifest leaves checked false, so the integrity check fails.
        if (null != oldMF && 0 != oldMF.length()) {
            checked = true;
            // The algorithm name is the text from the first "SHA" up to the first "-Digest"; for
            // "SHA-256-Digest" that is indices 0 to 7, giving "SHA-256".
            String oldAlgorithm = oldMF.substring(oldMF.indexOf("SHA"), oldMF.indexOf("-Digest")); //获取SHA
            for (int i = 0; i < files.length; i++) {
                if (oldMF.indexOf(files[i]) > -1) {
                    String newDigest = AndroidUtils.getEntryDigest(srcPath, files[i], oldAlgorithm);
                    // A digest that cannot be computed, or that does not appear anywhere in the
                    // manifest text, fails the whole check at once.
                    if (null == newDigest || !oldMF.contains(newDigest)) {
                        checked = false;
                        break;
                    }
                }
            }
        }
        return checked;
    }

    // 签名检查
    public boolean checkFingerprint() {
        if (!debugBuild && fingerprint != null) {
            if (!fingerprint.equals(AndroidUtils.getSignatureSha1(context, context.getPackageName()))) {
                return false;
            }
        }
        return true;

    }

    public void performSecurityCheck() {
        // 签名校验
        if (!checkFingerprint()) {
            //退出应用
            showToastAndExit(R.string.wellebex_app_fingerprint_check_fail_toast);
        } else if (!checkIntegrity()) {
            showToastAndExit(R.string.wellebex_app_integrity_check_fail_toast);
        }
    }

    private void showToastAndExit(int msgId) {
        Toast.makeText(context, msgId, Toast.LENGTH_LONG).show();
        // new Handler() binds to the calling thread's Looper, so performSecurityCheck must run on
        // a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityManager.getActivityManager().exit();
            }
        }, 5000);
    }

}
