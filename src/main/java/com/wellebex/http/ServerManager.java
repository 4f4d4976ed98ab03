/*
 * Provides one ServerManager, created lazily on first request. Its concrete class is chosen at
 * runtime from subClassName while the class lock is held.
 */
package com.wellebex.http;

import android.content.Context;

public abstract class ServerManager {
    /**
     * Read only on the first getInstance call; it must hold the full name of a subclass with a
     * public no-argument constructor.
     */
    public static String subClassName;
    private static ServerManager serverManager;

    public abstract void initServer(Context context);

    public static ServerManager getInstance() {
        if (serverManager == null) {
            synchronized (ServerManager.class) {
                if (serverManager == null) {
                    // Instantiate the class named by subClassName; fall back to a no-op implementation
                    try {
                        serverManager = (ServerManager) Class.forName(subClassName).newInstance();
                    } catch (Exception e) {
                        // After a failure the no-op manager stays cached, so initServer then does
                        // nothing for the rest of the process.
                        e.printStackTrace();
                        serverManager = new ServerManager() {
                            @Override
                            public void initServer(Context context) {

                            }
                        };
                    }
                }
            }
        }
        return serverManager;
    }
}
