/*
 * Runs call timeouts. register adds an observer and posts a task on the main looper, delayed 45
 * seconds or, with longTime, 55 seconds. Unregistering removes the observer and cancels every
 * pending task. When a task fires, each observer registered at that moment receives onEvent(0).
 * Observers and tasks live in one process-wide singleton, so all callers share them.
 */
package com.wellebex.avchat.observer;

import android.os.Handler;

import com.wellebex.avchat.manager.AVChatEnvironment;
import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * 音视频通话超时管理
 */
public class ObserverManager {

    /**
     * The holder class delays building the singleton until getInstance() first runs, and class
     * initialization ensures it is built only once.
     */
    private static class InstanceHolder {
        public final static ObserverManager INSTANCE = new ObserverManager();
    }

    private ObserverManager() {
        // AVChatEnvironment must already hold a Context before the first getInstance(), because
        // the handler binds to that context's main looper.
        this.handler = new Handler(AVChatEnvironment.getInstance().getContext().getMainLooper());
    }

    /**
     * Tasks stay in this list after they fire; only cancelTasks empties it.
     */
    private List<TimeoutTask> tasks = new ArrayList<>();
    private List<Observer<Integer>> observers = new ArrayList<>(1);

    private Handler handler;

    public static ObserverManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Registering the same observer twice adds it twice, so it gets two calls per timeout.
     * Unregistering removes one copy but cancels all pending tasks.
     */
    public void register(Observer<Integer> observer, boolean register, boolean longTime) {
        updateObservers(observers, observer, register);
        if (register) {
            if (longTime) {
                scheduleLongTimeout();
            } else {
                scheduleTimeout();
            }
        } else {
            cancelTasks();
        }
    }

    private void scheduleTimeout() {
        TimeoutTask task = new TimeoutTask();
        tasks.add(task);
        // 1000 * 45 gives a delay of 45,000 ms; the long variant below uses 55,000 ms.
        handler.postDelayed(task, 1000 * 45);
    }

    private void cancelTasks() {
        for (TimeoutTask task : tasks) {
            handler.removeCallbacks(task);
        }
        tasks.clear();
    }

    private void scheduleLongTimeout() {
        TimeoutTask task = new TimeoutTask();
        tasks.add(task);
        handler.postDelayed(task, 1000 * 55);
    }

    private <T> void notifyObservers(List<Observer<T>> list, T t) {
        if (list != null && !list.isEmpty()) {
            // Iterates over a copy so an observer may unregister inside onEvent without disturbing
            // the loop.
            List<Observer<T>> copies = new ArrayList<>(list.size());
            copies.addAll(list);
            for (Observer<T> observer : copies) {
                observer.onEvent(t);
            }
        }
    }

    private <T> void updateObservers(List<Observer<T>> list, Observer<T> observer, boolean register) {
        if (list != null && observer != null) {
            if (register) {
                list.add(observer);
            } else {
                list.remove(observer);
            }
        }
    }

    private class TimeoutTask implements Runnable {
        @Override
        public void run() {
            notifyObservers(observers, 0);
        }
    }
}
