/*
 * Builds a MainScreenPresenter. The constructor stores five Providers, and each get() constructs a
 * new presenter, then resolves every provider once. The results go to ManagerInjectors setters in
 * a fixed order: view, actions, navigator, permission requester, account API.
 */
package app.mainscreen;

import app.base.ManagerInjectors;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ListFactory implements Factory<MainScreenPresenter> {
  public final Provider<MainScreenView> mainScreenView;

  public final Provider<MainScreenActions> mainScreenActions;

  public final Provider<Navigator> navigator;

  public final Provider<PermissionRequester> permissionRequester;

  public final Provider<AccountApi> accountApi;

  public ListFactory(Provider<MainScreenView> mainScreenView,
      Provider<MainScreenActions> mainScreenActions, Provider<Navigator> navigator,
      Provider<PermissionRequester> permissionRequester, Provider<AccountApi> accountApi) {
    this.mainScreenView = mainScreenView;
    this.mainScreenActions = mainScreenActions;
    this.navigator = navigator;
    this.permissionRequester = permissionRequester;
    this.accountApi = accountApi;
  }

  @Override
  public MainScreenPresenter get() {
    // The instance exists before any dependency is resolved; if a provider throws, the half-filled
    // presenter is dropped and the exception propagates.
    MainScreenPresenter instance = new MainScreenPresenter();
    ManagerInjectors.setView(instance, mainScreenView.get());
    ManagerInjectors.setChannel(instance, mainScreenActions.get());
    ManagerInjectors.setListener(instance, navigator.get());
    ManagerInjectors.setMonitor(instance, permissionRequester.get());
    ManagerInjectors.setTransport(instance, accountApi.get());
    return instance;
  }

  /**
   * Static entry point equal to calling the constructor; it stores the providers without calling
   * them, so nothing is resolved until get().
   */
  public static ListFactory create(Provider<MainScreenView> mainScreenView,
      Provider<MainScreenActions> mainScreenActions, Provider<Navigator> navigator,
      Provider<PermissionRequester> permissionRequester, Provider<AccountApi> accountApi) {
    return new ListFactory(mainScreenView, mainScreenActions, navigator, permissionRequester, accountApi);
  }
}
