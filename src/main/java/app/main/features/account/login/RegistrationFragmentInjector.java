package app.main.features.account.login;

import app.account.login.RegistrationFragment;

import app.prefs.AppSettings;
import e.i.a.WizardDialog;

public final class RegistrationFragmentInjector {
  public static void injectCountryPicker(RegistrationFragment instance, WizardDialog countryPicker) {
    instance.countryPicker = countryPicker;
  }

  public static void injectPreferences(RegistrationFragment instance, AppSettings preferences) {
    instance.preferences = preferences;
  }
}
