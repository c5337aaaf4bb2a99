package app.main.features.account.login;

import app.account.login.LoginView;

import app.account.login.AccountInteractor;
import app.account.login.RegScreenPresenter;

import app.base.ManagerInjectors;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegScreenPresenterFactory implements Factory<RegScreenPresenter> {
  public final Provider<LoginView> loginView;

  public final Provider<AccountInteractor> accountInteractor;

  public final Provider<Navigator> navigator;

  public final Provider<PermissionRequester> permissionRequester;

  public final Provider<AccountApi> accountApi;

  public RegScreenPresenterFactory(Provider<LoginView> loginViewProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<AccountApi> accountApiProvider) {
    this.loginView = loginViewProvider;
    this.accountInteractor = accountInteractorProvider;
    this.navigator = navigatorProvider;
    this.permissionRequester = permissionRequesterProvider;
    this.accountApi = accountApiProvider;
  }

  @Override
  public RegScreenPresenter get() {
    RegScreenPresenter instance = new RegScreenPresenter();
    ManagerInjectors.setView(instance, loginView.get());
    ManagerInjectors.setChannel(instance, accountInteractor.get());
    ManagerInjectors.setListener(instance, navigator.get());
    ManagerInjectors.setMonitor(instance, permissionRequester.get());
    ManagerInjectors.setTransport(instance, accountApi.get());
    return instance;
  }

  public static RegScreenPresenterFactory create(Provider<LoginView> loginViewProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<AccountApi> accountApiProvider) {
    return new RegScreenPresenterFactory(loginViewProvider, accountInteractorProvider, navigatorProvider, permissionRequesterProvider, accountApiProvider);
  }
}
