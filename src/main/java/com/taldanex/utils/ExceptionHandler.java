/*
 * Tracks activities through lifecycle callbacks held in static shared state. On an uncaught Java
 * exception or a reported native crash, it calls handleCoreDeath on the resumed activity, or else
 * on some still-created one. Uncaught exceptions are logged before that and then passed to the
 * previous handler. Callers must report onCreate, onResume, onPause and onDestroy for the tracking
 * to be accurate.
 */
package com.taldanex.utils;

import android.app.Activity;

import app.base.BaseActivity;
import app.log.AppLog;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Catches crashes on the Java layer and hands them to a live activity.
 */
public class ExceptionHandler
        implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler oldHandler;

    private static final CopyOnWriteArraySet<BaseActivity> allActivities =
            new CopyOnWriteArraySet<>();

    private static final AtomicReference<BaseActivity> currentActivity =
            new AtomicReference<>();

    private static final AtomicReference<BaseActivity> backgroundActivity =
            new AtomicReference<>();

    public ExceptionHandler(String crashDir, Thread.UncaughtExceptionHandler oldHandler) {
        this.oldHandler = oldHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        AppLog.logThrowable(throwable);
        throwable.printStackTrace();
        // The activity is told before the previous handler runs, since Android's default handler
        // usually ends the process.
        dealWithCrash(throwable);
        if (oldHandler != null) {
            oldHandler.uncaughtException(thread, throwable);
        }
    }

    private static void dealWithCrash(Throwable throwable) {
        final BaseActivity activeActivity = currentActivity.get();
        if (activeActivity != null) {
            activeActivity.handleCoreDeath();
        } else {
            if (!allActivities.isEmpty()) {
                // The set iterates in insertion order, so this is the earliest-created activity
                // not yet destroyed.
                final BaseActivity someActivity = allActivities.iterator().next();
                someActivity.handleCoreDeath();
            }
        }
    }

    public static void crashFromNative(String summary) {
        AppLog.logError("BreakPad: crashFromNative" + summary);
        Throwable err = new RuntimeException(summary);
        err.printStackTrace();
        dealWithCrash(err);
    }

    public static void onCreateActivity(BaseActivity activity) {
        allActivities.add(activity);
    }

    public static boolean hasAnyActivity() {
        return !allActivities.isEmpty();
    }

    public static void onPauseActivity(BaseActivity activity) {
        // Clears only if this activity is still the current one: if B resumed before A's pause
        // arrives, current stays B and the background activity is left untouched.
        if (currentActivity.compareAndSet(activity, null)) {
            backgroundActivity.set(activity);
        }
    }

    public static void onResumeActivity(BaseActivity activity) {
        currentActivity.set(activity);
    }

    public static void onDestroyActivity(BaseActivity activity) {
        allActivities.remove(activity);
    }

    public static void logWarningEvent(String eventInfo) {
        AppLog.logMessage("logWarningEvent" + eventInfo);
    }

    public static void onBackgroundCoreStop() {
        // Close the activity that went to the background.
        final Activity activity = backgroundActivity.get();
        // Finishes that activity together with those below it in the same task that share its
        // affinity.
        if (activity != null) {
            activity.finishAffinity();
        }
    }
}
