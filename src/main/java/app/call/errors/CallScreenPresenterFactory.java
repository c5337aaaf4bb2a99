/*
 * Builds a CallPresenter wired with five dependencies. The providers are stored at construction,
 * through the constructor or create(), and resolved only inside get(). get() makes a new presenter
 * on each call, asks each provider once, and passes the values to ManagerInjectors setters before
 * returning it.
 */
package app.call.errors;

import app.base.ManagerInjectors;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallScreenPresenterFactory implements Factory<CallPresenter> {
    public final Provider<CallSingleUi> callSingleUi;

    public final Provider<CallSingleView> callSingleView;

    public final Provider<Navigator> navigator;

    public final Provider<PermissionRequester> permissionRequester;

    public final Provider<AccountApi> accountApi;

    public CallScreenPresenterFactory(Provider<CallSingleUi> callSingleUi,
            Provider<CallSingleView> callSingleView, Provider<Navigator> navigator,
            Provider<PermissionRequester> permissionRequester, Provider<AccountApi> accountApi) {
        this.callSingleUi = callSingleUi;
        this.callSingleView = callSingleView;
        this.navigator = navigator;
        this.permissionRequester = permissionRequester;
        this.accountApi = accountApi;
    }

    @Override
    public CallPresenter get() {
        CallPresenter instance = new CallPresenter();
        // The ManagerInjectors names do not match the types: setView takes the CallSingleUi,
        // setChannel the CallSingleView, setListener the Navigator, setMonitor the
        // PermissionRequester and setTransport the AccountApi.
        ManagerInjectors.setView(instance, callSingleUi.get());
        ManagerInjectors.setChannel(instance, callSingleView.get());
        ManagerInjectors.setListener(instance, navigator.get());
        ManagerInjectors.setMonitor(instance, permissionRequester.get());
        ManagerInjectors.setTransport(instance, accountApi.get());
        return instance;
    }

    /**
     * Same as the constructor, with the providers passed through unchanged.
     */
    public static CallScreenPresenterFactory create(Provider<CallSingleUi> callSingleUi,
            Provider<CallSingleView> callSingleView, Provider<Navigator> navigator,
            Provider<PermissionRequester> permissionRequester, Provider<AccountApi> accountApi) {
        return new CallScreenPresenterFactory(callSingleUi, callSingleView, navigator, permissionRequester, accountApi);
    }
}
