/*
 * Supplies ChatNotificationManager for Dagger: get constructs it with a Context, then sets its
 * NotificationManager and AnalyticsTracker through NotifyInjector, asking each provider anew on
 * every call.
 */
package app.notification;

import android.app.NotificationManager;
import android.content.Context;

import app.analytics.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotifyFactory implements Factory<ChatNotificationManager> {
    public final Provider<AnalyticsTracker> apiProvider;
    public final Provider<Context> contextProvider;
    public final Provider<NotificationManager> notificationManagerProvider;

    /**
     * The constructor and create take the Context, NotificationManager and AnalyticsTracker
     * providers in that order, which differs from the order the fields are declared; callers must
     * follow the parameter order.
     */
    public NotifyFactory(Provider<Context> contextProvider, Provider<NotificationManager> notificationManagerProvider, Provider<AnalyticsTracker> apiProvider) {
        super();
        this.contextProvider = contextProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.apiProvider = apiProvider;
    }

    public static NotifyFactory create(Provider<Context> contextProvider, Provider<NotificationManager> notificationManagerProvider, Provider<AnalyticsTracker> apiProvider) {
        return new NotifyFactory(contextProvider, notificationManagerProvider, apiProvider);
    }

    @Override
    public ChatNotificationManager get() {
        ChatNotificationManager manager = new ChatNotificationManager(this.contextProvider.get());
        NotifyInjector.setNotificationManager(manager, this.notificationManagerProvider.get());
        NotifyInjector.setApi(manager, this.apiProvider.get());
        return manager;
    }
}
