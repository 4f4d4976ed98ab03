/*
 * Registers WeChat and QQ credentials read from app resources with the Umeng share config, then
 * initializes the Umeng common SDK for phone devices with logging off. Weibo is registered only
 * when its boolean resource is true and both its id and key are non-empty.
 */
package com.wellebex.umeng;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class SocialConfigInitializer {

	public static void init(Context context) {

		UMConfigure.setLogEnabled(false);

		PlatformConfig.setWeixin(getStringOrEmpty(context, R.string.wellebex_socialize_weixin_appid), getStringOrEmpty(context, R.string.wellebex_socialize_weixin_appsecret));
		PlatformConfig.setQQZone(getStringOrEmpty(context, R.string.wellebex_socialize_qq_appid), getStringOrEmpty(context, R.string.wellebex_socialize_qq_appkey));

		boolean supportSina = context.getResources().getBoolean(R.bool.wellebex_socialize_support_sina);
		String wbAppid = getStringOrEmpty(context, R.string.wellebex_socialize_weibo_appid);
		String wbAppkey = getStringOrEmpty(context, R.string.wellebex_socialize_weibo_appkey);
		if (supportSina && !TextUtils.isEmpty(wbAppid) && !TextUtils.isEmpty(wbAppkey)) {
			PlatformConfig.setSinaWeibo(wbAppid, wbAppkey, "http://sns.whalecloud.com");
		}

		UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, null);
	}

	/**
	 * Returns "" when the lookup throws or yields null, so the PlatformConfig setters never
	 * receive null.
	 */
	private static String getStringOrEmpty(Context context, int resId) {
		String ret = null;
		try {
			ret = context.getResources().getString(resId);
		} catch (Exception e) {
		}

		if (ret == null) {
			return "";
		}

		return ret;
	}

}
