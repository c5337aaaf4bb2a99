/*
 * Provides a CountryPicker for the one CydaBexActivity given at construction. Each get call passes
 * that activity to provideClient, which asks RegistrationBotDialogs.createCountryPicker for the
 * picker. The static provideClient lets callers build a picker without a provider instance.
 */
package app.cydabex.di;

import com.mukesh.countrypicker.CountryPicker;

import com.taldanex.features.registration_bot.CydaBexActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CydaBexCallbackProvider implements Factory<CountryPicker> {
  @Override
  public CountryPicker get() {
    return provideClient(activity);
  }

  private final CydaBexActivity activity;

  public CydaBexCallbackProvider(CydaBexActivity activity) {
    this.activity = activity;
  }

  public static CountryPicker provideClient(CydaBexActivity activity) {
    CountryPicker result = RegistrationBotDialogs.createCountryPicker(activity);
    // If the creator returns null, checkNotNull throws a NullPointerException with this message
    // instead of returning null.
    return Preconditions.checkNotNull((CountryPicker) result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
