/*
 * Lazily creates one shared instance and keeps a single boolean. The boolean starts false and
 * changes only through setActive.
 */
package com.wellebex.bridge.manager;

/**
 * 单例，保存一个布尔状态
 */

public class CallStateManager {
    private boolean active;
    private static CallStateManager instance;

    public static CallStateManager getInstance() {
        if (null == instance) {
            synchronized (CallStateManager.class) {
                // This second check stops two threads that both passed the first check from each
                // creating an instance.
                if (null == instance) {
                    instance = new CallStateManager();
                }
            }
        }
        return instance;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;

    }
}
