package app.di.tabs;

import app.base.ManagerInjectors;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.notification.AppNotifier;
import app.di.context3.PermissionRequester;
import app.core.features.single.profile.details.ChatInfoPresenterMembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TabsMemberFactory implements Factory<GroupProfilePresenter> {
  public final Provider<GroupProfileView> viewProvider;

  public final Provider<GroupProfileScreen> interactorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<PermissionRequester> permissionProvider;

  public final Provider<AccountApi> accountProvider;

  public final Provider<AppNotifier> notifierProvider;

  public TabsMemberFactory(Provider<GroupProfileView> viewProvider,
      Provider<GroupProfileScreen> interactorProvider, Provider<Navigator> navigatorProvider,
      Provider<PermissionRequester> permissionProvider, Provider<AccountApi> accountProvider,
      Provider<AppNotifier> notifierProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.navigatorProvider = navigatorProvider;
    this.permissionProvider = permissionProvider;
    this.accountProvider = accountProvider;
    this.notifierProvider = notifierProvider;
  }

  @Override
  public GroupProfilePresenter get() {
    GroupProfilePresenterImpl instance = new GroupProfilePresenterImpl();
    ManagerInjectors.setView(instance, viewProvider.get());
    ManagerInjectors.setChannel(instance, interactorProvider.get());
    ManagerInjectors.setListener(instance, navigatorProvider.get());
    ManagerInjectors.setMonitor(instance, permissionProvider.get());
    ManagerInjectors.setTransport(instance, accountProvider.get());
    ChatInfoPresenterMembersInjector.injectNotificationProvider(instance, notifierProvider.get());
    return instance;
  }

  public static TabsMemberFactory create(Provider<GroupProfileView> viewProvider,
      Provider<GroupProfileScreen> interactorProvider, Provider<Navigator> navigatorProvider,
      Provider<PermissionRequester> permissionProvider, Provider<AccountApi> accountProvider,
      Provider<AppNotifier> notifierProvider) {
    return new TabsMemberFactory(viewProvider, interactorProvider, navigatorProvider, permissionProvider, accountProvider, notifierProvider);
  }
}
