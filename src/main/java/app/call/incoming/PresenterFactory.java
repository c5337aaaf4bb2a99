/*
 * Builds an IncomingCallPresenter. The CallGroupStateView from routerProvider is passed to its
 * constructor, five more dependencies go through ManagerInjectors setters, and the CallView is set
 * last through PresenterInjector. Each get() call asks all seven providers again and returns a new
 * presenter, and the factory holds nothing besides the providers.
 */
package app.call.incoming;

import app.base.Interactor;
import app.base.ManagerInjectors;
import app.call.group.CallView;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;
import app.call.group2.CallGroupStateView;
import app.call.group2.ChatCallView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<IncomingCallPresenter> {
    public final Provider<CallView> callViewProvider;
    public final Provider<ChatCallView> chatCallViewProvider;
    /**
     * Typed as Provider<Object>, but get() casts its result to Interactor, so supplying anything
     * else throws ClassCastException while the presenter is being built.
     */
    public final Provider<Object> coreStateChannelProvider;
    public final Provider<Navigator> coreStateListenerProvider;
    public final Provider<PermissionRequester> coreStateMonitorProvider;
    public final Provider<AccountApi> coreStateTransportProvider;
    public final Provider<CallGroupStateView> routerProvider;

    /**
     * Parameters follow the order routerProvider, chatCallViewProvider, coreStateChannelProvider,
     * listener, monitor, transport, callViewProvider. create() repeats this order, and positional
     * callers must keep to it.
     */
    public PresenterFactory(Provider<CallGroupStateView> routerProvider, Provider<ChatCallView> chatCallViewProvider, Provider<Object> coreStateChannelProvider, Provider<Navigator> coreStateListenerProvider, Provider<PermissionRequester> coreStateMonitorProvider, Provider<AccountApi> coreStateTransportProvider, Provider<CallView> callViewProvider) {
        this.routerProvider = routerProvider;
        this.chatCallViewProvider = chatCallViewProvider;
        this.coreStateChannelProvider = coreStateChannelProvider;
        this.coreStateListenerProvider = coreStateListenerProvider;
        this.coreStateMonitorProvider = coreStateMonitorProvider;
        this.coreStateTransportProvider = coreStateTransportProvider;
        this.callViewProvider = callViewProvider;
    }

    public static PresenterFactory create(Provider<CallGroupStateView> routerProvider, Provider<ChatCallView> chatCallViewProvider, Provider<Object> coreStateChannelProvider, Provider<Navigator> coreStateListenerProvider, Provider<PermissionRequester> coreStateMonitorProvider, Provider<AccountApi> coreStateTransportProvider, Provider<CallView> callViewProvider) {
        return new PresenterFactory(routerProvider, chatCallViewProvider, coreStateChannelProvider, coreStateListenerProvider, coreStateMonitorProvider, coreStateTransportProvider, callViewProvider);
    }

    @Override
    public IncomingCallPresenter get() {
        // Only the CallGroupStateView is a constructor argument; everything else is set
        // afterwards, so the constructor cannot use those later fields.
        IncomingCallPresenter incomingCallPresenter = new IncomingCallPresenter(this.routerProvider.get());
        // The ChatCallView is handed to setView, so it serves as this presenter's view.
        ManagerInjectors.setView(incomingCallPresenter, this.chatCallViewProvider.get());
        ManagerInjectors.setChannel(incomingCallPresenter, (Interactor) this.coreStateChannelProvider.get());
        ManagerInjectors.setListener(incomingCallPresenter, this.coreStateListenerProvider.get());
        ManagerInjectors.setMonitor(incomingCallPresenter, this.coreStateMonitorProvider.get());
        ManagerInjectors.setTransport(incomingCallPresenter, this.coreStateTransportProvider.get());
        // The CallView lands in the presenter's callController field, not in a field named after
        // the view.
        PresenterInjector.injectPresenter(incomingCallPresenter, this.callViewProvider.get());
        return incomingCallPresenter;
    }
}
