/*
 * Keeps one shared Context in a static field, null until assigned.
 */
package com.wellebex.http;

import android.content.Context;

public abstract class ContextHolder {
    public static Context context;
}
