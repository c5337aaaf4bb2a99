package app.main.features.account.phone;

import app.registration.phone.RegistrationInteractorImpl;

import app.base.HolderInjectors;
import app.container.AccountApi;
import app.account.repository.AccountRepositoryApi;
import app.container.state.ContainerApi;
import app.di.bundle.first.SecurityGateway;
import app.core.state.CoreStateSource;
import app.chat.model.Enablable;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegistrationInteractorImplFactory implements Factory<RegistrationInteractorImpl> {
  public final Provider<AccountApi> accountApi;

  public final Provider<Enablable> enablable;

  public final Provider<SecurityGateway> securityGateway;

  public final Provider<CoreStateSource> coreStateSource;

  public final Provider<ContainerApi> containerApi;

  public final Provider<AccountRepositoryApi> accountRepositoryApi;

  public RegistrationInteractorImplFactory(Provider<AccountApi> accountApiProvider,
      Provider<Enablable> enablableProvider, Provider<SecurityGateway> securityGatewayProvider,
      Provider<CoreStateSource> coreStateSourceProvider,
      Provider<ContainerApi> containerApiProvider,
      Provider<AccountRepositoryApi> accountRepositoryApiProvider) {
    this.accountApi = accountApiProvider;
    this.enablable = enablableProvider;
    this.securityGateway = securityGatewayProvider;
    this.coreStateSource = coreStateSourceProvider;
    this.containerApi = containerApiProvider;
    this.accountRepositoryApi = accountRepositoryApiProvider;
  }

  @Override
  public RegistrationInteractorImpl get() {
    RegistrationInteractorImpl instance = new RegistrationInteractorImpl();
    HolderInjectors.setClient(instance, accountApi.get());
    HolderInjectors.setHandler(instance, enablable.get());
    HolderInjectors.setConfig(instance, securityGateway.get());
    HolderInjectors.setRouter(instance, coreStateSource.get());
    RegistrationInteractorImplInjector.injectContainerRepository(instance, containerApi.get());
    RegistrationInteractorImplInjector.injectAccountRepository(instance, accountRepositoryApi.get());
    return instance;
  }

  public static RegistrationInteractorImplFactory create(Provider<AccountApi> accountApiProvider,
      Provider<Enablable> enablableProvider, Provider<SecurityGateway> securityGatewayProvider,
      Provider<CoreStateSource> coreStateSourceProvider,
      Provider<ContainerApi> containerApiProvider,
      Provider<AccountRepositoryApi> accountRepositoryApiProvider) {
    return new RegistrationInteractorImplFactory(accountApiProvider, enablableProvider, securityGatewayProvider, coreStateSourceProvider, containerApiProvider, accountRepositoryApiProvider);
  }
}
