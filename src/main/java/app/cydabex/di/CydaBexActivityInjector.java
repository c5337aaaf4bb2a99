/*
 * Sets two fields on a CydaBexActivity. injectGroupState stores the BotMessagesAdapter in adapter,
 * and injectClient stores the CountryPicker in countryPicker. Neither touches the other's field.
 */
package app.cydabex.di;

import com.mukesh.countrypicker.CountryPicker;

import com.taldanex.features.registration_bot.CydaBexActivity;

public final class CydaBexActivityInjector {
  public static void injectGroupState(CydaBexActivity instance,
      BotMessagesAdapter botMessagesAdapter) {
    instance.adapter = botMessagesAdapter;
  }

  public static void injectClient(CydaBexActivity instance,
      CountryPicker countryPickerDialog) {
    instance.countryPicker = countryPickerDialog;
  }
}
