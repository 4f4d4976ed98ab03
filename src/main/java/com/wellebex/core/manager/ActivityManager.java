/*
 * Process-wide registry of activities keyed by string, plus a list of service action names, used
 * to finish chosen activities or shut the app down. exit finishes every registered activity, asks
 * each recorded service to stop, then kills the process.
 */
package com.wellebex.core.manager;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.app.AppManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityManager {
	private static ActivityManager instance;
	private Map<String, Activity> activityMap = new HashMap<String, Activity>();
	private List<String> serviceList = new ArrayList<String>();

	private ActivityManager() {
	}

	public static ActivityManager getActivityManager() {
		if (instance == null) {
			instance = new ActivityManager();
		}
		return instance;
	}

	// 退出应用
	public void exit() {
		// Keys are copied first because finish removes entries from the map being walked.
		List<String> list = new ArrayList<String>();
		for (String string : activityMap.keySet()) {
			list.add(string);
		}
		for (String string : list) {
			finish(string);
		}
		for (String serviceName : serviceList) {
			try {
				// Each stop intent is limited to the app's own package, and a failing stop is
				// logged while the rest still run.
				AppManager
						.getInstance()
						.getApplication()
						.stopService(
								new Intent(serviceName).setPackage(AppManager
										.getInstance().getApplication()
										.getPackageName()));
			} catch (Exception e) {
				AppManager.getInstance().getLogger().error(e);
			}

		}
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

	// 关闭activity
	public void finish(String key) {
		// The entry is removed even when its activity is already finishing.
		if (activityMap.containsKey(key)) {
			Activity active = activityMap.get(key);
			activityMap.remove(key);
			if (active != null && !active.isFinishing()) {
				active.finish();
			}
		}
	}

	/**
	 * Returns the live map, so changes made through it change the registry.
	 */
	public Map<String, Activity> getActivitys() {
		return activityMap;
	}

	public boolean isActivityExist(String key) {
		if (!activityMap.containsKey(key)) {
			return false;
		}
		return activityMap.get(key) != null
				&& !activityMap.get(key).isFinishing();
	}

	// 只剩当前activity
	public void only(String nowKey) {
		List<String> list = new ArrayList<String>();
		for (String key : activityMap.keySet()) {
			if (!key.equals(nowKey)) {
				list.add(key);
			}
		}
		for (String key : list) {
			finish(key);
		}
	}

	/**
	 * Keyed by class name, so registering a new instance of the same class finishes the one
	 * already stored.
	 */
	public void putActivity(Activity a) {
		putActivity(a.getLocalClassName(), a);
	}

	public void putService(String name) {
		if(name ==null){
			return;
		}
		serviceList.add(name);
	}

	public void putActivity(String key, Activity a) {
		putActivity(key, a, true);
	}

	/**
	 * With insert true the new activity replaces and finishes the old one; with false a live old
	 * one is kept, and the new one is stored only if the key is absent or its activity is null or
	 * finishing.
	 */
	public void putActivity(String key, Activity a, boolean insert) {
		if (insert) {
			finish(key);
			activityMap.put(key, a);
		} else {
			if (!activityMap.containsKey(key)) {
				activityMap.put(key, a);
			} else {
				Activity active = activityMap.get(key);
				if (active != null && !active.isFinishing()) {

				} else {// 原有的acvitiy不对
					activityMap.put(key, a);
				}
			}
		}

	}

	/**
	 * Keeps every listed key and finishes the rest; with no arguments it finishes all.
	 */
	public void only(String... nowKey) {
		List<String> list = new ArrayList<String>();
		List<String> nowKeyList = Arrays.asList(nowKey);
		for (String key : activityMap.keySet()) {
			if (!nowKeyList.contains(key)) {
				list.add(key);
			}
		}
		for (String key : list) {
			finish(key);
		}
	}
}
