/*
 * Supplies ContactRepositoryImpl for Dagger: get builds a new repository and passes it, with a
 * ManagerProvider taken from the held provider, to OwnerInjectors.setAdapter before returning it.
 */
package app.chat.adapter;

import app.base.OwnerInjectors;
import app.container.ManagerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BundleProviderFactory implements Factory<ContactRepositoryImpl> {
    public final Provider<ManagerProvider> provider;

    public BundleProviderFactory(Provider<ManagerProvider> provider) {
        this.provider = provider;
    }

    public static BundleProviderFactory create(Provider<ManagerProvider> provider) {
        return new BundleProviderFactory(provider);
    }

    /**
     * createEmpty skips the setAdapter call, so the repository it returns has not been given a
     * ManagerProvider.
     */
    public static ContactRepositoryImpl createEmpty() {
        return new ContactRepositoryImpl();
    }

    @Override
    public ContactRepositoryImpl get() {
        ContactRepositoryImpl repository = new ContactRepositoryImpl();
        OwnerInjectors.setAdapter(repository, this.provider.get());
        return repository;
    }
}
