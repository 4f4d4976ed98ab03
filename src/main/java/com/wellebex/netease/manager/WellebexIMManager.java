/*
 * Initializes the NIM client SDK. It builds SDKOptions from string resources: the app key, vendor
 * push settings and a storage root. Then it calls NIMClient.init. Only in the main process, it
 * also registers a custom attachment parser, whose class name likewise comes from a string
 * resource.
 */
package com.wellebex.netease.manager;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.wellebex.R;
import com.wellebex.sdk.init.SdkInitializer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.util.NIMUtil;

public class WellebexIMManager extends SdkInitializer{

    @Override
    public void init(Context context) {
        SDKOptions options = new SDKOptions();
        String appKey = context.getResources().getString(R.string.wellebex_im_key);
        // An empty resource leaves options.appKey at its default value.
        if (!TextUtils.isEmpty(appKey)){
            options.appKey = appKey;
        }
        // mix push
        options.mixPushConfig = buildMixPushConfig(context);

        // SDK data goes under a "nim" subfolder of the chosen root path.
        options.sdkStorageRootPath = getStorageRootPath(context) + "/nim";

        // The second argument is login info; passing null supplies none at init.
        NIMClient.init(context, null, options);

        // Only the main process registers the parser; other processes of the app get just the init
        // call above.
        if (NIMUtil.isMainProcess(context)) {
            try {
                // The parser class is loaded by name and built through its no-arg constructor; a
                // missing class, a failed instantiation or a class that is not a
                // MsgAttachmentParser is swallowed, leaving no custom parser registered.
                String clsName = context.getString(R.string.wellebex_im_custom_parser);
                Class<?> cls = Class.forName(clsName);
                NIMClient.getService(MsgService.class).registerCustomAttachmentParser((MsgAttachmentParser) cls.newInstance());
            } catch (Exception e) {

            }
        }
    }

    /**
     * The xm and mz settings are each read in their own try block, so a missing resource there
     * keeps the fields set so far. The hw certificate read is outside any try, so its failure
     * propagates out through init.
     */
    private static MixPushConfig buildMixPushConfig(Context context) {
        MixPushConfig mixPushConfig = new MixPushConfig();
        try {
            mixPushConfig.xmCertificateName = context.getResources().getString(R.string.wellebex_push_xiaomi_certificate);
            mixPushConfig.xmAppId = context.getResources().getString(R.string.wellebex_push_xiaomi_appid);
            mixPushConfig.xmAppKey = context.getResources().getString(R.string.wellebex_push_xiaomi_appkey);
        } catch (Exception e) {
        }

        mixPushConfig.hwCertificateName = context.getResources().getString(R.string.wellebex_push_huawei_certificate);

        try {
            mixPushConfig.mzCertificateName = context.getResources().getString(R.string.wellebex_push_meizu_certificate);
            mixPushConfig.mzAppId = context.getResources().getString(R.string.wellebex_push_meizu_appid);
            mixPushConfig.mzAppKey = context.getResources().getString(R.string.wellebex_push_meizu_appkey);
        } catch (Exception e) {
        }

        return mixPushConfig;
    }

    static String getStorageRootPath(Context context) {
        // 优先使用应用扩展缓存目录，不可用时使用外部存储下以包名命名的目录
        String rootPath = null;
        try {
            // getExternalCacheDir returns null when external storage is unavailable, and
            // getCanonicalPath can throw IOException; either case leaves rootPath empty for the
            // fallback below.
            if (context.getExternalCacheDir() != null) {
                rootPath  = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(rootPath)) {
            rootPath =  Environment.getExternalStorageDirectory() + "/" + context.getPackageName();
        }
        return rootPath;
    }

}
