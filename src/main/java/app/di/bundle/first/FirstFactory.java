/*
 * Supplies SecurityRepository for Dagger: get builds a new repository, passes it and a
 * ManagerProvider from the held provider to OwnerInjectors.setAdapter, and returns it; nothing is
 * cached between calls.
 */
package app.di.bundle.first;

import app.base.OwnerInjectors;
import app.container.ManagerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FirstFactory implements Factory<SecurityRepository> {
    public final Provider<ManagerProvider> provider;

    public FirstFactory(Provider<ManagerProvider> provider) {
        this.provider = provider;
    }

    public static FirstFactory create(Provider<ManagerProvider> provider) {
        return new FirstFactory(provider);
    }

    @Override
    public SecurityRepository get() {
        SecurityRepository repository = new SecurityRepository();
        OwnerInjectors.setAdapter(repository, this.provider.get());
        return repository;
    }
}
