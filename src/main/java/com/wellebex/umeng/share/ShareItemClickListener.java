/*
 * Callback carrying the platform picked on a share board; ShareContentManager's implementation
 * starts that share.
 */
package com.wellebex.umeng.share;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface ShareItemClickListener {

	public void onItemClick(SHARE_MEDIA platform);

}
