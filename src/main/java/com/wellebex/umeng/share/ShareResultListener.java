/*
 * Receives share outcomes; ShareContentManager calls it when the host activity implements it.
 */
package com.wellebex.umeng.share;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface ShareResultListener {

	public void onShareSuccess(SHARE_MEDIA share_media);

	public void onShareFail(SHARE_MEDIA share_media);

	public void onShareCancel(SHARE_MEDIA share_media);

}
