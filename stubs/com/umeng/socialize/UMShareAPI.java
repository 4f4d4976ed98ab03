// Stand-in for the Umeng share SDK (not served by any registry): nothing is sent; SMS opens the system composer;
// WeChat shares and sign-ins go to the WeChat app when it is installed, and its answer, handed back
// through the app's wxapi.WXEntryActivity (extras "errCode": 0 done, -2 cancelled, else failed;
// "openid" of a sign-in), reaches the waiting listener; other platforms report an error (no client here).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.Collections;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final String WECHAT = "com.tencent.mm";

    /** The share or sign-in waiting for WeChat's answer, and its platform. */
    private UMShareListener waitingShare;
    private UMAuthListener waitingAuth;
    private SHARE_MEDIA waitingPlatform;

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
        if ((platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) && isInstall(activity, platform)) {
            waitingShare = listener;
            waitingAuth = null;
            waitingPlatform = platform;
            ShareContent content = action.getShareContent();
            Intent send = new Intent(Intent.ACTION_SEND).setPackage(WECHAT).putExtra(Intent.EXTRA_TEXT, content.mText);
            if (content.mMedia instanceof UMWeb) {
                UMWeb web = (UMWeb) content.mMedia;
                send.putExtra(Intent.EXTRA_TITLE, web.title).putExtra(Intent.EXTRA_TEXT, web.url);
            }
            activity.startActivity(send.putExtra("platform", platform.name()));
            return;
        }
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

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (platform == SHARE_MEDIA.WEIXIN && isInstall(activity, platform)) {
            waitingAuth = listener;
            waitingShare = null;
            waitingPlatform = platform;
            activity.startActivity(new Intent(Intent.ACTION_MAIN).setPackage(WECHAT).putExtra("scope", "snsapi_userinfo"));
            return;
        }
        listener.onError(platform, 0, new UnsupportedOperationException("no " + platform + " client in this build"));
    }

    /** WeChat's answer, as the app's WeChat callback screen receives it, to the share or sign-in waiting for it. */
    public void onWeChatResult(Intent result) {
        int code = result == null ? -1 : result.getIntExtra("errCode", -1);
        UMShareListener share = waitingShare;
        UMAuthListener auth = waitingAuth;
        SHARE_MEDIA platform = waitingPlatform;
        waitingShare = null;
        waitingAuth = null;
        if (share != null) {
            if (code == 0) share.onResult(platform);
            else if (code == -2) share.onCancel(platform);
            else share.onError(platform, new IllegalStateException("WeChat answered " + code));
        } else if (auth != null) {
            if (code == 0) auth.onComplete(platform, 0, Collections.singletonMap("openid", result.getStringExtra("openid")));
            else if (code == -2) auth.onCancel(platform, 0);
            else auth.onError(platform, 0, new IllegalStateException("WeChat answered " + code));
        }
    }

    /** No sign-in is ever stored here, so deleting it always completes. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onComplete(platform, 1, Collections.<String, String>emptyMap());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
