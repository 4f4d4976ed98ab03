/*
 * Background consumer thread that takes queued name-and-payload tasks one at a time. It appends
 * each payload as a line to the file named by the task and logs an error when the append fails. It
 * runs until shutdown, which sets the stop flag and then interrupts the blocking take.
 */
package com.wellebex.log.worker;

import android.os.Process;
import android.util.Log;

import com.wellebex.log.api.LogStorage;
import com.wellebex.message2.Task;

import java.util.concurrent.BlockingQueue;

//队列消费，目前一次消费一个
public class QueueWorker extends Thread {

    private static final String TAG = QueueWorker.class.getName();

    private volatile boolean stopRequested = false;

    private final BlockingQueue<Task> queue;
    private final LogStorage storage;

    public QueueWorker(BlockingQueue<Task> queue, LogStorage storage) {
        this.queue = queue;
        this.storage = storage;
    }

    public void shutdown() {
        // The flag is set before the interrupt so that the catch in run sees it and exits. An
        // interrupt without the flag is ignored, and the loop keeps taking.
        stopRequested = true;
        interrupt();
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        while (true) {
            try {
                Task task = queue.take();

                boolean appendSuccess = false;
                try {
                    // Same lock as LogUploader's read-then-delete of a file.
                    synchronized (LogStorage.class) {
                        appendSuccess = storage.appendLine(task.getName(), task.getPayload());
                    }
                } catch (Exception e) {
                    // 也不做啥
                }

                if (!appendSuccess && task != null) {
                    // The message is the task name followed by a fixed text.
                    String failedMsg = task.getName() + "\u66f4\u65b0\u5185\u5bb9\u5931\u8d25";
                    Log.e(TAG, failedMsg);
                }
            } catch (Exception e) {
                if (stopRequested) {
                    return;
                }
            }
        }
    }
}
