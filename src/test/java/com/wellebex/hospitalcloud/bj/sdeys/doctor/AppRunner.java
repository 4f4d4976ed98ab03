package com.wellebex.hospitalcloud.bj.sdeys.doctor;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a phone would under Robolectric: starts an activity, lets time pass (the
 * main looper's delayed posts, and real time for answers from the backend stand-in), and opens
 * each screen the app starts by intent, as the system would resolve it from the manifest.
 */
public final class AppRunner {
    private AppRunner() {
    }

    /** The launcher activity, started from a launcher intent, the app's permissions granted. */
    public static Activity launch() {
        try {
            String[] permissions = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                    RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(launcher);
    }

    /** Starts the activity the intent resolves to and brings it to the resumed state. */
    public static Activity start(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            throw new IllegalStateException("no activity for " + intent);
        }
        try {
            Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            Activity activity = controller.setup().get();
            // messages the app shows inside the window (when system toasts are off) are noted
            ((ViewGroup) activity.getWindow().getDecorView()).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {
                    if (child instanceof TextView) {
                        MESSAGES.add(((TextView) child).getText().toString());
                    }
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                }
            });
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the app run for the given time, in steps, with real time for network answers. */
    public static void pass(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Follows the screens the app opens by itself for up to the given time; returns the last.
     * Every started intent that resolves to one of the app's own activities is opened, also when
     * it names only an action, as the system resolves it.
     */
    public static Activity follow(Activity current, long millis) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (long t = 0; t < millis; t += 500) {
            pass(500);
            Intent next = app.getNextStartedActivity();
            ResolveInfo info = next == null ? null : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
            if (info != null && RuntimeEnvironment.getApplication().getPackageName().equals(info.activityInfo.packageName)) {
                current = start(next);
            }
        }
        return current;
    }

    private static final List<String> MESSAGES = new ArrayList<>();

    /** The messages the app showed in toasts or in the window, oldest first. */
    public static List<String> messages() {
        List<String> all = new ArrayList<>(MESSAGES);
        String toast = lastToast();
        if (toast != null) {
            all.add(toast);
        }
        return all;
    }

    /** The text of the last toast the app showed, or null. */
    public static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        List<String> texts = new ArrayList<>();
        if (toast.getView() != null) {
            collect(toast.getView(), texts);
        }
        return texts.isEmpty() ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : String.join(" ", texts);
    }

    /** The texts of the visible text views of a screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts of the visible text views under a view, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Taps a view as a person would: not within 500 ms of the last tap (the app drops such taps). */
    public static void tap(View view) {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        view.performClick();
        pass(500);
    }

    /**
     * Ends every activity still alive, finished ones included, as the end of the app's process
     * would: their fragments leave the app's event bus, so a next test's screens run alone.
     */
    public static void closeAll() {
        androidx.test.runner.lifecycle.ActivityLifecycleMonitor monitor =
                androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance();
        for (androidx.test.runner.lifecycle.Stage stage : androidx.test.runner.lifecycle.Stage.values()) {
            if (stage == androidx.test.runner.lifecycle.Stage.DESTROYED) {
                continue;
            }
            for (Activity activity : new ArrayList<>(monitor.getActivitiesInStage(stage))) {
                ActivityController<?> controller = org.robolectric.util.ReflectionHelpers.getField(shadowOf(activity), "controller");
                if (stage == androidx.test.runner.lifecycle.Stage.RESUMED) {
                    controller.pause();
                }
                if (stage != androidx.test.runner.lifecycle.Stage.STOPPED) {
                    controller.stop();
                }
                controller.destroy();
            }
        }
    }


    /**
     * Lets the app run up to the given time without opening the screens it starts; returns the
     * first started intent that resolves to the named activity class (simple name), or null.
     */
    public static Intent awaitStart(String activity, long millis) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (long t = 0; t < millis; t += 250) {
            pass(250);
            for (Intent next; (next = app.getNextStartedActivity()) != null; ) {
                ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
                if (info != null && info.activityInfo.name.endsWith("." + activity)) {
                    return next;
                }
            }
        }
        return null;
    }
}
