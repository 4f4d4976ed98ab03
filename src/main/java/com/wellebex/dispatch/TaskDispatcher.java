/*
 * Feeds tasks to a single QueueWorker through a shared PriorityBlockingQueue, passing the
 * LogStorage given at construction. The queue belongs to the dispatcher, not the worker, so tasks
 * enqueued before start or between restarts stay queued for the next worker.
 */
package com.wellebex.dispatch;

import com.wellebex.log.api.LogStorage;
import com.wellebex.message2.Task;
import com.wellebex.log.worker.QueueWorker;

import java.util.concurrent.PriorityBlockingQueue;

public class TaskDispatcher {

    private final PriorityBlockingQueue<Task> queue = new PriorityBlockingQueue<>();
    private QueueWorker worker;
    private LogStorage listener;

    public TaskDispatcher(LogStorage listener) {
        this.listener = listener;
    }

    public void start(){
        // Shuts down any current worker before making a new one, so repeated start calls keep one
        // active worker.
        stop();
        worker = new QueueWorker(queue, listener);
        worker.start();
    }

    public void stop(){
        if(worker!=null){
            worker.shutdown();
        }
    }

    public void enqueue(Task task){
        // The queue is unbounded, so add never blocks; a null task throws NullPointerException.
        queue.add(task);
    }

}
