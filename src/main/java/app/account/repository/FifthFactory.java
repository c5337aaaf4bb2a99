/*
 * Supplies AccountRepository objects through a Dagger Factory: each get call builds a new
 * repository, hands it and a freshly requested ManagerProvider to OwnerInjectors.setAdapter, and
 * returns it, so nothing is cached between calls.
 */
package app.account.repository;

import app.base.OwnerInjectors;
import app.container.ManagerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FifthFactory implements Factory<AccountRepository> {
    public final Provider<ManagerProvider> provider;

    public FifthFactory(Provider<ManagerProvider> provider) {
        this.provider = provider;
    }

    public static FifthFactory create(Provider<ManagerProvider> provider) {
        return new FifthFactory(provider);
    }

    @Override
    public AccountRepository get() {
        AccountRepository repository = new AccountRepository();
        OwnerInjectors.setAdapter(repository, this.provider.get());
        return repository;
    }
}
