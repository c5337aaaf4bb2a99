package app.signin.password;

import app.base.HolderInjectors;
import app.container.AccountApi;
import app.account.repository.AccountRepositoryApi;
import app.di.bundle.first.SecurityGateway;
import app.core.state.CoreStateSource;
import app.chat.model.Enablable;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DetailPresenterFactory implements Factory<PasswordInteractorImpl> {
  public final Provider<AccountApi> accountApi;

  public final Provider<Enablable> enablable;

  public final Provider<SecurityGateway> securityGateway;

  public final Provider<CoreStateSource> coreStateSource;

  public final Provider<AccountRepositoryApi> accountRepositoryApi;

  public DetailPresenterFactory(Provider<AccountApi> accountApi,
      Provider<Enablable> enablable, Provider<SecurityGateway> securityGateway,
      Provider<CoreStateSource> coreStateSource,
      Provider<AccountRepositoryApi> accountRepositoryApi) {
    this.accountApi = accountApi;
    this.enablable = enablable;
    this.securityGateway = securityGateway;
    this.coreStateSource = coreStateSource;
    this.accountRepositoryApi = accountRepositoryApi;
  }

  @Override
  public PasswordInteractorImpl get() {
    PasswordInteractorImpl instance = new PasswordInteractorImpl();
    HolderInjectors.setClient(instance, accountApi.get());
    HolderInjectors.setHandler(instance, enablable.get());
    HolderInjectors.setConfig(instance, securityGateway.get());
    HolderInjectors.setRouter(instance, coreStateSource.get());
    DetailPresenterInjector.injectHelper(instance,accountRepositoryApi.get());
    return instance;
  }

  public static DetailPresenterFactory create(Provider<AccountApi> accountApi,
      Provider<Enablable> enablable, Provider<SecurityGateway> securityGateway,
      Provider<CoreStateSource> coreStateSource,
      Provider<AccountRepositoryApi> accountRepositoryApi) {
    return new DetailPresenterFactory(accountApi, enablable, securityGateway, coreStateSource, accountRepositoryApi);
  }
}
