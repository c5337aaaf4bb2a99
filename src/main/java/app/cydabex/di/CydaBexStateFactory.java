/*
 * Supplies RegistrationBotPresenter objects for Dagger. Both get and newInstance create a new
 * presenter on every call.
 */
package app.cydabex.di;

import dagger.internal.Factory;

public final class CydaBexStateFactory implements Factory<RegistrationBotPresenter> {
  @Override
  public RegistrationBotPresenter get() {
    return new RegistrationBotPresenter();
  }

  public static RegistrationBotPresenter newInstance() {
    return new RegistrationBotPresenter();
  }
}
