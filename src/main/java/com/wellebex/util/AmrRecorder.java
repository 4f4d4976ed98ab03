/*
 * Records microphone audio into a new millisecond-timestamped .amr file for each startRecord call.
 * The recorder field holds the one active MediaRecorder, and release() stops and frees it. path
 * keeps naming the last file even after release.
 */
package com.wellebex.util;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * 语音消息录音：麦克风录制为AMR-NB文件，存放在应用缓存目录的voice目录下。
 */
public class AmrRecorder {

	private final Context context;
	private MediaRecorder recorder;
	private String path;

	public AmrRecorder(Context context) {
		this.context = context;
	}

	/** 开始录音到一个新文件 */
	public boolean startRecord() throws IOException {
		// Any earlier recorder is stopped and freed first, so starting again ends the previous
		// recording instead of leaving it open.
		release();
		File dir = new File(context.getCacheDir(), "voice");
		dir.mkdirs();
		path = new File(dir, System.currentTimeMillis() + ".amr").getPath();
		recorder = new MediaRecorder();
		try {
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(path);
			recorder.prepare();
			recorder.start();
		} catch (IOException | RuntimeException e) {
			// A recorder that failed during setup is freed before the exception is rethrown; path
			// still names the intended file.
			release();
			throw e;
		}
		return true;
	}

	/**
	 * 录音文件路径：录音继续进行，直到release()。聊天页在开始录音时取得路径，松手时才结束录音。
	 */
	public String getPath() {
		return path;
	}

	/** 结束录音并释放录音器，不删除文件 */
	public void release() {
		if (recorder != null) {
			try {
				recorder.stop();
			} catch (RuntimeException e) {
				// 尚未录到内容（或未开始）时stop会失败，文件照常保留
			}
			recorder.release();
			recorder = null;
		}
	}
}
