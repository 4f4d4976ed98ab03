/*
 * Singleton that hands out send delays. It spaces messages 100 ms apart until the accumulated
 * delay reaches 5000 ms, then 5500 ms apart.
 */
package com.wellebex.onlinetreat.message;

/**
 * 发送频率限制器
 * 累计延时达到5000ms后，每条延时5500ms；超过1分钟或累计延时达到60000ms时重置。
 */
public class SendRateLimiter {
    private long windowStart;
    private long delayWindow;
    private static SendRateLimiter instance = null;

    private SendRateLimiter() {
    }

    public static SendRateLimiter getInstance() {
        synchronized(SendRateLimiter.class) {
            if(null == instance) {
                instance = new SendRateLimiter();
            }

            return instance;
        }
    }

    /**
     * 得到延时多长时间发送消息
     * @param checkSend 为true时不延时
     */
    public long nextDelay(boolean checkSend) {
        long delay = 0L;
        if(!checkSend) {
            if(this.delayWindow >= 5000L) {
                delay = 5500L;
            } else {
                delay = 100L;
            }

            this.delayWindow += delay;
            // Example: a delayWindow of 4900 gives a delay of 100 and a new total of 5000, and the
            // next call gives 5500 and a total of 10500. The very first call also resets, because
            // windowStart is 0 and the elapsed time far exceeds 60000 ms.
            if(System.currentTimeMillis() - this.windowStart >= 60000L || this.delayWindow >= 60000L) {
                this.delayWindow = 100L;
            }

            // A total of exactly 100 marks a fresh window, so the window start time is taken now.
            if(this.delayWindow == 100L) {
                this.windowStart = System.currentTimeMillis();
            }
        }

        return delay;
    }
}
