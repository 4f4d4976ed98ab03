/*
 * Brings the app back to the front when its broadcast arrives, optionally opening a screen named
 * by the intent's extras. onReceive first scans running tasks with isSameAppTask to find this
 * app's task and remember its top activity class. If there is no such task, it starts the main
 * screen and stops. Otherwise classType chooses a referral or consultation detail stacked above
 * the top activity. Failing that, the avchatMsg flag opens the call screen, and otherwise the top
 * activity is reopened.
 */
package com.wellebex.message.receiver;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.wellebex.bridge.contants.MainActionContants;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.manager.HsAVChatManager;
import com.wellebex.multimedia.contants.MessageClassType;

import java.util.Iterator;
import java.util.List;

public class BringToFrontReceiver extends BroadcastReceiver {

	/**
	 * 判断任务是否属于当前应用
	 * 
	 * @param info
	 * @param context
	 * @return 任务的底部或顶部页面属于当前应用时返回true
	 */
	private boolean isSameAppTask(ActivityManager.RunningTaskInfo info, Context context) {
		// packageName stays null when either argument is null, so the method returns false before
		// reading info.
		String packageName = null;
		if (context != null && info != null) {
			packageName = context.getPackageName();
		}
		if (packageName == null) {
			return false;
		}
		// Each comparison sits in its own try, so a failure while reading the base activity still
		// lets the top activity be checked.
		try {
			if (packageName.equals(info.baseActivity.getPackageName())) {
				return true;
			}
		} catch (Throwable t) {
		}
		try {
			if (packageName.equals(info.topActivity.getPackageName())) {
				return true;
			}
		} catch (Throwable t) {
		}
		return false;
	}

	@SuppressLint("NewApi")
	@Override
	public void onReceive(Context context, Intent intent) {

		if (context == null || intent == null) {
			return;
		}

		String topActivity = null;

		try {
			ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			// Up to 100 tasks are requested, and only the first one belonging to this app is used.
			List<ActivityManager.RunningTaskInfo> rti = mActivityManager.getRunningTasks(100);
			Iterator<ActivityManager.RunningTaskInfo> it = rti.iterator();
			boolean isExit = false;
			while (it.hasNext()) {
				ActivityManager.RunningTaskInfo info = it.next();
				if (isSameAppTask(info, context)) {
					isExit = true;
					// 栈顶页面可能为空，此时后续跳转会失败并被忽略
					topActivity = info.topActivity != null ? info.topActivity.getClassName() : null;
					break;
				}
			}
			// Without a task of this app, the main screen starts in a new task and none of the
			// intent's extras are read.
			if (isExit == false) {
				// 直接跳到首页
				Intent i = new Intent(MainActionContants.ACTION_MAIN_MAIN.val(), null);
				i.setPackage(context.getPackageName());
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i);
				return;
			}
		} catch (Exception e) {
			// Any exception during the task lookup ends the broadcast with nothing started.
			return;
		}

		try {
			// Referral and consultation types are checked before the chat flag, so a referral
			// intent with avchatMsg true still opens referral screens.
			String classType = intent.getStringExtra("classType");
			boolean isGotoChat = false;
			if (intent.hasExtra("avchatMsg")) {
				isGotoChat = intent.getBooleanExtra("avchatMsg", false);
			}
			// 转诊
			if (MessageClassType.REFERRAL.getClassType().equals(classType)) {
				// Missing extras default to -1, so a referral without transDirection falls through
				// to simply reopening the top activity.
				int direction = intent.getIntExtra("transDirection", -1);
				long rtId = intent.getLongExtra("rtId", -1);
				long rrId = intent.getLongExtra("rrId", -1);
				// 跳转到转诊详情
				if (direction == 1) {
					// Both intents start together, the app's top activity first and the detail
					// screen above it, so leaving the detail returns to that activity; SINGLE_TOP
					// reuses the top instance if it is already on top.
					Intent currentActivities = new Intent(context, Class.forName(topActivity));
					currentActivities.setPackage(context.getPackageName());
					currentActivities.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					Intent inActivities = new Intent(ReferralActionContants.ACTION_REFERRAL_IN_DETAIL.val());
					inActivities.putExtra("rtId", rtId);
					inActivities.putExtra("rrId", rrId);
					inActivities.setPackage(context.getPackageName());
					context.startActivities(new Intent[] { currentActivities, inActivities });
				} else if (direction == 0) {
					Intent currentActivities = new Intent(context, Class.forName(topActivity));
					currentActivities.setPackage(context.getPackageName());
					currentActivities.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					// The outgoing referral detail receives rtId alone.
					Intent inActivities = new Intent(ReferralActionContants.ACTION_REFERRAL_OUT_DETAIL.val());
					inActivities.putExtra("rtId", rtId);
					inActivities.setPackage(context.getPackageName());
					context.startActivities(new Intent[] { currentActivities, inActivities });
				} else {
					// 回到当前栈顶页面
					Intent i = new Intent(context, Class.forName(topActivity));
					i.setPackage(context.getPackageName());
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					context.startActivity(i);
				}
			} 
			// 会诊动态
			else if (MessageClassType.CONS_DYNAMIC.getClassType().equals(classType)) {
				// Consultation messages follow the referral pattern, keyed by consDirection with
				// ctId and ctrId, and direction -1 again just reopens the top activity.
				int direction = intent.getIntExtra("consDirection", -1);
				long ctId = intent.getLongExtra("ctId", -1);
				long ctrId = intent.getLongExtra("ctrId", -1);
				// 跳转到会诊详情
				if (direction == 1) {
					Intent currentActivities = new Intent(context, Class.forName(topActivity));
					currentActivities.setPackage(context.getPackageName());
					currentActivities.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					Intent inActivities = new Intent(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_IN_DETAIL.val());
					inActivities.putExtra("ctId", ctId);
					inActivities.putExtra("ctrId", ctrId);
					inActivities.setPackage(context.getPackageName());
					context.startActivities(new Intent[] { currentActivities, inActivities });
				} else if (direction == 0) {
					Intent currentActivities = new Intent(context, Class.forName(topActivity));
					currentActivities.setPackage(context.getPackageName());
					currentActivities.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					// The outgoing consultation detail receives ctId alone.
					Intent inActivities = new Intent(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_OUT_DETAIL.val());
					inActivities.putExtra("ctId", ctId);
					inActivities.setPackage(context.getPackageName());
					context.startActivities(new Intent[] { currentActivities, inActivities });
				} else {
					// 回到当前栈顶页面
					Intent i = new Intent(context, Class.forName(topActivity));
					i.setPackage(context.getPackageName());
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					context.startActivity(i);
				}
			} 

			else if (isGotoChat) {
				// Reached only when classType matches neither message type and avchatMsg is true.
				HsAVChatManager.startCallActivity();
			} 

			else {
				// 当前应用任务调至前台
				Intent i = new Intent(context, Class.forName(topActivity));
				i.setPackage(context.getPackageName());
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				context.startActivity(i);
			}
			
		} catch (Exception e) {
		}

	}
}
