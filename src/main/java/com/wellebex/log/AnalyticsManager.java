/*
 * Lazily creates one shared instance whose init builds a key generator, storage, serializer and
 * encoder and hands the same objects to both a reporter and an uploader, so written records and
 * uploaded files share naming and format. Until init runs, both fields stay null and every public
 * call does nothing.
 */
package com.wellebex.log;

import android.content.Context;

import com.wellebex.log.api.Encoder;
import com.wellebex.log.api.KeyGenerator;
import com.wellebex.log.api.LogAppender;
import com.wellebex.log.api.LogStorage;
import com.wellebex.log.api.MapSerializer;
import com.wellebex.log.client.LogReporter;
import com.wellebex.log.client.LogUploader;
import com.wellebex.log.impl.Base64Encoder;
import com.wellebex.log.impl.CountingKeyGenerator;
import com.wellebex.log.impl.FileLogStorage;
import com.wellebex.log.impl.JsonSerializer;
import com.wellebex.message2.ParamMap;

/**
 * 埋点统计：report把记录写入日志文件（JSON，Base64编码，每行一条），upload把日志文件交给上传方式后删除。
 * init之前的调用不做处理。
 */
public class AnalyticsManager {

	private static AnalyticsManager instance;

	private LogReporter reporter;
	private LogUploader uploader;

	/**
	 * Synchronized so two threads racing on first use cannot build two instances.
	 */
	public static synchronized AnalyticsManager getInstance() {
		if (instance == null) {
			instance = new AnalyticsManager();
		}
		return instance;
	}

	/**
	 * @param divisor 每个日志文件存放的记录条数
	 * @param reserved 未使用
	 */
	public synchronized void init(Context context, int divisor, int reserved) {
		KeyGenerator generator = new CountingKeyGenerator();
		generator.setDivisor(divisor);
		LogStorage storage = new FileLogStorage();
		storage.setContext(context.getApplicationContext());
		MapSerializer serializer = new JsonSerializer();
		Encoder encoder = new Base64Encoder();
		// 应用名用作文件名的一段，包名不含"_"
		String appName = context.getPackageName();
		reporter = new LogReporter(appName, serializer, generator, storage, encoder);
		// Calling init again replaces both objects, so an appender set earlier through setUploader
		// is lost and must be set again.
		uploader = new LogUploader(appName, serializer, generator, storage, encoder);
	}

	/** 设置上传方式 */
	public void setUploader(LogAppender appender) {
		if (uploader != null) {
			uploader.setAppender(appender);
		}
	}

	/** 上传全部日志文件 */
	public void upload() {
		if (uploader != null) {
			uploader.uploadFiles();
		}
	}

	/** 记录一条埋点，prefix为分组名（不含"_"） */
	public void report(String prefix, ParamMap paramMap) {
		// A null paramMap is dropped silently, while prefix is passed on unchecked.
		if (reporter != null && paramMap != null) {
			reporter.report(prefix, paramMap.getParams());
		}
	}
}
