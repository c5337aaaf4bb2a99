/*
 * Sets two repositories on a RegistrationBotPresenter. setTaskState stores the account repository
 * API and setTaskFlow stores the ContainerApi, each in a separate field.
 */
package app.cydabex.di;

import app.account.repository.AccountRepositoryApi;
import app.container.state.ContainerApi;

public final class CydaBexTaskInjector {
  public static void setTaskState(RegistrationBotPresenter instance,
      AccountRepositoryApi accountRepositoryApi) {
    instance.accountRepository = accountRepositoryApi;
  }

  public static void setTaskFlow(RegistrationBotPresenter instance,
      ContainerApi containerRepository) {
    instance.containerRepository = containerRepository;
  }
}
