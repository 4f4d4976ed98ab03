/*
 * Static helpers that store, read and remove values in a single shared preference file through
 * PreferenceUtils; each typed getter passes its type code to get and casts the result.
 */
package com.wellebex.base.support;

import com.wellebex.core.util.PreferenceUtils;

/**
 * 用户配置信息
 *
 */
public class CacheHelper {

    public static void put(String key, Object value) {
        // All keys share the preference file "wellebexCache".
        PreferenceUtils.putPreference("wellebexCache", key, value);
    }

    /**
     * 获取boolean类型value
     */
    public static boolean getBoolean(String key) {
        // The cast unboxes, so a null result from get throws NullPointerException.
        return (Boolean) get(key, 2);
    }

    /**
     * 获取int类型value
     */
    public static int getInt(String key) {
        return (Integer) get(key, 1);
    }

    /**
     * 获取long类型value
     */
    public static long getLong(String key) {
        return (Long) get(key, 3);
    }

    /**
     * 获取String类型value
     */
    public static String getString(String key) {
        // Calls toString on the result, so a null result throws NullPointerException.
        return get(key, 0).toString();
    }

    /**
     * 获取value对象
     *
     */
    public static Object get(String key, int type) {
        return PreferenceUtils.getPreference("wellebexCache", key, type);
    }

    /**
     * 删除value对象
     *
     */
    public static void remove(String key) {
        PreferenceUtils.removePreference("wellebexCache", key);
    }

}
