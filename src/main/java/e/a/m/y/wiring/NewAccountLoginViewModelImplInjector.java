package e.a.m.y.wiring;

import app.account.repository.AccountRepositoryApi;

public final class NewAccountLoginViewModelImplInjector {
  public static void injectAccountRepository(NewAccountLoginViewModelImpl instance,
      AccountRepositoryApi accountRepository) {
    instance.accountRepository = accountRepository;
  }
}
