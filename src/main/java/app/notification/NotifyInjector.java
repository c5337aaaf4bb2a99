/*
 * Writes ChatNotificationManager fields directly: setApi stores an AnalyticsTracker in analytics
 * and setNotificationManager stores a NotificationManager in notificationManager, without null
 * checks.
 */
package app.notification;

import android.app.NotificationManager;

import app.analytics.AnalyticsTracker;

public final class NotifyInjector {
    public static void setApi(ChatNotificationManager instance, AnalyticsTracker api) {
        instance.analytics = api;
    }

    public static void setNotificationManager(ChatNotificationManager instance, NotificationManager notificationManager) {
        instance.notificationManager = notificationManager;
    }
}
