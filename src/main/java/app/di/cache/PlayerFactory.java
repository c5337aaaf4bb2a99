/*
 * Creates a StickerListFragment and fills five dependencies on it through ManagerInjectors, taking
 * values from five Providers in a fixed order. Two of the Providers are typed as Object. Their
 * values are cast on each get(), to SecureView and to Interactor, so these types are checked only
 * at run time.
 */
package app.di.cache;

import app.base.Interactor;
import app.base.ManagerInjectors;
import app.base.SecureView;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlayerFactory implements Factory<StickerListFragment> {
    /**
     * The value this Provider yields must be a SecureView, or get() fails with a
     * ClassCastException.
     */
    public final Provider<Object> viewProvider;
    /**
     * The value this Provider yields must be an Interactor for the cast in get() to succeed.
     */
    public final Provider<Object> interactorProvider;
    public final Provider<Navigator> navigatorProvider;
    public final Provider<PermissionRequester> permissionRequesterProvider;
    public final Provider<AccountApi> accountApiProvider;

    public PlayerFactory(Provider<Object> viewProvider, Provider<Object> interactorProvider, Provider<Navigator> navigatorProvider, Provider<PermissionRequester> permissionRequesterProvider, Provider<AccountApi> accountApiProvider) {
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
        this.navigatorProvider = navigatorProvider;
        this.permissionRequesterProvider = permissionRequesterProvider;
        this.accountApiProvider = accountApiProvider;
    }

    public static PlayerFactory create(Provider<Object> viewProvider, Provider<Object> interactorProvider, Provider<Navigator> navigatorProvider, Provider<PermissionRequester> permissionRequesterProvider, Provider<AccountApi> accountApiProvider) {
        return new PlayerFactory(viewProvider, interactorProvider, navigatorProvider, permissionRequesterProvider, accountApiProvider);
    }

    @Override
    public StickerListFragment get() {
        final StickerListFragment instance = new StickerListFragment();
        // A null from the Provider passes the cast unchanged. A value of the wrong type throws
        // ClassCastException before any later setter runs.
        ManagerInjectors.setView(instance, (SecureView) viewProvider.get());
        ManagerInjectors.setChannel(instance, (Interactor) interactorProvider.get());
        ManagerInjectors.setListener(instance, navigatorProvider.get());
        ManagerInjectors.setMonitor(instance, permissionRequesterProvider.get());
        ManagerInjectors.setTransport(instance, accountApiProvider.get());
        return instance;
    }
}
