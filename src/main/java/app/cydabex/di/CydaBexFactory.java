/*
 * Supplies RegistrationChatPresenter objects for Dagger. Both get and newInstance build a fresh
 * presenter on every call.
 */
package app.cydabex.di;

import dagger.internal.Factory;

public final class CydaBexFactory implements Factory<RegistrationChatPresenter> {
  @Override
  public RegistrationChatPresenter get() {
    return new RegistrationChatPresenter();
  }

  public static RegistrationChatPresenter newInstance() {
    return new RegistrationChatPresenter();
  }
}
