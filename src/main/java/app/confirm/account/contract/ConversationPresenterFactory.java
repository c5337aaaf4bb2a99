/*
 * Creates a ConfirmAccountPresenterImpl with its no-argument constructor and fills five
 * dependencies through ManagerInjectors, in the order view, channel, listener, monitor and
 * transport. It follows the same pattern as CallSessionFactory, but for a different presenter type
 * and with the channel supplied as an untyped Object. Every get() call produces a new presenter.
 */
package app.confirm.account.contract;

import app.base.Interactor;
import app.base.ManagerInjectors;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationPresenterFactory implements Factory<ConfirmAccountPresenterImpl> {
    public final Provider<AccountApi> callManagerProvider;
    public final Provider<Navigator> coreStateListenerProvider;
    public final Provider<PermissionRequester> coreStateMonitorProvider;
    /**
     * Typed as Provider<Object>, but get() casts its result to Interactor for setChannel, so a
     * binding of any other type fails with ClassCastException.
     */
    public final Provider<Object> eventBusProvider;
    public final Provider<ConfirmAccountView> viewProvider;

    /**
     * The order here is view, event bus, listener, monitor, call manager; it differs from the
     * field order, and create() repeats it.
     */
    public ConversationPresenterFactory(Provider<ConfirmAccountView> viewProvider, Provider<Object> eventBusProvider, Provider<Navigator> coreStateListenerProvider, Provider<PermissionRequester> coreStateMonitorProvider, Provider<AccountApi> callManagerProvider) {
        this.viewProvider = viewProvider;
        this.eventBusProvider = eventBusProvider;
        this.coreStateListenerProvider = coreStateListenerProvider;
        this.coreStateMonitorProvider = coreStateMonitorProvider;
        this.callManagerProvider = callManagerProvider;
    }

    public static ConversationPresenterFactory create(Provider<ConfirmAccountView> viewProvider, Provider<Object> eventBusProvider, Provider<Navigator> coreStateListenerProvider, Provider<PermissionRequester> coreStateMonitorProvider, Provider<AccountApi> callManagerProvider) {
        return new ConversationPresenterFactory(viewProvider, eventBusProvider, coreStateListenerProvider, coreStateMonitorProvider, callManagerProvider);
    }

    @Override
    public ConfirmAccountPresenterImpl get() {
        ConfirmAccountPresenterImpl confirmAccountPresenterImpl = new ConfirmAccountPresenterImpl();
        ManagerInjectors.setView(confirmAccountPresenterImpl, this.viewProvider.get());
        ManagerInjectors.setChannel(confirmAccountPresenterImpl, (Interactor) this.eventBusProvider.get());
        ManagerInjectors.setListener(confirmAccountPresenterImpl, this.coreStateListenerProvider.get());
        ManagerInjectors.setMonitor(confirmAccountPresenterImpl, this.coreStateMonitorProvider.get());
        // setTransport receives the AccountApi from callManagerProvider.
        ManagerInjectors.setTransport(confirmAccountPresenterImpl, this.callManagerProvider.get());
        return confirmAccountPresenterImpl;
    }
}
