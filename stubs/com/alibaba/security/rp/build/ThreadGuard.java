// Stand-in for the Alibaba real-person verification SDK (not served by any registry): marks the risk-check thread as running.
package com.alibaba.security.rp.build;

public class ThreadGuard {

    private static volatile boolean running;

    public static boolean isRunning() {
        return running;
    }

    static void setRunning(boolean value) {
        running = value;
    }
}
