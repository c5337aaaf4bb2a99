/*
 * Builds a ContactRepositoryImpl for Dagger the same way as the chat factory: it creates the
 * repository empty, then sets the adapter, the AppComponents and the CacheRegistry from their
 * Providers. Every get() call makes a new repository and asks each Provider once.
 */
package app.chat;

import app.base.OwnerInjectors;
import app.cache.CacheRegistry;
import app.component.injection.AppComponents;
import app.container.ManagerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionStateFactory implements Factory<ContactRepositoryImpl> {
    public final Provider<ManagerProvider> dataSource;
    public final Provider<AppComponents> settings;
    public final Provider<CacheRegistry> preferences;

    public SessionStateFactory(Provider<ManagerProvider> dataSource, Provider<AppComponents> settings, Provider<CacheRegistry> preferences) {
        this.dataSource = dataSource;
        this.settings = settings;
        this.preferences = preferences;
    }

    public static SessionStateFactory create(Provider<ManagerProvider> dataSource, Provider<AppComponents> settings, Provider<CacheRegistry> preferences) {
        return new SessionStateFactory(dataSource, settings, preferences);
    }

    @Override
    public ContactRepositoryImpl get() {
        // Nothing is passed to the constructor, so these three fields stay null until the setter
        // calls below run.
        ContactRepositoryImpl instance = new ContactRepositoryImpl();
        OwnerInjectors.setAdapter(instance, this.dataSource.get());
        SessionStateInjector.injectStore(instance, this.settings.get());
        SessionStateInjector.injectConfig(instance, this.preferences.get());
        return instance;
    }
}
