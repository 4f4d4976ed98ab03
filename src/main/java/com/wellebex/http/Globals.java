/*
 * Shared static Context and debug flag, null and false until assigned.
 */
package com.wellebex.http;

import android.content.Context;

public abstract class Globals {

    public static Context context;


    public static boolean isDebug;

}
