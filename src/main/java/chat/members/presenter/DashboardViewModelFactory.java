package chat.members.presenter;

import app.base.ManagerInjectors;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.notification.AppNotifier;
import app.di.context3.PermissionRequester;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DashboardViewModelFactory implements Factory<ChatMembersPresenter2> {
  public final Provider<ChatMembersView> chatMembersView;

  public final Provider<ChatMembersInteractor> chatMembersInteractor;

  public final Provider<Navigator> navigator;

  public final Provider<PermissionRequester> permissionRequester;

  public final Provider<AccountApi> accountApi;

  public final Provider<AppNotifier> appNotifier;

  public DashboardViewModelFactory(Provider<ChatMembersView> chatMembersView,
      Provider<ChatMembersInteractor> chatMembersInteractor, Provider<Navigator> navigator,
      Provider<PermissionRequester> permissionRequester, Provider<AccountApi> accountApi,
      Provider<AppNotifier> appNotifier) {
    this.chatMembersView = chatMembersView;
    this.chatMembersInteractor = chatMembersInteractor;
    this.navigator = navigator;
    this.permissionRequester = permissionRequester;
    this.accountApi = accountApi;
    this.appNotifier = appNotifier;
  }

  @Override
  public ChatMembersPresenter2 get() {
    ChatMembersPresenter2 instance = new ChatMembersPresenter2();
    ManagerInjectors.setView(instance, chatMembersView.get());
    ManagerInjectors.setChannel(instance, chatMembersInteractor.get());
    ManagerInjectors.setListener(instance, navigator.get());
    ManagerInjectors.setMonitor(instance, permissionRequester.get());
    ManagerInjectors.setTransport(instance, accountApi.get());
    DashboardPreferencesInjector.setPreferences(instance,appNotifier.get());
    return instance;
  }

  public static DashboardViewModelFactory create(Provider<ChatMembersView> chatMembersView,
      Provider<ChatMembersInteractor> chatMembersInteractor, Provider<Navigator> navigator,
      Provider<PermissionRequester> permissionRequester, Provider<AccountApi> accountApi,
      Provider<AppNotifier> appNotifier) {
    return new DashboardViewModelFactory(chatMembersView, chatMembersInteractor, navigator, permissionRequester, accountApi, appNotifier);
  }
}
