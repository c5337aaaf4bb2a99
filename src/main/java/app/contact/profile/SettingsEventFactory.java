/*
 * Supplies ProfileEditPresenter objects for Dagger; get() forwards to newInstance(), constructing
 * a new presenter per call.
 */
package app.contact.profile;

import dagger.internal.Factory;

public final class SettingsEventFactory implements Factory<ProfileEditPresenter> {
  @Override
  public ProfileEditPresenter get() {
    return newInstance();
  }

  public static ProfileEditPresenter newInstance() {
    return new ProfileEditPresenter();
  }
}
