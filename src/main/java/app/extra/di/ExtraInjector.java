/*
 * Sets five fields of a SettingsInteractor, one static setter per field. Each setter writes only
 * its argument, and no two write the same field, so order does not matter. Parameter names do not
 * match their targets: setContainerApi's appSettings argument lands in containerRepository, and
 * setAppSettings's accountRepository argument lands in preferences.
 */
package app.extra.di;

import app.chat.ContactProfileRepository;
import app.chat.adapter.ContactRepository;
import app.chat.toggle.Toggle;
import app.container.state.ContainerApi;
import app.prefs.AppSettings;

public final class ExtraInjector {
  public static void setFirstState(SettingsInteractor instance,
      ContactProfileRepository contactProfileRepository) {
    instance.contactProfileRepository = contactProfileRepository;
  }

  public static void setSecondState(SettingsInteractor instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }

  public static void setContainerApi(SettingsInteractor instance, ContainerApi appSettings) {
    instance.containerRepository = appSettings;
  }

  public static void setAppSettings(SettingsInteractor instance,
      AppSettings accountRepository) {
    instance.preferences = accountRepository;
  }

  /**
   * The Toggle, named appSettingsEntity here, is stored in settingsEntity.
   */
  public static void setToggle(SettingsInteractor instance, Toggle appSettingsEntity) {
    instance.settingsEntity = appSettingsEntity;
  }
}
