/*
 * Defines how upload tasks are tracked per channel id: registering a task, reporting its progress,
 * success or failure, and attaching a list row view to it.
 */
package com.wellebex.multimedia.upload;

import android.content.Context;
import android.view.View;

/**
 * 上传监听
 * 
 */
public interface UploadManager {

	void init(Context context);

	void notifySuccess(String channelId);

	void notifyProgress(String progress, String channelId);

	void bindView(String channelId, View convertView);

	void notifyFailed(String channelId);

	boolean isUploading(String channelId);

	void addTask(String channelId);
}
