package app.main.features.account.phone;

import app.registration.phone.RegistrationInteractorImpl;

import app.account.repository.AccountRepositoryApi;
import app.container.state.ContainerApi;

public final class RegistrationInteractorImplInjector {
  public static void injectAccountRepository(RegistrationInteractorImpl instance,
      AccountRepositoryApi accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectContainerRepository(RegistrationInteractorImpl instance, ContainerApi containerRepository) {
    instance.containerRepository = containerRepository;
  }
}
