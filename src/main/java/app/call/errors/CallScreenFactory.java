/*
 * Builds a CallSinglePresenter and injects ten dependencies into it. The constructor and the
 * static create() only store the ten providers, and nothing is resolved until get(). Each get()
 * creates a new presenter and asks every provider once. It hands the first four values to
 * HolderInjectors and the other six to CallScreenMembers, and those setters assign them to
 * presenter fields. Whether presenters share those values depends on how each provider is scoped.
 */
package app.call.errors;

import android.media.AudioManager;

import app.base.HolderInjectors;
import app.chat.model.Enablable;
import app.core.call.CallStore;
import app.container.AccountApi;
import app.signal.call.SignalCallService;
import app.container.state.ContainerApi;
import app.core.state.CoreStateSource;
import app.chat.ChatProfileRepository;
import app.chat.ContactProfileRepository;
import app.di.bundle.first.SecurityGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallScreenFactory implements Factory<CallSinglePresenter> {
    public final Provider<AccountApi> accountApi;

    public final Provider<Enablable> enablable;

    public final Provider<SecurityGateway> securityGateway;

    public final Provider<CoreStateSource> coreStateSource;

    public final Provider<CallStore> callStore;

    public final Provider<SignalCallService> signalCallService;

    public final Provider<ChatProfileRepository> chatProfileRepository;

    public final Provider<ContactProfileRepository> contactProfileRepository;

    public final Provider<ContainerApi> containerRepository;

    public final Provider<AudioManager> audioManager;

    public CallScreenFactory(Provider<AccountApi> accountApi, Provider<Enablable> enablable,
            Provider<SecurityGateway> securityGateway, Provider<CoreStateSource> coreStateSource,
            Provider<CallStore> callStore, Provider<SignalCallService> signalCallService,
            Provider<ChatProfileRepository> chatProfileRepository,
            Provider<ContactProfileRepository> contactProfileRepository,
            Provider<ContainerApi> containerRepository, Provider<AudioManager> audioManager) {
        this.accountApi = accountApi;
        this.enablable = enablable;
        this.securityGateway = securityGateway;
        this.coreStateSource = coreStateSource;
        this.callStore = callStore;
        this.signalCallService = signalCallService;
        this.chatProfileRepository = chatProfileRepository;
        this.contactProfileRepository = contactProfileRepository;
        this.containerRepository = containerRepository;
        this.audioManager = audioManager;
    }

    /**
     * The four base-level setters run before the six call-screen ones. All ten run before the
     * presenter is returned, so a caller never gets a partly filled instance.
     */
    @Override
    public CallSinglePresenter get() {
        CallSinglePresenter instance = new CallSinglePresenter();
        // The setter names differ from the values they take: setClient gets the AccountApi,
        // setHandler the Enablable, setConfig the SecurityGateway and setRouter the
        // CoreStateSource.
        HolderInjectors.setClient(instance, accountApi.get());
        HolderInjectors.setHandler(instance, enablable.get());
        HolderInjectors.setConfig(instance, securityGateway.get());
        HolderInjectors.setRouter(instance, coreStateSource.get());
        // The CallStore is stored as callSingleEntity and the SignalCallService as
        // callsRepository.
        CallScreenMembers.setCallSingleEntity(instance, callStore.get());
        CallScreenMembers.setCallsRepository(instance, signalCallService.get());
        CallScreenMembers.setChatProfileRepository(instance, chatProfileRepository.get());
        CallScreenMembers.setContactProfileRepository(instance, contactProfileRepository.get());
        CallScreenMembers.setContainerRepository(instance, containerRepository.get());
        CallScreenMembers.setAudioManager(instance, audioManager.get());
        return instance;
    }

    /**
     * Static equivalent of the constructor; it passes the ten providers through in the same order.
     */
    public static CallScreenFactory create(Provider<AccountApi> accountApi,
            Provider<Enablable> enablable, Provider<SecurityGateway> securityGateway,
            Provider<CoreStateSource> coreStateSource, Provider<CallStore> callStore,
            Provider<SignalCallService> signalCallService,
            Provider<ChatProfileRepository> chatProfileRepository,
            Provider<ContactProfileRepository> contactProfileRepository,
            Provider<ContainerApi> containerRepository, Provider<AudioManager> audioManager) {
        return new CallScreenFactory(accountApi, enablable, securityGateway, coreStateSource, callStore, signalCallService, chatProfileRepository, contactProfileRepository, containerRepository, audioManager);
    }
}
