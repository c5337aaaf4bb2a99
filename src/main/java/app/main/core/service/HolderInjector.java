/*
 * Static setters that write thirteen dependency fields of a CoreControllerImpl, one field each, by
 * plain assignment. No setter reads another field or checks for null, so they can run in any
 * order, and a null argument is stored as it is. They pair with HolderFactory, which builds the
 * controller without setting any of these fields.
 */
package app.main.core.service;

import app.core.service.CoreControllerImpl;
import app.core.service.CoreStateEntity;

import app.prefs.AppSettings;
import app.chat.adapter.ContactRepository;
import app.chat.adapter.MessengerGateway;
import app.chats.ChatsInteractor;
import app.container.state.ContainerApi;
import app.core.control.CoreGateway;
import app.core.state.CoreStateSource;
import app.chats.messages.MessageSource;
import app.chat.ChatProfileRepository;
import app.chat.ContactProfileRepository;
import app.di.bundle.first.SecurityGateway;
import app.account.repository.AccountRepositoryApi;

public final class HolderInjector {
    public static void setAccountRepository(CoreControllerImpl instance, AccountRepositoryApi accountRepository) {
        instance.accountRepository = accountRepository;
    }

    /**
     * The MessageSource goes into baseMessageRepository.
     */
    public static void setBaseMessageRepository(CoreControllerImpl instance, MessageSource baseMessageRepository) {
        instance.baseMessageRepository = baseMessageRepository;
    }

    public static void setChatProfileRepository(CoreControllerImpl instance, ChatProfileRepository chatProfileRepository) {
        instance.chatProfileRepository = chatProfileRepository;
    }

    /**
     * The MessengerGateway is stored as chatRepository.
     */
    public static void setChatRepository(CoreControllerImpl instance, MessengerGateway chatRepository) {
        instance.chatRepository = chatRepository;
    }

    /**
     * This setter takes a ContactProfileRepository and stores it in the field named
     * settingsRepository.
     */
    public static void setSettingsRepository(CoreControllerImpl instance, ContactProfileRepository settingsRepository) {
        instance.settingsRepository = settingsRepository;
    }

    public static void setContactRepository(CoreControllerImpl instance, ContactRepository contactRepository) {
        instance.contactRepository = contactRepository;
    }

    public static void setContainerRepository(CoreControllerImpl instance, ContainerApi containerRepository) {
        instance.containerRepository = containerRepository;
    }

    /**
     * A CoreGateway is stored under coreApiRepository.
     */
    public static void setCoreApiRepository(CoreControllerImpl instance, CoreGateway coreApiRepository) {
        instance.coreApiRepository = coreApiRepository;
    }

    /**
     * Takes the CoreStateEntity itself, which is separate from the CoreStateSource that
     * setCoreStateRepository stores.
     */
    public static void setCoreStateEntity(CoreControllerImpl instance, CoreStateEntity coreStateEntity) {
        instance.coreStateEntity = coreStateEntity;
    }

    public static void setCoreStateRepository(CoreControllerImpl instance, CoreStateSource coreStateRepository) {
        instance.coreStateRepository = coreStateRepository;
    }

    /**
     * The ChatsInteractor is kept in messageRepository.
     */
    public static void setMessageRepository(CoreControllerImpl instance, ChatsInteractor messageRepository) {
        instance.messageRepository = messageRepository;
    }

    public static void setPreferences(CoreControllerImpl instance, AppSettings preferences) {
        instance.preferences = preferences;
    }

    /**
     * A SecurityGateway is stored under serviceInfoRepository.
     */
    public static void setServiceInfoRepository(CoreControllerImpl instance, SecurityGateway serviceInfoRepository) {
        instance.serviceInfoRepository = serviceInfoRepository;
    }
}
