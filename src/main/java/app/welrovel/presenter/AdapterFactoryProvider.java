/*
 * Builds a WelroVelPresenter the same way ListFactory builds MainScreenPresenter. It stores five
 * Providers, and each get() makes a new presenter and feeds the resolved values to
 * ManagerInjectors in the order view, interactor, navigator, permission requester, account API.
 */
package app.welrovel.presenter;

import app.base.ManagerInjectors;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AdapterFactoryProvider implements Factory<WelroVelPresenter> {
  /**
   * Unimported, so this MainScreenView is the one in app.welrovel.presenter, a different type from
   * the MainScreenView that ListFactory takes in app.mainscreen.
   */
  public final Provider<MainScreenView> welroVelView;

  public final Provider<CallsInteractor> callsInteractor;

  public final Provider<Navigator> navigator;

  public final Provider<PermissionRequester> permissionRequester;

  public final Provider<AccountApi> accountApi;

  public AdapterFactoryProvider(Provider<MainScreenView> welroVelView,
      Provider<CallsInteractor> callsInteractor, Provider<Navigator> navigator,
      Provider<PermissionRequester> permissionRequester, Provider<AccountApi> accountApi) {
    this.welroVelView = welroVelView;
    this.callsInteractor = callsInteractor;
    this.navigator = navigator;
    this.permissionRequester = permissionRequester;
    this.accountApi = accountApi;
  }

  @Override
  public WelroVelPresenter get() {
    WelroVelPresenter instance = new WelroVelPresenter();
    ManagerInjectors.setView(instance, welroVelView.get());
    // CallsInteractor goes through setChannel, the slot ListFactory fills with MainScreenActions.
    ManagerInjectors.setChannel(instance, callsInteractor.get());
    ManagerInjectors.setListener(instance, navigator.get());
    ManagerInjectors.setMonitor(instance, permissionRequester.get());
    ManagerInjectors.setTransport(instance, accountApi.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor; it stores the providers only.
   */
  public static AdapterFactoryProvider create(Provider<MainScreenView> welroVelView,
      Provider<CallsInteractor> callsInteractor, Provider<Navigator> navigator,
      Provider<PermissionRequester> permissionRequester, Provider<AccountApi> accountApi) {
    return new AdapterFactoryProvider(welroVelView, callsInteractor, navigator, permissionRequester, accountApi);
  }
}
