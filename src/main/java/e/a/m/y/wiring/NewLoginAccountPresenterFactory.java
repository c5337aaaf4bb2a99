package e.a.m.y.wiring;

import app.base.ManagerInjectors;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewLoginAccountPresenterFactory implements Factory<NewLoginAccountPresenter> {
  public final Provider<NewAccountLoginView> view;

  public final Provider<NewAccountLoginViewModel> viewModel;

  public final Provider<Navigator> navigator;

  public final Provider<PermissionRequester> permissionRequester;

  public final Provider<AccountApi> accountApi;

  public NewLoginAccountPresenterFactory(Provider<NewAccountLoginView> viewProvider,
      Provider<NewAccountLoginViewModel> viewModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<AccountApi> accountApiProvider) {
    this.view = viewProvider;
    this.viewModel = viewModelProvider;
    this.navigator = navigatorProvider;
    this.permissionRequester = permissionRequesterProvider;
    this.accountApi = accountApiProvider;
  }

  @Override
  public NewLoginAccountPresenter get() {
    final NewLoginAccountPresenter instance = new NewLoginAccountPresenter();
    ManagerInjectors.setView(instance, view.get());
    ManagerInjectors.setChannel(instance, viewModel.get());
    ManagerInjectors.setListener(instance, navigator.get());
    ManagerInjectors.setMonitor(instance, permissionRequester.get());
    ManagerInjectors.setTransport(instance, accountApi.get());
    return instance;
  }

  public static NewLoginAccountPresenterFactory create(Provider<NewAccountLoginView> viewProvider,
      Provider<NewAccountLoginViewModel> viewModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<AccountApi> accountApiProvider) {
    return new NewLoginAccountPresenterFactory(viewProvider, viewModelProvider, navigatorProvider, permissionRequesterProvider, accountApiProvider);
  }
}
