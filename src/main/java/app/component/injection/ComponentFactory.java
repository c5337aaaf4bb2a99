/*
 * Creates a CoreComponents for Dagger by taking one value from each of five Providers and passing
 * them to its constructor. Every get() call produces a new object, and no instance is kept.
 */
package app.component.injection;

import android.content.Context;
import app.call.settings.SettingsSource;
import app.context.injection.ResourceProvider;
import app.notification.AppNotifier;
import app.prefs.AppSettings;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ComponentFactory implements Factory<CoreComponents> {
    public final Provider<Context> context;
    public final Provider<SettingsSource> settings;
    /**
     * These field names do not match their types: auth supplies the AppNotifier, analytics the
     * AppSettings and cache the ResourceProvider.
     */
    public final Provider<AppNotifier> auth;
    public final Provider<AppSettings> analytics;
    public final Provider<ResourceProvider> cache;

    public ComponentFactory(Provider<Context> context, Provider<SettingsSource> settings, Provider<AppNotifier> auth, Provider<AppSettings> analytics, Provider<ResourceProvider> cache) {
        this.context = context;
        this.settings = settings;
        this.auth = auth;
        this.analytics = analytics;
        this.cache = cache;
    }

    public static ComponentFactory create(Provider<Context> context, Provider<SettingsSource> settings, Provider<AppNotifier> auth, Provider<AppSettings> analytics, Provider<ResourceProvider> cache) {
        return new ComponentFactory(context, settings, auth, analytics, cache);
    }

    @Override
    public CoreComponents get() {
        // Argument order must match the CoreComponents constructor: context, settings source,
        // notifier, app settings, resource provider.
        return new CoreComponents(this.context.get(), this.settings.get(), this.auth.get(), this.analytics.get(), this.cache.get());
    }
}
