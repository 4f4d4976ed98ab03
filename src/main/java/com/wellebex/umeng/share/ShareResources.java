/*
 * Three parallel arrays of resource ids, one entry per platform in the same order: WeChat, WeChat
 * moments, QZone, Sina, SMS, QQ. Index i of hintStrings, iconDrawables and viewIds belongs to the
 * same platform, so the arrays must be edited together.
 */
package com.wellebex.umeng.share;

import com.wellebex.umeng.R;

public interface ShareResources {

	static int[] hintStrings = { R.string.wellebex_socialize_wx_hint, R.string.wellebex_socialize_wxcircle_hint,
			R.string.wellebex_socialize_qqzone_hint, R.string.wellebex_socialize_sina_hint,
			R.string.wellebex_socialize_sms_hint, R.string.wellebex_socialize_qq_hint };

	static int[] iconDrawables = { R.drawable.wellebex_socialize_wechat, R.drawable.wellebex_socialize_wxcircle,
			R.drawable.wellebex_socialize_qqzone, R.drawable.wellebex_socialize_sina, R.drawable.wellebex_socialize_sms,
			R.drawable.wellebex_socialize_qq };

	static int[] viewIds = { R.id.wellebex_socialize_wx, R.id.wellebex_socialize_wxcircle, R.id.wellebex_socialize_qqzone,
			R.id.wellebex_socialize_sina, R.id.wellebex_socialize_sms, R.id.wellebex_socialize_qq };
}
