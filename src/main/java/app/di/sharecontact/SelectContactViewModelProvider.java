/*
 * Dagger Factory that builds a ShareContactPresenter and injects five collaborators into it: the
 * view, the interactor contract, a navigator, a permission requester and the account API. The
 * constructor and create only keep Providers. get creates a new presenter on each call, resolves
 * each Provider once and hands the values to ManagerInjectors setters.
 */
package app.di.sharecontact;

import app.base.ManagerInjectors;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelectContactViewModelProvider implements Factory<ShareContactPresenter> {
    public final Provider<ShareContactView> shareContactView;

    /**
     * Typed by ShareContactInteractorContract rather than the concrete ShareContactInteractor, so
     * whatever binding supplies the contract decides which implementation the presenter receives.
     */
    public final Provider<ShareContactInteractorContract> shareContactInteractor;

    public final Provider<Navigator> navigator;

    public final Provider<PermissionRequester> permissionRequester;

    public final Provider<AccountApi> accountApi;

    public SelectContactViewModelProvider(Provider<ShareContactView> shareContactView,
                                           Provider<ShareContactInteractorContract> shareContactInteractor,
                                           Provider<Navigator> navigator,
                                           Provider<PermissionRequester> permissionRequester,
                                           Provider<AccountApi> accountApi) {
        this.shareContactView = shareContactView;
        this.shareContactInteractor = shareContactInteractor;
        this.navigator = navigator;
        this.permissionRequester = permissionRequester;
        this.accountApi = accountApi;
    }

    public static SelectContactViewModelProvider create(Provider<ShareContactView> shareContactView,
                                                         Provider<ShareContactInteractorContract> shareContactInteractor,
                                                         Provider<Navigator> navigator,
                                                         Provider<PermissionRequester> permissionRequester,
                                                         Provider<AccountApi> accountApi) {
        return new SelectContactViewModelProvider(shareContactView, shareContactInteractor, navigator, permissionRequester, accountApi);
    }

    @Override
    public ShareContactPresenter get() {
        // The presenter is created empty. The setters below, which use generic names (view,
        // channel, listener, monitor, transport), are what connect it to its dependencies, so it
        // must not be used before get returns.
        ShareContactPresenter instance = new ShareContactPresenter();
        ManagerInjectors.setView(instance, shareContactView.get());
        ManagerInjectors.setChannel(instance, shareContactInteractor.get());
        ManagerInjectors.setListener(instance, navigator.get());
        ManagerInjectors.setMonitor(instance, permissionRequester.get());
        ManagerInjectors.setTransport(instance, accountApi.get());
        return instance;
    }
}
