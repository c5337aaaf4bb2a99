package app.share.chatlist.view;

import app.base.HolderInjectors;
import app.container.AccountApi;
import app.chat.adapter.ContactRepository;
import app.chat.adapter.MessengerGateway;
import app.billing.repository.BillingRepositoryApi;
import app.chat.list.ContactListRepository;
import app.chat.ContactProfileRepository;
import app.chat.search.ChatSearchGateway;
import app.di.bundle.first.SecurityGateway;
import app.core.state.CoreStateSource;
import app.chat.model.Enablable;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenFactory implements Factory<ShareChatListInteractor> {

    public final Provider<AccountApi> screenContext;
    public final Provider<Enablable> appSettings;
    public final Provider<SecurityGateway> resources;
    public final Provider<CoreStateSource> playerModule;
    public final Provider<ContactProfileRepository> queueProvider;
    public final Provider<ChatSearchGateway> player;
    public final Provider<ContactListRepository> eventBus;
    public final Provider<ContactRepository> controller;
    public final Provider<MessengerGateway> repository;
    public final Provider<BillingRepositoryApi> presenter;

    public ScreenFactory(Provider<AccountApi> screenContext, Provider<Enablable> appSettings, Provider<SecurityGateway> resources, Provider<CoreStateSource> playerModule, Provider<ContactProfileRepository> queueProvider, Provider<ChatSearchGateway> player, Provider<ContactListRepository> eventBus, Provider<ContactRepository> controller, Provider<MessengerGateway> repository, Provider<BillingRepositoryApi> presenter) {
        this.screenContext = screenContext;
        this.appSettings = appSettings;
        this.resources = resources;
        this.playerModule = playerModule;
        this.queueProvider = queueProvider;
        this.player = player;
        this.eventBus = eventBus;
        this.controller = controller;
        this.repository = repository;
        this.presenter = presenter;
    }

    public static ScreenFactory create(Provider<AccountApi> screenContext, Provider<Enablable> appSettings, Provider<SecurityGateway> resources, Provider<CoreStateSource> playerModule, Provider<ContactProfileRepository> queueProvider, Provider<ChatSearchGateway> player, Provider<ContactListRepository> eventBus, Provider<ContactRepository> controller, Provider<MessengerGateway> repository, Provider<BillingRepositoryApi> presenter) {
        return new ScreenFactory(screenContext, appSettings, resources, playerModule, queueProvider, player, eventBus, controller, repository, presenter);
    }

    @Override
    public ShareChatListInteractor get() {
        ShareChatListInteractor instance = new ShareChatListInteractor();
        HolderInjectors.setClient(instance, this.screenContext.get());
        HolderInjectors.setHandler(instance, this.appSettings.get());
        HolderInjectors.setConfig(instance, this.resources.get());
        HolderInjectors.setRouter(instance, this.playerModule.get());
        ScreenSetters.setContactProfileRepository(instance, this.queueProvider.get());
        ScreenSetters.setShareRepository(instance, this.player.get());
        ScreenSetters.setContactListRepository(instance, this.eventBus.get());
        ScreenSetters.setContactRepository(instance, this.controller.get());
        ScreenSetters.setChatRepository(instance, this.repository.get());
        ScreenSetters.setBillingRepository(instance, this.presenter.get());
        return instance;
    }
}
