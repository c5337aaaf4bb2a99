package app.chats.list;

import app.base.ManagerInjectors;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;
import app.notification.AppNotifier;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<ChatListPresenter> {
    public final Provider<ChatListPresenterView> presenter;
    public final Provider<ChatListRepositoryApi> adapter;
    public final Provider<Navigator> analytics;
    public final Provider<PermissionRequester> router;
    public final Provider<AccountApi> repository;
    public final Provider<AppNotifier> tracker;

    public PresenterFactory(Provider<ChatListPresenterView> presenterViewProvider, Provider<ChatListRepositoryApi> chatListViewProvider, Provider<Navigator> navigatorProvider, Provider<PermissionRequester> permissionRequesterProvider, Provider<AccountApi> repositoryProvider, Provider<AppNotifier> notificationProvider) {
        this.presenter = presenterViewProvider;
        this.adapter = chatListViewProvider;
        this.analytics = navigatorProvider;
        this.router = permissionRequesterProvider;
        this.repository = repositoryProvider;
        this.tracker = notificationProvider;
    }

    public static PresenterFactory create(Provider<ChatListPresenterView> presenterViewProvider, Provider<ChatListRepositoryApi> chatListViewProvider, Provider<Navigator> navigatorProvider, Provider<PermissionRequester> permissionRequesterProvider, Provider<AccountApi> repositoryProvider, Provider<AppNotifier> notificationProvider) {
        return new PresenterFactory(presenterViewProvider, chatListViewProvider, navigatorProvider, permissionRequesterProvider, repositoryProvider, notificationProvider);
    }

    @Override
    public ChatListPresenter get() {
        ChatListPresenter chatListPresenter = new ChatListPresenter();
        ManagerInjectors.setView(chatListPresenter, this.presenter.get());
        ManagerInjectors.setChannel(chatListPresenter, this.adapter.get());
        ManagerInjectors.setListener(chatListPresenter, this.analytics.get());
        ManagerInjectors.setMonitor(chatListPresenter, this.router.get());
        ManagerInjectors.setTransport(chatListPresenter, this.repository.get());
        PresenterFieldSetter.setTracker(chatListPresenter, this.tracker.get());
        return chatListPresenter;
    }
}
