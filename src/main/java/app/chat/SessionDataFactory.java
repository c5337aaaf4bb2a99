/*
 * Builds a ChatRepositoryImpl for Dagger in two steps: it creates the repository with its
 * no-argument constructor, then fills three dependencies through static setter helpers. Every
 * get() call returns a new instance and reads each Provider once, at that moment.
 */
package app.chat;

import app.base.OwnerInjectors;
import app.cache.CacheRegistry;
import app.component.injection.AppComponents;
import app.container.ManagerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionDataFactory implements Factory<ChatRepositoryImpl> {
    public final Provider<ManagerProvider> dataSource;
    public final Provider<AppComponents> settings;
    public final Provider<CacheRegistry> preferences;

    public SessionDataFactory(Provider<ManagerProvider> dataSource, Provider<AppComponents> settings, Provider<CacheRegistry> preferences) {
        this.dataSource = dataSource;
        this.settings = settings;
        this.preferences = preferences;
    }

    public static SessionDataFactory create(Provider<ManagerProvider> dataSource, Provider<AppComponents> settings, Provider<CacheRegistry> preferences) {
        return new SessionDataFactory(dataSource, settings, preferences);
    }

    @Override
    public ChatRepositoryImpl get() {
        // The constructor receives nothing, so these fields are still unset while it runs and are
        // filled only by the setter calls below.
        ChatRepositoryImpl instance = new ChatRepositoryImpl();
        OwnerInjectors.setAdapter(instance, this.dataSource.get());
        SessionDataInjector.injectStore(instance, this.settings.get());
        SessionDataInjector.injectConfig(instance, this.preferences.get());
        return instance;
    }
}
