/*
 * Writes, reads and removes single values in one private SharedPreferences file. On write, the
 * typed put call is chosen by the value's runtime class. On read, it is chosen by an integer code,
 * so a caller must read with the code that matches the type it stored. Writes and removals use
 * commit, which saves synchronously.
 */
package com.wellebex.netbus.v1.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtil {

    public static void WriteSharedPreferences(Context context,
            String strName, Object object) {
        // A null key or value writes nothing.
        if (strName == null || object == null) {
            return;
        }
        // All three methods share this file name.
        String sharedPreferencesName = "wellebexCache";
        SharedPreferences preferences = context
                .getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Only Integer, Long, Boolean, String and Float are stored; any other type matches no
        // branch, so the commit below has nothing to save.
        if (object instanceof Integer) {
            editor.putInt(strName, Integer.parseInt(object.toString()));
        } else if (object instanceof Long) {
            editor.putLong(strName, Long.parseLong(object.toString()));
        } else if (object instanceof Boolean) {
            editor.putBoolean(strName, Boolean.parseBoolean(object.toString()));
        } else if (object instanceof String) {
            editor.putString(strName, object.toString());
        } else if (object instanceof Float) {
            editor.putFloat(strName, Float.parseFloat(object.toString()));
        }
        // commit blocks until the file is written, unlike apply.
        editor.commit();
    }

    /**
     * Type codes are 0 String, 1 Integer, 2 Boolean and 3 Long; a missing key gives "", 0, false
     * or 0L. Float has no read code. Reading a key with a code for a different stored type makes
     * SharedPreferences throw ClassCastException, and T is an unchecked cast, so a wrong receiving
     * type fails at the caller.
     */
    public static <T> T getSharedPreferencesValueByName(Context context,
            String key, int type) {
        String sharedPreferencesName = "wellebexCache";
        SharedPreferences preferences = context.getSharedPreferences(
                sharedPreferencesName, Context.MODE_PRIVATE);
        switch (type) {
            case 0:
                return (T) preferences.getString(key, "");
            case 1:
                return (T) Integer.valueOf(preferences.getInt(key, 0));
            case 2:
                return (T) Boolean.valueOf(preferences.getBoolean(key, false));
            case 3:
                return (T) Long.valueOf(preferences.getLong(key, 0));
            default:
                break;
        }
        // Any other code returns null.
        return null;
    }

    public static void removeSharedPreferences(Context context, String key) {
        String sharedPreferencesName = "wellebexCache";
        SharedPreferences preferences = context
                .getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.commit();
    }

}
