/*
 * Loads the system build.prop file into a Properties table once and answers lookups from it.
 */
package com.wellebex.core.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class BuildPropertyReader {

	private Properties properties = new Properties();

	/**
	 * Throws if the file under the system root is missing or unreadable; the stream is closed
	 * either way.
	 */
	public BuildPropertyReader() throws IOException {
		FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
		try {
			properties.load(in);
		} finally {
			in.close();
		}
	}

	public String getProperty(String key, String defaultValue) {
		return properties.getProperty(key, defaultValue);
	}
}
