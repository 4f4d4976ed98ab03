/*
 * Shows a per-second countdown by posting itself as a Runnable on the view's message queue:
 * setTimes stores the starting count, setListener the callback, and beginRun starts the loop,
 * which reports each value through TickListener until the count passes zero.
 */
package com.wellebex.ui.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTimerTextView extends TextView implements Runnable {

    /**
     * Seconds left; run decrements it once per tick, and only setTimes resets it.
     */
    private long remaining;

    // 是否运行
    private boolean running = false;

    private TickListener listener;

    /**
     * 倒计时接口
     */
    public interface TickListener {
        public void onTick(long remaining);
    }

    public CustomTimerTextView(Context context, AttributeSet attris) {
        super(context, attris);
    }

    public void beginRun() {
        running = true;
        run();
    }

    public boolean isRun() {
        return running;
    }

    @Override
    public void run() {
        if (running) {
            // Ticks for every value down to zero inclusive, so setTimes(3) reports 3, 2, 1, 0 and
            // stops on the fifth run, about four seconds after start.
            if (remaining >= 0) {
                if (listener != null) {
                    listener.onTick(remaining);
                }
                remaining--;
            } else {
                running = false;
                removeCallbacks(this);
                return;
            }
            postDelayed(this, 1000);
        } else {
            // stopRun only clears the flag, so the loop ends here on the next scheduled run.
            removeCallbacks(this);
        }
    }

    public void setListener(TickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置倒计时秒数
     *
     * @param remaining
     */
    public void setTimes(long remaining) {
        this.remaining = remaining;
    }

    // 停止运行
    public void stopRun() {
        running = false;
    }

}
