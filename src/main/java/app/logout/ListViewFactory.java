package app.logout;

import app.base.ManagerInjectors;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ListViewFactory implements Factory<LogoutPresenter> {
  public final Provider<LogoutView> logoutView;

  public final Provider<ContainerInteractor> containerInteractor;

  public final Provider<Navigator> navigator;

  public final Provider<PermissionRequester> permissionRequester;

  public final Provider<AccountApi> accountApi;

  public ListViewFactory(Provider<LogoutView> logoutView,
      Provider<ContainerInteractor> containerInteractor, Provider<Navigator> navigator,
      Provider<PermissionRequester> permissionRequester, Provider<AccountApi> accountApi) {
    this.logoutView = logoutView;
    this.containerInteractor = containerInteractor;
    this.navigator = navigator;
    this.permissionRequester = permissionRequester;
    this.accountApi = accountApi;
  }

  @Override
  public LogoutPresenter get() {
    LogoutPresenter instance = new LogoutPresenter();
    ManagerInjectors.setView(instance, logoutView.get());
    ManagerInjectors.setChannel(instance, containerInteractor.get());
    ManagerInjectors.setListener(instance, navigator.get());
    ManagerInjectors.setMonitor(instance, permissionRequester.get());
    ManagerInjectors.setTransport(instance, accountApi.get());
    return instance;
  }

  public static ListViewFactory create(Provider<LogoutView> logoutView,
      Provider<ContainerInteractor> containerInteractor, Provider<Navigator> navigator,
      Provider<PermissionRequester> permissionRequester, Provider<AccountApi> accountApi) {
    return new ListViewFactory(logoutView, containerInteractor, navigator, permissionRequester, accountApi);
  }
}
