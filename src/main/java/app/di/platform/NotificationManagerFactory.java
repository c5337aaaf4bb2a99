/*
 * Provides a NotificationManager by taking a Context from its provider and handing it to
 * SystemServiceModule.createNotificationManager. get() looks up the Context and delegates to the
 * static provideNotificationManager, which does the creation and the null check.
 */
package app.di.platform;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationManagerFactory implements Factory<NotificationManager> {
    public final Provider<Context> contextProvider;
    public final SystemServiceModule module;

    public NotificationManagerFactory(SystemServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static NotificationManagerFactory create(SystemServiceModule module, Provider<Context> contextProvider) {
        return new NotificationManagerFactory(module, contextProvider);
    }

    @Override
    public NotificationManager get() {
        // The Context provider and the module are both called again on each get(), so this factory
        // keeps no instance.
        return provideNotificationManager(this.module, this.contextProvider.get());
    }

    public static NotificationManager provideNotificationManager(SystemServiceModule instance, Context context) {
        NotificationManager notificationManagerProvideNotificationManager = instance.createNotificationManager(context);
        // Throws a NullPointerException with this message if the module returns null.
        Preconditions.checkNotNull(notificationManagerProvideNotificationManager, "Cannot return null from a non-@Nullable @Provides method");
        return notificationManagerProvideNotificationManager;
    }
}
