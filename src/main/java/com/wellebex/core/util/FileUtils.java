/*
 * File helpers for recursive deletion, parent-path handling, copying a file then deleting the
 * source, locating a per-app cache folder and reading a stream into a string.
 */
package com.wellebex.core.util;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

	public static boolean deleteRecursively(String path) {
		if (StringUtils.isEmpty(path)) {
			return true;
		}
		File f = new File(path);
		if (!f.exists()) {
			return true;
		}
		if (f.isFile()) {
			return f.delete();
		} else if (f.isDirectory()) {

			// listFiles gives null on an I/O error or when access is denied, and that is reported
			// as failure.
			File[] files = f.listFiles();
			if (files == null) {
				return false;
			}
			// Results of deleting children are ignored; the final delete of this directory fails
			// if anything was left inside.
			for (File temp : files) {
				if (temp.isFile()) {
					temp.delete();
				} else if (temp.isDirectory()) {
					deleteRecursively(temp.getAbsolutePath());
				}
			}
			return f.delete();
		}
		return false;
	}
	
	public static String getParentPath(String path){
		if(StringUtils.isBlank(path)){
			return path;
		}
		// For /a/b/c.txt this gives /a/b; for /x the index is 0 and the result is empty, which
		// createParentDirs treats as failure.
		int index = path.lastIndexOf(File.separator);
		if(index == -1){
			return "";
		}
		return path.substring(0, index);
	}
	public static boolean createParentDirs(String path){
		String dir = getParentPath(path);
		if(StringUtils.isBlank(dir)){
			return false;
		}
		File f = new File(dir);
		// Succeeds when the folder already exists as a directory or mkdirs creates it.
		if((!f.exists() || !f.isDirectory()) && !f.mkdirs()){
			return false;
		}
		return true;
	}
	public static void copyFile(File src, File dst) {
		BufferedInputStream in = null;
		BufferedOutputStream out = null;
		try {
			in = new BufferedInputStream(new FileInputStream(src));
			out = new BufferedOutputStream(new FileOutputStream(dst));
			byte[] buf = new byte[5 * 1024]; // 5k buffer
			int c;
			while ((c = in.read(buf)) != -1) {
				out.write(buf, 0, c);
			}

			out.flush();

			// Delete the source file if move successful
			src.delete();

			// Also asks the VM to delete the source at exit, which covers a failed delete just
			// above.
			src.deleteOnExit();
		} catch (Exception e) {
			// Errors are printed, not thrown, so the caller cannot tell a failed copy from a good
			// one.
			e.printStackTrace();
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {

			}
		}
	}

	public static File getCacheDir(Context context, String uniqueName) {
		final String cacheDir = "cache";
		final String externalName = "mounted";
		File dataDir;
		// mounted is the storage state for usable external storage; otherwise the same layout is
		// built under the system root.
		if (Environment.getExternalStorageState().equals(externalName)) {
			dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
		} else {
			dataDir = new File(new File(Environment.getRootDirectory(), "Android"), "data");
		}
		// The final path is dataDir/package/cache/uniqueName.
		File cache = new File(new File(new File(dataDir, context.getPackageName()), cacheDir), uniqueName);

		if (!cache.exists()) {
			// create .nomedia file
			try {
				new File(dataDir, ".nomedia").createNewFile();
			} catch (IOException e) {
			}
			// Returns null when the folder cannot be created.
			if (!cache.mkdirs()) {
				return null;
			}
		}
		return cache;
	}

	public static String readStream(InputStream stream) {
		String res = null;
		if (stream != null) {
			BufferedInputStream buffer = new BufferedInputStream(stream);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try {
				// Reads byte by byte and decodes with the platform default charset; returns null
				// for a null stream or on IOException, and leaves the stream open.
				int a = buffer.read();
				while (a != -1) {
					out.write(a);
					a = buffer.read();
				}
				res = out.toString();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return res;
	}
}
