package app.main.features.account.delete;

import app.container.delete.ContainerInteractorImpl;

import app.base.HolderInjectors;
import app.container.AccountApi;
import app.di.bundle.first.SecurityGateway;
import app.core.state.CoreStateSource;
import app.chat.model.Enablable;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContainerInteractorImplFactory implements Factory<ContainerInteractorImpl> {
  public final Provider<AccountApi> accountApi;

  public final Provider<Enablable> enablable;

  public final Provider<SecurityGateway> securityGateway;

  public final Provider<CoreStateSource> coreStateSource;

  public ContainerInteractorImplFactory(Provider<AccountApi> accountApiProvider,
      Provider<Enablable> enablableProvider, Provider<SecurityGateway> securityGatewayProvider,
      Provider<CoreStateSource> coreStateSourceProvider) {
    this.accountApi = accountApiProvider;
    this.enablable = enablableProvider;
    this.securityGateway = securityGatewayProvider;
    this.coreStateSource = coreStateSourceProvider;
  }

  @Override
  public ContainerInteractorImpl get() {
    ContainerInteractorImpl instance = new ContainerInteractorImpl();
    HolderInjectors.setClient(instance, accountApi.get());
    HolderInjectors.setHandler(instance, enablable.get());
    HolderInjectors.setConfig(instance, securityGateway.get());
    HolderInjectors.setRouter(instance, coreStateSource.get());
    return instance;
  }

  public static ContainerInteractorImplFactory create(Provider<AccountApi> accountApiProvider,
      Provider<Enablable> enablableProvider, Provider<SecurityGateway> securityGatewayProvider,
      Provider<CoreStateSource> coreStateSourceProvider) {
    return new ContainerInteractorImplFactory(accountApiProvider, enablableProvider, securityGatewayProvider, coreStateSourceProvider);
  }
}
