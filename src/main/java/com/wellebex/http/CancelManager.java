package com.wellebex.http;

import android.content.Context;
import android.util.Log;

public abstract class CancelManager {
    /**
     * Read only on the first getInstance call. Changing it after an instance is cached has no
     * effect.
     */
    public static String implClassName;

    private static CancelManager instance;

    public static CancelManager getInstance() {
        if (instance == null) {
            synchronized (CancelManager.class) {
                if (instance == null) {
                    // Instantiate the class named by implClassName; fall back to a no-op implementation
                    try {
                        instance = (CancelManager) Class.forName(implClassName).newInstance();
                    } catch (Exception e) {
                        // A null name, an unknown class, a class that is not a CancelManager, or
                        // one with no public no-argument constructor all end here, and the error
                        // is logged.
                        Log.e("CancelManager", "Cannot instantiate CancelManager implementation " + implClassName + ", falling back to no-op", e);
                        instance = new CancelManager() {
                            @Override
                            public void cancelAll(Context context) {

                            }
                        };
                    }
                }
            }
        }

        return instance;
    }

    public abstract void cancelAll(Context context);

}
