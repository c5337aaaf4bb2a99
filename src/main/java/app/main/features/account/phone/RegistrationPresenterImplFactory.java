package app.main.features.account.phone;

import app.registration.phone.RegistrationInteractor;
import app.registration.phone.RegistrationPresenterImpl;
import app.registration.phone.RegistrationView;

import app.base.ManagerInjectors;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegistrationPresenterImplFactory implements Factory<RegistrationPresenterImpl> {
  public final Provider<RegistrationView> registrationView;

  public final Provider<RegistrationInteractor> registrationInteractor;

  public final Provider<Navigator> navigator;

  public final Provider<PermissionRequester> permissionRequester;

  public final Provider<AccountApi> accountApi;

  public RegistrationPresenterImplFactory(Provider<RegistrationView> registrationViewProvider,
      Provider<RegistrationInteractor> registrationInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<AccountApi> accountApiProvider) {
    this.registrationView = registrationViewProvider;
    this.registrationInteractor = registrationInteractorProvider;
    this.navigator = navigatorProvider;
    this.permissionRequester = permissionRequesterProvider;
    this.accountApi = accountApiProvider;
  }

  @Override
  public RegistrationPresenterImpl get() {
    RegistrationPresenterImpl instance = new RegistrationPresenterImpl();
    ManagerInjectors.setView(instance, registrationView.get());
    ManagerInjectors.setChannel(instance, registrationInteractor.get());
    ManagerInjectors.setListener(instance, navigator.get());
    ManagerInjectors.setMonitor(instance, permissionRequester.get());
    ManagerInjectors.setTransport(instance, accountApi.get());
    return instance;
  }

  public static RegistrationPresenterImplFactory create(Provider<RegistrationView> registrationViewProvider,
      Provider<RegistrationInteractor> registrationInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<AccountApi> accountApiProvider) {
    return new RegistrationPresenterImplFactory(registrationViewProvider, registrationInteractorProvider, navigatorProvider, permissionRequesterProvider, accountApiProvider);
  }
}
