package app.cydabex.di;

import app.country.CountryPickerDialog;

import com.taldanex.features.registration_bot.CydaBexActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CydaBexCallbackProvider implements Factory<CountryPickerDialog> {
  @Override
  public CountryPickerDialog get() {
    return provideClient(activity);
  }

  private final CydaBexActivity activity;

  public CydaBexCallbackProvider(CydaBexActivity activity) {
    this.activity = activity;
  }

  public static CountryPickerDialog provideClient(CydaBexActivity activity) {
    CountryPickerDialog result = RegistrationBotDialogs.createCountryPickerDialog(activity);
    return Preconditions.checkNotNull((CountryPickerDialog) result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
