package app.chat.cyrimex;

import app.base.ManagerInjectors;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.notification.AppNotifier;
import app.di.context3.PermissionRequester;
import app.client.ui.screen.profile.details.ProfilePresenterInjectors;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DialogMemberFactory implements Factory<ChatIVPresenterImpl> {
  public final Provider<ChatIVView> viewProvider;

  public final Provider<ChatIVInteractor> interactorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<PermissionRequester> permissionProvider;

  public final Provider<AccountApi> accountProvider;

  public final Provider<AppNotifier> notifierProvider;

  public DialogMemberFactory(Provider<ChatIVView> viewProvider,
      Provider<ChatIVInteractor> interactorProvider, Provider<Navigator> navigatorProvider,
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
  public ChatIVPresenterImpl get() {
    ChatIVPresenterImpl instance = new ChatIVPresenterImpl();
    ManagerInjectors.setView(instance, viewProvider.get());
    ManagerInjectors.setChannel(instance, interactorProvider.get());
    ManagerInjectors.setListener(instance, navigatorProvider.get());
    ManagerInjectors.setMonitor(instance, permissionProvider.get());
    ManagerInjectors.setTransport(instance, accountProvider.get());
    ProfilePresenterInjectors.injectAppNotifier(instance, notifierProvider.get());
    return instance;
  }

  public static DialogMemberFactory create(Provider<ChatIVView> viewProvider,
      Provider<ChatIVInteractor> interactorProvider, Provider<Navigator> navigatorProvider,
      Provider<PermissionRequester> permissionProvider, Provider<AccountApi> accountProvider,
      Provider<AppNotifier> notifierProvider) {
    return new DialogMemberFactory(viewProvider, interactorProvider, navigatorProvider, permissionProvider, accountProvider, notifierProvider);
  }
}
