package app.main.features.account.login;

import app.account.login.AccountInteractorImpl;

import app.account.repository.AccountRepositoryApi;
import app.container.state.ContainerApi;

public final class AccountInteractorImplInjector {
  public static void injectAccountRepository(AccountInteractorImpl instance,
      AccountRepositoryApi accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectContainerRepository(AccountInteractorImpl instance, ContainerApi containerRepository) {
    instance.containerRepository = containerRepository;
  }
}
