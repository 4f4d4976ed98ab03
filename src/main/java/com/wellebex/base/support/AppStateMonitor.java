/*
 * Tracks whether the app is in the foreground by watching every activity's lifecycle once install
 * has registered the singleton with the Application. A start while in the background switches the
 * state to foreground. A stop of the current activity switches it back, as does a pause with no
 * later start or stop within 2000 ms. Each switch reaches only a listener that was both registered
 * through addListener and returned by the triggering activity's getListener. Listeners are held
 * weakly, so registering one does not keep it alive.
 */
package com.wellebex.base.support;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.wellebex.app.AppManager;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * app前后台滴需求
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class AppStateMonitor implements Application.ActivityLifecycleCallbacks {

    /**
     * Calls onForeground(). onActivityStarted dispatches it.
     */
    private static ListenerAction onForegroundAction = new ListenerAction() {

        @Override
        public void invoke(Listener listener) {
            listener.onForeground();
        }
    };

    private interface ListenerAction {

        void invoke(Listener listener);
    }

    /**
     * Calls onBackground(). notifyBackground dispatches it.
     */
    private static ListenerAction onBackgroundAction = new ListenerAction() {

        @Override
        public void invoke(Listener listener) {
            listener.onBackground();
        }
    };

    private static AppStateMonitor instance;

    private ListenerRegistry registry;
    /**
     * Created without a Looper argument, so it binds to the Looper of the constructing thread, and
     * the delayed pause checks run on that thread.
     */
    private Handler handler;
    /**
     * Starts false, so isBackground() is true until the first qualifying start. onActivityStarted
     * sets it to true and notifyBackground sets it back to false, so the two dispatches alternate.
     */
    private boolean foregroundNotified;

    /**
     * Holds only the most recently scheduled pause check, which the next start or stop removes.
     */
    private Runnable pendingCheck;

    /**
     * The last started activity; notifyBackground ignores any other activity.
     */
    private Activity currentActivity;

    /**
     * 初始化app全局状态监听
     */
    public static AppStateMonitor install(Application application) {
        // The first call creates and registers the singleton; later calls return it without
        // registering again.
        if (instance == null) {
            instance = new AppStateMonitor();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public AppStateMonitor() {
        registry = new ListenerRegistry();
        handler = new Handler();
    }

    public interface ListenerProvider {
        Listener getListener();
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(final Activity activity) {
        // A configuration change such as rotation pauses and restarts the same activity, so it is
        // skipped to avoid a false background report.
        if (!activity.isChangingConfigurations()) {
            // The weak reference lets the activity be collected while the check waits; if it has
            // been, notifyBackground receives null and does nothing.
            final WeakReference<Activity> ref = new WeakReference<Activity>(activity);
            pendingCheck = new Runnable() {
                @Override
                public void run() {
                    notifyBackground(ref.get());
                }
            };
            handler.postDelayed(pendingCheck, 2000L);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;

        if (pendingCheck != null) {
            handler.removeCallbacks(pendingCheck);
        }

        // Only the first start after a background switch dispatches; later starts while in the
        // foreground just update currentActivity.
        if (isBackground() && activity != null && !activity.isChangingConfigurations()) {

            foregroundNotified = true;

            if (activity instanceof ListenerProvider) {

                registry.dispatch(((ListenerProvider)activity).getListener(), onForegroundAction);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (pendingCheck != null) {
            handler.removeCallbacks(pendingCheck);
        }
        // Example: activity A opens B. A pauses and schedules a check, B starts, becomes current
        // and cancels it, then A stops and arrives here; A differs from currentActivity, so the
        // state stays foreground.
        notifyBackground(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public static AppStateMonitor getInstance(Application application) {
        if (instance == null) {
            install(application);
        }

        return instance;
    }

    /**
     * 是否在后台
     */
    public boolean isBackground() {
        return !foregroundNotified;
    }

    /**
     * 是否在前台
     */
    public boolean isForeground() {
        return foregroundNotified;
    }

    /**
     * 订阅springboard切换通知
     * @param listener
     */
    public Subscription addListener(Listener listener) {
        return registry.addListener(listener);
    }

    private void notifyBackground(Activity activity) {
        // Both a foreground state and a match with the latest started activity are required, so a
        // stop or delayed check for a replaced activity is ignored.
        if (isForeground() && activity == currentActivity) {
            if (activity != null && !activity.isChangingConfigurations()) {
                foregroundNotified = false;

                if (activity instanceof ListenerProvider) {

                    registry.dispatch(((ListenerProvider)activity).getListener(), onBackgroundAction);

                }
            }
        }
    }

    public interface Listener {
        void onBackground();
        void onForeground();
    }

    public interface Subscription {
        void unsubscribe();
    }

    private static class ListenerRegistry {

        private List<WeakReference<Listener>> listeners;

        public ListenerRegistry() {
            listeners = new CopyOnWriteArrayList<WeakReference<Listener>>();
        }

        public Subscription addListener(final Listener listener) {
            final WeakReference<Listener> ref = new WeakReference<Listener>(listener);
            // Each call adds a new entry, so adding the same listener twice makes dispatch invoke
            // it twice.
            listeners.add(ref);

            return new Subscription() {
                @Override
                public void unsubscribe() {
                    // Removes the reference object made for this subscription, so only this
                    // registration is undone.
                    listeners.remove(ref);
                }
            };
        }

        public void dispatch(Listener target, ListenerAction action) {
            if (target == null) {
                return;
            }

            Listener l;
            Iterator<WeakReference<Listener>> iter = listeners.iterator();

            while (iter.hasNext()) {
                try {
                    WeakReference<Listener> ref = iter.next();

                    l = ref.get();
                    if (l != null) {
                        // Registered listeners other than the target are skipped.
                        if (l == target) {
                            action.invoke(l);
                        }
                    } else {
                        // CopyOnWriteArrayList的迭代器不支持remove，直接从列表中移除
                        listeners.remove(ref);
                    }
                } catch (Exception e) {
                    // A listener that throws is logged and the loop continues with the remaining
                    // entries.
                    AppManager.getInstance().getLogger().log(e);
                }
            }
        }
    }
}
