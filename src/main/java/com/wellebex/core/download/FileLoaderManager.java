/*
 * Downloads a URL on a new thread into the app's external Download directory and posts
 * FileResultEntity events for start, progress and end. Two shared collections coordinate threads:
 * running holds URLs in progress, and owners maps each URL to the thread doing the work. download
 * registers under the owners lock and stop clears both. The worker checks isOwner between attempts
 * and between chunks, so a stopped download quits and skips its final event.
 */
package com.wellebex.core.download;

import android.net.Uri;
import android.os.Environment;

import com.wellebex.app.AppManager;
import com.wellebex.core.db.sqlite.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import de.greenrobot.event.EventBus;

/**
 * 文件下载：在后台线程把文件下载到应用外部存储的Download目录，进度与结果以FileResultEntity通过EventBus发出。
 */
public class FileLoaderManager {

	public static final int STATUS_LOADING = 0;
	public static final int STATUS_START = 1;
	public static final int STATUS_FAIL = 2;
	public static final int STATUS_SUCCESS = 3;

	/** 正在下载的地址 */
	private static final Set<String> running = Collections.synchronizedSet(new HashSet<String>());

	/** 每个地址当前负责下载的线程 */
	private static final Map<String, Thread> owners = Collections.synchronizedMap(new HashMap<String, Thread>());

	/**
	 * True only for the thread registered for url. After stop, that thread loses ownership, and so
	 * does an old thread once a newer download of the same url has registered.
	 */
	private static boolean isOwner(String url) {
		return owners.get(url) == Thread.currentThread();
	}

	/**
	 * Clears the entries only if the caller still owns the url. It returns whether url was still
	 * in running, which decides whether the final event is posted.
	 */
	private static boolean release(String url) {
		synchronized (owners) {
			if (!isOwner(url)) {
				return false;
			}
			owners.remove(url);
			return running.remove(url);
		}
	}

	/**
	 * 开始下载，同一地址正在下载时不重复下载
	 * @param retryCount 最多尝试次数
	 */
	public static void download(final String url, final int retryCount) {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				File dir = AppManager.getInstance().getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
				if (dir == null) {
					// Gives up ownership first, then reports failure with a null file because no
					// storage is available.
					release(url);
					EventBus.getDefault().post(new FileResultEntity(STATUS_FAIL, null, 0, 0));
					return;
				}
				String name = Uri.parse(url).getLastPathSegment();
				// Falls back to download.apk when the URL has no last path segment.
				File file = new File(dir, name == null ? "download.apk" : name);
				EventBus.getDefault().post(new FileResultEntity(STATUS_START, file, 0, 0));
				boolean success = false;
				// Makes up to retryCount attempts. A zero or negative count makes no attempt and
				// ends in a failure event.
				for (int i = 0; i < retryCount && !success && isOwner(url); i++) {
					success = load(url, file);
				}
				boolean notify;
				synchronized (owners) {
					// The partial file is deleted only when no other thread has claimed the url,
					// so a newer download's file is left alone.
					if (!success && (owners.get(url) == null || isOwner(url))) {
						file.delete();
					}
					notify = release(url);
				}
				// 已停止的下载不再通知
				if (notify) {
					EventBus.getDefault().post(new FileResultEntity(success ? STATUS_SUCCESS : STATUS_FAIL, file, 0, 0));
				}
			}
		});
		// The thread is built first but started only after the url is added to running, so a
		// duplicate call returns without starting a second thread.
		synchronized (owners) {
			if (!running.add(url)) {
				return;
			}
			owners.put(url, thread);
		}
		thread.start();
	}

	/** 停止下载 */
	public static void stop(String url) {
		// Removing the owner makes the worker stop at its next chunk or attempt check and skip its
		// final event.
		synchronized (owners) {
			running.remove(url);
			owners.remove(url);
		}
	}

	private static boolean load(String url, File file) {
		HttpURLConnection conn = null;
		InputStream in = null;
		OutputStream out = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			// A non-200 response counts as one failed attempt.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return false;
			}
			// -1 when the server sends no length, which turns off progress events below.
			long length = conn.getContentLength();
			in = conn.getInputStream();
			out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			long loaded = 0;
			long lastPercent = -1;
			int n;
			while ((n = in.read(buffer)) != -1) {
				// Checked before each write, so a stop takes effect within one 8 KB read.
				if (!isOwner(url)) {
					return false;
				}
				out.write(buffer, 0, n);
				loaded += n;
				// 百分比变化时通知进度，长度未知时不通知
				if (length > 0 && loaded * 100 / length != lastPercent) {
					// Example: with a length of 200000 and 8192 bytes loaded, 819200/200000 gives
					// 4. An event is posted only when this integer percent changes, so at most 101
					// progress events are sent.
					lastPercent = loaded * 100 / length;
					EventBus.getDefault().post(new FileResultEntity(STATUS_LOADING, file, loaded, length));
				}
			}
			return true;
		} catch (IOException e) {
			AppManager.getInstance().getLogger().logException(e);
			return false;
		} finally {
			// Runs on every path, including the early returns above.
			IOUtils.closeQuietly(in);
			IOUtils.closeQuietly(out);
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
