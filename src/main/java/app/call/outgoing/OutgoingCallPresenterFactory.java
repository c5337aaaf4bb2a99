/*
 * Builds an OutgoingCallPresenter for dependency injection. get() passes the CallGroupStateView to
 * the constructor, then sets five dependencies through ManagerInjectors. It sets two more, the
 * AudioManager and the CallView, through OutgoingCallInjector. The factory holds only its eight
 * providers, and every get() call requests each of them once and returns a new presenter.
 */
package app.call.outgoing;

import android.media.AudioManager;

import app.base.Interactor;
import app.base.ManagerInjectors;
import app.call.group.CallView;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;
import app.call.group2.CallGroupStateView;
import app.call.group2.CallOverlayView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutgoingCallPresenterFactory implements Factory<OutgoingCallPresenter> {
    public final Provider<AudioManager> audioManagerProvider;
    public final Provider<CallOverlayView> callGroupOverlayViewProvider;
    public final Provider<CallView> callViewProvider;
    /**
     * Declared as Provider<Object> but cast to Interactor in get(), so a binding of any other type
     * makes get() throw ClassCastException.
     */
    public final Provider<Object> coreStateChannelProvider;
    public final Provider<Navigator> coreStateListenerProvider;
    public final Provider<PermissionRequester> coreStateMonitorProvider;
    public final Provider<AccountApi> coreStateTransportProvider;
    public final Provider<CallGroupStateView> routerProvider;

    /**
     * Parameter order (router, overlay view, channel, listener, monitor, transport, audio manager,
     * call view) differs from field order. create() uses the same order, so arguments are matched
     * by position.
     */
    public OutgoingCallPresenterFactory(Provider<CallGroupStateView> routerProvider, Provider<CallOverlayView> callGroupOverlayViewProvider, Provider<Object> coreStateChannelProvider, Provider<Navigator> coreStateListenerProvider, Provider<PermissionRequester> coreStateMonitorProvider, Provider<AccountApi> coreStateTransportProvider, Provider<AudioManager> audioManagerProvider, Provider<CallView> callViewProvider) {
        this.routerProvider = routerProvider;
        this.callGroupOverlayViewProvider = callGroupOverlayViewProvider;
        this.coreStateChannelProvider = coreStateChannelProvider;
        this.coreStateListenerProvider = coreStateListenerProvider;
        this.coreStateMonitorProvider = coreStateMonitorProvider;
        this.coreStateTransportProvider = coreStateTransportProvider;
        this.audioManagerProvider = audioManagerProvider;
        this.callViewProvider = callViewProvider;
    }

    public static OutgoingCallPresenterFactory create(Provider<CallGroupStateView> routerProvider, Provider<CallOverlayView> callGroupOverlayViewProvider, Provider<Object> coreStateChannelProvider, Provider<Navigator> coreStateListenerProvider, Provider<PermissionRequester> coreStateMonitorProvider, Provider<AccountApi> coreStateTransportProvider, Provider<AudioManager> audioManagerProvider, Provider<CallView> callViewProvider) {
        return new OutgoingCallPresenterFactory(routerProvider, callGroupOverlayViewProvider, coreStateChannelProvider, coreStateListenerProvider, coreStateMonitorProvider, coreStateTransportProvider, audioManagerProvider, callViewProvider);
    }

    @Override
    public OutgoingCallPresenter get() {
        // Fields set after construction are unavailable to the constructor; only the
        // CallGroupStateView exists at that point.
        OutgoingCallPresenter outgoingCallPresenter = new OutgoingCallPresenter(this.routerProvider.get());
        // The CallOverlayView is the view given to ManagerInjectors, while the CallView set at the
        // end goes into callController.
        ManagerInjectors.setView(outgoingCallPresenter, this.callGroupOverlayViewProvider.get());
        ManagerInjectors.setChannel(outgoingCallPresenter, (Interactor) this.coreStateChannelProvider.get());
        ManagerInjectors.setListener(outgoingCallPresenter, this.coreStateListenerProvider.get());
        ManagerInjectors.setMonitor(outgoingCallPresenter, this.coreStateMonitorProvider.get());
        ManagerInjectors.setTransport(outgoingCallPresenter, this.coreStateTransportProvider.get());
        OutgoingCallInjector.setAudioManager(outgoingCallPresenter, this.audioManagerProvider.get());
        OutgoingCallInjector.setPresenter(outgoingCallPresenter, this.callViewProvider.get());
        return outgoingCallPresenter;
    }
}
