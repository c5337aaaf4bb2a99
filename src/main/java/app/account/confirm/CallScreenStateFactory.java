/*
 * Builds a ConfirmAccountInteractor for dependency injection by creating it with its no-argument
 * constructor and then handing it one object from each of eight providers. The first four go
 * through HolderInjectors setters, and the last four go through CallScreenStateInjector, which
 * writes them straight into the interactor's fields. The factory holds only its providers and
 * shares no other state. Each get() call builds a new interactor and asks every provider once
 * more.
 */
package app.account.confirm;

import app.base.HolderInjectors;
import app.chat.adapter.ContactRepository;
import app.chat.adapter.MessengerGateway;
import app.di.bundle.first.SecurityGateway;
import app.core.state.CoreStateSource;
import app.account.reconfirm.VerificationGateway;
import app.container.AccountApi;
import app.prefs.AppSettings;
import app.chat.model.Enablable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallScreenStateFactory implements Factory<ConfirmAccountInteractor> {
    public final Provider<AppSettings> audioProvider;
    public final Provider<AccountApi> callManagerProvider;
    public final Provider<Enablable> coreStateChannelProvider;
    public final Provider<SecurityGateway> coreStateConfigProvider;
    public final Provider<CoreStateSource> coreStateRouterProvider;
    public final Provider<ContactRepository> coreStateTransportProvider;
    public final Provider<VerificationGateway> ringtoneProvider;
    public final Provider<MessengerGateway> userRepositoryProvider;

    /**
     * Parameter order differs from field declaration order: ringtoneProvider comes fifth and
     * audioProvider sixth. A caller passing providers by position must follow this list, not the
     * field list.
     */
    public CallScreenStateFactory(Provider<AccountApi> callManagerProvider, Provider<Enablable> coreStateChannelProvider, Provider<SecurityGateway> coreStateConfigProvider, Provider<CoreStateSource> coreStateRouterProvider, Provider<VerificationGateway> ringtoneProvider, Provider<AppSettings> audioProvider, Provider<MessengerGateway> userRepositoryProvider, Provider<ContactRepository> coreStateTransportProvider) {
        this.callManagerProvider = callManagerProvider;
        this.coreStateChannelProvider = coreStateChannelProvider;
        this.coreStateConfigProvider = coreStateConfigProvider;
        this.coreStateRouterProvider = coreStateRouterProvider;
        this.ringtoneProvider = ringtoneProvider;
        this.audioProvider = audioProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.coreStateTransportProvider = coreStateTransportProvider;
    }

    /**
     * Static entry point with the same parameter order as the constructor; it does no caching, so
     * two calls give two independent factories.
     */
    public static CallScreenStateFactory create(Provider<AccountApi> callManagerProvider, Provider<Enablable> coreStateChannelProvider, Provider<SecurityGateway> coreStateConfigProvider, Provider<CoreStateSource> coreStateRouterProvider, Provider<VerificationGateway> ringtoneProvider, Provider<AppSettings> audioProvider, Provider<MessengerGateway> userRepositoryProvider, Provider<ContactRepository> coreStateTransportProvider) {
        return new CallScreenStateFactory(callManagerProvider, coreStateChannelProvider, coreStateConfigProvider, coreStateRouterProvider, ringtoneProvider, audioProvider, userRepositoryProvider, coreStateTransportProvider);
    }

    @Override
    public ConfirmAccountInteractor get() {
        // The interactor starts empty, and its injected fields stay unset until the setters below
        // run, so nothing may rely on them before get() returns.
        ConfirmAccountInteractor confirmAccountInteractor = new ConfirmAccountInteractor();
        HolderInjectors.setClient(confirmAccountInteractor, this.callManagerProvider.get());
        HolderInjectors.setHandler(confirmAccountInteractor, this.coreStateChannelProvider.get());
        HolderInjectors.setConfig(confirmAccountInteractor, this.coreStateConfigProvider.get());
        HolderInjectors.setRouter(confirmAccountInteractor, this.coreStateRouterProvider.get());
        // Field names do not match what they carry. ringtoneProvider supplies the
        // VerificationGateway that setRingtone stores as userCredentialsRepository, and
        // audioProvider supplies the AppSettings stored as preferences.
        CallScreenStateInjector.setRingtone(confirmAccountInteractor, this.ringtoneProvider.get());
        CallScreenStateInjector.setSettings(confirmAccountInteractor, this.audioProvider.get());
        CallScreenStateInjector.setCallerInfo(confirmAccountInteractor, this.userRepositoryProvider.get());
        CallScreenStateInjector.setCallHistory(confirmAccountInteractor, this.coreStateTransportProvider.get());
        return confirmAccountInteractor;
    }
}
