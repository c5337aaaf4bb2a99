package app.main.features.account.phone;

import app.registration.phone.PhoneInputFragment;

import app.prefs.AppSettings;
import e.i.a.WizardDialog;

public final class PhoneInputFragmentInjector {
  public static void injectCountryPicker(PhoneInputFragment instance, WizardDialog countryPicker) {
    instance.countryPicker = countryPicker;
  }

  public static void injectPreferences(PhoneInputFragment instance, AppSettings preferences) {
    instance.preferences = preferences;
  }
}
