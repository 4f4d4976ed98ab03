/*
 * Keeps an in-memory record of uploads per channel id. addTask registers a SendCallback and a
 * status of "0", notifyProgress forwards progress and stores it, and notifySuccess or notifyFailed
 * fires the callback and removes both entries. init must run first, because addTask passes the
 * stored context to SendCallback.getInstance.
 */
package com.wellebex.multimedia.upload.impl;

import android.content.Context;
import android.view.View;

import com.wellebex.multimedia.callback2.SendCallback;
import com.wellebex.multimedia.upload.UploadManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 默认的进度状态监听管理实现
 */
public class DefaultUploadManager implements UploadManager {
	private Map<String, SendCallback> uploaders = new HashMap<String, SendCallback>();
	/**
	 * Holds the last progress string for each channel, so bindView can hand the current value to a
	 * newly bound row.
	 */
	private Map<String, String> statuses = new HashMap<String, String>();
	private Context context;

	@Override
	public void notifySuccess(String channelId) {
		if (uploaders.containsKey(channelId)) {
			SendCallback u = uploaders.get(channelId);
			if (u != null) {
				u.onSuccess(channelId);
				uploaders.remove(channelId);
				statuses.remove(channelId);
			}
		}
	}

	@Override
	public void notifyFailed(String channelId) {
		if (uploaders.containsKey(channelId)) {
			SendCallback u = uploaders.get(channelId);
			if (u != null) {
				u.onFailed(channelId);
				uploaders.remove(channelId);
				statuses.remove(channelId);
			}
		}
	}

	@Override
	public boolean isUploading(String channelId) {
		// A channel counts as uploading from addTask until success or failure is notified for it.
		if (uploaders.containsKey(channelId)) {
			return true;
		}
		return false;
	}

	@Override
	public void addTask(String channelId) {
		// A channel that is already registered is left alone, so a repeated addTask does not reset
		// its progress to "0".
		if (!uploaders.containsKey(channelId)) {
			uploaders.put(channelId, SendCallback.getInstance(context));
			statuses.put(channelId, "0");
		}
	}

	@Override
	public void notifyProgress(String progress, String channelId) {
		if (uploaders.containsKey(channelId)) {
			SendCallback u = uploaders.get(channelId);
			if (u != null) {
				u.onUpload(channelId, progress);
				statuses.put(channelId, progress);
			}
		}
	}

	@Override
	public void init(Context context) {
		this.context = context;
	}

	@Override
	public void bindView(String channelId, View convertView) {
		if (uploaders.containsKey(channelId)) {
			SendCallback u = uploaders.get(channelId);
			String status = statuses.get(channelId);
			if (u != null) {
				// The view is tagged with its channel id before the callback receives it together
				// with the last stored status.
				convertView.setTag(channelId);
				u.setView(convertView, status);
			}
		}
	}

}
