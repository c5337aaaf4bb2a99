/*
 * Builds a StickerPackFragment with its no-argument constructor, then sets four dependencies on it
 * through HolderInjectors, each taken from its own Provider. A new fragment is made on every
 * get(), and the four setters always run in the same order after construction.
 */
package app.di.cache;

import app.base.HolderInjectors;
import app.container.AccountApi;
import app.di.bundle.first.SecurityGateway;
import app.core.state.CoreStateSource;
import app.chat.model.Enablable;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PageCacheFactory implements Factory<StickerPackFragment> {
    public final Provider<AccountApi> accountApiProvider;
    public final Provider<Enablable> enablableProvider;
    public final Provider<SecurityGateway> securityGatewayProvider;
    public final Provider<CoreStateSource> coreStateSourceProvider;

    public PageCacheFactory(Provider<AccountApi> accountApiProvider, Provider<Enablable> enablableProvider, Provider<SecurityGateway> securityGatewayProvider, Provider<CoreStateSource> coreStateSourceProvider) {
        this.accountApiProvider = accountApiProvider;
        this.enablableProvider = enablableProvider;
        this.securityGatewayProvider = securityGatewayProvider;
        this.coreStateSourceProvider = coreStateSourceProvider;
    }

    public static PageCacheFactory create(Provider<AccountApi> accountApiProvider, Provider<Enablable> enablableProvider, Provider<SecurityGateway> securityGatewayProvider, Provider<CoreStateSource> coreStateSourceProvider) {
        return new PageCacheFactory(accountApiProvider, enablableProvider, securityGatewayProvider, coreStateSourceProvider);
    }

    @Override
    public StickerPackFragment get() {
        // The constructor runs before any setter, so it cannot use the injected values.
        final StickerPackFragment instance = new StickerPackFragment();
        // The setter names do not name the types they take: setClient gets the AccountApi,
        // setHandler the Enablable, setConfig the SecurityGateway and setRouter the
        // CoreStateSource.
        HolderInjectors.setClient(instance, accountApiProvider.get());
        HolderInjectors.setHandler(instance, enablableProvider.get());
        HolderInjectors.setConfig(instance, securityGatewayProvider.get());
        HolderInjectors.setRouter(instance, coreStateSourceProvider.get());
        return instance;
    }
}
