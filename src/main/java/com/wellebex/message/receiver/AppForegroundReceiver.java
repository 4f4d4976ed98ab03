/*
 * On any non-null broadcast, hands MessageFragment's static open-video flag and stored video
 * notice entity to MessageUtils.operationVideo; the receiver keeps no state of its own.
 */
package com.wellebex.message.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.wellebex.bridge.utils.MessageUtils;
import com.wellebex.message.fragment.MessageFragment;

public class AppForegroundReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}
		MessageUtils.operationVideo(context, MessageFragment.isOpenVideo(), MessageFragment.getVideoInNoticeMessageEntity());
	}
}
