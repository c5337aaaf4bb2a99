/*
 * Supplies SettingsInteractor objects for Dagger. get delegates to newInstance, so both paths
 * build an interactor the same way.
 */
package app.extra.di;

import dagger.internal.Factory;

public final class ExtraFactory implements Factory<SettingsInteractor> {
  @Override
  public SettingsInteractor get() {
    return newInstance();
  }

  public static SettingsInteractor newInstance() {
    return new SettingsInteractor();
  }
}
