/*
 * Immutable event describing one download state. FileLoaderManager fills loadedLength and length
 * only for progress events and passes zero for the other states.
 */
package com.wellebex.core.download;

import java.io.File;

/**
 * 下载状态，通过EventBus发出。status：0 下载中，1 开始，2 失败（file为null表示没有可用的存储），3 完成。
 */
public class FileResultEntity {

	/**
	 * One of the FileLoaderManager STATUS_ constants.
	 */
	private final int status;
	private final File file;
	private final long loadedLength;
	private final long length;

	public FileResultEntity(int status, File file, long loadedLength, long length) {
		this.status = status;
		this.file = file;
		this.loadedLength = loadedLength;
		this.length = length;
	}

	public int getStatus() {
		return status;
	}

	public File getFile() {
		return file;
	}

	/** 已下载字节数 */
	public long getLoadedLength() {
		return loadedLength;
	}

	/** 文件总字节数 */
	public long getLength() {
		return length;
	}
}
