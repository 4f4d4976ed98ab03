// Stand-in for the Umeng share SDK (not served by any registry): nothing is sent; SMS opens the system composer, other platforms report an error (no platform client in this build); WeChat sign-in completes with the account set by setOauthAccount, else reports an error.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** True when the platform's own app is installed (the app asks for QQ and WEIXIN only). */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        String pkg = platform == SHARE_MEDIA.QQ ? "com.tencent.mobileqq" : "com.tencent.mm";
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void doShare(Activity activity, ShareAction action, UMShareListener listener) {
        SHARE_MEDIA platform = action.getPlatform();
        listener.onStart(platform);
        if (platform != SHARE_MEDIA.SMS) {
            listener.onError(platform, new UnsupportedOperationException("no " + platform + " client in this build"));
            return;
        }
        try {
            Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            sms.putExtra("sms_body", action.getShareContent().mText);
            activity.startActivity(sms);
            listener.onResult(platform);
        } catch (RuntimeException e) {
            listener.onError(platform, e);
        }
    }

    private static volatile String oauthAccount;

    /** The account (openid) that the next sign-ins complete with; null: sign-in reports an error. */
    public static void setOauthAccount(String openid) {
        oauthAccount = openid;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (oauthAccount == null) {
            listener.onError(platform, 0, new UnsupportedOperationException("no " + platform + " client in this build"));
            return;
        }
        listener.onComplete(platform, 0, Collections.singletonMap("openid", oauthAccount));
    }

    /** No sign-in is ever stored here, so deleting it always completes. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onComplete(platform, 1, Collections.<String, String>emptyMap());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
