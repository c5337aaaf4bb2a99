/*
 * Supplies SettingsPresenter objects for Dagger. Both get and newInstance return a new presenter
 * on each call.
 */
package app.extra.di;

import dagger.internal.Factory;

public final class ExtraStateFactory implements Factory<SettingsPresenter> {
  @Override
  public SettingsPresenter get() {
    return new SettingsPresenter();
  }

  public static SettingsPresenter newInstance() {
    return new SettingsPresenter();
  }
}
