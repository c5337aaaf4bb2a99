package e.a.m.y.wiring;

import app.base.HolderInjectors;
import app.container.AccountApi;
import app.account.repository.AccountRepositoryApi;
import app.di.bundle.first.SecurityGateway;
import app.core.state.CoreStateSource;
import app.chat.model.Enablable;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewAccountLoginViewModelImplFactory implements Factory<NewAccountLoginViewModelImpl> {
  public final Provider<AccountApi> accountApi;

  public final Provider<Enablable> enablable;

  public final Provider<SecurityGateway> securityGateway;

  public final Provider<CoreStateSource> coreStateSource;

  public final Provider<AccountRepositoryApi> accountRepositoryApi;

  public NewAccountLoginViewModelImplFactory(Provider<AccountApi> accountApiProvider,
      Provider<Enablable> enablableProvider, Provider<SecurityGateway> securityGatewayProvider,
      Provider<CoreStateSource> coreStateSourceProvider,
      Provider<AccountRepositoryApi> accountRepositoryApiProvider) {
    this.accountApi = accountApiProvider;
    this.enablable = enablableProvider;
    this.securityGateway = securityGatewayProvider;
    this.coreStateSource = coreStateSourceProvider;
    this.accountRepositoryApi = accountRepositoryApiProvider;
  }

  @Override
  public NewAccountLoginViewModelImpl get() {
    NewAccountLoginViewModelImpl instance = new NewAccountLoginViewModelImpl();
    HolderInjectors.setClient(instance, accountApi.get());
    HolderInjectors.setHandler(instance, enablable.get());
    HolderInjectors.setConfig(instance, securityGateway.get());
    HolderInjectors.setRouter(instance, coreStateSource.get());
    NewAccountLoginViewModelImplInjector.injectAccountRepository(instance, accountRepositoryApi.get());
    return instance;
  }

  public static NewAccountLoginViewModelImplFactory create(Provider<AccountApi> accountApiProvider,
      Provider<Enablable> enablableProvider, Provider<SecurityGateway> securityGatewayProvider,
      Provider<CoreStateSource> coreStateSourceProvider,
      Provider<AccountRepositoryApi> accountRepositoryApiProvider) {
    return new NewAccountLoginViewModelImplFactory(accountApiProvider, enablableProvider, securityGatewayProvider,
        coreStateSourceProvider, accountRepositoryApiProvider);
  }
}
