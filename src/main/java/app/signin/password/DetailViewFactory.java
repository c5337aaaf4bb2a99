package app.signin.password;

import app.base.ManagerInjectors;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DetailViewFactory implements Factory<LoginWithPasswordPresenterImpl> {
  public final Provider<LoginWithPasswordView> loginWithPasswordView;

  public final Provider<PasswordInteractor> passwordInteractor;

  public final Provider<Navigator> navigator;

  public final Provider<PermissionRequester> permissionRequester;

  public final Provider<AccountApi> accountApi;

  public DetailViewFactory(Provider<LoginWithPasswordView> loginWithPasswordView,
      Provider<PasswordInteractor> passwordInteractor, Provider<Navigator> navigator,
      Provider<PermissionRequester> permissionRequester,
      Provider<AccountApi> accountApi) {
    this.loginWithPasswordView = loginWithPasswordView;
    this.passwordInteractor = passwordInteractor;
    this.navigator = navigator;
    this.permissionRequester = permissionRequester;
    this.accountApi = accountApi;
  }

  @Override
  public LoginWithPasswordPresenterImpl get() {
    LoginWithPasswordPresenterImpl instance = new LoginWithPasswordPresenterImpl();
    ManagerInjectors.setView(instance, loginWithPasswordView.get());
    ManagerInjectors.setChannel(instance, passwordInteractor.get());
    ManagerInjectors.setListener(instance, navigator.get());
    ManagerInjectors.setMonitor(instance, permissionRequester.get());
    ManagerInjectors.setTransport(instance, accountApi.get());
    return instance;
  }

  public static DetailViewFactory create(Provider<LoginWithPasswordView> loginWithPasswordView,
      Provider<PasswordInteractor> passwordInteractor, Provider<Navigator> navigator,
      Provider<PermissionRequester> permissionRequester,
      Provider<AccountApi> accountApi) {
    return new DetailViewFactory(loginWithPasswordView, passwordInteractor, navigator, permissionRequester, accountApi);
  }
}
