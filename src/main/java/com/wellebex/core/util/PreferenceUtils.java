/*
 * Wraps SharedPreferences files, each opened in private mode by table name, to read and write
 * primitive values and to store a serializable object as Base64 text of its Java-serialized bytes.
 * getObject and decodeObject reverse putObject.
 */
package com.wellebex.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Base64;

import com.wellebex.app.AppManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class PreferenceUtils {
	/**
	 * Type codes for getPreference: 0 string, 1 int, 2 boolean, 3 long.
	 */
	private final static int INTEGER = 1;
	private final static int BOOLEAN = 2;
	private final static int STRING = 0;
	private final static int LONG = 3;
	private static final String DEF_VALUE = "";

	/**
	 * Missing keys give 0, an empty string or false, and any other code gives null. The cast is
	 * unchecked, so T must match the code or the caller gets a ClassCastException.
	 */
	public static <T> T getPreference(String table, String key, int resultLogType) {

		SharedPreferences sp = AppManager.getInstance().getApplication().getSharedPreferences(table, Context.MODE_PRIVATE);

		switch (resultLogType) {
		case LONG:
			return (T) Long.valueOf(sp.getLong(key, 0));
		case STRING:
			return (T) sp.getString(key, DEF_VALUE);
		case INTEGER:
			return (T) Integer.valueOf(sp.getInt(key, 0));
		case BOOLEAN:
			return (T) Boolean.valueOf(sp.getBoolean(key, false));
		}
		return null;

	}

	public static void removePreference(String table, String key) {
		SharedPreferences sp = AppManager.getInstance().getApplication().getSharedPreferences(table, Context.MODE_PRIVATE);
		Editor edit = sp.edit();
		edit.remove(key);
		// commit writes synchronously before returning.
		edit.commit();
	}

	public static void putObject(String table, String key, Object obj) {
		SharedPreferences sp = AppManager.getInstance().getApplication().getSharedPreferences(table, Context.MODE_PRIVATE);

		// 创建字节输出流
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// obj must be Serializable; otherwise writeObject throws an IOException, which is printed,
		// and nothing is stored.
		try {
			// 创建对象输出流，并封装字节流
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			// 将对象写入字节流
			oos.writeObject(obj);
			// 将字节流编码成base64的字符窜
			String encoded = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
			Editor edit = sp.edit();
			edit.putString(key, encoded);
			edit.commit();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void putPreference(String table, String key, Object value) {
		if (key == null || value == null) {
			return;
		}
		SharedPreferences sp = AppManager.getInstance().getApplication().getSharedPreferences(table, Context.MODE_PRIVATE);

		Editor edit = sp.edit();
		// Only Integer, Long, Boolean, String and Float are stored; any other type commits an
		// unchanged editor.
		if (value instanceof Integer) {

			edit.putInt(key, Integer.parseInt(value.toString()));

		} else if (value instanceof Long) {
			edit.putLong(key, Long.parseLong(value.toString()));

		} else if (value instanceof Boolean) {
			edit.putBoolean(key, Boolean.parseBoolean(value.toString()));

		} else if (value instanceof String) {
			edit.putString(key, value.toString());

		} else if (value instanceof Float) {
			edit.putFloat(key, Float.parseFloat(value.toString()));

		}
		edit.commit();
	}

	public static <T> T getObject(String table, String key) {
		SharedPreferences sp = AppManager.getInstance().getApplication().getSharedPreferences(table, Context.MODE_PRIVATE);

		return decodeObject(sp, key);
	}

	public static <T> T decodeObject(SharedPreferences sp, String key) {
		// 对读取的字符窜解码
		String encoded = sp.getString(key, DEF_VALUE);
		if (encoded == DEF_VALUE) {
			return null;
		}

		// The flag matches the one used when encoding in putObject.
		byte[] base64 = Base64.decode(encoded.getBytes(), Base64.DEFAULT);
		// 创建字节对象
		ByteArrayInputStream bais = new ByteArrayInputStream(base64);
		// Any failure while deserializing, such as stored bytes whose class no longer matches, is
		// printed and yields null.
		try {
			// 创建输入流对象
			ObjectInputStream ois = new ObjectInputStream(bais);
			// 读取对象并进行类型转换
			return (T) ois.readObject();// 返回需定要返回的对象

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
