package app.contacts.list;

import app.account.repository.AccountRepositoryApi;
import app.base.HolderInjectors;
import app.chat.ContactProfileRepository;
import app.chat.adapter.ContactRepository;
import app.chat.files.FileRepository;
import app.chat.model.Enablable;
import app.container.AccountApi;
import app.core.state.CoreStateSource;
import app.chat.list.ContactListRepository;
import app.data.contacts.LocalContactRepository;
import app.di.bundle.first.SecurityGateway;
import app.prefs.AppSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenStateFactory implements Factory<ScreenState> {
    public final Provider<AccountApi> repository;
    public final Provider<Enablable> scheduler;
    public final Provider<SecurityGateway> analytics;
    public final Provider<CoreStateSource> navigator;
    public final Provider<ContactProfileRepository> sessionStore;
    public final Provider<LocalContactRepository> router;
    public final Provider<ContactListRepository> tracker;
    public final Provider<ContactRepository> player;
    public final Provider<FileRepository> playlist;
    public final Provider<AppSettings> favorites;
    public final Provider<AccountRepositoryApi> theme;

    public ScreenStateFactory(Provider<AccountApi> repositoryProvider, Provider<Enablable> providerOfAnything, Provider<SecurityGateway> configProvider, Provider<CoreStateSource> routerProvider, Provider<ContactProfileRepository> contactProfileRepositoryProvider, Provider<LocalContactRepository> settingsRepositoryProvider, Provider<ContactListRepository> contactListRepositoryProvider, Provider<ContactRepository> contactRepositoryProvider, Provider<FileRepository> settingsRepositoryProvider2, Provider<AppSettings> contactsStorageProvider, Provider<AccountRepositoryApi> accountRepositoryProvider) {
        this.repository = repositoryProvider;
        this.scheduler = providerOfAnything;
        this.analytics = configProvider;
        this.navigator = routerProvider;
        this.sessionStore = contactProfileRepositoryProvider;
        this.router = settingsRepositoryProvider;
        this.tracker = contactListRepositoryProvider;
        this.player = contactRepositoryProvider;
        this.playlist = settingsRepositoryProvider2;
        this.favorites = contactsStorageProvider;
        this.theme = accountRepositoryProvider;
    }

    public static ScreenStateFactory create(Provider<AccountApi> repositoryProvider, Provider<Enablable> providerOfAnything, Provider<SecurityGateway> configProvider, Provider<CoreStateSource> routerProvider, Provider<ContactProfileRepository> contactProfileRepositoryProvider, Provider<LocalContactRepository> settingsRepositoryProvider, Provider<ContactListRepository> contactListRepositoryProvider, Provider<ContactRepository> contactRepositoryProvider, Provider<FileRepository> settingsRepositoryProvider2, Provider<AppSettings> contactsStorageProvider, Provider<AccountRepositoryApi> accountRepositoryProvider) {
        return new ScreenStateFactory(repositoryProvider, providerOfAnything, configProvider, routerProvider, contactProfileRepositoryProvider, settingsRepositoryProvider, contactListRepositoryProvider, contactRepositoryProvider, settingsRepositoryProvider2, contactsStorageProvider, accountRepositoryProvider);
    }

    @Override
    public ScreenState get() {
        ScreenState screenState = new ScreenState();
        HolderInjectors.setClient(screenState, this.repository.get());
        HolderInjectors.setHandler(screenState, this.scheduler.get());
        HolderInjectors.setConfig(screenState, this.analytics.get());
        HolderInjectors.setRouter(screenState, this.navigator.get());
        ScreenStateSetters.setSessionStore(screenState, this.sessionStore.get());
        ScreenStateSetters.setSettings(screenState, this.router.get());
        ScreenStateSetters.setRouter(screenState, this.tracker.get());
        ScreenStateSetters.setPlayer(screenState, this.player.get());
        ScreenStateSetters.setPlaylist(screenState, this.playlist.get());
        ScreenStateSetters.setHistory(screenState, this.favorites.get());
        ScreenStateSetters.setTheme(screenState, this.theme.get());
        return screenState;
    }
}
