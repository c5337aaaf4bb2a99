/*
 * Creates a ConfirmAccountPresenter for dependency injection. get() constructs it with no
 * arguments, then passes one object from each of five providers to the matching ManagerInjectors
 * setter, in the order view, channel, listener, monitor and transport. The factory keeps only the
 * providers, and every get() call yields a new presenter with freshly requested dependencies.
 */
package app.account.confirm;

import app.base.ManagerInjectors;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallSessionFactory implements Factory<ConfirmAccountPresenter> {
    public final Provider<AccountApi> callManagerProvider;
    public final Provider<ConfirmAccountApi> coreStateChannelProvider;
    public final Provider<Navigator> coreStateListenerProvider;
    public final Provider<PermissionRequester> coreStateMonitorProvider;
    public final Provider<ConfirmAccountScreen> presenterProvider;

    /**
     * The constructor lists presenterProvider first and callManagerProvider last, unlike the field
     * order. create() repeats this order, so arguments are matched by position.
     */
    public CallSessionFactory(Provider<ConfirmAccountScreen> presenterProvider, Provider<ConfirmAccountApi> coreStateChannelProvider, Provider<Navigator> coreStateListenerProvider, Provider<PermissionRequester> coreStateMonitorProvider, Provider<AccountApi> callManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.coreStateChannelProvider = coreStateChannelProvider;
        this.coreStateListenerProvider = coreStateListenerProvider;
        this.coreStateMonitorProvider = coreStateMonitorProvider;
        this.callManagerProvider = callManagerProvider;
    }

    public static CallSessionFactory create(Provider<ConfirmAccountScreen> presenterProvider, Provider<ConfirmAccountApi> coreStateChannelProvider, Provider<Navigator> coreStateListenerProvider, Provider<PermissionRequester> coreStateMonitorProvider, Provider<AccountApi> callManagerProvider) {
        return new CallSessionFactory(presenterProvider, coreStateChannelProvider, coreStateListenerProvider, coreStateMonitorProvider, callManagerProvider);
    }

    @Override
    public ConfirmAccountPresenter get() {
        // Dependencies are set only after construction, so the presenter's constructor cannot use
        // them.
        ConfirmAccountPresenter confirmAccountPresenter = new ConfirmAccountPresenter();
        // presenterProvider supplies the ConfirmAccountScreen that becomes the view, and
        // callManagerProvider supplies the AccountApi passed as the transport.
        ManagerInjectors.setView(confirmAccountPresenter, this.presenterProvider.get());
        ManagerInjectors.setChannel(confirmAccountPresenter, this.coreStateChannelProvider.get());
        ManagerInjectors.setListener(confirmAccountPresenter, this.coreStateListenerProvider.get());
        ManagerInjectors.setMonitor(confirmAccountPresenter, this.coreStateMonitorProvider.get());
        ManagerInjectors.setTransport(confirmAccountPresenter, this.callManagerProvider.get());
        return confirmAccountPresenter;
    }
}
