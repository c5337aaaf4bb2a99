/*
 * Static setters that fill the dependency fields of an existing AccountNavigationPresenter. Each
 * method writes its one argument straight into the matching field, with no null check and no
 * copying. The presenter has to be constructed first, for example with
 * DetailStateFactory.newInstance(). No setter reads another field, so they can run in any order.
 * Until a setter runs, its field keeps whatever value the presenter started with.
 */
package app.account;

import app.account.repository.AccountRepositoryApi;
import app.chat.ContactProfileRepository;
import app.chat.adapter.ContactRepository;
import app.chat.adapter.MessengerGateway;
import app.container.state.ContainerApi;
import app.prefs.AppSettings;
import e.a.l.t2.toggles.Toggle;

public final class DetailStateInjector {
  public static void setAccountRepository(AccountNavigationPresenter instance, AccountRepositoryApi accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void setChatRepository(AccountNavigationPresenter instance, MessengerGateway chatRepository) {
    instance.chatRepository = chatRepository;
  }

  public static void setContactProfileRepository(AccountNavigationPresenter instance,
      ContactProfileRepository contactProfileRepository) {
    instance.contactProfileRepository = contactProfileRepository;
  }

  /**
   * Despite the parameter name, the value is a ContactRepository; it is stored in the
   * accountSettings field.
   */
  public static void setAccountSettings(AccountNavigationPresenter instance,
      ContactRepository accountSettings) {
    instance.accountSettings = accountSettings;
  }

  public static void setContainerRepository(AccountNavigationPresenter instance,
      ContainerApi containerRepository) {
    instance.containerRepository = containerRepository;
  }

  /**
   * The toggle object itself is stored; its state is not read here.
   */
  public static void setLogoutFeatureToggle(AccountNavigationPresenter instance,
      Toggle logoutFeatureToggle) {
    instance.logoutFeatureToggle = logoutFeatureToggle;
  }

  public static void setPreferences(AccountNavigationPresenter instance, AppSettings preferences) {
    instance.preferences = preferences;
  }
}
