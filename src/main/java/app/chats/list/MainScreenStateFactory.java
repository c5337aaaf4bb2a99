package app.chats.list;

import app.account.repository.AccountRepositoryApi;
import app.base.HolderInjectors;
import app.chat.ChatProfileRepository;
import app.chat.adapter.ContactRepository;
import app.chat.adapter.MessengerGateway;
import app.chat.model.Enablable;
import app.chat.search.ChatSearchGateway;
import app.chats.ChatsInteractor;
import app.chats.messages.MessageSource;
import app.container.AccountApi;
import app.context.injection.ResourceProvider;
import app.core.check.CheckChecker;
import app.core.state.CoreStateSource;
import e.a.h.s.calls.CallHistorySource;
import app.chat.list.ChatListRepository;
import app.di.bundle.first.SecurityGateway;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainScreenStateFactory implements Factory<ChatListRepositoryImpl> {
    public final Provider<AccountApi> create;
    public final Provider<Enablable> scheduler;
    public final Provider<SecurityGateway> analytics;
    public final Provider<CoreStateSource> navigator;
    public final Provider<ChatProfileRepository> sessionStore;
    public final Provider<MessengerGateway> router;
    public final Provider<ChatsInteractor> settings;
    public final Provider<MessageSource> player;
    public final Provider<ContactRepository> playlist;
    public final Provider<ChatListRepository> history;
    public final Provider<CallHistorySource> favorites;
    public final Provider<CheckChecker> downloader;
    public final Provider<ResourceProvider> clock;
    public final Provider<ChatSearchGateway> config;
    public final Provider<AccountRepositoryApi> theme;

    public MainScreenStateFactory(Provider<AccountApi> repositoryProvider, Provider<Enablable> providerOfAnything, Provider<SecurityGateway> configProvider, Provider<CoreStateSource> routerProvider, Provider<ChatProfileRepository> chatProfileRepositoryProvider, Provider<MessengerGateway> repositoryProvider2, Provider<ChatsInteractor> messageRepositoryProvider, Provider<MessageSource> repositoryProvider3, Provider<ContactRepository> contactRepositoryProvider, Provider<ChatListRepository> chatListRepositoryProvider, Provider<CallHistorySource> welroVelRepositoryProvider, Provider<CheckChecker> chatListFeatureToggleProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<ChatSearchGateway> settingsRepositoryProvider, Provider<AccountRepositoryApi> accountRepositoryProvider) {
        this.create = repositoryProvider;
        this.scheduler = providerOfAnything;
        this.analytics = configProvider;
        this.navigator = routerProvider;
        this.sessionStore = chatProfileRepositoryProvider;
        this.router = repositoryProvider2;
        this.settings = messageRepositoryProvider;
        this.player = repositoryProvider3;
        this.playlist = contactRepositoryProvider;
        this.history = chatListRepositoryProvider;
        this.favorites = welroVelRepositoryProvider;
        this.downloader = chatListFeatureToggleProvider;
        this.clock = resourceProviderProvider;
        this.config = settingsRepositoryProvider;
        this.theme = accountRepositoryProvider;
    }

    public static MainScreenStateFactory create(Provider<AccountApi> repositoryProvider, Provider<Enablable> providerOfAnything, Provider<SecurityGateway> configProvider, Provider<CoreStateSource> routerProvider, Provider<ChatProfileRepository> chatProfileRepositoryProvider, Provider<MessengerGateway> repositoryProvider2, Provider<ChatsInteractor> messageRepositoryProvider, Provider<MessageSource> repositoryProvider3, Provider<ContactRepository> contactRepositoryProvider, Provider<ChatListRepository> chatListRepositoryProvider, Provider<CallHistorySource> welroVelRepositoryProvider, Provider<CheckChecker> chatListFeatureToggleProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<ChatSearchGateway> settingsRepositoryProvider, Provider<AccountRepositoryApi> accountRepositoryProvider) {
        return new MainScreenStateFactory(repositoryProvider, providerOfAnything, configProvider, routerProvider, chatProfileRepositoryProvider, repositoryProvider2, messageRepositoryProvider, repositoryProvider3, contactRepositoryProvider, chatListRepositoryProvider, welroVelRepositoryProvider, chatListFeatureToggleProvider, resourceProviderProvider, settingsRepositoryProvider, accountRepositoryProvider);
    }

    @Override
    public ChatListRepositoryImpl get() {
        ChatListRepositoryImpl chatListRepositoryImpl = new ChatListRepositoryImpl();
        HolderInjectors.setClient(chatListRepositoryImpl, this.create.get());
        HolderInjectors.setHandler(chatListRepositoryImpl, this.scheduler.get());
        HolderInjectors.setConfig(chatListRepositoryImpl, this.analytics.get());
        HolderInjectors.setRouter(chatListRepositoryImpl, this.navigator.get());
        MainScreenStateSetters.setSessionStore(chatListRepositoryImpl, this.sessionStore.get());
        MainScreenStateSetters.setRouter(chatListRepositoryImpl, this.router.get());
        MainScreenStateSetters.setSettings(chatListRepositoryImpl, this.settings.get());
        MainScreenStateSetters.setPlayer(chatListRepositoryImpl, this.player.get());
        MainScreenStateSetters.setPlaylist(chatListRepositoryImpl, this.playlist.get());
        MainScreenStateSetters.setHistory(chatListRepositoryImpl, this.history.get());
        MainScreenStateSetters.setFavorites(chatListRepositoryImpl, this.favorites.get());
        MainScreenStateSetters.setDownloader(chatListRepositoryImpl, this.downloader.get());
        MainScreenStateSetters.setClock(chatListRepositoryImpl, this.clock.get());
        MainScreenStateSetters.setConfig(chatListRepositoryImpl, this.config.get());
        MainScreenStateSetters.setTheme(chatListRepositoryImpl, this.theme.get());
        return chatListRepositoryImpl;
    }
}
