/*
 * Supplies ChatSearchStore for Dagger: get builds a new store and passes it, with a
 * ManagerProvider, to OwnerInjectors.setAdapter. It then stores an AppComponents in the store's
 * chatRepository field through ThirdInjector.
 */
package app.chat.search;

import app.base.OwnerInjectors;
import app.component.injection.AppComponents;
import app.container.ManagerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ThirdFactory implements Factory<ChatSearchStore> {
    public final Provider<ManagerProvider> provider;
    public final Provider<AppComponents> componentsProvider;

    /**
     * Both providers are only held here and are queried inside get, so each new store asks them
     * again.
     */
    public ThirdFactory(Provider<ManagerProvider> provider, Provider<AppComponents> componentsProvider) {
        super();
        this.provider = provider;
        this.componentsProvider = componentsProvider;
    }

    public static ThirdFactory create(Provider<ManagerProvider> provider, Provider<AppComponents> componentsProvider) {
        return new ThirdFactory(provider, componentsProvider);
    }

    @Override
    public ChatSearchStore get() {
        ChatSearchStore store = new ChatSearchStore();
        OwnerInjectors.setAdapter(store, this.provider.get());
        ThirdInjector.setChatRepository(store, this.componentsProvider.get());
        return store;
    }
}
