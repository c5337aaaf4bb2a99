package app.logout;

import app.base.HolderInjectors;
import app.container.AccountApi;
import app.di.bundle.first.SecurityGateway;
import app.core.state.CoreStateSource;
import app.chat.model.Enablable;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ListPresenterFactory implements Factory<ContainerDeleteInteractor> {
  public final Provider<AccountApi> accountApi;

  public final Provider<Enablable> enablable;

  public final Provider<SecurityGateway> securityGateway;

  public final Provider<CoreStateSource> coreStateSource;

  public ListPresenterFactory(Provider<AccountApi> accountApi,
      Provider<Enablable> enablable, Provider<SecurityGateway> securityGateway,
      Provider<CoreStateSource> coreStateSource) {
    this.accountApi = accountApi;
    this.enablable = enablable;
    this.securityGateway = securityGateway;
    this.coreStateSource = coreStateSource;
  }

  @Override
  public ContainerDeleteInteractor get() {
    ContainerDeleteInteractor instance = new ContainerDeleteInteractor();
    HolderInjectors.setClient(instance, accountApi.get());
    HolderInjectors.setHandler(instance, enablable.get());
    HolderInjectors.setConfig(instance, securityGateway.get());
    HolderInjectors.setRouter(instance, coreStateSource.get());
    return instance;
  }

  public static ListPresenterFactory create(Provider<AccountApi> accountApi,
      Provider<Enablable> enablable, Provider<SecurityGateway> securityGateway,
      Provider<CoreStateSource> coreStateSource) {
    return new ListPresenterFactory(accountApi, enablable, securityGateway, coreStateSource);
  }
}
