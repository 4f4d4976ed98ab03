/*
 * Supplies one process-wide HttpRequestManager, built lazily by reflection from the class named in
 * subClassName while holding the class lock.
 */
package com.wellebex.http;

import android.content.Context;

public abstract class HttpRequestManager {
    private static HttpRequestManager instance;

    /**
     * Must name a subclass with a public no-argument constructor and be set before the first
     * getInstance call; changing it later has no effect.
     */
    public static String subClassName;

    public static HttpRequestManager getInstance() {
        if (instance == null) {
            synchronized (HttpRequestManager.class) {
                if (instance == null) {
                    // Instantiate the class named by subClassName; fall back to a no-op implementation
                    try {
                        instance = (HttpRequestManager) Class.forName(subClassName).newInstance();
                    } catch (Exception e) {
                        // Any failure, a null name included, leaves the do-nothing manager cached
                        // for good.
                        e.printStackTrace();
                        instance = new HttpRequestManager() {
                            @Override
                            public void cancelRequest(Context ctx) {

                            }
                        };
                    }
                }
            }
        }

        return instance;
    }

    public abstract void cancelRequest(Context ctx);

}
